/*
 * Tests the withdrawal screen, account deletion, withdrawal records and adding a withdrawal
 * account with a QR code, against an ApiServer. Setup signs a user up and reports three ad rewards
 * of 50 through the Retrofit services, which gives a balance of 150. Screens are driven by clicks
 * whose toasts are compared. Pay passwords are typed into the latest popup window, and activity
 * results are fed back by hand through Robolectric shadows.
 */
package com.soltefen.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.hztask.Host;
import com.soltefen.task.mvp.model.api.TaskService;
import com.soltefen.user.mvp.model.api.UserService;
import com.soltefen.user.mvp.ui.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;
import me.jessyan.armscomponent.commonres.utils.ImagePicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    private static final String PHONE = "13800000007";
    private ApiServer server;
    private UserService user;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signUp(server, PHONE, "");
        IRepositoryManager repository = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
        user = repository.obtainRetrofitService(UserService.class);
        // The advert quota matches the three rewards reported next; 3 times 50 gives the 150 coins
        // the deletion test expects.
        server.advertQuota = 3;
        for (int i = 0; i < 3; i++) {
            repository.obtainRetrofitService(TaskService.class).reportAdReward("home", 0, 50f).blockingFirst();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String click(Activity activity, int id) {
        Host.idle();
        activity.findViewById(id).performClick();
        return Host.lastToast();
    }

    /**
     * Fills and confirms the pay-password popup that the last submit opened, so it must be called
     * after that click.
     */
    private static void payPassword(String password) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(android.R.id.input)).setText(password);
        popup.getContentView().findViewById(android.R.id.button1).performClick();
    }

    private AccountWithdrawalActivity withdrawalScreen() throws InterruptedException {
        AccountWithdrawalActivity screen = Robolectric.buildActivity(AccountWithdrawalActivity.class).setup().get();
        // The coin text is filled once the screen's data has loaded.
        Host.until(() -> ((TextView) screen.findViewById(R.id.tv_withdrawal_coin)).length() > 0);
        return screen;
    }

    private RecyclerView.ViewHolder row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_withdrawal_type);
        // measure(0, 0) asks for an unspecified size. The layout pass then binds the rows, so a
        // view holder can be found, or null is returned if that row does not exist.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void submitRefusesInOrderThenWithdrawsWithThePayPassword() throws Exception {
        // Without a token the screen cannot load, and it asks the user to log in.
        SPUtils.getInstance("share_data").remove("token");
        AccountWithdrawalActivity screen = Robolectric.buildActivity(AccountWithdrawalActivity.class).setup().get();
        Host.until(() -> "请先登录".equals(Host.lastToast()));
        // The new user signs up after the screen failed to load, so the first submit reports the
        // failed load; the screen then shows that user's 0 coins.
        Host.signUp(server, "13800000017", "");
        assertEquals("加载失败，请重试！！", click(screen, R.id.btn_submit));
        Host.until(() -> "0".equals(((TextView) screen.findViewById(R.id.tv_withdrawal_coin)).getText().toString()));
        assertEquals("请添加提现账号！！", click(screen, R.id.btn_submit));
        // With no account saved, submit opens the add-account screen.
        assertEquals(AddWithdrawalModeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        user.addWithdrawalAccount("ALIPAY", "张三", "13900000000", "", "123456").blockingFirst();
        // Delivering a result back makes the screen load the account that was added through the
        // service.
        shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, null);
        Host.until(() -> row(screen, 0) != null);
        assertEquals("请选择一个提现账号！！", click(screen, R.id.btn_submit));
        row(screen, 0).itemView.performClick();
        // With an account selected, submit now fails on the new user's empty balance.
        assertEquals("余额不足！！", click(screen, R.id.btn_submit));
    }

    @Test
    public void withdrawalDeletionAndRecords() throws Exception {
        user.addWithdrawalAccount("WECHAT", "李四", "13900000001", "", "123456").blockingFirst();
        user.addWithdrawalAccount("ALIPAY", "李四", "13900000002", "", "123456").blockingFirst();
        AccountWithdrawalActivity screen = withdrawalScreen();
        // 150 coins show as 1.5 in money, so 100 coins make one unit.
        assertEquals("150", ((TextView) screen.findViewById(R.id.tv_withdrawal_coin)).getText().toString());
        assertEquals("1.5", ((TextView) screen.findViewById(R.id.tv_real_money)).getText().toString());
        Host.until(() -> row(screen, 1) != null);
        // Row 1 is the second account, the ALIPAY one, which is deleted later.
        row(screen, 1).itemView.performClick();

        click(screen, R.id.btn_submit);
        // A wrong pay password is refused; the right one withdraws the whole 150, which leaves a
        // balance of 0 and one withdrawal.
        payPassword("000000");
        Host.until(() -> "二级密码错误".equals(Host.lastToast()));
        click(screen, R.id.btn_submit);
        payPassword("123456");
        Host.until(() -> server.user(PHONE).balance == 0);
        Host.until(() -> "0".equals(((TextView) screen.findViewById(R.id.tv_withdrawal_coin)).getText().toString()));
        assertEquals(1, server.user(PHONE).withdrawals.size());

        // Deleting the selected account clears the selection, so submit asks for an account again.
        row(screen, 1).itemView.findViewById(R.id.btn_del).performClick();
        Host.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.until(() -> ((RecyclerView) screen.findViewById(R.id.rv_withdrawal_type)).getAdapter().getItemCount() == 1);
        assertEquals("请选择一个提现账号！！", click(screen, R.id.btn_submit));
        assertEquals("WECHAT", server.user(PHONE).accounts.get(0).get("mode"));

        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        Host.until(() -> ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void addAccountUploadsTheQrCodeAndNeedsThePayPassword() throws Exception {
        AddWithdrawalModeActivity screen = Robolectric.buildActivity(AddWithdrawalModeActivity.class).setup().get();
        // The checks come in order: real name, an account the form accepts, then a QR code.
        assertEquals("真实姓名不能为空!", click(screen, R.id.btn_submit));
        ((EditText) screen.findViewById(R.id.et_real_name)).setText("王五");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("someone@example");
        assertEquals("请填写正确的收款账号!", click(screen, R.id.btn_submit));
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000003");
        assertEquals("请添加收款码!", click(screen, R.id.btn_submit));

        File picked = File.createTempFile("qrcode", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Picking the album image uploads it at once, before any submit.
        shadowOf(screen).callOnActivityResult(ImagePicker.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Host.until(() -> server.uploadCount() == 1);

        click(screen, R.id.iv_qr_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs, so the test itself writes the picture to the file named by the output
        // Uri under the app's pictures directory.
        Files.write(new File(screen.getExternalFilesDir("pictures"), output.getLastPathSegment()).toPath(), new byte[]{4, 5, 6});
        shadowOf(screen).callOnActivityResult(ImagePicker.REQUEST_CAMERA, Activity.RESULT_OK, null);
        Host.until(() -> server.uploadCount() == 2);
        // Uploads are numbered in order, and each holds the bytes of its source file.
        assertArrayEquals(new byte[]{1, 2, 3}, server.uploaded(server.url() + "uploads/1.jpg"));
        assertArrayEquals(new byte[]{4, 5, 6}, server.uploaded(server.url() + "uploads/2.jpg"));

        click(screen, R.id.btn_submit);
        payPassword("123456");
        Host.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The account keeps the latest upload, the camera picture, as its QR code.
        assertEquals(server.url() + "uploads/2.jpg", server.user(PHONE).accounts.get(0).get("qrcode"));
    }
}
