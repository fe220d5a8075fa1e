/*
 * Tests the ad-task fragment's idiom quiz, its reward-video button and the reward dialog against
 * an ApiServer. The fragment is hosted in a bare FragmentActivity. Its four word views are read as
 * a title with one hidden character, and the test answers by looking that title up in a fixed
 * table. Server quotas are set before the tab is shown, then checked through both the UI and the
 * server's user record.
 */
package com.soltefen.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.soltefen.hztask.Host;
import com.soltefen.task.mvp.ui.dialog.RedPacketRewardDialog;
import com.soltefen.task.mvp.ui.fragment.AdTaskFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Map;

import apiserver.ApiServer;
import me.jessyan.armscomponent.commonsdk.utils.AppUserHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    private static final String PHONE = "13800000003";
    /**
     * Maps each title, with the hidden character written as ?, to its answer. Map.of would throw
     * if a title were listed twice, and a title missing here makes answer fail with a
     * NullPointerException.
     */
    private static final Map<String, String> ANSWERS = Map.of("画?添足", "蛇", "守株待?", "兔", "亡?补牢", "羊",
            "对?弹琴", "牛", "掩耳盗?", "铃", "井底之?", "蛙", "杯弓?影", "蛇");
    private ApiServer server;
    private AdTaskFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signUp(server, PHONE, "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void showTab() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new AdTaskFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the first
        // question is awaited.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Host.until(() -> text(R.id.tv_word1).length() > 0);
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private String title() {
        return text(R.id.tv_word1) + text(R.id.tv_word2) + text(R.id.tv_word3) + text(R.id.tv_word4);
    }

    /** Taps the option that is (or is not) the hidden character. */
    private void answer(boolean right) throws Exception {
        RecyclerView options = fragment.getView().findViewById(R.id.rv_options);
        // Without a measure and layout pass the RecyclerView has no bound view holders, and
        // findViewHolderForAdapterPosition would return null.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 800);
        String answer = ANSWERS.get(title());
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            TextView option = (TextView) options.findViewHolderForAdapterPosition(i).itemView;
            // Clicks the first option whose match with the answer equals right; if no option
            // qualifies, nothing is clicked.
            if (answer.equals(option.getText().toString()) == right) {
                option.performClick();
                return;
            }
        }
    }

    @Test
    public void answersAreRewardedCountedAndLimitedToTheDailyQuota() throws Exception {
        server.answerQuota = 7;
        showTab();
        assertEquals("画?添足", title());
        // The second word is the hidden one in the first question, so it carries the focused
        // background.
        Drawable focused = fragment.getView().findViewById(R.id.tv_word2).getBackground();
        assertEquals(R.mipmap.task_word_focused, shadowOf(focused).getCreatedFromResId());
        // Progress starts at 0 answered out of the quota of 7.
        assertTrue(text(R.id.tv_current_progress).startsWith("0/7"));

        answer(true);
        Host.until(() -> title().equals("守株待?"));
        assertEquals("+10", text(R.id.tv_reward_coin));
        assertEquals(10, server.user(PHONE).balance);
        Host.until(() -> text(R.id.tv_balance).equals("10"));

        // A wrong answer still counts as guessed: after one right and one wrong answer, guessed is
        // 2 and right is 1.
        answer(false);
        Host.until(() -> title().equals("亡?补牢"));
        assertEquals(2, server.user(PHONE).guessed);
        assertEquals(1, server.user(PHONE).right);

        for (int i = 0; i < 3; i++) {
            String before = title();
            answer(true);
            Host.until(() -> !title().equals(before));
        }
        assertEquals("井底之?", title()); // the sixth question, from a second batch

        // Five answers have been given, so these two reach the quota of 7, after which the quiz
        // empties its options list.
        answer(true);
        answer(true);
        Host.until(() -> text(R.id.tv_question).equals("今日答题次数已用完！"));
        assertEquals(0, ((RecyclerView) fragment.getView().findViewById(R.id.rv_options)).getAdapter().getItemCount());
        assertEquals(7, server.user(PHONE).guessed);

        Host.wait(500); // lets the statistics still on their way land before the refresh
        // Raising the quota and refreshing shows the 7 already used against the new limit of 20.
        server.answerQuota = 20;
        ((RefreshLayout) fragment.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        Host.until(() -> text(R.id.tv_current_progress).startsWith("7/20"));
    }

    @Test
    public void rewardVideoNeedsASlotAndViewsLeft() throws Exception {
        // An AdConfig with no slot set makes the video button refuse with a toast and start no
        // activity.
        AppUserHelper.getInstance().setAdConfig(new me.jessyan.armscomponent.commonsdk.entity.AdConfig());
        server.advertQuota = 1;
        showTab();
        fragment.getView().findViewById(R.id.btn_redpacket_video).performClick();
        Host.until(() -> "广告位不能为空！！".equals(Host.lastToast()));
        assertNull(Host.nextStarted());

        // With an advert quota of 1, this single rewarded result uses up the allowed views and
        // disables the button.
        fragment.onActivityResult(275, Activity.RESULT_OK, new Intent().putExtra("reward", 5f));
        Button button = fragment.getView().findViewById(R.id.btn_redpacket_video);
        Host.until(() -> !button.isEnabled());
        assertEquals("今日观看次数已用完", button.getText().toString());
    }

    @Test
    public void rewardDialogShowsTheGivenMaximumAndItsButtonsClose() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda record which dialog it was called with.
        DialogFragment[] clicked = {null};
        RedPacketRewardDialog dialog = new RedPacketRewardDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("maxRewardCoin", 88);
        dialog.setArguments(args);
        dialog.setOnRewardVideoClickListener(d -> clicked[0] = d);
        dialog.show(host.getSupportFragmentManager(), "reward");
        Host.idle();

        assertEquals("最高 +88", ((TextView) dialog.getView().findViewById(R.id.tv_max_reward_coin)).getText().toString());
        dialog.getView().findViewById(R.id.btn_redpacket_video).performClick();
        Host.idle();
        assertEquals(dialog, clicked[0]);
        // The video button both passes the dialog to the listener and dismisses it.
        assertFalse(dialog.isAdded());

        // A dialog given no arguments and no listener still closes through its close button.
        RedPacketRewardDialog other = new RedPacketRewardDialog();
        other.show(host.getSupportFragmentManager(), "reward2");
        Host.idle();
        other.getView().findViewById(R.id.ibtn_close).performClick();
        Host.idle();
        assertFalse(other.isAdded());
    }
}
