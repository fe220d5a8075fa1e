package me.jessyan.armscomponent.commonres.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The countdown of a "get code" text: it takes over the text's clicks, counts down on it while a
 * code is on its way, and restores it when done or cancelled.
 */
public class VerifyCodeTimer {
    private static final int SECONDS = 60;
    private final TextView textView;
    private final CharSequence text;
    private final CountDownTimer timer;

    public VerifyCodeTimer(TextView textView) {
        this.textView = textView;
        // Cancel restores this text, captured once here.
        this.text = textView.getText();
        this.timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59,001 ms left shows 60, and 1 ms shows 1.
                VerifyCodeTimer.this.textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Finishing re-enables the text and restores it, the same as a cancel.
                VerifyCodeTimer.this.cancel();
            }
        };
    }

    public void setOnClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }

    public void start() {
        // Disabled while counting, so no new code can be requested.
        textView.setEnabled(false);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
        textView.setEnabled(true);
        textView.setText(text);
    }
}
