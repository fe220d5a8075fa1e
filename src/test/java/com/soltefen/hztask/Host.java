package com.soltefen.hztask;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;

import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.login.mvp.model.api.LoginService;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import apiserver.ApiServer;
import me.jessyan.armscomponent.commonsdk.api.CommonApiService;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the device and the network do for the app under Robolectric: the API server stand-in on a
 * local port, the activities the app starts, the passing of time, and what a screen shows.
 */
public final class Host {
    private Host() {
    }

    /** A device with nothing stored: each test has new folders, which static caches outlive. */
    public static void resetDevice() throws Exception {
        // Only this preference file is cleared; other files keep their values.
        SPUtils.getInstance("share_data").clear();
        SpeechVoiceSdk.init(null, null);
        // FileProvider keeps authority paths in a static map built from the first test's folders.
        // Without clearing it, later files fall outside those paths and getUriForFile throws. This
        // depends on the private field's name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the server stand-in and points the app at it, on a device with nothing stored. */
    public static ApiServer startServer() throws Exception {
        // Reset first, so no token from an earlier test is sent.
        resetDevice();
        ApiServer server = new ApiServer().start();
        // Every Retrofit service's base url is swapped for the local server's.
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        return server;
    }

    /** Registers a user through the app's own services and logs in on the login screen. */
    public static void signUp(ApiServer server, String phone, String referee) throws Exception {
        IRepositoryManager repository = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
        // Asks for a code first, so the server has one to hand back for registering.
        repository.obtainRetrofitService(CommonApiService.class).sendSmsCode(phone, "register").blockingFirst();
        repository.obtainRetrofitService(LoginService.class)
                .register(phone, server.smsCode(phone, "register"), "secret1", "123456", referee, "").blockingFirst();
        // The password typed below must match the one registered above.
        Activity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        // Login answers on another thread; this waits up to 5 s for the screen to finish.
        until(login::isFinishing);
        // Takes the started screen off the queue, so the next follow starts clean.
        nextStarted();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        // Runs posted work first, so starts made from it are seen. Each call removes the intent it
        // returns.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity after an answer from the server. */
    public static Intent nextWhenStarted() throws InterruptedException {
        Intent[] next = {null};
        // Polls within the 5 s limit of until.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets real time pass (timers run on other threads), then runs what the main thread has. */
    public static void wait(int millis) throws InterruptedException {
        // Runs in steps of 50 ms. Zero or negative millis returns without running the main thread.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Runs the main thread until the condition holds (answers come from other threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Checked before each run of the main thread, so a condition already true returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (utilcode's toasts carry it in their view). */
    public static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // utilcode's toasts use a custom view, for which the shadow gives no text.
        if (text == null && toast.getView() != null) {
            StringBuilder out = new StringBuilder();
            texts(toast.getView(), out);
            text = out.toString().trim();
        }
        return text;
    }

    /** The texts a screen shows, one per line. */
    public static String screen(Activity activity) {
        // For example "== SplashActivity (finished) ==", then one indented line per text.
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "") + " ==\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Skips invisible and gone views together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; disabled views are marked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText())
                    .append(view.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
