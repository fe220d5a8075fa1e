/*
 * The model for requests shared across modules. Each method fetches the CommonApiService proxy
 * from the repository manager and returns its observable unsubscribed, so the caller picks the
 * threads and handles the BaseResponse.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.api.CommonApiService;
import me.jessyan.armscomponent.commonsdk.entity.VersionUpdateInfo;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

/**
 * The calls every module shares (CommonApiService).
 */
public class CommonModel extends BaseModel {

    public CommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The raw cast turns whatever response type sendSmsCode declares into BaseResponse<Object>;
     * the unchecked warning is suppressed for it.
     */
    @SuppressWarnings("unchecked")
    public Observable<BaseResponse<Object>> sendSmsCode(String mobile, String event) {
        return (Observable) mRepositoryManager.obtainRetrofitService(CommonApiService.class).sendSmsCode(mobile, event);
    }

    public Observable<BaseResponse<VersionUpdateInfo>> checkVersionUpdate() {
        return mRepositoryManager.obtainRetrofitService(CommonApiService.class).checkVersionUpdate();
    }
}
