/*
 * Loads and plays one rewarded video ad, then finishes and hands the outcome back to the caller.
 * initData reads the ad slot id and orientation from the launching Intent, creates the ad loader
 * and starts a request. Failed loads are re-requested up to a retry limit. Once the SDK reports
 * the video cached, a message goes through the handler so that onMessage shows the ad on this
 * activity. The interaction callbacks record a click in resultIntent, set RESULT_OK when the
 * reward is verified, and finish the activity when the ad closes or the video errors.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.core.AdManager;
import me.jessyan.armscomponent.commonsdk.utils.UserSession;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

public class TTRewardVideoAdActivity extends BaseActivity implements WeakHandler.MessageListener {

    /**
     * Created in initData and used by loadRewardVideoAd, so a load can only run after initData has
     * found extras.
     */
    private TTAdNative adNative;
    /**
     * Set in onRewardVideoAdLoad and used by onMessage when the cached message arrives.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Counts attempts starting at 1 and is compared before the increment in onError. With
     * maxRetryCount 3, failures at counts 1, 2 and 3 re-request, and the fourth failure (4 > 3)
     * closes, so there are at most four requests.
     */
    private int retryCount = 1;
    private int maxRetryCount = 3;
    private Context mContext;
    /**
     * Built with this activity as its MessageListener, and used only to post the show message back
     * to onMessage.
     */
    private final WeakHandler handler = new WeakHandler(this);
    /**
     * Shared by the interaction callbacks: the click flag is added to it, and it is passed to
     * setResult only when the reward is verified.
     */
    private Intent resultIntent = new Intent();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mContext = this;
        // With no extras nothing is requested, and adNative stays null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String codeId = bundle.getString("codeId");
            // Bundle.getInt returns 0 when the orientation extra is absent.
            int orientation = bundle.getInt("orientation");
            adNative = AdManager.getInstance().createAdNative(mContext);
            AdManager.getInstance().requestPermissionIfNecessary(mContext);
            loadRewardVideoAd(codeId, orientation);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
    @Override
    public void onMessage(Message msg) {
        // Only what == 1 is handled, and it is sent from onRewardVideoCached; any other value is
        // ignored.
        switch (msg.what) {
            case 1:
                rewardVideoAd.showRewardVideoAd(this);
                break;
        }

    }

    public void loadRewardVideoAd(final String codeId, final int orientation) {
        // A new slot is built for every attempt, retries included, with the user id turned into a
        // string (for example 42 becomes "42").
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(UserSession.getInstance().getUserId() + "")
                .setOrientation(orientation)
                .setMediaExtra("media_extra")
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Runs on every failure, retries included; showToast drops a null or empty
                // message.
                showToast(message);
                // 超过重试次数后提示并关闭，否则重新请求
                if (retryCount++ > maxRetryCount) {
                    // Keeps a second toast and a second finish from running if the activity is
                    // already finishing.
                    if (!isFinishing()) {
                        showToast("视频广告请求失败:" + message);
                        closeActivity();
                    }
                } else {
                    // A retry reuses the same codeId and orientation, with no delay between
                    // attempts.
                    loadRewardVideoAd(codeId, orientation);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored for onMessage, and the listener is attached here so that the callbacks
                // are in place before the ad is shown.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.d(TAG, "onSjmAdClick");
                        // Only records the click; the caller sees it only if setResult later sends
                        // resultIntent.
                        resultIntent.putExtra("AdClicked", true);
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.d("rewardVideoAd onAdClose");
                        // Finishing delivers whatever setResult set earlier, or the platform's
                        // default canceled result if it was never called.
                        closeActivity();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        closeActivity();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        //视频播放完毕，下发广告奖励
                        LogUtils.d("verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        if (rewardVerify) {
                            // Only a verified reward gives RESULT_OK; an unverified callback
                            // leaves the result as it was.
                            setResult(Activity.RESULT_OK, resultIntent);
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                });

            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.d("rewardVideoAd video cached");
                // Posts message 1 rather than showing the ad here, so the display always goes
                // through onMessage.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });

    }

    /**
     * A null or empty string is dropped, so no blank toast appears.
     */
    public void showToast(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }


    public void closeActivity() {
        finish();
    }


}
