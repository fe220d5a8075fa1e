/*
 * Presenter for the user tab, fragment-scoped, holding two models: UserModel for the profile and
 * CommonModel for the version check. Profile loading runs on ON_CREATE of the observed lifecycle
 * and can be called again to refresh. The check for a newer version runs only when checkVersion is
 * called.
 */
package com.soltefen.user.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.user.UserFragmentView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.UserInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.VersionUpdateInfo;
import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class UserPresenter extends BasePresenter<UserModel, UserFragmentView> {
    private final CommonModel mCommonModel;
    private final RxErrorHandler mErrorHandler;

    @Inject
    public UserPresenter(UserModel model, CommonModel commonModel, UserFragmentView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mCommonModel = commonModel;
        this.mErrorHandler = errorHandler;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getUserInfo() {
        mModel.service().getUserInfo().compose(RxUtils.applySchedulers())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.finishRefresh();
                    }
                })
                .subscribe(new ApiSubscriber<UserInfo>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<UserInfo> response) {
                        mRootView.showUserInfo(response.getData());
                    }
                });
    }

    public void checkVersion() {
        // Uses the injected CommonModel rather than mModel, although UserModel also extends
        // CommonModel.
        mCommonModel.checkVersionUpdate().compose(RxUtils.applySchedulers())
                .subscribe(new ApiSubscriber<VersionUpdateInfo>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<VersionUpdateInfo> response) {
                        // Compares the server's version code with the installed one from AppUtils.
                        // For example, server 12 against installed 11 shows the update, while 11
                        // against 11 shows a fixed message instead.
                        if (response.getData().getVersionCode() > AppUtils.getAppVersionCode()) {
                            mRootView.showVersionUpdate(response.getData());
                        } else {
                            mRootView.showMessage("已是最新版本");
                        }
                    }
                });
    }
}
