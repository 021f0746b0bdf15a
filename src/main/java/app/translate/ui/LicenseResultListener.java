/*
 * Receives the outcome of an OCR SDK token request on behalf of a TranslateFragment. A token
 * response sets the fragment's isPlaying flag to true. An error only prints its stack trace and
 * logs a line under tag "T".
 */
package app.translate.ui;

import android.util.Log;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseResultListener implements OnResultListener {
    public final TranslateFragment activity;

    @Override
    public void onError(OCRError oCRError) {
        // A non-null error is only printed and logged, and the flag stays unchanged. A null error
        // fails through Intrinsics.
        if (oCRError != null) {
            oCRError.printStackTrace();
            Log.v("T", "licence got error. ");
            return;
        }
        Intrinsics.checkNotNullParameter(oCRError, "error");
        throw null;
    }

    @Override
    public void onResult(Object obj) {
        // The result arrives as Object and is cast to AccessToken, so a result of any other type
        // fails with ClassCastException.
        AccessToken accessToken = (AccessToken) obj;
        if (accessToken != null) {
            // The token string is checked before the flag is set, so a null string throws and
            // leaves isPlaying unchanged.
            Intrinsics.checkNotNullExpressionValue(accessToken.getAccessToken(), "accessToken.accessToken");
            this.activity.isPlaying = true;
            return;
        }
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        throw null;
    }

    public LicenseResultListener(TranslateFragment translateFragment) {
        this.activity = translateFragment;
    }
}
