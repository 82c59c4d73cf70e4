/*
 * Binds one order row's views into the holder's fields and sends clicks on the coupon, pickup-type
 * and note views to the holder's handlers; unbind undoes all of it. The constructor looks up each
 * view by id in the source view and stops with an exception if a required view is missing or has
 * the wrong type. It keeps the three clickable views in private fields so their listeners can be
 * removed later. Call unbind at most once, after construction.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class OrderSureListAdapter$ViewHolder_ViewBinding<T extends OrderSureListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here means the binding is
   * already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the coupon click listener; the other two view fields serve the
   * same purpose.
   */
  private View couponView;

  private View getTypeView;

  private View noteView;

  @UiThread
  public OrderSureListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error message.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    View view;
    // The view is looked up once and then cast, because the same instance both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'actionCoupon'");
    target.tv_coupon = Utils.castView(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    couponView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so actionCoupon runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionCoupon(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_bought_num = Utils.findRequiredViewAsType(source, R.id.tv_bought_num, "field 'tv_bought_num'", TextView.class);
    target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_type, "field 'tv_get_type' and method 'actionGetType'");
    target.tv_get_type = Utils.castView(view, R.id.tv_get_type, "field 'tv_get_type'", TextView.class);
    getTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionGetType(p0);
      }
    });
    target.edit_shipId = Utils.findRequiredViewAsType(source, R.id.edit_shipId, "field 'edit_shipId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tv_note' and method 'actionNote'");
    target.tv_note = Utils.castView(view, R.id.tv_note, "field 'tv_note'", TextView.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionNote(p0);
      }
    });
    target.edit_note = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'edit_note'", EditText.class);
    // Looked up as a plain View because the divider is only shown or hidden, never cast.
    target.v_note_divider = Utils.findRequiredView(source, R.id.v_note_divider, "field 'v_note_divider'");
    target.tv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'tv_coast'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    target.edit_destination = Utils.findRequiredViewAsType(source, R.id.edit_destination, "field 'edit_destination'", EditText.class);
    target.edit_wallet = Utils.findRequiredViewAsType(source, R.id.edit_wallet, "field 'edit_wallet'", EditText.class);
    target.tv_max_wallet = Utils.findRequiredViewAsType(source, R.id.tv_max_wallet, "field 'tv_max_wallet'", TextView.class);
    target.sp_payType = Utils.findRequiredViewAsType(source, R.id.sp_payType, "field 'sp_payType'", AppCompatSpinner.class);
    target.cb_tie = Utils.findRequiredViewAsType(source, R.id.cb_tie, "field 'cb_tie'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder drop its references to the row's views.
    target.tv_product_name = null;
    target.tv_coupon = null;
    target.tv_price = null;
    target.tv_bought_num = null;
    target.tv_dock = null;
    target.tv_get_type = null;
    target.edit_shipId = null;
    target.tv_note = null;
    target.edit_note = null;
    target.v_note_divider = null;
    target.tv_coast = null;
    target.tv_price_old = null;
    target.edit_destination = null;
    target.edit_wallet = null;
    target.tv_max_wallet = null;
    target.sp_payType = null;
    target.cb_tie = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which holds
    // the target.
    couponView.setOnClickListener(null);
    couponView = null;
    getTypeView.setOnClickListener(null);
    getTypeView = null;
    noteView.setOnClickListener(null);
    noteView = null;

    // Marks the binding as released so the guard above fires on any later call.
    this.target = null;
  }
}
