/*
 * Binds OrderAlterActivity's annotated fields to their views with Butter Knife, and routes clicks
 * on the submit and pickup-type labels to actionSubmit and actionGetType. The constructor looks up
 * each view by id in source, and the required lookups throw when a view is missing or of the wrong
 * type. unbind reverses all of this exactly once: it nulls the fields, removes both click
 * listeners and clears the target, and a second call throws.
 */
package com.pritanix.zjdl.ui.orderAlter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

/**
 * Generic in T so that a subclass of the activity can be bound through the same class.
 */
public class OrderAlterActivity_ViewBinding<T extends OrderAlterActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewSubmit;

  private View viewGetType;

  @UiThread
  public OrderAlterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    // The description string is used only in the exception message when the lookup fails.
    target.mTv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'mTv_orderId'", TextView.class);
    target.mTv_alterTimes = Utils.findRequiredViewAsType(source, R.id.tv_alterTimes, "field 'mTv_alterTimes'", TextView.class);
    target.mEdit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEdit_num'", EditText.class);
    target.mEdit_shipId = Utils.findRequiredViewAsType(source, R.id.edit_shipId, "field 'mEdit_shipId'", EditText.class);
    target.mTv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTv_note'", EditText.class);
    target.mTv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTv_product_name'", TextView.class);
    target.mTv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTv_price'", TextView.class);
    target.mTv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'mTv_dock'", TextView.class);
    target.mTv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTv_destination'", TextView.class);
    target.mTv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTv_coupon'", TextView.class);
    target.mTv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTv_wallet'", TextView.class);
    target.mTv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'mTv_payType'", TextView.class);
    // Looked up as a plain View first, so the same object can take the click listener after the
    // typed cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTv_submit' and method 'actionSubmit'");
    target.mTv_submit = Utils.castView(view, R.id.tv_submit, "field 'mTv_submit'", TextView.class);
    viewSubmit = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling doClick, so
    // a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionSubmit(v);
      }
    });
    target.mTv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'mTv_coast'", TextView.class);
    target.mTv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_type, "field 'mTv_get_type' and method 'actionGetType'");
    target.mTv_get_type = Utils.castView(view, R.id.tv_get_type, "field 'mTv_get_type'", TextView.class);
    // Stored for unbind, which must detach this listener.
    viewGetType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionGetType(v);
      }
    });
    target.mTv_change_up_float = Utils.findRequiredViewAsType(source, R.id.tv_change_up_float, "field 'mTv_change_up_float'", TextView.class);
    target.mEdit_destination = Utils.findRequiredViewAsType(source, R.id.edit_destination, "field 'mEdit_destination'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_orderId = null;
    target.mTv_alterTimes = null;
    target.mEdit_num = null;
    target.mEdit_shipId = null;
    target.mTv_note = null;
    target.mTv_product_name = null;
    target.mTv_price = null;
    target.mTv_dock = null;
    target.mTv_destination = null;
    target.mTv_coupon = null;
    target.mTv_wallet = null;
    target.mTv_payType = null;
    target.mTv_submit = null;
    target.mTv_coast = null;
    target.mTv_total = null;
    target.mTv_get_type = null;
    target.mTv_change_up_float = null;
    target.mEdit_destination = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGetType.setOnClickListener(null);
    viewGetType = null;

    this.target = null;
  }
}
