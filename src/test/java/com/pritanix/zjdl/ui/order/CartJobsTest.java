/*
 * Tests the Shopcar tab's cart and reserve pages, logged in as user "1". Rows are seeded straight
 * into the server tables before MainActivity is built. Both pages list through a RefreshListView
 * whose inner RecyclerView is read by list(), and rows are looked up by adapter position without
 * scrolling. The tall-screen qualifier is what keeps the needed rows laid out. The expected totals
 * follow from the seeded quantities and the prices the server returns, and each test checks in
 * order the on-screen labels, the server's tables and the OrderSure intent that ordering produces.
 */
package com.pritanix.zjdl.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.main.shopcar.ShopcarFragment;
import com.pritanix.zjdl.ui.main.shopcar.reserve.ReserveFragment;
import com.pritanix.zjdl.ui.main.shopcar.shopcarList.ShopcarListFragment;
import com.pritanix.zjdl.ui.orderSure.OrderSureActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart and the reserve page of the Shopcar tab, logged in as zhangsan, against the
 * stand-in server; then the cart's coupon panel and the paging both lists rest on.
 */
@Config(qualifiers = "h1200dp")
public class CartJobsTest extends AppTestCase {

    /** Check rows, quantities kept within min, totals, swipe delete, order -> OrderSure. */
    @Test
    public void cartChecksRowsWithinLimitsAndOrders() throws Exception {
        // Besides the two seeded rows the cart holds one more row of 100 t, so three rows are
        // expected. The asserted totals work out to prices of 820 per t for row 0, 650 for row 1
        // and 1150 for row 2.
        login("zhangsan");
        addCartRow("1", "50");
        addCartRow("4", "40");
        MainActivity main = openShopcar();
        ShopcarListFragment cart = page(main, ShopcarListFragment.class);
        RecyclerView list = list(cart, R.id.listview);
        waitFor("three cart rows", () -> list.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("购物车(3)", text(main, R.id.tv_shopcar));
        // Row 1 is product 1's row.
        assertTrue(screenText(row(list, 1)).contains("印尼动力煤5500（动力煤）"));

        // nothing checked: refused
        cart.getView().findViewById(R.id.tv_order).performClick();
        idle();
        assertEquals("请选择要下单的产品!", ShadowToast.getTextOfLatestToast());

        // Checking rows 0 and 1 gives 100 + 50 = 150 t, and 100 × 820 + 50 × 650 = 114500.
        row(list, 0).findViewById(R.id.cb_select).performClick();
        row(list, 1).findViewById(R.id.cb_select).performClick();
        assertTotals(cart, "下单(2)", "小计：114500.0元", "总量：150.0吨");

        // the minus button stops at the minimum (29 t): 50 -> 40 -> 30 -> 29
        View minus = row(list, 1).findViewById(R.id.btn_decrease);
        for (int i = 0; i < 3; i++) {
            minus.performClick();
        }
        assertEquals("29.0", number(list, 1).getText().toString());
        assertFalse(minus.isEnabled());
        // Row 1 now holds 29 t: 100 + 29 = 129 t, and 82000 + 29 × 650 = 100850.
        assertTotals(cart, "下单(2)", "小计：100850.0元", "总量：129.0吨");

        // a typed quantity below the minimum: refused at order
        number(list, 1).setText("20");
        cart.getView().findViewById(R.id.tv_order).performClick();
        idle();
        assertEquals("产品购买量少于29.0吨!", ShadowToast.getTextOfLatestToast());
        // A refused order starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Setting 60 restores a valid quantity, so the later order can pass.
        number(list, 1).setText("60");

        // swipe a checked row open and delete it: gone on the server and out of the totals
        row(list, 2).findViewById(R.id.cb_select).performClick();
        // With row 1 at 60 and row 2's 40 t added: 200 t, and 82000 + 39000 + 40 × 1150 = 167000.
        assertTotals(cart, "下单(3)", "小计：167000.0元", "总量：200.0吨");
        View swiped = row(list, 2);
        // The row is scrolled by its full width and given a finger-up event, the way a swipe would
        // leave it, so its delete button can be tapped.
        swiped.scrollTo(swiped.getWidth(), 0);
        swiped.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        swiped.findViewById(R.id.tv_delete).performClick();
        // The server's carts table for user "1" must drop from three rows to two.
        waitFor("row deleted on the server", () -> state().where("carts", "user_id", "1").size() == 2);
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("购物车(2)", text(main, R.id.tv_shopcar));
        // The deleted row's 40 t and 46000 leave the totals, which return to 160 t and 121000.
        assertTotals(cart, "下单(2)", "小计：121000.0元", "总量：160.0吨");

        cart.getView().findViewById(R.id.tv_order).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSureActivity.class.getName(), next.getComponent().getClassName());
        // The order passes the checked rows in list order inside the "value" bundle under "list",
        // with the quantities as edited.
        ArrayList<OrderEntityItemBean> items = next.getBundleExtra("value").getParcelableArrayList("list");
        assertEquals(2, items.size());
        assertEquals("山西无烟煤6000", items.get(0).getName());
        assertEquals(100.0, items.get(0).getNumber(), 0);
        assertEquals("印尼动力煤5500", items.get(1).getName());
        assertEquals(60.0, items.get(1).getNumber(), 0);
    }

