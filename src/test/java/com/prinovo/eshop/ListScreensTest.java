/*
 * Seeds two browse records and one bookmark, starts the main browser on a page, and builds an
 * address screen to launch list screens from. Each test opens a list through the same path the
 * address screen uses. It checks the row count and bar title, then taps the first row. Tapping
 * must finish both the list and the address screen and load that row's URL into the main web view.
 * The history list must put the newer record first.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.lorvario.common.xeSetting;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.ui.ActUrlInput;
import com.prinovo.eshop.ui.fm.ActFm;
import com.prinovo.eshop.ui.fm.FmBookmarkList;
import com.prinovo.eshop.ui.fm.FmRecordList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bookmark list and history list screens (ActFm), opened from the address screen. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Browser whose system web view should receive the URL of the tapped row.
     */
    private MainActivity mMain;
    /**
     * Address screen that launches ActFm; open() reads the intent it started.
     */
    private ActUrlInput mInput;

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        BrowseTest.bg(() -> {
            DcBrowseRecord old = DcBrowseRecord.New("https://old.example.com/");
            old.name = "Old";
            // Timestamps 1 and 2 make the shop record the newer one, so it becomes the first
            // history row, which open() taps.
            old.lastBrowseTs = 1;
            DcBrowseRecord shop = DcBrowseRecord.New("https://shop.example.com/p?id=2");
            shop.name = "Shop";
            shop.lastBrowseTs = 2;
            DbHelper.getInstance().getBrowseRecordDao().insertAll(old, shop);
            // The bookmark is stored for the shop URL without its query, so the bookmark test
            // expects ".../p" while the history test expects ".../p?id=2".
            return DbHelper.getInstance().changeUrlBookmark("https://shop.example.com/p", "Fav");
        });
        mMain = BrowseTest.startMain("https://www.example.com/a");
        mInput = Robolectric.buildActivity(ActUrlInput.class).setup().get();
    }

    /** Opens the list through ActFm.start as the address screen does, taps the first row. */
    private ActFm open(Class<?> fm, int rows, String title) throws Exception {
        // Under Robolectric the start is only recorded; the recorded intent is then used to build
        // ActFm with the same extras the address screen put in.
        ActFm.start(mInput, fm);
        Intent started = shadowOf(mInput).getNextStartedActivity();
        ActFm act = Robolectric.buildActivity(ActFm.class, started).setup().get();
        GridView grid = act.findViewById(R.id.gv_url);
        // Rows load asynchronously, so this polls until the adapter exists and holds the expected
        // count, for example 2 for history.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == rows);
        assertEquals(title, ((TextView) act.findViewById(R.id.tv_bar_title)).getText().toString());
        // Position 0 is the first row.
        grid.performItemClick(null, 0, 0);
        assertTrue(act.isFinishing());
        // The address screen also finishing shows the tap returns straight to the main screen.
        assertTrue(mInput.isFinishing());
        return act;
    }

    @Test
    public void bookmarkListRowLoadsInMain() throws Exception {
        // One row, because only one bookmark was saved.
        open(FmBookmarkList.class, 1, mMain.getString(R.string.favorites));
        assertEquals("https://shop.example.com/p",
                shadowOf(BrowseTest.sysView(mMain, R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void historyListNewestFirstLoadsInMain() throws Exception {
        open(FmRecordList.class, 2, mMain.getString(R.string.last_browse_record));
        assertEquals("https://shop.example.com/p?id=2",
                shadowOf(BrowseTest.sysView(mMain, R.id.webView)).getLastLoadedUrl());
    }
}
