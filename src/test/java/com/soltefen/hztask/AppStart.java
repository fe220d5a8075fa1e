package com.soltefen.hztask;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.soltefen.hztask.mvp.ui.activity.AgreementPrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;

/**
 * The start (README): launches the manifest's LAUNCHER activity with the server stand-in running,
 * follows the activities it starts and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Intent next = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity last = null;
        for (int screens = 0; next != null && screens < 10; screens++) {
            last = Host.launch(next);
            System.out.print(Host.screen(last));
            next = Host.nextStarted();
            if (next == null && !last.isFinishing()) {
                Host.wait(3500);
                next = Host.nextStarted();
            }
        }
        assertEquals(AgreementPrivacyActivity.class, last.getClass());
    }
}