    /**
     * The coupon panel of a row receives a coupon; after a load-more of the cart the panel still
     * asks for the first page of coupons.
     */
    @Test
    public void couponPanelReceivesCouponAfterCartLoadMore() throws Exception {
        // Seeds 11 rows plus the existing one, 12 in all. That is enough for a first page of 10
        // and a second page of 2.
        login("zhangsan");
        addCartRow("1", "50");
        for (int i = 0; i < 10; i++) {
            // 2 + i % 4 cycles through products 2, 3, 4 and 5.
            addCartRow(String.valueOf(2 + i % 4), "30");
        }
        MainActivity main = openShopcar();
        ShopcarListFragment cart = page(main, ShopcarListFragment.class);
        RecyclerView list = list(cart, R.id.listview);
        waitFor("first cart page", () -> list.getAdapter().getItemCount() == 10);
        // The load-more is called directly. The test then waits for the list to grow from 10 to 12
        // rows.
        cart.onLoadMore();
        waitFor("second cart page", () -> list.getAdapter().getItemCount() == 12);
        idle();

        // Row 1 is product 1's row, which the panel's related label confirms below.
        row(list, 1).findViewById(R.id.tv_coupon_get).performClick();
        RecyclerView coupons = (RecyclerView) cart.getView().findViewById(R.id.id_rv_coupon_list);
        waitFor("coupons of the row", () -> coupons.getAdapter().getItemCount() == 2);
        // Gives the panel's showing time to pass before its visibility is checked.
        idleFor(400);
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.coupon_list).getVisibility());
        assertEquals("关联：印尼动力煤5500（动力煤）", text(cart.getView(), R.id.id_tv_coupon_related));
        // coupon 1 is already held; coupon 2 can be taken
        View held = coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_get);
        View get = coupons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_get);
        assertFalse(held.isEnabled());
        assertTrue(get.isEnabled());

        get.performClick();
        waitFor("coupon received", () -> "成功领取优惠劵!".equals(ShadowToast.getTextOfLatestToast()));
        // The server's user_coupons table gains exactly one row, which is for coupon 2.
        assertEquals(2, state().where("user_coupons", "user_id", "1").size());
        assertEquals("2", state().where("user_coupons", "user_id", "1").get(1).get("coupon_id").getAsString());
        // The view is fetched again because the row can be rebound after receiving, which would
        // make the earlier reference stale.
        get = coupons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_get);
        assertTrue(get.isSelected());
        assertFalse(get.isEnabled());
    }

    /** Reserve rows, quantities within the reserve, order -> OrderSure with reserve lines. */
    @Test
    public void reservePageOrdersWithinReserve() throws Exception {
        login("zhangsan");
        // Besides this 200 t reserve at 1100, the tables already hold one 500 t reserve at 600, so
        // two rows are expected.
        addReserve("4", "200", "1100");
        MainActivity main = openShopcar();
        // The Shopcar fragment is looked up by its tag, so that its reserve tab can be tapped.
        ShopcarFragment shopcar = (ShopcarFragment) main.getSupportFragmentManager().findFragmentByTag("ShopcarFragment");
        ReserveFragment reserve = page(main, ReserveFragment.class);
        RecyclerView list = list(reserve, R.id.srlistview);
        waitFor("two reserve rows", () -> list.getAdapter().getItemCount() == 2);
        shopcar.getView().findViewById(R.id.tv_reserve).performClick();
        idleFor(500);
        assertEquals("预留(2)", text(main, R.id.tv_reserve));
        String rows = screenText(reserve.getView());
        assertTrue(rows, rows.contains("澳洲动力煤5000（动力煤）\n") && rows.contains("预留：500吨"));
        assertTrue(rows, rows.contains("俄罗斯焦煤（焦煤）\n") && rows.contains("预留：200吨"));

        // quantities start at the reserve, and the plus button cannot pass it
        assertEquals("500.0", number(list, 0).getText().toString());
        View plus = row(list, 0).findViewById(R.id.btn_increase);
        // A quantity starts at its reserve, 500 here, and so plus is disabled from the start.
        assertFalse(plus.isEnabled());
        row(list, 0).findViewById(R.id.btn_decrease).performClick();
        assertTrue(plus.isEnabled());
        plus.performClick();
        // One step down and one step up returns the quantity to exactly the reserve.
        assertEquals("500.0", number(list, 0).getText().toString());

        // The select-all checkbox checks both rows.
        reserve.getView().findViewById(R.id.checkbox).performClick();
        idle();
        assertEquals("下单(2)", text(reserve.getView(), R.id.tv_order));
        assertEquals("总量：700.0吨", text(reserve.getView(), R.id.tv_total));
        // 500 × 600 + 200 × 1100 = 300000 + 220000 = 520000.
        assertEquals("小计：520000.0元", text(reserve.getView(), R.id.tv_coast));

        // a typed quantity above the reserve: refused
        number(list, 0).setText("600");
        reserve.getView().findViewById(R.id.tv_order).performClick();
        idle();
        assertEquals("产品购买量超出预留，请检查!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        number(list, 0).setText("300");
        // rows bound again (select-all off and on) keep the typed quantity
        reserve.getView().findViewById(R.id.checkbox).performClick();
        idle();
        reserve.getView().findViewById(R.id.checkbox).performClick();
        idle();
        assertEquals("300.0", number(list, 0).getText().toString());
        reserve.getView().findViewById(R.id.tv_order).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSureActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<OrderEntityItemBean> items = next.getBundleExtra("value").getParcelableArrayList("list");
        assertEquals(2, items.size());
        assertTrue(items.get(0).isReserve());
        // Reserve lines carry their reserve id and reserve price. The unedited second row keeps
        // its reserve of 200.
        assertEquals("1", items.get(0).getReserve_id());
        assertEquals(300.0, items.get(0).getNumber(), 0);
        assertEquals(600.0, items.get(0).getReservePrice(), 0);
        assertEquals(200.0, items.get(1).getNumber(), 0);
    }

    /** The reserve page's load-more appends the next page. */
    @Test
    public void reserveLoadMoreAppendsNextPage() throws Exception {
        login("zhangsan");
        // 11 seeded reserves plus the existing one give 12, so the second page adds 2 rows to the
        // first 10.
        for (int i = 0; i < 11; i++) {
            // 1 + i % 5 cycles through products 1 to 5.
            addReserve(String.valueOf(1 + i % 5), "100", "500");
        }
        MainActivity main = openShopcar();
        ReserveFragment reserve = page(main, ReserveFragment.class);
        RecyclerView list = list(reserve, R.id.srlistview);
        waitFor("first reserve page", () -> list.getAdapter().getItemCount() == 10);
        reserve.onLoadMore();
        waitFor("second reserve page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("预留(12)", text(main, R.id.tv_reserve));
    }

    private static MainActivity openShopcar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the Shopcar tab, and idle lets its pages start loading.
        main.actionShopcar(main.findViewById(R.id.rl_shopcar));
        idle();
        return main;
    }

    private static void addCartRow(String productId, String number) {
        JsonObject row = new JsonObject();
        // The id comes from the table's next free id, so seeded rows never collide with existing
        // ones.
        row.addProperty("id", state().nextId("carts"));
        row.addProperty("user_id", "1");
        row.addProperty("product_id", productId);
        row.addProperty("number", number);
        row.addProperty("times", "1");
        state().table("carts").add(row);
    }

    private static void addReserve(String productId, String number, String price) {
        JsonObject row = new JsonObject();
        row.addProperty("id", state().nextId("reserves"));
        row.addProperty("user_id", "1");
        row.addProperty("product_id", productId);
        row.addProperty("reserved_number", number);
        row.addProperty("reserved_price", price);
        row.addProperty("lock_price", "0");
        state().table("reserves").add(row);
    }

    private static RecyclerView list(Fragment page, int id) {
        // The id names the RefreshListView, and the rows live in its inner RecyclerView.
        return ((RefreshListView) page.getView().findViewById(id)).getRecyclerView();
    }

    private static View row(RecyclerView list, int position) {
        idle();
        // Idles so that pending binds finish, then returns a row that is already laid out. A row
        // that is not bound gives a null holder, and the call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static EditText number(RecyclerView list, int position) {
        return (EditText) row(list, position).findViewById(R.id.txt_number);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks the order button's count, the subtotal and the total weight, in that order.
     */
    private static void assertTotals(ShopcarListFragment cart, String order, String coast, String total) {
        assertEquals(order, text(cart.getView(), R.id.tv_order));
        assertEquals(coast, text(cart.getView(), R.id.tv_coast));
        assertEquals(total, text(cart.getView(), R.id.tv_total));
    }
}
