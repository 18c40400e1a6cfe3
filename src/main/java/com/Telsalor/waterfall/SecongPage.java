/*
 * Shows a three-column grid of 105 remote waterfall image addresses, with a sticky banner ad along
 * the bottom, a rating prompt, and links to the store and to InfoPage. onCreate wires everything,
 * but the banner load waits for the first global layout so the container's real width can size it.
 * Interstitial ads use static state kept in MainActivity: a click counter, the current loader and
 * the last loaded ad. showInterstitial shows the ad on even counts and then rebuilds the loader
 * through reloadInterstitialAds and loadInterstitialAd. onDestroy clears MainActivity's loader and
 * destroys the banner.
 */
package com.Telsalor.waterfall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.waterfall.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    /**
     * Set in onCreate before any view is touched. getAdSize and every listener read views through
     * it, so none of them may run before inflation.
     */
    private ActivitySecongPageBinding mBinding;

    /**
     * Filled once in onCreate with 105 addresses. The list order is the grid order: index 0 is the
     * first cell.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();


    /**
     * Stays null until the first global layout pass runs loadBannerAd. That is why onDestroy and
     * onAdLoaded check for null before destroying it.
     */
    private BannerAdView mediation_banner_yandex = null;

    // AppRate keeps its button listener only weakly, so the screen holds it.
    private OnClickButtonListener mRateListener;

    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be inflated and set as content first, because every line below reaches
        // views through mBinding.
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The window now draws behind the status and navigation bars, so the insets listener below
        // must pad the content away from them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Pads the top text below the status bar and the bottom frame above the navigation bar.
        // For example, a 63px status bar gives textMore1 a top padding of 63. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // setPadding replaces all four sides, so any padding set in the layout on the other
            // sides is overwritten with 0.
            mBinding.textMore1.setPadding(0, insets.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, insets.bottom);

            return windowInsets;
        });

        // Before layout the container width is 0. Waiting for the first layout pass lets getAdSize
        // use the container's real width instead of the screen-width fallback.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Ensure you call it only once.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Keeping the view in this field lets onDestroy release it, and
                        // onAdLoaded too if the load ends after the activity is gone.
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                });

        // This runs before layout, so getAdSize takes the full screen width here. On a 1080px
        // screen at density 2.75, that is 1080 / 2.75 = 392.7, rounded to 393dp. The spacer then
        // reserves the sticky banner's height for that width.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();

        //Rating Controller
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(mRateListener = new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int whichButton) {
                        // Only logs which dialog button was pressed. Nothing else reacts to the
                        // choice.
                        Log.d(SecongPage.class.getName(), Integer.toString(whichButton));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

        // Opens the developer page through ACTION_VIEW. setPackage limits the intent to the Play
        // Store app, so if that app is absent no activity matches and startActivity throws
        // ActivityNotFoundException.
        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens InfoPage on top of this screen. This activity stays on the back stack.
                Intent in = new Intent(SecongPage.this, InfoPage.class);
                startActivity(in);
            }
        });


        // Entries run from waterfall1 to waterfall105 in order, so an image's grid index is its
        // file number minus one.
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall1.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall2.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall3.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall4.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall5.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall6.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall7.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall8.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall9.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall10.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall11.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall12.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall13.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall14.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall15.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall16.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall17.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall18.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall19.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall20.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall21.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall22.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall23.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall24.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall25.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall26.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall27.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall28.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall29.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall30.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall31.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall32.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall33.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall34.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall35.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall36.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall37.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall38.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall39.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall40.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall41.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall42.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall43.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall44.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall45.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall46.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall47.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall48.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall49.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall50.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall51.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall52.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall53.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall54.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall55.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall56.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall57.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall58.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall59.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall60.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall61.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall62.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall63.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall64.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall65.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall66.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall67.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall68.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall69.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall70.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall71.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall72.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall73.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall74.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall75.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall76.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall77.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall78.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall79.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall80.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall81.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall82.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall83.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall84.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall85.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall86.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall87.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall88.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall89.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall90.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall91.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall92.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall93.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall94.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall95.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall96.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall97.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall98.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall99.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall100.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall101.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall102.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall103.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall104.jpg");
        imgArrylist.add("https://www.wallpapers.example/waterfall/waterfall105.jpg");


        // Three columns, so 105 images fill 35 full rows.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives this activity and the filled list, so every addition to the list
        // must come before this line.
        RecyclerViewAdapter adp = new RecyclerViewAdapter(SecongPage.this, imgArrylist);
        mBinding.rcvMain.setAdapter(adp);

    }

    @Override
    protected void onDestroy() {
        // The loader in MainActivity's static field holds this activity; release both with it.
        MainActivity.mInterstitialAdLoader = null;
        // Null when the layout pass never ran, so no banner was ever created.
        if (mediation_banner_yandex != null)
            mediation_banner_yandex.destroy();
        super.onDestroy();
    }


    /**
     * The counter is static in MainActivity and shared with every screen that increments it.
     * Starting from 1, the next call makes it 2 and shows the ad; the call after that makes it 3
     * and shows nothing.
     */
    public void showInterstitial() {
        // Show the ad on every second call.
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {
            // If no ad has loaded yet, nothing is shown on this even count, but a reload is still
            // started below.
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
            }
            // Runs on every even count whether or not an ad was shown, so each even count builds a
            // new loader.
            reloadInterstitialAds();
        }
    }

    /**
     * Builds a new loader bound to this activity on each call and stores it in MainActivity's
     * static field, which onDestroy clears. Nothing is loaded once the activity is destroyed.
     */
    public void reloadInterstitialAds() {

        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // Kept in MainActivity's static field, so the next even count in
                    // showInterstitial can show it.
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    // A failed load leaves any previous ad in MainActivity.mInterstitialAd
                    // unchanged.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });
            // Relies on the loader just stored in MainActivity, so it must run after the listener
            // is attached.
            loadInterstitialAd();

        }else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }

    }

    /**
     * Does nothing when MainActivity's loader is null, for example after onDestroy has cleared it.
     * The ad unit id is read from a string resource on each call.
     */
    public void loadInterstitialAd() {
        if (MainActivity.mInterstitialAdLoader != null) {
            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    private BannerAdSize getAdSize() {
        // Получите метрики отображения.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        // Определите ширину рекламного баннера.
        float density = outMetrics.density;

        // The container width in pixels. This is 0 until the first layout pass.
        int adWidthPixels = mBinding.adContainerView.getWidth();

        // Если баннер ещё не размещён, эта строка вернет 0. Используйте вместо этого полную ширину экрана.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp for the SDK. For example, 1080px at density 2.625 gives 411.43,
        // which rounds to 411dp.
        int adWidth = Math.round(adWidthPixels / density);

        // A sticky size fixes the width and lets the SDK pick a matching height. The spacer height
        // in onCreate comes from this value too.
        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(@NonNull final BannerAdSize adSize) {
        // The layout's container is itself the banner view, so the method configures and returns
        // that same view rather than creating one.
        final BannerAdView adView = mBinding.adContainerView;
        // Size, unit id and listener must all be set before loadAd below, which starts the
        // request.
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // This callback destroys the view only if the activity was destroyed before
                // loading finished. Otherwise it does nothing.
                if (isDestroyed()) {
                    // The field is assigned only after this method returns, so the null check
                    // guards a callback that might arrive before that.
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
        // A default request with no targeting set.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The caller stores this in mediation_banner_yandex so onDestroy and onAdLoaded can
        // destroy it.
        return adView;
    }


}
