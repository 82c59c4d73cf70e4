/*
 * Connects an inside-order detail row holder to its views. The constructor looks up eleven views
 * by id and stores each one on the target, and unbind clears them again. No click listeners are
 * attached here, because the holder sets its own listener on the row root.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class InsideCompanyDetailListAdapter$ItemViewHolder_ViewBinding<T extends InsideCompanyDetailListAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InsideCompanyDetailListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view has another type, so the row layout must contain all eleven ids.
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        // The field tv_productName reads the tv_product_name id, so renaming either side means
        // editing this lookup.
        target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_productName'", TextView.class);
        target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
        target.tv_shipBig = Utils.findRequiredViewAsType(source, R.id.tv_shipBig, "field 'tv_shipBig'", TextView.class);
        target.tv_shipSmall = Utils.findRequiredViewAsType(source, R.id.tv_shipSmall, "field 'tv_shipSmall'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_shipNum = Utils.findRequiredViewAsType(source, R.id.tv_shipNum, "field 'tv_shipNum'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.ll_contentExpend = Utils.findRequiredViewAsType(source, R.id.ll_contentExpend, "field 'll_contentExpend'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the second call throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tv_id = null;
        target.tv_state = null;
        target.tv_date = null;
        target.tv_productName = null;
        target.tv_dock = null;
        target.tv_shipBig = null;
        target.tv_shipSmall = null;
        target.tv_num = null;
        target.tv_shipNum = null;
        target.tv_note = null;
        target.ll_contentExpend = null;
        // From here on the holder's view fields stay null until a new binding is made, so bindData
        // must not run on it.
        this.target = null;
    }
}
