/*
 * Presenter for adding a withdrawal method in two steps: upload a QR code picture, then send the
 * account with the url the upload returned. The upload result reaches the view through showQrCode.
 * addWithdrawalAccount therefore needs to be called after that url has arrived.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.user.mvp.contract.AddWithdrawalModeContract;
import com.soltefen.user.mvp.model.UserModel;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ApiSubscriber;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class AddWithdrawalModePresenter extends BasePresenter<UserModel, AddWithdrawalModeContract.AddWithdrawalModeView> {
    private final RxErrorHandler mErrorHandler;

    @Inject
    public AddWithdrawalModePresenter(UserModel model, AddWithdrawalModeContract.AddWithdrawalModeView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    /** Uploads the picture file and shows the url the server keeps it under. */
    public void uploadQrCode(String path) {
        // The path is not checked here; OkHttp reads the file only when the request body is
        // written, so a bad path shows up as a failed request.
        File file = new File(path);
        // Sent under the part name file, with the file's own name and a wildcard image type; for
        // example, a path ending in qr.png goes as filename qr.png.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        mModel.service().upload(part).compose(RxUtils.applySchedulers())
                .subscribe(new ApiSubscriber<String>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mRootView.showQrCode(response.getData());
                    }
                });
    }

    public void addWithdrawalAccount(String type, String realName, String phone, String qrCodeUrl, String payPassword) {
        // The phone argument fills the service's account field, in the order the service declares
        // its parameters.
        mModel.service().addWithdrawalAccount(type, realName, phone, qrCodeUrl, payPassword).compose(RxUtils.applySchedulers())
                .subscribe(new ApiSubscriber<Object>(mErrorHandler, mRootView) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Only a success callback is overridden, so failures get just
                        // ApiSubscriber's inherited handling and the screen stays open.
                        mRootView.onAddSuccess();
                    }
                });
    }
}
