/* Stand-in for MVPArms' ArmsUtils: the helpers the app calls. */
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // An application that is not a BaseApplication gives a ClassCastException here, unlike
        // MVPArms, which throws IllegalStateException.
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    public static void startActivity(Class<?> activityClass) {
        AppComponent component = ((BaseApplication) com.blankj.utilcode.util.Utils.getApp()).getAppComponent();
        component.appManager().startActivity(new Intent(component.application(), activityClass));
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }
}
