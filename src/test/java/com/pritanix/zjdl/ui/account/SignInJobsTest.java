/*
 * Drives the sign-in flows through real screens against ShopServer: the tab bar's login gate and
 * back handling, login checks and the saved session, two-step registration with image picks,
 * password reset by SMS code, a cancelled login, and replies that arrive after their screen
 * closed. Robolectric only records started intents, so private helpers build the next screen from
 * the recorded intent, log in on it, and pass its result back to the caller through receiveResult.
 * Image-selector results are made up the same way and handed to the register screen.
 */
package com.pritanix.zjdl.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.adapter.ImagePickerAdapter;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.forgetPassword.ForgetPasswordActivity;
import com.pritanix.zjdl.ui.login.LoginActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.register.RegisterActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShopState;

/**
 * Tabs with the login gate, login, register in two steps, forgot password, and the
 * rules they rest on, against the stand-in server.
 */
public class SignInJobsTest extends AppTestCase {

    @Test
    public void cartAndMemberTabsAskForLoginThenOpenAndBackGoesHomeThenExits() throws Exception {
        // A fresh main screen opens on Home.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, "HomeFragment"));

        click(main.findViewById(R.id.rl_product));
        assertTrue(shown(main, "ProductFragment"));

        // the cart asks for login first, and opens once the login returns
        click(main.findViewById(R.id.rl_shopcar));
        ShadowActivity.IntentForResult toLogin = startedForResult(main);
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        // The tab's login request uses code 9999; the cancelled-login test relies on the same code
        // reaching MainActivity's result handling.
        assertEquals(9999, toLogin.requestCode);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShopcarFragment"));
        // The login screen is built from the very intent the main screen sent, and its result is
        // passed back under that intent.
        returnLogin(main, toLogin.intent, logIn(toLogin.intent, "zhangsan", "123456"));
        assertTrue(shown(main, "ShopcarFragment"));
        // Opening the cart hides the product tab that was shown before.
        assertFalse(shown(main, "ProductFragment"));

        // logged in now: the member tab opens straight away
        click(main.findViewById(R.id.ll_member));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(main, "MemberFragment"));

        // The first back from a non-Home tab returns to Home without finishing.
        main.onBackPressed();
        idle();
        assertTrue(shown(main, "HomeFragment"));
        assertFalse(shown(main, "MemberFragment"));
        assertFalse(main.isFinishing());

