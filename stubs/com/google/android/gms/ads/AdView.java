package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view (an ad service, not rebuilt): loadAd shows a plain
 * placeholder banner and reports it loaded.
 */
public class AdView extends TextView {
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        setMinHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    /**
     * Needs no size or unit id first; the SDK's loadAd throws without them.
     */
    public void loadAd(AdRequest request) {
        setText("Ad: " + mAdUnitId);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }
}
