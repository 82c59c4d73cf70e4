/*
 * Drives the ship record screen end to end: it seeds a yearly task and a second order into the
 * server state, opens the record from the order list's button, and checks the year summary, the
 * progress bar with its moving percent label, and the month rows. The row helper scrolls and
 * re-lays out the RecyclerView so each row's holder exists before it is read.
 */
package com.pritanix.zjdl.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.myOrderList.MyOrderListActivity;
import com.pritanix.zjdl.ui.myShipRecord.MyShipRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.J;

/**
 * The ship record, opened from my orders, against the stand-in server.
 */
public class ShipRecordJobsTest extends AppTestCase {

    @Test
    public void shipRecordShowsYearTaskAndMonthlyOutbound() throws Exception {
        // Logs in as user 1, whose row in the server state gets the yearly task below.
        login("zhangsan");
        // 2018-03-20: zhangsan shipped 200 t in February (order 1) and, with this order, 1000 t in March
        state().setClock(J.millis("2018-03-20 10:00:00"));
        // A task of 2400 t against 200 t plus 1000 t shipped gives the 1200 t and 50.0% asserted
        // further down.
        state().user("1").addProperty("year_task", "2400");
        // The new order copies order 2's fields, then takes a fresh id, its own order number, a
        // time inside March and 1000 t, so only the March month gains it.
        JsonObject order = J.copy(state().order("2"));
        order.addProperty("id", state().nextId("orders"));
        order.addProperty("order_no", "180305080000201");
        order.addProperty("addtime", "2018-03-05 08:00:00");
        order.addProperty("post_num", "1000");
        state().orders().add(order);

        // The record screen is not opened directly: the click must start it, and the intent it
        // sends is then used to build it.
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        list.findViewById(R.id.tv_myShipRecord).performClick();
        // Runs the looper so the click listener has fired before the started intent is read.
        idle();
        Intent toRecord = shadowOf(list).getNextStartedActivity();
        assertEquals(MyShipRecordActivity.class.getName(), toRecord.getComponent().getClassName());
        MyShipRecordActivity record = Robolectric.buildActivity(MyShipRecordActivity.class, toRecord).setup().get();

        // The first text waited on is the task, since the screen fills all its fields from the
        // same server answer.
        waitFor("year", () -> "年度任务：2400吨".equals(text(record, R.id.tv_shipTask)));
        assertEquals("年度出库：1200吨", text(record, R.id.tv_shipYear));
        assertEquals("50.0%", text(record, R.id.tv_percent));
        // The bar shows the same 50 as the label, as an integer progress value.
        assertEquals(50, ((ProgressBar) record.findViewById(R.id.progressbar)).getProgress());
        // the label sits over the middle of the bar, on the screen
        float x = record.findViewById(R.id.tv_percent).getTranslationX();
        int width = record.getResources().getDisplayMetrics().widthPixels;
        // With 50% the label's translation must land between a quarter and three quarters of the
        // screen width. A label left at 0 or pushed past the edge fails here.
        assertTrue("label at " + x, x > width / 4f && x < width * 3 / 4f);

        // the year, then this year's months, newest first
        RecyclerView rows = record.findViewById(R.id.recycler);
        // Four rows are the year header plus the three months the clock has reached in that year.
        assertEquals(4, rows.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // screenText of each row gives its lines one after another, so the four rows join into
            // the single block compared below.
            shown.append(screenText(row(rows, i)));
        }
        // Each month's percent is rounded from outbound over task: 1000/3000 is 33.3, shown as
        // 33%, and 200/3000 is 6.67, shown as 7%.
        assertEquals("2018年\n"
                + "03月\n任务：3000吨\n出库：1000吨，完成度：33%\n"
                + "02月\n任务：3000吨\n出库：200吨，完成度：7%\n"
                + "01月\n任务：3000吨\n出库：0吨，完成度：0%\n", shown.toString());
    }

    /**
     * Returns the laid-out row at an adapter position. It throws a NullPointerException if no
     * holder is bound there.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        // Lets the scroll request be posted before the forced layout.
        idleFor(20);
        // Measuring and laying out at the list's own current bounds makes RecyclerView act on the
        // pending scroll now, so the holder for the position is bound when it is looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a view's text as a String. The id must name a TextView on the screen, or the cast
     * throws.
     */
    private static String text(MyShipRecordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
