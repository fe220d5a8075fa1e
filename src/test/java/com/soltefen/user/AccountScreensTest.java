/*
 * Tests the balance-record, change-password, invite and operator screens against an ApiServer. One
 * user is signed up before each test. A bare activity serves as the context for the screens'
 * static start methods, and the intents those methods start are then launched. Clicks return the
 * toast they leave, and outcomes are checked in the server's user record.
 */
package com.soltefen.user;

import android.app.Activity;
import android.content.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.soltefen.hztask.Host;
import com.soltefen.task.mvp.model.api.TaskService;
import com.soltefen.user.mvp.ui.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static final String PHONE = "13800000005";
    private ApiServer server;
    private Activity from;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signUp(server, PHONE, "");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Runs pending work first so the click lands on a settled screen, then returns the latest
     * toast.
     */
    private static String click(Activity activity, int id) throws InterruptedException {
        Host.idle();
        activity.findViewById(id).performClick();
        return Host.lastToast();
    }

    @Test
    public void balanceRecordsPageRefreshAndEmpty() throws Exception {
        // The advert quota is set to match the twelve rewards reported next, straight through the
        // Retrofit service.
        server.advertQuota = 12;
        TaskService task = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(TaskService.class);
        for (int i = 0; i < 12; i++) {
            task.reportAdReward("home", 0, 5f).blockingFirst();
        }
        BalanceRecordActivity records = Robolectric.buildActivity(BalanceRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Records come ten to a page: the first load shows 10, loading more adds the last 2 for
        // 12, and a refresh goes back to the first 10.
        Host.until(() -> list.getAdapter().getItemCount() == 10);
        ((RefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        Host.until(() -> list.getAdapter().getItemCount() == 12);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((RefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        Host.until(() -> list.getAdapter().getItemCount() == 10);

        // Signing up a second user switches the stored session, so the next screen loads a user
        // with no records.
        Host.signUp(server, "13800000015", "");
        BalanceRecordActivity empty = Robolectric.buildActivity(BalanceRecordActivity.class).setup().get();
        RecyclerView emptyList = empty.findViewById(R.id.recyclerView);
        Host.until(() -> emptyList.getAdapter().getItemCount() == 1); // the empty page
    }

    @Test
    public void loginPasswordIsResetWithTheSentCode() throws Exception {
        // start receives a title resource and the phone, and the launched screen uses that
        // resource as its title.
        ChangePasswordActivity.start(from, R.string.user_change_login_password, PHONE);
        ChangePasswordActivity screen = Host.launch(Host.nextStarted());
        assertEquals(screen.getString(R.string.user_change_login_password), screen.getTitle().toString());

        // The code is requested first so the server holds a resetpwd code by the time it is typed.
        click(screen, R.id.tv_get_verify_code);
        Host.until(() -> !screen.findViewById(R.id.tv_get_verify_code).isEnabled());
        // The refusals come in order: phone, verification code, then a login password shorter than
        // six.
        type(screen, R.id.et_phone, "123");
        assertEquals("手机号不能为空/不可用!", click(screen, R.id.btn_confirm));
        type(screen, R.id.et_phone, PHONE);
        assertEquals("验证码不能为空/不可用!", click(screen, R.id.btn_confirm));
        type(screen, R.id.et_verify_code, server.smsCode(PHONE, "resetpwd"));
        type(screen, R.id.et_password, "12345");
        assertEquals("登录密码不能小于六位数!", click(screen, R.id.btn_confirm));
        type(screen, R.id.et_password, "newpass1");
        click(screen, R.id.btn_confirm);
        Host.until(screen::isFinishing);
        assertEquals("newpass1", server.user(PHONE).password);
    }

    @Test
    public void payPasswordTakesSixDigitsAndTheCode() throws Exception {
        ChangePasswordActivity.start(from, R.string.user_change_pay_password, PHONE);
        ChangePasswordActivity screen = Host.launch(Host.nextStarted());
        // The field keeps only six characters, so the seventh typed digit is dropped and 6543219
        // becomes 654321.
        type(screen, R.id.et_password, "6543219");
        assertEquals("654321", text(screen, R.id.et_password));

        click(screen, R.id.tv_get_verify_code);
        Host.until(() -> server.smsCode(PHONE, "editPayPwd") != null);
        // Picks a code sure to differ from the one sent: 1111 if the server's is 0000, otherwise
        // 0000.
        type(screen, R.id.et_verify_code, "0000".equals(server.smsCode(PHONE, "editPayPwd")) ? "1111" : "0000");
        click(screen, R.id.btn_confirm);
        Host.until(() -> "验证码不正确".equals(Host.lastToast()));

        type(screen, R.id.et_verify_code, server.smsCode(PHONE, "editPayPwd"));
        click(screen, R.id.btn_confirm);
        Host.until(screen::isFinishing);
        assertEquals("654321", server.user(PHONE).payPassword);
    }

    @Test
    public void inviteScreenShowsCodeAndInvitedFriends() throws Exception {
        // signUp replaces the stored token, so this user's token is saved and restored around a
        // second sign-up that names PHONE as its third argument.
        String token = SPUtils.getInstance("share_data").getString("token");
        Host.signUp(server, "13800000025", PHONE);
        SPUtils.getInstance("share_data").put("token", token);
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The invite count text begins with the number of invited users, 1 here.
        Host.until(() -> text(invite, R.id.tv_invite_number).startsWith("1\n"));
        assertEquals("I00001", text(invite, R.id.tv_my_invite_code));
        // Copying puts the invite code on the clipboard as the primary clip's first item.
        click(invite, R.id.tv_copy_invitation_code);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("I00001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void operatorIsShownAndSet() throws Exception {
        // The operator passed to start is what the screen shows as the current one.
        SetOperatorActivity.start(from, "联通");
        SetOperatorActivity screen = Host.launch(Host.nextStarted());
        assertEquals("联通", text(screen, R.id.tv_my_operatpr));
        type(screen, R.id.et_operator, "电信");
        click(screen, R.id.btn_confirm);
        Host.until(screen::isFinishing);
        assertEquals("电信", server.user(PHONE).operator);
        // Only the presence of some toast is checked, not its wording.
        assertTrue(Host.lastToast().length() > 0);
    }
}
