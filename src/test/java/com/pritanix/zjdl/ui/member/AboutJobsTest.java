/*
 * Drives the app's screens under Robolectric against the test server: the company-about and
 * about-us rows must open WebActivity on the right article URL, and the version row must answer
 * with a toast or an update dialog. Confirming that dialog asks for storage, then starts
 * DownLoadService, which queues one DownloadManager request and stops itself when the completion
 * broadcast names that request's id. A refusal, a cancel, an earlier grant and the permission
 * screen the push receiver opens are each checked against the same shadows. Tests share
 * application-wide shadow queues, so each one reads started activities and services in the order
 * it caused them.
 */
package com.pritanix.zjdl.ui.member;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.R;
import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.receiver.PermissionActivity;
import com.pritanix.zjdl.receiver.XiaoMiPushMessageReceiver;
import com.pritanix.zjdl.service.DownLoadService;
import com.pritanix.zjdl.ui.aboutUs.AboutUsActivity;
import com.pritanix.zjdl.ui.companyAbout.CompanyAboutActivity;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.web.WebActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Company about and its articles, the version update through DownLoadService; then the
 * update's other answers and the permission screen the push service opens.
 */
public class AboutJobsTest extends AppTestCase {

    /**
     * Paired index by index with GRANTED, so the two can be handed together to
     * onRequestPermissionsResult as a full grant.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    @Test
    public void aboutRowsOpenServerArticlesAndVersionRowChecksForUpdate() throws Exception {
        CompanyAboutActivity about = Robolectric.buildActivity(CompanyAboutActivity.class).setup().get();
        assertEquals("当前版本：1.0", text(about, R.id.tv_version));
        click(about.findViewById(R.id.rl_intro));
        assertArticleShown(about, 8, "公司介绍");
        click(about.findViewById(R.id.rl_contact));
        assertArticleShown(about, 9, "联系我们");

        click(about.findViewById(R.id.rl_aboutUs));
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity us = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // Row i opens article i + 1 with titles[i] as its page title, so both arrays must keep the
        // same order and length.
        int[] rows = {R.id.rl_jiazhiguan, R.id.rl_linian, R.id.rl_jiagou, R.id.rl_tuandui, R.id.rl_moshi, R.id.rl_fuwu};
        String[] titles = {"价值观", "理念", "架构", "团队", "模式", "服务"};
        for (int i = 0; i < rows.length; i++) {
            click(us.findViewById(rows[i]));
            assertArticleShown(us, i + 1, titles[i]);
        }

        // With the version state left as it is, the row answers with the up-to-date toast and no
        // dialog; after setVersion the same row must bring up the dialog instead.
        click(about.findViewById(R.id.rl_version));
        waitFor("version answer", () -> "当前是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(updateDialog());
        state().setVersion("2", "1.1");
        click(about.findViewById(R.id.rl_version));
        waitFor("update dialog", () -> updateDialog() != null);
    }

    @Test
    public void newerVersionIsDownloadedAfterStoragePermission() throws Exception {
        state().setVersion("2", "1.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("update dialog", () -> updateDialog() != null);
        click(updateDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming must only ask for storage; the assertNull below shows nothing is started
        // before the answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        assertNull(shadowOf(app()).getNextStartedService());

        // The shadow's grant comes before the callback, so any permission check the activity makes
        // while handling the result sees the same answer.
        shadowOf(app()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, STORAGE, GRANTED);
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand; the request
        // assertions below depend on it.
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, start)
                .create().startCommand(0, 1);

        DownloadManager manager = (DownloadManager) app().getSystemService(Application.DOWNLOAD_SERVICE);
        // Exactly one request, so downloadId's first row is that request.
        assertEquals(1, shadowOf(manager).getRequestCount());
        long id = downloadId(manager);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        assertEquals(ApiClient.getVersionDownloadUrl(), request.getUri().toString());
        assertEquals("更新煤炭商城", request.getTitle().toString());
        assertTrue(request.getDestination().toString().endsWith("/coal_shop_update.apk"));
        // what the system fetches from that URL: the server's package of the new version
        assertTrue(apkVersion(get(request.getUri().toString())).contains("versionName=1.1"));

        // the system reports the download done: the service has nothing left and stops
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    // Refused storage downloads nothing; the start dialog's cancel closes the app
    @Test
    public void refusedPermissionOrCancelDownloadsNothing() throws Exception {
        state().setVersion("2", "1.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("update dialog", () -> updateDialog() != null);
        click(updateDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Only the second of the two results is denied, which is enough for the failure toast and
        // for no service to start.
        main.onRequestPermissionsResult(asked.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("授权失败，无法更新!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedService());

        // A fresh MainActivity shows the dialog again; its negative button must finish this
        // activity without starting the download.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("update dialog", () -> updateDialog() != null);
        click(updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(again.isFinishing());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    // The about screen's update, with storage already granted, downloads at once
    @Test
    public void aboutUpdateWithStorageGrantedDownloadsAtOnce() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        state().setVersion("3", "1.2");
        CompanyAboutActivity about = Robolectric.buildActivity(CompanyAboutActivity.class).setup().get();
        click(about.findViewById(R.id.rl_version));
        waitFor("update dialog", () -> updateDialog() != null);
        click(updateDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Storage was granted before the activity was built, so confirming starts the service
        // directly with no request.
        assertNull(shadowOf(about).getLastRequestedPermission());
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());
        assertEquals(ApiClient.getVersionDownloadUrl(), start.getStringExtra("url"));
        // The service is told the download URL and type 2 through its start intent extras.
        assertEquals(2, start.getIntExtra("type", 0));
    }

    // The permission screen the push service opens closes at once when nothing needs asking,
    // and after the answer when it asked
    @Test
    public void pushPermissionScreenClosesWhenNothingNeedsAsking() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        // The receiver must open PermissionActivity; the same intent is then used to build the
        // screen twice under different grants.
        new XiaoMiPushMessageReceiver().onRequirePermissions(app(), STORAGE);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), open.getComponent().getClassName());
        PermissionActivity granted = Robolectric.buildActivity(PermissionActivity.class, open).setup().get();
        // With every permission already held, the screen finishes during setup and never asks.
        assertTrue(granted.isFinishing());
        assertNull(shadowOf(granted).getLastRequestedPermission());

        shadowOf(app()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        // With WRITE_EXTERNAL_STORAGE denied, the screen stays open and asks for both permissions;
        // a result under request code 1 then closes it.
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, open).setup().get();
        assertFalse(asking.isFinishing());
        assertArrayEquals(STORAGE, shadowOf(asking).getLastRequestedPermission().requestedPermissions);
        asking.onRequestPermissionsResult(1, STORAGE, GRANTED);
        assertTrue(asking.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The update dialog now showing, or null. */
    private static AlertDialog updateDialog() {
        // Null unless the most recent dialog is an AlertDialog still on screen, so waitFor can
        // poll this until the dialog appears.
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            return null;
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The update dialog is told apart from other alerts by its message text anywhere in its
        // view tree.
        return screenText(dialog.getWindow().getDecorView()).contains("检测到新的版本，请及时更新!") ? dialog : null;
    }

