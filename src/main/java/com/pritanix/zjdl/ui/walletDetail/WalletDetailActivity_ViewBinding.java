/*
 * Binds the wallet detail views. The constructor looks each one up by id in the given source view
 * and stores it in the matching WalletDetailActivity field, and unbind clears the same fields.
 * Construct it once the activity's layout is in place, and call unbind at most once.
 */
package com.pritanix.zjdl.ui.walletDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class WalletDetailActivity_ViewBinding<T extends WalletDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  @UiThread
  public WalletDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is not in source or the
    // view has another type, so the layout must contain every id listed here.
    target.mTv_walletType = Utils.findRequiredViewAsType(source, R.id.tv_walletType, "field 'mTv_walletType'", TextView.class);
    target.mTv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTv_money'", TextView.class);
    target.mTv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTv_type'", TextView.class);
    target.mTv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_time'", TextView.class);
    target.mTv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'mTv_orderId'", TextView.class);
    target.mLl_contentExpend = Utils.findRequiredViewAsType(source, R.id.ll_contentExpend, "field 'mLl_contentExpend'", LinearLayout.class);
    target.mTv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTv_count'", TextView.class);
    target.mTv_priceReturn = Utils.findRequiredViewAsType(source, R.id.tv_priceReturn, "field 'mTv_priceReturn'", TextView.class);
    target.mTv_countReturn = Utils.findRequiredViewAsType(source, R.id.tv_countReturn, "field 'mTv_countReturn'", TextView.class);
    target.mTv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTv_note'", TextView.class);
    target.mLl_contentIncome = Utils.findRequiredViewAsType(source, R.id.ll_contentIncome, "field 'mLl_contentIncome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here with an exception instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_walletType = null;
    target.mTv_money = null;
    target.mTv_type = null;
    target.mTv_time = null;
    target.mTv_orderId = null;
    target.mLl_contentExpend = null;
    target.mTv_count = null;
    target.mTv_priceReturn = null;
    target.mTv_countReturn = null;
    target.mTv_note = null;
    target.mLl_contentIncome = null;

    // Dropping the target means this binding object no longer holds the activity.
    this.target = null;
  }
}
