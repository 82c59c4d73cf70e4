/*
 * Checks OrderManager's price, wallet, coupon, tie-raise, draft and order-body rules without any
 * screen. Each test hands the singleton a list of order lines made by line() and coupon(),
 * sometimes with pay types, coupons and drafts, then reads back per-line totals and discounts,
 * order totals, wallet checks and the JSON order body. loadConfig must run before the orders are
 * set, because the user discount, the wallet, the wallet share and the tie raises it reads from
 * the session feed every one of these results.
 */
package com.pritanix.zjdl.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.bean.DraftItemBean;
import com.pritanix.zjdl.bean.DraftProductItemBean;
import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.utils.OrderManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

/**
 * utils/OrderManager's rules, fed as OrderSureActivity feeds it (loadConfig from the session of
 * zhangsan: wallet 5000, user discount 2 元/吨, two tie raises, wallet share 50%; then the orders and
 * the pay types).
 */
public class OrderManagerRulesTest extends AppTestCase {

    private final OrderManager manager = OrderManager.getInstance();

    @Before
    public void session() throws Exception {
        login("zhangsan");
        manager.loadConfig();
    }

    /** Line and order totals: coupon per ton or once, 车提, locked price, reserve and draft price. */
    @Test
    public void totalsFollowCouponCheTiLockReserveAndDraft() {
        OrderEntityItemBean perTon = line("1", 650, 120);
        coupon(perTon, "5", "0");
        OrderEntityItemBean once = line("3", 820, 100);
        coupon(once, "1000", "1");
        // Transport type "1" is 车提, so its 12 is added to the price; line() leaves the others at
        // "0", so the 18 set on the shipped line has no effect.
        once.setTransportType("1");
        once.setCheTiPrice("12");
        OrderEntityItemBean locked = line("4", 1150, 40);
        locked.setLock_price(1);
        coupon(locked, "8", "0");
        OrderEntityItemBean reserve = line("2", 610, 300);
        reserve.setReserve(true);
        // The reserve price 600 replaces the list price 610, and the line's coupon is not applied.
        reserve.setReservePrice(600);
        coupon(reserve, "5", "0");
        OrderEntityItemBean draft = line("1", 650, 50);
        // A draft's price, 640, replaces 650; the 500 from the wallet leaves the line total alone
        // but is the whole of getTotalWallet.
        draft.setDraftItemBean(new DraftItemBean("1", "640", "1000"));
        draft.setWallet("500");
        OrderEntityItemBean shipped = line("5", 520, 30);
        shipped.setCheTiPrice("18");
        manager.setOrders(Arrays.asList(perTon, once, locked, reserve, draft, shipped));

        assertEquals(77160.0, OrderManager.calcItemTotal(perTon), 0);   // (650 - 5 - 2) * 120
        assertEquals(82000.0, OrderManager.calcItemTotal(once), 0);     // (820 + 12 - 2) * 100 - 1000
        assertEquals(46000.0, OrderManager.calcItemTotal(locked), 0);   // 1150 * 40
        assertEquals(179400.0, OrderManager.calcItemTotal(reserve), 0); // (600 - 2) * 300, no coupon
        assertEquals(31900.0, OrderManager.calcItemTotal(draft), 0);    // (640 - 2) * 50
        assertEquals(15540.0, OrderManager.calcItemTotal(shipped), 0);  // ship: no 车提 price
        manager.recalculateTotals();
        // 77160 + 82000 + 46000 + 179400 + 31900 + 15540 = 432000, and the tonnages give 120 + 100
        // + 40 + 300 + 50 + 30 = 640.
        assertEquals(432000.0, manager.getTotalPrice(), 0);
        assertEquals(640.0, manager.getTotalNumber(), 0);
        assertEquals(500.0, manager.getTotalWallet(), 0);
    }

