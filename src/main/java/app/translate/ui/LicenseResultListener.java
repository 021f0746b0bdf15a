package app.translate.ui;

import android.util.Log;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import d.c.b.b_2;

/**
 * Listens for the OCR SDK license or token request. A successful token sets isPlaying on the
 * owning fragment.
 */
public final class LicenseResultListener implements OnResultListener {
    public final TranslateFragment activity;

    @Override
    public void onError(OCRError oCRError) {
        // A non-null error is only printed and logged, and the flag stays unchanged. A null error
        // fails through b_2.
        if (oCRError != null) {
            oCRError.printStackTrace();
            Log.v("T", "licence got error. ");
            return;
        }
        b_2.a("error");
        throw null;
    }

    @Override
    public void onResult(Object obj) {
        AccessToken accessToken = (AccessToken) obj;
        if (accessToken != null) {
            // The token string is only checked for non-null and is not stored anywhere.
            b_2.a((Object) accessToken.getAccessToken(), "accessToken.accessToken");
            this.activity.isPlaying = true;
            return;
        }
        b_2.a("accessToken");
        throw null;
    }

    public LicenseResultListener(TranslateFragment translateFragment) {
        this.activity = translateFragment;
    }
}
