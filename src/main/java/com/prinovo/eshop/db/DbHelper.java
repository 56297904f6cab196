/*
 * Puts browsing-history and bookmark logic over the app database's two DAOs, which it fetches from
 * xeApp's DB field on each use. Browse records are keyed by host and merged on a background
 * thread. Bookmarks are toggled by a prefix match on the URL with its parameters stripped. The
 * bookmark list joins each bookmark back to the browse record for its domain. Apart from
 * UpdateInsertBrowseRecord, every method queries on the caller's thread.
 */
package com.prinovo.eshop.db;

import android.text.TextUtils;

import com.lt.common.DebugHelper;
import com.lt.common.ListUtils;
import com.lt.net.NetworkHelper;
import com.prinovo.eshop.db.dao.DcBookmarkDao;
import com.prinovo.eshop.db.dao.DcBrowseRecordDao;
import com.prinovo.eshop.db.model.DcBookmark;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.utils.ComUtils;
import com.prinovo.eshop.xeApp;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {
    private static DbHelper instance;

    /**
     * Returns the one shared helper, creating it on the first call; the helper keeps no state of
     * its own.
     */
    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                instance = new DbHelper();
            }
        }
        return instance;
    }

    private DbHelper() {

    }

    /**
     * The DAO is looked up through the application object on every call rather than cached, so
     * xeApp's DB must be set before any method here runs.
     */
    public DcBrowseRecordDao getBrowseRecordDao() {
        return xeApp.getInstance().DB.browseRecordDao();
    }

    public DcBookmarkDao getBookmarkDao() {
        return xeApp.getInstance().DB.bookmarkDao();
    }

    /**
     * Inserts a record for a new host, or merges wb's non-empty fields into the stored one. The
     * work runs on its own thread, so the caller gets no result or completion signal.
     */
    public void UpdateInsertBrowseRecord(DcBrowseRecord wb) {
        if (TextUtils.isEmpty(wb.host)) return;
        if ("about:blank".equals(wb.host)) return;
        new Thread(() -> {
            DcBrowseRecord browseRecord = getBrowseRecordDao().find(wb.host);
            if (browseRecord == null) {
                // On insert the caller's own object is stamped and saved, so wb itself is changed.
                wb.lastBrowseTs = System.currentTimeMillis();
                getBrowseRecordDao().insertAll(wb);
                return;
            }
            // 操作的时候再 判断一遍
            browseRecord.lastBrowseTs = System.currentTimeMillis();
            if (!TextUtils.isEmpty(wb.lastUrl)) {
                browseRecord.lastUrl = wb.lastUrl;
            }

            if (!TextUtils.isEmpty(wb.relIconUrl)) {
                // An icon URL replaces the stored one only if it passes ComUtils.isUrl and differs
                // from it; an empty or malformed value keeps the old icon.
                if (ComUtils.isUrl(wb.relIconUrl) && !wb.relIconUrl.equals(browseRecord.relIconUrl)) {
                    browseRecord.relIconUrl = wb.relIconUrl;
                }
            }

            if (!TextUtils.isEmpty(wb.touchIconUrl)) {
                if (ComUtils.isUrl(wb.touchIconUrl) && !wb.touchIconUrl.equals(browseRecord.touchIconUrl)) {
                    // With no stored touch icon the new one is taken; otherwise
                    // ComUtils.compareTouchUrl decides which of the two to keep.
                    if (TextUtils.isEmpty(browseRecord.touchIconUrl)) {
                        browseRecord.touchIconUrl = wb.touchIconUrl;
                    } else {
                        browseRecord.touchIconUrl = ComUtils.compareTouchUrl(browseRecord.touchIconUrl, wb.touchIconUrl);
                    }
                }
            }
            if (!TextUtils.isEmpty(wb.iconId)) {
                browseRecord.iconId = wb.iconId;
            }

            if (!TextUtils.isEmpty(wb.name)) {
                browseRecord.name = wb.name;
            }
            getBrowseRecordDao().update(browseRecord);
        }).start();
    }

    /**
     * @param url
     * @return 是否是书签
     */
    public boolean isUrlBookmark(String url) {
        if (TextUtils.isEmpty(url)) return false;
        url = NetworkHelper.getInstance().getUrlWithoutParam(url);
        DebugHelper.e(url);
        return getBookmarkDao().findLike(url) != null;
    }

    /**
     * @param url
     * @return 添加或者移除成功{1是添加，2是移除，-1失败}
     */
    public int changeUrlBookmark(String url, String title) {
        if (!ComUtils.isUrl(url)) return -1;
        String urlWithoutParam = NetworkHelper.getInstance().getUrlWithoutParam(url);
        DebugHelper.e(urlWithoutParam);
        DcBookmark find = getBookmarkDao().findLike(urlWithoutParam);
        if (find == null) {
            DcBookmark bookmark = new DcBookmark();
            // The full URL, parameters included, is stored, but lookups use the stripped prefix,
            // so calling again with other parameters removes this bookmark.
            bookmark.url = url;
            bookmark.name = title;
            bookmark.createdTs = System.currentTimeMillis();
            getBookmarkDao().insertAll(bookmark);
            return 1;
        } else {
            getBookmarkDao().delete(find);
            return 2;
        }
    }

    /**
     * Only bookmarks whose domain has a browse record are returned, so the list can be shorter
     * than number. Each record's host and lastUrl are overwritten with the bookmark URL in memory
     * only and are not saved.
     */
    public List<DcBrowseRecord> getBookmarkList(int number) {
        List<DcBookmark> bookmarks = getBookmarkDao().getByCreatedTs(number);
        List<DcBrowseRecord> records = new ArrayList<>();
        if (!ListUtils.isEmpty(bookmarks)) {
            for (DcBookmark b : bookmarks) {
                String domain = ComUtils.extractDomain(b.url);
                DcBrowseRecord record = getBrowseRecordDao().find(domain);
                if (record != null) {
                    record.host = b.url;
                    record.lastUrl = b.url;
                    if (!TextUtils.isEmpty(b.name)) {
                        record.name = b.name;
                    }
                    records.add(record);
                }
            }
        }
        return records;
    }
}