    /** A coupon that takes the unit price to half or below is flagged; clearing one frees it. */
    @Test
    public void couponHalfPriceAndClearing() {
        OrderEntityItemBean perTon = line("1", 100, 4);
        coupon(perTon, "10", "0");
        OrderEntityItemBean once = line("3", 100, 4);
        coupon(once, "10", "1");
        manager.setOrders(Arrays.asList(perTon, once));
        // The wallet amount is spread over the 4 tonnes before the comparison with half of the
        // price 100.
        perTon.setWallet("200");
        assertTrue(manager.isBelowHalfPrice(0));     // 100 - 10 - 200 / 4 = 40
        perTon.setWallet("100");
        assertFalse(manager.isBelowHalfPrice(0));    // 65
        once.setWallet("190");
        assertTrue(manager.isBelowHalfPrice(1));     // 100 - 200 / 4 = 50
        once.setWallet("150");
        assertFalse(manager.isBelowHalfPrice(1));    // 60

        CouponItemBean held = new CouponItemBean("1");
        // A non-empty coupon list gets the "no coupon" entry, id "-1", after the held coupons; an
        // empty list stays empty.
        manager.putCoupons("1", Collections.singletonList(held));
        manager.putCoupons("3", new ArrayList<CouponItemBean>());
        assertEquals("-1", manager.getCoupons("1").get(1).getId());   // the "no coupon" entry
        assertEquals(0, manager.getCoupons("3").size());               // none: nothing to choose
        held.setChecked(true);
        perTon.setCouponId("1");
        manager.clearCoupon(perTon);
        assertFalse(held.isChecked());
        assertEquals("", perTon.getCouponId());
        // With the coupon cleared only the user discount of 2 per tonne is taken off.
        assertEquals(392.0, OrderManager.calcItemTotal(perTon), 0);   // (100 - 2) * 4
    }

    /** Wallet amounts: all orders together within the wallet; each line's ceiling. */
    @Test
    public void walletLimits() {
        OrderEntityItemBean big = line("1", 650, 120);
        coupon(big, "5", "0");
        OrderEntityItemBean small = line("3", 100, 29);
        OrderEntityItemBean reserve = line("2", 610, 300);
        reserve.setReserve(true);
        // A reserve line paid by a draft.
        reserve.setDraftItemBean(new DraftItemBean("1", "600", "500"));
        manager.setOrders(Arrays.asList(big, small, reserve));

        // true when the amount would go beyond the wallet
        assertFalse(manager.exceedsWallet(0, "5000"));
        assertTrue(manager.exceedsWallet(0, "5000.5"));
        big.setWallet("3000");
        assertFalse(manager.exceedsWallet(1, "2000"));
        assertTrue(manager.exceedsWallet(1, "2001"));
        assertFalse(manager.exceedsWallet(0, "5000"));   // its own amount is replaced, not added
        assertEquals(2000.0, manager.getRemainingBalance(), 0);

        // 650 × 50% × 120 - 2 × 120 would be far beyond the wallet, so the discount stops at 5000.
        assertEquals(5000.0, OrderManager.calcItemDiscount(big), 0);    // capped at the wallet
        assertEquals(1392.0, OrderManager.calcItemDiscount(small), 0);  // 100 * 50% * 29 - 2 * 29
        assertEquals(0.0, OrderManager.calcItemDiscount(reserve), 0);   // reserve paid by draft
    }

    /** The tie count stays within the month's raises; a draft frees the tie, coupon and wallet. */
    @Test
    public void tieCountAndDraftChoice() {
        OrderEntityItemBean order = line("1", 650, 120);
        coupon(order, "5", "0");
        order.setWallet("1000");
        order.setTie(true);
        manager.setOrders(Collections.singletonList(order));
        manager.setPayTypes(new ArrayList<>(Arrays.asList(new TypeItemBean("1", "现汇"),
                new TypeItemBean("2", "汇票"), new TypeItemBean("3", "信用证"))));

        // The two tie raises from the session; a false adjustment does not go above them, and
        // three true ones stop at 0.
        assertEquals(2, manager.getSelectedCount());
        manager.adjustSelectedCount(false);
        assertEquals(2, manager.getSelectedCount());
        manager.adjustSelectedCount(true);
        manager.adjustSelectedCount(true);
        manager.adjustSelectedCount(true);
        assertEquals(0, manager.getSelectedCount());

        DraftProductItemBean drafts = new DraftProductItemBean();
        drafts.setProduct_id("1");
        drafts.setPostal_order(Collections.singletonList(new DraftItemBean("1", "640", "1000")));
        manager.putDrafts(Collections.singletonList(drafts));
        // Applying the draft picks the second pay type, 汇票, clears the tie flag (giving back one
        // raise, so the count goes from 0 to 1), the coupon and the wallet, and marks the draft
        // item as used by order 0.
        manager.applyDraft(manager.getDraftItems("1").get(0), 1, 0, 0);
        assertEquals("汇票", order.getPayType().getName());
        assertEquals("640", order.getDraftItemBean().getPrice());
        assertFalse(order.isTie());
        assertEquals(1, manager.getSelectedCount());
        assertEquals("", order.getCouponId());
        assertEquals("", order.getWallet());
        assertEquals(0, manager.getDraftItems("1").get(0).getOrderPosition());

        // Clearing the draft goes back to the first pay type and marks the draft item unused with
        // -1.
        manager.clearDraft(0);
        assertNull(order.getDraftItemBean());
        assertEquals("现汇", order.getPayType().getName());
        assertEquals(-1, manager.getDraftItems("1").get(0).getOrderPosition());
    }

