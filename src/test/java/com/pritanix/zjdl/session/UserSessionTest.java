/*
 * Checks UserSession against Robolectric's SharedPreferences with no server: one helper saves a
 * login with a chosen insiders value, another rewrites the stored login time to age that login.
 */
package com.pritanix.zjdl.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pritanix.zjdl.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session's rules: a login lasts seven days and names its side, logout keeps the search
 * history, and the history holds ten distinct keywords.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private final UserSession session = UserSession.getInstance();

    private void login(String insiders) {
        UserInfoBean info = new UserInfoBean();
        info.setToken("t-1");
        info.setTel("13800000001");
        info.setInsiders(insiders);
        session.saveUserInfo(info);
    }

    /**
     * Writes login_time straight into the user_session preferences as epoch millis in a string,
     * the same file PrefsStore opens; commit stores it before the assertions run.
     */
    private void setLoginTime(long millis) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_session", Context.MODE_PRIVATE)
                .edit().putString("login_time", String.valueOf(millis)).commit();
    }

    @Test
    public void loginLastsSevenDaysOnItsOwnSide() {
        // An empty insiders value counts as the outsider side, and "1" below as the insider side.
        login("");
        assertTrue(session.isOutsiderLoggedIn());
        assertFalse(session.isInsiderLoggedIn());

        long day = 24L * 60 * 60 * 1000;
        // A login six days old still counts; one seven days old no longer does.
        setLoginTime(System.currentTimeMillis() - 6 * day);
        assertTrue(session.isOutsiderLoggedIn());
        setLoginTime(System.currentTimeMillis() - 7 * day);
        assertFalse(session.isOutsiderLoggedIn());

        login("1");
        assertTrue(session.isInsiderLoggedIn());
        assertFalse(session.isOutsiderLoggedIn());
    }

    @Test
    public void logoutEndsLoginAndKeepsSearchHistory() {
        login("1");
        session.addSearchRecord("华能");
        session.clearUser();
        assertFalse(session.isInsiderLoggedIn());
        assertEquals("", session.getToken());
        assertEquals(1, session.getSearchRecords().size());
    }

    @Test
    public void searchHistoryKeepsTenDistinctKeywords() {
        for (int i = 0; i < 12; i++) {
            session.addSearchRecord("客户" + i);
        }
        // Twelve distinct keywords, then a repeat of the last: the list stays at ten and the
        // repeated keyword is still among them.
        session.addSearchRecord("客户11");
        assertEquals(10, session.getSearchRecords().size());
        assertTrue(session.getSearchRecords().contains("客户11"));
    }
}
