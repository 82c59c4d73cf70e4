/*
 * Lists reserved stock in the shopping cart, showing each item's original price struck through
 * beside its reserved price, and totals the rows the user checks. Row holders write checkbox and
 * quantity changes into the item beans. Each change goes through notifyTotals, which reruns
 * calculateTotals over all items and reports the checked count, rounded price and rounded quantity
 * to the RangeChangeListener. Quantity is limited first by session limits set per holder, then at
 * bind time by each item's reserved number. getCheckedItems turns the checked rows into order
 * entries.
 */
package com.pritanix.zjdl.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.bean.ReserveItemBean;
import com.pritanix.zjdl.callback.RangeChangeListener;
import com.pritanix.zjdl.custom.NumberControlView;
import com.pritanix.zjdl.session.UserSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopcarReserveAdapter extends RecyclerView.Adapter<ShopcarReserveAdapter.ViewHolder> {
    private List<ReserveItemBean> items=new ArrayList<>();
    private Context context;
    private String productNameFormat="%s（%s）";
    /**
     * Used for both prices. setPriceText relies on the 元 it appends being the last character.
     */
    private String priceFormat="%s元";
    private String reservedFormat="预留：%s吨";
    private int checkedCount;
    private double totalPrice;
    private double totalNumber;
    private RangeChangeListener listener;
    private BigDecimal totalPriceRounded;
    private BigDecimal totalNumberRounded;

    public ShopcarReserveAdapter(Context context, RangeChangeListener listener) {
        this.context=context;
        this.listener=listener;
    }

    /**
     * Recalculates first, so the listener gets totals that match the current beans.
     */
    private void notifyTotals(){
        calculateTotals();
        if(listener!=null){
            listener.onRangeChanged(checkedCount,totalPrice,totalNumber);
        }
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReserveItemBean item=items.get(position);
        holder.tv_product_name.setText(String.format(productNameFormat,item.getName(),item.getMeizhong()));
        holder.tv_price_old.setText(String.format(priceFormat,item.getPrice()));
        // The reserved price reaches setPriceText already suffixed, so its last character is the 元
        // that gets the smaller size.
        setPriceText(holder.tv_price,String.format(priceFormat,item.getReserved_price()));
        holder.tv_hot.setText(item.getHot());
        holder.tv_dock.setText(String.format(reservedFormat,item.getReserved_number()));
        // Quantity is capped at the reserved number and starts there unless the row already holds
        // a number. An empty reserved number shows 0 and leaves the max set in the holder's
        // constructor.
        if(!TextUtils.isEmpty(item.getReserved_number())){
            holder.numberControlView.setMaxNumber(Double.valueOf(item.getReserved_number()));
            holder.numberControlView.setCurNum(Double.valueOf(!TextUtils.isEmpty(item.getNumber())?item.getNumber():item.getReserved_number()));
        }else{
            holder.numberControlView.setCurNum(0.0);
        }
        // Set after the quantity. The checkbox listener is already live, so a changed state
        // rewrites the bean's flag and recomputes the totals.
        if(item.isChecked()){
            holder.cb_select.setChecked(true);
        }else{
            holder.cb_select.setChecked(false);
        }
    }

    /**
     * Unlike the cart adapter, this keeps the incoming checked flags instead of resetting them.
     */
    public void replaceItems(List<ReserveItemBean> itemBeanList) {
        items.clear();
        if(itemBeanList!=null&&itemBeanList.size()>0){
            items.addAll(itemBeanList);
        }
        notifyDataSetChanged();
    }
    /**
     * Inflates without a parent, then sets explicit RecyclerView params so each row fills the list
     * width and wraps its content height.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_shopcar_reserve_list_item, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }
    /**
     * Checked rows become order entries in list order, each indexed by its position among checked
     * rows. With rows 1 and 4 checked, the entries get 0 and 1.
     */
    public ArrayList<OrderEntityItemBean> getCheckedItems(){
        ArrayList<OrderEntityItemBean> list=new ArrayList<>();
        for(int i=0;i<items.size();i++){
            ReserveItemBean item=items.get(i);
            if(item.isChecked()){
                OrderEntityItemBean entityItemBean=new OrderEntityItemBean();
                entityItemBean.inputValues(item,list.size());
                list.add(entityItemBean);
            }
        }
        return list;
    }
    /**
     * Styles the last character of the text at 12sp; callers pass text that already ends in 元.
     * Empty text shows a plain "0元".
     */
    private void setPriceText(TextView tv, String text){
        if(!TextUtils.isEmpty(text)){
            SpannableString string=new SpannableString(text);
            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    12,
                    Resources.getSystem().getDisplayMetrics()));
            string.setSpan(absoluteSizeSpan,text.length()-1,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(string);
        }else{
            tv.setText("0元");
        }
    }

    /**
     * Sums reserved price times quantity, and quantity alone, over checked rows. For example,
     * reserved prices 10 and 4.5 with quantities 30 and 29 give 300 + 130.5 = 430.5 and a quantity
     * of 59.
     */
    public void calculateTotals(){
        checkedCount=0;
        totalPrice=0.00;
        totalNumber=0.000;
        for(int i=0;i<items.size();i++){
            ReserveItemBean item=items.get(i);
            if(item.isChecked()){
                double tempPrice=0.00;
                double tempNumber=0.000;
                // Uses getReserved_price and getNumber. Blank values count as 0, and non-numeric
                // ones throw.
                if(!TextUtils.isEmpty(item.getReserved_price())){
                    tempPrice=Double.valueOf(item.getReserved_price());
                }
                if(!TextUtils.isEmpty(item.getNumber())){
                    tempNumber=Double.valueOf(item.getNumber());
                }
                checkedCount+=1;
                totalPrice+=(tempPrice*tempNumber);
                totalNumber+=tempNumber;
            }
        }
        // Rounds half-up from the exact binary value, price to 2 decimals and quantity to 3, then
        // converts back to double for the listener.
        totalPriceRounded=new BigDecimal(totalPrice);
        totalPriceRounded=totalPriceRounded.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalPrice=totalPriceRounded.doubleValue();
        totalNumberRounded=new BigDecimal(totalNumber);
        totalNumberRounded=totalNumberRounded.setScale(3,BigDecimal.ROUND_HALF_UP);
        totalNumber=totalNumberRounded.doubleValue();
    }

    /**
     * Holder that listens to its own checkbox and quantity control and writes both into the bean
     * at its adapter position.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener,TextWatcher {
        @BindView(R.id.cb_select)
        CheckBox cb_select;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_old)
        TextView tv_price_old;
        @BindView(R.id.tv_hot)
        TextView tv_hot;
        @BindView(R.id.tv_dock)
        TextView tv_dock;
        @BindView(R.id.ncv)
        NumberControlView numberControlView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, drawing
            // the old price crossed out.
            tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            cb_select.setOnCheckedChangeListener(this);
            // Session limits are parsed as integers, so a decimal string throws. Without them the
            // range is 29 to 4500, starting at 29; onBindViewHolder may later lower the max to the
            // reserved number.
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
            numberControlView.setTextWatcher(this);
        }
        /**
         * A position outside the list skips the bean update but still recomputes totals.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(getAdapterPosition()>=0&&getAdapterPosition()<items.size()){
                items.get(getAdapterPosition()).setChecked(isChecked);
            }
            notifyTotals();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Only checked rows affect the totals, so an edit on an unchecked row just updates its
         * bean.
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
     * Appends items without changing their checked flags and refreshes the whole list.
     */
    public void addItems(List<ReserveItemBean> reserveItemBeanList) {
        if(reserveItemBeanList!=null&&reserveItemBeanList.size()>0){
            items.addAll(reserveItemBeanList);
        }
        notifyDataSetChanged();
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
            ReserveItemBean item=items.get(i);
            item.setChecked(isSelected);
        }
        notifyDataSetChanged();
        notifyTotals();
    }
}
