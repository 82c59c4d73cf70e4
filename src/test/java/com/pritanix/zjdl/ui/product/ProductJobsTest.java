/*
 * Drives the product screens through Robolectric: the home list, the selling and team-buying tabs
 * of the main screen, and the special-buying, collect and team-buy screens reached from My pages.
 * The tests click rows, pick filters and fill dialogs. They then wait on the server tables that
 * state() exposes, and on the adapters, badges and toasts the app updates. The helpers at the end
 * find rows, popups and recyclers, push touch events, and read or seed server rows under the
 * state() lock. Because requests answer asynchronously, each check on server data or adapter
 * counts goes through waitFor instead of a plain assert.
 */
package com.pritanix.zjdl.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.HomeListAdapter;
import com.pritanix.zjdl.adapter.MyTeambuyingListAdapter;
import com.pritanix.zjdl.adapter.ProductSellingListAdapter;
import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.bean.TeamBuyingItemBean;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.ui.couponCenter.CouponCenterListActivity;
import com.pritanix.zjdl.ui.editSpecialBuying.EditSpecialBuyingActivity;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.myCollectList.MyCollectListActivity;
import com.pritanix.zjdl.ui.mySpecialBuying.MySpecialBuyingActivity;
import com.pritanix.zjdl.ui.myTeambuying.MyTeambuyingActivity;
import com.pritanix.zjdl.ui.priceTrends.PriceTrendsActivity;
import com.pritanix.zjdl.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.J;

/**
 * Home rows, the selling list, team buying, special buying, My collects and My team buys,
 * each from its screen against the stand-in server; then the rules these jobs rest on.
 */
public class ProductJobsTest extends AppTestCase {

    // ---------------------------------------------------------------- jobs

    /** Collect / uncollect, add to cart with the badge, expand, banner, ticker. */
    @Test
    public void homeRowsCollectAddToCartExpandBannerAndTicker() throws Exception {
        login("zhangsan");
        MainActivity main = openMain();
        RecyclerView rv = main.findViewById(R.id.rv_home);
        // Seven rows load, and row 0 holds the banner and price ticker, which is why product rows
        // start at position 1 throughout this test.
        waitFor("home rows", () -> rv.getAdapter().getItemCount() == 7);
        idleFor(300);
        TextView badge = main.findViewById(R.id.tv_shopcar_num);
        // The seed cart of user 1 holds product 3 only, so the badge starts at 1 and every later
        // add raises it by one.
        waitFor("cart badge", () -> "1".equals(badge.getText().toString()));

        // product 1 is collected, product 2 (collected in the seed) uncollected
        click(row(rv, 1), R.id.iv_collect);
        // Both clicks toggle the state each product had in the seed, so the collects table ends
        // with product 1 alone.
        click(row(rv, 2), R.id.iv_collect);
        waitFor("collects", () -> productIds("collects", "1").equals(list("1")));

        click(row(rv, 1), R.id.iv_addcar);
        waitFor("badge 2", () -> "2".equals(badge.getText().toString()));
        assertEquals("加入购物车成功!", ShadowToast.getTextOfLatestToast());
        click(row(rv, 4), R.id.iv_addcar);
        waitFor("badge 3", () -> "3".equals(badge.getText().toString()));
        // Cart rows come back in insertion order: the seeded 3, then 1 and 4 from the two clicks
        // above.
        assertEquals(list("3", "1", "4"), productIds("carts", "1"));

        assertEquals(View.GONE, row(rv, 3).findViewById(R.id.rl_expand).getVisibility());
        click(row(rv, 3), R.id.tv_expand);
        assertEquals(View.VISIBLE, row(rv, 3).findViewById(R.id.rl_expand).getVisibility());

        // banner: click_action 1 opens the coupon centre, 2 the web page of its param
        ViewGroup banner = row(rv, 0).findViewById(R.id.adspv_banner);
        // The advert view keeps its ViewPager as child 0, and pages are found by their
        // click_action tag, not by their position, so paging order does not matter.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        advertPage(pager, "1").performClick();
        assertEquals(CouponCenterListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        advertPage(pager, "2").performClick();
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("Article/detail?id=8"));

        waitFor("ticker", () -> row(rv, 0).findViewById(R.id.ll_adjust).getVisibility() == View.VISIBLE);
        click(row(rv, 0), R.id.aswitcher_adjust);
        Intent trends = nextStarted(main);
        // The ticker hands its adjustments to the trends screen as a parcelable list, and that
        // screen is then built from the very intent the click started.
        assertEquals(3, trends.getParcelableArrayListExtra("list").size());
        PriceTrendsActivity trendsScreen = Robolectric.buildActivity(PriceTrendsActivity.class, trends).setup().get();
        waitFor("price trends", () -> screenText(trendsScreen).contains("山西无烟煤6000、无烟煤、JY1801，调为820元")
                && screenText(trendsScreen).contains("印尼动力煤5500、动力煤、HY1801，调为650元"));
    }

