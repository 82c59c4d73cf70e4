/*
 * Connects the month, task and shipped-amount TextViews of a
 * MyShipRecordListAdapter.ItemViewHolder to one record row and later clears them. The constructor
 * finds each view by ID, throwing if one is missing or of another type. unbind nulls the three
 * fields and the target.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MyShipRecordListAdapter$ItemViewHolder_ViewBinding<T extends MyShipRecordListAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyShipRecordListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
        target.tv_ship_num = Utils.findRequiredViewAsType(source, R.id.tv_ship_num, "field 'tv_ship_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_month = null;
        target.tv_task_num = null;
        target.tv_ship_num = null;

        this.target = null;
    }
}
