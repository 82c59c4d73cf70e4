/*
 * Connects the year TextView of a MyShipRecordListAdapter.HeaderViewHolder to the header row and
 * later clears it. The constructor looks the view up by ID and fails if it is missing or not a
 * TextView. unbind nulls the field and the target, so it runs only once.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MyShipRecordListAdapter$HeaderViewHolder_ViewBinding<T extends MyShipRecordListAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyShipRecordListAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_year = null;

        this.target = null;
    }
}
