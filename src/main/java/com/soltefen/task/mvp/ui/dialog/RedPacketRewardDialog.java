/*
 * Shows a full-screen, non-cancellable reward popup with a spinning light behind a rocking coin
 * and a caption with the highest coin reward, read from the fragment arguments. onCreateView
 * builds the view, wires the buttons and sizes the window; onStart then sets the window animation
 * style and starts both looping rotations each time the dialog becomes visible. The video button
 * closes the popup first and then hands the same instance to the listener set through
 * setOnRewardVideoClickListener, so that listener must be set before the button is tapped.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.task.R;

public class RedPacketRewardDialog extends DialogFragment {
    public Context context;
    /**
     * Holds this fragment so the anonymous click listeners can dismiss it and pass it on without
     * qualifying the outer class.
     */
    private DialogFragment dialog;
    private ViewGroup bannerContainer;
    private ImageView coinImage;
    private ImageView lightImage;
    private TextView maxRewardText;
    private int maxRewardCoin;

    /**
     * Stays null unless setOnRewardVideoClickListener is called; a tap on the video button then
     * only dismisses the popup.
     */
    private OnRewardVideoClickListener rewardVideoListener;
    public interface OnRewardVideoClickListener {
        void onRewardVideoClick(DialogFragment dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;
        context = getContext();
        View view = inflater.inflate(R.layout.dialog_redpacket_reward, container);

        coinImage = view.findViewById(R.id.iv_coin);
        maxRewardText = view.findViewById(R.id.tv_max_reward_coin);
        lightImage = view.findViewById(R.id.iv_task_reward_light);

        bannerContainer = view.findViewById(R.id.banner_container);
        view.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_redpacket_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rewardVideoListener != null) rewardVideoListener.onRewardVideoClick(dialog);
            }
        });

        // The no-title feature is requested here, while the view is being created, before the
        // dialog's window shows any content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling off, back presses and outside taps do not close the popup, so the close
        // and video buttons are the only ways out.
        setCancelable(false);

        // The window background is made transparent so only the decor view colour set next is
        // drawn behind the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));

        // 设置宽高
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // Both dimensions match the parent, so the tinted decor covers the whole screen rather
        // than just the layout's wrapped size.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);

        // maxRewardCoin is given in the "maxRewardCoin" argument; without arguments it shows 0.
        maxRewardCoin = getArguments() == null ? 0 : getArguments().getInt("maxRewardCoin");
        maxRewardText.setText(String.format("最高 +%d", maxRewardCoin));
        refreshRewardState();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);

        // The coin rocks about its own centre between 0 and 10 degrees, taking one second each
        // way, because REVERSE with INFINITE repeats swings it back and forth.
        RotateAnimation am = new RotateAnimation(0.0f, 10.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        am.setDuration(1000);
        am.setRepeatCount(Animation.INFINITE);
        am.setRepeatMode(Animation.REVERSE);
        coinImage.setAnimation(am);
        am.start();

        // The light makes a full 360-degree turn over six seconds and then turns back the same
        // way, repeating without end.
        RotateAnimation am2 = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        am2.setDuration(6000);
        am2.setRepeatCount(Animation.INFINITE);
        am2.setRepeatMode(Animation.REVERSE);
        lightImage.setAnimation(am2);
        am2.start();
    }

    public void setOnRewardVideoClickListener(OnRewardVideoClickListener listener) {
        rewardVideoListener = listener;
    }

    private void refreshRewardState() {

    }
}
