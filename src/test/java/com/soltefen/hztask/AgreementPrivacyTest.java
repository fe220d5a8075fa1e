/*
 * Robolectric tests of the privacy-agreement flow: the agreement screen's confirm and cancel
 * buttons, its web view's error page, JavaScript bridge and file chooser, the agreement dialog's
 * links and clicks, and the web page screen. Each test builds activities with Robolectric, acts on
 * their views, and checks the stored flag, the started intents and the shadow web view's records.
 * Host drains the main looper between steps so that posted work has run before each assertion.
 */
package com.soltefen.hztask;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.hztask.mvp.ui.activity.*;
import com.soltefen.hztask.mvp.ui.dialog.AgreementPrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import me.jessyan.armscomponent.commonres.ui.WebviewActivity;
import me.jessyan.armscomponent.commonres.utils.ImagePicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementPrivacyTest {

    /**
     * Creates, starts and resumes a new agreement screen; each call gives a separate instance.
     */
    private static AgreementPrivacyActivity agreement() {
        return Robolectric.buildActivity(AgreementPrivacyActivity.class).setup().get();
    }

    @Test
    public void confirmAfterScrollingStoresTheAgreementAndStartsTheAds() {
        AgreementPrivacyActivity activity = agreement();
        Button confirm = activity.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());

        // In this test, a one-pixel scroll of the web view is enough to enable the button.
        activity.findViewById(R.id.webView).scrollTo(0, 1);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // The stored flag is what later app starts decide on, and the ad splash must be the next
        // activity requested.
        assertTrue(SPUtils.getInstance("share_data").getBoolean("agreement_privacy"));
        assertEquals(SplashAdActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelErrorPageAndJsBridge() throws Exception {
        AgreementPrivacyActivity activity = agreement();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        View errorPage = activity.findViewById(R.id.view_reset_error_page);

        // The error page is shown by hand and a blank page is loaded, so tapping the error page
        // must reload the agreement address and hide the page.
        errorPage.setVisibility(View.VISIBLE);
        webView.loadUrl("about:blank");
        errorPage.performClick();
        assertEquals("https://app.example/index/user/xieyi?gameid=10", web.getLastLoadedUrl());
        assertEquals(View.GONE, errorPage.getVisibility());

        // The bridge is registered under the name android. Its methods are called reflectively
        // from another thread, as a WebView calls JavaScript interfaces off the main thread.
        Object bridge = web.getJavascriptInterface("android");
        web.setCanGoBack(true);
        js(bridge, "goBack");
        js(bridge, "reloadView");
        // Right after the calls nothing has happened yet, which shows the bridge posts its work to
        // the main thread. Host.idle then runs each call exactly once.
        assertEquals(0, web.getGoBackInvocations() + web.getReloadInvocations());
        Host.idle();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getReloadInvocations());
        js(bridge, "closeWin");
        assertTrue(activity.isFinishing());

        // With activity checking on, starting an intent that no activity resolves throws. The
        // client must still claim the non-web scheme and return true.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://pay"));

        // A second screen is needed to check cancel, because closeWin has already finished the
        // first one.
        AgreementPrivacyActivity other = agreement();
        other.findViewById(R.id.btn_cancel).performClick();
        assertTrue(other.isFinishing());
    }

    /**
     * Runs the bridge method on a new single thread and blocks on get, so any exception it throws
     * fails the test.
     */
    private static void js(Object bridge, String name) throws Exception {
        Method method = bridge.getClass().getMethod(name);
        method.setAccessible(true);
        Executors.newSingleThreadExecutor().submit(() -> method.invoke(bridge)).get();
    }

    @Test
    public void fileChooserItemsOpenTheCameraAndTheAlbumAsLabelled() throws Exception {
        // Clears the stored data and the file provider's cache so that picture paths from earlier
        // tests do not carry over.
        Host.resetDevice();
        AgreementPrivacyActivity activity = agreement();
        WebView webView = activity.findViewById(R.id.webView);
        // An array cell the callback can write into from the lambda.
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> received[0] = uris;

        // Each onShowFileChooser call opens a list dialog; params is null here.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        chooserItem(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A camera result with no data intent still hands the callback a non-null uri.
        activity.onActivityResult(ImagePicker.REQUEST_CAMERA, Activity.RESULT_OK, null);
        assertNotNull(received[0][0]);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        chooserItem(1);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        activity.onActivityResult(ImagePicker.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, received[0][0]);

        // Cancelling the dialog must still answer the callback, here with null, so no chooser
        // request is left pending.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        ShadowDialog.getLatestDialog().cancel();
        Host.idle();
        assertNull(received[0]);
    }

    /**
     * Checks that list item which carries the expected label (0 is the camera entry, 1 the album),
     * clicks it, and runs the posted work.
     */
    private static void chooserItem(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(which == 0 ? "拍摄" : "从相册选择", dialog.getListView().getAdapter().getItem(which));
        dialog.getListView().performItemClick(null, which, which);
        Host.idle();
    }

    @Test
    public void dialogShowsTheTextWithTheAppNameAndHandsClicksToItsListener() {
        // A bare FragmentActivity hosts the dialog, so only the dialog's own code is exercised.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] clicked = {false};
        // setViewClickListener returns the dialog itself, which lets it chain. The listener
        // receives the dialog and the clicked view.
        AgreementPrivacyDialog dialog = new AgreementPrivacyDialog().setViewClickListener(R.id.btn_confirm,
                (d, view) -> {
                    clicked[0] = true;
                    d.dismiss();
                });
        dialog.show(host.getSupportFragmentManager(), "agreement");
        Host.idle();
        View view = dialog.getView();

        String message = ((TextView) view.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(message.contains(host.getString(R.string.public_app_name)));
        // The message must carry the app's name from resources and not a fixed sample name.
        assertFalse(message.contains("示例应用"));

        // Each link opens WebviewActivity with its own title extra.
        view.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = Host.nextStarted();
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        view.findViewById(R.id.tv_agreement).performClick();
        assertEquals("服务协议", Host.nextStarted().getStringExtra("title"));

        view.findViewById(R.id.btn_confirm).performClick();
        Host.idle();
        assertTrue(clicked[0]);
        // The listener dismissed the dialog, so it is no longer added to the fragment manager.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void webPageScreenShowsTheUrlUnderItsTitle() throws Exception {
        // startWithTitle is called from a plain Activity, and Host.launch builds the requested
        // screen so its title and loaded url can be read.
        WebviewActivity.startWithTitle(Robolectric.buildActivity(Activity.class).setup().get(), "帮助", "http://app.example/help");
        Activity page = Host.launch(Host.nextStarted());

        assertEquals("帮助", page.getTitle().toString());
        assertEquals("http://app.example/help", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
