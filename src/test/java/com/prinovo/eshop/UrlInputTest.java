/*
 * Exercises ActUrlInput, which is reached by clicking MainActivity's address view. The test
 * captures the started intent and builds the activity from it, then submits text with
 * IME_ACTION_GO. A bare host must load over https in MainActivity's WebView and close the input
 * screen. Empty input must only show a hint, and text with a space must become a URL-encoded
 * search. Stored browse records must fill the favourites and recent grids, and the "more" view
 * must open ActFm with FmBookmarkList handed over through DataHolder.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.lorvario.common.xeSetting;
import com.lt.app.DataHolder;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.ui.ActUrlInput;
import com.prinovo.eshop.ui.fm.ActFm;
import com.prinovo.eshop.ui.fm.FmBookmarkList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address screen ActUrlInput, opened from MainActivity's address box. */
@RunWith(RobolectricTestRunner.class)
public class UrlInputTest {
    private MainActivity mMain;
    private android.webkit.WebView mSys;

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        // Main starts on a loaded page, and mSys is its platform WebView, where the address
        // screen's result is checked.
        mMain = BrowseTest.startMain("https://www.example.com/a");
        mSys = BrowseTest.sysView(mMain, R.id.webView);
    }

    private ActUrlInput openInput() {
        mMain.findViewById(R.id.view_url_input).performClick();
        // Robolectric only records the started intent, so openInput builds and sets up ActUrlInput
        // from it. Taking the intent also removes it from the queue.
        Intent started = shadowOf(mMain).getNextStartedActivity();
        assertEquals(ActUrlInput.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ActUrlInput.class, started).setup().get();
    }

    private static void type(ActUrlInput input, String text) {
        EditText et = input.findViewById(R.id.et_url_input);
        et.setText(text);
        // Submitting goes through the keyboard's Go action on the EditText, with no button click.
        et.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    @Test
    public void typedAddressIsLoadedAsHttpsInMain() {
        ActUrlInput input = openInput();
        type(input, "www.example.com");
        assertEquals("https://www.example.com", shadowOf(mSys).getLastLoadedUrl());
        assertTrue(input.isFinishing());
    }

    @Test
    public void searchWordsGoToBaiduAndEmptyInputOnlyHints() {
        ActUrlInput input = openInput();
        type(input, "");
        assertEquals(mMain.getString(R.string.hint_url_input), ShadowToast.getTextOfLatestToast());
        // Empty input leaves the screen open, so the same input is reused for the next entry.
        assertFalse(input.isFinishing());
        type(input, "红 茶");
        // With a space in it, the text is sent as search words: each character is UTF-8
        // percent-encoded, and the space becomes "+".
        assertEquals("https://www.baidu.com/s?wd=%E7%BA%A2+%E8%8C%B6", shadowOf(mSys).getLastLoadedUrl());
    }

    @Test
    public void gridsShowStoredRowsAndMoreOpensTheList() throws Exception {
        BrowseTest.bg(() -> {
            // Two records get lastBrowseTs 1 and 2, and only the shop URL is bookmarked. So the
            // favourites grid should hold 1 row and the recent grid 2.
            DcBrowseRecord r = DcBrowseRecord.New("https://shop.example.com/x");
            r.name = "Shop";
            r.lastBrowseTs = 1;
            DcBrowseRecord news = DcBrowseRecord.New("https://news.example.org/");
            news.lastBrowseTs = 2;
            DbHelper.getInstance().getBrowseRecordDao().insertAll(r, news);
            return DbHelper.getInstance().changeUrlBookmark("https://shop.example.com/x", "My shop");
        });
        ActUrlInput input = openInput();
        GridView favorites = input.findViewById(R.id.gv_favorites);
        GridView last = input.findViewById(R.id.gv_last);
        // The adapters fill after loading in the background, so the test waits for both counts.
        TestSupport.waitFor(() -> favorites.getAdapter().getCount() == 1 && last.getAdapter().getCount() == 2);
        // The favourite shows the bookmark name "My shop" in place of the record's own name
        // "Shop".
        assertEquals("My shop", ((DcBrowseRecord) favorites.getAdapter().getItem(0)).name);

        input.findViewById(R.id.view_bookmark_more).performClick();
        Intent started = shadowOf(input).getNextStartedActivity();
        assertEquals(ActFm.class.getName(), started.getComponent().getClassName());
        // ActFm takes the fragment class to show from DataHolder under ActFm._key, not from the
        // intent, so the test checks it there.
        assertEquals(FmBookmarkList.class, DataHolder.getInstance().getData(ActFm._key));
    }
}
