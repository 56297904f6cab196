/*
 * Feedback form. Submit checks that the feedback and contact fields are not empty, shows a
 * progress dialog, and sends the content tagged with `msg_feedback`. The reply comes back through
 * `receiveMessage`, which sends a matching reply to `handleFeedback`. The top bar's left button
 * sends "cbFinish" and closes the page.
 */
package com.prinovo.eshop.ui.fm;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.prinovo.eshop.BaseFragmentMy;
import com.prinovo.eshop.R;
import com.prinovo.eshop.bean.ResponseInfo;
import com.prinovo.eshop.databinding.ViewFeedbackBinding;
import com.prinovo.eshop.plug.TopBarHelper;

public class FmFeedback extends BaseFragmentMy<ActFm, ViewFeedbackBinding> {
    /**
     * Tag that matches the reply to this request; it sits above the 10000 threshold that
     * `receiveMessage` checks.
     */
    private final int msg_feedback = 10001;

    @Override
    protected void receiveMessage(Message msg) {
        // A null reply closes the progress dialog and shows an error toast.
        if (msg.what > 10000) {
            ResponseInfo resp = (ResponseInfo) msg.obj;
            if (resp == null) {
                closeAllDialog();
                showToast(R.string.error_request);
                return;
            }
            // Replies with any other tag are ignored and leave the progress dialog open.
            if (resp.what == msg_feedback) {
                handleFeedback(resp);
            }
        }
    }

    @Override
    protected View getLayoutView() {
        binding = ViewFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        getTopBarHelper().setTitle(R.string.feedback);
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
        binding.btSubmit.setOnClickListener(view -> {
            String content = binding.etFeedback.getText().toString();
            // Each empty field shows its own hint toast and stops the submit before any request
            // goes out.
            if (TextUtils.isEmpty(content)) {
                showToast(R.string.hint_feedback);
                return;
            }
            if (TextUtils.isEmpty(binding.etContact.getText().toString())) {
                showToast(R.string.hint_contact_information);
                return;
            }
            // The progress dialog is closed either by `handleFeedback` or by the null-reply
            // branch.
            showProgressDialog();
            getRequest().authUrl(msg_feedback, content);
        });
    }

    /**
     * Only an OK reply counts as success; otherwise the reply's error is shown and the form stays.
     */
    private void handleFeedback(ResponseInfo resp) {
        closeAllDialog();
        if (!resp.isOk()) {
            showToast(resp.getErrorMsg());
            return;
        }
        showToast(R.string.submit_success);
        finish();
    }


}
