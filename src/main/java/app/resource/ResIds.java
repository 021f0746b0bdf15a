/*
 * Re-exports the generated R.id view ids as constants with the same names, so fragments and tests
 * in other packages can refer to views without importing R. Each constant is a direct copy of its
 * R.id value. Renaming or removing a view in a layout therefore breaks the matching line here.
 */
package app.resource;

import cn.veldaria.traveljapanesechinese.R;

/**
 * Resource ids of the views the fragments look up.
 */
public final class ResIds {
    /**
     * These ids are looked up on the translate page: the language labels and swap button, the
     * input with its paste, clear and speak buttons, the search, camera and mic buttons, the
     * progress bar, the result views and the result's action buttons.
     */
    public static final int tvLangFrom = R.id.tvLangFrom;
    public static final int tvLangTo = R.id.tvLangTo;
    public static final int btnSwitch = R.id.btnSwitch;
    public static final int edtFrom = R.id.edtFrom;
    public static final int btnPaste = R.id.btnPaste;
    public static final int btnClear = R.id.btnClear;
    public static final int btnPlayFrom = R.id.btnPlayFrom;
    public static final int fabSearch = R.id.fabSearch;
    public static final int fabCamera = R.id.fabCamera;
    public static final int fabMic = R.id.fabMic;
    public static final int progressBar = R.id.progressBar;
    public static final int tvResult = R.id.tvResult;
    public static final int tvPhonetic = R.id.tvPhonetic;
    public static final int tvDictionary = R.id.tvDictionary;
    public static final int btnPlayTo = R.id.btnPlayTo;
    public static final int btnCopy = R.id.btnCopy;
    public static final int btnShare = R.id.btnShare;
    public static final int adLayout = R.id.adLayout;
    /**
     * btnTrash and rvHistory are on the history page. The ids that follow are looked up inside
     * each history row, which the tests do through list.getChildAt(row).findViewById.
     */
    public static final int btnTrash = R.id.btnTrash;
    public static final int rvHistory = R.id.rvHistory;
    public static final int layoutHistoryItem = R.id.layoutHistoryItem;
    public static final int tvHistoryQuery = R.id.tvHistoryQuery;
    public static final int tvHistoryTrans = R.id.tvHistoryTrans;
    public static final int btnItemPlayFrom = R.id.btnItemPlayFrom;
    public static final int btnItemPlayTo = R.id.btnItemPlayTo;
    public static final int btnItemCopy = R.id.btnItemCopy;
    public static final int btnItemDelete = R.id.btnItemDelete;
    /**
     * frameSetting holds the settings page, and the tests find its switches inside it by tag
     * rather than by id.
     */
    public static final int frameSetting = R.id.frameSetting;
}
