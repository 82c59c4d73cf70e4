/*
 * Connects a MyTeambuyingListAdapter.ViewHolder to the views of one inflated row, and later
 * disconnects it. The constructor looks up each required view by id and stores it in the holder's
 * fields. For the action button, the phone icon and the expand area it also keeps the view and
 * attaches a listener object that receives both this binding and the holder. unbind reverses all
 * of this: it nulls the holder's fields, detaches the three listeners and drops the target, so it
 * can succeed only once per binding.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MyTeambuyingListAdapter$ViewHolder_ViewBinding<T extends MyTeambuyingListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held here only so that unbind can clear their listeners; the
   * expand area has no holder field at all.
   */
  private View actionView;

  private View phoneView;

  private View expandView;

  @UiThread
  public MyTeambuyingListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the row layout, and also fails if the view is not of the given class. A layout mismatch
    // therefore surfaces at bind time rather than as a later null.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_signup_num = Utils.findRequiredViewAsType(source, R.id.tv_signup_num, "field 'tv_signup_num'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tv_bought_num = Utils.findRequiredViewAsType(source, R.id.tv_bought_num, "field 'tv_bought_num'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_shipId, "field 'tv_shipId'", TextView.class);
    // A clickable view is found first and cast separately because the same reference serves both
    // the holder field and the listener. The description mentions the method, so an error for a
    // missing id names both.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'action'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    actionView = view;
    view.setOnClickListener(new TeambuyingViewClickListener(this, target));
    target.rl_expand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rl_expand'", RelativeLayout.class);
    target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'actionCallPhone'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new CallPhoneClickListener(this, target));
    target.tv_my_bought = Utils.findRequiredViewAsType(source, R.id.tv_my_bought, "field 'tv_my_bought'", TextView.class);
    // Only a listener is attached here; no holder field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_action_expand, "method 'actionExpand'");
    expandView = view;
    view.setOnClickListener(new ExpandClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_product_name = null;
    target.tv_condition = null;
    target.tv_signup_num = null;
    target.progress = null;
    target.tv_bought_num = null;
    target.tv_price_old = null;
    target.tv_price = null;
    target.tv_hot = null;
    target.tv_shipId = null;
    target.tv_action = null;
    target.rl_expand = null;
    target.tv_dock = null;
    target.tv_index = null;
    target.iv_phone = null;
    target.tv_my_bought = null;

    // Detaching the listeners stops the views from keeping them, and through them this binding and
    // the holder, reachable.
    actionView.setOnClickListener(null);
    actionView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    expandView.setOnClickListener(null);
    expandView = null;

    // Cleared last, after every use of the local copy; a null target is what marks the binding as
    // spent.
    this.target = null;
  }
}
