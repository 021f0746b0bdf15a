package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OCR SDK's recognition result: the recognised lines.
 */
public class GeneralResult {
    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