    /** Reserve orders get no 汇票; the order body the server takes. */
    @Test
    public void reservePayTypesAndOrderBody() {
        OrderEntityItemBean reserve = line("2", 610, 300);
        reserve.setReserve(true);
        reserve.setReserve_id("7");
        reserve.setShipId("苏货8866");
        reserve.setTie(true);
        reserve.setWallet("300");
        reserve.setNote("早装");
        reserve.setDestination("南京");
        OrderEntityItemBean truck = line("1", 650, 50);
        truck.setTransportType("1");
        truck.setShipId("苏货1");
        truck.setPayType(new TypeItemBean("2", "汇票"));
        truck.setDraftItemBean(new DraftItemBean("4", "640", "1000"));
        manager.setOrders(Arrays.asList(reserve, truck));
        manager.setPayTypes(new ArrayList<>(Arrays.asList(new TypeItemBean("1", "现汇"),
                new TypeItemBean("2", "汇票"), new TypeItemBean("3", "信用证"))));
        // For a list that holds a reserve line, 汇票 is left out of the pay types.
        assertEquals("[现汇, 信用证]", manager.getPayTypes().toString());

        // "123456" is passed as the auth code; is_reserved is "1" because one of the lines is a
        // reserve.
        JsonObject body = new JsonParser().parse(manager.buildOrderJson("123456")).getAsJsonObject();
        assertEquals("1", body.get("is_reserved").getAsString());
        assertEquals("123456", body.get("auth_code").getAsString());
        assertEquals(UserSession.getInstance().getToken(), body.get("token").getAsString());
        JsonObject first = body.getAsJsonArray("product").get(0).getAsJsonObject();
        // A reserve line sends its reserve_id "7" as product_id in place of its product id "2",
        // and number as a double, "300.0".
        assertEquals("7", first.get("product_id").getAsString());
        assertEquals("300.0", first.get("number").getAsString());
        assertEquals("0", first.get("zhuangyun").getAsString());
        assertEquals("苏货8866", first.get("chuanhao").getAsString());
        assertEquals("1", first.get("is_tie").getAsString());
        assertEquals("300", first.get("wallet").getAsString());
        assertEquals("早装", first.get("beizhu").getAsString());
        assertEquals("南京", first.get("flow").getAsString());
        JsonObject second = body.getAsJsonArray("product").get(1).getAsJsonObject();
        assertEquals("1", second.get("product_id").getAsString());
        assertEquals("1", second.get("zhuangyun").getAsString());
        // The 车提 line sends zhuangyun "1" and no chuanhao even though a ship id was set; its
        // payment is the pay type's id and postal_order the draft's id "4".
        assertFalse(second.has("chuanhao"));
        assertEquals("2", second.get("payment").getAsString());
        assertEquals("4", second.get("postal_order").getAsString());
    }

    /**
     * A ship line (transport type "0") with no coupon, wallet or draft.
     */
    private static OrderEntityItemBean line(String productId, double price, double number) {
        OrderEntityItemBean bean = new OrderEntityItemBean();
        bean.setProduct_id(productId);
        bean.setPrice(price);
        bean.setNumber(number);
        bean.setTransportType("0");
        return bean;
    }

    /**
     * Any coupon id marks the line as having a coupon; type "0" takes the amount off per tonne and
     * "1" takes it once from the line.
     */
    private static void coupon(OrderEntityItemBean bean, String amount, String type) {
        bean.setCouponId("9");
        bean.setCouponAmount(amount);
        bean.setCouponAmountType(type);
    }
}
