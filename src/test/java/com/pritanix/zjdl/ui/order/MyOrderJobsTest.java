/*
 * Drives the order screens from the member menu: the state tabs of the order list with paging,
 * order detail with cancel and contract download, order alteration and its checks, and a complaint
 * followed by its result screen. Each test logs in, builds the activities in turn from the intents
 * the previous screen started, and checks both the screen and the server's order and complaint
 * records read back through state(). The private helpers at the end find a tab's fragment, force
 * the pager and RecyclerView through the scrolling and layout that drawing would otherwise do, and
 * locate a row by its order number.
 */
package com.pritanix.zjdl.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.dialog.LoadingDialog;
import com.pritanix.zjdl.service.DownLoadService;
import com.pritanix.zjdl.ui.complain.ComplainActivity;
import com.pritanix.zjdl.ui.complainAccept.ComplainAcceptActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.myOrderList.MyOrderListActivity;
import com.pritanix.zjdl.ui.myOrderList.MyOrderListFragment;
import com.pritanix.zjdl.ui.orderAlter.OrderAlterActivity;
import com.pritanix.zjdl.ui.orderDetail.OrderDetailActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import stub.server.J;

/**
 * My orders, order detail, order alter, complaint and its result, and the rules
 * they rest on, against the stand-in server. Seed: zhangsan's orders 1 (finished, contract),
 * 2 (pending, 2 changes left, 90~110 t), 101, 104 (audited), 108, 112 (finished).
 */
public class MyOrderJobsTest extends AppTestCase {

    /**
     * Order numbers as shown in a row's tv_orderId; in the server's records these are the orders
     * with id "1" and "2".
     */
    private static final String ORDER_1 = "180215100000001";
    private static final String ORDER_2 = "180301093000002";

