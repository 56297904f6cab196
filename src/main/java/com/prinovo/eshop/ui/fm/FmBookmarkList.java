/*
 * Lists up to 512 bookmarks in a grid inside `ActFm`, using `AdapterBrowseRecord`. The records are
 * read from the database on a background thread and bound on the UI thread. Tapping a record that
 * has a host sends "cbFinish" and then "cbLoadUrl" with its last URL, and closes the page. The top
 * bar's left button sends "cbFinish" and closes the page.
 */
package com.prinovo.eshop.ui.fm;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.prinovo.eshop.BaseFragmentMy;
import com.prinovo.eshop.R;
import com.prinovo.eshop.databinding.ViewBookmarkListBinding;
import com.prinovo.eshop.db.DbHelper;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.plug.TopBarHelper;
import com.prinovo.eshop.ui.adapter.AdapterBrowseRecord;

import java.util.List;

public class FmBookmarkList extends BaseFragmentMy<ActFm, ViewBookmarkListBinding> {
    private AdapterBrowseRecord mAdapter;

    @Override
    protected View getLayoutView() {
        binding = ViewBookmarkListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        getTopBarHelper().setTitle(R.string.favorites);
        getTopBarHelper().setRightVisibility(View.GONE);
        getTopBarHelper().setCallBack(new TopBarHelper.onBarClickBack() {
            @Override
            public void onLeft() {
                sendNotification("cbFinish");
                finish();
            }

            @Override
            public void onRight() {
            }
        });

        // The same 512 caps both the adapter and the database query, so neither trims the other.
        mAdapter = new AdapterBrowseRecord(getAttachActivity(), 512);
        binding.gvUrl.setAdapter(mAdapter);
        binding.gvUrl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                DcBrowseRecord item = (DcBrowseRecord) mAdapter.getItem(position);
                // The null check covers positions past the end. Entries without a host are "more"
                // placeholders and ignore taps.
                if (item != null) {
                    if (!TextUtils.isEmpty(item.host)) {
                        sendNotification("cbFinish");
                        sendNotification("cbLoadUrl", item.lastUrl);
                        finish();
                    }
                }
            }
        });

        updateView();
    }

    @Override
    protected void receiveMessage(Message msg) {

    }

    private void updateView() {
        // The database read runs off the main thread. The result is handed to the adapter on the
        // UI thread because `setData` refreshes the grid, and an empty result shows a no-data
        // toast.
        new Thread(() -> {
            List<DcBrowseRecord> records = DbHelper.getInstance().getBookmarkList(512);
            getAttachActivity().runOnUiThread(() -> {
                mAdapter.setData(records);
                if (mAdapter.getCount() == 0) {
                    showToast(R.string.no_data);
                }
            });
        }).start();
    }
}
