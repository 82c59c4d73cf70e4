/*
 * Binds ProductSellingFragment to its layout. The constructor finds the two type tabs, the list
 * view and the type bar, and stores them in the fragment's fields. It gives both tabs debouncing
 * listeners that end in the same actionSelectType. unbind nulls those fields, removes the tab
 * listeners through the privately kept views, and throws if called again.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class ProductSellingFragment_ViewBinding<T extends ProductSellingFragment> implements Unbinder {
  protected T target;

  private View viewTypeDock;

  private View viewTypeProduct;

  @UiThread
  public ProductSellingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups fail during construction, with the
    // given field description in the error.
    view = Utils.findRequiredView(source, R.id.fragment_productselling_types_0, "field 'mTv_typeDock' and method 'actionSelectType'");
    target.mTv_typeDock = Utils.castView(view, R.id.fragment_productselling_types_0, "field 'mTv_typeDock'", TextView.class);
    viewTypeDock = view;
    view.setOnClickListener(new DockTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fragment_productselling_types_1, "field 'mTv_typeProduct' and method 'actionSelectType'");
    target.mTv_typeProduct = Utils.castView(view, R.id.fragment_productselling_types_1, "field 'mTv_typeProduct'", TextView.class);
    viewTypeProduct = view;
    view.setOnClickListener(new ProductTypeClickListener(this, target));
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_productselling_mylistview, "field 'mListView'", RefreshListView.class);
    // The type bar has no click handler; it is bound as the anchor below which the fragment drops
    // the type popup.
    target.mLl_type = Utils.findRequiredViewAsType(source, R.id.fragment_productselling_ll_type, "field 'mLl_type'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_typeDock = null;
    target.mTv_typeProduct = null;
    target.mListView = null;
    target.mLl_type = null;

    viewTypeDock.setOnClickListener(null);
    viewTypeDock = null;
    viewTypeProduct.setOnClickListener(null);
    viewTypeProduct = null;

    this.target = null;
  }
}
