/*
 * Opens MainActivity on a fixed page and taps the star twice, checking the toast, the star's
 * drawable and the database row after each tap. The first tap must store a bookmark for the page.
 * The second must remove it and leave the bookmark table empty.
 */
package com.prinovo.eshop;

import android.widget.ImageView;

import com.lorvario.common.xeSetting;
import com.prinovo.eshop.db.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The star button bookmarks the current page, and a second tap removes it. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    private static final String PAGE = "https://www.example.com/item?id=7";

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
    }

    @Test
    public void starAddsThenRemovesTheBookmark() throws Exception {
        MainActivity main = BrowseTest.startMain(PAGE);
        // Robolectric's WebView reports the last loaded URL, so the page URL is pushed into
        // history for the star to read as the current page.
        shadowOf(BrowseTest.sysView(main, R.id.webView)).pushEntryToHistory(PAGE);
        ImageView star = main.findViewById(R.id.iv_bookmark);

        star.performClick();
        // The toggle finishes asynchronously. The test polls until both the toast text and the
        // drawable's resource id match.
        TestSupport.waitFor(() -> main.getString(R.string.bookmark_success).equals(ShadowToast.getTextOfLatestToast())
                && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.favorited);
        assertNotNull(BrowseTest.bg(() -> DbHelper.getInstance().getBookmarkDao().find(PAGE)));

        star.performClick();
        TestSupport.waitFor(() -> main.getString(R.string.cancel_bookmark_success).equals(ShadowToast.getTextOfLatestToast())
                && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.not_favorited);
        assertNull(BrowseTest.bg(() -> DbHelper.getInstance().getBookmarkDao().find(PAGE)));
        // The count confirms that removal deleted the row, rather than leaving another entry
        // behind.
        assertEquals(0, (int) BrowseTest.bg(() -> DbHelper.getInstance().getBookmarkDao().count()));
    }
}
