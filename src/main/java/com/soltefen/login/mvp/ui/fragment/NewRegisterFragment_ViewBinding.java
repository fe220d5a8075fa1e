/*
 * ButterKnife binding for the registration form. The constructor finds each input, eye toggle,
 * checkbox and text view in the source layout and assigns it to the fragment, then attaches a
 * debounced click listener to four views, each calling the fragment's onViewClicked. Those four
 * views are kept in fields so unbind can detach their listeners. unbind nulls every bound field
 * and detaches the listeners; a second call throws.
 */
package com.soltefen.login.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.login.R;

public class NewRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses it to detect a repeated unbind.
   */
  private NewRegisterFragment target;

  /**
   * The register button and the two clear buttons have no field on the fragment; they are kept
   * here only so unbind can remove their listeners.
   */
  private View viewRegister;

  private View viewClearPassword;

  private View viewClearPayPassword;

  /**
   * Also stored on the fragment as ivImgVerifyCode; this copy is for removing the listener.
   */
  private View viewImgVerifyCode;

  @UiThread
  public NewRegisterFragment_ViewBinding(final NewRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all of these ids.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etImgVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_img_verify_code, "field 'etImgVerifyCode'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.cbLoginPasswordEye = Utils.findRequiredViewAsType(source, R.id.cb_login_password_eye, "field 'cbLoginPasswordEye'", CheckBox.class);
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", EditText.class);
    target.cbPayPasswordEye = Utils.findRequiredViewAsType(source, R.id.cb_pay_password_eye, "field 'cbPayPasswordEye'", CheckBox.class);
    target.etRefereePhone = Utils.findRequiredViewAsType(source, R.id.et_referee_phone, "field 'etRefereePhone'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // The id tv_cash_get_verify_code binds to tvGetVerifyCode, and no click handler is attached to
    // it here.
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_cash_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    // The image code view is both a field and a click target, so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.iv_img_verify_code, "field 'ivImgVerifyCode' and method 'onViewClicked'");
    target.ivImgVerifyCode = Utils.castView(view, R.id.iv_img_verify_code, "field 'ivImgVerifyCode'", ImageView.class);
    viewImgVerifyCode = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished,
    // which suppresses double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same onViewClicked and pass the clicked view, so the fragment
        // has to tell them apart by the view.
        target.onViewClicked(p0);
      }
    });
    viewRegister = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewRegister.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewClearPassword = Utils.findRequiredView(source, R.id.ibtn_clear_password, "method 'onViewClicked'");
    viewClearPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewClearPayPassword = Utils.findRequiredView(source, R.id.ibtn_clear_pay_password, "method 'onViewClicked'");
    viewClearPayPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterFragment target = this.target;
    // Because target is cleared below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the old view tree.
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etImgVerifyCode = null;
    target.etLoginPassword = null;
    target.cbLoginPasswordEye = null;
    target.etPayPassword = null;
    target.cbPayPasswordEye = null;
    target.etRefereePhone = null;
    target.cbAgreement = null;
    target.tvGetVerifyCode = null;
    target.ivImgVerifyCode = null;

    // Removes each listener before dropping the view reference; the listeners still capture
    // target.
    viewImgVerifyCode.setOnClickListener(null);
    viewImgVerifyCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewClearPassword.setOnClickListener(null);
    viewClearPassword = null;
    viewClearPayPassword.setOnClickListener(null);
    viewClearPayPassword = null;
  }
}
