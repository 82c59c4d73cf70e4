/*
 * Drives the staff screens end to end under Robolectric against the server data that state()
 * exposes. Each test opens real activities, clicks and types into them, waits for replies, and
 * checks what is shown against figures recomputed from that data. staffHome, staffLogin and open
 * follow the intents the screens themselves start, so each screen is reached the way the app
 * reaches it. Expected tons come from counted, tons and groups, which filter
 * StaffApi.countedOrders by the day of each order's addtime; today() reads that day from the
 * server's clock. Several tests change the server data in the middle of a flow to check that the
 * screens reload it.
 */
package com.pritanix.zjdl.ui.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.insideCharts.InsideChartsActivity;
import com.pritanix.zjdl.ui.insideCompanyDataStatistic.InsideCompanyDataStatisticActivity;
import com.pritanix.zjdl.ui.insideCompanyDetail.InsideCompanyDetailActivity;
import com.pritanix.zjdl.ui.insideContractDetail.InsideContractDetailActivity;
import com.pritanix.zjdl.ui.insideContractOrder.InsideContractOrderActivity;
import com.pritanix.zjdl.ui.insideDataStatistic.InsideDataStatisticActivity;
import com.pritanix.zjdl.ui.insideLogin.InsideLoginActivity;
import com.pritanix.zjdl.ui.insideSalesMan.InsideSalesManActivity;
import com.pritanix.zjdl.ui.insideSearchCustomer.InsideSearchCustomerActivity;
import com.pritanix.zjdl.ui.insideStatisticDockList.InsideStatisticDockListActivity;
import com.pritanix.zjdl.ui.insideStatisticProductList.InsideStatisticProductListActivity;
import com.pritanix.zjdl.ui.login.LoginActivity;

import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.J;
import stub.server.Reply;
import stub.server.StaffApi;

