/*
 * Robolectric start-up tests that launch the manifest's LAUNCHER activity against a local
 * ApiServer, follow each activity it starts and print each screen's texts. The stored agreement
 * flag and a logged-in user decide where the splash leads: to the agreement screen, the login
 * screen or the main screen. setUp clears the device and points Retrofit at a new server; tearDown
 * stops it.
 */
package com.soltefen.hztask;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.hztask.mvp.ui.activity.*;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import apiserver.ApiServer;

import static org.junit.Assert.*;

/**
 * The start (README): launches the manifest's LAUNCHER activity with the server stand-in running,
 * follows the activities it starts and prints what each screen shows. The splash routes by the
 * stored agreement and token.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Started anew for each test in setUp.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Follows the screens from the launcher until one waits for the user; returns them. */
    private static Activity[] follow() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity in this package that answers MAIN with the LAUNCHER category is the
        // one the manifest marks as the entry.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Intent next = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity first = null;
        Activity last = null;
        // At most 10 screens are followed, so screens that keep starting each other cannot hang
        // the test.
        for (int screens = 0; next != null && screens < 10; screens++) {
            last = Host.launch(next);
            first = first == null ? last : first;
            System.out.print(Host.screen(last));
            next = Host.nextStarted();
            // A screen that is still open and has started nothing may be waiting on a timer, so
            // 3.5 seconds of real time pass before checking once more. If still nothing is
            // started, the loop ends on that screen.
            if (next == null && !last.isFinishing()) {
                Host.wait(3500);
                next = Host.nextStarted();
            }
        }
        return new Activity[]{first, last};
    }

    @Test
    public void start() throws Exception {
        Activity[] screens = follow();
        assertEquals(AgreementPrivacyActivity.class, screens[1].getClass());
        // Without the agreement, the launcher screen is not finished, unlike the agreed case in
        // the next test.
        assertFalse(screens[0].isFinishing());

        // Opened directly without the agreement, the ad splash finishes itself during setup and
        // asks for the agreement screen.
        assertTrue(Robolectric.buildActivity(SplashAdActivity.class).setup().get().isFinishing());
        assertEquals(AgreementPrivacyActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void agreedWithoutTokenGoesToLoginAndWithTokenToMain() throws Exception {
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        Activity[] screens = follow();
        assertEquals(NewLoginActivity.class, screens[1].getClass());
        assertTrue(screens[0].isFinishing());

        // After registration and login store a token, the same start must end on the main screen.
        Host.signUp(server, "13800000008", "");
        assertEquals(Main1Activity.class, follow()[1].getClass());
    }

    @Test
    public void splashesLeftBeforeTheirTimeNavigateOnce() throws Exception {
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        // One splash is destroyed right after setup, and the ad splash is paused, stopped and
        // brought back. Exactly one start is expected, and none more after waiting past the timer.
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        Robolectric.buildActivity(SplashAdActivity.class).setup().pause().stop().restart().resume();
        assertNotNull(Host.nextStarted());
        Host.wait(3500);
        assertNull(Host.nextStarted());
    }
}
