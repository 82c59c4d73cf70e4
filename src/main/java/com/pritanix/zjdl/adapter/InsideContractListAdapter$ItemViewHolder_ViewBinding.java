/*
 * Connects a contract-list row's views to the fields of InsideContractListAdapter.ItemViewHolder
 * through ButterKnife. The constructor finds each view by id in the row and stores it in the
 * holder, and unbind later sets those fields back to null. The holder calls ButterKnife.bind in
 * its own constructor, so this runs once for each row that is created.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class InsideContractListAdapter$ItemViewHolder_ViewBinding<T extends InsideContractListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InsideContractListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_action = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'iv_action'", ImageView.class);
    target.v_divider_1 = Utils.findRequiredView(source, R.id.v_divider_1, "field 'v_divider_1'");
    target.v_divider_2 = Utils.findRequiredView(source, R.id.v_divider_2, "field 'v_divider_2'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind sets target to null at the end, so a second call fails here instead of clearing an
    // already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_company = null;
    target.tv_id = null;
    target.rl_content = null;
    target.tv_productName = null;
    target.tv_price = null;
    target.iv_action = null;
    target.v_divider_1 = null;
    target.v_divider_2 = null;

    this.target = null;
  }
}
