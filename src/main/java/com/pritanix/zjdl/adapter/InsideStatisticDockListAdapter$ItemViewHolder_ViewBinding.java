/*
 * Binds and releases the views of one dock statistics row holder. The constructor finds five views
 * in the row and stores them in the holder's fields. unbind nulls those fields again so the holder
 * drops its view references. It must be constructed first, and unbind works only once.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class InsideStatisticDockListAdapter$ItemViewHolder_ViewBinding<T extends InsideStatisticDockListAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the row or the view has another type, and the
     * message names the field.
     */
    @UiThread
    public InsideStatisticDockListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
        target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'tv_coast'", TextView.class);
        // The divider is looked up without a type check because its field is a plain View.
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_productName = null;
        target.tv_dock = null;
        target.tv_num = null;
        target.tv_coast = null;
        target.v_divider = null;

        this.target = null;
    }
}
