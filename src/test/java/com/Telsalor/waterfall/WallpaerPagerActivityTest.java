/*
 * Robolectric tests for the full-screen pager, reached as a user reaches it: through the grid and
 * a tap, using SecongPageTest's helpers. They check the start page and page size, the default
 * without a position, the back control, the store link, the banner, and inset padding.
 */
package com.Telsalor.waterfall;

import static com.Telsalor.waterfall.SecongPageTest.assertBannerLoadedOnce;
import static com.Telsalor.waterfall.SecongPageTest.assertInsetsPad;
import static com.Telsalor.waterfall.SecongPageTest.assertStorePageOpensOnClick;
import static com.Telsalor.waterfall.SecongPageTest.cell;
import static com.Telsalor.waterfall.SecongPageTest.glideRequest;
import static com.Telsalor.waterfall.SecongPageTest.idle;
import static com.Telsalor.waterfall.SecongPageTest.openGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {

    @Before
    public void resetSharedState() throws Exception {
        // resetSharedState is an instance method, so a throwaway SecongPageTest runs it to clear
        // the same statics and AppRate singleton.
        new SecongPageTest().resetSharedState();
    }

    /** Opens the pager with the intent a tap on the grid's cell builds. */
    static WallpaerPagerActivity openPagerAt(int position) {
        SecongPage grid = openGrid();
        cell(grid, position).performClick();
        // Builds the pager from the exact intent the tap started, extras included.
        return open(shadowOf(grid).getNextStartedActivity());
    }

    static WallpaerPagerActivity open(Intent intent) {
        // The grid's own banner has already logged a load. Clearing the log keeps that line from
        // counting against the pager's single load.
        ShadowLog.clear();
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        idle();
        return pager;
    }

    /** The page on screen: the one scrolled to. */
    static View shownPage(ViewPager viewPager) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            // ViewPager places each page at left = index × (width + margin) and scrolls by
            // scrollX, so the child whose left equals scrollX is the one in view. At item 7 with a
            // 480-pixel width and no margin, both are 3360.
            if (viewPager.getChildAt(i).getLeft() == viewPager.getScrollX()) {
                return viewPager.getChildAt(i);
            }
        }
        // Only pages within the offscreen limit are children, so a wrong scroll finds no match and
        // the test fails here.
        throw new AssertionError("no page on screen");
    }

    @Test
    public void opensAtTheTappedPhotoOneFullPageEach() {
        ViewPager viewPager = openPagerAt(7).findViewById(R.id.viewPager);
        assertEquals(105, viewPager.getAdapter().getCount());
        assertEquals(7, viewPager.getCurrentItem());
        View page = shownPage(viewPager);
        // Item 7 shows waterfall8: the index plus one.
        assertTrue(glideRequest(page).contains("/waterfall8.jpg"));
        assertEquals(viewPager.getWidth(), page.getWidth());
        assertEquals(viewPager.getHeight(), page.getHeight());

        // With smoothScroll false the move is immediate, so one idle finishes it.
        viewPager.setCurrentItem(8, false);
        idle();
        assertTrue(glideRequest(shownPage(viewPager)).contains("/waterfall9.jpg"));
    }

    @Test
    public void opensAtTheFirstPhotoWithoutPos() {
        // The intent carries only the list and no "pos" extra, so the pager must start at item 0.
        Intent intent = new Intent().putStringArrayListExtra("list", openGrid().imgArrylist);
        ViewPager viewPager = open(intent).findViewById(R.id.viewPager);
        assertEquals(0, viewPager.getCurrentItem());
        assertTrue(glideRequest(shownPage(viewPager)).contains("/waterfall1.jpg"));
    }

    @Test
    public void backControlClosesTheScreen() {
        WallpaerPagerActivity pager = openPagerAt(3);
        pager.findViewById(R.id.linerImageBack).performClick();
        // isFinishing is true once finish() has been called.
        assertTrue(pager.isFinishing());
    }

    @Test
    public void moreAppsOpensTheStoreDeveloperPage() {
        assertStorePageOpensOnClick(openPagerAt(0), R.id.textButton2);
    }

    @Test
    public void bannerSpaceAndStickyBanner() {
        assertBannerLoadedOnce(openPagerAt(0), R.id.spaceAdFullWallpaper);
    }

    @Test
    public void systemBarInsetsPadTopBarAndBannerFrame() {
        assertInsetsPad(openPagerAt(0), R.id.textMore2, R.id.frame2);
    }
}
