/*
 * Shows the shopping cart as a swipe-to-delete list and keeps a running total of the rows the user
 * has checked. Row holders write checkbox and quantity edits straight into the item beans. Every
 * such change goes through notifyTotals, which reruns calculateTotals over all items and reports
 * the checked count, rounded price and rounded quantity to the SelectionListener. Deletes also
 * report the removed id and the decremented cart count. The adapter is each row's swipe listener
 * and remembers one open row, so opening another row closes it.
 */
package com.pritanix.zjdl.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.bean.ShopcarItemBean;
import com.pritanix.zjdl.callback.SelectionListener;
import com.pritanix.zjdl.custom.NumberControlView;
import com.pritanix.zjdl.custom.SwipeDeleteView;
import com.pritanix.zjdl.session.UserSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopcarListAdapter extends RecyclerView.Adapter<ShopcarListAdapter.ViewHolder> implements SwipeDeleteView.OnSwipeDeleteListener{
    private List<ShopcarItemBean> items=new ArrayList<>();
    private Context context;
    private String productNameFormat="%s（%s）";
    private String stockFormat="库存：%s";
    private SelectionListener listener;
    /**
     * Changed only by setCartCount and by a delete, and not derived from items.size().
     */
    private int cartCount;//购物车条目数量
    private int checkedCount;
    /**
     * Totals over checked rows only, refreshed by calculateTotals. The BigDecimal fields hold the
     * same values before conversion back to double.
     */
    private double totalPrice;
    private double totalNumber;
    private BigDecimal totalPriceRounded;
    private BigDecimal totalNumberRounded;
    /**
     * Null when no row is open. It is cast to SwipeDeleteView when closed, so only row root views
     * are stored here.
     */
    private View swipedView;//滑动删除操作对应的滑块View

    public ShopcarListAdapter(Context context, SelectionListener listener) {
        this.context=context;
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    /**
     * Reports cartCount through onIndexSelected when a listener was supplied.
     */
    private void notifyCartCount(){
        if(listener!=null){
            listener.onIndexSelected(cartCount);
        }
    }
    /**
     * Recalculates before reporting, so the listener receives values that match the current
     * checked flags and quantities.
     */
    private void notifyTotals(){
        calculateTotals();
        if(listener!=null){
            listener.onValueRangeChanged(checkedCount,totalPrice,totalNumber);
        }
    }
    /**
     * Fills a recycled row from its bean. The holder's checkbox listener is already attached, so
     * setChecked here fires onCheckedChanged whenever the recycled box's state differs. That call
     * writes the same flag back to this bean and reruns the totals.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopcarItemBean item=items.get(position);
        setPriceText(holder.tv_price,item.getPrice());
        holder.tv_product_name.setText(String.format(productNameFormat,item.getName(),item.getMeizhong()));
        holder.tv_hot.setText(item.getHot());
        holder.tv_stock.setText(String.format(stockFormat,item.getStock()));
        if(item.isChecked()){
            holder.cb_select.setChecked(true);
        }else{
            holder.cb_select.setChecked(false);
        }
        // The coupon button shows only when coupon parses as a positive integer. For example, "3"
        // shows it, "0" or an empty value hides it, and a decimal such as "1.5" throws
        // NumberFormatException.
        if(!TextUtils.isEmpty(item.getCoupon())&&Integer.valueOf(item.getCoupon())>0){
            holder.tv_coupon_get.setVisibility(View.VISIBLE);
        }else{
            holder.tv_coupon_get.setVisibility(View.GONE);
        }
        // A blank number shows 0 instead of keeping the quantity left over from the item
        // previously bound to this recycled row.
        if(!TextUtils.isEmpty(item.getNumber())){
            holder.numberControlView.setCurNum(Double.valueOf(item.getNumber()));
        }else{
            holder.numberControlView.setCurNum(0.0);
        }
    }
    /**
     * Replaces the whole list and clears each incoming item's checked flag, so selection always
     * starts empty. The caller's bean objects are changed in place.
     */
    public void replaceItems(List<ShopcarItemBean> items){
        this.items.clear();
        if(items!=null&&items.size()>0){
            for(int i=0;i<items.size();i++){
                ShopcarItemBean item=items.get(i);
                item.setChecked(false);
                this.items.add(item);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * 获取被选中项
     */
    public ArrayList<OrderEntityItemBean> getCheckedItems(){
        // Builds order entries from checked rows in list order. The second argument to inputValues
        // is the entry's index among checked rows, so with rows 0 and 2 checked the entries get 0
        // and 1.
        ArrayList<OrderEntityItemBean> list=new ArrayList<>();
        for(int i=0;i<items.size();i++){
            ShopcarItemBean item=items.get(i);
            if(item.isChecked()){
                OrderEntityItemBean entityItemBean=new OrderEntityItemBean();
                entityItemBean.inputValues(item,list.size());
                list.add(entityItemBean);
            }
        }
        return list;
    }
    /**
     * 获取数量变化的条目Json
     */
    public JsonArray getChangedItemsJson(){
        // Collects id and number for rows flagged as changed and clears each flag as it goes. A
        // second call with no flag set in between returns an empty array.
        JsonArray array=new JsonArray();
        for(int i=0;i<items.size();i++){
            ShopcarItemBean item=items.get(i);
            if(item.isChanged()){
                JsonObject object=new JsonObject();
                object.addProperty("id",item.getId());
                object.addProperty("number",item.getNumber());
                array.add(object);
                item.setChanged(false);
            }
        }
        return array;
    }
    /**
     * Inflates without a parent, then sets explicit RecyclerView params so each row fills the list
     * width and wraps its content height.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_shopcar_list_item, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    /**
     * 计算总价，选取数量
     */
    public void calculateTotals(){
        // Sums price times quantity, and quantity alone, over checked rows, then rounds half-up:
        // price to 2 decimals and quantity to 3. For example, prices 12.5 and 8 with quantities
        // 3.2 and 1.005 give 40 + 8.04 = 48.04 and a quantity of 4.205.
        checkedCount=0;
        totalPrice=0.00;
        totalNumber=0.000;
        for(int i=0;i<items.size();i++){
            ShopcarItemBean item=items.get(i);
            if(item.isChecked()){
                // A blank price or number counts as 0. Parsing goes through double, so a
                // non-numeric string throws.
                double tempPrice=0.00;
                double tempNumber=0.000;
                if(!TextUtils.isEmpty(item.getPrice())){
                    tempPrice=Double.valueOf(item.getPrice());
                }
                if(!TextUtils.isEmpty(item.getNumber())){
                    tempNumber=Double.valueOf(item.getNumber());
                }
                checkedCount+=1;
                totalPrice+=(tempPrice*tempNumber);
                totalNumber+=tempNumber;
            }
        }
        // new BigDecimal(double) keeps the exact binary value. A sum such as 0.1 + 0.2, stored as
        // 0.30000000000000004, therefore rounds to 0.30 and converts back to 0.3.
        totalPriceRounded=new BigDecimal(totalPrice);
        totalPriceRounded=totalPriceRounded.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalPrice=totalPriceRounded.doubleValue();
        totalNumberRounded=new BigDecimal(totalNumber);
        totalNumberRounded=totalNumberRounded.setScale(3,BigDecimal.ROUND_HALF_UP);
        totalNumber=totalNumberRounded.doubleValue();
    }

    /**
     * Does not notify the listener; the value is reported on the next delete.
     */
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * Row holder that is also its checkbox's listener and its quantity control's text watcher.
     * Both paths write into the bean at the holder's current adapter position.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener,TextWatcher {
        @BindView(R.id.cb_select)
        CheckBox cb_select;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_hot)
        TextView tv_hot;
        @BindView(R.id.tv_stock)
        TextView tv_stock;
        @BindView(R.id.ncv)
        NumberControlView numberControlView;
        @BindView(R.id.tv_coupon_get)
        TextView tv_coupon_get;//领取优惠券按钮
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        public ViewHolder(View itemView) {
            super(itemView);
            // After binding, the root view is cast to SwipeDeleteView to register this adapter as
            // its swipe listener, so the row layout's root must be that type.
            ButterKnife.bind(this,itemView);
            ((SwipeDeleteView)itemView).setOnSwipeDeleteListener(ShopcarListAdapter.this);
            cb_select.setOnCheckedChangeListener(this);
            numberControlView.setTextWatcher(this);
            // Quantity limits come from the user session and are parsed as integers, so a value
            // like "30.5" throws. Without session values the range defaults to 29 to 4500, and the
            // control starts at the minimum.
            if(!TextUtils.isEmpty(UserSession.getInstance().getMaxBuyNumber())){
                numberControlView.setMaxNumber(Integer.valueOf(UserSession.getInstance().getMaxBuyNumber()));
            }else{
                numberControlView.setMaxNumber(4500.0);
            }
            if(!TextUtils.isEmpty(UserSession.getInstance().getMinBuyNumber())){
                numberControlView.setMinNumber(Integer.valueOf(UserSession.getInstance().getMinBuyNumber()));
                numberControlView.setCurNum(Integer.valueOf(UserSession.getInstance().getMinBuyNumber()));
            }else{
                numberControlView.setMinNumber(29.0);
                numberControlView.setCurNum(29.0);
            }
            // Sizes the content part to the full screen width, taken from the system display
            // metrics.
            rl_content.getLayoutParams().width=Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        /**
         * Reports the item id before removing it, then updates the count and totals. The adapter
         * is notified only after the list change, so getAdapterPosition returns the same index for
         * the lookup, the remove and notifyItemRemoved.
         */
        @OnClick(R.id.tv_delete)
        public void actionDelete(View view){
            if(getAdapterPosition()==RecyclerView.NO_POSITION){
                return;
            }
            if(listener!=null){
                listener.onKeySelected(items.get(getAdapterPosition()).getId());
            }
            // Decremented locally, so the next reported count reflects the removal without a
            // reload.
            cartCount--;
            items.remove(getAdapterPosition());
            notifyItemRemoved(getAdapterPosition());
            notifyCartCount();
            // Runs after the removal, so the recomputed totals no longer include the deleted row.
            notifyTotals();
        }
        /**
         * Passes the formatted product name and the product id of this row to the listener.
         */
        @OnClick(R.id.tv_coupon_get)
        public void actionGetCoupon(View view){
            if(listener!=null){
                ShopcarItemBean item=items.get(getAdapterPosition());
                listener.onPairSelected(String.format(productNameFormat,item.getName(),item.getMeizhong()),item.getProduct_id());
            }
        }
        /**
         * Records the new checked state on the bean and recomputes totals, so checking or
         * unchecking a row updates the totals at once.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            items.get(getAdapterPosition()).setChecked(isChecked);
            notifyTotals();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Stores the control's text as the bean's number when the holder has a position inside the
         * list. Totals are recomputed only while the row is checked, since unchecked rows add
         * nothing to them.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if(getAdapterPosition()>=0&&getAdapterPosition()<items.size()){
                items.get(getAdapterPosition()).setNumber(s.toString());
            }
            if(cb_select.isChecked()){
                notifyTotals();
            }
        }
    }
    /**
     * Appends 元 and shrinks only that last character to 12sp, so "25.5" shows as 25.5 followed by
     * a smaller 元. Empty text shows a plain "0元".
     */
    private void setPriceText(TextView tv,String text){
        if(!TextUtils.isEmpty(text)){
            SpannableString string=new SpannableString(text+"元");
            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    12,
                    Resources.getSystem().getDisplayMetrics()));
            string.setSpan(absoluteSizeSpan,string.length()-1,string.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(string);
        }else{
            tv.setText("0元");
        }
    }

    /**
     * When a different row starts sliding while one is open, the open row is closed and forgotten.
     * Sliding the row that is already open leaves it alone.
     */
    @Override
    public void onSwipeMoving(View swipedView) {
        if(this.swipedView!=null&&this.swipedView!=swipedView){
            ((SwipeDeleteView)this.swipedView).close();
            this.swipedView=null;
        }
    }

    /**
     * Remembers the opened row so the next swipe on another row, or closeSwipedView, can close it.
     */
    @Override
    public void onSwipeOpen(View swipedView) {
        this.swipedView=swipedView;
    }

    /**
     * Closes the open row, if any, on request from outside the list.
     */
    public void closeSwipedView() {
        if(swipedView!=null){
            ((SwipeDeleteView)swipedView).close();
            swipedView=null;
        }
    }

    /**
     * Sets every item's checked flag, rebinds all rows so the checkboxes match, then reports
     * totals recomputed from the beans.
     */
    public void selectAll(boolean isSelected){
        checkedCount=0;
        totalPrice=0.00;
        totalNumber=0.000;
        for(int i=0;i<items.size();i++){
            ShopcarItemBean item=items.get(i);
            item.setChecked(isSelected);
        }
        notifyDataSetChanged();
        notifyTotals();
    }

    /**
     * Appends items after the current ones, unchecking each, and refreshes the whole list.
     */
    public void addItems(List<ShopcarItemBean> items) {
        if(items!=null&&items.size()>0){
            for(int i=0;i<items.size();i++){
                ShopcarItemBean item=items.get(i);
                item.setChecked(false);
                this.items.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
