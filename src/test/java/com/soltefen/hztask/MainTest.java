/*
 * Drives the app from sign-up to the main screen against an ApiServer. A user registers through
 * the login form and the main activity that form starts is launched. The test then switches the
 * task and mine tabs and feeds back a voice-ad result, so the reward shows on the server and on
 * the button.
 */
package com.soltefen.hztask;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.soltefen.hztask.mvp.ui.activity.Main1Activity;
import com.soltefen.login.LoginTest;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTaskAndMineAndTheVoiceAdRewardReachesTheTaskTab() throws Exception {
        ApiServer server = Host.startServer();
        LoginTest.register(server, "13800000009");
        // The login form ends by starting the main activity, and that started intent is what gets
        // launched here.
        Main1Activity main = Host.launch(Host.nextWhenStarted());
        Host.until(() -> text(main, R.id.tv_word1).equals("画"));
        assertFalse(main.findViewById(R.id.tv_nickname).isShown());

        main.findViewById(R.id.tab_mine).performClick();
        // The nickname is expected as the fixed prefix plus the phone's last four digits, 0009
        // here.
        Host.until(() -> main.findViewById(R.id.tv_nickname).isShown() && text(main, R.id.tv_nickname).equals("用户0009"));
        main.findViewById(R.id.tab_task).performClick();
        Host.idle();
        assertTrue(main.findViewById(R.id.tv_word1).isShown());
        assertEquals("画", text(main, R.id.tv_word1));

        main.findViewById(R.id.btn_redpacket_video).performClick();
        Intent voiceAd = Host.nextWhenStarted();
        Activity ad = Host.launch(voiceAd);
        // Robolectric does not hand a started activity's result back on its own, so the ad
        // screen's code and data are delivered to the main activity by hand.
        shadowOf(main).receiveResult(voiceAd, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        Host.until(() -> server.user("13800000009").balance == 10);
        // After this first rewarded view the button reads 1 of 3.
        Host.until(() -> text(main, R.id.btn_redpacket_video).equals("看广告赚金币 1/3"));
        server.stop();
    }
}
