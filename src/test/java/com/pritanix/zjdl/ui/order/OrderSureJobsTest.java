/*
 * Drives the order-confirm screen end to end under Robolectric, against the server records reached
 * through state(). Each test logs in and writes cart rows or held coupons into that state. It then
 * opens the cart or reserve page in a fresh MainActivity, ticks rows, and builds OrderSureActivity
 * by hand from the intent the page recorded. Row views are fetched anew through row(), which idles
 * first, and each edit is checked through toasts, dialogs, popups and row texts. submit() walks
 * the SMS-code dialog, and the outcome is then read back from the server tables and from
 * UserSession.
 */
package com.pritanix.zjdl.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.main.shopcar.reserve.ReserveFragment;
import com.pritanix.zjdl.ui.main.shopcar.shopcarList.ShopcarListFragment;
import com.pritanix.zjdl.ui.orderSure.OrderSureActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Order confirm, opened from the cart (or the reserve page) of zhangsan (wallet 5000, user
 * discount 2 元/吨, two tie raises, coupon 1 held) and submitted with the SMS code the stand-in
 * server made; then the rules of its rows: coupon conditions, tie quota, drafts and the refused
 * inputs.
 */
@Config(qualifiers = "h1600dp")
public class OrderSureJobsTest extends AppTestCase {

    /**
     * Phone number whose stored SMS code submit() reads back from state() and types into the
     * verify dialog.
     */
    private static final String TEL = "13800138000";

    /**
     * The MainActivity built by openShopcar(); each test replaces it, and later steps reach the
     * cart, reserve and product pages through it.
     */
    private MainActivity main;

