/*
 * Connects MySpecialBuyingActivity's list view and edit icon to a layout and wires the icon's
 * click to actionEdit. The icon view is kept in editView so unbind can remove its listener. unbind
 * clears the fields and the listener and may be called only once.
 */
package com.pritanix.zjdl.ui.mySpecialBuying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class MySpecialBuyingActivity_ViewBinding<T extends MySpecialBuyingActivity> implements Unbinder {
  protected T target;

  private View editView;

  @UiThread
  public MySpecialBuyingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshListView.class);
    View view;
    // The icon is looked up once as a plain View and then cast, so the same view gets both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIv_edit' and method 'actionEdit'");
    target.mIv_edit = Utils.castView(view, R.id.iv_edit, "field 'mIv_edit'", ImageView.class);
    editView = view;
    // The click goes through ActionEditClickListener to target.actionEdit.
    view.setOnClickListener(new ActionEditClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mIv_edit = null;

    // Removing the listener drops the view's reference to the listener, which holds the activity.
    editView.setOnClickListener(null);
    editView = null;

    this.target = null;
  }
}