    /** The selling list pages, filters by coal type and dock, collects and adds to cart. */
    @Test
    public void sellingListPagesFiltersCollectsAndAddsToCart() throws Exception {
        // The six added products join the six seeded ones on sale, so there are 12 rows: 10 on
        // page one and 2 more after pulling up.
        addProducts(6);
        login("zhangsan");
        MainActivity main = openMain();
        openProductTab(main);
        RefreshListView list = main.findViewById(R.id.fragment_productselling_mylistview);
        RecyclerView rv = list.getRecyclerView();
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
        pullUp(list);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 12);

        click(row(rv, 0), R.id.iv_collect);
        click(row(rv, 1), R.id.iv_collect);
        // Row 0 is product 1 (not collected) and row 1 is product 2 (collected in the seed), so
        // the two toggles leave only product 1.
        waitFor("collects", () -> productIds("collects", "1").equals(list("1")));
        click(row(rv, 3), R.id.iv_addcar);
        TextView badge = main.findViewById(R.id.tv_shopcar_num);
        waitFor("badge 2", () -> "2".equals(badge.getText().toString()));
        assertEquals(list("3", "4"), productIds("carts", "1"));

        pickType(main, R.id.fragment_productselling_types_1, "无烟煤");
        // Seven rows are 无烟煤: the six copies of product 3 and product 3 itself.
        waitFor("coal filter", () -> rv.getAdapter().getItemCount() == 7);
        assertEquals("无烟煤", ((TextView) main.findViewById(R.id.fragment_productselling_types_1)).getText().toString());
        pickType(main, R.id.fragment_productselling_types_0, "江阴港");
        // The copies were moved to dock 3, so only seeded product 3 survives the 江阴港 filter, and
        // it is 山西无烟煤6000.
        waitFor("dock filter", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(screenText(row(rv, 0)).contains("山西无烟煤6000"));
    }

