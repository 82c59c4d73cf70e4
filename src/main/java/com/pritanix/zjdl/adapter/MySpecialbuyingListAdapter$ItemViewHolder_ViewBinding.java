/*
 * Connects the seven TextViews of a MySpecialbuyingListAdapter.ItemViewHolder to one request row
 * and later clears them. The constructor looks each view up by ID in the source view and stores it
 * in the matching holder field. unbind nulls the same seven fields and the target, so it can be
 * called only once.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MySpecialbuyingListAdapter$ItemViewHolder_ViewBinding<T extends MySpecialbuyingListAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MySpecialbuyingListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or is not a TextView, and names the
        // field in its message.
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_accept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tv_accept'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_company = null;
        target.tv_state = null;
        target.tv_date = null;
        target.tv_accept = null;
        target.tv_tel = null;
        target.tv_index = null;
        target.tv_feedback = null;

        this.target = null;
    }
}
