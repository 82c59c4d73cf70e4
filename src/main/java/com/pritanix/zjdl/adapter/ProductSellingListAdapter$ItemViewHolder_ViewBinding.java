/*
 * Connects one product row's views to the fields of its holder, sends taps on four of them to the
 * holder's action methods, and undoes all of it on unbind. The constructor looks up each view by
 * id inside source and stores it in target. For the tappable views it also keeps the view here, so
 * unbind can detach the listener later. The binding is single use: unbind clears target first, so
 * any later call to unbind throws.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class ProductSellingListAdapter$ItemViewHolder_ViewBinding<T extends ProductSellingListAdapter.ItemViewHolder> implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the expand listener, since the holder has no field for that
   * view.
   */
  private View viewExpand;

  private View viewPhone;

  private View viewCollect;

  private View viewAddCar;

  @UiThread
  public ProductSellingListAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
    target.iv_tip_new = Utils.findRequiredViewAsType(source, R.id.iv_tip_new, "field 'iv_tip_new'", ImageView.class);
    // A view that is both a field and a click source is found once, cast for the field, kept for
    // unbind and given a listener; the description string names both uses for the lookup's error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'actionCollect'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    viewCollect = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap reaches
    // actionCollect once rather than toggling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionCollect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addcar, "field 'iv_addcar' and method 'actionAddCar'");
    target.iv_addcar = Utils.castView(view, R.id.iv_addcar, "field 'iv_addcar'", ImageView.class);
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionAddCar(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_shipId, "field 'tv_shipId'", TextView.class);
    target.rl_expand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rl_expand'", RelativeLayout.class);
    target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'actionCallPhone'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionCallPhone(v);
      }
    });
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    // The expand icon is only a click source: no field receives it, so only the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_expand, "method 'actionExpand'");
    viewExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionExpand(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target before the field work means this guard trips on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.iv_coupon = null;
    target.iv_tip_new = null;
    target.iv_collect = null;
    target.iv_addcar = null;
    target.tv_price = null;
    target.tv_hot = null;
    target.tv_shipId = null;
    target.rl_expand = null;
    target.tv_dock = null;
    target.tv_stock = null;
    target.tv_index = null;
    target.iv_phone = null;
    target.tv_down = null;

    // Detaching the listeners drops the anonymous classes' references to the holder, so the views
    // no longer reach it.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewExpand.setOnClickListener(null);
    viewExpand = null;
  }
}
