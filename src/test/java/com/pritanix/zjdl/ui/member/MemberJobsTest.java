/*
 * Drives the member screens end to end with Robolectric against the server state that AppTestCase
 * exposes through state(). Each test logs in, builds MainActivity, and follows started intents
 * from screen to screen with startNext. It waits for the asynchronous replies with waitFor and
 * compares three things: the text on screen, the server's records and the UserSession singleton.
 * The helpers below share no fields. They do rely on the order of toasts and started intents that
 * Robolectric records for the whole test, so each check must consume those in the order the
 * screens produce them.
 */
package com.pritanix.zjdl.ui.member;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.google.gson.JsonObject;
import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.checkTelActivity.CheckTelActivity;
import com.pritanix.zjdl.ui.editMemberInfo.EditMemberInfoActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.memberInfo.MemberInfoActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Member info and profile edit, avatar change, contact service dialling; then the
 * refusals these jobs rest on.
 */
public class MemberJobsTest extends AppTestCase {

    /**
     * OLD_TEL is the logged-in user's stored phone number, as the final asserts of the refusal
     * test confirm. NEW_TEL is the number that user is moved to.
     */
    private static final String OLD_TEL = "13800138000";
    private static final String NEW_TEL = "13100131000";

    /**
     * The phone change runs in two stages. An SMS code for the old number opens the edit screen,
     * and that code travels along in the "object" extra. A second code, sent to the new number,
     * then authorises the save.
     */
    @Test
    public void memberInfoChecksPhoneBySmsThenSavesProfile() throws Exception {
        login("zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Member list's position 7 is the row that opens MemberInfoActivity, as the startNext
        // check on the next line proves. Position 0 is the member header.
        row(memberList(main), 7).performClick();
        ActivityController<MemberInfoActivity> info = startNext(main, MemberInfoActivity.class);
        // The phone is shown masked: 13800138000 keeps its first three and last four digits and
        // becomes 138****8000.
        assertEquals("zhangsan|张三|苏州恒通能源有限公司|恒通能源|采购经理|138****8000", shown(info.get()));

        info.get().findViewById(R.id.tv_alter).performClick();
        CheckTelActivity check = startNext(info.get(), CheckTelActivity.class).get();
        // Tapping next before any code has been typed must toast at once. toastOf asserts that
        // exactly one new toast appeared.
        assertEquals("请填写验证码!", toastOf(check.findViewById(R.id.tv_next)));
        String oldCode = sendCode(check, OLD_TEL);
        type(check, R.id.edit_code, oldCode);
        click(check.findViewById(R.id.tv_next));
        // A successful check finishes CheckTelActivity and starts the edit screen. The edit screen
        // is read from the recorded intents on the next line.
        waitFor("phone checked", check::isFinishing);

        EditMemberInfoActivity edit = startNext(check, EditMemberInfoActivity.class).get();
        // The edit screen receives the verified old-number code as its "object" extra.
        assertEquals(oldCode, edit.getIntent().getStringExtra("object"));
        assertEquals("zhangsan", text(edit, R.id.edit_name));
        assertEquals(OLD_TEL, text(edit, R.id.edit_tel));
        type(edit, R.id.edit_name, "zhangsan2");
        type(edit, R.id.edit_company, "苏州恒通新能源有限公司");
        type(edit, R.id.edit_username, "张三丰");
        type(edit, R.id.edit_job, "采购总监");
        type(edit, R.id.edit_storName, "恒通新能");
        type(edit, R.id.edit_tel, NEW_TEL);
        // The new number needs its own code. sendCode reads that code from the server's SMS record
        // for NEW_TEL, not for OLD_TEL.
        type(edit, R.id.edit_code, sendCode(edit, NEW_TEL));
        click(edit.findViewById(R.id.tv_alter));
        waitFor("profile saved", edit::isFinishing);

        // The server record for user "1" and the session must both carry all six edited values.
        // The session's user name is the "name" field, and "zhiwei" holds the job title.
        JsonObject user = state().user("1");
        assertEquals("zhangsan2|苏州恒通新能源有限公司|张三丰|采购总监|恒通新能|" + NEW_TEL, fields(user,
                "name", "company", "contact", "zhiwei", "short_name", "tel"));
        UserSession session = UserSession.getInstance();
        assertEquals("zhangsan2|苏州恒通新能源有限公司|张三丰|采购总监|恒通新能|" + NEW_TEL, session.getUserName()
                + "|" + session.getCompany() + "|" + session.getContact() + "|" + session.getZhiwei() + "|"
                + session.getShortName() + "|" + session.getTel());
        // The info screen is resumed from its controller so it shows its values again. It is then
        // expected to show the edited profile.
        info.pause().resume();
        // The new number is masked in the same way: 13100131000 becomes 131****1000.
        assertEquals("zhangsan2|张三丰|苏州恒通新能源有限公司|恒通新能|采购总监|131****1000", shown(info.get()));
    }

    /**
     * Picking an avatar runs through the image selector, an upload, the server record, the session
     * header URL and the HTTP file, and ends with the image Glide loads into the header.
     */
    @Test
    public void headerAvatarPickedUploadedStoredAndShown() throws Exception {
        login("zhangsan");
        // The receiver is registered before MainActivity exists, so it counts every refresh
        // broadcast from the very first one.
        AtomicInteger refreshes = userInfoRefreshes();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The clock is advanced 300 ms so that Home's delayed load can run before the member tab
        // opens.
        idleFor(300);
        RecyclerView list = memberList(main);
        // Home refreshes the session on its delayed load and when the member tab first opens
        waitFor("home's session refreshes", () -> refreshes.get() == 2);
        // The header tap must not come before both refreshes. Otherwise a late refresh could
        // arrive after the upload has been checked.
        click(row(list, 0).findViewById(R.id.iv_header));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The selector is asked for exactly one image.
        assertEquals(1, pick.intent.getIntExtra("MaxSelectNum", 0));

        // Makes a 96 by 64 PNG whose left half is colour 0x3366CC and whose right half is white.
        // Its width is checked again after download.
        File image = writeImage("avatar.png", 96, 64, 0x3366CC);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked(image));
        // The user's "photo" starts as an empty string, as the cancelled-pick test confirms. A
        // non-empty value therefore means the upload was stored.
        waitFor("avatar stored on the server", () -> !state().user("1").get("photo").getAsString().isEmpty());
        String photo = state().user("1").get("photo").getAsString();
        assertTrue(photo, photo.startsWith("Uploads/image/"));
        // The stored path is relative to the parent of the API base URL. For example, base
        // "…/api/" with "Uploads/image/a.png" gives "…/api/../Uploads/image/a.png", and the
        // session keeps that exact string.
        String avatarUrl = ApiClient.getBaseUrl() + "../" + photo;
        assertEquals(avatarUrl, UserSession.getInstance().getHeader());
        // the header's URL is served by this machine, with the uploaded image
        byte[] served = get(avatarUrl);
        assertArrayEquals(state().file(photo), served);
        assertEquals(96, ImageIO.read(new ByteArrayInputStream(served)).getWidth());
        // Glide sizes the view on a drawn frame: let the clock run
        waitFor("new avatar shown", () -> idledFor(20) && row(list, 0) != null
                && shownUrl((ImageView) row(list, 0).findViewById(R.id.iv_header)).equals(avatarUrl));
    }