        // On Home, one back only toasts; a second back with no looper time in between finishes the
        // screen.
        main.onBackPressed();
        idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginRefusesEmptyAndWrongPasswordThenSavesTheSession() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_name, "zhangsan");
        // Only the name is filled, so the local check toasts and no request is sent.
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入账号和密码!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_name, "");
        type(login, R.id.edit_password, "123456");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入账号和密码!", ShadowToast.getTextOfLatestToast());
        // The server issued no token for the account, so neither empty-field attempt reached it.
        assertNull(state().userByName("zhangsan").get("token"));

        type(login, R.id.edit_name, "zhangsan");
        type(login, R.id.edit_password, "654321");
        click(login.findViewById(R.id.tv_login));
        // A wrong password comes back as the server's refusal toast and leaves the session's token
        // empty.
        waitFor("the server's refusal", () -> "密码错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", UserSession.getInstance().getToken());

        type(login, R.id.edit_password, "123456");
        click(login.findViewById(R.id.tv_login));
        waitFor("login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserSession session = UserSession.getInstance();
        // The saved session carries the token the server stored and the account's seeded name,
        // level and wallet.
        assertEquals(state().userByName("zhangsan").get("token").getAsString(), session.getToken());
        assertTrue(session.isOutsiderLoggedIn());
        assertEquals("zhangsan", session.getUserName());
        assertEquals("VIP1", session.getLevel());
        assertEquals("5000", session.getWallet());
        assertEquals("zhangsan", session.getLoginName());
    }

    @Test
    public void registerInTwoStepsWithPickedImagesThenTheNewAccountLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        // Built from the intent the login screen started.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();

        // step 1: the checks run in order, the first failure toasts
        String tel = "15800158000";
        type(reg, R.id.edit_name, "wang5");
        type(reg, R.id.edit_password, "12345");
        // The five-character name trips the first check, which needs at least six.
        click(reg.findViewById(R.id.next));
        assertEquals("未填写用户名或用户名长度少于6位!", ShadowToast.getTextOfLatestToast());
        // With the name valid, the failure moves to the five-character password.
        type(reg, R.id.edit_name, "wangwu01");
        click(reg.findViewById(R.id.next));
        assertEquals("未填写密码或密码长度少于6位!", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_password, "123456");
        type(reg, R.id.edit_contact, "王五");
        // Ten digits fail the phone check.
        type(reg, R.id.edit_tel, "1580015800");
        click(reg.findViewById(R.id.next));
        assertEquals("请填写有效格式的手机号!", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_tel, tel);
        click(reg.findViewById(R.id.next));
        // Every field before the code is valid now, so the missing code is reported and step 2 is
        // not shown.
        assertEquals("请填写验证码!", ShadowToast.getTextOfLatestToast());
        assertNull(reg.getSupportFragmentManager().findFragmentByTag("RegisterStep2Fragment"));

        click(reg.findViewById(R.id.tv_get_code));
        // The code request runs on io, so the wait ends on the success toast; the code typed next
        // is the one the server recorded for this number.
        waitFor("the SMS code", () -> "获取验证码成功，请耐心等待接收短信!".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.edit_code, state().smsCode(tel));
        type(reg, R.id.edit_company, "常州王五燃料有限公司");
        type(reg, R.id.edit_duty, "91320400MA1WW0003X");
        // With the code, company and tax number filled, next shows step 2 and hides step 1.
        click(reg.findViewById(R.id.next));
        Fragment step2 = reg.getSupportFragmentManager().findFragmentByTag("RegisterStep2Fragment");
        assertTrue(step2.isAdded() && !step2.isHidden());
        assertTrue(reg.getSupportFragmentManager().findFragmentByTag("RegisterStep1Fragment").isHidden());

        // step 2: two aptitude images, then one bill image, each picked through the selector
        pick(reg, R.id.mRecycler_aptitude, 3, image("aptitude1.png"), image("aptitude2.png"));
        // The aptitude picker was asked for at most 3; it now counts 3 items for 2 images, the
        // last child being the add tile that pick taps.
        assertEquals(3, ((RecyclerView) reg.findViewById(R.id.mRecycler_aptitude)).getAdapter().getItemCount());
        click(reg.findViewById(R.id.mBtn_submit));
        // Submitting without a bill image is refused locally.
        assertEquals("请提供资质证明和开票资料图片!", ShadowToast.getTextOfLatestToast());
        // a cancelled pick leaves no picker waiting: the bill image lands in the bill picker only
        pick(reg, R.id.mRecycler_aptitude, 1);
        // The cancelled aptitude pick above was asked for at most 1, two of its three slots being
        // taken; the bill pick that follows also asks for 1.
        pick(reg, R.id.mRecycler_bill, 1, image("bill.png"));
        // Still two aptitude images, so the bill result went only to the bill picker.
        assertEquals(2, ((ImagePickerAdapter) ((RecyclerView) reg.findViewById(R.id.mRecycler_aptitude)).getAdapter()).getImages().size());
        click(reg.findViewById(R.id.mBtn_submit));
        // The submit sends the images to the server, so the wait covers the request until the
        // screen finishes.
        waitFor("registration", reg::isFinishing);
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());

        JsonObject user = state().userByName("wangwu01");
        assertEquals(tel, user.get("tel").getAsString());
        assertEquals("常州王五燃料有限公司", user.get("company").getAsString());
        // The server stores the aptitude paths as one comma-joined string; each must name a file
        // it received.
        String[] aptitude = user.get("aptitude").getAsString().split(",");
        assertEquals(2, aptitude.length);
        for (String path : aptitude) {
            assertTrue(path, state().hasFile(path));
        }
        assertTrue(state().hasFile(user.get("bill").getAsString()));
        // The base login types 123456, the password registered above.
        login("wangwu01");
        assertEquals(tel, UserSession.getInstance().getTel());
    }

    @Test
    public void forgotPasswordResetsWithTheSmsCodeAndTheNewPasswordLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_name, "zhangsan");
        click(login.findViewById(R.id.tv_forgetPassword));
        Intent toForget = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, toForget).setup().get();

        String tel = "13800138000";
        type(forget, R.id.edit_tel, tel);
        click(forget.findViewById(R.id.tv_getCode));
        waitFor("the SMS code", () -> "获取验证码成功，请耐心等待接收短信!".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode reads the code the server generated for that number once the request has
        // completed.
        String code = state().smsCode(tel);

        click(forget.findViewById(R.id.btn_submit));
        // Submitting before the code is typed fails on the first local check.
        assertEquals("请填写验证码!", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_code, code);
        // Five characters fail the length check even when both fields match.
        type(forget, R.id.edit_password, "65432");
        type(forget, R.id.edit_confirm, "65432");
        click(forget.findViewById(R.id.btn_submit));
        assertEquals("未填写密码或密码长度少于6位!", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_password, "654321");
        // Six characters each but different, so the match check fails.
        type(forget, R.id.edit_confirm, "654320");
        click(forget.findViewById(R.id.btn_submit));
        assertEquals("密码不一致，请重新输入!", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_confirm, "654321");
        // A code with an extra digit passes the local checks and is refused by the server.
        type(forget, R.id.edit_code, code + "9");
        click(forget.findViewById(R.id.btn_submit));
        waitFor("the server's refusal", () -> "验证码错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        type(forget, R.id.edit_code, code);
        click(forget.findViewById(R.id.btn_submit));
        waitFor("the reset", forget::isFinishing);
        assertEquals("修改密码成功，请使用新密码进行登录!", ShadowToast.getTextOfLatestToast());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", ((EditText) again.findViewById(R.id.edit_name)).getText().toString());
        type(again, R.id.edit_password, "123456");
        click(again.findViewById(R.id.tv_login));
        // The old password is refused now, which shows the server changed it.
        waitFor("the old password's refusal", () -> "密码错误!".equals(ShadowToast.getTextOfLatestToast()));
        // logIn is used here because the base login always types 123456.
        logIn(new Intent(again, LoginActivity.class), "zhangsan", "654321");
        assertTrue(UserSession.getInstance().isOutsiderLoggedIn());
    }

    // MainActivity forgets the tab once its login returns, so a later login opens none
    @Test
    public void cancelledLoginLeavesNoTabForALaterLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_member));
        ShadowActivity.IntentForResult toLogin = startedForResult(main);
        // Cancelling the login hands RESULT_CANCELED back with no data.
        shadowOf(main).receiveResult(toLogin.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MemberFragment"));

        // a login started elsewhere (same request code) returns to the main screen
        Intent other = new Intent(main, LoginActivity.class);
        // Started by the test itself with the tab's request code, so the main screen handles its
        // return like a tab login.
        main.startActivityForResult(other, 9999);
        returnLogin(main, other, logIn(other, "zhangsan", "123456"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MemberFragment"));
        // The earlier tab request was dropped at the cancel, so this OK result leaves the main
        // screen on Home.
        assertTrue(shown(main, "HomeFragment"));
    }

    // a code reply that comes after its screen closed is dropped with the screen
    @Test
    public void codeRepliesAfterTheScreenClosedAreDropped() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Errors thrown on this thread while the late replies are delivered are collected here so
        // the assertion below can report them.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            ActivityController<ForgetPasswordActivity> forget =
                    Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
            type(forget.get(), R.id.edit_tel, "13800138000");
            closeBeforeReply(forget, forget.get().findViewById(R.id.tv_getCode));

            ActivityController<RegisterActivity> reg = Robolectric.buildActivity(RegisterActivity.class).setup();
            type(reg.get(), R.id.edit_tel, "15800158000");
            closeBeforeReply(reg, reg.get().findViewById(R.id.tv_get_code));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list prints any caught errors in the failure message.
        assertEquals(new ArrayList<Throwable>(), uncaught);
    }

    /** Clicks the get-code view, closes the screen while the server holds the request, lets the reply come. */
    private static void closeBeforeReply(ActivityController<?> screen, View getCode) throws Exception {
        ShopState state = state();
        // Holding the ShopState monitor keeps the server from answering while the click, a 200 ms
        // wait and the screen's destruction happen, provided the server synchronizes on that same
        // object.
        synchronized (state) {
            getCode.performClick();
            Thread.sleep(200);
            // Pause, stop and destroy run in lifecycle order, so the screen is fully destroyed
            // before the reply can come.
            screen.pause().stop().destroy();
        }
        // Once the lock is released, 500 ms lets the reply arrive, and idle delivers it after the
        // screen is gone.
        Thread.sleep(500);
        idle();
    }

    /** The next activity the screen started for a result (taken off both started lists). */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // Starting for a result also records the intent on the plain started list; taking it off
        // there keeps a later getNextStartedActivity from seeing this one.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /** Logs in on a login screen started by the intent; returns the finished screen. */
    private static LoginActivity logIn(Intent intent, String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.edit_name, name);
        type(login, R.id.edit_password, password);
        click(login.findViewById(R.id.tv_login));
        waitFor("login of " + name, login::isFinishing);
        return login;
    }

    /** Hands the login screen's result back to the screen that started it. */
    private static void returnLogin(Activity caller, Intent intent, LoginActivity login) {
        // Passes the login screen's own result code and data, as the system would when that screen
        // finishes.
        shadowOf(caller).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();
    }

    /** Taps the picker's add tile and hands back the paths as the image selector does (none: cancelled). */
    private static void pick(RegisterActivity reg, int pickerId, int max, String... paths) {
        // Looper time first, so the picker's earlier update has laid out its children.
        idleFor(100);
        RecyclerView picker = reg.findViewById(pickerId);
        // The add tile is the picker's last laid-out child.
        View addTile = picker.getChildAt(picker.getChildCount() - 1);
        click(addTile.findViewById(R.id.image));
        ShadowActivity.IntentForResult toSelector = startedForResult(reg);
        assertNotNull(toSelector);
        assertEquals(ImageSelectorActivity.class.getName(), toSelector.intent.getComponent().getClassName());
        // The selector must be asked for exactly max images.
        assertEquals(max, toSelector.intent.getIntExtra("MaxSelectNum", 0));
        ArrayList<String> picked = new ArrayList<>();
        for (String path : paths) {
            picked.add(path);
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("outputList", picked);
        // No paths means the user backed out, giving RESULT_CANCELED; otherwise RESULT_OK with the
        // outputList extra the selector returns.
        shadowOf(reg).receiveResult(toSelector.intent, paths.length == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        idleFor(100);
    }
}
