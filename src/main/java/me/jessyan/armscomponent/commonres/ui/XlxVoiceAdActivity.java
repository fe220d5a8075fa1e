/*
 * Asks the voice ad SDK to show the ad for the slot id given to start, and finishes on an error or
 * when the ad closes. A reward from onRewardVerify is written into resultIntent and set as an OK
 * result. The caller's onActivityResult therefore sees the reward only if it arrived before the
 * activity finished; otherwise it gets the default cancelled result.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import me.jessyan.armscomponent.commonres.R;

/**
 * Plays the voice red-packet ad of a slot and returns its reward (request code 275).
 */
public class XlxVoiceAdActivity extends BaseActivity {
    /**
     * Kept as a field because the reward callback fills it after initData has returned.
     */
    private final Intent resultIntent = new Intent();

    public static void start(Activity activity, String codeId) {
        activity.startActivityForResult(new Intent(activity, XlxVoiceAdActivity.class).putExtra("codeId", codeId), 275);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        SpeechVoiceSdk.showVoiceAd(this, getIntent().getStringExtra("codeId"), new SpeechVoiceSdk.VoiceAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdError(int code, String message) {
                ToastUtils.showShort(message);
                // Finishing here returns no result unless a reward was already set.
                finish();
            }

            @Override
            public void onRewardVerify(float reward, int maxReadNum, int surplusReadNum) {
                // The reward is stored as a float, so the caller must read it with getFloatExtra.
                resultIntent.putExtra("AdClicked", false).putExtra("reward", reward);
                setResult(RESULT_OK, resultIntent);
            }

            @Override
            public void onAdClose() {
                finish();
            }
        });
    }
}
