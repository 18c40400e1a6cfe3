/*
 * Shows a swipeable pager of images whose addresses come in the intent's "list" extra, opening on
 * the index given in the "pos" extra. A sticky banner ad is sized to the container's width after
 * the first layout pass. The bar insets, spacer and banner handling match the grid screen's.
 */
package com.Telsalor.waterfall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.waterfall.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {

    private ActivityWallpaerPagerBinding mBinding;
    /**
     * Index of the first page to show. It defaults to 0 when the intent has no "pos" extra.
     */
    int pos;
    /**
     * Replaced in onCreate by the intent's list. getStringArrayListExtra returns null when the
     * extra is absent, and that null would then reach the adapter.
     */
    ArrayList<String> allImageList = new ArrayList<>();

    /**
     * Null until the first layout pass loads the banner. onDestroy checks for this.
     */
    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Pads the top text below the status bar and the bottom frame above the navigation bar.
        // The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            mBinding.textMore2.setPadding(0, insets.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, insets.bottom);

            return windowInsets;
        });

        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Ensure you call it only once.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Stored so that onDestroy, or onAdLoaded after destruction, can release
                        // the view.
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                });

        // Computed before layout, so the width comes from the full screen. For example, 1080px at
        // density 3.0 gives 360dp, and the spacer takes the sticky height for that width.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();

        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");
        PagerAdapter adp = new PagerAdapter(WallpaerPagerActivity.this, allImageList);
        mBinding.viewPager.setAdapter(adp);

        // Must follow setAdapter, because the index refers to the adapter's pages. Position 5
        // opens the sixth image of the list.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same Play Store developer link as on the grid screen. It is limited to the
                // store app by setPackage.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Behaves like the system back key, which by default finishes this activity and
                // returns to the previous screen.
                onBackPressed();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Skipped when layout never ran and no banner was created.
        if (mediation_banner_yandex != null)
            mediation_banner_yandex.destroy();
        super.onDestroy();
    }

    private BannerAdSize getAdSize() {
        // Получите метрики отображения.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        // Определите ширину рекламного баннера.
        float density = outMetrics.density;

        // Returns 0 before layout. In that case the screen width below is used instead.
        int adWidthPixels = mBinding.adContainerView.getWidth();

        // Если баннер ещё не размещён, эта строка вернет 0. Используйте вместо этого полную ширину экрана.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp. For example, 720px at density 2.0 gives 360dp.
        int adWidth = Math.round(adWidthPixels / density);

        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(@NonNull final BannerAdSize adSize) {
        // Reuses the layout's container as the banner view. The returned reference is the same
        // object.
        final BannerAdView adView = mBinding.adContainerView;
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // This callback destroys the view only when loading finishes after the activity is
                // gone; onDestroy releases it otherwise.
                if (isDestroyed()) {
                    if (mediation_banner_yandex != null)
                        mediation_banner_yandex.destroy();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the request only after size, unit id and listener are in place.
        adView.loadAd(adRequest);


        return adView;
    }

}
