/*
 * Connects MemberInfoActivity's fields to the views under a given root and routes taps on the
 * alter view to actionAlter through AlterClickListener. The constructor fills every field and
 * installs the listener. unbind reverses that and may run only once, because target is null after
 * the first call.
 */
package com.pritanix.zjdl.ui.memberInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MemberInfoActivity_ViewBinding<T extends MemberInfoActivity> implements Unbinder {

    protected T target;

    private View alterView;

    @UiThread
    public MemberInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the description string if the id is missing
        // from source or the view has the wrong type.
        target.mTv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTv_username'", TextView.class);
        target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTv_company'", TextView.class);
        target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
        target.mTv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTv_job'", TextView.class);
        target.mTv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTv_tel'", TextView.class);
        target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_shortname, "field 'mTvShortName'", TextView.class);
        // The alter view is kept in a field because unbind must later remove its listener.
        alterView = Utils.findRequiredView(source, R.id.tv_alter, "field 'mTv_alter' and method 'actionAlter'");
        target.mTv_alter = Utils.castView(alterView, R.id.tv_alter, "field 'mTv_alter'", TextView.class);
        alterView.setOnClickListener(new AlterClickListener(this,target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTv_username = null;
        target.mTv_company = null;
        target.mTv_name = null;
        target.mTv_job = null;
        target.mTv_tel = null;
        target.mTvShortName = null;
        target.mTv_alter = null;

        // Removing the listener first stops the view from keeping the listener, and through it the
        // activity, referenced.
        alterView.setOnClickListener(null);
        alterView = null;

        this.target = null;
    }
}
