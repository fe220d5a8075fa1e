/*
 * Tests the user tab fragment and two user-related API calls against an ApiServer. The fragment is
 * hosted in a bare FragmentActivity. Server-side fields are changed directly, and the fragment's
 * pull-to-refresh is triggered to show them. Row clicks are checked by the class of the activity
 * each one starts, and the version check and logout are driven through their dialogs.
 */
package com.soltefen.user;

import android.content.*;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.soltefen.hztask.Host;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.soltefen.user.mvp.model.api.UserService;
import com.soltefen.user.mvp.ui.activity.*;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import me.jessyan.armscomponent.commonsdk.api.CommonApiService;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private static final String PHONE = "13800000004";
    private ApiServer server;
    private UserFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signUp(server, PHONE, "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new UserFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Runs pending work, clicks the row, and returns the class name of the activity that the click
     * started.
     */
    private String opens(int id) {
        Host.idle();
        fragment.getView().findViewById(id).performClick();
        return Host.nextStarted().getComponent().getClassName();
    }

    @Test
    public void profileRefreshesCopiesAndOpensItsRows() throws Exception {
        showTab();
        // The nickname is the fixed prefix plus the phone's last four digits, 0004 here.
        Host.until(() -> text(R.id.tv_nickname).equals("用户0004"));
        // A user with no operator set shows placeholder text instead.
        assertEquals("暂无", text(R.id.tv_my_operatpr));
        assertEquals("I00001", text(R.id.tv_my_invite_code));
        // The change-pay-password row is visible while the user has a pay password; clearing it on
        // the server and refreshing hides the row.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.tv_change_pay_password).getVisibility());

        server.user(PHONE).operator = "移动";
        server.user(PHONE).payPassword = "";
        ((RefreshLayout) fragment.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        Host.until(() -> text(R.id.tv_my_operatpr).equals("移动"));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.tv_change_pay_password).getVisibility());

        fragment.getView().findViewById(R.id.tv_copy_invitation_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("I00001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Each row opens a different screen, and each check reads the intent started by that
        // click.
        assertEquals(WithdrawalRecordActivity.class.getName(), opens(R.id.tv_withdrawal_record));
        assertEquals(AccountWithdrawalActivity.class.getName(), opens(R.id.tv_immediate_withdrawal));
        assertEquals(InviteFriendsActivity.class.getName(), opens(R.id.tv_invite_friends));
        assertEquals(SetOperatorActivity.class.getName(), opens(R.id.tv_set_my_operatpr));
        assertEquals(ChangePasswordActivity.class.getName(), opens(R.id.tv_change_password));
    }

    @Test
    public void versionCheckAndLogout() throws Exception {
        showTab();
        Host.until(() -> text(R.id.tv_nickname).length() > 0);
        fragment.getView().findViewById(R.id.tv_app_version).performClick();
        // With the server's default version, the check reports that the app is current.
        Host.until(() -> "已是最新版本".equals(Host.lastToast()));

        // A higher version code on the server makes the check offer an update dialog, whose
        // positive button opens the download address with ACTION_VIEW.
        server.versionCode = 2;
        server.versionName = "1.1.0";
        server.downloadUrl = "http://app.example/app.apk";
        fragment.getView().findViewById(R.id.tv_app_version).performClick();
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://app.example/app.apk", download.getDataString());

        // Logout asks for confirmation; confirming opens the login screen and empties the stored
        // token.
        fragment.getView().findViewById(R.id.btn_quit_login).performClick();
        Host.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(NewLoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance("share_data").getString("token"));
    }

    @Test
    public void setAvatarChangesTheUsersAvatar() {
        // Calls the Retrofit services directly and blocks for the first emission, so no screen is
        // involved.
        IRepositoryManager repository = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
        assertTrue(repository.obtainRetrofitService(CommonApiService.class).setAvatar("http://app.example/a.jpg").blockingFirst().isSuccess());
        // The avatar just set is what the user info returns.
        assertEquals("http://app.example/a.jpg", repository.obtainRetrofitService(UserService.class).getUserInfo().blockingFirst().getData().getAvatar());
    }
}
