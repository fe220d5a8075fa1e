/*
 * Runs a launch screen with an ad container that routes to login or the main screen after three
 * seconds, once the privacy agreement has been accepted. Without that agreement it opens
 * AgreementPrivacyActivity and finishes itself. Navigation can start three ways: the timer, a
 * message with what 1 delivered through the WeakHandler to onMessage, or onResume after the screen
 * was stopped. onStop sets stopped and disposes the timer, so a returning user is sent on at once
 * instead of waiting.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.hztask.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

/**
 * 开屏广告
 */
@Route(path = "/app/SplashAdActivity")
public class SplashAdActivity extends BaseActivity implements WeakHandler.MessageListener {

    private Context context;
    /**
     * Passes messages back to onMessage on this activity, which is registered as its listener when
     * the field is created.
     */
    private final WeakHandler handler = new WeakHandler(this);
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Checked only by onMessage. A true value stops the countdown message from navigating.
     */
    private boolean skipped;//是否跳过
    /**
     * Set in onStop and read in onResume. It is never reset, so any resume after a stop navigates.
     */
    private boolean stopped;//页面是否已停止
    private Disposable timer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        // Unlike SplashActivity, this branch also finishes the screen so that it does not stay
        // beneath the agreement screen.
        if (!SPUtils.getInstance("share_data").getBoolean("agreement_privacy", false)) {
            ArmsUtils.startActivity(AgreementPrivacyActivity.class);
            finish();
            return;
        }
        timer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        navigateToNext();
                    }
                });
    }

    @Override
    protected void onResume() {
        //判断是否该跳转到app主界面
        if (stopped) {
            // Drops any pending message, including the countdown one, so onMessage cannot call
            // navigateToNext a second time.
            handler.removeCallbacksAndMessages(null);
            navigateToNext();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Disposing here means the timer cannot fire while the screen is hidden. Navigation then
        // happens in onResume instead.
        super.onStop();
        stopped = true;
        if (timer != null) {
            timer.dispose();
        }
    }

    private void navigateToNext() {
        if (TextUtils.isEmpty(SPUtils.getInstance("share_data").getString("token"))) {
            RouterUtils.navigation(context, "/login/LoginActivity");
        } else {
            RouterUtils.navigation(context, "/app/Main1Activity");
        }
        // Clears any views placed in the ad container before the screen finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1://启动开屏广告倒计时结束，跳转
                if (!skipped) {//没有跳过，直接跳转
                    navigateToNext();
                }
                break;
            default:
                break;
        }
    }
}