    /**
     * The screen opened WebActivity on the article's URL, whose page the server serves: the test
     * fetches it and hands its title and progress to the page's client, as the WebView does.
     */
    private static void assertArticleShown(Activity from, int article, String title) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The WebView is taken as the container's first child; its last loaded URL must be the
        // article URL.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web_container)).getChildAt(0);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(ApiClient.getArticleUrl(article), url);
        String page = new String(get(url), StandardCharsets.UTF_8);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view,
                page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>")));
        // Progress 100 is the finished load, after which the progress bar must be INVISIBLE.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(title, text(web, R.id.toolbar_title));
        assertEquals(View.INVISIBLE, web.findViewById(R.id.web_progressBar).getVisibility());
    }

    private static long downloadId(DownloadManager manager) {
        // Queries every download with an empty Query; try-with-resources closes the cursor even
        // when the assertion fails.
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            assertTrue(cursor.moveToFirst());
            return cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
    }

    /** The version file inside a downloaded package. */
    private static String apkVersion(byte[] apk) throws Exception {
        // Reading from the ZipInputStream after getNextEntry yields only the current entry's
        // bytes, so read returns just the version file.
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(apk))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().equals("META-INF/VERSION")) {
                    return new String(read(zip), StandardCharsets.UTF_8);
                }
            }
        }
        // Returning an empty string when the entry is missing makes the caller's contains check
        // fail as an assertion rather than a NullPointerException.
        return "";
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the whole response body from the test server's URL and closes the stream afterwards.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return read(in);
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies up to 8192 bytes per read until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
