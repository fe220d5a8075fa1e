/*
 * Stand-in for MVPArms' AppManager: knows the activity in front, starts activities from it, and
 * registers the ConfigModules' fragment lifecycle callbacks on each activity.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks;
    private Activity currentActivity;

    public AppManager(Application application, List<FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks) {
        this.application = application;
        this.fragmentCallbacks = fragmentCallbacks;
    }

    public void startActivity(Intent intent) {
        if (currentActivity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            currentActivity.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
        if (activity instanceof FragmentActivity) {
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentCallbacks) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * Stopping leaves the current activity set in this stub, unlike MVPArms, which clears it when
     * the stopped activity is the current one; here it is cleared only on destroy.
     */
    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
