/*
 * Puts the host fragment's adView into a layout container when an ad loads and keeps it drawn
 * above the container's other children. A failed load changes nothing.
 */
package app.translate.ui;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewListener extends AdListener {
    public final TranslateFragment host;
    public final RelativeLayout container;

    @Override
    public void onAdLoaded() {
        // The ad view is added only while the container is empty, so a later load does not add it
        // a second time. bringToFront then runs on every load.
        if (this.container.getChildCount() == 0) {
            AdView adView = this.host.adView;
            if (adView != null) {
                this.container.addView(adView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
        AdView adView = this.host.adView;
        if (adView != null) {
            adView.bringToFront();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public AdViewListener(TranslateFragment translateFragment, RelativeLayout relativeLayout) {
        super();
        this.host = translateFragment;
        this.container = relativeLayout;
    }
}
