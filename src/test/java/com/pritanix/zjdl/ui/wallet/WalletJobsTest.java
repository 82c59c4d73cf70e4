package com.pritanix.zjdl.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.walletDetail.WalletDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet's income and expense tabs with their totals, and a wallet entry's detail.
 */
public class WalletJobsTest extends AppTestCase {

    @Test
    public void walletTabsShowTotalsAndOpenEntryDetail() throws Exception {
        addEntry("1", "0", "订单抵扣", "200", "180301100000002", "2018-03-01 10:00:00");
        addEntry("2", "1", "季度返利", "999", "1", "2018-03-02 10:00:00");
        login("zhangsan");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals("收入", wallet.mTablayout.getTabAt(0).getText());
        assertEquals("支出", wallet.mTablayout.getTabAt(1).getText());
        WalletPagerFragment income = tab(wallet, 1);
        WalletPagerFragment expense = tab(wallet, 2);
        RecyclerView incomeRows = rowsOf(income, 2);
        RecyclerView expenseRows = rowsOf(expense, 2);

        // totals of the user's own entries, income red and expense green
        assertEquals("合计：5500.0元", income.mTv_total.getText().toString());
        assertEquals(color(R.color.red_warning), income.mTv_total.getCurrentTextColor());
        assertEquals("合计：700.0元", expense.mTv_total.getText().toString());
        assertEquals(color(R.color.green_free), expense.mTv_total.getCurrentTextColor());
        assertEquals("活动奖励\n2018-02-10 09:00:00\n+2500\n季度返利\n2018-01-10 09:00:00\n+3000\n",
                screenText(incomeRows));
        assertEquals("订单抵扣\n2018-03-01 10:00:00\n-200\n订单抵扣\n2018-02-15 10:00:00\n-500\n",
                screenText(expenseRows));
        assertEquals(color(R.color.textAccent), count(incomeRows, 0).getCurrentTextColor());
        assertEquals(color(R.color.textPrimary), count(expenseRows, 0).getCurrentTextColor());

        // an income entry: count, return price, amount and note
        incomeRows.getChildAt(1).performClick();
        WalletDetailActivity detail = openDetail(wallet);
        assertEquals("收入", text(detail, R.id.tv_walletType));
        assertEquals("3000", text(detail, R.id.tv_money));
        assertEquals("季度返利", text(detail, R.id.tv_type));
        assertEquals("1500", text(detail, R.id.tv_count));
        assertEquals("2", text(detail, R.id.tv_priceReturn));
        assertEquals("3000", text(detail, R.id.tv_countReturn));
        assertEquals("2017年第四季度返利", text(detail, R.id.tv_note));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_contentExpend).getVisibility());
        assertEquals(color(R.color.wallet_income), ((TextView) detail.findViewById(R.id.tv_money)).getCurrentTextColor());

        // an expense entry: its order number
        expenseRows.getChildAt(1).performClick();
        detail = openDetail(wallet);
        assertEquals("支出", text(detail, R.id.tv_walletType));
        assertEquals("500", text(detail, R.id.tv_money));
        assertEquals("180215100000001", text(detail, R.id.tv_orderId));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_contentIncome).getVisibility());
        assertEquals(color(R.color.wallet_expend), ((TextView) detail.findViewById(R.id.tv_money)).getCurrentTextColor());
    }

    @Test
    public void walletOfLapsedLoginShowsServerMessageAndNoTotal() throws Exception {
        login("zhangsan");
        // the server forgets the login
        state().reset();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WalletPagerFragment income = tab(wallet, 1);
        waitFor("the refusal", () -> income.mTv_total.getText().length() > 0);
        idle();
        assertEquals("合计：0.0元", income.mTv_total.getText().toString());
        assertEquals(0, income.mListView.getRecyclerView().getAdapter().getItemCount());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("登录"));
    }

    private static void addEntry(String userId, String type, String title, String amount, String param1,
                                 String addtime) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", state().nextId("wallet"));
        entry.addProperty("user_id", userId);
        entry.addProperty("type", type);
        entry.addProperty("title", title);
        entry.addProperty("amount", amount);
        entry.addProperty("param1", param1);
        entry.addProperty("param2", "");
        entry.addProperty("remark", "");
        entry.addProperty("addtime", addtime);
        state().table("wallet").add(entry);
    }

    private static WalletPagerFragment tab(WalletActivity wallet, int type) {
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletPagerFragment && fragment.getArguments().getInt("type") == type) {
                return (WalletPagerFragment) fragment;
            }
        }
        throw new AssertionError("no wallet tab of type " + type);
    }

    private static RecyclerView rowsOf(WalletPagerFragment tab, int rows) throws Exception {
        RecyclerView list = tab.mListView.getRecyclerView();
        waitFor(rows + " wallet rows", () -> {
            idleFor(20);
            return list.getChildCount() >= rows;
        });
        return list;
    }

    private static TextView count(RecyclerView rows, int position) {
        return (TextView) rows.getChildAt(position).findViewById(R.id.tv_count);
    }

    private static WalletDetailActivity openDetail(WalletActivity wallet) {
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WalletDetailActivity.class, next).setup().get();
    }

    private static String text(WalletDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
