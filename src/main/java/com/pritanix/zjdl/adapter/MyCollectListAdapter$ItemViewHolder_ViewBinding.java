/*
 * Connects one collect-list row's view holder to the views in its inflated layout and attaches
 * click listeners to four of them: collect, add-to-cart, phone and the expand button. The
 * constructor looks up each id in the source view, stores typed views into the holder's fields,
 * and keeps the four clickable views in private fields. It keeps them so that unbind can later
 * detach their listeners and drop every reference. The binding must be built before the holder's
 * fields are read, and unbind may run only once.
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

public class MyCollectListAdapter$ItemViewHolder_ViewBinding<T extends MyCollectListAdapter.ItemViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * The four views below are kept only so unbind can clear their click listeners; btn_expand has
   * no matching field on the holder.
   */
  private View collectView;

  private View addCarView;

  private View phoneView;

  private View expandView;

  @UiThread
  public MyCollectListAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup comes first so the same view can be both
    // cast into a field and given a listener.
    View view;
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'actionCollect'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new MyCollectCollectClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_addcar, "field 'iv_addcar' and method 'actionAddCar'");
    target.iv_addcar = Utils.castView(view, R.id.iv_addcar, "field 'iv_addcar'", ImageView.class);
    addCarView = view;
    view.setOnClickListener(new MyCollectAddCarClickListener(this,target));
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_ship_id, "field 'tv_shipId'", TextView.class);
    target.rl_expand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rl_expand'", RelativeLayout.class);
    target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'actionCallPhone'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new MyCollectCallPhoneClickListener(this,target));
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    // Only a listener is attached here, since the holder declares no field for the expand button.
    view = Utils.findRequiredView(source, R.id.btn_expand, "method 'actionExpand'");
    expandView = view;
    view.setOnClickListener(new MyCollectExpandClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_product_name = null;
    target.iv_coupon = null;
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

    // Listeners are removed before the view references are dropped, so a recycled row view no
    // longer reaches this holder through its click handlers.
    collectView.setOnClickListener(null);
    collectView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    expandView.setOnClickListener(null);
    expandView = null;

    // Cleared last, which makes any further unbind call throw IllegalStateException.
    this.target = null;
  }
}