    /** A next page that fails keeps the rows already shown and says so. */
    @Test
    public void aFailedNextPageKeepsTheShownRows() throws Exception {
        addProducts(6);
        // the last product, on page 2, comes in a shape the app cannot read
        state().products().get(state().products().size() - 1).add("hot", new JsonObject());
        MainActivity main = openMain();
        openProductTab(main);
        RefreshListView list = main.findViewById(R.id.fragment_productselling_mylistview);
        RecyclerView rv = list.getRecyclerView();
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
        pullUp(list);
        // The bad product sits on page two, so page one still parses and shows 10 rows. Only the
        // second request fails.
        waitFor("the failed page", () -> "获取数据失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screenText(list).contains("暂无数据"));
        // The failed page must not clear the adapter or show the empty-list text, so the count
        // stays at page one's 10.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    /** Team buying filters, apply with a quantity (empty refused), cancel a pending one. */
    @Test
    public void teamBuyingFiltersAppliesAndCancels() throws Exception {
        login("zhangsan");
        MainActivity main = openMain();
        openProductTab(main);
        tap(main, R.id.fragment_product_teambuying);
        RefreshListView list = main.findViewById(R.id.lv_data);
        RecyclerView rv = list.getRecyclerView();
        // With no filter both seeded groups show. Each filter below narrows them, and both filters
        // together leave none.
        waitFor("groups", () -> rv.getAdapter().getItemCount() == 2);

        pickType(main, R.id.tv_typeProduct, "焦煤");
        waitFor("coal filter", () -> rv.getAdapter().getItemCount() == 1 && screenText(row(rv, 0)).contains("焦煤拼单"));
        pickType(main, R.id.tv_typeDock, "太仓港");
        waitFor("both filters", () -> rv.getAdapter().getItemCount() == 0);
        pickType(main, R.id.tv_typeProduct, "全部煤种");
        waitFor("dock filter", () -> rv.getAdapter().getItemCount() == 1 && screenText(row(rv, 0)).contains("动力煤春季团购"));
        pickType(main, R.id.tv_typeDock, "全部码头");
        waitFor("no filter", () -> rv.getAdapter().getItemCount() == 2);
        // the group price beside the struck-out list price
        assertEquals("590元", ((TextView) row(rv, 0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("600元", ((TextView) row(rv, 0).findViewById(R.id.tv_price_old)).getText().toString());

        // group 1 asks at least 500 t: the box starts there; emptied, it is refused
        click(row(rv, 0), R.id.tv_action);
        Dialog input = ShadowDialog.getLatestDialog();
        EditText quantity = input.findViewById(R.id.input);
        // The quantity box starts at the group's minimum of 500. Confirming it empty only toasts
        // and keeps the dialog open.
        assertEquals("500", quantity.getText().toString());
        quantity.setText("");
        input.findViewById(R.id.confirm).performClick();
        assertEquals("请输入团购数量!", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        quantity.setText("600");
        input.findViewById(R.id.confirm).performClick();
        // A successful apply turns the row's action into 待审 without leaving the list.
        waitFor("pending row", () -> "待审".equals(actionText(rv, 0)));
        click(row(rv, 1), R.id.tv_action);
        Dialog input2 = ShadowDialog.getLatestDialog();
        ((EditText) input2.findViewById(R.id.input)).setText("100");
        input2.findViewById(R.id.confirm).performClick();
        waitFor("second pending row", () -> "待审".equals(actionText(rv, 1)));
        // The two applications of user 1 are stored in the order they were made, with the typed
        // quantities.
        assertEquals(list("600", "100"), applies("1", "buy_number"));

        click(row(rv, 0), R.id.tv_action);
        Dialog message = ShadowDialog.getLatestDialog();
        // The action of a pending row opens a confirm dialog titled with the group name and the
        // applied tonnage instead of the quantity box.
        assertEquals("动力煤春季团购,600吨", ((TextView) message.findViewById(R.id.title)).getText().toString());
        message.findViewById(R.id.confirm).performClick();
        waitFor("cancelled", () -> "申请".equals(actionText(rv, 0)));
        // Cancelling deletes the 600 t application and leaves the one made to the second group.
        assertEquals(list("100"), applies("1", "buy_number"));
    }

    /** The special buying form (a bad phone refused) is listed in My special buying. */
    @Test
    public void specialBuyingSubmittedFromMySpecialBuying() throws Exception {
        login("zhangsan");
        MySpecialBuyingActivity mine = Robolectric.buildActivity(MySpecialBuyingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySpecialBuyingActivity.class)).setup().get();
        // The seed already holds one special-buying entry for user 1, so a successful submit makes
        // two rows.
        waitFor("my special buying", () -> screenText(mine).contains("苏州恒通能源有限公司"));

        tap(mine, R.id.iv_edit);
        Intent editIntent = nextStarted(mine);
        EditSpecialBuyingActivity edit = Robolectric.buildActivity(EditSpecialBuyingActivity.class, editIntent).setup().get();
        type(edit, R.id.edit_company, "无锡华能热电");
        type(edit, R.id.edit_hot, "5600");
        type(edit, R.id.edit_water, "11");
        type(edit, R.id.edit_hui, "9");
        type(edit, R.id.edit_huifa, "27");
        type(edit, R.id.edit_liu, "0.6");
        // This number has only ten digits, so the first submit below is refused by the phone
        // check.
        type(edit, R.id.edit_tel, "1390012345");
        tap(edit, R.id.tv_accept);
        tap(edit, R.id.tv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 10 is November and the label reads
        // 2030-11-16.
        picker.updateDate(2030, 10, 16);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030-11-16", ((TextView) edit.findViewById(R.id.tv_date)).getText().toString());

        tap(edit, R.id.tv_submit);
        assertEquals("请填写有效格式的手机号!", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_tel, "13900123456");
        tap(edit, R.id.tv_submit);
        waitFor("submitted", () -> rows("special_buys", "user_id", "1").size() == 2);
        JsonObject buy = rows("special_buys", "user_id", "1").get(1);
        // fields joins the stored values with "|" in the order named, so one assertion checks
        // company, phone, the five quality figures, is_no and the date.
        assertEquals("无锡华能热电|13900123456|5600|11|9|27|0.6|0|2030-11-16", fields(buy,
                "company", "tel", "hot", "shuifen", "huifen", "huifa", "liu", "is_no", "delivery"));
        // The tip dialog comes after the server answers, so the wait skips the date picker, which
        // is still the latest dialog until then.
        waitFor("tip", () -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Handing RESULT_OK back to My special buying makes it reload, and the new entry is listed
        // first.
        shadowOf(mine).receiveResult(editIntent, Activity.RESULT_OK, null);
        RecyclerView rv = recycler(mine.getWindow().getDecorView());
        waitFor("listed", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("无锡华能热电\n未审核\n2030-11-16\n否\n13900123456\n"
                + "指标：热值5600，水分11，灰分9，挥发分27，硫分0.6\n", screenText(row(rv, 0)));
    }

    /** My collects lists the collected products, adds one to the cart, uncollects another. */
    @Test
    public void myCollectsAddToCartAndUncollect() throws Exception {
        // Adds a collect of product 4 for user 1 beside the seeded product 2, so the list shows
        // two products.
        addRow("collects", "{'id':'9','user_id':'1','product_id':'4','addtime':'2018-03-05 08:00:00'}");
        login("zhangsan");
        MyCollectListActivity collects = Robolectric.buildActivity(MyCollectListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectListActivity.class)).setup().get();
        RecyclerView rv = recycler(collects.getWindow().getDecorView());
        waitFor("collects", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(screenText(row(rv, 0)).contains("俄罗斯焦煤"));
        assertTrue(screenText(row(rv, 1)).contains("澳洲动力煤5000"));

        click(row(rv, 0), R.id.iv_addcar);
        // Row 0 is product 4, so the cart becomes the seeded 3 plus 4.
        waitFor("added", () -> productIds("carts", "1").equals(list("3", "4")));
        waitFor("toast", () -> "加入购物车成功!".equals(ShadowToast.getTextOfLatestToast()));

        click(row(rv, 1), R.id.iv_collect);
        // The uncollected row leaves the adapter at once, before the server answers. Only the
        // table check needs to wait.
        assertEquals(1, rv.getAdapter().getItemCount());
        waitFor("uncollected", () -> productIds("collects", "1").equals(list("4")));
    }

    /** My team buys lists the applications (the approved one disabled), cancels a pending one. */
    @Test
    public void myTeamBuysCancelsAPendingApplication() throws Exception {
        // Gives user 2 a pending application to group 2 beside the approved one in the seed.
        addRow("group_applies", "{'id':'5','group_id':'2','user_id':'2','buy_number':'300','status':'0','addtime':'2018-03-06 10:00:00'}");
        login("lisi");
        MyTeambuyingActivity mine = Robolectric.buildActivity(MyTeambuyingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTeambuyingActivity.class)).setup().get();
        RecyclerView rv = recycler(mine.getWindow().getDecorView());
        waitFor("my team buys", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(screenText(row(rv, 0)).contains("焦煤拼单"));
        assertEquals("待审", actionText(rv, 0));
        assertEquals("通过", actionText(rv, 1));
        // An approved application shows 通过 and its button is disabled, so it cannot be cancelled.
        assertFalse(row(rv, 1).findViewById(R.id.tv_action).isEnabled());

        click(row(rv, 0), R.id.tv_action);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("焦煤拼单,300吨", ((TextView) message.findViewById(R.id.title)).getText().toString());
        message.findViewById(R.id.confirm).performClick();
        waitFor("cancelled", () -> rv.getAdapter().getItemCount() == 1);
        // After the cancel only user 2's application to group 1 remains.
        assertEquals(list("1"), applies("2", "group_id"));
    }

    // ---------------------------------------------------------------- rules

    /** A row whose cart count comes empty is added to the cart as if it held none (Home, Selling). */
    @Test
    public void addToCartCountsAnEmptyCartCountAsNone() throws Exception {
        login("zhangsan");
        MainActivity main = openMain();
        RecyclerView home = main.findViewById(R.id.rv_home);
        waitFor("home rows", () -> home.getAdapter().getItemCount() == 7);
        ((HomeListAdapter) home.getAdapter()).setProducts(Collections.singletonList(product("4")));
        click(row(home, 1), R.id.iv_addcar);
        // The add succeeds as if the product held no cart quantity, and appends product 4 after
        // the seeded 3.
        waitFor("home add", () -> productIds("carts", "1").equals(list("3", "4")));

        openProductTab(main);
        RecyclerView selling = ((RefreshListView) main.findViewById(R.id.fragment_productselling_mylistview)).getRecyclerView();
        // With no products added, the selling tab shows the six seeded products on sale.
        waitFor("selling rows", () -> selling.getAdapter().getItemCount() == 6);
        ((ProductSellingListAdapter) selling.getAdapter()).replaceItems(Collections.singletonList(product("5")));
        click(row(selling, 0), R.id.iv_addcar);
        waitFor("selling add", () -> productIds("carts", "1").equals(list("3", "4", "5")));
    }

    /** The filter popups show the coal types and docks that arrive after they were first opened. */
    @Test
    public void filterPopupsTakeTypesThatArriveLater() throws Exception {
        MainActivity main = openMain();
        PopupWindow selling;
        PopupWindow teamBuying;
        // the server answers nothing while the test holds its state
        synchronized (state()) {
            openProductTab(main);
            tap(main, R.id.fragment_productselling_types_1);
            selling = latestPopup();
            tap(main, R.id.tv_typeDock);
            teamBuying = latestPopup();
            // Before data arrives the popup holds a single entry. The four seen after release
            // prove it refreshes without being reopened.
            assertEquals(1, popupList(selling).getAdapter().getItemCount());
        }
        waitFor("coal types in the selling popup", () -> popupList(selling).getAdapter().getItemCount() == 4);
        waitFor("docks in the team buying popup", () -> popupList(teamBuying).getAdapter().getItemCount() == 4);
    }

    /** Collect, add to cart and the team-buy action send a guest to the login screen. */
    @Test
    public void rowButtonsSendAGuestToLogin() throws Exception {
        MainActivity main = openMain();
        RecyclerView home = main.findViewById(R.id.rv_home);
        waitFor("home rows", () -> home.getAdapter().getItemCount() == 7);
        click(row(home, 1), R.id.iv_collect);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(row(home, 1), R.id.iv_addcar);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        openProductTab(main);
        RecyclerView groups = ((RefreshListView) main.findViewById(R.id.lv_data)).getRecyclerView();
        waitFor("groups", () -> groups.getAdapter().getItemCount() == 2);
        click(row(groups, 0), R.id.tv_action);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // No guest click reached the server: the collects and cart of user 1 are still the seeded
        // product 2 and product 3.
        assertTrue(productIds("collects", "1").equals(list("2")) && productIds("carts", "1").equals(list("3")));
    }

    /** The special buying form refuses an empty field and sends nothing. */
    @Test
    public void specialBuyingRefusesAnEmptyField() throws Exception {
        login("zhangsan");
        // Built without an intent, and only company and phone are filled, so the completeness
        // check refuses before the phone check runs.
        EditSpecialBuyingActivity edit = Robolectric.buildActivity(EditSpecialBuyingActivity.class).setup().get();
        type(edit, R.id.edit_company, "无锡华能热电");
        type(edit, R.id.edit_tel, "13900123456");
        tap(edit, R.id.tv_submit);
        assertEquals("请将特殊采购信息填写完整!", ShadowToast.getTextOfLatestToast());
        // Gives any stray request time to land, so the count of one seeded row proves nothing was
        // sent.
        idleFor(200);
        assertEquals(1, rows("special_buys", "user_id", "1").size());
    }

    /** A "申请" row of My team buys has its own background, as the pending and approved rows. */
    @Test
    public void myTeamBuysApplyRowHasABackground() throws Exception {
        login("lisi");
        MyTeambuyingActivity mine = Robolectric.buildActivity(MyTeambuyingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTeambuyingActivity.class)).setup().get();
        RecyclerView rv = recycler(mine.getWindow().getDecorView());
        waitFor("my team buys", () -> rv.getAdapter().getItemCount() == 1);
        // An empty status is the case that shows 申请. The item replaces the fetched rows, so the
        // background of that state is checked alone.
        TeamBuyingItemBean item = new Gson().fromJson("{'group_name':'焦煤拼单','status':'','total_number':'0',"
                + "'stock':'2000','min_num':'0','count':'0'}", TeamBuyingItemBean.class);
        ((MyTeambuyingListAdapter) rv.getAdapter()).replaceItems(Collections.singletonList(item));
        assertEquals("申请", actionText(rv, 0));
        assertNotNull(row(rv, 0).findViewById(R.id.tv_action).getBackground());
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static void openProductTab(MainActivity main) {
        // Calls the tab handler directly with its own view, which is the same path a tap on the
        // tab would take.
        main.actionProduct(main.findViewById(R.id.rl_product));
        idleFor(100);
    }

    /** The row at the adapter position, scrolled into view and laid out. */
    private static View row(RecyclerView rv, int position) {
        // A row off screen has no view holder, so the list is scrolled and given time to lay out
        // before the lookup. The assertion names the position when that still fails.
        rv.scrollToPosition(position);
        idleFor(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Clicks the view and idles: ButterKnife's listeners take one click until the looper runs. */
    private static void tap(Activity activity, int id) {
        // Unlike click, this runs the looper until idle, so the next listener is armed and any
        // dialog or activity has been posted.
        activity.findViewById(id).performClick();
        idle();
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        // A short idle lets the adapter's handler run and any request start. Tests wait on the
        // result with waitFor.
        idleFor(50);
    }

    private static String actionText(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_action)).getText().toString();
    }

    private static Intent nextStarted(Activity activity) {
        // Each call takes the next intent off Robolectric's queue, so two clicks in a row need two
        // calls, in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /**
     * Searches depth first and returns the first RecyclerView in child order, or null when the
     * tree holds none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View advertPage(ViewPager pager, String clickAction) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The tag is compared with String.equals, so a page matches only if its tag is a
            // String equal to the given action.
            if (clickAction.equals(pager.getChildAt(i).getTag(R.string.tag_key_click_action))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no advert page with click_action " + clickAction);
    }

    /** Drags the list up at its end, which asks for the next page. */
    private static void pullUp(RefreshListView list) {
        RecyclerView rv = list.getRecyclerView();
        // The pull only asks for more once the last row is in view, so the list is scrolled there
        // first.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idleFor(50);
        // Touches go to child 0 of the list, the layout that reads the drag, moving 100 px up from
        // its centre in 20 ms.
        View layout = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y - 100, 0));
        // The longer idle leaves time for the release animation and the page request it starts.
        idleFor(400);
    }

    /** Opens the filter popup under the header view and picks the entry with that name. */
    private static void pickType(Activity activity, int headerId, String name) throws Exception {
        tap(activity, headerId);
        RecyclerView types = popupList(latestPopup());
        // the coal types and docks come from the server, maybe after the popup opened
        waitFor("filter entries", () -> types.getAdapter().getItemCount() > 1);
        idleFor(50);
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            View entry = row(types, i);
            // Entries are matched by their trimmed text, so a name absent from the list fails with
            // the whole list in the message.
            if (screenText(entry).trim().equals(name)) {
                entry.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no filter entry " + name + " in\n" + screenText(types));
    }

    private static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup;
    }

    private static RecyclerView popupList(PopupWindow popup) {
        // Assumes the popup's content view is itself the list. Any other content makes the cast
        // throw.
        return (RecyclerView) popup.getContentView();
    }

    private static ProductItemBean product(String id) {
        JsonObject product = J.copy(state().byId("products", id));
        // Blanks the shopping field, the cart quantity the rule test feeds to the adapters.
        product.addProperty("shopping", "");
        return new Gson().fromJson(product, ProductItemBean.class);
    }

    /** Adds products 7.. on sale: 无烟煤 at 南通港. */
    private static void addProducts(int count) {
        synchronized (state()) {
            for (int i = 0; i < count; i++) {
                // Each copy takes product 3's fields, a fresh id from nextId, a name carrying that
                // id, and dock 3. This keeps them 无烟煤 while moving them off product 3's dock.
                JsonObject product = J.copy(state().byId("products", "3"));
                String id = state().nextId("products");
                product.addProperty("id", id);
                product.addProperty("name", "测试无烟煤" + id);
                product.addProperty("matou_id", "3");
                state().products().add(product);
            }
        }
    }

    private static void addRow(String table, String json) {
        synchronized (state()) {
            // Gson reads leniently here, which lets the tests write the JSON with single quotes.
            state().table(table).add(new Gson().fromJson(json, JsonObject.class));
        }
    }

    private static List<JsonObject> rows(String table, String field, String value) {
        synchronized (state()) {
            // Copies the matching rows under the lock, so callers iterate a snapshot while server
            // threads keep writing.
            return new ArrayList<>(state().where(table, field, value));
        }
    }

    /** The product ids of a user's rows of the table, in order. */
    private static List<String> productIds(String table, String userId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : rows(table, "user_id", userId)) {
            // Every row of these tables must carry a product_id, or getAsString fails on null.
            ids.add(row.get("product_id").getAsString());
        }
        return ids;
    }

    private static List<String> applies(String userId, String field) {
        List<String> values = new ArrayList<>();
        for (JsonObject row : rows("group_applies", "user_id", userId)) {
            values.add(row.get(field).getAsString());
        }
        return values;
    }

    private static String fields(JsonObject row, String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            // The separator goes before every value but the first, so "a","b","c" join as "a|b|c".
            text.append(text.length() > 0 ? "|" : "").append(row.get(name).getAsString());
        }
        return text.toString();
    }

    private static List<String> list(String... values) {
        // Returns an ArrayList so that assertEquals compares it element by element with the lists
        // the helpers build.
        List<String> list = new ArrayList<>();
        Collections.addAll(list, values);
        return list;
    }
}
