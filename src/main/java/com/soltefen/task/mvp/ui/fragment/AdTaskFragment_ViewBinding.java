/*
 * Binds views of the ad task fragment's layout into the fragment's fields and wires the reward
 * video button to the fragment's click handler. The constructor looks up each required view by id
 * and casts it, and fails if a view is missing or of the wrong type. unbind reverses this by
 * nulling every field and detaching the click listener. unbind may run once per binding; a second
 * call throws because target has already been cleared.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltefen.task.R;

public class AdTaskFragment_ViewBinding implements Unbinder {
  private AdTaskFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's field has
   * been nulled.
   */
  private View viewRedpacketVideo;

  @UiThread
  public AdTaskFragment_ViewBinding(final AdTaskFragment target, View source) {
    this.target = target;

    View view;
    target.llQuestionCy = Utils.findRequiredViewAsType(source, R.id.llQuestionCy, "field 'llQuestionCy'", LinearLayout.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.tvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word1, "field 'tvWord1'", TextView.class);
    target.tvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word2, "field 'tvWord2'", TextView.class);
    target.tvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word3, "field 'tvWord3'", TextView.class);
    target.tvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word4, "field 'tvWord4'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'tvRewardCoin'", TextView.class);
    // The button is looked up as a plain View first, so the same reference can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_redpacket_video, "field 'btnRedpacketVideo' and method 'onViewClicked'");
    target.btnRedpacketVideo = Utils.castView(view, R.id.btn_redpacket_video, "field 'btnRedpacketVideo'", Button.class);
    viewRedpacketVideo = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskFragment target = this.target;
    // Clearing target first means a repeat call hits this check instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQuestionCy = null;
    target.tvCurrentProgress = null;
    target.tvBalance = null;
    target.tvQuestion = null;
    target.rvOptions = null;
    target.tvWord1 = null;
    target.tvWord2 = null;
    target.tvWord3 = null;
    target.tvWord4 = null;
    target.refreshLayout = null;
    target.tvRewardCoin = null;
    target.btnRedpacketVideo = null;

    viewRedpacketVideo.setOnClickListener(null);
    viewRedpacketVideo = null;
  }
}
