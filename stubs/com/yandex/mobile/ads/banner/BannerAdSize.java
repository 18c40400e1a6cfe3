package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Stand-in for the ad network's SDK (not served here): a sticky banner's size, the width asked
 * for and a plain 50 dp height. */
public final class BannerAdSize {

    private static final int HEIGHT_DP = 50;

    private final int widthDp;

    private BannerAdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }

    public int getWidthInPixels(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}
