/*
 * Connects a company row holder to its two text views by id. unbind clears both fields and the
 * target, so a second call throws.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class InsideCompanyListAdapter$ItemViewHolder_ViewBinding<T extends InsideCompanyListAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InsideCompanyListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws when the row layout lacks the id or holds a view of another type
        // there.
        target.mTv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTv_num'", TextView.class);
        target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTv_company'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTv_num = null;
        target.mTv_company = null;
        this.target = null;
    }
}
