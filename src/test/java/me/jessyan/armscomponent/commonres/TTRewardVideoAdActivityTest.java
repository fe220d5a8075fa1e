/*
 * Runs TTRewardVideoAdActivity under Robolectric against the ad SDK classes and checks how the
 * screen finishes. start initialises AdManager with an app id, then builds the activity from an
 * intent carrying the codeId and orientation extras. One test taps the ad bar of a loaded ad and
 * expects RESULT_OK with an AdClicked extra. The other passes an empty code id and expects the
 * error toasts, then finishing without RESULT_OK.
 */
package me.jessyan.armscomponent.commonres;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.soltefen.hztask.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.armscomponent.commonres.ui.TTRewardVideoAdActivity;
import me.jessyan.armscomponent.commonsdk.core.AdManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TTRewardVideoAdActivityTest {

    /**
     * AdManager.init must come first, because setup() takes the activity through create, start and
     * resume before returning.
     */
    private static ActivityController<TTRewardVideoAdActivity> start(String codeId) {
        AdManager.init(RuntimeEnvironment.getApplication(), "csj-app");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TTRewardVideoAdActivity.class)
                .putExtra("codeId", codeId).putExtra("orientation", 1);
        return Robolectric.buildActivity(TTRewardVideoAdActivity.class, intent).setup();
    }

    @Test
    public void loadedAdIsShownAndItsRewardEndsTheScreenWithResultOk() {
        TTRewardVideoAdActivity activity = start("reward-1").get();
        // shown once cached; the bar is tapped while the video plays
        TTAdSdk.getAdManager().lastAd().clickBar();
        Host.idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("AdClicked", false));
    }

    @Test
    public void failedLoadsAreRetriedThenTheScreenCloses() {
        // An empty code id makes every load attempt fail with the SDK's empty-id error, which
        // drives the retry path.
        TTRewardVideoAdActivity activity = start("").get();
        Host.idle();

        // the first try and three retries each show the SDK's message, then the failure closes it
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals("视频广告请求失败:广告位ID不能为空", Host.lastToast());
        assertTrue(activity.isFinishing());
        // Only RESULT_OK is ruled out here, so the test does not depend on which other result code
        // the failure path sets.
        assertFalse(shadowOf(activity).getResultCode() == Activity.RESULT_OK);
    }
}
