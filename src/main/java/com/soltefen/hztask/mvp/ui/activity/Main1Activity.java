/*
 * Hosts two fragments, looked up by ARouter paths, in one container and switches between them with
 * two tab buttons. initData adds both fragments once, with the mine fragment hidden, and a tab
 * click only flips show and hide, so neither fragment is recreated. Activity results are passed on
 * to every fragment the manager holds.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.hztask.R;

/**
 * The main screen: the task tab and the mine tab, switched by two buttons.
 */
@Route(path = "/app/Main1Activity")
public class Main1Activity extends BaseActivity {
    /**
     * Both fragments are null until initData runs, and the tab listeners read them.
     */
    private Fragment taskFragment;
    private Fragment mineFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // navigation() returns the object behind the route; the casts need both routes to resolve
        // to androidx Fragments.
        taskFragment = (Fragment) ARouter.getInstance().build("/task/CyTaskFragment").navigation();
        mineFragment = (Fragment) ARouter.getInstance().build("/user/MyFragment").navigation();
        // Both fragments go into fl_content in one transaction, and hiding mine here makes task
        // the visible tab at start.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, taskFragment)
                .add(R.id.fl_content, mineFragment).hide(mineFragment).commit();
        findViewById(R.id.tab_task).setOnClickListener(v -> showTab(taskFragment, mineFragment));
        findViewById(R.id.tab_mine).setOnClickListener(v -> showTab(mineFragment, taskFragment));
    }

    private void showTab(Fragment shown, Fragment hidden) {
        // The show and the hide commit together in a single transaction.
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets the same result, so each one has to check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
