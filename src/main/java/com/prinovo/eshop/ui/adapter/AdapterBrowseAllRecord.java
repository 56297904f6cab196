/*
 * Turns a list of browse records into cells with an icon and a title. `setData` swaps in a new
 * list and refreshes the view. `getView` reuses a binding stored on recycled views. Records with
 * no host show a "more" placeholder. Other records load their first icon from a URL, from a file
 * in the app cache directory, or from a default image.
 */
package com.prinovo.eshop.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lt.base.BaseApplication;
import com.lt.common.ListUtils;
import com.prinovo.eshop.R;
import com.prinovo.eshop.databinding.ItemBrowseRecordBinding;
import com.prinovo.eshop.db.model.DcBrowseRecord;
import com.prinovo.eshop.glide.GlideLoader;
import com.prinovo.eshop.utils.ComUtils;

import java.io.File;
import java.util.List;

public class AdapterBrowseAllRecord extends BaseAdapter {
    private Activity mAct;
    /**
     * Assigned only by `setData` and used as passed, so the caller's list backs every cell.
     */
    private List<DcBrowseRecord> mList;

    public AdapterBrowseAllRecord(Activity act) {
        mAct = act;
    }

    public void setData(List<DcBrowseRecord> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(mList);
    }

    @Override
    public Object getItem(int i) {
        // Positions at or past the end give null rather than throwing.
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
        // A new cell stores its binding as the view tag, so a recycled cell can get its child
        // views back without inflating again.
        if (view == null) {
            binding = ItemBrowseRecordBinding.inflate(LayoutInflater.from(mAct), viewGroup, false);
            v = binding.getRoot();
            v.setTag(binding);
        } else {
            binding = (ItemBrowseRecordBinding) view.getTag();
            v = view;
        }
        DcBrowseRecord item = (DcBrowseRecord) getItem(pos);
        // An empty host marks a "more" entry: it gets the fixed text and image and returns early,
        // so no icon load starts for it.
        if (TextUtils.isEmpty(item.host)) {
            binding.tvTitle.setText(R.string.more);
            binding.ivPhoto.setImageResource(R.drawable.more_h);
            return v;
        }
        String icon = item.getFirstIcon();
        // An icon that is not a URL is treated as a file name inside the cache directory; if that
        // file is missing, the default photo is shown.
        if (ComUtils.isUrl(icon)) {
            GlideLoader.load(mAct, icon, binding.ivPhoto);
        } else {
            File file = new File(BaseApplication.getContext().getCacheDir(), icon);
            if (file.exists()) {
                GlideLoader.load(mAct, file, binding.ivPhoto);
            } else {
                GlideLoader.load(mAct, R.drawable.ic_photo_default, binding.ivPhoto);
            }
        }
        binding.tvTitle.setText(item.name);
        return v;
    }

}
