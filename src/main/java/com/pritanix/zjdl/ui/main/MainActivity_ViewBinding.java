/*
 * Wires MainActivity's five annotated view fields to views in the given layout and clears them
 * again on unbind. Each lookup uses ButterKnife's required-view helper, which throws if the id is
 * missing or the view has another type; the quoted field name goes into that error message.
 */
package com.pritanix.zjdl.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTv_shopcar_num = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'mTv_shopcar_num'", TextView.class);
    target.mLl_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'mLl_home'", LinearLayout.class);
    target.mLl_shopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'mLl_shopcar'", RelativeLayout.class);
    target.mRl_product = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'mRl_product'", RelativeLayout.class);
    target.mIv_product_pointer = Utils.findRequiredViewAsType(source, R.id.iv_product_pointer, "field 'mIv_product_pointer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_shopcar_num = null;
    target.mLl_home = null;
    target.mLl_shopcar = null;
    target.mRl_product = null;
    target.mIv_product_pointer = null;

    // Dropping target is what makes a repeat unbind detectable.
    this.target = null;
  }
}
