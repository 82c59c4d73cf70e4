/*
 * Connects an ItemViewHolder to one product row. The constructor fills eleven view fields with
 * findRequiredViewAsType. It wires the collect, add-to-cart, phone and expand views to the
 * holder's action methods: three of those views are also stored as fields, while tv_expand only
 * gets a click handler. Each clickable view is also kept in a private view field, so unbind can
 * detach its listener after nulling the holder's fields.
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

public class HomeListAdapter$ItemViewHolder_ViewBinding<T extends HomeListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  private View view2131296405;

  private View view2131296404;

  private View view2131296422;

  private View view2131296444;

  @UiThread
  public HomeListAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw with the quoted field
    // description, so the layout must contain every one of these ids.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
    target.iv_tip_new = Utils.findRequiredViewAsType(source, R.id.iv_tip_new, "field 'iv_tip_new'", ImageView.class);
    // findRequiredView followed by castView is used where one view is both stored in a field and
    // given a click handler. The description string names both uses, so an error message points at
    // either of them.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'actionCollect'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addcar, "field 'iv_addcar' and method 'actionAddCar'");
    target.iv_addcar = Utils.castView(view, R.id.iv_addcar, "field 'iv_addcar'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionAddCar(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_ship_id, "field 'tv_shipId'", TextView.class);
    target.rl_expand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rl_expand'", RelativeLayout.class);
    target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'actionCallPhone'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionCallPhone(p0);
      }
    });
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    // tv_expand only gets a click handler and never lands in a holder field, so only
    // view2131296444 keeps a reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_expand, "method 'actionExpand'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionExpand(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here and leaves everything else untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Listeners are cleared before the view references are dropped. Without this, the views would
    // still hold the anonymous listeners, and through them the target holder.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;

    this.target = null;
  }
}
