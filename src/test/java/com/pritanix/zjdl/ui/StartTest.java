/*
 * Runs the app's launch path end to end: the splash screen, the main screen it starts, the Home
 * tab's products and contact number from the server, and no update dialog, then prints the Home
 * tab's visible text.
 */
package com.pritanix.zjdl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pritanix.zjdl.AppTestCase;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.main.MainActivity;
import com.pritanix.zjdl.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the launcher's splash opens the main screen, whose Home tab loads
 * from the stand-in server. It prints what that screen shows.
 */
public class StartTest extends AppTestCase {

    @Test
    public void splashOpensHomeLoadedFromServer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the looper clock on 2.5 seconds so any delayed post from the splash runs.
        idleFor(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is built from the splash's own intent, so it starts with whatever extras
        // the splash passed.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("home products", () -> {
            String text = screenText(main);
            // Home counts as loaded once the first two seeded product names are on screen.
            return text.contains(state().products().get(0).get("name").getAsString())
                    && text.contains(state().products().get(1).get("name").getAsString());
        });
        // Lets timed posts that follow the load run before the contact number is checked.
        idleFor(300);
        waitFor("contact info", () -> "400-800-1234".equals(UserSession.getInstance().getServerTel()));
        // the server's version is the installed one: no update dialog
        assertEquals(null, ShadowDialog.getLatestDialog());
        System.out.println("== The app's Home tab shows:\n" + screenText(main));
    }
}
