/*
 * Exercises the member tab for logged-in seeded accounts: memberTab opens it on a fresh main
 * screen, row waits until a list row is laid out, and shown checks which tab fragment is visible.
 * One test reads the header, taps each row, opens the cart's reserve page and logs out through the
 * confirm dialog; the other taps the reserve row for an account without reserves.
 */
package com.pritanix.zjdl.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.memberInfo.MemberInfoActivity;
import com.pritanix.zjdl.ui.myCollectList.MyCollectListActivity;
import com.pritanix.zjdl.ui.myCouponList.MyCouponListActivity;
import com.pritanix.zjdl.ui.myOrderList.MyOrderListActivity;
import com.pritanix.zjdl.ui.mySpecialBuying.MySpecialBuyingActivity;
import com.pritanix.zjdl.ui.myTeambuying.MyTeambuyingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The member tab's header and rows, and logout, for an account logged in on the server.
 */
public class MemberTabJobsTest extends AppTestCase {

    @Test
    public void memberTabShowsTheAccountOpensItsRowsAndLogsOut() throws Exception {
        login("zhangsan");
        MainActivity main = memberTab();
        String header = screenText(row(main, 0));
        // The header must show the account name, its level and two money amounts from the seed
        // data.
        for (String shown : new String[]{"zhangsan", "VIP1", "￥5000", "￥200000"}) {
            assertTrue(header, header.contains(shown));
        }

        // Entry i-1 is the activity row i must start; null marks row 4, the reserve row, which
        // switches tabs instead and is checked after the loop.
        Class<?>[] opens = {MyOrderListActivity.class, MyCouponListActivity.class, MyTeambuyingActivity.class,
                null, MySpecialBuyingActivity.class, MyCollectListActivity.class, MemberInfoActivity.class};
        for (int i = 1; i <= opens.length; i++) {
            if (opens[i - 1] != null) {
                click(row(main, i));
                // Each started intent is taken off the list here, so the next row's check sees
                // only its own start.
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(opens[i - 1].getName(), next.getComponent().getClassName());
            }
        }
        // the reserve row: zhangsan holds a reserve, so the cart tab opens on its reserve page
        click(row(main, 4));
        assertTrue(shown(main, "ShopcarFragment"));
        // The cart tab's reserve switch is selected, so it opened on the reserve page rather than
        // the cart list.
        assertTrue(main.findViewById(R.id.tv_reserve).isSelected());

        // Tapping the member tab again brings it back from the cart tab, where the logout button
        // is reached.
        click(main.findViewById(R.id.ll_member));
        click(main.findViewById(R.id.btn_exit_account));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the logout.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        UserSession session = UserSession.getInstance();
        assertEquals("", session.getToken());
        assertEquals("", session.getUserName());
        assertFalse(session.isOutsiderLoggedIn());
        assertTrue(shown(main, "HomeFragment"));
        assertFalse(shown(main, "MemberFragment"));
        // the member tab asks for login again
        click(main.findViewById(R.id.ll_member));
        // With the session cleared, the tab starts the login screen instead of showing itself.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // the reserve row without reserves stays on the member tab
    @Test
    public void reserveRowWithoutReservesToasts() throws Exception {
        login("lisi");
        MainActivity main = memberTab();
        click(row(main, 4));
        assertEquals("暂无预留产品!", ShadowToast.getTextOfLatestToast());
        // No cart fragment was ever added, so the toast came instead of a tab switch.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShopcarFragment"));
        assertTrue(shown(main, "MemberFragment"));
    }

    private static MainActivity memberTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_member));
        // Logged in, so tapping the tab starts no login screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(main, "MemberFragment"));
        return main;
    }

    /** The member list's row at the position (0 is the header), scrolled into view. */
    private static View row(MainActivity main, int position) throws Exception {
        RecyclerView list = main.findViewById(R.id.member_recyclerview);
        // the user info refresh may rebind the list meanwhile: wait for the row's next layout
        waitFor("member row " + position, () -> {
            // Scrolling each round brings the row into the laid-out range, and 100 ms of looper
            // time lets the layout run.
            list.scrollToPosition(position);
            idleFor(100);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is added but hidden counts as not shown, as does one never added.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}
