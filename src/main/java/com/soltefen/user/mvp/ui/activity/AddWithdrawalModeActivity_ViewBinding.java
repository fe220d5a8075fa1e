/*
 * Wires an AddWithdrawalModeActivity to its layout. The constructor finds each required view in
 * the source tree and stores the radio group, the two radio buttons, the name and phone fields and
 * the QR image in the activity's fields. It also routes clicks on the QR image and the submit
 * button to the activity's onViewClicked. unbind undoes all of this: it nulls those fields and
 * detaches both listeners, and it can succeed only once because it clears target first.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class AddWithdrawalModeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what makes a second unbind throw.
   */
  private AddWithdrawalModeActivity target;

  /**
   * Kept apart from target.ivQrCode so unbind can still remove the click listener after the
   * activity's field has been nulled.
   */
  private View viewIvQrCode;

  private View viewBtnSubmit;

  @UiThread
  public AddWithdrawalModeActivity_ViewBinding(AddWithdrawalModeActivity target) {
    // Searches the whole window's decor view, so every bound id must exist somewhere in the
    // activity's content; findRequiredView throws when one is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWithdrawalModeActivity_ViewBinding(final AddWithdrawalModeActivity target, View source) {
    this.target = target;

    target.rgWithdrawalType = Utils.findRequiredViewAsType(source, R.id.rg_withdrawal_type, "field 'rgWithdrawalType'", RadioGroup.class);
    target.rbtnAlipay = Utils.findRequiredViewAsType(source, R.id.rbtn_alipay, "field 'rbtnAlipay'", RadioButton.class);
    target.rbtnWechat = Utils.findRequiredViewAsType(source, R.id.rbtn_wechat, "field 'rbtnWechat'", RadioButton.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The QR image is looked up a second time as a plain View for its listener; both lookups
    // return the same view.
    viewIvQrCode = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
    // The debouncing listener suppresses rapid repeat taps, so a double tap reaches onViewClicked
    // once; the activity tells the QR image and the submit button apart by the View it receives.
    viewIvQrCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWithdrawalModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgWithdrawalType = null;
    target.rbtnAlipay = null;
    target.rbtnWechat = null;
    target.etRealName = null;
    target.etPhone = null;
    target.ivQrCode = null;

    // Detaching the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
