package com.prinovo.eshop.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lt.system.SystemHelper;
import com.prinovo.eshop.BaseActivityMy;
import com.prinovo.eshop.R;
import com.prinovo.eshop.bean.ResponseInfo;
import com.prinovo.eshop.databinding.ActUrlInputBinding;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.ui.adapter.AdapterBrowseRecord;
import com.prinovo.eshop.ui.fm.ActFm;
import com.prinovo.eshop.ui.fm.FmBookmarkList;
import com.prinovo.eshop.ui.fm.FmRecordList;
import com.prinovo.eshop.xeApp;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 地址输入界面
 */
public class ActUrlInput extends BaseActivityMy {
    /**
     * Each cap goes both to its adapter and to its database query, so the grid size and the query
     * limit match.
     */
    private final int mMaxBookmark = 8;
    private final int mMaxRecord = 12;

    private ActUrlInputBinding binding;
    private AdapterBrowseRecord mAdapterBrowseBookmark;
    private AdapterBrowseRecord mAdapterBrowseRecord;

    @Override
    protected void receiveMessage(Message msg) {
        // Replies above Msg_Base only close dialogs here; a null payload also shows an error
        // toast.
        if (msg.what > Msg_Base) {
            closeAllDialog();
            ResponseInfo resp = (ResponseInfo) msg.obj;
            if (resp == null) {
                showToast(R.string.error_request);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View getLayoutView() {
        binding = ActUrlInputBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /// 弹出键盘
        _handler.postDelayed(() -> SystemHelper.getInstance().showKeyboard(
                this, binding.etUrlInput, 2), 500);
        // Reloads both grids on every resume, so data changed while another screen was on top
        // shows on return.
        updateBrowseBookmarkAndRecord();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemHelper.getInstance().hideKeyboard(this);
    }

    @Override
    public void init() {
        // Both grids share one click listener, which tells them apart by the parent view's id.
        mAdapterBrowseBookmark = new AdapterBrowseRecord(this, mMaxBookmark);
        binding.gvFavorites.setAdapter(mAdapterBrowseBookmark);
        binding.gvFavorites.setOnItemClickListener(onGridItemClickListener);
        mAdapterBrowseRecord = new AdapterBrowseRecord(this, mMaxRecord);
        binding.gvLast.setAdapter(mAdapterBrowseRecord);
        binding.gvLast.setOnItemClickListener(onGridItemClickListener);
        binding.viewBookmarkMore.setOnClickListener(v -> {
            // The "more" buttons open the full lists only when the grid's last loaded data is not
            // empty.
            if (mAdapterBrowseBookmark.getCount() == 0) {
                showToast(R.string.no_data);
                return;
            }
            ActFm.start(this, FmBookmarkList.class);
        });
        binding.viewLastMore.setOnClickListener(v -> {
            if (mAdapterBrowseRecord.getCount() == 0) {
                showToast(R.string.no_data);
                return;
            }
            ActFm.start(this, FmRecordList.class);
        });
        binding.ivBarLeft.setOnClickListener(v -> finish());

        binding.etUrlInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of the four IME actions, or a hardware Enter key-down, submits the input.
                // The event is null for plain IME actions, which is why it is checked. Returning
                // true consumes the action.
                if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE)
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    checkInput();
                    return true;
                }
                return false;
            }
        });

        addNotification("cbFinish");
        updateBrowseBookmarkAndRecord();
    }

    private void checkInput() {
        String url = binding.etUrlInput.getText().toString();
        // Empty input shows the hint toast and sends nothing.
        if (TextUtils.isEmpty(url)) {
            showToast(R.string.hint_url_input);
            return;
        }

        String sUrl = toStrictUrl(url);
        if (sUrl != null) {
            sendToMain(sUrl);
        } else {
            // 百度搜索
            try {
                // URLEncoder turns "hello world" into "hello+world". UTF-8 is always supported in
                // Java, so the raw-text fallback below is practically never taken.
                url = "https://www.baidu.com/s?wd=" + URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                url = "https://www.baidu.com/s?wd=" + url;
            }
            sendToMain(url);
        }
    }

    /**
     * Both queries run off the main thread, and each result is posted to its adapter on the UI
     * thread, bookmarks first.
     */
    private void updateBrowseBookmarkAndRecord() {
        new Thread(() -> {
            final List<DcBrowseRecord> bookmarkList = DbHelper.getInstance().getBookmarkList(mMaxBookmark);
            runOnUiThread(() -> mAdapterBrowseBookmark.setData(bookmarkList));
            final List<DcBrowseRecord> recordList = DbHelper.getInstance().getBrowseRecordDao().getByUpdateTs(mMaxRecord);
            runOnUiThread(() -> mAdapterBrowseRecord.setData(recordList));
        }).start();
    }

    private String toStrictUrl(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        try {
            if (!url.toLowerCase().startsWith("http://")
                    && !url.toLowerCase().startsWith("https://")
                    && !url.toLowerCase().startsWith("ftp://")
                    && !url.toLowerCase().startsWith("file://")
                    && url.startsWith("www")) {
                url = "https://" + url;
            }
            // The URL object is built only to validate the text and is then discarded.
            new URL(url);
            return url;
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Every path that picks a URL ends here: it broadcasts under "cbLoadUrl" and closes this
     * screen.
     */
    private void sendToMain(String surl) {
        xeApp.getInstance().getNotificationCenter().sendNotification("cbLoadUrl", surl);
        finish();
    }

    /**
     * Handler for the "cbFinish" notification registered in init; it closes the screen whatever
     * obj holds.
     */
    public void cbFinish(Object obj) {
        finish();
    }

    public final AdapterView.OnItemClickListener onGridItemClickListener =
            (parent, view, position, id) -> {
                DcBrowseRecord record;
                // One listener serves both grids, so the parent's id decides which adapter to
                // read.
                if (parent.getId() == binding.gvLast.getId()) {
                    // 最新记录
                    record = (DcBrowseRecord) mAdapterBrowseRecord.getItem(position);
                    if (record == null) {
                        return;
                    }
                    // Entries with a non-empty host load their lastUrl. An entry without a host
                    // opens the full record list only at position 3, and at any other position
                    // nothing happens.
                    if (!TextUtils.isEmpty(record.host)) {
                        sendToMain(record.lastUrl);
                        return;
                    }
                    if (position == 3) {
                        ActFm.start(ActUrlInput.this, FmRecordList.class);
                    }
                } else {
                    // 收藏夹
                    record = (DcBrowseRecord) mAdapterBrowseBookmark.getItem(position);
                    if (record == null) {
                        return;
                    }
                    // Same rule for bookmarks: a host loads lastUrl, and an entry without one
                    // opens the full bookmark list only at position 3.
                    if (!TextUtils.isEmpty(record.host)) {
                        sendToMain(record.lastUrl);
                        return;
                    }
                    if (position == 3) {
                        ActFm.start(ActUrlInput.this, FmBookmarkList.class);
                    }
                }
            };
}
