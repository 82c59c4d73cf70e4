/*
 * BaseAdapter that shows each coupon as a single TextView built in code: 40dp tall, orange, white
 * background, at most two lines. A coupon whose id is "-1" is shown as a cancel-coupon entry. Any
 * other coupon shows its amount, title and scope. selectedPosition is only stored and returned for
 * callers; getView does not use it.
 */
package com.pritanix.zjdl.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritanix.zjdl.bean.CouponItemBean;

import java.util.ArrayList;
import java.util.List;

public class CouponChoiceAdapter extends BaseAdapter {

    private List<CouponItemBean> coupons = new ArrayList<>();
    /**
     * Starts at the first entry until a caller sets another.
     */
    private int selectedPosition = 0;
    /**
     * Fills in amount, title, then the scope label in parentheses.
     */
    private String amountFormat = "￥%s，%s(%s)";
    public CouponChoiceAdapter() {
    }

    public void setCoupons(List<CouponItemBean> coupons) {
        this.coupons.clear();
        if(coupons!=null) this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        TextView outer = null;

        // A new view is built only when none is being recycled. dp sizes are converted with the
        // system display density.
        if (view == null) {
            int height = (int) (40 * Resources.getSystem().getDisplayMetrics().density);
            outer = new TextView(viewGroup.getContext());
            outer.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    height));
            outer.setTextColor(0xFFFE8E06);
            outer.setMaxLines(2);
            outer.setEllipsize(TextUtils.TruncateAt.END);
            outer.setPadding((int) (10 * Resources.getSystem().getDisplayMetrics().density), 0,
                    (int) (10 * Resources.getSystem().getDisplayMetrics().density), 0);
            outer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            outer.setGravity(Gravity.CENTER_VERTICAL);
            outer.setBackgroundColor(0xFFFFFFFF);
        } else {
            // Recycled views are always TextViews created above, so the cast holds for views from
            // this adapter.
            outer = (TextView) view;
        }
        CouponItemBean couponItemBean = coupons.get(i);
        if("-1".equals(couponItemBean.getId())){
            outer.setText("取消优惠劵");
        }else{
            // Product id "0" means a general coupon; otherwise the product name goes before the
            // label.
            if(!TextUtils.isEmpty(couponItemBean.getProduct_id())&&"0".equals(couponItemBean.getProduct_id())){
                outer.setText(String.format(amountFormat,couponItemBean.getAmount(),couponItemBean.getTitle(),"通用满减劵"));
            }else{
                outer.setText(String.format(amountFormat,couponItemBean.getAmount(),couponItemBean.getTitle(),couponItemBean.getProduct_name()+"满减劵"));
            }
        }

        return outer;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
