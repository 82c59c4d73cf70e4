/*
 * Binds the fragment's view fields by id. Each required view is looked up in source and cast, and
 * the lookup fails with the given description if the view is missing or has the wrong type. The
 * two type labels also get debouncing click listeners that forward to actionSelectType. unbind
 * clears the fragment's view fields, removes those listeners and drops target, and a second call
 * throws IllegalStateException.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class TeamBuyingFragment_ViewBinding<T extends TeamBuyingFragment> implements Unbinder {
    protected T target;

    /**
     * These keep the two clickable labels so unbind can remove their listeners: applyView holds
     * the dock label and checkHitoryVIew holds the product label.
     */
    private View checkHitoryVIew, applyView;

    @UiThread
    public TeamBuyingFragment_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // The dock label is bound first, and the same local view variable is then reused for the
        // product label.
        view = Utils.findRequiredView(source, R.id.tv_typeDock, "field 'mTv_typeDock' and method 'actionSelectType'");
        target.mTv_typeDock = Utils.castView(view, R.id.tv_typeDock, "field 'mTv_typeDock'", TextView.class);
        applyView = view;
        view.setOnClickListener(new TypeDockClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_typeProduct, "field 'mTv_typeProduct' and method 'actionSelectType'");
        target.mTv_typeProduct = Utils.castView(view, R.id.tv_typeProduct, "field 'mTv_typeProduct'", TextView.class);
        checkHitoryVIew = view;
        view.setOnClickListener(new TypeProductClickListener(this, target));
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'mListView'", RefreshListView.class);
        target.mLl_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLl_type'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clears below work on one reference before
        // target is dropped.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTv_typeDock = null;
        target.mTv_typeProduct = null;
        target.mListView = null;
        target.mLl_type = null;

        applyView.setOnClickListener(null);
        applyView = null;
        checkHitoryVIew.setOnClickListener(null);
        checkHitoryVIew = null;

        this.target = null;
    }
}
