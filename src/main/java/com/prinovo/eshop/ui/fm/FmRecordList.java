/*
 * Lists up to 512 browse records in a grid, reusing the bookmark-list layout and
 * `AdapterBrowseRecord`. The records come from the browse-record DAO's `getByUpdateTs` on a
 * background thread and are bound on the UI thread. Tapping a record that has a host sends
 * "cbFinish" and then "cbLoadUrl" with its last URL, and closes the page.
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

public class FmRecordList extends BaseFragmentMy<ActFm, ViewBookmarkListBinding> {
    private AdapterBrowseRecord mAdapter;

    @Override
    protected View getLayoutView() {
        binding = ViewBookmarkListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        getTopBarHelper().setTitle(R.string.last_browse_record);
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

        // The cap of 512 matches the query limit, so the adapter keeps every fetched record.
        mAdapter = new AdapterBrowseRecord(getAttachActivity(), 512);
        binding.gvUrl.setAdapter(mAdapter);
        binding.gvUrl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                DcBrowseRecord item = (DcBrowseRecord) mAdapter.getItem(position);
                // A null result for an out-of-range position is skipped. Host-less "more"
                // placeholders do nothing when tapped.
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
        // The DAO is queried off the main thread. Binding happens in `runOnUiThread` because
        // `setData` notifies the grid, and an empty result shows the no-data toast.
        new Thread(() -> {
            List<DcBrowseRecord> records = DbHelper.getInstance().getBrowseRecordDao()
                    .getByUpdateTs(512);
            getAttachActivity().runOnUiThread(() -> {
                mAdapter.setData(records);
                if (mAdapter.getCount() == 0) {
                    showToast(R.string.no_data);
                }
            });
        }).start();
    }
}
