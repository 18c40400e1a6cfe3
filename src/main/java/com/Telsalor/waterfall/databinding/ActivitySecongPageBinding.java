/*
 * Binds activity_secong_page's views by id. inflate inflates the layout with no parent. The
 * constructor casts the root to LinearLayout and looks up each id once. getRoot returns that root
 * for the activity to set as its content. A field is null despite its @NonNull mark if
 * findViewById finds no view with that id. The constructor throws ClassCastException if the root
 * is not a LinearLayout.
 */
package com.Telsalor.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.waterfall.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding for res/layout/activity_secong_page.xml, written as Android's build generates it.
 */
public final class ActivitySecongPageBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView PrivacyClick;
    @NonNull
    public final Space SpaceAdsSecondPage;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final FrameLayout frame1;
    @NonNull
    public final RecyclerView rcvMain;
    @NonNull
    public final TextView textGoMarketSecondPage;
    @NonNull
    public final TextView textMore1;

    /**
     * The constructor is private, so instances come only from inflate.
     */
    private ActivitySecongPageBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        PrivacyClick = root.findViewById(R.id.PrivacyClick);
        SpaceAdsSecondPage = root.findViewById(R.id.SpaceAdsSecondPage);
        adContainerView = root.findViewById(R.id.adContainerView);
        frame1 = root.findViewById(R.id.frame1);
        rcvMain = root.findViewById(R.id.rcvMain);
        textGoMarketSecondPage = root.findViewById(R.id.textGoMarketSecondPage);
        textMore1 = root.findViewById(R.id.textMore1);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecongPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the XML root are not turned into layout
        // params at inflate time; setContentView supplies them later.
        return new ActivitySecongPageBinding(inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
