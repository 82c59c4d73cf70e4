/*
 * Feedback screen that inflates page_feedback and holds the feedback text box. Its submit click
 * arrives through FeedbackActivity_ViewBinding and FeedbackSubmitListener.
 */
package com.pritanix.zjdl.ui.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

/**
 * 留言反馈
 */
public class FeedbackActivity extends BaseAppCompatActivity {

    @BindView(R.id.edit_feedback)
    EditText mEdit_feedback;

    @Override
    public int getLayoutId() {
        return R.layout.page_feedback;
    }

    @Override
    protected void onDestroy() {
        // Clears the view reference before the superclass teardown, so the destroyed activity
        // stops holding the text box.
        mEdit_feedback = null;
        super.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    public void actionSubmit(View view) {

    }

}