    @Before
    public void realSpinner() {
        // spinners report a selection after layout, as on a device, not inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Runs after every test so the real-spinner setting does not carry over to other tests in the
     * same JVM.
     */
    @After
    public void plainSpinner() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** 车提 on one row, ship no., coupon and wallet on the other, SMS code, submit. */
    @Test
    public void orderFromCartSubmittedWithCheTiCouponAndWallet() throws Exception {
        login("zhangsan");
        addCartRow("1", "120");
        OrderSureActivity sure = orderFromCart(0, 1);
        // Row 0 offers three pay types here; the reserve test expects only two.
        assertEquals(3, ((Spinner) row(sure, 0).findViewById(R.id.sp_payType)).getAdapter().getCount());
        assertTrue(screenText(row(sure, 0)).contains("山西无烟煤6000（无烟煤）\n现价\n820.0元\n100.0吨"));

        // 车提 for the first row: its dock's price is added per ton (less the user's 2 元/吨)
        row(sure, 0).findViewById(R.id.tv_get_type).performClick();
        // Waits because the switch to 车提 happens only after the dock's price arrives, not within
        // the click.
        waitFor("che ti", () -> "车提".equals(text(row(sure, 0), R.id.tv_get_type)));
        assertEquals("+12元/吨", text(row(sure, 0), R.id.edit_shipId));
        // 83000 = (820 + 12 − 2) × 100: the current price plus the dock's 12 元/吨, less the user's
        // 2 元/吨, over 100 t.
        assertEquals("小计：83000.0元", text(row(sure, 0), R.id.tv_coast));

        // a ship number naming a truck is refused
        EditText shipId = (EditText) row(sure, 1).findViewById(R.id.edit_shipId);
        // Setting the text is enough to trigger the check; the refusal toast follows at once,
        // without any focus change.
        shipId.setText("车123");
        assertEquals("小船号不正确，请检查!", ShadowToast.getTextOfLatestToast());
        // An accepted ship number; it must be in place before submit, since it is stored as
        // chuanhao.
        shipId.setText("苏货8866");

        chooseCoupon(sure, 1, 0);
        assertEquals("￥5（通用满减劵）", text(row(sure, 1), R.id.tv_coupon));
        assertEquals("645.0元", text(row(sure, 1), R.id.tv_price));
        // 77160 = (645 − 2) × 120: the coupon takes 5 元/吨 off the 650 price, and the user discount
        // then applies to 120 t.
        assertEquals("小计：77160.0元", text(row(sure, 1), R.id.tv_coast));

        ((EditText) row(sure, 1).findViewById(R.id.edit_wallet)).setText("1000");
        assertEquals("优惠钱包：-1000.0元", text(sure.getWindow().getDecorView(), R.id.tv_wallet_coast));
        // The total is the sum of both subtotals (83000 + 77160) and is not reduced by the 1000
        // taken from the wallet, which is shown on its own line.
        assertEquals("总计：160160.0元", total(sure));
        // 220 = 100 t on row 0 plus 120 t on row 1.
        assertEquals("总量：220.0吨", text(sure.getWindow().getDecorView(), R.id.tv_total));

        // Orders are appended in row order, so the new ones are found by index from this count.
        int before = state().where("orders", "user_id", "1").size();
        submit(sure);
        waitFor("order placed", () -> "下单成功!".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = state().where("orders", "user_id", "1");
        // One order per confirmed row.
        assertEquals(before + 2, orders.size());
        JsonObject truck = orders.get(before);
        assertEquals("3", s(truck, "product_id"));
        assertEquals("1", s(truck, "zhuangyun"));
        assertEquals("12", s(truck, "freight"));
        assertEquals("83000", s(truck, "total_amount"));
        JsonObject ship = orders.get(before + 1);
        assertEquals("苏货8866", s(ship, "chuanhao"));
        assertEquals("1", s(ship, "coupon_id"));
        assertEquals("1000", s(ship, "wallet"));
        assertEquals("77160", s(ship, "total_amount"));
        // the wallet is taken, the coupon used, the cart emptied of both rows
        assertEquals("4000", s(state().user("1"), "wallet"));
        assertEquals("1", s(state().where("user_coupons", "user_id", "1").get(0), "used"));
        assertEquals(0, state().where("carts", "user_id", "1").size());
        assertEquals("4000.0", UserSession.getInstance().getWallet());
        ShopcarListFragment cart = page(main, ShopcarListFragment.class);
        // The cart page shows the new balance only after it reloads, hence the wait.
        waitFor("cart page's wallet", () -> "￥4000.0".equals(text(cart.getView(), R.id.tv_wallet)));
        // Gives the activity time to finish after the success toast.
        idleFor(200);
        assertTrue(sure.isFinishing());
    }

    /** Coupon conditions: tonnage and amount refused, single use, and the "cancel" entry. */
    @Test
    public void couponConditionsAndSingleUse() throws Exception {
        login("zhangsan");
        // 60 t of product 1 at 650 元 is 39000 元, below both coupons' thresholds.
        addCartRow("1", "60");
        holdCoupon("2");
        OrderSureActivity sure = orderFromCart(0, 1);

        // 60 t is below coupon 1's 100 t, and 39000 元 below coupon 2's 50000 元
        chooseCoupon(sure, 1, 0);
        assertEquals("不符合优惠劵条件，无法使用!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The popup stays open after a refusal, so chooseCoupon picks from it again without
        // tapping the field.
        chooseCoupon(sure, 1, 1);
        assertEquals("不符合优惠劵条件，无法使用!", ShadowToast.getTextOfLatestToast());
        // Closes the still-open popup so that the next chooseCoupon taps row 0's own field.
        latestPopup().dismiss();
        assertEquals("", text(row(sure, 1), R.id.tv_coupon));

        // 100 t meets coupon 1; once chosen it can't be chosen again; "取消优惠劵" drops it
        chooseCoupon(sure, 0, 0);
        // 820 − 5 from coupon 1.
        assertEquals("815.0元", text(row(sure, 0), R.id.tv_price));
        // The same coupon, already held by this row, is refused and the popup stays shown.
        chooseCoupon(sure, 0, 0);
        assertEquals("该优惠劵已被使用!", ShadowToast.getTextOfLatestToast());
        ListView coupons = couponList();
        // The entry after the held coupon reads 取消优惠劵, so entry 1 here is the cancel item, not
        // coupon 2.
        assertEquals("取消优惠劵", ((TextView) coupons.getAdapter().getView(1, null, coupons)).getText().toString());
        coupons.performItemClick(coupons.getAdapter().getView(1, null, coupons), 1, 1);
        idle();
        assertEquals("", text(row(sure, 0), R.id.tv_coupon));
        // Cancelling restores the price from before the coupon.
        assertEquals("820.0元", text(row(sure, 0), R.id.tv_price));
    }

    /** A coupon swapped for another on the same row is free to be chosen again. */
    @Test
    public void swappedCouponIsFreeAgain() throws Exception {
        login("zhangsan");
        addCartRow("1", "100");
        holdCoupon("2");
        // Only the product-1 row is ticked, so it is row 0 on the confirm screen.
        OrderSureActivity sure = orderFromCart(1);
        chooseCoupon(sure, 0, 0);
        chooseCoupon(sure, 0, 1);
        assertEquals("￥1000（印尼动力煤5500满减劵）", text(row(sure, 0), R.id.tv_coupon));
        // Coupon 1, released by the swap at the previous step, can be chosen again.
        chooseCoupon(sure, 0, 0);
        assertEquals("￥5（通用满减劵）", text(row(sure, 0), R.id.tv_coupon));
    }

    /** The per-row tie checkbox takes the month's raises (two), and excludes a coupon. */
    @Test
    public void tieCheckboxUsesMonthlyQuota() throws Exception {
        login("zhangsan");
        addCartRow("1", "120");
        addCartRow("4", "60");
        OrderSureActivity sure = orderFromCart(0, 1, 2);
        CheckBox tie0 = (CheckBox) row(sure, 0).findViewById(R.id.cb_tie);
        CheckBox tie1 = (CheckBox) row(sure, 1).findViewById(R.id.cb_tie);
        CheckBox tie2 = (CheckBox) row(sure, 2).findViewById(R.id.cb_tie);
        tie0.performClick();
        tie1.performClick();
        tie2.performClick();
        // Only two raises are left this month, so the third tick is refused and the box stays
        // clear.
        assertEquals("本月提额次数已经用完!", ShadowToast.getTextOfLatestToast());
        assertTrue(tie0.isChecked() && tie1.isChecked());
        assertFalse(tie2.isChecked());

        // A row with a raise cannot take a coupon; tapping its coupon field brings up a tip dialog
        // instead of the popup.
        row(sure, 0).findViewById(R.id.tv_coupon).performClick();
        idle();
        assertEquals("临时提额不能与优惠劵共用", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tip_title));
        ShadowDialog.getLatestDialog().dismiss();

        // Unticking row 1 returns one raise to the quota, which row 2 then takes.
        tie1.performClick();
        tie2.performClick();
        assertTrue(tie2.isChecked());

        int before = state().where("orders", "user_id", "1").size();
        submit(sure);
        waitFor("order placed", () -> "下单成功!".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = state().where("orders", "user_id", "1");
        assertEquals("1", s(orders.get(before), "is_tie"));
        assertEquals("0", s(orders.get(before + 1), "is_tie"));
        assertEquals("1", s(orders.get(before + 2), "is_tie"));
        // Both raises used on submit leave the quota at zero, on the server and in the session.
        assertEquals("0", s(state().user("1"), "tie_num"));
        assertEquals("0", UserSession.getInstance().getTieNum());
    }

    /** 汇票: a draft too small for the order warns; a draft taken sets the price and is drawn on. */
    @Test
    public void draftPayTypeTakesDraftPrice() throws Exception {
        login("zhangsan");
        addCartRow("1", "120");
        OrderSureActivity sure = orderFromCart(0, 1);

        // draft 2 holds 60 t of product 3, the order is 100 t
        selectPayType(sure, 0, 1);
        // Choosing 汇票 opens a list of drafts for that row's product, which is loaded before the
        // dialog appears.
        Dialog drafts = waitForDialog("drafts of product 3");
        assertTrue(screenText(drafts.getWindow().getDecorView()).contains("单价：800元，数量：60吨"));
        pickDraft(drafts);
        // 100 t ordered against a draft of 60 t is refused with a tip dialog.
        assertEquals("下单数量超出汇票规定", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tip_title));
        ShadowDialog.getLatestDialog().dismiss();
        // Switching back to the first pay type restores the ordinary price.
        selectPayType(sure, 0, 0);
        assertEquals("820.0元", text(row(sure, 0), R.id.tv_price));

        selectPayType(sure, 1, 1);
        drafts = waitForDialog("drafts of product 1");
        assertTrue(screenText(drafts.getWindow().getDecorView()).contains("单价：640元，数量：1000吨"));
        pickDraft(drafts);
        // Under a draft the draft's price replaces the current one, and coupons are blocked.
        assertEquals("640元", text(row(sure, 1), R.id.tv_price));
        assertEquals("不可选", text(row(sure, 1), R.id.tv_coupon));
        // 76560 = (640 − 2) × 120.
        assertEquals("小计：76560.0元", text(row(sure, 1), R.id.tv_coast));

        int before = state().where("orders", "user_id", "1").size();
        submit(sure);
        waitFor("order placed", () -> "下单成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = state().where("orders", "user_id", "1").get(before + 1);
        assertEquals("1", s(order, "postal_order"));
        assertEquals("汇票", s(order, "payment_name"));
        assertEquals("640", s(order, "price"));
        // 1000 t − 120 t drawn by this order.
        assertEquals("880", s(state().table("drafts").get(0), "total"));
    }

    /** Refused: 车提 at a dock that stopped it, wallet beyond the balance, a missing or wrong code. */
    @Test
    public void refusedInputsPlaceNoOrder() throws Exception {
        login("zhangsan");
        // Product 5 becomes row 1; its dock has 车提 stopped.
        addCartRow("5", "50");
        OrderSureActivity sure = orderFromCart(0, 1);

        row(sure, 1).findViewById(R.id.tv_get_type).performClick();
        waitFor("che ti refused", () -> "南通港已暂停车提服务!".equals(ShadowToast.getTextOfLatestToast()));
        // The pick-up type stays at 小船号 after the refusal.
        assertEquals("小船号", text(row(sure, 1), R.id.tv_get_type));

        EditText wallet0 = (EditText) row(sure, 0).findViewById(R.id.edit_wallet);
        EditText wallet1 = (EditText) row(sure, 1).findViewById(R.id.edit_wallet);
        // 6000 is more than the 5000 balance, so the field is cleared.
        wallet0.setText("6000");
        assertEquals("输入金额大于优惠钱包金额!", ShadowToast.getTextOfLatestToast());
        assertEquals("", wallet0.getText().toString());
        // Accepted; 2000 of the balance remains for the other row.
        wallet0.setText("3000");
        // a point typed first is read as "0."
        wallet1.setText(".");
        assertEquals("0.", wallet1.getText().toString());
        // 3000 + 2500 exceeds 5000, so it is refused with a different message than a single row
        // over the balance.
        wallet1.setText("2500");
        assertEquals("优惠钱包余额不足!", ShadowToast.getTextOfLatestToast());
        assertEquals("", wallet1.getText().toString());
        // Only the accepted 3000 counts.
        assertEquals("优惠钱包：-3000.0元", text(sure.getWindow().getDecorView(), R.id.tv_wallet_coast));

        // Counts every user's orders, to show that no order at all was written.
        int before = state().orders().size();
        sure.findViewById(R.id.btn_submit).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        // Checks run in order: code present, terms agreed, then the server's check of the code.
        verify.findViewById(R.id.confirm).performClick();
        assertEquals("请填写验证码!", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.code)).setText("000000");
        verify.findViewById(R.id.confirm).performClick();
        assertEquals("请点击同意条款!", ShadowToast.getTextOfLatestToast());
        ((CheckBox) verify.findViewById(R.id.cb_agree)).setChecked(true);
        verify.findViewById(R.id.confirm).performClick();
        // A wrong code is refused by the server, so the wait covers the round trip.
        waitFor("code refused", () -> "验证码错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, state().orders().size());
        assertFalse(sure.isFinishing());
    }

    /** A reserve order: reserve price, no 汇票 and no coupon; the reserve page shows what is left. */
    @Test
    public void reserveOrderTakesTheReserve() throws Exception {
        login("zhangsan");
        openShopcar();
        ReserveFragment reserve = page(main, ReserveFragment.class);
        RecyclerView list = ((RefreshListView) reserve.getView().findViewById(R.id.srlistview)).getRecyclerView();
        // The seeded data holds one reserve row for this user.
        waitFor("reserve row", () -> list.getAdapter().getItemCount() == 1);
        idle();
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.cb_select).performClick();
        ((EditText) item.findViewById(R.id.txt_number)).setText("300");
        // Orders the ticked reserve row for 300 t.
        reserve.getView().findViewById(R.id.tv_order).performClick();
        OrderSureActivity sure = openOrderSure(shadowOf(main).getNextStartedActivity());

        List<?> payTypes = pay(sure, 0);
        assertEquals(2, payTypes.size());
        assertFalse(payTypes.toString().contains("汇票"));
        // The old price is shown beside the reserve price.
        assertEquals("610.0元", text(row(sure, 0), R.id.tv_price_old));
        assertEquals("600.0元", text(row(sure, 0), R.id.tv_price));
        assertEquals("不可选", text(row(sure, 0), R.id.tv_coupon));
        // 179400 = (600 − 2) × 300.
        assertEquals("小计：179400.0元", text(row(sure, 0), R.id.tv_coast));

        submit(sure);
        waitFor("order placed", () -> "下单成功!".equals(ShadowToast.getTextOfLatestToast()));
        // What remains of the reserve after the 300 t order.
        assertEquals("200", s(state().table("reserves").get(0), "reserved_number"));
        List<JsonObject> orders = state().where("orders", "reserved_id", "1");
        assertEquals(1, orders.size());
        assertEquals("600", s(orders.get(0), "price"));
        // The reserve page reloads after the order and shows the amount left.
        waitFor("reserve page reloaded", () -> screenText(reserve.getView()).contains("预留：200吨"));
    }

    /** Offline, order confirm shows the pay types it cached, not the docks the product page cached. */
    @Test
    public void offlinePayTypesComeFromTheirOwnCache() throws Exception {
        login("zhangsan");
        // Opened online first, so the confirm screen caches its pay types.
        OrderSureActivity sure = orderFromCart(0);
        // Opening the product page caches the docks under dock_type; the wait confirms that cache
        // is filled.
        main.actionProduct(main.findViewById(R.id.rl_product));
        waitFor("docks cached", () -> {
            TypeListBean docks = UserSession.getInstance().loadTypeList("dock_type");
            return docks != null && docks.getData().toString().contains("太仓港");
        });
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        // The same intent reopened offline must read the pay-type cache and not the dock cache.
        OrderSureActivity offline = openOrderSure(sure.getIntent());
        assertEquals("[现汇, 汇票, 信用证]", pay(offline, 0).toString());
    }

    // ---------------------------------------------------------------- helpers

    private void openShopcar() {
        // A new activity per call, so pages load whatever is in state() at that moment.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.actionShopcar(main.findViewById(R.id.rl_shopcar));
        idle();
    }

    /** Checks the cart rows at these positions and orders them. */
    private OrderSureActivity orderFromCart(int... rows) throws Exception {
        // Cart rows must already be seeded, since the page loads its rows when it is built.
        openShopcar();
        ShopcarListFragment cart = page(main, ShopcarListFragment.class);
        RecyclerView list = ((RefreshListView) cart.getView().findViewById(R.id.listview)).getRecyclerView();
        int count = state().where("carts", "user_id", "1").size();
        // Waits until the page shows exactly as many rows as the user's cart table holds.
        waitFor("cart rows", () -> list.getAdapter().getItemCount() == count);
        idle();
        // Positions are adapter positions in the cart list, not cart ids.
        for (int position : rows) {
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_select).performClick();
        }
        cart.getView().findViewById(R.id.tv_order).performClick();
        // Robolectric only records the intent it was given, so the confirm screen is built from it
        // here.
        return openOrderSure(shadowOf(main).getNextStartedActivity());
    }

    private static OrderSureActivity openOrderSure(Intent intent) throws Exception {
        // Fails fast if the page started some other screen.
        assertEquals(OrderSureActivity.class.getName(), intent.getComponent().getClassName());
        OrderSureActivity sure = Robolectric.buildActivity(OrderSureActivity.class, intent).setup().get();
        // The progress bar hides once pay types are loaded, from the network or, offline, from the
        // cache.
        waitFor("pay types", () -> sure.findViewById(R.id.pb).getVisibility() != View.VISIBLE);
        idle();
        return sure;
    }

    private static View row(OrderSureActivity sure, int position) {
        // Idles first so that pending layout binds the row; findViewHolderForAdapterPosition
        // returns null for a row not laid out, which would throw below.
        idle();
        RecyclerView rows = (RecyclerView) sure.findViewById(R.id.recyclerView);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Copies the spinner's adapter items into a list so that their toString can be compared.
     */
    private static List<?> pay(OrderSureActivity sure, int position) {
        Spinner spinner = (Spinner) row(sure, position).findViewById(R.id.sp_payType);
        java.util.ArrayList<Object> types = new java.util.ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            types.add(spinner.getAdapter().getItem(i));
        }
        return types;
    }

    private static void selectPayType(OrderSureActivity sure, int position, int type) {
        ((Spinner) row(sure, position).findViewById(R.id.sp_payType)).setSelection(type);
        // With the real-spinner property the selection is reported after layout, so idling lets
        // the app's listener run.
        idle();
    }

    private static Dialog waitForDialog(String what) throws Exception {
        // Requires select_list so that the draft dialog is told apart from tip or verify dialogs.
        waitFor(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.select_list) != null);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void pickDraft(Dialog drafts) {
        RecyclerView list = (RecyclerView) drafts.findViewById(R.id.select_list);
        // Always takes the first draft listed.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_select).performClick();
        idle();
    }

    /** Taps the row's coupon field, waits for its popup and picks the entry. */
    private static void chooseCoupon(OrderSureActivity sure, int position, int entry) throws Exception {
        // Reuses a popup that is still showing, for example after a refused coupon, rather than
        // tapping the field again.
        PopupWindow shown = latestPopup();
        if (shown == null || !shown.isShowing()) {
            row(sure, position).findViewById(R.id.tv_coupon).performClick();
            waitFor("coupon popup", () -> latestPopup() != null && latestPopup().isShowing());
        }
        idle();
        ListView coupons = couponList();
        // The item view comes fresh from the adapter, not from the screen; position and id are
        // both passed as the entry index.
        coupons.performItemClick(coupons.getAdapter().getView(entry, null, coupons), entry, entry);
        idle();
    }

    private static PopupWindow latestPopup() {
        // The last popup the application saw, which may already be dismissed, so callers check
        // isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static ListView couponList() {
        return findList(latestPopup().getContentView());
    }

    /**
     * Depth-first search returning the first ListView found, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Sends the SMS code, types what the server made, agrees and confirms. */
    private static void submit(OrderSureActivity sure) throws Exception {
        // Lets pending row edits settle before the submit button reads them.
        idle();
        sure.findViewById(R.id.btn_submit).performClick();
        // The verify dialog is taken to be the latest dialog that the submit click opened.
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.send_code).performClick();
        // The code exists on the server only once sending succeeds, so the wait must come before
        // reading it.
        waitFor("sms code sent", () -> "获取验证码成功，请耐心等待接收短信!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.code)).setText(state().smsCode(TEL));
        ((CheckBox) verify.findViewById(R.id.cb_agree)).setChecked(true);
        verify.findViewById(R.id.confirm).performClick();
    }

    /**
     * Writes straight into the cart table for user 1; it must run before orderFromCart or
     * openShopcar builds the page.
     */
    private static void addCartRow(String productId, String number) {
        JsonObject row = new JsonObject();
        // nextId keeps ids unique among the rows seeded for the test.
        row.addProperty("id", state().nextId("carts"));
        row.addProperty("user_id", "1");
        row.addProperty("product_id", productId);
        row.addProperty("number", number);
        row.addProperty("times", "1");
        state().table("carts").add(row);
    }

    /**
     * Held as unused, so the coupon appears in the popup after coupon 1.
     */
    private static void holdCoupon(String couponId) {
        JsonObject held = new JsonObject();
        held.addProperty("id", state().nextId("user_coupons"));
        held.addProperty("user_id", "1");
        held.addProperty("coupon_id", couponId);
        held.addProperty("used", "0");
        held.addProperty("addtime", "2018-03-02 10:00:00");
        state().table("user_coupons").add(held);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The order total under the list (each row has a tv_coast of its own). */
    private static String total(OrderSureActivity sure) {
        List<View> found = new java.util.ArrayList<>();
        collect(sure.getWindow().getDecorView(), R.id.tv_coast, found);
        // Matches are collected depth-first through the window, and the last one found is taken as
        // the footer total.
        return ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    /**
     * Adds every view in the tree whose id matches, parents before children.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Throws if the record lacks the field, so a missing column fails the test.
     */
    private static String s(JsonObject record, String field) {
        return record.get(field).getAsString();
    }
}
