/*
 * Robolectric tests of application start. They check that the manifest's application has set up
 * the shared helpers, FlowManager and ARouter, and that GlobalConfiguration's app lifecycle starts
 * the ad SDK only once the agreement flag is stored. They also check that the Retrofit service
 * from the app component reaches ApiServer with the stored token and game id.
 */
package com.soltefen.hztask;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.*;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import apiserver.ApiServer;
import me.jessyan.armscomponent.commonsdk.api.CommonApiService;
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration;
import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void appStartsFromTheManifestThroughGlobalConfiguration() {
        // Robolectric creates the manifest's application before each test, so its onCreate has
        // already run.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertSame(app, Utils.getApp());
        assertSame(app, FlowManager.getContext());
        assertNotNull(UserSession.getInstance());
        assertNotNull(AppUserHelper.getInstance());
        // ARouter was initialised and found the app's route table
        Postcard postcard = ARouter.getInstance().build("/app/SplashActivity");
        // completion looks the path up in the loaded route table and fills in the destination
        // class.
        LogisticsCenter.completion(postcard);
        assertEquals(SplashActivity.class, postcard.getDestination());
    }

    @Test
    public void adSdksStartOnlyOnceThePrivacyAgreementIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.resetDevice();
        // The app id includes System.nanoTime, so it cannot match an id set earlier in the same
        // process.
        AdConfig adConfig = new Gson().fromJson("{\"csjAppId\":\"csj-" + System.nanoTime() + "\",\"xlxAppId\":\"x\"}", AdConfig.class);
        AppUserHelper.getInstance().setAdConfig(adConfig);
        List<AppLifecycles> lifecycles = new ArrayList<>();
        // Collects the configuration's app lifecycles; the test drives only the first one by hand.
        new GlobalConfiguration().injectAppLifecycle(app, lifecycles);

        // Without the stored agreement, onCreate must leave the ad SDK's app id unset to this
        // value.
        lifecycles.get(0).onCreate(app);
        assertNotEquals(adConfig.getCsjAppId(), TTAdSdk.appId());

        SPUtils.getInstance("share_data").put("agreement_privacy", true);
        // Run again after storing the flag, onCreate initialises the SDK with the id saved through
        // AppUserHelper.
        lifecycles.get(0).onCreate(app);
        assertEquals(adConfig.getCsjAppId(), TTAdSdk.appId());
    }

    @Test
    public void commonApiReachesTheServerWithTokenAndGameId() throws Exception {
        ApiServer server = Host.startServer();
        try {
            // The token is stored before the call, and the server records the token and game id it
            // last received.
            SPUtils.getInstance("share_data").put("token", "t-123");
            CommonApiService api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                    .repositoryManager().obtainRetrofitService(CommonApiService.class);

            BaseResponse sent = api.sendSmsCode("13800000001", "register").blockingFirst();
            assertTrue(sent.isSuccess());
            assertEquals("t-123", server.lastToken);
            // The game id 10 is added by the app's own request setup, not by this test.
            assertEquals("10", server.lastGameId);
            assertNotNull(server.smsCode("13800000001", "register"));

            // A malformed number gives a normal answer carrying a failure code and the server's
            // message, not a stream error.
            BaseResponse refused = api.sendSmsCode("123", "register").blockingFirst();
            assertFalse(refused.isSuccess());
            assertEquals("手机号不正确", refused.getMsg());
        } finally {
            server.stop();
        }
    }
}
