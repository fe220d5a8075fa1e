/*
 * Shows a launch screen that first checks the "share_data" preferences for an accepted privacy
 * agreement. If there is none, it opens AgreementPrivacyActivity and starts nothing else.
 * Otherwise a three-second RxJava timer, delivered on the main thread, calls navigateToNext. That
 * method routes to login when no token is stored and to Main1Activity when one is, then finishes
 * with a fade. The timer's Disposable is kept so onDestroy can cancel it if the screen closes
 * first.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.hztask.R;
import com.soltefen.hztask.di.splash.DaggerSplashComponent;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.presenter.SplashPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.ui.WebviewActivity;
import me.jessyan.armscomponent.commonsdk.entity.AdvertisementEntity;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

@Route(path = "/app/SplashActivity")
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashView {

    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.imageView)
    ImageView imageView;
    private Context context;
    @Inject
    ImageLoader imageLoader;

    /**
     * Read by the image click handler. When it is null or its URL is empty, the click is ignored.
     */
    private AdvertisementEntity ad;
    /**
     * Subscription of the launch timer, kept so that onDestroy can dispose it and navigateToNext
     * cannot run on a destroyed screen.
     */
    private Disposable timer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the splash component with this view bound, then injects the @Inject fields such
        // as imageLoader into this activity.
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .splashView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;

        // The flag defaults to false, so a first launch with no stored value takes this branch.
        // Returning here means no timer is started and this screen never calls navigateToNext.
        if (!SPUtils.getInstance("share_data").getBoolean("agreement_privacy", false)) {
            ArmsUtils.startActivity(AgreementPrivacyActivity.class);
            return;
        }

        // observeOn keeps navigateToNext on the main thread.
        timer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        navigateToNext();
                    }
                });
    }

    /**
     * Only the image click is handled. A close-button click reaches the switch, matches no case
     * and does nothing.
     */
    @OnClick({R.id.imageView, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                if (ad == null || TextUtils.isEmpty(ad.getUrl())) {
                    return;
                }
                // Opens the advertisement URL in the shared web view screen. The splash timer
                // keeps running meanwhile, since this activity is not destroyed.
                WebviewActivity.start(context, ad.getUrl());
                break;
        }
    }

    private void navigateToNext() {
        // An empty token sends the user to login. Any non-empty value sends them to the main
        // screen.
        if (TextUtils.isEmpty(SPUtils.getInstance("share_data").getString("token"))) {
            RouterUtils.navigation(this, "/login/LoginActivity");
        } else {
            RouterUtils.navigation(this, "/app/Main1Activity");
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here. The fade pair is applied right after finish.
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // The timer is null when initData returned early on the agreement branch, hence the check.
        if (timer != null) {
            timer.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Unlike showLoading and hideLoading, this one closes the screen.
     */
    @Override
    public void killMyself() {
        finish();
    }
}
