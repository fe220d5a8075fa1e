package me.jessyan.armscomponent.commonsdk.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /** Runs the request on the io threads and delivers its answer on the main thread. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Apply with compose before subscribe, so the subscriber's callbacks may touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
