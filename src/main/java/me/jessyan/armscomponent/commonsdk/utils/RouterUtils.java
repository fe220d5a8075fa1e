package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screen registered under a route path.
 */
public class RouterUtils {

    /**
     * The path must be registered with ARouter; the given context starts the screen.
     */
    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }
}
