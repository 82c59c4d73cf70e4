/*
 * Connects MentionApplyActivity's fields to the views under a given root and routes taps on the
 * apply view to actionApply through ApplyClickListener. mFrame_content must be filled here before
 * the activity's onCreate adds its WebView to it. unbind clears the four fields and the listener,
 * and throws if called again after target was cleared.
 */
package com.pritanix.zjdl.ui.mentionApply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MentionApplyActivity_ViewBinding<T extends MentionApplyActivity> implements Unbinder {

    protected T target;

    private View applyView;

    @UiThread
    public MentionApplyActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws with the quoted description if the id is missing or the view is of
        // another type.
        target.mTv_money = Utils.findRequiredViewAsType(source, R.id.tv_apply_money, "field 'mTv_money'", TextView.class);
        // Kept in a field so unbind can remove the click listener.
        applyView = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTv_apply' and method 'actionApply'");
        target.mTv_apply = Utils.castView(applyView, R.id.tv_apply, "field 'mTv_apply'", TextView.class);
        applyView.setOnClickListener(new ApplyClickListener(this,target));
        target.mFrame_content = Utils.findRequiredViewAsType(source, R.id.frame_webcontainer, "field 'mFrame_content'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTv_money = null;
        target.mTv_apply = null;
        target.mFrame_content = null;
        target.mProgressBar = null;

        applyView.setOnClickListener(null);
        applyView = null;

        this.target = null;
    }
}
