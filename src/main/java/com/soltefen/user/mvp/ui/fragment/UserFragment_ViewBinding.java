/*
 * Binds UserFragment's view fields and click handlers to its inflated layout, as the
 * ButterKnife-generated binder. The constructor looks up each required view by id and assigns it
 * to the fragment's field. For clickable ids it installs a DebouncingOnClickListener that forwards
 * to onViewClicked, and it keeps those clickable views in their own fields so unbind can detach
 * their listeners later. unbind nulls the fragment's bound fields and removes the listeners. It
 * works only once; a second call throws.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;

/**
 * Implementing Unbinder lets whoever holds this object release all bindings through a single
 * unbind call.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null afterwards marks the bindings as cleared.
   */
  private UserFragment target;

  /**
   * The clickable views are stored only so that unbind can remove their click listeners.
   */
  private View viewAppVersion;

  private View viewCopyInvitationCode;

  private View viewChangePayPassword;

  private View viewWithdrawalRecord;

  private View viewImmediateWithdrawal;

  private View viewInviteFriends;

  private View viewChangePassword;

  private View viewSetMyOperatpr;

  private View viewQuitLogin;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMyInviter = Utils.findRequiredViewAsType(source, R.id.tv_my_inviter, "field 'tvMyInviter'", TextView.class);
    target.tvMyOperatpr = Utils.findRequiredViewAsType(source, R.id.tv_my_operatpr, "field 'tvMyOperatpr'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion' and method 'onViewClicked'");
    target.tvAppVersion = Utils.castView(view, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    viewAppVersion = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'tvMyInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_invitation_code, "field 'tvCopyInvitationCode' and method 'onViewClicked'");
    target.tvCopyInvitationCode = Utils.castView(view, R.id.tv_copy_invitation_code, "field 'tvCopyInvitationCode'", TextView.class);
    viewCopyInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
    target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
    target.tvGuessedQty = Utils.findRequiredViewAsType(source, R.id.tv_guessed_qty, "field 'tvGuessedQty'", TextView.class);
    target.tvGuessedReward = Utils.findRequiredViewAsType(source, R.id.tv_guessed_reward, "field 'tvGuessedReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pay_password, "field 'tvChangePayPassword' and method 'onViewClicked'");
    target.tvChangePayPassword = Utils.castView(view, R.id.tv_change_pay_password, "field 'tvChangePayPassword'", TextView.class);
    viewChangePayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ids are bound for clicks only and get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "method 'onViewClicked'");
    viewWithdrawalRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_withdrawal, "method 'onViewClicked'");
    viewImmediateWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "method 'onViewClicked'");
    viewInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_my_operatpr, "method 'onViewClicked'");
    viewSetMyOperatpr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit_login, "method 'onViewClicked'");
    viewQuitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first, so a later call hits the guard above.
    this.target = null;

    // Nulling the fields drops the fragment's view references. Fragment code that may run
    // afterwards, such as finishRefresh, must null-check what it uses.
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvLevel = null;
    target.tvBalance = null;
    target.tvMyInviter = null;
    target.tvMyOperatpr = null;
    target.tvAppVersion = null;
    target.refreshLayout = null;
    target.tvMyInviteCode = null;
    target.tvCopyInvitationCode = null;
    target.tvInviteNumber = null;
    target.tvTodayReward = null;
    target.tvGuessedQty = null;
    target.tvGuessedReward = null;
    target.tvChangePayPassword = null;

    // Removing the listeners stops the views holding the fragment through their anonymous listener
    // classes.
    viewAppVersion.setOnClickListener(null);
    viewAppVersion = null;
    viewCopyInvitationCode.setOnClickListener(null);
    viewCopyInvitationCode = null;
    viewChangePayPassword.setOnClickListener(null);
    viewChangePayPassword = null;
    viewWithdrawalRecord.setOnClickListener(null);
    viewWithdrawalRecord = null;
    viewImmediateWithdrawal.setOnClickListener(null);
    viewImmediateWithdrawal = null;
    viewInviteFriends.setOnClickListener(null);
    viewInviteFriends = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewSetMyOperatpr.setOnClickListener(null);
    viewSetMyOperatpr = null;
    viewQuitLogin.setOnClickListener(null);
    viewQuitLogin = null;
  }
}
