/*
 * Binds the activity's views by id and attaches debounced click listeners that call the activity's
 * tab and exit handlers. Each clickable view is also kept here, so unbind can detach its listener
 * and clear the activity's fields. A missing or wrongly typed view fails at construction through
 * the Utils lookups. unbind may run only once.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class InsideSalesManActivity_ViewBinding<T extends InsideSalesManActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View exitView;

  private View managerView;

  private View dealView;

  private View closedView;

  @UiThread
  public InsideSalesManActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    // The exit icon is both a field and a click target, so it is looked up once and then cast,
    // rather than found twice.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'mIv_exit' and method 'actionExit'");
    target.mIv_exit = Utils.castView(view, R.id.iv_exit, "field 'mIv_exit'", ImageView.class);
    exitView = view;
    // Each listener holds this binding and the target, and calls one handler on the activity.
    view.setOnClickListener(new ExitClickListener(this, target));
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'mTv_manager' and method 'actionManager'");
    target.mTv_manager = Utils.castView(view, R.id.tv_manager, "field 'mTv_manager'", TextView.class);
    managerView = view;
    view.setOnClickListener(new ManagerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_deal, "field 'mTv_deal' and method 'actionDealContract'");
    target.mTv_deal = Utils.castView(view, R.id.tv_deal, "field 'mTv_deal'", TextView.class);
    dealView = view;
    view.setOnClickListener(new DealClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_closed, "field 'mTv_closed' and method 'actionClosedContract'");
    target.mTv_closed = Utils.castView(view, R.id.tv_closed, "field 'mTv_closed'", TextView.class);
    closedView = view;
    view.setOnClickListener(new ClosedClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_name = null;
    target.mIv_exit = null;
    target.mViewPager = null;
    target.mTv_manager = null;
    target.mTv_deal = null;
    target.mTv_closed = null;

    // Listeners are removed so the views no longer reference the activity through them.
    exitView.setOnClickListener(null);
    exitView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    dealView.setOnClickListener(null);
    dealView = null;
    closedView.setOnClickListener(null);
    closedView = null;
    this.target = null;
  }
}