    /**
     * One server service number must be dialled from three places: the Home phone icon, the
     * Shopcar phone link and the Member call row.
     */
    @Test
    public void phoneIconsDialTheServersServiceNumber() throws Exception {
        login("zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The contact reply is awaited first so that no tap can dial a number before the server's
        // number has reached the session.
        waitFor("service number", () -> "400-800-1234".equals(UserSession.getInstance().getServerTel()));
        waitFor("home rows", () -> main.findViewById(R.id.iv_phone) != null);
        click(main.findViewById(R.id.iv_phone));
        assertDialled(main, "400-800-1234");
        // Switches to the Shopcar tab directly through the activity's tab handler.
        main.actionShopcar(main.findViewById(R.id.rl_shopcar));
        idle();
        click(main.findViewById(R.id.sll_phone));
        assertDialled(main, "400-800-1234");
        // Opens the Member tab. The returned list is not needed here.
        memberList(main);
        click(main.findViewById(R.id.ll_call_phone));
        assertDialled(main, "400-800-1234");
    }

    // With no number from the server, the string resource's
    @Test
    public void phoneIconDialsTheResourceNumberWithoutServerNumber() throws Exception {
        // An empty service_tel stands for "no number from the server" in the contact reply. No
        // login is done in this test.
        state().object("contact").addProperty("service_tel", "");
        // The service number stays empty, so it cannot show that the reply has arrived.
        // max_buy_tonnage is set to a value that can be watched in the session for that purpose.
        state().object("contact").addProperty("max_buy_tonnage", "4000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("contact info", () -> "4000".equals(UserSession.getInstance().getMaxBuyNumber()));
        waitFor("home rows", () -> main.findViewById(R.id.iv_phone) != null);
        click(main.findViewById(R.id.iv_phone));
        assertDialled(main, main.getString(R.string.service_tel));
    }

    // The server refuses a wrong code; the form refuses a missing field or a malformed phone;
    // the server refuses another user's phone, and nothing changes
    @Test
    public void wrongCodeMissingFieldBadOrTakenPhoneAreRefused() throws Exception {
        // Three kinds of refusal are checked in turn: a wrong SMS code, two form-side checks, and
        // a number already held. The server record and the session must stay untouched throughout.
        login("zhangsan");
        CheckTelActivity check = Robolectric.buildActivity(CheckTelActivity.class).setup().get();
        String oldCode = sendCode(check, OLD_TEL);
        // Picks a code that differs from the real one. A real "000000" gets "111111", and any
        // other code gets "000000", so the mismatch never depends on the random code.
        type(check, R.id.edit_code, oldCode.equals("000000") ? "111111" : "000000");
        click(check.findViewById(R.id.tv_next));
        waitFor("refusal", () -> "验证码错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        // After the refusal no next screen has been started, and the check screen stays open for a
        // second try.
        assertNull(shadowOf(check).getNextStartedActivity());

        type(check, R.id.edit_code, oldCode);
        click(check.findViewById(R.id.tv_next));
        waitFor("phone checked", check::isFinishing);
        EditMemberInfoActivity edit = startNext(check, EditMemberInfoActivity.class).get();
        // A code is filled in so that the only missing field is the job title. The complete-form
        // check is then the one that fires.
        type(edit, R.id.edit_code, "123456");
        type(edit, R.id.edit_job, "");
        assertEquals("请将信息填写完整!", toastOf(edit.findViewById(R.id.tv_alter)));
        type(edit, R.id.edit_job, "采购总监");
        // Ten digits, one short of a mobile number. The get-code and save buttons must both refuse
        // it locally.
        type(edit, R.id.edit_tel, "1380013800");
        assertEquals("请填写有效格式的手机号!", toastOf(edit.findViewById(R.id.tv_getCode)));
        assertEquals("请填写有效格式的手机号!", toastOf(edit.findViewById(R.id.tv_alter)));
        // The refused get-code tap must not have reached the server, so no SMS code exists for
        // that number.
        assertNull(state().smsCode("1380013800"));

        // A well-formed number that the server answers as already in use.
        String lisiTel = "13900139000";
        type(edit, R.id.edit_tel, lisiTel);
        type(edit, R.id.edit_code, sendCode(edit, lisiTel));
        click(edit.findViewById(R.id.tv_alter));
        waitFor("refusal", () -> "该手机号已被使用!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // The refused save leaves the stored phone and job as they were, even though the job field
        // was retyped and the phone changed on screen.
        assertEquals(OLD_TEL + "|采购经理", fields(state().user("1"), "tel", "zhiwei"));
        assertEquals(OLD_TEL, UserSession.getInstance().getTel());
    }

    // A file that is no image is not stored and offers a retry; a cancelled pick uploads nothing
    @Test
    public void unreadableOrCancelledPickChangesNoAvatar() throws Exception {
        // The first pick is cancelled with null data and must upload nothing. The second hands
        // back a file that is not an image.
        login("zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = memberList(main);
        click(row(list, 0).findViewById(R.id.iv_header));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // idle runs whatever the activity schedules for the cancelled result before the second
        // pick begins.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        idle();

        click(row(list, 0).findViewById(R.id.iv_header));
        pick = shadowOf(main).getNextStartedActivityForResult();
        // The text bytes are named .png, so only decoding can reveal that the file is not an
        // image. The @Before setting makes that decode fail as it would on a device.
        File notImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked(notImage));
        waitFor("retry dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("图片上传失败，是否重新上传?"));
        // The empty photo, the empty uploads table and the empty header together show that the
        // failed decode stopped the upload before any server call.
        assertEquals("", state().user("1").get("photo").getAsString());
        assertTrue(state().table("uploads").isEmpty());
        assertEquals("", UserSession.getInstance().getHeader());
    }

    // ---------------------------------------------------------------- helpers

    @Before
    public void decodeOnlyRealImages() {
        // as on a device: a file that is no image decodes to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /** Opens the Member tab and gives its list. */
    private static RecyclerView memberList(MainActivity main) throws Exception {
        // Switches the tab, then waits until the RecyclerView exists and has its adapter. Both
        // appear asynchronously.
        main.actionMember(main.findViewById(R.id.ll_member));
        waitFor("member list", () -> main.findViewById(R.id.member_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.member_recyclerview)).getAdapter() != null);
        return (RecyclerView) main.findViewById(R.id.member_recyclerview);
    }

    /** The list's row at position (0 = the member header). */
    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolling and then idling lets layout bind the row. findViewHolderForAdapterPosition
        // returns null for a row that has no bound view.
        list.scrollToPosition(position);
        idleFor(100);
        waitFor("member row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Counts the session refreshes Home announces. */
    private static AtomicInteger userInfoRefreshes() {
        AtomicInteger count = new AtomicInteger();
        // The receiver listens on the app-local broadcast bus for the refresh action and only
        // counts. The AtomicInteger is read from waitFor conditions.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                count.incrementAndGet();
            }
        }, new IntentFilter("com.pritanix.zjdl.ACTION_UPDATA_USERINFO"));
        return count;
    }

    /**
     * Consumes the next intent started by from, checks that it targets type, and builds and sets
     * up that activity with the same intent so its extras arrive.
     */
    private static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Taps the screen's get-code button, waits for the app's answer, gives the code sent to tel. */
    private static String sendCode(Activity activity, String tel) throws Exception {
        // The toast count is taken before the tap, so that waitFor can detect the reply's toast
        // even when its text matches an earlier one.
        int toasts = ShadowToast.shownToastCount();
        click(activity.findViewById(R.id.tv_getCode));
        waitFor("code sent to " + tel, () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("获取验证码成功，请耐心等待接收短信!", ShadowToast.getTextOfLatestToast());
        return state().smsCode(tel);
    }

    /** Taps the view; gives the toast the tap showed. */
    private static String toastOf(View view) {
        // Works only for synchronous refusals. The toast must already be shown when performClick
        // returns, or the count check fails.
        int toasts = ShadowToast.shownToastCount();
        click(view);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the member info screen shows: name, contact, company, short name, job, phone. */
    private static String shown(MemberInfoActivity info) {
        StringBuilder joined = new StringBuilder();
        for (int id : new int[]{R.id.tv_name, R.id.tv_username, R.id.tv_company, R.id.tv_shortname,
                R.id.tv_job, R.id.tv_tel}) {
            // Adds a "|" separator only from the second value onward, so six views give five
            // separators.
            joined.append(joined.length() == 0 ? "" : "|").append(text(info, id));
        }
        return joined.toString();
    }

    /**
     * Joins the named fields of a server record with "|", in the order given. A missing name makes
     * record.get return null and the call throw.
     */
    private static String fields(JsonObject record, String... names) {
        StringBuilder joined = new StringBuilder();
        for (String name : names) {
            joined.append(joined.length() == 0 ? "" : "|").append(record.get(name).getAsString());
        }
        return joined.toString();
    }

    /**
     * Consumes the next started intent and expects a dial intent whose data is the "tel:" URI of
     * number.
     */
    private static void assertDialled(Activity activity, String number) {
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    /** The image selector's answer, as it hands it back. */
    private static Intent picked(File file) {
        // The selector's result carries the chosen paths as a string list under "outputList". Here
        // that list holds a single absolute path.
        return new Intent().putStringArrayListExtra("outputList",
                new ArrayList<>(Collections.singletonList(file.getAbsolutePath())));
    }

    private static File writeImage(String name, int width, int height, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Fills columns below width / 2 with rgb and the rest with white. For a width of
                // 96, columns 0–47 are coloured and 48–95 white.
                image.setRGB(x, y, x < width / 2 ? rgb : 0xFFFFFF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Advances the clock and always returns true, so that it can sit inside a waitFor condition
     * and move time forward on every poll.
     */
    private static boolean idledFor(long millis) {
        idleFor(millis);
        return true;
    }

    /** The address whose image the view shows: its Glide request's, once complete ("" before). */
    private static String shownUrl(ImageView view) throws Exception {
        // Glide keeps its request in the view's tag. Until that request has completed, nothing
        // counts as shown, so the result stays "" and waitFor keeps polling.
        if (!(view.getTag() instanceof GenericRequest) || !((GenericRequest) view.getTag()).isComplete()) {
            return "";
        }
        // The request's model is the URL it loads, read by reflection.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(view.getTag()));
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the response in 8 KB chunks until read reports the end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
