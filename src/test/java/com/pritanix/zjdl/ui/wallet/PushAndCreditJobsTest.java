package com.pritanix.zjdl.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.mentionApply.MentionApplyActivity;
import com.pritanix.zjdl.ui.myOrderList.MyOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A delivered Mi push message of the order type opens my orders, through the push stand-in
 * and the receiver the manifest registers; then the credit-raise screen, started by its intent.
 */
public class PushAndCreditJobsTest extends AppTestCase {

    @Test
    public void orderPushMessageOpensMyOrders() throws Exception {
        login("zhangsan");
        Intent started = push("{\"type\":\"2\",\"title\":\"订单已审核\"}");
        assertEquals(MyOrderListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pushMessageRoutesByTypeAndLogin() throws Exception {
        // a guest logs in first
        Intent started = push("\"{\"type\":\"2\"}\"");
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        login("zhangsan");
        shadowOf(app()).clearNextStartedActivities();
        // other types and unreadable content open nothing
        assertNull(push("{\"type\":\"1\"}"));
        assertNull(push("不是JSON"));
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creditRaiseApplyReachesServer() throws Exception {
        login("zhangsan");
        MentionApplyActivity apply = Robolectric.buildActivity(MentionApplyActivity.class).setup().get();
        assertEquals("可提额度范围：2万～10万", ((TextView) apply.findViewById(R.id.tv_apply_money)).getText().toString());
        apply.findViewById(R.id.tv_apply).performClick();
        waitFor("the apply", () -> apply.isFinishing());
        idle();
        assertEquals("申请提额成功!", ShadowToast.getTextOfLatestToast());
        JsonObject record = state().table("tie_applies").get(0);
        assertEquals("1", record.get("user_id").getAsString());
        assertEquals("0", record.get("status").getAsString());

        // a second apply while the first waits is refused and the screen stays
        MentionApplyActivity again = Robolectric.buildActivity(MentionApplyActivity.class).setup().get();
        again.findViewById(R.id.tv_apply).performClick();
        waitFor("the refusal", () -> "您已提交提额申请，请等待审核!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, state().table("tie_applies").size());
    }

    /** Delivers a tapped notification through the app context; returns the activity it started. */
    private static Intent push(String content) {
        app().sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("content", content));
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
