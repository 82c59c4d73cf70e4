/*
 * Shows a single inside contract and, when the "type" extra is 0, lets the user place an order
 * against it. Any other type shows the same fields read-only, with the submit button disabled and
 * labelled from the "title" extra. The presenter loads the detail into showDetail, supplies dock
 * types for the dock dialog, and on submit reads the form back through the getters here. The
 * quantity control and the price field feed TextWatchers that keep unitPrice and the displayed
 * cost in step. After a successful submit, a local refresh broadcast is sent and a FinishRunnable
 * is posted.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.InsideContractDetailInfoBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.custom.NumberControlView;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.utils.DecimalInputFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsideContractDetailActivity extends BaseAppCompatActivity implements
    InsideContractDetailView {

  @BindView(R.id.tv_inside_contract_detail_dateLimit) TextView mTv_dateLimit;
  @BindView(R.id.tv_inside_contract_detail_name) TextView mTv_productName;
  @BindView(R.id.tv_inside_contract_detail_price) TextView mTv_price;
  @BindView(R.id.tv_inside_contract_detail_num) TextView mTv_contractNum;
  @BindView(R.id.tv_inside_contract_detail_company) TextView mTv_company;
  @BindView(R.id.tv_inside_contract_detail_user) TextView mTv_name;
  @BindView(R.id.tv_inside_contract_detail_tel) TextView mTv_tel;
  @BindView(R.id.tv_inside_contract_detail_submit) TextView mTv_submit;
  @BindView(R.id.tv_inside_contract_detail_coast) TextView mTv_coast;
  @BindView(R.id.tv_inside_contract_detail_boughtNum) TextView mTv_boughtNum;
  @BindView(R.id.tv_inside_contract_detail_numHint) TextView mTv_contractNumHint;
  @BindView(R.id.edit_inside_contract_detail_shipBig) EditText mEdit_shipBig;
  @BindView(R.id.tv_inside_contract_detail_dock) TextView mTv_dock;
  @BindView(R.id.ll_inside_contract_detail_dock) LinearLayout mLl_dock;
  @BindView(R.id.tv_inside_contract_detail_dock_hint) TextView mTv_dock_hint;
  @BindView(R.id.edit_inside_contract_detail_note) EditText mEdit_note;
  @BindView(R.id.edit_inside_contract_detail_transport) EditText mEdit_transport;
  @BindView(R.id.edit_inside_contract_detail_price_use) EditText mEt_price;
  @BindView(R.id.tv_inside_contract_detail_transport_type) TextView mTv_transport_type;
  @BindView(R.id.ctrl_inside_contract_detail) NumberControlView mNumControl;
  @BindView(R.id.tv_toolbar_title) TextView mTv_toolbar_title;

  InsideContractDetailPresenter presenter;

  /**
   * Each list is assigned only when the corresponding dialog is first built.
   */
  List<TypeItemBean> docks;
  List<TypeItemBean> transportTypes;
  /**
   * 0 means place-order mode and anything else is read-only detail mode. It is read from the
   * "type" extra, with 0 as the default.
   */
  int contractType;
  private String contractId;
  /**
   * Both dialogs are built lazily on first use and then reused, so any list passed later is
   * ignored.
   */
  private AlertDialog dockDialog;
  private AlertDialog transportDialog;

  private QuantityInputWatcher quantityWatcher = new QuantityInputWatcher();
  private PriceInputWatcher priceWatcher = new PriceInputWatcher();
  /**
   * Price per unit used in the cost; it stays 0 until showDetail or the price field sets it.
   */
  private double unitPrice = 0;
  /**
   * Null until showDetail runs; actionSubmit does nothing while it is null.
   */
  private InsideContractDetailInfoBean detailInfo;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    presenter = new InsideContractDetailPresenter();
    presenter.attachView(this);

    contractType = getIntent().getIntExtra("type", 0);
    contractId = getIntent().getStringExtra("id");
    // The layout for the mode is applied before any detail arrives, and the quantity and cost
    // lines start at "0.0".
    applyTypeLayout(contractType);
    showBoughtNum("0.0");
    showCost("0.0");
    // Quantity edits recompute the bought amount and cost through QuantityInputWatcher.
    mNumControl.setTextWatcher(quantityWatcher);
    mTv_toolbar_title.setText(contractType == 0 ? R.string.title_inside_place_order : R.string.title_inside_order_detail);

    // Posts RefreshRunnable onto the phone field's queue so the first load runs after onCreate
    // finishes.
    mTv_tel.post(new RefreshRunnable(this));
  }

  @Override protected void onDestroy() {
    // Open dialogs are dismissed so they are not left attached to the destroyed window.
    if (dockDialog != null) {
      dockDialog.dismiss();
      dockDialog = null;
    }

    if (transportDialog != null) {
      transportDialog.dismiss();
      transportDialog = null;
    }

    presenter.detachView();
    presenter = null;

    mEdit_note = null;
    mEdit_shipBig = null;
    mEdit_transport = null;
    mTv_dock = null;
    mTv_dateLimit = null;
    mTv_productName = null;
    mTv_price = null;
    // The watcher is detached from the control before the control reference is dropped.
    mNumControl.setTextWatcher(null);
    quantityWatcher = null;
    mNumControl = null;
    mTv_contractNum = null;
    mTv_company = null;
    mTv_name = null;
    mTv_tel = null;
    mTv_submit = null;
    mTv_coast = null;
    mTv_boughtNum = null;
    mTv_contractNumHint = null;
    mTv_dock_hint = null;
    mEdit_transport = null;
    mTv_transport_type = null;
    mEt_price.addTextChangedListener(null);

    super.onDestroy();
  }

  @Override public void showLoading() {
    showLoadingDialog();
  }

  @Override public void showEmpty() {
    // Only dismisses the loading dialog started by showLoading.
    dismissLoadingDialog();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_inside_contract_detail;
  }

  /**
   * This form sends no "title" extra; only type 1 reads that extra, for the submit button text.
   */
  public static void start(Activity activity, int type, String id) {
    Intent intent = new Intent(activity, InsideContractDetailActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("id", id);
    activity.startActivity(intent);
  }

  public static void start(Activity activity, int type, String id, String title) {
    Intent intent = new Intent(activity, InsideContractDetailActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("id", id);
    intent.putExtra("title", title);
    activity.startActivity(intent);
  }

  /**
   * Type 0 shows the quantity control and keeps the inputs editable. Type 1 swaps the control for
   * a plain quantity text, disables the submit button and every input, and strips the dropdown
   * drawables from the transport and dock labels. Other types leave the inflated layout as it is.
   */
  private void applyTypeLayout(int type) {
    switch (type) {
      case 0:
        mNumControl.setVisibility(View.VISIBLE);
        mTv_contractNum.setVisibility(View.INVISIBLE);
        mTv_submit.setEnabled(true);
        mEdit_note.setHint(R.string.inside_contract_note_hint);
        break;
      case 1:
        mNumControl.setVisibility(View.INVISIBLE);
        mTv_contractNum.setVisibility(View.VISIBLE);
        mTv_submit.setEnabled(false);
        mTv_submit.setText(getIntent().getStringExtra("title"));
        // TYPE_NULL together with disabling makes these fields display-only.
        mEdit_shipBig.setInputType(InputType.TYPE_NULL);
        mEdit_shipBig.setEnabled(false);
        mEdit_note.setInputType(InputType.TYPE_NULL);
        mEdit_note.setEnabled(false);
        mEdit_note.setSingleLine(false);
        mEdit_transport.setInputType(InputType.TYPE_NULL);
        mEdit_transport.setEnabled(false);
        mLl_dock.setEnabled(false);
        mTv_transport_type.setEnabled(false);

        mTv_transport_type.setCompoundDrawables(null, null, null, null);
        mTv_dock_hint.setCompoundDrawables(null, null, null, null);
        break;
      default:
        break;
    }
  }

  /**
   * Stores the detail for the submit checks and fills the form. In order mode, a preset price
   * fixes unitPrice and is shown as text. A missing price instead reveals a decimal-filtered price
   * field whose watcher sets unitPrice as the user types. In other modes the price is shown as
   * text and unitPrice is parsed from it, or set to 0 when it is empty.
   */
  @Override public void showDetail(InsideContractDetailInfoBean detail) {
    detailInfo = detail;
    mTv_dateLimit.setText(detail.getStart_time() + "~" + detail.getEnd_time());
    mTv_productName.setText(detail.getWuliao_name());
    mEdit_shipBig.setText(detail.getHangci());

    switch (contractType) {
      case 0:
        if (!TextUtils.isEmpty(detail.getPrice())) { // have default price
          unitPrice = TextUtils.isEmpty(detail.getPrice()) ? 0 :
              Double.valueOf(detail.getPrice());
          mTv_price.setVisibility(View.VISIBLE);
          mEt_price.setVisibility(View.GONE);
          mTv_price.setText(unitPrice + "元");
        } else {
          mTv_price.setVisibility(View.GONE);
          mEt_price.setVisibility(View.VISIBLE);
          InputFilter[] filters = new InputFilter[1];
          filters[0] = new DecimalInputFilter();
          mEt_price.setFilters(filters);
          mEt_price.addTextChangedListener(priceWatcher);
        }
        break;
      default:
        unitPrice = TextUtils.isEmpty(detail.getPrice()) ? 0 : Double.valueOf(detail.getPrice());
        mTv_price.setText(detail.getPrice() + "元");
        break;
    }

    switch (contractType) {
      case 0:
        // Order mode bounds the quantity by the contract's num, falling back to the session's
        // maximum buy number when the contract has none. Other modes show the already bought
        // quantity and the saved hangci, note, transport and dock values.
        if (!TextUtils.isEmpty(detail.getNum())) { // maximum quantity from the contract detail
          updateNumberRange(detail.getNum());
        } else { // default maximum quantity from the user session
          updateNumberRange(UserSession.getInstance().getMaxBuyNumber());
        }
        break;
      default:
        mTv_contractNumHint.setText(String.format(getResources().getString(R.string.inside_contract_num_hint_format), detail.getNum()));
        // The bought quantity is parsed to a double, so "30" displays as "30.0" with the ton
        // suffix, and an empty value shows 0.0.
        mTv_contractNum.setText((TextUtils.isEmpty(detail.getBuy_num()) ? 0 : Double.valueOf(detail.getBuy_num())) + "吨");
        mNumControl.setCurNum(TextUtils.isEmpty(detail.getBuy_num()) ? 0 : Double.valueOf(detail.getBuy_num()));
        mEdit_shipBig.setText(detail.getHangci());
        mEdit_note.setText(detail.getOrder_beizhu());
        mEdit_transport.setText(detail.getChuanhao());
        mTv_dock.setText(detail.getMatou_name());
        break;
    }
    mTv_company.setText(detail.getCompany());
    mTv_name.setText(detail.getContact());
    mTv_tel.setText(detail.getTel());
    mTv_transport_type.setText(detail.getZhuangyun_name());
    // Type ids are kept as view tags so getTransportType and getDock can return them later; those
    // getters return "" when a tag is null.
    mTv_transport_type.setTag(R.id.typeId, detail.getZhuangyun());
    mTv_dock.setText(detail.getMatou_name());
    mTv_dock.setTag(R.id.typeId, detail.getMatou_id());

  }

  /**
   * With a non-empty num, the minimum comes from the session's minimum buy number (29 if unset),
   * and both the maximum and the current value are set to num. For example, "100" with no session
   * minimum gives the range 29..100, starting at 100. An empty num only shows the generic hint and
   * leaves the range unchanged.
   */
  private void updateNumberRange(String num) {
    if (!TextUtils.isEmpty(num)) {
      mTv_contractNumHint.setText(String.format(getResources().getString(R.string.inside_contract_num_hint_format), num));
      if (!TextUtils.isEmpty(UserSession.getInstance().getMinBuyNumber())) {
        mNumControl.setMinNumber(Double.valueOf(UserSession.getInstance().getMinBuyNumber()));
      } else {
        mNumControl.setMinNumber(29);
      }
      mNumControl.setMaxNumber(TextUtils.isEmpty(num) ? 4500 : Double.valueOf(num));
      mNumControl.setCurNum(TextUtils.isEmpty(num) ? 4500 : Double.valueOf(num));
    } else {
      mTv_contractNumHint.setText(getResources().getString(R.string.inside_contract_num_hint));
    }
  }

  /**
   * The list is read only on the first call, when the dialog is built. Each row shows the item's
   * name, and a tap goes to TransportTypeSelectListener, with no item preselected (-1).
   */
  public void showTransportDialog(List<TypeItemBean> list) {
    if (transportDialog == null) {
      transportTypes = list;
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("选择装运条件");
      List<Map<String, String>> data = new ArrayList<>();
      for (int i = 0; i < transportTypes.size(); i++) {
        TypeItemBean spec = transportTypes.get(i);
        Map<String, String> map = new HashMap<>();
        map.put("transport", spec.getName());
        data.add(map);
      }
      SimpleAdapter adapter = new SimpleAdapter(
          this,
          data,
          android.R.layout.simple_list_item_1,
          new String[] {"transport"},
          new int[] {android.R.id.text1});
      builder.setSingleChoiceItems(adapter, -1, new TransportTypeSelectListener(this));

      transportDialog = builder.create();
    }
    transportDialog.show();
  }

  /**
   * Sends the ACTION_SALESMAN_CONTRACT_REFRESH action through LocalBroadcastManager, then posts
   * FinishRunnable 150 ms later on the phone field's queue.
   */
  @Override public void onSubmitSuccess() {
    Intent refreshIntent = new Intent("com.pritanix.zjdl.ACTION_SALESMAN_CONTRACT_REFRESH");
    LocalBroadcastManager.getInstance(this).sendBroadcast(refreshIntent);

    mTv_tel.postDelayed(new FinishRunnable(this), 150);
  }

  /**
   * Builds the dock dialog lazily, the same way as the transport dialog. The list is read only
   * while dockDialog is still null, which lets actionDock pass null when reopening it.
   */
  @Override public void showTypeList(List<TypeItemBean> list) {
    if (dockDialog == null) {
      docks = list;
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("选择码头");
      List<Map<String, String>> data = new ArrayList<>();
      for (int i = 0; i < docks.size(); i++) {
        TypeItemBean spec = docks.get(i);
        Map<String, String> map = new HashMap<>();
        map.put("dock", spec.getName());
        data.add(map);
      }
      SimpleAdapter adapter = new SimpleAdapter(
          this,
          data,
          android.R.layout.simple_list_item_1,
          new String[] {"dock"},
          new int[] {android.R.id.text1});
      builder.setSingleChoiceItems(adapter, -1, new DockSelectListener(this));

      dockDialog = builder.create();
    }
    dockDialog.show();
  }

  class QuantityInputWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      if (TextUtils.isEmpty(s.toString())) {
        showBoughtNum("0.0");
        showCost("0.0");
      } else {
        showBoughtNum(s.toString());
        // Cost is rounded to cents: price 3.333 and quantity "2" give round(666.6) = 667, shown as
        // "6.67".
        double cost = Math.round(unitPrice * Double.valueOf(s.toString()) * 100);
        showCost(String.valueOf(cost / 100));
      }
    }
  }

  class PriceInputWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Empty price text counts as 0 and zeroes both displays. Otherwise the cost uses the
      // control's current quantity: quantity 30 and "12.5" give 37500 / 100 = 375.0.
      unitPrice = TextUtils.isEmpty(s.toString()) ? 0 : Double.valueOf(s.toString());
      if (TextUtils.isEmpty(s.toString())) {
        showBoughtNum("0.0");
        showCost("0.0");
      } else {
        double cost = Math.round(mNumControl.getCurNum() * Double.valueOf(s.toString()) * 100);
        showCost(String.valueOf(cost / 100));
      }
    }
  }

  private void showBoughtNum(String num) {
    mTv_boughtNum.setText(String.format(getResources().getString(R.string.inside_contract_quantity_format), num));
  }

  private void showCost(String cost) {
    mTv_coast.setText(String.format(getResources().getString(R.string.inside_contract_cost_format), cost));
  }

  @Override public int getType() {
    return contractType;
  }

  @Override public String getId() {
    return contractId;
  }

  /**
   * Reads only the editable price field, which stays hidden and empty when the contract has a
   * preset price.
   */
  @Override public String getPrice() {
    return mEt_price.getText().toString().trim();
  }

  @Override public String getDock() {
    return mTv_dock.getTag(R.id.typeId) == null ? "" : String.valueOf(mTv_dock.getTag(R.id.typeId));
  }

  @Override public String getNum() {
    return String.valueOf(mNumControl.getCurNum());
  }

  @Override public String getTransport() {
    return mEdit_transport.getText().toString();
  }

  @Override public String getNote() {
    return mEdit_note.getText().toString();
  }

  @Override public String getTransportType() {
    return mTv_transport_type.getTag(R.id.typeId) == null ? "" : String.valueOf(mTv_transport_type.getTag(R.id.typeId));
  }

  @Override public String getShipBig() {
    return mEdit_shipBig.getText().toString();
  }

  /**
   * The first tap asks the presenter to load dock types. Once dockDialog exists, it is reopened
   * through showTypeList with a null list, which that path never reads.
   */
  @OnClick(R.id.ll_inside_contract_detail_dock) public void actionDock(View view) {
    if (dockDialog == null) {
      presenter.loadDockTypes();
    } else {
      showTypeList((List<TypeItemBean>) null);
    }
  }

  /**
   * Transport options come from the session's default types, which are read only when the dialog
   * is first built.
   */
  @OnClick(R.id.tv_inside_contract_detail_transport_type) public void actionTransportType(View view) {
    showTransportDialog(UserSession.getInstance().getDefaultTypes());
  }

  /**
   * Submission is silently ignored until the detail has loaded, and a zero quantity is rejected.
   * When the contract has no preset price, the typed price must be non-empty and non-zero before
   * the presenter submits.
   */
  @OnClick(R.id.tv_inside_contract_detail_submit) public void actionSubmit(View view) {
    if (detailInfo == null) {
      return;
    }

    if (mNumControl.getCurNum() == 0) {
      showToast("产品购买量不能为0!");
      return;
    }

    if (TextUtils.isEmpty(detailInfo.getPrice())) {
      String strPrice = mEt_price.getText().toString().trim();
      if (TextUtils.isEmpty(strPrice) || Double.valueOf(strPrice) == 0) {
        showToast("请输入单价!");
        return;
      }
    }

    presenter.submit();
  }
}
