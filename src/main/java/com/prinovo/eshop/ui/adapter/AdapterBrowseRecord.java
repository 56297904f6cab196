/*
 * Binds browse records into grid cells like the all-records adapter, with four differences. It
 * keeps at most `mMaxCount` records and rounds icon corners. Records whose last URL is the main
 * URL show the app's own icon and name instead of their stored ones. Titles longer than five
 * characters are shortened.
 */
package com.prinovo.eshop.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lt.app.AppHelper;
import com.lt.base.BaseApplication;
import com.lt.common.ListUtils;
import com.lt.phone.ScreenHelper;
import com.prinovo.eshop.R;
import com.prinovo.eshop.databinding.ItemBrowseRecordBinding;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.glide.GlideLoader;
import com.prinovo.eshop.utils.ComUtils;

import java.io.File;
import java.util.List;

public class AdapterBrowseRecord extends BaseAdapter {
    private Activity mAct;
    /**
     * Upper bound on how many records `setData` keeps.
     */
    private final int mMaxCount;
    private List<DcBrowseRecord> mList;
    /**
     * Corner radius in pixels for every icon, converted once from 15dp.
     */
    private final int mRound;

    public AdapterBrowseRecord(Activity act, int maxCount) {
        mAct = act;
        mMaxCount = maxCount;
        mRound = ScreenHelper.getInstance().dip2px(15.0F);
    }

    public void setData(List<DcBrowseRecord> list) {
        // With 600 records and a cap of 512, `subList(0, 512)` keeps the first 512 as a view
        // backed by the caller's list; lists at or under the cap are kept whole.
        if (ListUtils.getSize(list) > mMaxCount) {
            mList = list.subList(0, mMaxCount);
        } else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(mList);
    }

    @Override
    public Object getItem(int i) {
        if (i < getCount()) {
            return mList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ItemBrowseRecordBinding binding;
        View v;
        if (view == null) {
            binding = ItemBrowseRecordBinding.inflate(LayoutInflater.from(mAct), viewGroup, false);
            v = binding.getRoot();
            v.setTag(binding);
        } else {
            binding = (ItemBrowseRecordBinding) view.getTag();
            v = view;
        }
        DcBrowseRecord item = (DcBrowseRecord) getItem(pos);
        // An empty host marks a "more" entry, which gets fixed text and image and no icon load.
        if (TextUtils.isEmpty(item.host)) {
            binding.tvTitle.setText(R.string.more);
            binding.ivPhoto.setImageResource(R.drawable.more_h);
            return v;
        }
        // Main-URL records always show the app identity; if no app icon is available, the default
        // photo is loaded with the same rounding.
        if (ComUtils.isMainUrl(item.lastUrl)) {
            Drawable appIcon = AppHelper.getInstance().getAppIconCompat();
            if (appIcon != null) {
                GlideLoader.loadRoundImage(mAct, appIcon, binding.ivPhoto, mRound);
            } else {
                GlideLoader.loadRoundImage(mAct, R.drawable.ic_photo_default, binding.ivPhoto, mRound);
            }
            binding.tvTitle.setText(R.string.app_name);
            return v;
        }
        // A non-URL icon is looked up as a file name in the cache directory, falling back to the
        // default photo when the file does not exist.
        String icon = item.getFirstIcon();
        if (ComUtils.isUrl(icon)) {
            GlideLoader.loadRoundImage(mAct, icon, binding.ivPhoto, mRound);
        } else {
            File file = new File(BaseApplication.getContext().getCacheDir(), icon);
            if (file.exists()) {
                GlideLoader.loadRoundImage(mAct, file, binding.ivPhoto, mRound);
            } else {
                GlideLoader.loadRoundImage(mAct, R.drawable.ic_photo_default, binding.ivPhoto, mRound);
            }
        }
        // A null name becomes "?". Names of five characters or fewer stay as they are. Longer
        // names keep four characters plus "...", so "Browse" (6) becomes "Brow...".
        String name = item.name;
        if (name == null) {
            name = "?";
        } else if (name.length() > 5) {
            name = name.substring(0, 4) + "...";
        }
        binding.tvTitle.setText(name);
        return v;
    }

}
