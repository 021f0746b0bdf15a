package app.translate.ui;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the owner's banner in container once an ad has loaded.
 */
public final class AdViewListener extends AdListener {
    public final TranslateFragment host;
    public final RelativeLayout container;

    @Override
    public void onAdLoaded() {
        // The banner is added only when the container is empty, so repeated load events never add
        // the same view twice.
        if (this.container.getChildCount() == 0) {
            RelativeLayout relativeLayout = this.container;
            AdView adView = this.host.adView;
            if (adView != null) {
                relativeLayout.addView(adView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
        AdView adView2 = this.host.adView;
        if (adView2 != null) {
            // The banner is brought to the front on every load, including the first one.
            adView2.bringToFront();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
    }

    @Override
    public void onAdFailedToLoad(int n) {
    }

    public AdViewListener(TranslateFragment translateFragment, RelativeLayout relativeLayout) {
        super();
        this.host = translateFragment;
        this.container = relativeLayout;
    }
}
