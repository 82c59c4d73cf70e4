/*
 * ButterKnife binding for BaseListActivity: the constructor finds the toolbar title and right
 * action views in source, checks their types and assigns them to the activity's package-visible
 * fields; unbind clears both fields.
 */
package com.pritanix.zjdl.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTv_toolbar_title'", TextView.class);
    target.mIv_rightAction = Utils.findRequiredViewAsType(source, R.id.iv_rightAction, "field 'mIv_rightAction'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_toolbar_title = null;
    target.mIv_rightAction = null;

    this.target = null;
  }
}
