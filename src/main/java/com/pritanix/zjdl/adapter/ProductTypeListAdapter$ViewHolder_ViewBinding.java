/*
 * Looks up the type label and the selection marker in a type-list row and stores them on the
 * holder, throwing if either id is missing from the layout. unbind clears both fields and the
 * target, so a second unbind finds target null and throws.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class ProductTypeListAdapter$ViewHolder_ViewBinding<T extends ProductTypeListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ProductTypeListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); {
            target.tv_type = null;
            target.iv_select = null;

            this.target = null;
        }
    }
}
