/*
 * Holds a header row's AdvertScrollView and AutoTextSwitcher, filled in by id through its
 * ViewBinding class.
 */
package com.pritanix.zjdl.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.AdvertScrollView;
import com.pritanix.zjdl.custom.AutoTextSwitcher;

class HomeListAdapter2$HeaderViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.mAdvertScrollView)
    AdvertScrollView mAdvertScrollView;
    @BindView(R.id.tv_price_trends)
    AutoTextSwitcher mTextSwitcher;

    protected HomeListAdapter2$HeaderViewHolder() {
        super(null);
    }

    /**
     * The tv_price_trends view is both the text switcher field and the click source wired to this
     * method.
     */
    @OnClick(R.id.tv_price_trends)
    public void actionPriceTrends(View view){
        throw null;
    }
}
