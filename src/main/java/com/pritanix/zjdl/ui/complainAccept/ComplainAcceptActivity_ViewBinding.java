/*
 * Connects ComplainAcceptActivity to its layout. The constructor finds sixteen text views by id
 * and stores each one in the activity field of the same name. unbind clears those fields and drops
 * the target. The layout must contain all sixteen ids as TextViews, or construction throws. unbind
 * can run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.pritanix.zjdl.ui.complainAccept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class ComplainAcceptActivity_ViewBinding<T extends ComplainAcceptActivity> implements Unbinder {
  protected T target;

  /**
   * source is the root view in which each id is looked up. No click listeners are set here, so
   * nothing beyond the fields needs undoing later.
   */
  @UiThread
  public ComplainAcceptActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted description names the field in the exception thrown when its lookup fails.
    target.mTv_hot1 = Utils.findRequiredViewAsType(source, R.id.tv_hot1, "field 'mTv_hot1'", TextView.class);
    target.mTv_water1 = Utils.findRequiredViewAsType(source, R.id.tv_water1, "field 'mTv_water1'", TextView.class);
    target.mTv_hui1 = Utils.findRequiredViewAsType(source, R.id.tv_hui1, "field 'mTv_hui1'", TextView.class);
    target.mTv_huifa1 = Utils.findRequiredViewAsType(source, R.id.tv_huifa1, "field 'mTv_huifa1'", TextView.class);
    target.mTv_liu1 = Utils.findRequiredViewAsType(source, R.id.tv_liu1, "field 'mTv_liu1'", TextView.class);
    target.mTv_hot2 = Utils.findRequiredViewAsType(source, R.id.tv_hot2, "field 'mTv_hot2'", TextView.class);
    target.mTv_water2 = Utils.findRequiredViewAsType(source, R.id.tv_water2, "field 'mTv_water2'", TextView.class);
    target.mTv_hui2 = Utils.findRequiredViewAsType(source, R.id.tv_hui2, "field 'mTv_hui2'", TextView.class);
    target.mTv_huifa2 = Utils.findRequiredViewAsType(source, R.id.tv_huifa2, "field 'mTv_huifa2'", TextView.class);
    target.mTv_liu2 = Utils.findRequiredViewAsType(source, R.id.tv_liu2, "field 'mTv_liu2'", TextView.class);
    target.mTv_hot3 = Utils.findRequiredViewAsType(source, R.id.tv_hot3, "field 'mTv_hot3'", TextView.class);
    target.mTv_water3 = Utils.findRequiredViewAsType(source, R.id.tv_water3, "field 'mTv_water3'", TextView.class);
    target.mTv_hui3 = Utils.findRequiredViewAsType(source, R.id.tv_hui3, "field 'mTv_hui3'", TextView.class);
    target.mTv_huifa3 = Utils.findRequiredViewAsType(source, R.id.tv_huifa3, "field 'mTv_huifa3'", TextView.class);
    target.mTv_liu3 = Utils.findRequiredViewAsType(source, R.id.tv_liu3, "field 'mTv_liu3'", TextView.class);
    target.mTv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTv_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_hot1 = null;
    target.mTv_water1 = null;
    target.mTv_hui1 = null;
    target.mTv_huifa1 = null;
    target.mTv_liu1 = null;
    target.mTv_hot2 = null;
    target.mTv_water2 = null;
    target.mTv_hui2 = null;
    target.mTv_huifa2 = null;
    target.mTv_liu2 = null;
    target.mTv_hot3 = null;
    target.mTv_water3 = null;
    target.mTv_hui3 = null;
    target.mTv_huifa3 = null;
    target.mTv_liu3 = null;
    target.mTv_result = null;

    // Clearing target marks the binding as spent for the check above.
    this.target = null;
  }
}
