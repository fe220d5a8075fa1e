/*
 * Shows the user's current operator and lets them enter a new one. start passes the current value
 * as the "operator" extra, and initData displays it and sends the typed text to the presenter's
 * setOperator when confirm is pressed. killMyself, part of the SetOperatorView contract, closes
 * the screen.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.component.DaggerSetOperatorComponent;
import com.soltefen.user.mvp.contract.setoperator.SetOperatorView;
import com.soltefen.user.mvp.presenter.SetOperatorPresenter;

public class SetOperatorActivity extends BaseActivity<SetOperatorPresenter> implements SetOperatorView {

    public static void start(Activity activity, String currentOperator) {
        // The extra key must match the one read in initData; a null value leaves the label empty.
        activity.startActivity(new Intent(activity, SetOperatorActivity.class).putExtra("operator", currentOperator));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetOperatorComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_operator;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_my_operatpr)).setText(getIntent().getStringExtra("operator"));
        EditText etOperator = findViewById(R.id.et_operator);
        // The field is read at click time, so the presenter gets whatever it holds then, or an
        // empty string if nothing was typed.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> mPresenter.setOperator(etOperator.getText().toString()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