/**
 * The staff side: the hidden staff entry and staff login; the salesman's customers,
 * contracts and orders placed against them; the leader's statistics, charts, dock and product
 * lists and customer search; the staff exit. Expected figures are summed from the server's orders.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class StaffJobsTest extends AppTestCase {

    /** Runs what the last clicks posted (the debounced clicks' re-enabling among them). */
    @After
    public void runPendingPosts() {
        idle();
    }

    /**
     * The hidden entry appears only after a double tap. A staff login then routes by role: the
     * leader goes to the statistics home, the salesman to the salesman home. While a staff session
     * exists, the entry skips the login form.
     */
    @Test
    public void hiddenEntryAndStaffLoginRouteByRole() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View entry = login.findViewById(R.id.iv_inside);
        // Checked as not VISIBLE rather than GONE, so either hidden state passes before the double
        // tap.
        assertTrue(entry.getVisibility() != View.VISIBLE);
        doubleTap(login.findViewById(R.id.doubleView));
        assertEquals(View.VISIBLE, entry.getVisibility());
        // Once used, the double-tap target hides itself as INVISIBLE, which keeps its space.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.doubleView).getVisibility());
        entry.performClick();
        InsideLoginActivity inside = open(login, InsideLoginActivity.class);

        // both fields are needed
        inside.findViewById(R.id.login_tv_login).performClick();
        idle();
        assertEquals("请输入账号和密码!", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the empty form was stopped before any request went out.
        assertTrue(shadowOf(inside).getNextStartedActivity() == null);

        Intent home = staffLogin(inside, "leader");
        assertEquals(InsideDataStatisticActivity.class.getName(), home.getComponent().getClassName());
        // The session keeps the role's display name from the login reply.
        assertEquals("领导", UserSession.getInstance().getTypeName());

        // logged in, the entry leads straight home
        entry.performClick();
        // open asserts that the started intent targets the home, which proves the login form was
        // skipped.
        open(login, InsideDataStatisticActivity.class);
        // the name is kept for the next staff login; a salesman lands on his own home
        UserSession.getInstance().clearUser();
        entry.performClick();
        InsideLoginActivity again = open(login, InsideLoginActivity.class);
        assertEquals("leader", ((EditText) again.findViewById(R.id.login_edit_id)).getText().toString());
        home = staffLogin(again, "salesman");
        assertEquals(InsideSalesManActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void customersOrdersAndContractOrdersReadOnly() throws Exception {
        InsideSalesManActivity home = staffHome("salesman", InsideSalesManActivity.class);
        // customers, each with its count of new (待处理) orders
        RecyclerView customers = page(home, 0);
        // The customers are those whose salesman_id is 11, with staff accounts left out by
        // customersOf.
        List<JsonObject> mine = customersOf("11");
        // Waits on the adapter count, because the list fills only after the server replies.
        waitFor("customers", () -> customers.getAdapter().getItemCount() == mine.size());
        String text = screenText(customers);
        for (JsonObject customer : mine) {
            assertTrue(text, text.contains(J.s(customer, "company")));
        }
        JsonObject lisi = state().userByName("lisi");
        int lisiRow = mine.indexOf(lisi);
        // lisi's badge counts only orders whose state is "1"; orders in any other state must not
        // add to it.
        assertEquals("新单：" + ordersOf(lisi, "1").size(), text(row(customers, lisiRow), R.id.tv_num));

        // a customer's orders, a row expands on a tap
        row(customers, lisiRow).performClick();
        InsideCompanyDetailActivity detail = open(home, InsideCompanyDetailActivity.class);
        // The customer's orders sit inside the RefreshListView with id hint and are reached
        // through its RecyclerView.
        RecyclerView orders = ((RefreshListView) detail.findViewById(R.id.hint)).getRecyclerView();
        List<JsonObject> lisiOrders = ordersOf(lisi, null);
        // Needs more than one order, so expanding row 0 is checked among several rows.
        assertTrue(lisiOrders.size() > 1);
        waitFor("customer orders", () -> orders.getAdapter().getItemCount() == lisiOrders.size());
        assertEquals(J.s(lisi, "company"), text(detail.findViewById(android.R.id.content), R.id.tv_title));
        text = screenText(orders);
        for (JsonObject order : lisiOrders) {
            assertTrue(text, text.contains("ID：" + J.s(order, "order_no")));
        }
        View first = row(orders, 0);
        assertEquals(View.GONE, first.findViewById(R.id.ll_contentExpend).getVisibility());
        first.performClick();
        idle();
        // The row is fetched again after the click, because the adapter may rebind or replace the
        // holder when it expands.
        first = row(orders, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_contentExpend).getVisibility());
        // substring(3) drops the three-character prefix "ID：", leaving the order number used to
        // look the order up.
        JsonObject shown = state().find("orders", "order_no", text(first, R.id.tv_id).substring(3));
        assertEquals(J.s(shown, "num") + "吨", text(first, R.id.tv_num));
        assertEquals(J.s(shown, "matou_name"), text(first, R.id.tv_dock));

        // ongoing contracts: one header per contract, the closed one only on the third tab
        home.findViewById(R.id.tv_deal).performClick();
        idle();
        // Tapping the contracts tab moves the pager to page 1 and moves the selected state from
        // the customers tab to it.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(home.findViewById(R.id.tv_deal).isSelected() && !home.findViewById(R.id.tv_manager).isSelected());
        RecyclerView ongoing = page(home, 1);
        RecyclerView closed = page(home, 2);
        // Contracts are counted by item, one row per item, so a contract with three items fills
        // three rows; status "0" is ongoing and "1" is closed.
        waitFor("contracts", () -> ongoing.getAdapter().getItemCount() == contractItems("0")
                && closed.getAdapter().getItemCount() == contractItems("1"));
        text = screenText(ongoing);
        assertTrue(text, text.contains("编号：HT1001") && text.contains("编号：HT1002") && text.contains("编号：HT1003"));
        assertTrue(!text.contains("HT0909") && screenText(closed).contains("编号：HT0909"));
        // Row 1 is the second item of the first contract. Its contract header (rl_content) stays
        // hidden, since only a contract's first row shows it.
        assertEquals(View.GONE, row(ongoing, 1).findViewById(R.id.rl_content).getVisibility());
        // A closed contract's action button is disabled, so no order can be placed against it.
        assertTrue(!row(closed, 0).findViewById(R.id.iv_action).isEnabled());

        // a contract's orders -> one order, read only
        row(ongoing, 0).findViewById(R.id.rl_content).performClick();
        InsideContractOrderActivity contractOrders = open(home, InsideContractOrderActivity.class);
        RecyclerView list = (RecyclerView) contractOrders.findViewById(R.id.recycle_nodes);
        // The list must hold every server order that carries HT1001's contract number.
        List<JsonObject> ht1001 = state().where("orders", "contract_sn", "HT1001");
        waitFor("contract orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == ht1001.size());
        assertTrue(screenText(contractOrders).contains("合同HT1001的订单"));
        text = screenText(list);
        for (JsonObject order : ht1001) {
            assertTrue(text, text.contains("订单ID：" + J.s(order, "order_no")));
        }
        // substring(5) drops the five-character prefix "订单ID：" to get the order number.
        JsonObject order = state().find("orders", "order_no", text(row(list, 1), R.id.tv_orderId).substring(5));
        row(list, 1).performClick();
        InsideContractDetailActivity view = open(contractOrders, InsideContractDetailActivity.class);
        waitFor("order detail", () -> text(view.findViewById(android.R.id.content), R.id.tv_inside_contract_detail_num).length() > 0);
        View screen = view.findViewById(android.R.id.content);
        // The quantity is shown as double text: a num of "300" appears as "300.0吨".
        assertEquals(Double.parseDouble(J.s(order, "num")) + "吨", text(screen, R.id.tv_inside_contract_detail_num));
        assertEquals(J.s(order, "matou_name"), text(screen, R.id.tv_inside_contract_detail_dock));
        assertEquals(J.s(order, "hangci"), text(screen, R.id.edit_inside_contract_detail_shipBig));
        // The amount is num times price as doubles; num 300 and price 800 would show
        // "金额：240000.0元".
        assertEquals("金额：" + J.d(order, "num") * J.d(order, "price") + "元", text(screen, R.id.tv_inside_contract_detail_coast));
        TextView submit = screen.findViewById(R.id.tv_inside_contract_detail_submit);
        // An existing order opens read-only: the submit button shows the order's state text, and
        // the button, the note and the dock picker are all disabled.
        assertEquals(J.s(order, "state_text"), submit.getText().toString());
        assertTrue(!submit.isEnabled() && !screen.findViewById(R.id.edit_inside_contract_detail_note).isEnabled()
                && !screen.findViewById(R.id.ll_inside_contract_detail_dock).isEnabled());
    }

    @Test
    public void orderAgainstContractWithTypedPriceDockAndTransport() throws Exception {
        // Places an order on a contract item that has no price. The form refuses a zero quantity
        // and a missing price, rejects a malformed price, and recomputes the cost from the typed
        // price. On success it sends the picked dock, transport and voyage, finishes, and the
        // contract list reloads.
        InsideSalesManActivity home = staffHome("salesman", InsideSalesManActivity.class);
        RecyclerView ongoing = page(home, 1);
        waitFor("contracts", () -> ongoing.getAdapter().getItemCount() == contractItems("0"));
        // HT1001's second item (山西无烟煤6000) has no price: it is typed
        JsonObject item = state().find("contracts", "contract_sn", "HT1001").getAsJsonArray("items").get(1).getAsJsonObject();
        // The empty price string is what makes the form show the price field checked below.
        assertEquals("", J.s(item, "price"));
        View itemRow = row(ongoing, 1);
        assertEquals(J.s(state().byId("products", J.s(item, "product_id")), "name"), text(itemRow, R.id.tv_productName));
        itemRow.findViewById(R.id.iv_action).performClick();
        InsideContractDetailActivity form = open(home, InsideContractDetailActivity.class);
        View screen = form.findViewById(android.R.id.content);
        waitFor("contract detail", () -> text(screen, R.id.tv_inside_contract_detail_name).length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_inside_contract_detail_price_use).getVisibility());
        // the contract's voyage is prefilled as the voyage; the small ship number is left to type
        assertEquals(J.s(item, "hangci"), text(screen, R.id.edit_inside_contract_detail_shipBig));
        // The transport field starts empty and is never filled, so the order is expected to carry
        // an empty chuanhao.
        assertEquals("", text(screen, R.id.edit_inside_contract_detail_transport));
        EditText quantity = screen.findViewById(R.id.txt_number);
        EditText price = screen.findViewById(R.id.edit_inside_contract_detail_price_use);

        // refused: no quantity, then no price
        quantity.setText("0");
        // Quantity is checked before price: with quantity 0, the zero-quantity toast appears even
        // though the price is also empty.
        screen.findViewById(R.id.tv_inside_contract_detail_submit).performClick();
        idle();
        assertEquals("产品购买量不能为0!", ShadowToast.getTextOfLatestToast());
        quantity.setText("300");
        screen.findViewById(R.id.tv_inside_contract_detail_submit).performClick();
        idle();
        // With 300 tons but no price, the price toast follows.
        assertEquals("请输入单价!", ShadowToast.getTextOfLatestToast());
        // a pasted number with two points is not taken
        price.setText("8.1.0");
        // The price field filters its input: a value with two decimal points is dropped entirely,
        // leaving the field empty.
        assertEquals("", price.getText().toString());
        // the typed price is kept for the cost when the quantity changes
        price.setText("810");
        // 300 tons × 810 = 243000.0. Changing the quantity to 250 must reuse the typed 810, giving
        // 202500.0.
        assertEquals("金额：243000.0元", text(screen, R.id.tv_inside_contract_detail_coast));
        quantity.setText("250");
        assertEquals("购买量：250吨", text(screen, R.id.tv_inside_contract_detail_boughtNum));
        assertEquals("金额：202500.0元", text(screen, R.id.tv_inside_contract_detail_coast));

        // the dock and the transport picked
        screen.findViewById(R.id.ll_inside_contract_detail_dock).performClick();
        // The dock list comes from the server, so the test waits for its dialog before picking
        // from it.
        waitFor("dock list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Position 2 is compared with the third dock in the server's list, so the dialog must keep
        // the server's order.
        pick("选择码头", 2);
        JsonObject dock = state().docks().get(2);
        assertEquals(J.s(dock, "name"), text(screen, R.id.tv_inside_contract_detail_dock));
        screen.findViewById(R.id.tv_inside_contract_detail_transport_type).performClick();
        pick("选择装运条件", 2);
        // Position 2 is shown as 铁运 and is expected to be sent as zhuangyun "2", so the list
        // position is the id.
        assertEquals("铁运", text(screen, R.id.tv_inside_contract_detail_transport_type));
        ((EditText) screen.findViewById(R.id.edit_inside_contract_detail_shipBig)).setText("HB2401");
        ((EditText) screen.findViewById(R.id.edit_inside_contract_detail_note)).setText("分两船");

        // meanwhile the salesman got one more contract: the list shows it once it refreshes
        state().contracts().add(newContract());
        // Counted before submitting, because the new order is expected at exactly this index. The
        // contract added above exists only on the server, so the list can show it only by
        // reloading.
        int orders = state().orders().size();
        screen.findViewById(R.id.tv_inside_contract_detail_submit).performClick();
        waitForReply("order placed");
        // A short idle lets the finish and the toast, both posted after the reply, run.
        idleFor(200);
        assertTrue(form.isFinishing());
        assertEquals(orders + 1, state().orders().size());
        assertEquals("下单成功!", ShadowToast.getTextOfLatestToast());
        JsonObject placed = state().orders().get(orders);
        // The order points at the contract item and belongs to the contract's customer, not to the
        // salesman who placed it.
        assertEquals(J.s(item, "id"), J.s(placed, "contract_item_id"));
        assertEquals(J.s(state().find("contracts", "contract_sn", "HT1001"), "user_id"), J.s(placed, "user_id"));
        assertEquals(250, J.d(placed, "num"), 0.001);
        assertEquals(810, J.d(placed, "price"), 0.001);
        assertEquals(J.s(dock, "id"), J.s(placed, "matou_id"));
        assertEquals("2", J.s(placed, "zhuangyun"));
        assertEquals("HB2401", J.s(placed, "hangci"));
        // The untouched small-ship field goes out empty.
        assertEquals("", J.s(placed, "chuanhao"));
        assertEquals("分两船", J.s(placed, "beizhu"));
        // contractItems now also counts HT1009's item, so this passes only after the ongoing list
        // fetches again.
        waitFor("ongoing contracts refreshed", () -> ongoing.getAdapter().getItemCount() == contractItems("0"));
    }

    @Test
    public void exitFromBothHomesEndsTheStaffSession() throws Exception {
        // Exiting from either home finishes it and clears the staff session, token and role name.
        // The login name survives for the next staff login.
        InsideSalesManActivity salesman = staffHome("salesman", InsideSalesManActivity.class);
        assertEquals(J.s(state().userByName("salesman"), "name"), text(salesman.findViewById(android.R.id.content), R.id.tv_name));
        salesman.findViewById(R.id.iv_exit).performClick();
        assertTrue(salesman.isFinishing());
        assertTrue(!UserSession.getInstance().isInsiderLoggedIn());
        assertEquals("", UserSession.getInstance().getToken());

        InsideDataStatisticActivity leader = staffHome("leader", InsideDataStatisticActivity.class);
        assertTrue(UserSession.getInstance().isInsiderLoggedIn());
        leader.findViewById(R.id.iv_exit).performClick();
        assertTrue(leader.isFinishing());
        assertTrue(!UserSession.getInstance().isInsiderLoggedIn());
        assertEquals("", UserSession.getInstance().getTypeName());

        // the staff entry asks for a login again, with the last name filled in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login screen needs the double tap again before the entry shows.
        doubleTap(login.findViewById(R.id.doubleView));
        login.findViewById(R.id.iv_inside).performClick();
        InsideLoginActivity inside = open(login, InsideLoginActivity.class);
        // Even after an exit, the last name used is still filled in.
        assertEquals("leader", ((EditText) inside.findViewById(R.id.login_edit_id)).getText().toString());
    }

    @Test
    public void leaderTotalsByDayMonthYearAndRange() throws Exception {
        // Checks the leader home's totals for today, this month, this year and a chosen range,
        // each against the sums of counted orders in that span.
        InsideDataStatisticActivity home = staffHome("leader", InsideDataStatisticActivity.class);
        View screen = home.findViewById(android.R.id.content);
        LocalDate today = today();
        // ymd writes the date without padding, matching the home's own date text.
        assertEquals("日期：" + ymd(today), text(screen, R.id.tv_date));
        waitForReply("today's totals");
        assertTotals(screen, today, today);

        screen.findViewById(R.id.month_rb).performClick();
        waitForReply("this month's totals");
        assertEquals("本月实时开单总量", text(screen, R.id.tv_toggle));
        // The month runs from day 1 to lengthOfMonth, and counted includes both ends.
        assertTotals(screen, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()));

        screen.findViewById(R.id.year_rb).performClick();
        waitForReply("this year's totals");
        assertEquals("本年实时开单总量", text(screen, R.id.tv_toggle));
        assertTotals(screen, today.withDayOfYear(1), today.withDayOfYear(today.lengthOfYear()));

        // a range needs both dates
        screen.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("请选择起始日期或结束日期!", ShadowToast.getTextOfLatestToast());
        LocalDate start = today.minusDays(30), end = today.minusDays(3);
        pickDate(screen.findViewById(R.id.tv_startDate), start);
        // Reset, so the next assertion sees a new toast and not the one left from the first
        // refusal.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_sure).performClick();
        idle();
        // A start date alone is refused with the same message.
        assertEquals("请选择起始日期或结束日期!", ShadowToast.getTextOfLatestToast());
        pickDate(screen.findViewById(R.id.tv_endDate), end);
        screen.findViewById(R.id.tv_sure).performClick();
        waitForReply("the range's totals");
        // In range mode, the toggle label shows the start and the date label shows the end.
        assertEquals("起始：" + ymd(start), text(screen, R.id.tv_toggle));
        assertEquals("截至：" + ymd(end), text(screen, R.id.tv_date));
        assertTotals(screen, start, end);
    }

    @Test
    public void chartsByMonthDockProductAndCustomer() throws Exception {
        // Checks the month chart's columns, the tapped month's popup and day line, then the dock,
        // product and customer charts against this year's tons.
        InsideDataStatisticActivity home = staffHome("leader", InsideDataStatisticActivity.class);
        waitForReply("today's totals");
        LocalDate today = today();
        LocalDate first = today.withDayOfYear(1), last = today.withDayOfYear(today.lengthOfYear());

        // by month: a column per month of this year
        home.findViewById(R.id.iv_month).performClick();
        InsideChartsActivity months = open(home, InsideChartsActivity.class);
        waitForReply("the months");
        Map<String, Double> expected = new LinkedHashMap<>();
        // One expected column per month of the server's year, keyed like the chart's labels from
        // 1月 to 12月, holding the whole month's tons.
        for (int m = 1; m <= 12; m++) {
            LocalDate month = first.withMonth(m);
            expected.put(m + "月", tons(month, month.withDayOfMonth(month.lengthOfMonth()))[0]);
        }
        assertColumns(months, expected);

        // this month's column tapped (below it): its name, a popup with its tons, the line of its days
        int index = today.getMonthValue() - 1;
        ColumnChartView columns = months.findViewById(R.id.chart_column);
        // scrolled to it
        columns.setCurrentViewport(new Viewport(index - 1.5f, 150, index + 1.5f, 0));
        idle();
        float x = columns.getChartComputator().computeRawX(index);
        // The tap lands 5 px below the bottom edge of the content, under the column, as the
        // comment above describes.
        float y = columns.getChartComputator().getContentRectMinusAxesMargins().bottom + 5;
        long t = SystemClock.uptimeMillis();
        // Down and up share the same down time and spot, 50 ms apart, which makes a tap rather
        // than a drag.
        touch(columns, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(columns, t, t + 50, MotionEvent.ACTION_UP, x, y);
        // 500 ms gives the chart's tap handling and any animation time to finish before the popup
        // and line are read.
        idleFor(500);
        assertEquals(today.getMonthValue() + "月", text(months.findViewById(android.R.id.content), R.id.tv_name));
        double monthTons = expected.get(today.getMonthValue() + "月");
        // The popup shows the month's tons as float text: 1234.5 tons reads "1234.5吨".
        assertTrue(popupTexts(), popupTexts().contains(String.format("%s吨", (float) monthTons)));
        Line line = ((LineChartView) months.findViewById(R.id.chart)).getLineChartData().getLines().get(0);
        // The day line takes the colour of the tapped column.
        assertEquals(columns.getColumnChartData().getColumns().get(index).getValues().get(0).getColor(), line.getColor());
        assertEquals(today.lengthOfMonth(), line.getValues().size());
        for (int day = 1; day <= today.lengthOfMonth(); day++) {
            LocalDate date = today.withDayOfMonth(day);
            // Each day's point holds that day's tons divided by 1000, checked to within 0.0001.
            assertEquals("day " + day, tons(date, date)[0] / 1000, line.getValues().get(day - 1).getY(), 0.0001);
        }
        // today's point tapped: a popup with its tons
        LineChartView days = months.findViewById(R.id.chart);
        PointValue point = line.getValues().get(today.getDayOfMonth() - 1);
        // A window of six units around today's point, with the value axis from 100 to 0, keeps the
        // point on screen for the raw coordinates.
        days.setCurrentViewport(new Viewport(point.getX() - 3, 100, point.getX() + 3, 0));
        idle();
        x = days.getChartComputator().computeRawX(point.getX());
        y = days.getChartComputator().computeRawY(point.getY());
        t = SystemClock.uptimeMillis();
        touch(days, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(days, t, t + 50, MotionEvent.ACTION_UP, x, y);
        idle();
        // The popup multiplies the point's value back by 1000 as a float, so a point at 1.5 reads
        // "1500.0吨".
        assertTrue(popupTexts(), popupTexts().contains(String.format("%s吨", point.getY() * 1000)));

        // by dock, product and customer: a column each with this year's tons
        String[][] groups = {{"matou", "name"}, {"products", "name"}, {"users", "short_name"}};
        // The order field matched against each group's key: dock name, product name, and for
        // customers the user id.
        String[] fields = {"matou_name", "product_name", "user_id"};
        int[] buttons = {R.id.iv_dock, R.id.iv_type, R.id.iv_customer};
        for (int type = 1; type <= 3; type++) {
            // Idling before each home click lets the previous click's debounce clear, so the click
            // is accepted.
            idle();
            home.findViewById(buttons[type - 1]).performClick();
            InsideChartsActivity chart = open(home, InsideChartsActivity.class);
            waitForReply("chart " + type);
            expected = new LinkedHashMap<>();
            for (JsonObject group : state().table(groups[type - 1][0])) {
                // Rows marked insiders "1", the staff accounts, get no column.
                if ("1".equals(J.s(group, "insiders"))) continue;
                // Customers are matched by id because orders carry user_id; docks and products are
                // matched by name.
                String key = type == 3 ? J.s(group, "id") : J.s(group, "name");
                double sum = 0;
                for (JsonObject order : counted(first, last)) {
                    if (key.equals(J.s(order, fields[type - 1]))) sum += J.d(order, "num");
                }
                expected.put(J.s(group, groups[type - 1][1]), sum);
            }
            // Requiring more than two groups means a mix-up of column order or labels cannot pass
            // by chance.
            assertTrue(expected.size() > 2);
            assertColumns(chart, expected);
            // the product chart leads to the product list, the customer chart to the search
            assertEquals(type == 2 ? View.VISIBLE : View.GONE, chart.findViewById(R.id.tv_list).getVisibility());
            assertEquals(type == 3 ? View.VISIBLE : View.GONE, chart.findViewById(R.id.iv_search).getVisibility());
            if (type == 2) {
                chart.findViewById(R.id.tv_list).performClick();
                assertEquals(InsideStatisticProductListActivity.class.getName(),
                        shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
            } else if (type == 3) {
                chart.findViewById(R.id.iv_search).performClick();
                assertEquals(InsideSearchCustomerActivity.class.getName(),
                        shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void dockListsTodayAndMonthAndProductListOfAMonth() throws Exception {
        // Checks the 平仓 and 直销 dock lists by day and by month, and the product list grouped by 航次
        // for this month and for another month after new orders are added.
        InsideDataStatisticActivity home = staffHome("leader", InsideDataStatisticActivity.class);
        waitForReply("today's totals");
        LocalDate today = today();
        LocalDate monthStart = today.withDayOfMonth(1), monthEnd = today.withDayOfMonth(today.lengthOfMonth());

        // 平仓 by dock, today, then this month
        home.findViewById(R.id.rl_pingCang).performClick();
        InsideStatisticDockListActivity pingcang = open(home, InsideStatisticDockListActivity.class);
        // Needs at least two docks today, so the grouping is tested with more than one group.
        assertTrue(groups(today, today, "matou_name", "product_name", true).size() > 1);
        assertGroups(pingcang, R.id.refresh_view, groups(today, today, "matou_name", "product_name", true));
        assertEquals("今日", text(pingcang.findViewById(android.R.id.content), R.id.tv_toolbar_title));
        pingcang.findViewById(R.id.tv_toolbar_title).performClick();
        idle();
        // In this time picker, this month's row is at the position equal to the month value, one
        // past its zero-based index, unlike the month picker below.
        pick("选择时间", today.getMonthValue());
        // The title then shows year and month without padding; month 3 appears as 3月.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月",
                text(pingcang.findViewById(android.R.id.content), R.id.tv_toolbar_title));
        assertGroups(pingcang, R.id.refresh_view, groups(monthStart, monthEnd, "matou_name", "product_name", true));

        // 直销 by dock, today
        idle();
        // The idle above lets the home accept a click again before the 直销 row is tapped.
        home.findViewById(R.id.rl_zhiXiao).performClick();
        InsideStatisticDockListActivity zhixiao = open(home, InsideStatisticDockListActivity.class);
        // 直销 keeps only the orders that StaffApi.isPingcang does not mark as 平仓.
        assertGroups(zhixiao, R.id.refresh_view, groups(today, today, "matou_name", "product_name", false));

        // by product and 航次, this month, then another month of this year
        InsideStatisticProductListActivity products = Robolectric.buildActivity(InsideStatisticProductListActivity.class).setup().get();
        // The product list groups by product name and then by 航次, across both 平仓 and 直销 (null).
        assertGroups(products, R.id.refresh_lv, groups(monthStart, monthEnd, "product_name", "hangci", null));
        // Day 10 exists in every month. June is used unless today is in June, in which case July
        // is used, so the chosen month always differs from the current one.
        LocalDate other = today.withDayOfMonth(10).withMonth(today.getMonthValue() == 6 ? 7 : 6);
        // These orders are added after the list has loaded, so they can only appear if picking the
        // month fetches again.
        addOrder("101", other, "1", "HY1809", "350");
        addOrder("103", other, "3", "JY1809", "260");
        addOrder("103", other, "3", "JY1810", "40");
        products.findViewById(R.id.tv_toolbar_title).performClick();
        idle();
        // This month picker lists months from position 0, so month m is at position m − 1.
        pick("选择月份", other.getMonthValue() - 1);
        assertEquals(today.getYear() + "年" + other.getMonthValue() + "月",
                text(products.findViewById(android.R.id.content), R.id.tv_toolbar_title));
        Map<String, Map<String, Double>> expected = groups(other.withDayOfMonth(1), other.withDayOfMonth(other.lengthOfMonth()), "product_name", "hangci", null);
        // the added orders are that month's (a seeded order may fall in it too, by today's date)
        assertEquals(Double.valueOf(350), expected.get(J.s(state().byId("products", "1"), "name")).get("HY1809"));
        assertEquals(Double.valueOf(40), expected.get(J.s(state().byId("products", "3"), "name")).get("JY1810"));
        assertGroups(products, R.id.refresh_lv, expected);
    }

    @Test
    public void customerSearchWithHistoryTagsAndTheCustomersTotals() throws Exception {
        // Only the leader session is needed; the search screen is then built directly, without an
        // intent.
        staffHome("leader", InsideDataStatisticActivity.class);
        // Checks that the search refuses an empty keyword and marks the keyword in the results. It
        // also checks that keywords are remembered as tags for the next screen and lead to a
        // customer's totals for today, this week, this month and a range.
        InsideSearchCustomerActivity search = Robolectric.buildActivity(InsideSearchCustomerActivity.class).setup().get();
        View screen = search.findViewById(android.R.id.content);
        RecyclerView results = ((RefreshListView) screen.findViewById(R.id.listview)).getRecyclerView();
        // nothing typed: refused
        screen.findViewById(R.id.iv_search).performClick();
        idle();
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
        // a keyword: the customers whose name holds it, the keyword marked
        ((EditText) screen.findViewById(R.id.edit_search)).setText("热电");
        screen.findViewById(R.id.iv_search).performClick();
        waitForReply("search 热电");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listview).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.flowlayout).getVisibility());
        assertEquals("搜索结果", text(screen, R.id.tv_tips));
        // 热电 matches two company names, lisi's and zhaoliu's, in either order.
        assertEquals(2, results.getAdapter().getItemCount());
        String found = text(row(results, 0), R.id.tv_company) + text(row(results, 1), R.id.tv_company);
        assertTrue(found.contains(J.s(state().userByName("lisi"), "company")) && found.contains(J.s(state().userByName("zhaoliu"), "company")));
        Spanned marked = (Spanned) ((TextView) row(results, 0).findViewById(R.id.tv_company)).getText();
        // Exactly one coloured span marks the keyword in the first result's company name.
        assertEquals(1, marked.getSpans(0, marked.length(), ForegroundColorSpan.class).length);
        ((EditText) screen.findViewById(R.id.edit_search)).setText("恒通");
        screen.findViewById(R.id.iv_search).performClick();
        // A second keyword, so the history holds two tags.
        waitForReply("search 恒通");

        // the next search screen offers both keywords as tags; a tag searches
        search = Robolectric.buildActivity(InsideSearchCustomerActivity.class).setup().get();
        View again = search.findViewById(android.R.id.content);
        ViewGroup tags = again.findViewById(R.id.flowlayout);
        // Both keywords show as tags, in an order the test does not assume.
        assertEquals(2, tags.getChildCount());
        View tag = ((TextView) tags.getChildAt(0)).getText().toString().equals("恒通") ? tags.getChildAt(0) : tags.getChildAt(1);
        assertEquals("恒通", ((TextView) tag).getText().toString());
        tag.performClick();
        waitForReply("search by the tag");
        // Tapping a tag copies its text into the search field before searching.
        assertEquals("恒通", ((EditText) again.findViewById(R.id.edit_search)).getText().toString());
        RecyclerView list = ((RefreshListView) again.findViewById(R.id.listview)).getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        JsonObject zhangsan = state().userByName("zhangsan");
        assertEquals(J.s(zhangsan, "company"), text(row(list, 0), R.id.tv_company));

        // that customer's totals: today, this week, this month, a range
        row(list, 0).performClick();
        InsideCompanyDataStatisticActivity customer = open(search, InsideCompanyDataStatisticActivity.class);
        View totals = customer.findViewById(android.R.id.content);
        assertEquals(J.s(zhangsan, "company"), text(totals, R.id.tv_main_company));
        String id = J.s(zhangsan, "id");
        LocalDate today = today();
        waitForReply("today's total");
        assertCustomerTotal(totals, id, today, today);
        totals.findViewById(R.id.rb_main_week).performClick();
        waitForReply("this week's total");
        // with(MONDAY) stays within the same Monday-to-Sunday week: on a Sunday it goes back six
        // days, and the week ends six days after that Monday.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        assertCustomerTotal(totals, id, monday, monday.plusDays(6));
        totals.findViewById(R.id.rb_main_month).performClick();
        waitForReply("this month's total");
        assertCustomerTotal(totals, id, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()));
        LocalDate start = today.minusDays(25), end = today.minusDays(1);
        pickDate(totals.findViewById(R.id.tv_main_startDate), start);
        totals.findViewById(R.id.tv_main_sure).performClick();
        idle();
        // With only the start date set, the range is refused, as on the leader home.
        assertEquals("请选择起始日期或结束日期!", ShadowToast.getTextOfLatestToast());
        pickDate(totals.findViewById(R.id.tv_main_endDate), end);
        totals.findViewById(R.id.tv_main_sure).performClick();
        waitForReply("the range's total");
        // The customer screen shows both ends of the range in one label.
        assertEquals("起始：" + ymd(start) + "，截至：" + ymd(end), text(totals, R.id.tv_main_date));
        assertCustomerTotal(totals, id, start, end);
    }

    // the rules and error paths the jobs rest on

    @Test
    public void staffLoginRefusesACustomerAndAWrongPassword() throws Exception {
        // A customer account is refused at the staff login, and so is a staff account with the
        // wrong password. Neither attempt leaves the form or starts a staff session.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        doubleTap(login.findViewById(R.id.doubleView));
        login.findViewById(R.id.iv_inside).performClick();
        InsideLoginActivity inside = open(login, InsideLoginActivity.class);
        ((EditText) inside.findViewById(R.id.login_edit_id)).setText("zhangsan");
        ((EditText) inside.findViewById(R.id.login_edit_password)).setText("123456");
        inside.findViewById(R.id.login_tv_login).performClick();
        waitForReply("customer refused");
        assertEquals("该账号不是内部人员账号!", ShadowToast.getTextOfLatestToast());
        // Idling lets the login button's debounce re-enable it before the second attempt.
        idle();
        ((EditText) inside.findViewById(R.id.login_edit_id)).setText("salesman");
        ((EditText) inside.findViewById(R.id.login_edit_password)).setText("654321");
        inside.findViewById(R.id.login_tv_login).performClick();
        waitForReply("wrong password refused");
        assertEquals("密码错误!", ShadowToast.getTextOfLatestToast());
        assertTrue(!inside.isFinishing() && shadowOf(inside).getNextStartedActivity() == null);
        assertTrue(!UserSession.getInstance().isInsiderLoggedIn());
    }

    @Test
    public void salesmanCustomersLoadTheNextPageOnADragUp() throws Exception {
        // Copies wangwu twelve times under new ids and names, so the salesman's customers fill
        // more than one page.
        JsonObject like = state().userByName("wangwu");
        for (int i = 0; i < 12; i++) {
            JsonObject customer = J.copy(like);
            customer.addProperty("id", state().nextId("users"));
            customer.addProperty("name", "customer" + i);
            customer.addProperty("company", "测试客户" + i + "有限公司");
            state().users().add(customer);
        }
        int all = customersOf("11").size();
        // The home is opened after the data change, so its first load already sees the extra
        // customers.
        InsideSalesManActivity home = staffHome("salesman", InsideSalesManActivity.class);
        RecyclerView customers = page(home, 0);
        waitFor("first page", () -> customers.getAdapter().getItemCount() == Reply.PAGE_SIZE);
        // Lets the first page settle before the drag.
        idleFor(500);
        View layout = (View) customers.getParent();
        long t = SystemClock.uptimeMillis();
        // Dragging on the list's parent from y 400 up to 300, 100 px upward, is what asks for the
        // next page.
        touch(layout, t, t, MotionEvent.ACTION_DOWN, 100, 400);
        touch(layout, t, t + 20, MotionEvent.ACTION_MOVE, 100, 300);
        touch(layout, t, t + 40, MotionEvent.ACTION_UP, 100, 300);
        idleFor(300);
        // The second page must bring the count up to every customer, with none lost or repeated.
        waitFor("second page", () -> customers.getAdapter().getItemCount() == all);
        // The last row shows the last customer in the server's order.
        assertEquals(customersOf("11").get(all - 1).get("company").getAsString(), text(row(customers, all - 1), R.id.tv_company));
    }

    @Test
    public void contractOrderOverTheOpenQuantityIsRefusedByTheServer() throws Exception {
        // An order above the open quantity of a priced item. The form shows the fixed price and
        // the open quantity. The server refuses the excess and names the open amount in its
        // message, and the orders stay unchanged.
        InsideSalesManActivity home = staffHome("salesman", InsideSalesManActivity.class);
        RecyclerView ongoing = page(home, 1);
        waitFor("contracts", () -> ongoing.getAdapter().getItemCount() == contractItems("0"));
        // HT1001's first item has a price and a quantity, part of it ordered already
        JsonObject item = state().find("contracts", "contract_sn", "HT1001").getAsJsonArray("items").get(0).getAsJsonObject();
        // Open quantity = the item's num minus the tons of counted orders on this item; 1000 with
        // 400 already ordered leaves 600.
        double ordered = 0;
        for (JsonObject order : StaffApi.countedOrders(state())) {
            if (J.s(item, "id").equals(J.s(order, "contract_item_id"))) ordered += J.d(order, "num");
        }
        double open = J.d(item, "num") - ordered;
        row(ongoing, 0).findViewById(R.id.iv_action).performClick();
        InsideContractDetailActivity form = open(home, InsideContractDetailActivity.class);
        View screen = form.findViewById(android.R.id.content);
        waitFor("contract detail", () -> text(screen, R.id.tv_inside_contract_detail_name).length() > 0);
        // the contract's price is fixed and costs the quantity
        assertEquals(View.GONE, screen.findViewById(R.id.edit_inside_contract_detail_price_use).getVisibility());
        // The fixed price is shown as a double, so a price of "800" reads "800.0元".
        assertEquals(J.d(item, "price") + "元", text(screen, R.id.tv_inside_contract_detail_price));
        assertEquals("合同数量：" + tonText(open) + "吨", text(screen, R.id.tv_inside_contract_detail_numHint));
        EditText quantity = screen.findViewById(R.id.txt_number);
        // The quantity starts at the open amount as double text, such as "600.0".
        assertEquals(String.valueOf(open), quantity.getText().toString());
        quantity.setText(String.valueOf(open + 100));
        // The cost is computed for the excess with no limit on the form; the refusal comes only
        // from the server.
        assertEquals("金额：" + (open + 100) * J.d(item, "price") + "元", text(screen, R.id.tv_inside_contract_detail_coast));
        int orders = state().orders().size();
        screen.findViewById(R.id.tv_inside_contract_detail_submit).performClick();
        waitForReply("order refused");
        assertEquals("超出合同剩余量" + tonText(open) + "吨!", ShadowToast.getTextOfLatestToast());
        // No order was added and the form stays open.
        assertEquals(orders, state().orders().size());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void leaderTotalAboveTenThousandTonsShowsInTenThousands() throws Exception {
        // A 12345.6-ton order today pushes the total past 10000, whatever the seeded orders add.
        // Above 10000 tons the leader total switches to 万吨 with up to three decimals, while 平仓
        // stays in tons.
        addOrder("101", today(), "1", "HY1801", "12345.6");
        InsideDataStatisticActivity home = staffHome("leader", InsideDataStatisticActivity.class);
        View screen = home.findViewById(android.R.id.content);
        waitForReply("today's totals");
        // The dial animates up to its figure, and 1000 ms lets it finish.
        idleFor(1000);
        double total = tons(today(), today())[0];
        assertTrue(total > 10000);
        assertEquals("单位：万吨", text(screen, R.id.tv_unit));
        // The total divided by 10 and rounded, then divided by 1000: 12845.6 gives 1284.56, which
        // rounds to 1285 and then becomes 1.285.
        assertEquals(tonText(Math.round(total / 10) / 1000d), text(screen, R.id.tv_number));
        assertEquals(tonText(tons(today(), today())[1]) + "吨", text(screen, R.id.tv_pingCang));
    }

    // helpers

    /** Through the login screen's hidden entry and the staff login, the home the account lands on. */
    private static <T extends Activity> T staffHome(String name, Class<T> type) throws Exception {
        // Each call starts from a new login screen, so calls share only the session and the server
        // data.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        doubleTap(login.findViewById(R.id.doubleView));
        login.findViewById(R.id.iv_inside).performClick();
        InsideLoginActivity inside = open(login, InsideLoginActivity.class);
        Intent home = staffLogin(inside, name);
        assertEquals(type.getName(), home.getComponent().getClassName());
        // The home is built from the intent the login started, so it keeps that intent's extras.
        return Robolectric.buildActivity(type, home).setup().get();
    }

    /** The list of the salesman home's page of that type (0 customers, 1 ongoing, 2 closed contracts). */
    private static RecyclerView page(InsideSalesManActivity home, int type) {
        // Pages are told apart by their "type" argument, not by their position in the pager.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == type) {
                return fragment.getView().findViewById(R.id.recycle_nodes);
            }
        }
        // Thrown when no fragment has that type, for example before the pager has created that
        // page.
        throw new AssertionError("no page " + type);
    }

    /** Taps a row of the shown list dialog with that title. */
    private static void pick(String title, int position) {
        // Takes the most recent dialog; the title check guards against picking from a different
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains(title));
        ListView list = dialog.getListView();
        // performItemClick with a freshly built row view fires the list's item listener as a tap
        // would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets a pending adapter update lay out. A row that is not yet bound is
        // scrolled to and looked up again.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // If the row is still not bound after scrolling, holder is null and this throws
        // NullPointerException.
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<JsonObject> customersOf(String salesmanId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : state().where("users", "salesman_id", salesmanId)) {
            // Staff accounts (insiders "1") that share the salesman id are not counted as
            // customers.
            if (!"1".equals(J.s(user, "insiders"))) rows.add(user);
        }
        return rows;
    }

    /** The customer's orders, of one state when state is not null. */
    private static List<JsonObject> ordersOf(JsonObject customer, String orderState) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : state().where("orders", "user_id", J.s(customer, "id"))) {
            // With a null state, every order of the customer is kept.
            if (orderState == null || orderState.equals(J.s(order, "state"))) rows.add(order);
        }
        return rows;
    }

    /** An ongoing contract of salesman 11 for zhaoliu with one priced item. */
    private static JsonObject newContract() {
        // The item has a price. The contract's status "0" puts it among the ongoing contracts
        // counted by contractItems("0").
        JsonObject item = new JsonObject();
        item.addProperty("id", "99");
        item.addProperty("product_id", "6");
        item.addProperty("price", "700");
        item.addProperty("num", "500");
        item.addProperty("matou_id", "1");
        item.addProperty("zhuangyun", "0");
        item.addProperty("hangci", "HY1803");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject contract = new JsonObject();
        contract.addProperty("id", "9");
        contract.addProperty("contract_sn", "HT1009");
        contract.addProperty("user_id", "4");
        contract.addProperty("salesman_id", "11");
        contract.addProperty("status", "0");
        contract.addProperty("start_time", "2018-01-01");
        contract.addProperty("end_time", "2030-01-01");
        contract.add("items", items);
        return contract;
    }

    /** The server's today. */
    private static LocalDate today() {
        // now() is the server's clock in epoch milliseconds; converting it in the system default
        // zone gives the local day.
        return Instant.ofEpochMilli(state().now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** y-M-d, unpadded, as the date pickers write it. */
    private static String ymd(LocalDate day) {
        // No zero padding: month 3 is written as 3, matching what the screens show.
        return day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
    }

    /** The orders the server's figures count, placed from the first day to the last. */
    private static List<JsonObject> counted(LocalDate first, LocalDate last) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : StaffApi.countedOrders(state())) {
            // The day is the first ten characters of addtime, parsed as an ISO yyyy-MM-dd date;
            // the time of day is ignored.
            LocalDate day = LocalDate.parse(J.s(order, "addtime").substring(0, 10));
            // Both ends are inclusive, so an order on the last day counts.
            if (!day.isBefore(first) && !day.isAfter(last)) rows.add(order);
        }
        return rows;
    }

    /** Tons of the server's counted orders from the first day to the last: {total, 平仓, 直销}. */
    private static double[] tons(LocalDate first, LocalDate last) {
        double total = 0, pingcang = 0;
        for (JsonObject order : counted(first, last)) {
            total += J.d(order, "num");
            if (StaffApi.isPingcang(order)) pingcang += J.d(order, "num");
        }
        // 直销 is everything that is not 平仓, so total = 平仓 + 直销 always holds.
        return new double[]{total, pingcang, total - pingcang};
    }

    private static String tonText(double tons) {
        // Up to three decimals with trailing zeros dropped: 300.0 gives "300", 12.5 gives "12.5"
        // and 1.2346 gives "1.235".
        return new DecimalFormat("0.###").format(tons);
    }

    /** Waits until the loading dialog of a request is gone. */
    private static void waitForReply(String what) throws Exception {
        // Assumes a dialog has been shown and takes the latest one to be the request's loading
        // dialog; if getLatestDialog returns null, this throws.
        waitFor(what, () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The leader home shows the period's total (after its dial runs), 平仓 and 直销. */
    private static void assertTotals(View screen, LocalDate first, LocalDate last) {
        double[] expected = tons(first, last);
        // Both parts must be non-zero, so a swap of 平仓 and 直销 on screen would fail.
        assertTrue(expected[1] > 0 && expected[2] > 0);
        // Lets the total's dial animation end before the figures are read.
        idleFor(1000);
        assertEquals("单位：吨", text(screen, R.id.tv_unit));
        assertEquals(tonText(expected[0]), text(screen, R.id.tv_number));
        assertEquals(tonText(expected[1]) + "吨", text(screen, R.id.tv_pingCang));
        assertEquals(tonText(expected[2]) + "吨", text(screen, R.id.tv_zhiXiao));
    }

    /**
     * Tons of the server's counted orders of the days by one field and then another, of 平仓 (true),
     * 直销 (false) or both (null).
     */
    private static Map<String, Map<String, Double>> groups(LocalDate first, LocalDate last, String field,
                                                          String childField, Boolean pingcang) {
        Map<String, Map<String, Double>> groups = new LinkedHashMap<>();
        for (JsonObject order : counted(first, last)) {
            // With a filter set, orders of the other kind are skipped; null keeps both kinds.
            if (pingcang != null && pingcang != StaffApi.isPingcang(order)) continue;
            // The nested maps keep first-seen order. Orders with the same group and child add up,
            // so 200 and 150 become 350.
            groups.computeIfAbsent(J.s(order, field), k -> new LinkedHashMap<>())
                    .merge(J.s(order, childField), J.d(order, "num"), Double::sum);
        }
        return groups;
    }

    /**
     * The statistic list shows a row per group and child with the child's tons, the group's name
     * and tons on its first row, and the sum of all in its header.
     */
    private static void assertGroups(Activity screen, int listId, Map<String, Map<String, Double>> expected) throws Exception {
        // An empty expectation would pass against an empty list, so it is ruled out.
        assertTrue(!expected.isEmpty());
        RecyclerView list = ((RefreshListView) screen.findViewById(listId)).getRecyclerView();
        Set<String> rows = new HashSet<>();
        double sum = 0;
        for (Map.Entry<String, Map<String, Double>> group : expected.entrySet()) {
            double tons = 0;
            for (Map.Entry<String, Double> child : group.getValue().entrySet()) {
                tons += child.getValue();
                rows.add(group.getKey() + "|" + child.getKey() + "|" + tonText(child.getValue()));
            }
            rows.add(group.getKey() + "|" + tonText(tons));
            sum += tons;
        }
        // The header total uses plain double text, so 650.0 gives "总量：650.0吨"; the rows use
        // tonText instead.
        String total = "总量：" + sum + "吨";
        // A matching header shows that the list holds the expected data before its rows are read.
        waitFor("the statistic list", () -> text(screen.findViewById(android.R.id.content), R.id.tv_coast).equals(total));
        Set<String> shown = new HashSet<>();
        String group = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Dock lists (refresh_view) name the group in tv_dock and the child in tv_productName;
            // product lists use tv_productName and tv_shipId.
            boolean dock = listId == R.id.refresh_view;
            String name = text(row, dock ? R.id.tv_dock : R.id.tv_productName);
            // A row with a name starts a new group and shows the group's total; rows with an empty
            // name belong to the last named group.
            if (!name.isEmpty()) {
                group = name;
                shown.add(group + "|" + text(row, R.id.tv_coast));
            }
            shown.add(group + "|" + text(row, dock ? R.id.tv_productName : R.id.tv_shipId) + "|" + text(row, R.id.tv_num));
        }
        // Compared as sets, so row order is not checked and identical strings collapse into one.
        assertEquals(rows, shown);
    }

    /** An order like the seeded one, on that day, of that product and 航次. */
    private static void addOrder(String likeId, LocalDate day, String productId, String hangci, String num) {
        // The copy keeps the seeded order's other fields, such as its customer, dock and price, so
        // only the day, product, 航次 and tons differ.
        JsonObject order = J.copy(state().order(likeId));
        order.remove("days_ago");
        JsonObject product = state().byId("products", productId);
        order.addProperty("id", state().nextId("orders"));
        // addtime is the ISO day plus a fixed time, which is the form counted parses.
        order.addProperty("addtime", day + " 10:00:00");
        order.addProperty("product_id", productId);
        order.addProperty("product_name", J.s(product, "name"));
        order.addProperty("hangci", hangci);
        order.addProperty("num", num);
        state().orders().add(order);
    }

    /** One column per label, in order, of the tons / 1000. */
    private static void assertColumns(InsideChartsActivity chart, Map<String, Double> expected) {
        ColumnChartData data = ((ColumnChartView) chart.findViewById(R.id.chart_column)).getColumnChartData();
        assertEquals(expected.size(), data.getColumns().size());
        int i = 0;
        for (Map.Entry<String, Double> column : expected.entrySet()) {
            // Labels are read from the bottom axis in column order.
            assertEquals(column.getKey(), new String(data.getAxisXBottom().getValues().get(i).getLabelAsChars()));
            // Column height is tons divided by 1000, so 2500 tons gives 2.5.
            assertEquals(column.getKey(), column.getValue() / 1000, data.getColumns().get(i).getValues().get(0).getValue(), 0.0001);
            i++;
        }
    }

    /** The texts of the popup windows shown. */
    private static String popupTexts() {
        StringBuilder text = new StringBuilder();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Popup windows are recognised by a view class name that contains "Popup".
            if (window.getClass().getName().contains("Popup")) text.append(screenText(window));
        }
        return text.toString();
    }

    /** The customer's total of the days, once its dial has run. */
    private static void assertCustomerTotal(View screen, String customerId, LocalDate first, LocalDate last) {
        double sum = 0;
        for (JsonObject order : counted(first, last)) {
            if (customerId.equals(J.s(order, "user_id"))) sum += J.d(order, "num");
        }
        // Waits for the customer total's dial to finish before reading.
        idleFor(1000);
        assertEquals("单位：吨", text(screen, R.id.tv_main_unit));
        assertEquals(tonText(sum), text(screen, R.id.tv_main_number));
    }

    /** Taps the date field and sets the day in the picker it opens. */
    private static void pickDate(View field, LocalDate day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue() − 1.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The field then shows the unpadded date.
        assertEquals(ymd(day), ((TextView) field).getText().toString());
    }

    /** Items of salesman 11's contracts of one status. */
    private static int contractItems(String status) {
        int n = 0;
        for (JsonObject contract : state().contracts()) {
            // Only salesman 11's contracts with that status count, and each of their items is one
            // list row.
            if ("11".equals(J.s(contract, "salesman_id")) && status.equals(J.s(contract, "status"))) {
                n += contract.getAsJsonArray("items").size();
            }
        }
        return n;
    }

    /** Types the account (password 123456) into the staff login and waits for the home it opens. */
    private static Intent staffLogin(InsideLoginActivity inside, String name) throws Exception {
        ((EditText) inside.findViewById(R.id.login_edit_id)).setText(name);
        ((EditText) inside.findViewById(R.id.login_edit_password)).setText("123456");
        inside.findViewById(R.id.login_tv_login).performClick();
        // The staff login finishes its screen once it has started the home, so finishing is the
        // sign of success.
        waitFor("staff login of " + name, inside::isFinishing);
        return shadowOf(inside).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Fails if the last started activity is not of that type, so each navigation is checked
        // along the way.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        // Two taps of 50 ms each at (10, 10), the second starting 150 ms after the first.
        touch(view, t, t, MotionEvent.ACTION_DOWN);
        touch(view, t, t + 50, MotionEvent.ACTION_UP);
        touch(view, t + 150, t + 150, MotionEvent.ACTION_DOWN);
        touch(view, t + 150, t + 200, MotionEvent.ACTION_UP);
        idle();
    }

    private static void touch(View view, long down, long time, int action) {
        touch(view, down, time, action, 10, 10);
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        // Meta state 0. down marks the start of the gesture and time marks this event.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Each event is recycled after dispatch, which returns it to MotionEvent's pool.
        event.recycle();
    }
}
