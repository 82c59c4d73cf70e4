/*
 * Covers coupon claiming: the centre's claim button, the claim on a coupon's detail screen, and
 * the list of held coupons, which opens details without a claim button. A second group checks
 * refusals: coupons all given out, a guest, and a coupon already held. The rows helper waits for
 * laid-out children, and buttons are found by child index among those views, so the assertions
 * expect all rows to be on screen.
 */
package com.pritanix.zjdl.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.CouponItemBean;
import com.pritanix.zjdl.ui.couponCenter.CouponCenterListActivity;
import com.pritanix.zjdl.ui.couponDetail.CouponDetailActivity;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.myCouponList.MyCouponListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The coupon centre (receive), a coupon's detail opened from the centre (receive) and my
 * coupons; then the claim's refusals.
 */
public class CouponJobsTest extends AppTestCase {

    @Test
    public void couponCentreAndDetailReceiveIntoMyCoupons() throws Exception {
        login("zhangsan");
        CouponCenterListActivity centre = Robolectric.buildActivity(CouponCenterListActivity.class).setup().get();
        // The coupon text is read straight from the three laid-out rows, so order and wording are
        // both checked.
        RecyclerView rows = rows(centre, 3);
        assertEquals("5元\n新客满减券（通用满减劵）\n有效期：2018-01-01 - 2030-12-31\n"
                + "1000元\n动力煤满额券（印尼动力煤5500满减劵）\n有效期：2018-01-01 - 2030-12-31\n"
                + "8元\n焦煤尝鲜券（俄罗斯焦煤满减劵）\n有效期：2018-01-01 - 2030-12-31\n", screenText(rows));
        // coupon 1 is held already
        assertFalse(getButton(rows, 0).isEnabled());
        // A held coupon shows a disabled, selected button. Selected is what tells it apart from
        // one that is all given out.
        assertTrue(getButton(rows, 0).isSelected());

        // receive coupon 2 in the centre
        getButton(rows, 1).performClick();
        waitFor("the centre's claim", () -> "成功领取优惠劵!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(holds("2"));
        idleFor(100);
        // After a successful claim the same button turns disabled and selected, like the held one.
        assertFalse(getButton(rows, 1).isEnabled());
        assertTrue(getButton(rows, 1).isSelected());

        // receive coupon 3 from its detail
        idleFor(1000);
        // A row click opens the detail with type 1, which shows the claim button.
        rows.getChildAt(2).performClick();
        CouponDetailActivity detail = open(centre, CouponDetailActivity.class);
        assertEquals(1, detail.getIntent().getIntExtra("type", 0));
        View get = detail.findViewById(R.id.btn_get);
        assertEquals(View.VISIBLE, get.getVisibility());
        assertTrue(screenText(detail).contains("俄罗斯焦煤满减劵\n焦煤尝鲜券\n"));
        get.performClick();
        waitFor("the detail's claim", () -> holds("3"));
        // A claim from the detail hides the button and shows the received mark once the server
        // answers.
        waitFor("the received mark", () -> detail.findViewById(R.id.iv_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, get.getVisibility());

        // my coupons: all three, each opening its detail without the claim button
        MyCouponListActivity mine = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        RecyclerView myRows = rows(mine, 3);
        String text = screenText(myRows);
        assertTrue(text, text.contains("5元\n新客满减券（通用满减劵）\n")
                && text.contains("1000元\n动力煤满额券（印尼动力煤5500满减劵）\n")
                && text.contains("8元\n焦煤尝鲜券（俄罗斯焦煤满减劵）\n"));
        myRows.getChildAt(0).performClick();
        CouponDetailActivity shown = open(mine, CouponDetailActivity.class);
        // A detail opened from the held list hides the claim button.
        assertEquals(View.GONE, shown.findViewById(R.id.btn_get).getVisibility());
        assertTrue(screenText(shown).contains("优惠劵详情\n￥5\n通用满减劵\n新客满减券\n劵编号：YH20180001\n"));
    }

    @Test
    public void centreClaimNeedsLoginAndOpenCoupons() throws Exception {
        JsonObject coupon3 = state().byId("coupons", "3");
        // Setting use_number equal to number marks coupon 3 as all given out.
        coupon3.addProperty("use_number", coupon3.get("number").getAsString());
        CouponCenterListActivity centre = Robolectric.buildActivity(CouponCenterListActivity.class).setup().get();
        RecyclerView rows = rows(centre, 3);
        // all given: no claim
        assertFalse(getButton(rows, 2).isEnabled());
        // All given out is disabled but not selected, unlike a held coupon.
        assertFalse(getButton(rows, 2).isSelected());
        // a guest is sent to log in
        assertTrue(getButton(rows, 1).isEnabled());
        getButton(rows, 1).performClick();
        // lets the debounced click free ButterKnife's shared click gate
        idle();
        // A guest's claim starts the login screen, and only the seeded row stays in user_coupons.
        started(centre, LoginActivity.class);
        assertEquals(1, state().table("user_coupons").size());
    }

    @Test
    public void detailClaimOfHeldCouponShowsServerRefusal() throws Exception {
        login("zhangsan");
        // The bean comes from coupon 1, which user 1 already holds, and is passed as the detail's
        // "object" with type 1.
        CouponItemBean held = new Gson().fromJson(state().byId("coupons", "1"), CouponItemBean.class);
        Intent intent = new Intent().putExtra("type", 1).putExtra("object", held);
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.btn_get).performClick();
        waitFor("the refusal", () -> "您已领取过该优惠劵!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_get).getVisibility());
        // On a refusal the button stays and the success mark stays invisible.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.iv_success).getVisibility());
        assertEquals(1, state().table("user_coupons").size());
    }

    /**
     * Waits until at least this many children are laid out, idling 20 ms before each check, and
     * returns the list.
     */
    private static RecyclerView rows(Activity activity, int rows) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycle_nodes);
        assertNotNull(list);
        waitFor(rows + " coupon rows", () -> {
            idleFor(20);
            return list.getChildCount() >= rows;
        });
        return list;
    }

    /**
     * Uses the child at that index among the laid-out views, which matches the adapter position
     * only while the list starts at row 0.
     */
    private static View getButton(RecyclerView rows, int position) {
        return rows.getChildAt(position).findViewById(R.id.iv_get);
    }

    /**
     * Looks for the coupon among user 1's rows in user_coupons.
     */
    private static boolean holds(String couponId) {
        for (JsonObject held : state().where("user_coupons", "user_id", "1")) {
            if (couponId.equals(held.get("coupon_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the next started intent and fails if there is none or it targets another screen.
     */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Builds the started screen from the intent that was sent, so its extras reach the new
     * activity.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }
}
