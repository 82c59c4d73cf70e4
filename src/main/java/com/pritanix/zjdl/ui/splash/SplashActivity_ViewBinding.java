/*
 * Binds the splash logo, background and text views from the layout into the activity's fields, and
 * clears them on unbind.
 */
package com.pritanix.zjdl.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIv_logo = Utils.findRequiredViewAsType(source, R.id.mIv_logo, "field 'mIv_logo'", ImageView.class);
    // The background is bound as a plain View, because the activity only changes its layout
    // params.
    target.mV_bg = Utils.findRequiredView(source, R.id.mV_bg, "field 'mV_bg'");
    target.mIv_text = Utils.findRequiredViewAsType(source, R.id.mIv_text, "field 'mIv_text'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIv_logo = null;
    target.mV_bg = null;
    target.mIv_text = null;

    this.target = null;
  }
}