    @Test
    public void myOrdersByStateTabsWithPagingAndRefreshOnCancel() throws Exception {
        login("zhangsan");
        // six more pending orders, older than order 2: twelve in all, two pages
        for (int i = 1; i <= 6; i++) {
            // The dates run 2018-01-01 to 2018-01-06, all before order 2's 2018-03-01, so the six
            // seed orders and these add up to twelve.
            addPendingOrder("2018-01-0" + i + " 10:00:00");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_member));
        RecyclerView member = main.findViewById(R.id.member_recyclerview);
        // The second entry of the member menu is the one that opens the order list.
        click(holder(member, 1).itemView);
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), toList.getComponent().getClassName());
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class, toList).setup().get();

        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // The seven tabs in order: all, pending, awaiting audit, audited, remainder to load,
        // finished and void. tab(list, i) relies on this order because it matches a fragment's
        // "type" argument against the tab index.
        String[] titles = {"全部", "待处理", "待审核", "已审核", "余量待装", "执行完毕", "作废"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        // 全部: ten on the first page; pulling up at the end brings the other two
        MyOrderListFragment all = tab(list, 0);
        // Twelve orders and a first page of ten, so the second page holds 12 - 10 = 2.
        waitFor("first page", () -> count(all) == 10);
        pullUp(all);
        waitFor("second page", () -> count(all) == 12);

        // each tab shows its own state
        select(list, 5);
        MyOrderListFragment done = tab(list, 5);
        waitFor("finished orders", () -> count(done) == 3);
        assertNotNull(row(done, ORDER_1));
        assertNull(row(done, ORDER_2));
        select(list, 1);
        MyOrderListFragment pending = tab(list, 1);
        // The six added orders plus order 2 give 7.
        waitFor("pending orders", () -> count(pending) == 7);

        // cancelling order 2 on its detail screen reloads the tabs that show it
        click(row(pending, ORDER_2));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        click(detail.findViewById(R.id.tv_cancel));
        // Seven minus the cancelled order 2 leaves 6; this wait only ends if the pending fragment
        // reloads on its own after the detail screen cancels.
        waitFor("pending tab reloaded", () -> count(pending) == 6);
        assertNull(row(pending, ORDER_2));
    }

    @Test
    public void orderDetailShowsTheOrderCancelsItAndDownloadsItsContract() throws Exception {
        login("zhangsan");
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderListFragment all = tab(list, 0);
        // Without added orders the all tab holds just the six seed orders.
        waitFor("orders", () -> count(all) == 6);

        OrderDetailActivity detail = openDetail(list, all, ORDER_2);
        String shown = screenText(detail);
        for (String text : new String[] {"订单ID：" + ORDER_2, "83000", "山西无烟煤6000(无烟煤)", "820元，100吨",
                "江阴港", "车提：+12元/吨", "2018-03-01 09:30:00", "无锡", "不使用", "现汇", "尽快发货"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
        // pending: it may be cancelled, not complained about, and has no contract yet
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(detail.findViewById(R.id.tv_complain).isEnabled());
        assertFalse(detail.findViewById(R.id.tv_download).isEnabled());
        // The detail is still showing order 2 as pending, so cancel is offered and goes to the
        // server.
        click(detail.findViewById(R.id.tv_cancel));
        waitFor("cancel", () -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The record itself changes, not only the screen.
        assertEquals("6", state().order("2").get("state").getAsString());
        assertFalse(detail.findViewById(R.id.tv_cancel).isEnabled());
        // The detail finishes on a delay after the success toast, so the clock is advanced before
        // checking isFinishing.
        idleFor(300);
        assertTrue(detail.isFinishing());

        // a finished order's contract, through DownLoadService
        OrderDetailActivity finished = openDetail(list, all, ORDER_1);
        assertEquals("小船号：苏吴货1234", text(finished, R.id.tv_shipId));
        assertEquals(View.GONE, finished.findViewById(R.id.tv_cancel).getVisibility());
        Application app = RuntimeEnvironment.getApplication();
        // With both storage permissions already granted, the click starts DownLoadService at once
        // instead of asking for them; the audited-order test below covers the refusal path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(finished.findViewById(R.id.tv_download));
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(ORDER_1, download.getStringExtra("title"));
        String url = download.getStringExtra("url");

        // The service is only started through an intent by the click, so it is created and run
        // here by hand; its only visible effect is the single DownloadManager request checked
        // next.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(manager.getRequest(0));
        assertEquals(url, request.getUri().toString());
        assertEquals("application/msword", request.getMimeType().toString());
        assertTrue(request.getDestination().toString().endsWith("contract_" + ORDER_1 + ".doc"));

        // what the download fetches: the order's contract
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals("application/msword", connection.getContentType());
        String contract = read(connection.getInputStream());
        assertTrue(contract, contract.contains(ORDER_1) && contract.contains("129600"));
    }

    @Test
    public void orderAlterSavesNumberShipIdDestinationAndNoteWithinItsLimits() throws Exception {
        login("zhangsan");
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderListFragment pending = tab(list, 1);
        waitFor("pending orders", () -> count(pending) == 1);
        TextView alterLabel = row(pending, ORDER_2).findViewById(R.id.tv_alter);
        // The number in brackets is the order's surplus_change_num, 2 for order 2.
        assertEquals("修改(2)", alterLabel.getText().toString());
        click(alterLabel);
        OrderAlterActivity alter = Robolectric.buildActivity(OrderAlterActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        String shown = screenText(alter);
        assertTrue(shown, shown.contains("订单ID：" + ORDER_2) && shown.contains("可修改次数：2")
                && shown.contains("(90.0~110.0吨)"));

        // from truck pick-up to a small ship, with a new destination and note
        TextView getType = alter.findViewById(R.id.tv_get_type);
        assertEquals("车提", getType.getText().toString());
        // Each click switches between 车提 and 小船号.
        click(getType);
        assertEquals("小船号", getType.getText().toString());
        type(alter, R.id.edit_shipId, "苏锡货88");
        type(alter, R.id.edit_destination, "常州");
        type(alter, R.id.tv_note, "分两船装");

        // more than the order's maximum is refused
        type(alter, R.id.edit_num, "120");
        click(alter.findViewById(R.id.tv_submit));
        assertEquals("超出最大数量!", ShadowToast.getTextOfLatestToast());
        assertEquals("100", state().order("2").get("num").getAsString());

        type(alter, R.id.edit_num, "105");
        // 820 × 105 = 86100; the +12 per tonne of 车提 is no longer added once the order is switched
        // to a small ship.
        assertEquals("总计：86100.0元", text(alter, R.id.tv_coast));
        click(alter.findViewById(R.id.tv_submit));
        waitFor("alter", () -> "订单修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = state().order("2");
        assertEquals("105", J.s(order, "num"));
        // zhuangyun is "0" for ship transport and "1" for 车提 (see the order body in
        // OrderManagerRulesTest).
        assertEquals("0", J.s(order, "zhuangyun"));
        assertEquals("苏锡货88", J.s(order, "chuanhao"));
        assertEquals("常州", J.s(order, "flow"));
        assertEquals("分两船装", J.s(order, "beizhu"));
        // A saved alteration uses up one change: 2 becomes 1.
        assertEquals(1, J.i(order, "surplus_change_num"));
        // the loading dialog is closed and the screen goes
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // As with cancelling, the alter screen finishes after a short delay.
        idleFor(350);
        assertTrue(alter.isFinishing());
    }

    @Test
    public void complaintWithImagesThenTheResultScreenShowsTheAnswer() throws Exception {
        login("zhangsan");
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderListFragment done = tab(list, 5);
        waitFor("finished orders", () -> count(done) == 3);
        OrderDetailActivity detail = openDetail(list, done, ORDER_1);
        assertTrue(detail.findViewById(R.id.tv_complain).isEnabled());
        click(detail.findViewById(R.id.tv_complain));
        // The complaint screen is started for a result, request code 9998, so the detail can hear
        // when a complaint was made.
        ShadowActivity.IntentForResult toComplain = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ComplainActivity.class.getName(), toComplain.intent.getComponent().getClassName());
        assertEquals(9998, toComplain.requestCode);
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, toComplain.intent).setup().get();
        assertEquals("投诉(" + ORDER_1 + ")", text(complain, R.id.tv_title));
        // tv_hot is filled in before anything is typed; the result screen later shows this 5500
        // again as tv_hot1.
        assertEquals("5500", text(complain, R.id.tv_hot));

        // two gallery images through the image selector
        RecyclerView picker = complain.findViewById(R.id.recycler);
        // The first cell of the picker grid opens the image selector, allowed up to 4 images.
        click(holder(picker, 0).itemView.findViewById(R.id.image));
        ShadowActivity.IntentForResult toSelector = shadowOf(complain).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), toSelector.intent.getComponent().getClassName());
        assertEquals(4, toSelector.intent.getIntExtra("MaxSelectNum", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image("coal1.png"));
        picked.add(image("coal2.png"));
        Intent result = new Intent();
        result.putStringArrayListExtra("outputList", picked);
        // The selector's answer is delivered as if it had run, with the picked paths under
        // "outputList".
        shadowOf(complain).receiveResult(toSelector.intent, Activity.RESULT_OK, result);
        idle();
        // One cell more than the two images picked.
        assertEquals(3, picker.getAdapter().getItemCount());

        // every value is needed
        type(complain, R.id.et_hot, "5200");
        type(complain, R.id.et_water, "14");
        type(complain, R.id.et_hui, "9");
        type(complain, R.id.et_huifa, "29");
        // et_liu is still empty, so the submit is refused with the "fill in everything" toast and
        // nothing is sent.
        click(complain.findViewById(R.id.action_submit));
        assertEquals("请将投诉信息填写完整!", ShadowToast.getTextOfLatestToast());
        type(complain, R.id.et_liu, "0.9");
        click(complain.findViewById(R.id.action_submit));
        waitFor("complaint", complain::isFinishing);
        assertEquals("申请投诉成功,我们会积极跟进!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(complain).getResultCode());
        // The complaint is stored under the order's id "1", not its order number; hot and liu are
        // kept as typed.
        JsonObject complaint = state().find("complaints", "order_id", "1");
        assertEquals("5200", J.s(complaint, "hot"));
        assertEquals("0.9", J.s(complaint, "liu"));
        // The images travel as one comma-separated field, and each path must name a file the
        // server received.
        String[] images = J.s(complaint, "images").split(",");
        assertEquals(2, images.length);
        for (String path : images) {
            assertTrue(path, state().hasFile(path));
        }
        // Hands RESULT_OK back to the detail as the system would once the complaint screen
        // finishes.
        shadowOf(detail).receiveResult(toComplain.intent, Activity.RESULT_OK, null);
        idle();

        // the shop answers; the complaint now opens its result
        complaint.addProperty("hot3", "5300");
        complaint.addProperty("liu3", "0.8");
        complaint.addProperty("feedback", "复检热值5300，已退还差价");
        complaint.addProperty("status", "1");
        click(detail.findViewById(R.id.tv_complain));
        Intent toResult = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComplainAcceptActivity.class.getName(), toResult.getComponent().getClassName());
        ComplainAcceptActivity accept = Robolectric.buildActivity(ComplainAcceptActivity.class, toResult).setup().get();
        waitFor("result", () -> "复检热值5300，已退还差价".equals(text(accept, R.id.tv_result)));
        // tv_hot1 is the value shown on the complaint screen, tv_hot2 the one typed in it and
        // tv_hot3 the answer's.
        assertEquals("5500", text(accept, R.id.tv_hot1));
        assertEquals("5200", text(accept, R.id.tv_hot2));
        assertEquals("5300", text(accept, R.id.tv_hot3));
        assertEquals("0.8", text(accept, R.id.tv_liu3));
    }

    // MyOrderListFragment kept its receiver only for its first view
    @Test
    public void aTabWhoseViewIsMadeAgainStillRefreshesOnChanges() throws Exception {
        login("zhangsan");
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderListFragment all = tab(list, 0);
        waitFor("orders", () -> count(all) == 6);
        // the last tab is more than five pages away from the first, whose view goes
        select(list, 6);
        assertNull(all.getView());
        select(list, 0);
        waitFor("orders again", () -> all.getView() != null && count(all) == 6);

        // The record is changed first and then the alter broadcast is sent by hand; the row can
        // only show 105 if the remade view's receiver reloads the list.
        state().order("2").addProperty("num", "105");
        Intent altered = new Intent("com.pritanix.zjdl.ACTION_ORDER_ALTER");
        altered.putExtra("id", "2");
        LocalBroadcastManager.getInstance(list).sendBroadcast(altered);
        waitFor("reload", () -> text(row(all, ORDER_2), R.id.tv_number).equals("820元，105吨"));
    }

    // What the detail offers follows the order's state; a refused storage grant downloads nothing
    @Test
    public void orderDetailOffersCancelComplaintAndContractByState() throws Exception {
        login("zhangsan");
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderListFragment all = tab(list, 0);
        waitFor("orders", () -> count(all) == 6);

        // audited (order 101): no cancel, no complaint, the contract may be had
        OrderDetailActivity audited = openDetail(list, all, "180315083000101");
        assertEquals(View.GONE, audited.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(audited.findViewById(R.id.tv_complain).isEnabled());
        assertTrue(audited.findViewById(R.id.tv_download).isEnabled());
        // Without granted permissions the click starts no service; it asks for the permissions
        // instead.
        click(audited.findViewById(R.id.tv_download));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The denial is delivered by hand under request code 9997 with both permissions refused.
        audited.onRequestPermissionsResult(9997, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("授权失败，无法下载!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // the server refuses to cancel an order that is no longer pending
        state().setOrderState(state().order("2"), "3");
        OrderDetailActivity pending = openDetail(list, all, ORDER_2);
        click(pending.findViewById(R.id.tv_cancel));
        waitFor("refusal", () -> "该订单不能取消!".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the loading dialog is closed and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pending.isFinishing());
    }

    // The checks before an alteration is sent
    @Test
    public void orderAlterRefusesMissingShipIdOrNumberAndBelowMinimum() throws Exception {
        login("zhangsan");
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderListFragment pending = tab(list, 1);
        waitFor("pending orders", () -> count(pending) == 1);
        click(row(pending, ORDER_2).findViewById(R.id.tv_alter));
        OrderAlterActivity alter = Robolectric.buildActivity(OrderAlterActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Switching to 小船号 makes the ship number required.
        click(alter.findViewById(R.id.tv_get_type));

        // With both fields empty the ship number is checked first, so its toast comes before the
        // number's.
        click(alter.findViewById(R.id.tv_submit));
        assertEquals("请填写小船号!", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.edit_shipId, "苏锡货88");
        type(alter, R.id.edit_num, "");
        click(alter.findViewById(R.id.tv_submit));
        assertEquals("请输入购买数量!", ShadowToast.getTextOfLatestToast());
        // a point typed first is read as "0."
        type(alter, R.id.edit_num, ".");
        assertEquals("0.", text(alter, R.id.edit_num));
        click(alter.findViewById(R.id.tv_submit));
        // "0." and then 89 are both below the minimum of 90.
        assertEquals("小于最小数量!", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.edit_num, "89");
        click(alter.findViewById(R.id.tv_submit));
        assertEquals("小于最小数量!", ShadowToast.getTextOfLatestToast());
        // Checked after the wait: refused submits send nothing, so the two changes are untouched.
        idleFor(500);
        assertEquals(2, J.i(state().order("2"), "surplus_change_num"));

        // back to truck pick-up: its price is asked for once, and the loading dialog closes
        click(alter.findViewById(R.id.tv_get_type));
        waitFor("truck price", () -> text(alter, R.id.edit_shipId).equals("+12元/吨"));
        assertEquals("车提", text(alter, R.id.tv_get_type));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Another pending order of zhangsan, made from order 2. */
    private static void addPendingOrder(String addtime) {
        // A copy of order 2, so it shares its product, prices and pending state; only id,
        // order_no, addtime and the change count differ.
        JsonObject order = J.copy(state().order("2"));
        String id = state().nextId("orders");
        order.addProperty("id", id);
        order.addProperty("order_no", "1801" + id);
        order.addProperty("addtime", addtime);
        // No changes left on the copies.
        order.addProperty("surplus_change_num", 0);
        state().orders().add(order);
    }

    /**
     * Finds a tab's fragment by its "type" argument, which equals the tab index; returns null if
     * that page's fragment has not been created yet.
     */
    private static MyOrderListFragment tab(MyOrderListActivity list, int type) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyOrderListFragment && fragment.getArguments().getInt("type") == type) {
                return (MyOrderListFragment) fragment;
            }
        }
        return null;
    }

    /** Taps the tab; the pager's scroll to it runs frame by frame, as drawing would run it. */
    private static void select(MyOrderListActivity list, int position) {
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(position).select();
        ViewPager pager = list.findViewById(R.id.viewPager);
        // Robolectric does not draw, so the pager's Scroller is driven by hand: 40 frames of 16 ms
        // give 640 ms for the scroll to finish and the target page's fragment to be made.
        for (int i = 0; i < 40; i++) {
            idleFor(16);
            pager.computeScroll();
        }
        idle();
    }

    private static RecyclerView recycler(MyOrderListFragment tab) {
        return tab.getView().findViewById(R.id.recycle_nodes);
    }

    private static int count(MyOrderListFragment tab) {
        RecyclerView.Adapter adapter = recycler(tab).getAdapter();
        // -1 while the fragment has not set its adapter, so a waitFor on a count never passes on a
        // list that is merely not loaded yet.
        return adapter != null ? adapter.getItemCount() : -1;
    }

    /** The row of that order number, scrolled into view, or null. */
    private static View row(MyOrderListFragment tab, String orderNo) {
        RecyclerView list = recycler(tab);
        // Every position is brought into view in turn because RecyclerView binds only rows that
        // are laid out; a list without an adapter is not handled here.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = holder(list, i).itemView;
            if (text(row, R.id.tv_orderId).contains(orderNo)) {
                return row;
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Scrolls, lets the scroll post, then measures and lays the list out at its present size
        // so the row at that position is bound; the result is null if it still is not.
        list.scrollToPosition(position);
        idleFor(20);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Drags up at the end of the list, as a finger asking for more. */
    private static void pullUp(MyOrderListFragment tab) {
        RecyclerView list = recycler(tab);
        // The last row is brought into view first, so the drag happens at the end of the list.
        holder(list, list.getAdapter().getItemCount() - 1);
        View layout = tab.getView().findViewById(R.id.swipeRefreshLayout);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A 100 px upward drag from the middle of the swipe layout, in three events 10 ms apart;
        // the 500 ms idle gives the next page time to load.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 100, 0));
        idleFor(500);
    }

    /**
     * Taps the order's row, checks the tap started OrderDetailActivity and builds that activity
     * from the same intent.
     */
    private static OrderDetailActivity openDetail(MyOrderListActivity list, MyOrderListFragment tab, String orderNo) {
        click(row(tab, orderNo));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read gives 0 or -1; the text is decoded as US-ASCII, enough for the order
        // number and amount checked.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("US-ASCII");
    }
}
