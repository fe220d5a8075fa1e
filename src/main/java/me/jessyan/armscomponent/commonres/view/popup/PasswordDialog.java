/*
 * Builds its whole layout in code: a title, a message, a numeric password field and a confirm
 * button, stacked in a vertical column. A confirm click passes this popup and the typed text to
 * the listener, which decides whether to dismiss it. show centres the popup in the anchor's
 * window.
 */
package me.jessyan.armscomponent.commonres.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup that asks for the pay password; its confirm hands the password to the listener.
 */
public class PasswordDialog extends PopupWindow {

    public PasswordDialog(Activity activity, String title, String message, float condition, PasswordConfirmListener listener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        TextView messageView = new TextView(activity);
        // A positive condition is appended in full-width brackets, so "Need" with 10.5 reads
        // "Need（10.5）" and 10 reads as 10.0; zero or less leaves the message unchanged.
        messageView.setText(condition > 0 ? message + "（" + condition + "）" : message);
        EditText password = new EditText(activity);
        password.setId(android.R.id.input);
        // Brings up a number keyboard and masks the digits as they are typed.
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button confirm = new Button(activity);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> listener.onConfirm(this, password.getText().toString()));
        content.addView(titleView);
        content.addView(messageView);
        content.addView(password);
        content.addView(confirm);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable so the field can take keyboard input, and so that back or a touch outside the
        // popup closes it.
        setFocusable(true);
    }

    public void show(View anchor) {
        // The anchor only supplies the window; the popup is centred in that window with no offset.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public interface PasswordConfirmListener {
        void onConfirm(PopupWindow dialog, String password);
    }
}
