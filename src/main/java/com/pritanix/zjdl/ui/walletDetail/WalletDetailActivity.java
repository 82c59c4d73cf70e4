/*
 * Shows the details of one wallet record passed in the launching Intent, as either an income or an
 * expense layout. start() packs a type int and an optional WalletItemBean into the extras.
 * onCreate reads them back and picks showIncomeView or showExpendView. Each of those switches
 * between the two content blocks and fills the header views they share.
 * WalletDetailActivity_ViewBinding assigns the view fields by id, and onDestroy clears them.
 */
package com.pritanix.zjdl.ui.walletDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.WalletItemBean;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

public class WalletDetailActivity extends BaseAppCompatActivity {

    /**
     * Header views are filled in both modes; the rest belong to one of the two content blocks.
     */
    @BindView(R.id.tv_walletType) TextView mTv_walletType;
    @BindView(R.id.tv_money) TextView mTv_money;
    @BindView(R.id.tv_type) TextView mTv_type;
    @BindView(R.id.tv_time) TextView mTv_time;
    @BindView(R.id.tv_orderId) TextView mTv_orderId;
    @BindView(R.id.ll_contentExpend) LinearLayout mLl_contentExpend;
    @BindView(R.id.tv_count) TextView mTv_count;
    @BindView(R.id.tv_priceReturn) TextView mTv_priceReturn;
    @BindView(R.id.tv_countReturn) TextView mTv_countReturn;
    @BindView(R.id.tv_note) TextView mTv_note;
    @BindView(R.id.ll_contentIncome) LinearLayout mLl_contentIncome;

    private WalletItemBean walletItem;
    private int walletType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing type extra counts as 1, so a caller that leaves it out gets the income layout;
        // any other value gives the expense layout.
        walletType = getIntent().getIntExtra("type", 1);

        if (getIntent().hasExtra("object")){
            walletItem = getIntent().getParcelableExtra("object");
        }
        // With no record in the extras nothing is filled in, and the screen shows only what the
        // layout itself defines.
        if (walletItem == null){
            return;
        }
        if (walletType == 1){
            showIncomeView();
        }
        else {
            showExpendView();
        }
    }

    private void showExpendView(){
        mLl_contentIncome.setVisibility(View.GONE);
        mLl_contentExpend.setVisibility(View.VISIBLE);
        mTv_walletType.setText(R.string.expend);
        mTv_money.setTextColor(getResources().getColor(R.color.wallet_expend));
        // In expense mode param1 is shown as the order id, while the income block shows param1 in
        // a different view, so what param1 means depends on the type.
        mTv_money.setText(walletItem.getAmount());
        mTv_type.setText(walletItem.getTitle());
        mTv_time.setText(walletItem.getAddtime());
        mTv_orderId.setText(walletItem.getParam1());
    }

    private void showIncomeView(){
        mLl_contentIncome.setVisibility(View.VISIBLE);
        mLl_contentExpend.setVisibility(View.GONE);
        mTv_walletType.setText(R.string.income);
        mTv_money.setTextColor(getResources().getColor(R.color.wallet_income));
        mTv_money.setText(walletItem.getAmount());
        mTv_type.setText(walletItem.getTitle());
        mTv_time.setText(walletItem.getAddtime());
        mTv_count.setText(walletItem.getParam1());
        mTv_priceReturn.setText(walletItem.getParam2());
        // This view shows the same amount as the header money view.
        mTv_countReturn.setText(walletItem.getAmount());
        mTv_note.setText(walletItem.getRemark());
    }

    public static void start(Activity activity, int type, WalletItemBean walletItem){
        Intent intent = new Intent(activity, WalletDetailActivity.class);
        intent.putExtra("type", type);
        // A null record leaves the extra out entirely, which makes onCreate return before filling
        // any view.
        if (walletItem != null){
            intent.putExtra("object", walletItem);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The views are dropped before super.onDestroy so the finished activity keeps no reference
        // to them.
        mTv_walletType = null;
        mTv_money = null;
        mTv_type = null;
        mTv_time = null;
        mTv_orderId = null;
        mLl_contentExpend = null;
        mTv_count = null;
        mTv_priceReturn = null;
        mTv_countReturn = null;
        mTv_note = null;
        mLl_contentIncome = null;
        super.onDestroy();
    }
}
