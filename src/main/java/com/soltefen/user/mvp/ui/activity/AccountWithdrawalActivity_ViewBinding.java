/*
 * ButterKnife binding for the withdrawal activity. It finds the list, the text views and the
 * submit button in the activity's view tree, writes them into the activity's fields and sends
 * submit clicks to onViewClicked. unbind undoes all of it and may be called only once.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
  private AccountWithdrawalActivity target;

  private View viewBtnSubmit;

  @UiThread
  public AccountWithdrawalActivity_ViewBinding(AccountWithdrawalActivity target) {
    // Uses the window's decor view, so the activity must have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rvWithdrawalType = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_type, "field 'rvWithdrawalType'", RecyclerView.class);
    target.tvWithdrawalCoin = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_coin, "field 'tvWithdrawalCoin'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvSubscriptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_subscription_ratio, "field 'tvSubscriptionRatio'", TextView.class);
    target.tvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tvWithdrawalTip'", TextView.class);
    viewBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap does not submit twice.
    viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountWithdrawalActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawalType = null;
    target.tvWithdrawalCoin = null;
    target.tvRealMoney = null;
    target.tvSubscriptionRatio = null;
    target.tvWithdrawalTip = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // listener.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
