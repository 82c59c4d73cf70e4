/*
 * Wires ComplainActivity to its layout. The constructor looks up each bound view by id and writes
 * it into the activity's fields, and it gives the submit button a SubmitClickListener that calls
 * actionSubmit. unbind reverses this by nulling the fields, removing the button's listener and
 * dropping the target. Binding can be undone only once: a second unbind finds target null and
 * throws IllegalStateException.
 */
package com.pritanix.zjdl.ui.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class ComplainActivity_ViewBinding<T extends ComplainActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so that unbind can take its click listener off again.
   */
  private View view2131296697;

  @UiThread
  public ComplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is absent or the view has another type, so the layout must
    // hold all twelve views. The quoted text names the field in that exception.
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mTv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTv_hot'", TextView.class);
    target.mTv_water = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'mTv_water'", TextView.class);
    target.mTv_hui = Utils.findRequiredViewAsType(source, R.id.tv_hui, "field 'mTv_hui'", TextView.class);
    target.mTv_huifa = Utils.findRequiredViewAsType(source, R.id.tv_huifa, "field 'mTv_huifa'", TextView.class);
    target.mTv_liu = Utils.findRequiredViewAsType(source, R.id.tv_liu, "field 'mTv_liu'", TextView.class);
    target.mEdit_hot = Utils.findRequiredViewAsType(source, R.id.et_hot, "field 'mEdit_hot'", EditText.class);
    target.mEdit_water = Utils.findRequiredViewAsType(source, R.id.et_water, "field 'mEdit_water'", EditText.class);
    target.mEdit_hui = Utils.findRequiredViewAsType(source, R.id.et_hui, "field 'mEdit_hui'", EditText.class);
    target.mEdit_huifa = Utils.findRequiredViewAsType(source, R.id.et_huifa, "field 'mEdit_huifa'", EditText.class);
    target.mEdit_liu = Utils.findRequiredViewAsType(source, R.id.et_liu, "field 'mEdit_liu'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The button itself is not kept in any activity field; the click is routed to the actionSubmit
    // method instead.
    view = Utils.findRequiredView(source, R.id.action_submit, "method 'actionSubmit'");
    view2131296697 = view;
    // The listener receives both this binding and the activity, but a click only uses the
    // activity.
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title = null;
    target.mTv_hot = null;
    target.mTv_water = null;
    target.mTv_hui = null;
    target.mTv_huifa = null;
    target.mTv_liu = null;
    target.mEdit_hot = null;
    target.mEdit_water = null;
    target.mEdit_hui = null;
    target.mEdit_huifa = null;
    target.mEdit_liu = null;
    target.mRecycler = null;

    view2131296697.setOnClickListener(null);
    view2131296697 = null;

    this.target = null;
  }
}
