/*
 * Shared setup for the app's Robolectric tests. Before each test one ShopServer, started once per
 * JVM, is reset to its seed state, and RxJava's io scheduler is swapped for one that counts
 * running work; after each test the base waits for that count to reach zero and drains the main
 * looper. The static helpers drive screens as a user would and wait on the main looper for replies
 * arriving from io threads.
 */
package com.pritanix.zjdl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.main.shopcar.ShopcarFragment;
import com.pritanix.zjdl.ui.login.LoginActivity;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stub.server.ShopServer;
import stub.server.ShopState;

/**
 * Base of the app's tests: the stand-in server runs in the test JVM on the address that the app's
 * api_base_url names, and starts each test from its seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Created on the first test and never stopped, so all tests in the JVM share one server on
     * DEFAULT_PORT; only its state is reset per test.
     */
    private static ShopServer server;

    /** The app's io work (requests and their replies) in progress, counted so a test can wait for it. */
    private static final AtomicInteger ioWorking = new AtomicInteger();
    private static final Executor ioThreads = Executors.newCachedThreadPool();
    private static final Scheduler countedIo = Schedulers.from(command -> {
        // Counted before handing off, so work queued but not yet started already keeps the count
        // above zero and the after-test wait cannot see a false zero.
        ioWorking.incrementAndGet();
        ioThreads.execute(() -> {
            try {
                command.run();
            } finally {
                // The finally lowers the count even when the action throws, so a failing request
                // cannot leave the after-test wait stuck until its timeout.
                ioWorking.decrementAndGet();
            }
        });
    });

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer(ShopServer.DEFAULT_PORT);
            server.start();
        }
        // Resetting on every test, including the one that started the server, gives each test the
        // seed data whatever earlier tests changed.
        server.state().reset();
        // Set per test so Schedulers.io() in app code hands back countedIo; the hook receives the
        // default scheduler and ignores it.
        RxJavaHooks.setOnIOScheduler(scheduler -> countedIo);
    }

    /**
     * Replies still on their way land in this test, not in the next one (a late Home refresh
     * would save its session there); ButterKnife's debounced clicks reopen their shared gate with
     * a post: let it run.
     */
    @After
    public void runPendingPosts() throws Exception {
        // Bounded by waitFor's 30 seconds; the idling inside the wait delivers replies posted to
        // the main thread while io work finishes.
        waitFor("replies on their way", () -> ioWorking.get() == 0);
        idle();
    }

    protected static ShopState state() {
        return server.state();
    }

    /** Logs a seeded account in through the app's login screen (all seeded passwords are 123456). */
    protected static void login(String name) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edit_name, name);
        type(activity, R.id.edit_password, "123456");
        activity.findViewById(R.id.tv_login).performClick();
        // Finishing is the sign of success; a refused login keeps the screen open and the wait
        // fails after its timeout.
        waitFor("login of " + name, () -> activity.isFinishing());
        // A finished screen alone is not enough: the token shows that the session was actually
        // saved.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            fail("login of " + name + " saved no session");
        }
    }

    /** Types text into the activity's EditText of that id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and runs what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        // Click listeners may post their work, so idling makes the tap's effects visible before
        // the test reads the screen.
        idle();
    }

    /** A small real PNG file in the app's cache, as a picked gallery image; returns its path. */
    protected static String image(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            // x % 48 keeps y inside the 48 rows: x 0 to 47 draws a diagonal, and x 48 to 63 wraps
            // to rows 0 to 15.
            image.setRGB(x, x % 48, 0xF08C1E);
        }
        // Written under the app's cache dir, so a repeated name overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        // Runs only tasks already due at the current looper time; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, for posted delays and animations. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the shown TextViews under the view, in layout order, one a line. */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    protected static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    private static void collectText(View view, StringBuilder text) {
        // A hidden or gone view hides its whole subtree, so none of its children's text is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button are TextViews too, so typed text and button labels appear; empty
        // texts add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    /** The cart tab's page of that type (the cart list or the reserve page) in the main screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // Relies on the cart tab having been added under the tag ShopcarFragment; its pages live
        // in its child fragment manager.
        ShopcarFragment shopcar = (ShopcarFragment) main.getSupportFragmentManager().findFragmentByTag("ShopcarFragment");
        for (Fragment f : shopcar.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Idles the main looper until the condition holds: replies come on io threads. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check delivers replies that io threads posted to the main looper
            // since the last round.
            idle();
            if (condition.call()) {
                return;
            }
            // Sleeping gives io threads real time to run, since idle runs only main-looper work.
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
