/*
 * Robolectric tests that drive the app from the launcher to the grid screen. They check the grid's
 * size and order, what a tap starts, the interstitial rhythm, the banner, the rate dialog, the
 * store and privacy links, and inset padding. Ad state lives in MainActivity's statics and AppRate
 * keeps a singleton, so both must be cleared before each test or counts carry over between tests.
 * WallpaerPagerActivityTest imports the static helpers here.
 */
package com.Telsalor.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {

    static final String STORE_PAGE = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    @Before
    public void resetSharedState() throws Exception {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // Clearing AppRate's private singleton by reflection restarts launch counting.
        // getDeclaredField throws NoSuchFieldException if the library has no field of that name.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Starts the app as a device does: MainActivity, then the activity it starts. */
    static SecongPage openGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity finishes right after starting the grid, so the grid is built from the very
        // intent MainActivity started.
        SecongPage page = Robolectric.buildActivity(SecongPage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return page;
    }

    static void idle() {
        // Runs the tasks posted to the main looper, including ad loads, which answer by posting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View cell(SecongPage page, int position) {
        RecyclerView rcv = page.findViewById(R.id.rcvMain);
        // Off-screen positions such as 104 have no view holder until scrolled to and laid out.
        // Without this step, findViewHolderForAdapterPosition returns null.
        rcv.scrollToPosition(position);
        idle();
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The request Glide keeps on a view it loads into names the URL it loads. */
    static String glideRequest(View view) {
        // String.valueOf turns a missing tag into "null", so callers' contains checks fail instead
        // of throwing.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    static String startedClass(Activity activity) {
        // Consumes the next started intent. Throws NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void assertStorePageOpensOnClick(Activity activity, int linkId) {
        activity.findViewById(linkId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    /** The space below the content takes the banner's height; the banner loads once, after
     *  layout, at the container's width, with Banner_Ad_Unit_ID. */
    static void assertBannerLoadedOnce(Activity activity, int spaceId) {
        View space = activity.findViewById(spaceId);
        BannerAdView banner = activity.findViewById(R.id.adContainerView);
        // The 50 dp sticky height in pixels: density 1.0 gives 50, density 2.0 gives 100.
        int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(height, space.getLayoutParams().height);
        // A second layout pass must not start a second load.
        banner.getRootView().requestLayout();
        idle();
        // Counts the "loadAd" lines the banner logs under its tag.
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("BannerAdView");
        assertEquals(1, loads.size());
        assertEquals("loadAd " + activity.getString(R.string.Banner_Ad_Unit_ID), loads.get(0).msg);
        View ad = banner.getChildAt(0);
        assertEquals(height, ad.getHeight());
        assertEquals(banner.getWidth(), ad.getWidth());
    }

    /** Made-up system bars: the top inset pads the top bar, the bottom one the banner frame. */
    static void assertInsetsPad(Activity activity, int topId, int bottomId) {
        // Left 5 and right 7 are set as well. The zero left and top paddings checked below show
        // that only the top inset and the bottom inset are applied.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 24, 7, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(activity.findViewById(topId).getRootView(), insets);
        View top = activity.findViewById(topId);
        View bottom = activity.findViewById(bottomId);
        assertEquals(24, top.getPaddingTop());
        assertEquals(0, top.getPaddingLeft());
        assertEquals(48, bottom.getPaddingBottom());
        assertEquals(0, bottom.getPaddingTop());
    }

    @Test
    public void launcherOpensGrid() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(SecongPage.class.getName(), startedClass(main.get()));
    }

    @Test
    public void gridShows105CellsInThreeColumnsInListOrder() {
        SecongPage page = openGrid();
        RecyclerView rcv = page.findViewById(R.id.rcvMain);
        // 105 URLs, one cell each.
        assertEquals(105, rcv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rcv.getLayoutManager()).getSpanCount());
        // Cell n loads waterfall(n+1): cell 0 loads waterfall1 and cell 104 loads waterfall105.
        assertTrue(glideRequest(cell(page, 0)).contains("/waterfall1.jpg"));
        assertTrue(glideRequest(cell(page, 104)).contains("/waterfall105.jpg"));
    }

    @Test
    public void tapOpensPagerAtThatCellOverTheWholeList() {
        SecongPage page = openGrid();
        cell(page, 40).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(40, intent.getIntExtra("pos", -1));
        // assertEquals compares lists element by element, so this checks the list's content, not
        // its identity.
        assertEquals(page.imgArrylist, intent.getStringArrayListExtra("list"));
    }

    @Test
    public void everySecondTapShowsTheLoadedInterstitialAndLoadsTheNext() {
        // The four taps on one cell trace the cycle. Tap 1 leaves the loader null. Tap 2 creates a
        // loader, and after idling an ad is ready, but no dialog is shown. Tap 3 keeps that same
        // ad and shows nothing. Tap 4 shows the ad's dialog and replaces both the loader and the
        // ad.
        View cell = cell(openGrid(), 0);
        cell.performClick();
        idle();
        assertNull(MainActivity.mInterstitialAdLoader);
        cell.performClick();
        idle();
        InterstitialAdLoader loader = MainActivity.mInterstitialAdLoader;
        InterstitialAd ad = MainActivity.mInterstitialAd;
        assertNotNull(ad);
        assertNull(ShadowDialog.getLatestDialog());
        cell.performClick();
        idle();
        assertSame(ad, MainActivity.mInterstitialAd);
        assertNull(ShadowDialog.getLatestDialog());
        cell.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(loader, MainActivity.mInterstitialAdLoader);
        assertNotSame(ad, MainActivity.mInterstitialAd);
    }

    @Test
    public void bannerSpaceAndStickyBanner() {
        assertBannerLoadedOnce(openGrid(), R.id.SpaceAdsSecondPage);
    }

    @Test
    public void rateDialogShowsOnThirdLaunchAndLogsTheButton() {
        // The first two launches show no rate dialog.
        openGrid();
        openGrid();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The third launch shows the rate dialog.
        SecongPage page = openGrid();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // AppRate holds the listener weakly: a dialog built after a collection still logs.
        System.gc();
        // Asking again builds a new dialog, whose button must still reach SecongPage's listener.
        AppRate.showRateDialogIfMeetsConditions(page);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(SecongPage.class.getName());
        // The last line logged under SecongPage's class name must be the neutral button's code,
        // -3.
        assertEquals(Integer.toString(DialogInterface.BUTTON_NEUTRAL), logs.get(logs.size() - 1).msg);
    }

    @Test
    public void moreAppsOpensTheStoreDeveloperPage() {
        assertStorePageOpensOnClick(openGrid(), R.id.textGoMarketSecondPage);
    }

    @Test
    public void privacyOpensInfoPage() {
        SecongPage page = openGrid();
        page.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        // The layout given to InfoPage's constructor becomes its content, so the content frame's
        // first child is that layout's root, a TextView.
        TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), text.getText().toString());
    }

    @Test
    public void systemBarInsetsPadTopBarAndBannerFrame() {
        assertInsetsPad(openGrid(), R.id.textMore1, R.id.frame1);
    }
}
