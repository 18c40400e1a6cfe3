/*
 * Binds activity_wallpaer_pager's views by id. inflate inflates the layout with no parent. The
 * constructor casts the root to LinearLayout and looks up each id once. getRoot returns that root
 * for the activity's content. A field is null despite its @NonNull mark if findViewById finds no
 * view with that id. The constructor throws ClassCastException if the root is not a LinearLayout.
 */
package com.Telsalor.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.Telsalor.waterfall.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding for res/layout/activity_wallpaer_pager.xml, written as Android's build generates
 * it.
 */
public final class ActivityWallpaerPagerBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final LinearLayout linerImageBack;
    @NonNull
    public final Space spaceAdFullWallpaper;
    @NonNull
    public final TextView textButton2;
    @NonNull
    public final TextView textMore2;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor is private, so instances come only from inflate.
     */
    private ActivityWallpaerPagerBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        adContainerView = root.findViewById(R.id.adContainerView);
        frame2 = root.findViewById(R.id.frame2);
        linerImageBack = root.findViewById(R.id.linerImageBack);
        spaceAdFullWallpaper = root.findViewById(R.id.spaceAdFullWallpaper);
        textButton2 = root.findViewById(R.id.textButton2);
        textMore2 = root.findViewById(R.id.textMore2);
        viewPager = root.findViewById(R.id.viewPager);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root's layout_* attributes unresolved until
        // setContentView adds it.
        return new ActivityWallpaerPagerBinding(inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
