package com.baidu.ocr.ui.camera;

import android.app.Activity;

/**
 * Stand-in for the OCR SDK's camera screen (the camera is a device, not rebuilt): a plain activity.
 */
public class CameraActivity extends Activity {
}
