/*
 * Holds one row of the second home list: product, price, hot, ship, dock, stock and index views,
 * coupon and tip images, and four tap targets that its ViewBinding class wires to the action
 * methods.
 */
package com.pritanix.zjdl.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;

class HomeListAdapter2$ItemViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    //卷标
    @BindView(R.id.iv_coupon)
    ImageView iv_coupon;
    //新货标签现货标签
    @BindView(R.id.iv_tip_new)
    ImageView iv_tip_new;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_addcar)
    ImageView iv_addcar;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_shipId)
    TextView tv_shipId;

    /**
     * rl_expand is only a field; the expand tap is bound to ll_expand, which has no field here.
     */
    @BindView(R.id.rl_expand)
    RelativeLayout rl_expand;
    //码头
    @BindView(R.id.tv_dock)
    TextView tv_dock;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    protected HomeListAdapter2$ItemViewHolder() {
        super(null);
    }

    @OnClick(R.id.iv_collect)
    public void actionCollect(View view){
        throw null;
    }
    @OnClick(R.id.iv_addcar)
    public void actionAddCar(View view){
        throw null;
    }
    @OnClick(R.id.iv_phone)
    public void actionCallPhone(View view){
        throw null;
    }
    /**
     * The ll_expand id is used only as a click source, so the binding keeps that view solely to
     * clear its listener later.
     */
    @OnClick(R.id.ll_expand)
    public void actionExpand(View view){
        throw null;
    }
}
