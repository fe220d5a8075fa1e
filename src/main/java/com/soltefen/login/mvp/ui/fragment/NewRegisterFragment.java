/*
 * Collects registration input: phone, SMS code, image code, login and pay passwords, and referee
 * phone. It checks this input locally and hands it to the presenter of the host NewLoginActivity.
 * The host must be that activity, because initData casts getActivity to it and both the code
 * request and the registration go through loginActivity.getPresenter(). A VerifyCodeTimer wraps
 * the get-code text view; its countdown is started and cancelled from outside and is also
 * cancelled when the view is destroyed. The two eye checkboxes switch their password fields
 * between hidden and visible text.
 */
package com.soltefen.login.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import me.jessyan.armscomponent.commonres.view.VerifyCodeTimer;
import me.jessyan.armscomponent.commonres.ui.WebviewActivity;

public class NewRegisterFragment extends BaseFragment {

    private NewLoginActivity loginActivity;
    private Context context;
    /**
     * Created in initData, so it is null before that. The countdown methods check for null.
     */
    private VerifyCodeTimer verifyCodeTimer;

    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R2.id.et_img_verify_code)
    EditText etImgVerifyCode;
    @BindView(R2.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R2.id.cb_login_password_eye)
    CheckBox cbLoginPasswordEye;
    @BindView(R2.id.et_pay_password)
    EditText etPayPassword;
    @BindView(R2.id.cb_pay_password_eye)
    CheckBox cbPayPasswordEye;
    @BindView(R2.id.et_referee_phone)
    EditText etRefereePhone;
    @BindView(R2.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R2.id.tv_cash_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R2.id.iv_img_verify_code)
    ImageView ivImgVerifyCode;

    public static NewRegisterFragment newInstance() {
        return new NewRegisterFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_register, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = getContext();
        loginActivity = (NewLoginActivity) getActivity();

        // The timer takes over the get-code view's clicks. A click calls requestVerifyCode, which
        // only sends the request; the countdown is started separately through
        // startVerifyCountdown.
        verifyCodeTimer = new VerifyCodeTimer(tvGetVerifyCode);
        verifyCodeTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });

        // The cursor is moved to the end each time because changing the input type resets the
        // selection.
        cbLoginPasswordEye.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbLoginPasswordEye.isChecked()) {
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable eText = etLoginPassword.getText();
                    Selection.setSelection(eText, eText.length());
                } else {
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable eText = etLoginPassword.getText();
                    Selection.setSelection(eText, eText.length());
                }
            }
        });

        // Same toggle as the login password, applied to the pay password field.
        cbPayPasswordEye.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbPayPasswordEye.isChecked()) {
                    etPayPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable eText = etPayPassword.getText();
                    Selection.setSelection(eText, eText.length());
                } else {
                    etPayPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable eText = etPayPassword.getText();
                    Selection.setSelection(eText, eText.length());
                }
            }
        });

        // Builds the checkbox label from plain text plus a blue clickable span that opens the
        // privacy page. create applies the result to cbAgreement.
        SpanUtils.with(cbAgreement)
                .append("已阅读并同意使用 ")
                .append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(context, R.color.public_text_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebviewActivity.startWithTitle(context, "隐私协议", "http://app.sample.example/index/user/xieyi?gameid=10");
                    }
                })
                .create();

    }

    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * ButterKnife binds the R2 ids, but the body compares against R ids. Those are not
     * compile-time constants in a library module, so an if chain is used where a switch would not
     * compile.
     */
    @OnClick({R2.id.btn_register, R2.id.ibtn_clear_password, R2.id.ibtn_clear_pay_password, R2.id.iv_img_verify_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_register) {
            // Registration is blocked until the agreement box is ticked. The fields are checked
            // only after that.
            if (!cbAgreement.isChecked()) {
                showToast("请先阅读并勾选《隐私协议》!");
                return;
            }
            submitRegister();
        } else if (id == R.id.ibtn_clear_password) {
            // Clears the text in place through the field's Editable.
            etLoginPassword.getText().clear();
        } else if (id == R.id.ibtn_clear_pay_password) {
            etPayPassword.getText().clear();
        } else if (id == R.id.iv_img_verify_code) {
            refreshImgVerifyCode();
        }
    }

    private void refreshImgVerifyCode() {

    }

    private void requestVerifyCode() {
        String phone = etPhone.getText().toString();
        // An empty field also fails isMobileSimple, so one message covers both the empty and the
        // malformed case.
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showToast("手机号不能为空/不可用!");
            return;
        }

        // Sends only the phone and type. This does not start the countdown.
        loginActivity.getPresenter().sendVerifyCode(phone, "register");//验证码类型（register：注册；）
    }

    /**
     * Checks run in field order and stop at the first failure, focusing that field and showing one
     * toast. The image code and referee phone are not checked and may be empty.
     */
    private void submitRegister() {

        String phone = etPhone.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showToast("手机号不能为空/不可用!");
            return;
        }

        String verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            etVerifyCode.requestFocus();
            showToast("验证码不能为空/不可用!");
            return;
        }

        String imgVerifyCode = etImgVerifyCode.getText().toString();//图形验证码

        String loginPassword = etLoginPassword.getText().toString();
        // Requires six or more characters: "abc12" (5) is rejected and "abc123" (6) passes. An
        // empty value also fails the length test.
        if (TextUtils.isEmpty(loginPassword) || loginPassword.length() < 6) {
            etLoginPassword.requestFocus();
            showToast("登录密码不能小于六位数!");
            return;
        }

        String payPassword = etPayPassword.getText().toString();
        // Requires exactly six characters, so 5 or 7 are rejected. Digits are not enforced here.
        if (payPassword.length() != 6) {
            etPayPassword.requestFocus();
            showToast("二级密码必须是六位数!");
            return;
        }

        String refereePhone = etRefereePhone.getText().toString();
        // The keyboard is hidden only after every check passes, so on a failure it stays up for
        // the focused field.
        hideKeyboard();

        // The argument order differs from the field order: the image code is passed last.
        loginActivity.getPresenter().register(phone, verifyCode, loginPassword, payPassword, refereePhone, imgVerifyCode);
    }

    public void hideKeyboard() {
        // Hides the keyboard only when it is currently showing.
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * 启动验证码时间计时
     */
    public void startVerifyCountdown() {
        // Null until initData has run.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.start();
        }
    }

    /**
     * 取消验证码时间计时
     */
    public void cancelVerifyCountdown() {
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown together with the view it was built on.
        cancelVerifyCountdown();
    }

    public void showToast(@NonNull String message) {
        // Empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


}
