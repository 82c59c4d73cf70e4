/*
 * Binds the title text view into the activity and clears it again on unbind; construction fails if
 * the layout lacks tv_title.
 */
package com.pritanix.zjdl.ui.insideContractOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class InsideContractOrderActivity_ViewBinding<T extends InsideContractOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InsideContractOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title = null;

    this.target = null;
  }
}
