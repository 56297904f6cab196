/*
 * Exercises the database helper and the URL utilities directly, without any screen. The bookmark
 * toggle returns -1 for an ftp URL, an empty string or null, 1 when it adds and 2 when it removes,
 * and it matches pages whatever their query. Browse-record writes merge into one row per host: the
 * newest URL wins, while the name One and the larger touch icon survive later visits. Reads go
 * through BrowseTest.bg because Room forbids main-thread queries, and writes are awaited by
 * polling.
 */
package com.prinovo.eshop;

import com.lorvario.common.xeSetting;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.utils.ComUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules under browsing, the address screen, bookmarks and the list screens: DbHelper's bookmark toggle and history merge, ComUtils' URL tests. */
@RunWith(RobolectricTestRunner.class)
public class DbRulesTest {
    /**
     * A pattern for sized touch icons: String.format(ICON, 120, 120) gives a name ending in
     * -120x120.png.
     */
    private static final String ICON = "https://h.example.com/apple-touch-icon-%dx%d.png";

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
    }

    private static <T> T db(Callable<T> read) throws Exception {
        return BrowseTest.bg(read);
    }

    @Test
    public void bookmarkToggleMatchesWithoutQueryAndRefusesNonUrls() throws Exception {
        DbHelper h = DbHelper.getInstance();
        assertEquals(-1, (int) db(() -> h.changeUrlBookmark("ftp://a.example.com/p", "x")));
        assertEquals(-1, (int) db(() -> h.changeUrlBookmark("", "x")));
        assertEquals(-1, (int) db(() -> h.changeUrlBookmark(null, "x")));
        // 1 means added. The page is then found again under a different query on the same path,
        // but not for another path or an empty string.
        assertEquals(1, (int) db(() -> h.changeUrlBookmark("https://a.example.com/p?x=1", "P")));
        assertTrue(db(() -> h.isUrlBookmark("https://a.example.com/p?y=2")));
        assertFalse(db(() -> h.isUrlBookmark("https://a.example.com/q")));
        assertFalse(db(() -> h.isUrlBookmark("")));
        // another query of the same page removes it
        assertEquals(2, (int) db(() -> h.changeUrlBookmark("https://a.example.com/p?y=2", "P")));
        assertFalse(db(() -> h.isUrlBookmark("https://a.example.com/p")));
    }

    /** Stores one visit and waits until the row shows it (each write runs on its own thread). */
    private static DcBrowseRecord visit(DcBrowseRecord r, Callable<Boolean> seen) throws Exception {
        // The write runs on its own thread and returns before the row changes, so the seen
        // condition is the only sign that it has landed.
        DbHelper.getInstance().UpdateInsertBrowseRecord(r);
        TestSupport.waitFor(seen);
        return db(() -> DbHelper.getInstance().getBrowseRecordDao().find("h.example.com"));
    }

    private static DcBrowseRecord rec(String url, String name, String touchIcon, String relIcon) {
        DcBrowseRecord r = DcBrowseRecord.New(url);
        r.name = name;
        r.touchIconUrl = touchIcon;
        r.relIconUrl = relIcon;
        return r;
    }

    private static String row(java.util.function.Function<DcBrowseRecord, String> f) throws Exception {
        DcBrowseRecord r = db(() -> DbHelper.getInstance().getBrowseRecordDao().find("h.example.com"));
        // Returns null until the host has a row, so the waits can poll even before the first
        // insert.
        return r == null ? null : f.apply(r);
    }

    @Test
    public void historyMergeKeepsLatestUrlNameAndLargestTouchIcon() throws Exception {
        String icon120 = String.format(ICON, 120, 120), icon180 = String.format(ICON, 180, 180);
        // Each visit waits on the field it should change: the first on the name, the second on the
        // touch icon going from 120x120 to 180x180, and the third on the rel icon.
        visit(rec("https://h.example.com/1", "One", icon120, null), () -> "One".equals(row(r -> r.name)));
        visit(rec("https://h.example.com/2", null, icon180, "not a url"), () -> icon180.equals(row(r -> r.touchIconUrl)));
        // The third visit brings an empty name and a 57x57 icon. Neither replaces One or the
        // 180x180 icon, while its URL, query included, becomes lastUrl.
        DcBrowseRecord r = visit(rec("https://h.example.com/3?q=1", "", String.format(ICON, 57, 57), "https://h.example.com/fav.ico"),
                () -> "https://h.example.com/fav.ico".equals(row(x -> x.relIconUrl)));
        assertEquals("https://h.example.com/3?q=1", r.lastUrl);
        assertEquals("One", r.name);
        assertEquals(icon180, r.touchIconUrl);
        // getFirstIcon must return the rel icon here, even though a touch icon is stored too.
        assertEquals("https://h.example.com/fav.ico", r.getFirstIcon());
        assertTrue(r.lastBrowseTs > 0);
        // Three visits to one host still leave exactly one row.
        assertEquals(1, (int) db(() -> DbHelper.getInstance().getBrowseRecordDao().count()));

        // blank pages are never recorded
        DbHelper.getInstance().UpdateInsertBrowseRecord(DcBrowseRecord.New("about:blank"));
        // No row appears that could be polled for, so the test idles 300 ms and then checks that
        // none exists.
        TestSupport.idle(300);
        assertNull(db(() -> DbHelper.getInstance().getBrowseRecordDao().find("about:blank")));
    }

    @Test
    public void urlRulesAsTheDatabaseUsesThem() {
        // isUrl accepts surrounding spaces and an upper-case scheme. It needs a host after the
        // scheme, and it rejects a host that has no scheme.
        assertTrue(ComUtils.isUrl(" HTTPS://a.example.com "));
        assertFalse(ComUtils.isUrl("http://"));
        assertFalse(ComUtils.isUrl("www.example.com"));
        // extractDomain drops the scheme, port, path and query. A tel: URI has no host, so the
        // result is null.
        assertEquals("a.example.com", ComUtils.extractDomain("https://a.example.com:8080/p?x=1"));
        assertNull(ComUtils.extractDomain("tel:10086"));
        // compareTouchUrl returns the larger of two sized icons. Against an icon name with no
        // size, it keeps the sized one: 120x120 wins.
        assertEquals(String.format(ICON, 180, 180), ComUtils.compareTouchUrl(String.format(ICON, 120, 120), String.format(ICON, 180, 180)));
        assertEquals(String.format(ICON, 120, 120), ComUtils.compareTouchUrl(String.format(ICON, 120, 120), "https://h.example.com/apple-touch-icon.png"));
    }
}
