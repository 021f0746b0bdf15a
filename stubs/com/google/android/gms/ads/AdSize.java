package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner size.
 */
public final class AdSize {
    /**
     * Fixed at 50 dp; the SDK's smart banner is 32, 50 or 90 dp by screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
