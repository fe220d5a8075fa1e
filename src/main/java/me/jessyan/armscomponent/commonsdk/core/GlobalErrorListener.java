/*
 * Logs the raw message of each throwable given to handleResponseError, then picks a short toast
 * text by the throwable's type. The first matching instanceof branch wins, and anything unmatched
 * gets the generic text with the message appended.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

/**
 * Shows every error that reaches RxErrorHandler as a short toast.
 */
public class GlobalErrorListener implements ResponseErrorListener {

    /**
     * The context argument is not kept; handleResponseError receives its own context on each call.
     */
    public GlobalErrorListener(Context context) {
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        LogUtils.e("GlobalErrorListener", t.getMessage());
        String msg;
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            // The HTTP status is appended to the text, so a 500 answer shows the server-error text
            // followed by 500.
            msg = "服务器错误：" + ((HttpException) t).code();
        } else if (t instanceof JsonParseException) {
            msg = "数据解析错误";
        } else {
            // Any other type lands here. A null message is printed as the text null by string
            // concatenation.
            msg = "未知错误：" + t.getMessage();
        }
        ToastUtils.showShort(msg);
    }
}
