/*
 * As an activity lifecycle callback, it makes a screen's public_toolbar view its action bar when
 * the activity starts, turns on the up arrow and sends the toolbar's navigation click to the
 * activity's back handling. Every other lifecycle callback is empty.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import me.jessyan.armscomponent.commonres.R;

/**
 * Makes the public toolbar of a screen its action bar, titled with the screen's label and with
 * a back arrow.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        // Screens without a view of this id get null here and are left alone.
        Toolbar toolbar = activity.findViewById(R.id.public_toolbar);
        // The null check on getSupportActionBar keeps this from running again on later
        // onActivityStarted calls, since a screen starts again after each stop. Only AppCompat
        // activities are handled, because only they have a support action bar.
        if (toolbar != null && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() == null) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The listener sits on the toolbar inside this activity's own views, so capturing the
            // activity ties it to nothing longer-lived than the screen.
            toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
