/*
 * Connects OrderDetailActivity's annotated fields and click handlers to the inflated views. The
 * constructor looks up each view by id, stores it on the target, and attaches a debouncing
 * listener to the download, complain and cancel views. unbind reverses all of this, clearing the
 * fields and listeners, and may run only once.
 */
package com.pritanix.zjdl.ui.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and a second unbind uses that to
   * detect the repeat call.
   */
  protected T target;

  /**
   * These clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View downloadView;
  private View complainView;
  private View cancelView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, when the id is missing from
    // the layout or the view has a different type.
    target.mTv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'mTv_orderId'", TextView.class);
    target.mTv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'mTv_coast'", TextView.class);
    target.mTv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'mTv_productName'", TextView.class);
    target.mTv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTv_number'", TextView.class);
    target.mTv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'mTv_dock'", TextView.class);
    target.mTv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_shipId, "field 'mTv_shipId'", TextView.class);
    target.mIv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIv_state'", ImageView.class);
    target.mTv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTv_note'", TextView.class);
    target.mTv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTv_date'", TextView.class);
    target.mTv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTv_destination'", TextView.class);
    target.mTv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTv_coupon'", TextView.class);
    target.mTv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTv_wallet'", TextView.class);
    target.mTv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'mTv_payType'", TextView.class);
    // Each clickable view is looked up once, then cast for the field and given its listener, so
    // the field and the listener share the same instance.
    View view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTv_download' and method 'actionDownload'");
    target.mTv_download = Utils.castView(view, R.id.tv_download, "field 'mTv_download'", TextView.class);
    this.downloadView = view;
    // The listener keeps this binding and the target, and forwards clicks to actionDownload.
    view.setOnClickListener(new OrderDetailDownloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'mTv_complain' and method 'actionComplain'");
    target.mTv_complain = Utils.castView(view, R.id.tv_complain, "field 'mTv_complain'", TextView.class);
    this.complainView = view;
    view.setOnClickListener(new OrderDetailComplainClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTv_cancel' and method 'actionCancel'");
    target.mTv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'mTv_cancel'", TextView.class);
    this.cancelView = view;
    view.setOnClickListener(new OrderDetailCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_orderId = null;
    target.mTv_coast = null;
    target.mTv_productName = null;
    target.mTv_number = null;
    target.mTv_dock = null;
    target.mTv_shipId = null;
    target.mIv_state = null;
    target.mTv_note = null;
    target.mTv_date = null;
    target.mTv_destination = null;
    target.mTv_coupon = null;
    target.mTv_wallet = null;
    target.mTv_payType = null;
    target.mTv_download = null;
    target.mTv_complain = null;
    target.mTv_cancel = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    downloadView.setOnClickListener(null);
    downloadView = null;
    complainView.setOnClickListener(null);
    complainView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
