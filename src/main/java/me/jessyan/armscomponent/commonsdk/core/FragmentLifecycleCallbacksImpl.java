/*
 * Writes a debug log line, using the fragment's toString, when any fragment is attached and when
 * it is destroyed. Other fragment lifecycle events keep the base class's empty defaults.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        LogUtils.d(f + " - onFragmentAttached");
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        LogUtils.d(f + " - onFragmentDestroyed");
    }
}
