/*
 * Looks up the activity's five views by id and throws at once if any required view is missing. It
 * also routes clicks on the search icon to actionSearch through SearchButtonClickListener. unbind
 * reverses this by clearing the fields and the click listener; a second call throws because target
 * is already null.
 */
package com.pritanix.zjdl.ui.insideSearchCustomer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InsideSearchCustomerActivity_ViewBinding<T extends InsideSearchCustomerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View searchIconView;

  @UiThread
  public InsideSearchCustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEdit_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIv_search' and method 'actionSearch'");
    target.mIv_search = Utils.castView(view, R.id.iv_search, "field 'mIv_search'", ImageView.class);
    searchIconView = view;
    // The binding and the target are both passed so that the listener can forward clicks to the
    // target.
    view.setOnClickListener(new SearchButtonClickListener(this, target));
    target.mTv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTv_tips'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRefreshView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdit_search = null;
    target.mIv_search = null;
    target.mTv_tips = null;
    target.mFlowlayout = null;
    target.mRefreshView = null;

    searchIconView.setOnClickListener(null);
    searchIconView = null;

    this.target = null;
  }
}
