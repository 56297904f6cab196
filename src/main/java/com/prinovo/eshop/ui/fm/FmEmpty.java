/*
 * Fragment with an empty layout. Its `init` and message handler do nothing, so it only shows
 * `ViewEmptyBinding` inside `ActFm`.
 */
package com.prinovo.eshop.ui.fm;

import android.os.Message;
import android.view.View;

import com.prinovo.eshop.BaseFragmentMy;
import com.prinovo.eshop.databinding.ViewEmptyBinding;

public class FmEmpty extends BaseFragmentMy<ActFm, ViewEmptyBinding> {

    @Override
    protected View getLayoutView() {
        binding=ViewEmptyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void receiveMessage(Message msg) {

    }
}
