/*
 * Shows the monthly and yearly task percentages from the user session, each with its label shrunk
 * and greyed. Below them, a tab bar is linked to a pager of order list pages. The view fields are
 * filled by MyOrderListActivity_ViewBinding, and a click on the ship-record view opens
 * MyShipRecordActivity.
 */
package com.pritanix.zjdl.ui.myOrderList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.MyOrderPagerAdapter;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.myShipRecord.MyShipRecordActivity;
import com.pritanix.zjdl.utils.NetworkUtils;

public class MyOrderListActivity extends BaseAppCompatActivity {
    /**
     * This and the other bound fields must already be set when super.onCreate returns, because
     * onCreate uses them right after that call.
     */
    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_month)
    TextView mTv_month;
    @BindView(R.id.tv_year)
    TextView mTv_year;

    private MyOrderPagerAdapter pagerAdapter;

    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyOrderListActivity.class);
        mActivity.startActivity(intent);
    }

    @OnClick(R.id.tv_myShipRecord)
    public void actionMyShipRecord(View view) {
        MyShipRecordActivity.start(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A value that is not empty and passes NetworkUtils.isNumeric gets a percent sign, so "85"
        // is shown as "85%". Any other value is shown as stored.
        if (!TextUtils.isEmpty(UserSession.getInstance().getMonthTaskPercent())
                && NetworkUtils.isNumeric(UserSession.getInstance().getMonthTaskPercent())) {
            setHighlightText(mTv_month, UserSession.getInstance().getMonthTaskPercent() + "%",
                    getResources().getString(R.string.txt_month_task));
        } else {
            setHighlightText(mTv_month, UserSession.getInstance().getMonthTaskPercent(),
                    getResources().getString(R.string.txt_month_task));
        }
        if (!TextUtils.isEmpty(UserSession.getInstance().getYearTaskPercent())
                && NetworkUtils.isNumeric(UserSession.getInstance().getYearTaskPercent())) {
            setHighlightText(mTv_year, UserSession.getInstance().getYearTaskPercent() + "%",
                    getResources().getString(R.string.txt_year_task));
        } else {
            setHighlightText(mTv_year, UserSession.getInstance().getYearTaskPercent(),
                    getResources().getString(R.string.txt_year_task));
        }

        // Keeps up to five pages on each side of the current tab alive, so switching tabs does not
        // destroy their fragments.
        mViewPager.setOffscreenPageLimit(5);
        pagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Passing true makes the tabs rebuild their titles when the pager adapter's data changes.
        mTablayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    protected void onDestroy() {
        mTablayout = null;
        mViewPager = null;

        mTv_month = null;
        mTv_year = null;

        pagerAdapter = null;

        super.onDestroy();
    }

    // Greys out and shrinks the label text that follows the amount
    private void setHighlightText(TextView textView, String amount, String formatRestrict) {
        // The spans assume the formatted text starts with the amount. For amount "85%" and a
        // format that gives "85% done", the size span starts at index 3 and the colour span at
        // index 4. The character right after the amount is therefore smaller but not grey.
        String pattern = String.format(formatRestrict, amount);

        SpannableString ss = new SpannableString(pattern);
        ForegroundColorSpan span = new ForegroundColorSpan(0xFF9C9C9C);
        ss.setSpan(span, amount.length() + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0F, getResources().getDisplayMetrics()));
        ss.setSpan(absoluteSizeSpan, amount.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
    }

}
