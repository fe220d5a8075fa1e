/*
 * Tests the login activity's register and sign-in forms against an ApiServer. Text is typed into
 * the fields, buttons are clicked, and the toast each click leaves is compared, while the server
 * supplies SMS codes and holds the users. The static register helper walks the whole sign-up path
 * and is shared with other tests, which go on from the activity it returns.
 */
package com.soltefen.login;

import android.view.View;
import android.widget.*;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.hztask.Host;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import me.jessyan.armscomponent.commonsdk.utils.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000002";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the token kept in the share_data preferences; an absent token reads as an empty
     * string, as the wrong-password test expects.
     */
    private static String token() {
        return SPUtils.getInstance("share_data").getString("token");
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast after the click, so a validation message raised by the click itself
     * is what the caller sees.
     */
    private static String click(View root, int id) {
        root.findViewById(id).performClick();
        return Host.lastToast();
    }

    /** Opens the register form, asks for a code and registers with it. */
    public static NewLoginActivity register(ApiServer server, String phone) throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Host.idle();
        View form = login.findViewById(R.id.fl_register);
        type(form, R.id.et_phone, phone);
        click(form, R.id.tv_cash_get_verify_code);
        // Both conditions must hold: the server has a register code for this phone, and the code
        // button is disabled by its countdown. This ensures the code read next is the one just
        // sent.
        Host.until(() -> server.smsCode(phone, "register") != null && !form.findViewById(R.id.tv_cash_get_verify_code).isEnabled());
        type(form, R.id.et_verify_code, server.smsCode(phone, "register"));
        type(form, R.id.et_login_password, "secret1");
        type(form, R.id.et_pay_password, "123456");
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        // Returns without waiting for the activity to finish; callers wait on isFinishing or on
        // the next started activity themselves.
        click(form, R.id.btn_register);
        return login;
    }

    @Test
    public void registerFormRefusesInOrderThenRegistersWithTheSentCode() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Host.idle();
        View form = login.findViewById(R.id.fl_register);

        // Each refusal is fixed just enough to expose the next check, which proves the order:
        // agreement, phone, code, a login password of at least six, then a pay password of exactly
        // six.
        assertEquals("请先阅读并勾选《隐私协议》!", click(form, R.id.btn_register));
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        type(form, R.id.et_phone, "12345");
        assertEquals("手机号不能为空/不可用!", click(form, R.id.btn_register));
        type(form, R.id.et_phone, PHONE);
        assertEquals("验证码不能为空/不可用!", click(form, R.id.btn_register));
        // Any non-empty code gets past the form's own check; the server's real code replaces it
        // before the final submit.
        type(form, R.id.et_verify_code, "0000");
        type(form, R.id.et_login_password, "12345");
        assertEquals("登录密码不能小于六位数!", click(form, R.id.btn_register));
        type(form, R.id.et_login_password, "secret1");
        type(form, R.id.et_pay_password, "12345");
        assertEquals("二级密码必须是六位数!", click(form, R.id.btn_register));

        TextView getCode = form.findViewById(R.id.tv_cash_get_verify_code);
        click(form, R.id.tv_cash_get_verify_code);
        Host.until(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("s后重新获取"));
        // Sixty seconds of main-looper time let the countdown end, which re-enables the button and
        // restores its label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(getCode.isEnabled() && getCode.getText().toString().equals("获取验证码"));

        type(form, R.id.et_verify_code, server.smsCode(PHONE, "register"));
        type(form, R.id.et_pay_password, "123456");
        click(form, R.id.btn_register);
        Host.until(login::isFinishing);
        // A successful sign-up starts the main activity, stores a token, and copies the server's
        // user id and ad config into the app's singletons.
        assertEquals(Main1Activity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertFalse(token().isEmpty());
        assertEquals(server.user(PHONE).id, UserSession.getInstance().getUserId());
        assertEquals("xlx-voice", AppUserHelper.getInstance().getAdConfig().getXlxVoiceRedpacketCodeId());
    }

    @Test
    public void registeredUserLogsInAndAWrongPasswordIsRefused() throws Exception {
        Host.until(register(server, PHONE)::isFinishing);
        // With the token removed, a non-empty token afterwards can only come from the login below.
        SPUtils.getInstance("share_data").remove("token");

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_login_phone, PHONE);
        type(root, R.id.et_login_password, "wrong-1");
        click(root, R.id.btn_login);
        Host.until(() -> "手机号或密码错误".equals(Host.lastToast()));
        assertEquals("", token());

        Host.idle();
        type(root, R.id.et_login_password, "secret1");
        click(root, R.id.btn_login);
        Host.until(login::isFinishing);
        assertFalse(token().isEmpty());
    }
}
