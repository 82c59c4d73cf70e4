/*
 * Shows the order confirmation list, one row per order kept in the shared OrderManager, with
 * coupon, unit price, pickup mode, subtotal, payment type, wallet amount and a checkbox. A full
 * bind goes through bindItem. Smaller refreshes are posted with notifyItemChanged and a string
 * payload, which the three-argument onBindViewHolder routes to partial rebinds. ViewHolder
 * handlers change the order bean in the store and then rebind it. Data that is not yet loaded
 * (coupons, truck-pickup prices, drafts) is requested through the ItemActionListener and comes
 * back through onCouponsLoaded, onCheTiPricesLoaded and showDraftDialog. setListener must be
 * called before user actions or payload refreshes, and context must be an OrderSureActivity.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.CheTiPriceItemBean;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.bean.DraftItemBean;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.callback.ItemActionListener;
import com.pritanix.zjdl.dialog.DraftSelectDialog;
import com.pritanix.zjdl.ui.orderSure.OrderSureActivity;
import com.pritanix.zjdl.utils.OrderManager;
import com.pritanix.zjdl.utils.ToastUtils;

import java.util.List;

public class OrderSureListAdapter extends RecyclerView.Adapter<OrderSureListAdapter.ViewHolder> {

    /**
     * Cast to Activity and to OrderSureActivity in the handlers, so any other Context type fails
     * at the first tap.
     */
    Context context;
    /**
     * The singleton that holds the orders, pay types, per-product coupon lists and drafts that
     * every row reads and writes.
     */
    OrderManager orderStore;
    ItemActionListener listener;

    /**
     * Created on the first coupon tap and shared by all rows; couponAdapter records which row
     * opened it.
     */
    private ListPopupWindow couponPopup;
    private CouponChoiceAdapter couponAdapter;

    /**
     * Stays null until showDraftDialog creates it. onItemSelected treats null as meaning draft
     * data has not been fetched yet.
     */
    private DraftSelectDialog draftDialog;

    /**
     * Filled with the order's name and getMeizhong(), for example "A" and "B" give "A（B）".
     */
    private String productNameFormat = "%s（%s）";
    /**
     * Amount first, then label, for example amount "50" gives "￥50（label）".
     */
    private String couponNameFormat = "￥%s（%s）";
    String totalFormat = "小计：%s元";
    /**
     * Shown in the ship-id field in truck-pickup mode, for example a price "20" gives "+20元/吨".
     */
    private String cheTiPriceFormat = "+%s元/吨";

    public OrderSureListAdapter(Context ctx) {
        this.context = ctx;
        orderStore = OrderManager.getInstance();
        // Configuration is loaded into the shared store before any row is bound.
        orderStore.loadConfig();
    }

    @Override
    public int getItemCount() {
        return orderStore.getOrderCount();
    }

    /**
     * Full bind of one row from the store's order at this position. Coupon, price and pickup mode
     * are bound before the subtotal, which is computed by OrderManager from the same bean.
     */
    private void bindItem(ViewHolder holder, int position) {
        final OrderEntityItemBean item = orderStore.getOrder(position);
        holder.tv_product_name.setText(String.format(productNameFormat, item.getName(), item.getMeizhong()));
        holder.tv_bought_num.setText(item.getNumber() + "吨");
        holder.tv_dock.setText(item.getMatou());


        //优惠券
        bindCoupon(holder, item);

        //单价
        bindPrice(holder, item);

        //提货方式
        bindTransportType(holder, item);


        //小计
        holder.tv_coast.setText(String.format(totalFormat, OrderManager.calcItemTotal(item)));

        bindPayType(holder.sp_payType, item);
        // setChecked here also calls onCheckedChanged. That handler returns early when the box
        // already matches isTie(), so rebinding does not change the selected count.
        holder.cb_tie.setChecked(item.isTie());

        //使用预存款
        if (item.getDraftItemBean() != null
                || item.isReserve()
                || TextUtils.equals("1", item.getTransportType())) {
            holder.edit_wallet.setEnabled(true);
            holder.edit_wallet.setText(item.getWallet());
        } else {
            holder.edit_wallet.setEnabled(true);
            holder.edit_wallet.setText(item.getWallet());
        }

        // The maximum wallet amount shown is the discount OrderManager computes for this order.
        holder.tv_max_wallet.setText(String.valueOf(OrderManager.calcItemDiscount(item)));
    }

    /**
     * An empty transport type or "0" means ship mode, and any other value means truck mode. In
     * ship mode the ship-id field is editable and shows the ship id. In truck mode it cannot take
     * focus or typed input and shows the per-ton surcharge instead.
     */
    private void bindTransportType(ViewHolder holder, OrderEntityItemBean bean) {
        if (TextUtils.isEmpty(bean.getTransportType()) || "0".equals(bean.getTransportType())) {
            holder.tv_get_type.setText("小船号");

            holder.edit_shipId.setFocusable(true);
            holder.edit_shipId.setFocusableInTouchMode(true);
            holder.edit_shipId.setInputType(InputType.TYPE_CLASS_TEXT);

            holder.edit_shipId.setText(bean.getShipId());
            holder.edit_wallet.setEnabled(true);
            holder.edit_wallet.setText(bean.getWallet());
        } else {
            holder.tv_get_type.setText("车提");
            holder.edit_shipId.setFocusable(false);
            holder.edit_shipId.setInputType(InputType.TYPE_NULL);
            holder.edit_shipId.setFocusableInTouchMode(false);

            holder.edit_shipId.setText(String.format(cheTiPriceFormat, bean.getCheTiPrice()));
            // The keyboard is hidden because the field may still have had focus when it became
            // read-only.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(holder.edit_shipId.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            holder.edit_wallet.setEnabled(true);
            holder.edit_wallet.setText(bean.getWallet());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the XML root's layout params are dropped; the explicit
        // params make the row full-width with wrap-content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_sure_item, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // With no payload the superclass falls through to the two-argument bind, which does a full
        // rebind.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads);
        else {
            // Only the first payload is read. An unrecognised payload leaves the row as it is.
            switch ((String) payloads.get(0)) {
                // A coupon change affects the price, the coupon label, the subtotal and the
                // maximum wallet amount, so all four are redrawn.
                case "action_coupon_change"://优惠券
                    final OrderEntityItemBean bean = orderStore.getOrder(position);
                    bindPrice(holder, bean);
                    bindCoupon(holder, bean);
                    holder.tv_coast.setText(String.format(totalFormat, OrderManager.calcItemTotal(bean)));
                    listener.onDone();
                    holder.tv_max_wallet.setText(String.valueOf(OrderManager.calcItemDiscount(bean)));
                    break;
                case "action_cheti_change":
                    final OrderEntityItemBean bean1 = orderStore.getOrder(position);
                    bindTransportType(holder, bean1);
                    holder.tv_coast.setText(String.format(totalFormat, OrderManager.calcItemTotal(bean1)));
                    listener.onDone();
                    break;
                case "action_paytype_change":
                    // A payment type change rebinds the whole row, which also resets the spinner
                    // selection to the stored position.
                    bindItem(holder, position);
                    listener.onDone();
                    break;
                case "action_coast_change":
                    final OrderEntityItemBean bean2 = orderStore.getOrder(position);
                    holder.tv_coast.setText(String.format(totalFormat, OrderManager.calcItemTotal(bean2)));
                    listener.onDone();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the displayed price in priority order: reserve price, then draft price, then price
     * minus a coupon whose amount type is "0", then the plain price. For example, price 500 with
     * coupon amount "30" displays "470.0元", because the subtraction yields a double.
     */
    private void bindPrice(ViewHolder holder, final OrderEntityItemBean item) {
        if (item.isReserve()) {
            // setFlags replaces every paint flag. Each branch therefore sets the full set, and the
            // last branch has to clear the strike-through left on a recycled holder.
            holder.tv_price_old.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_price_old.setText(item.getPrice() + "元");
            setSpannedText(holder.tv_price, item.getReservePrice() + "元");
        } else if (item.getDraftItemBean() != null) {
            holder.tv_price_old.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_price_old.setText(item.getPrice() + "元");
            setSpannedText(holder.tv_price, item.getDraftItemBean().getPrice() + "元");
        } else {
            if (!TextUtils.isEmpty(item.getCouponId()) && "0".equals(item.getCouponAmountType())) {
                holder.tv_price_old.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_price_old.setText(item.getPrice() + "元");

                setSpannedText(holder.tv_price, item.getPrice() - (!TextUtils.isEmpty(item.getCouponAmount()) ? Double.valueOf(item.getCouponAmount()) : 0) + "元");
            } else {
                holder.tv_price_old.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.tv_price_old.setText("现价");
                setSpannedText(holder.tv_price, item.getPrice() + "元");
            }
        }
    }

    /**
     * Attaches the adapter once per spinner and selects position 0 on that first bind. On later
     * binds the selection changes only when it differs from the order's stored position. A null or
     * empty pay-type list removes the adapter.
     */
    private void bindPayType(Spinner sp_payType, OrderEntityItemBean item) {
        if (orderStore.getPayTypes() != null && orderStore.getPayTypes().size() > 0) {
            if (sp_payType.getAdapter() == null) {
                sp_payType.setAdapter(new ArrayAdapter<>(context, R.layout.payment_spinner_prompt,
                        R.id.spinner_prompt, orderStore.getPayTypes()));
                sp_payType.setSelection(0);
            } else {
                if (sp_payType.getSelectedItemPosition() != item.getPayTypePosition())
                    sp_payType.setSelection(item.getPayTypePosition());
            }
        } else
            sp_payType.setAdapter(null);
    }

    /**
     * Shrinks only the last character, the unit, to 12sp. For example, in "470.0元" only "元" is
     * drawn small. Empty text clears the view.
     */
    private void setSpannedText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannable = new SpannableString(text);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem().getDisplayMetrics()));
            spannable.setSpan(span, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
        } else {
            textView.setText("");
        }
    }

    /**
     * Stores the pay types and rebinds every row so each spinner sees them.
     */
    public void setTypes(List<TypeItemBean> data) {
        orderStore.setPayTypes(data);
        notifyDataSetChanged();
    }

    public void selectPayType(int position) {
        ((OrderSureActivity) context).showCouponDialog(1);
        notifyPayTypeChanged(position);
    }

    /**
     * Coupons are offered only when the order has no draft and is not reserved. A null list means
     * not loaded yet: the view stays enabled and blank so a tap triggers a fetch. An empty list
     * disables it, and otherwise the chosen coupon name is shown. getLock_price() == 1 overrides
     * all of this and disables it.
     */
    private void bindCoupon(ViewHolder holder, final OrderEntityItemBean item) {
        if (item.getDraftItemBean() == null
                && !item.isReserve()) {
            final List<CouponItemBean> coupons = orderStore.getCoupons(item.getProduct_id());
            if (coupons == null) {
                holder.tv_coupon.setEnabled(true);
                holder.tv_coupon.setText("");
            } else if (coupons != null && coupons.size() == 0) {
                holder.tv_coupon.setEnabled(false);
                holder.tv_coupon.setText("不可选");
            } else {
                holder.tv_coupon.setEnabled(true);
                holder.tv_coupon.setText(item.getCouponName());
            }

            if (item.getLock_price() == 1) {
                holder.tv_coupon.setEnabled(false);
                holder.tv_coupon.setText("不可选");
            }
        } else {
            holder.tv_coupon.setEnabled(false);
            holder.tv_coupon.setText("不可选");
        }
    }

    /**
     * Replaces the orders in the store and redraws every row.
     */
    public void setOrders(List<OrderEntityItemBean> data) {
        orderStore.setOrders(data);
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void notifyPayTypeChanged(int position) {
        notifyItemChanged(position, "action_paytype_change");
    }

    /**
     * Caches the coupons for the product. When there are any, it shows the popup that actionCoupon
     * already set up and anchored before asking for them. When there are none, a full redraw lets
     * bindCoupon disable the coupon view.
     */
    public void onCouponsLoaded(String proId, List<CouponItemBean> coupons, final int position) {
        orderStore.putCoupons(proId, coupons);
        if (coupons.size() > 0) {
            couponAdapter.setCoupons(orderStore.getCoupons(proId));
            couponPopup.show();
        } else
            notifyDataSetChanged();
    }

    /**
     * After the store takes in the prices, the row's bean is checked for its truck-pickup entry. A
     * getStop_cart() value of 0 switches the row to truck mode and refreshes it through a payload.
     * Any other value keeps ship mode and shows a toast naming the dock.
     */
    public void onCheTiPricesLoaded(List<CheTiPriceItemBean> prices, final int position) {
        orderStore.bindCheTiPrices(prices);
        final OrderEntityItemBean bean = orderStore.getOrder(position);
        if (bean.getCheTiPriceItemBean() != null) {
            if (bean.getCheTiPriceItemBean().getStop_cart() == 0) {
                bean.setTransportType("1");
                notifyItemChanged(position, "action_cheti_change");
            } else {
                bean.setTransportType("0");
                ToastUtils.showToast(context, bean.getMatou()+"已暂停车提服务!");
            }
        } else {
            ToastUtils.showToast(context, "没有获取到对应的车提信息!");
        }
    }

    /**
     * Handles the checkbox, item clicks in the shared coupon popup, and spinner selections for one
     * row. The text watchers receive both this holder and the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder
            implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_coupon)
        TextView tv_coupon;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_bought_num)
        TextView tv_bought_num;
        @BindView(R.id.tv_dock)
        TextView tv_dock;
        @BindView(R.id.tv_get_type)
        TextView tv_get_type;
        @BindView(R.id.edit_shipId)
        EditText edit_shipId;
        @BindView(R.id.tv_note)
        TextView tv_note;
        @BindView(R.id.edit_note)
        EditText edit_note;
        @BindView(R.id.v_note_divider)
        View v_note_divider;
        @BindView(R.id.tv_coast)
        TextView tv_coast;
        @BindView(R.id.tv_price_old)
        TextView tv_price_old;
        @BindView(R.id.edit_destination)
        EditText edit_destination;
        @BindView(R.id.edit_wallet)
        EditText edit_wallet;
        @BindView(R.id.tv_max_wallet)
        TextView tv_max_wallet;
        @BindView(R.id.sp_payType)
        AppCompatSpinner sp_payType;
        @BindView(R.id.cb_tie)
        CheckBox cb_tie;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            sp_payType.setOnItemSelectedListener(this);
            cb_tie.setOnCheckedChangeListener(this);

            sp_payType.setOnTouchListener(new HideKeyboardOnTouchListener(this, OrderSureListAdapter.this));
            edit_note.addTextChangedListener(new NoteTextWatcher(this, OrderSureListAdapter.this));
            edit_shipId.addTextChangedListener(new ShipIdTextWatcher(this, OrderSureListAdapter.this));
            edit_wallet.addTextChangedListener(new WalletTextWatcher(this, OrderSureListAdapter.this));
            edit_destination.addTextChangedListener(new DestinationTextWatcher(this, OrderSureListAdapter.this));
        }

        /**
         * Focus is cleared first so no edit field keeps focus while the popup opens. Orders
         * flagged tie get dialog code 4 instead, and price-locked orders do nothing.
         */
        @OnClick(R.id.tv_coupon)
        public void actionCoupon(View v) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null)
                focus.clearFocus();
            final OrderEntityItemBean bean = orderStore.getOrder(getAdapterPosition());
            if (bean.isTie()) {
                ((OrderSureActivity) context).showCouponDialog(4);
                return;
            }
            if (bean.getLock_price() == 1) {
                return;
            }

            if (couponPopup == null) {
                couponPopup = new ListPopupWindow(context);
                couponAdapter = new CouponChoiceAdapter();
                couponPopup.setAdapter(couponAdapter);
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                // The popup is half of the screen width minus 40dp, using integer division. For
                // example, 1080px at density 3 gives (1080 − 120) / 2 = 480.
                couponPopup.setWidth((int) (metrics.widthPixels - 40 * metrics.density) / 2);
            }
            // The popup is shared between rows, so it records which row opened it; onItemClick
            // reads that position back.
            couponAdapter.setSelectedPosition(getAdapterPosition());
            couponPopup.setAnchorView(v);
            // Before the popup is first shown it has no list view, so the listener is set on the
            // popup; after that it is set on the list view directly.
            if (couponPopup.getListView() == null)
                couponPopup.setOnItemClickListener(this);
            else
                couponPopup.getListView().setOnItemClickListener(this);

            // Uncached coupons are requested through the listener, and the popup is shown later in
            // onCouponsLoaded.
            if (orderStore.getCoupons(bean.getProduct_id()) == null)
                listener.onItemSelected(bean.getProduct_id(), getAdapterPosition());
            else {
                couponAdapter.setCoupons(orderStore.getCoupons(bean.getProduct_id()));
                couponPopup.show();
            }
        }

        /**
         * Toggles between ship mode and truck mode. Leaving ship mode needs a known truck price.
         * Without one, the dock ids are sent to the listener and the switch finishes in
         * onCheTiPricesLoaded. A dock with getStop_cart() == 1 stays in ship mode. Switching back
         * to ship mode always succeeds.
         */
        @OnClick(R.id.tv_get_type)
        public void actionGetType(View v) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null)
                focus.clearFocus();

            final OrderEntityItemBean bean = orderStore.getOrder(getAdapterPosition());
            if (TextUtils.isEmpty(bean.getTransportType()) || "0".equals(bean.getTransportType())) {
                if (TextUtils.isEmpty(bean.getCheTiPrice())) {
                    listener.onCountChanged(orderStore.getMatouIds(), getAdapterPosition());
                    return;
                } else {
                    if (!TextUtils.isEmpty(bean.getCheTiPrice())
                            && bean.getCheTiPriceItemBean() != null
                            && bean.getCheTiPriceItemBean().getStop_cart()==1) {
                        ToastUtils.showToast(context, bean.getMatou()+"已暂停车提服务!");
                        return;
                    }
                    bean.setTransportType("1");
                }

            } else {
                bean.setTransportType("0");
            }
            // This path rebinds directly instead of posting a payload, then updates the subtotal
            // and notifies the listener.
            bindTransportType(this, bean);
            tv_coast.setText(String.format(totalFormat, OrderManager.calcItemTotal(bean)));
            listener.onDone();
        }

        @OnClick(R.id.tv_note)
        public void actionNote(View v) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null)
                focus.clearFocus();

            // The selected state of tv_note records whether the note editor is open. It is read
            // first and flipped only after the views are updated.
            if (tv_note.isSelected()) {
                tv_note.setText("添加备注");
                edit_note.setVisibility(View.GONE);
                edit_note.requestFocus();
                v_note_divider.setVisibility(View.GONE);
            } else {
                tv_note.setText("已经备注");
                edit_note.setVisibility(View.VISIBLE);
                v_note_divider.setVisibility(View.VISIBLE);
            }
            tv_note.setSelected(!tv_note.isSelected());
        }

        /**
         * Bind-time setChecked calls also arrive here. The first two returns skip any call where
         * the box already matches isTie(). That same check makes the setChecked(false) reverts
         * below re-enter and return harmlessly.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null)
                focus.clearFocus();
            final OrderEntityItemBean bean = orderStore.getOrder(getAdapterPosition());
            if (bean.isTie() && isChecked)
                return;
            else if (!bean.isTie() && !isChecked)
                return;
            else {
                if (isChecked) {
                    // Checking is refused when the order already has a coupon (dialog code 4) or
                    // when the store's remaining selection count is 0.
                    if (!TextUtils.isEmpty(bean.getCouponId())) {
                        buttonView.setChecked(false);
                        ((OrderSureActivity) context).showCouponDialog(4);
                        return;
                    }
                    if (orderStore.getSelectedCount() == 0) {
                        buttonView.setChecked(false);
                        ToastUtils.showToast(context, "本月提额次数已经用完!");
                        return;
                    }
                }
                // The store's count is adjusted before the flag is set. Both happen only on a real
                // change, so the count stays in step with the checked rows.
                orderStore.adjustSelectedCount(isChecked);
                bean.setTie(isChecked);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Uses the row recorded by actionCoupon, not this holder's own position.
            int selectedPosition = couponAdapter.getSelectedPosition();
            final CouponItemBean item = (CouponItemBean) couponAdapter.getItem(position);
            OrderEntityItemBean bean = orderStore.getOrder(selectedPosition);

            // An id of "-1" is the no-coupon entry. It clears the current coupon and refreshes the
            // row, or simply closes the popup if none was set.
            if ("-1".equals(item.getId())) {
                if (TextUtils.isEmpty(bean.getCouponId())) {
                    couponPopup.dismiss();
                    return;
                }
                orderStore.clearCoupon(bean);
                couponPopup.dismiss();
                notifyItemChanged(selectedPosition, "action_coupon_change");
                return;
            }

            // A checked coupon is already held by another order in this list.
            if (item.isChecked()) {
                ToastUtils.showToast(context, "该优惠劵已被使用!");
                return;
            }

            // Missing condition or max_number values count as 0, and a max_number of 0 means there
            // is no upper bound.
            double condition = !TextUtils.isEmpty(item.getCondition()) ? Double.valueOf(item.getCondition()) : 0;
            double number = bean.getNumber();
            double max_number = !TextUtils.isEmpty(item.getMax_number()) ? Double.valueOf(item.getMax_number()) : 0;

            // Condition type "0" tests the quantity; any other type tests the order total against
            // the same range.
            if ("0".equals(item.getCondition_type())) {
                if (number < condition || (max_number != 0 && number > max_number)) {
                    ToastUtils.showToast(context, "不符合优惠劵条件，无法使用!");
                    return;
                }
            } else {
                double price = (bean.isReserve() ? bean.getReservePrice() : bean.getPrice());
                // order total rounded to two decimals
                double total = Math.round(number * price * 100);
                total = total / 100;
                if (total < condition || (max_number != 0 && total > max_number)) {
                    ToastUtils.showToast(context, "不符合优惠劵条件，无法使用!");
                    return;
                }
            }

            // The coupon the order held before is freed for other orders.
            orderStore.clearCoupon(bean);
            bean.setCouponId(item.getId());
            // A product id of "0" gets the generic coupon label. Otherwise the coupon's product
            // name is put into the label.
            bean.setCouponName(!TextUtils.isEmpty(item.getProduct_id()) && "0".equals(item.getProduct_id()) ? String.format(couponNameFormat, item.getAmount(), "通用满减劵") : String.format(couponNameFormat, item.getAmount(), item.getProduct_name() + "满减劵"));
            bean.setCouponAmount(item.getAmount());
            bean.setCouponAmountType(item.getAmount_type());
            item.setChecked(true);
            // The cached entry at the same index is marked too, so other rows see this coupon as
            // taken.
            orderStore.getCoupons(bean.getProduct_id()).get(position).setChecked(true);
            couponPopup.dismiss();
            notifyItemChanged(selectedPosition, "action_coupon_change");

            // Shows dialog code 7 when OrderManager reports the price is below half.
            if (OrderManager.getInstance().isBelowHalfPrice(getAdapterPosition()))
                ((OrderSureActivity) context).showCouponDialog(7);
        }

        /**
         * Also fires when bindPayType calls setSelection. Choosing the draft pay type, matched by
         * its display name, is refused for reserved orders, and the payload rebind puts the
         * spinner back on the stored position.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null)
                focus.clearFocus();
            OrderEntityItemBean bean = orderStore.getOrder(getAdapterPosition());
            TypeItemBean item = (TypeItemBean) parent.getItemAtPosition(position);
            if ("汇票".equals(item.getName())) {
                if (bean.isReserve()) {
                    ToastUtils.showToast(context, "预留产品不能使用汇票!");
                    notifyItemChanged(getAdapterPosition(), "action_paytype_change");
                    return;
                }
                // With no dialog yet, the product ids go to the listener to fetch drafts;
                // otherwise the existing dialog is reused.
                if (draftDialog == null) {
                    listener.onCountRangeChanged(orderStore.getProductIds(), getAdapterPosition(), position);
                } else {
                    showDraftDialog(getAdapterPosition(), position);
                }
            } else {
                //清除汇票选择
                if (bean.getDraftItemBean() != null) {
                    // Any draft already chosen is cleared before a different pay type is stored.
                    OrderManager.getInstance().clearDraft(getAdapterPosition());
                }

                bean.setPayType(item);
                bean.setPayTypePosition(position);
                notifyItemChanged(getAdapterPosition(), "action_paytype_change");
            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Shows the drafts for the row's product, creating the dialog on first use. With no drafts it
     * falls back to selectPayType, which rebinds the row from its stored pay type.
     */
    public void showDraftDialog(final int position, final int selectedPosition) {
        List<DraftItemBean> draftItems = orderStore.getDraftItems(orderStore.getOrder(position).getProduct_id());
        if (draftItems != null && draftItems.size() > 0) {
            if (draftDialog == null)
                draftDialog = new DraftSelectDialog(context);
            draftDialog.showDrafts(draftItems, position, selectedPosition);
            draftDialog.show();
        } else {
            selectPayType(position);
        }
    }

    /**
     * Dismisses and releases the dialog, then nulls it so the next draft selection fetches data
     * through the listener again.
     */
    public void dismissDraftDialog() {
        if (draftDialog != null) {
            draftDialog.dismiss();
            draftDialog.release();
            draftDialog = null;
        }
    }
}
