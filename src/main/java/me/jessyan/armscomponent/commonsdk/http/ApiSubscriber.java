/*
 * Splits each delivered BaseResponse envelope. A successful one goes to the abstract onSuccess;
 * any other goes to onFailure, which by default shows the server's msg on the given view. Errors
 * of the stream itself never reach onNext; they take the parent subscriber's path through the
 * RxErrorHandler.
 */
package me.jessyan.armscomponent.commonsdk.http;

import com.jess.arms.mvp.IView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Receives an API answer: a success goes to onSuccess, a refusal shows the server's message.
 */
public abstract class ApiSubscriber<T> extends ErrorHandleSubscriber<BaseResponse<T>> {
    private final IView view;

    public ApiSubscriber(RxErrorHandler rxErrorHandler, IView view) {
        super(rxErrorHandler);
        this.view = view;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // isSuccess is true only for code 1, so a code such as 0 routes to onFailure.
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            onFailure(response.getMsg());
        }
    }

    protected abstract void onSuccess(BaseResponse<T> response);

    protected void onFailure(String message) {
        view.showMessage(message);
    }
}
