/*
 * Wires InsideContractDetailActivity to its layout. The constructor looks up each view by resource
 * id inside source, assigns it to the activity's fields, and attaches debounced click listeners to
 * the submit, transport-type and dock views. unbind reverses this: it nulls every field, detaches
 * those three listeners and drops target. The constructor must run after the layout holding all
 * these ids is present in source. unbind may be called only once per binding, because a second
 * call throws.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.NumberControlView;

/**
 * T lets the binding serve any subclass of the activity, since every field is set through target.
 */
public class InsideContractDetailActivity_ViewBinding<T extends InsideContractDetailActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * dockView, submitView and transportTypeView keep the clickable views so that unbind can remove
   * their listeners after the activity fields are cleared.
   */
  private View dockView;

  private View submitView;

  private View transportTypeView;

  @UiThread
  public InsideContractDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for the three clickable views. Each is found untyped first, so the same
    // reference can be cast for the field, stored for unbind and given its listener.
    View view;
    target.mTv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTv_toolbar_title'", TextView.class);
    target.mTv_dateLimit = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_dateLimit, "field 'mTv_dateLimit'", TextView.class);
    target.mTv_productName = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_name, "field 'mTv_productName'", TextView.class);
    target.mTv_price = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_price, "field 'mTv_price'", TextView.class);
    target.mNumControl = Utils.findRequiredViewAsType(source, R.id.ctrl_inside_contract_detail, "field 'mNumControl'", NumberControlView.class);
    target.mTv_contractNum = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_num, "field 'mTv_contractNum'", TextView.class);
    target.mTv_company = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_company, "field 'mTv_company'", TextView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_user, "field 'mTv_name'", TextView.class);
    target.mTv_tel = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_tel, "field 'mTv_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inside_contract_detail_submit, "field 'mTv_submit' and method 'actionSubmit'");
    target.mTv_submit = Utils.castView(view, R.id.tv_inside_contract_detail_submit, "field 'mTv_submit'", TextView.class);
    submitView = view;
    // Each listener receives both the binding and target, so target's click methods run without
    // any further lookup.
    view.setOnClickListener(new SubmitClickListener(this, target));
    target.mTv_coast = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_coast, "field 'mTv_coast'", TextView.class);
    target.mTv_boughtNum = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_boughtNum, "field 'mTv_boughtNum'", TextView.class);
    target.mTv_contractNumHint = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_numHint, "field 'mTv_contractNumHint'", TextView.class);
    target.mTv_dock = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_dock, "field 'mTv_dock'", TextView.class);
    target.mEdit_shipBig = Utils.findRequiredViewAsType(source, R.id.edit_inside_contract_detail_shipBig, "field 'mEdit_shipBig'", EditText.class);
    target.mEdit_note = Utils.findRequiredViewAsType(source, R.id.edit_inside_contract_detail_note, "field 'mEdit_note'", EditText.class);
    target.mEdit_transport = Utils.findRequiredViewAsType(source, R.id.edit_inside_contract_detail_transport, "field 'mEdit_transport'", EditText.class);
    target.mTv_dock_hint = Utils.findRequiredViewAsType(source, R.id.tv_inside_contract_detail_dock_hint, "field 'mTv_dock_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inside_contract_detail_transport_type, "field 'mTv_transport_type' and method 'actionTransportType'");
    target.mTv_transport_type = Utils.castView(view, R.id.tv_inside_contract_detail_transport_type, "field 'mTv_transport_type'", TextView.class);
    transportTypeView = view;
    view.setOnClickListener(new TransportTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_inside_contract_detail_dock, "field 'mLl_dock' and method 'actionDock'");
    target.mLl_dock = Utils.castView(view, R.id.ll_inside_contract_detail_dock, "field 'mLl_dock'", LinearLayout.class);
    dockView = view;
    view.setOnClickListener(new DockClickListener(this, target));
    target.mEt_price = Utils.findRequiredViewAsType(source, R.id.edit_inside_contract_detail_price_use, "field 'mEt_price'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_toolbar_title = null;
    target.mTv_dateLimit = null;
    target.mTv_productName = null;
    target.mTv_price = null;
    target.mNumControl = null;
    target.mTv_contractNum = null;
    target.mTv_company = null;
    target.mTv_name = null;
    target.mTv_tel = null;
    target.mTv_submit = null;
    target.mTv_coast = null;
    target.mTv_boughtNum = null;
    target.mTv_contractNumHint = null;
    target.mTv_dock = null;
    target.mEdit_shipBig = null;
    target.mEdit_note = null;
    target.mEdit_transport = null;
    target.mTv_dock_hint = null;
    target.mTv_transport_type = null;
    target.mLl_dock = null;
    target.mEt_price = null;

    // Each listener holds the activity, so a listener left on a view would keep the activity
    // reachable from the view tree.
    submitView.setOnClickListener(null);
    submitView = null;
    transportTypeView.setOnClickListener(null);
    transportTypeView = null;
    dockView.setOnClickListener(null);
    dockView = null;

    // Nulling target last makes the guard above trip on any later unbind call.
    this.target = null;
  }
}
