/*
 * Loads the invite code and count for the invite screen and hands them to the view. The load is
 * tied to the lifecycle through ON_CREATE, so once this presenter observes the screen's lifecycle,
 * no explicit call is needed.
 */
package com.soltefen.user.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.invitefriends.InviteFriendsView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.InviteInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InviteFriendsPresenter extends BasePresenter<UserModel, InviteFriendsView> {
    private final RxErrorHandler mErrorHandler;

    @Inject
    public InviteFriendsPresenter(UserModel model, InviteFriendsView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    /**
     * Runs when the observed lifecycle reaches ON_CREATE; calling it directly again sends a second
     * request.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void loadInviteInfo() {
        mModel.service().getInviteInfo().compose(RxUtils.applySchedulers())
                .subscribe(new ApiSubscriber<InviteInfo>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<InviteInfo> response) {
                        // Failures have no override here, so they get only ApiSubscriber's
                        // inherited handling.
                        mRootView.showInviteInfo(response.getData());
                    }
                });
    }
}
