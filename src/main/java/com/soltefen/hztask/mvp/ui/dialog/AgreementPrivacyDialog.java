/*
 * Shows a non-cancellable dialog with the privacy notice and links to the terms and privacy pages.
 * Its title, button texts and button visibility come from protected fields set before it is
 * displayed. Callers register click handlers by view id with setViewClickListener before the view
 * is created. onCreateView then wraps each handler in a ClickBinder that passes the dialog and the
 * clicked view along. The message area always ends up showing agreementText with the app name
 * filled in, and onResume stretches the window to full width.
 */
package com.soltefen.hztask.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.hztask.R;

import me.jessyan.armscomponent.commonres.ui.WebviewActivity;

public class AgreementPrivacyDialog extends DialogFragment {

    private DialogFragment dialog;

    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;
    private Button confirmButton;

    /**
     * Maps view ids to handlers. It is read only in onCreateView, so a listener added after the
     * view exists is not bound.
     */
    private SparseArray<ViewClickListener> viewClickListeners = new SparseArray<>();

    protected String title;
    protected String message;
    protected String confirmText;
    protected String cancelText;

    /**
     * Defaults are confirm shown and cancel hidden. onCreateView maps false to GONE, so a hidden
     * button takes no space.
     */
    protected boolean showConfirm = true;
    protected boolean showCancel = false;

    /**
     * Notice text for tv_message. onCreateView replaces the app name written in it with the
     * public_app_name resource.
     */
    private String agreementText = "感谢您使用 示例应用 ，在您使用本软件过程中，我们可能会对您的部分个人信息进行收集、使用和共享。请您仔细阅读《隐私协议》，并确定完全了解我对您个人信息的处理规则。如您同意《隐私协议》，请点击“同意”开始使用示例应用，我们会尽权力保护您的个人信息安全。";
    public Context context;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;
        context = getContext();
        View view = inflater.inflate(R.layout.dialog_agreement_privacy, container);

        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);
        cancelButton = view.findViewById(R.id.btn_cancel);
        confirmButton = view.findViewById(R.id.btn_confirm);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        String appName = getString(R.string.public_app_name);
        // replaceAll treats its first argument as a regex. This search text has no special
        // characters, so it matches literally and every occurrence is replaced.
        agreementText = agreementText.replaceAll("示例应用", appName);
        // Any custom message set a few lines above is overwritten here, so tv_message always shows
        // agreementText.
        messageView.setText(agreementText);

        confirmButton.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        // Creates one ClickBinder per registered id. Each id must exist in this layout, otherwise
        // findViewById returns null and the binder's setOnClickListener call throws.
        for (int i = 0; i < viewClickListeners.size(); i++) {
            // 这样定义的一个对象 相当于匿名内部类的方式
            new ClickBinder(dialog, view.findViewById(viewClickListeners.keyAt(i)), viewClickListeners.valueAt(i));
        }

        // getDialog is non-null when the fragment is shown as a dialog. setCancelable(false)
        // blocks Back and outside touches, so the user must use a button.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        view.findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewActivity.startWithTitle(context, "服务协议", "http://app.sample.example/app/index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=account.isuser");
            }
        });
        view.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewActivity.startWithTitle(context, "隐私协议", "http://app.sample.example/index/user/xieyi?gameid=10");
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Set in onResume because the dialog window exists only by then.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full width, with the height fitting the content, replacing the default narrower dialog
        // width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

    /**
     * Registers the listener that gets the clicks of the view with this id.
     */
    public AgreementPrivacyDialog setViewClickListener(int viewId, ViewClickListener listener) {
        // put replaces an earlier listener for the same id. Returning this lets calls be chained.
        viewClickListeners.put(viewId, listener);
        return this;
    }

    /**
     * V is the type the handler expects, but ClickBinder passes the view through a raw type. A
     * handler declared with the wrong V therefore fails with ClassCastException at click time.
     */
    public interface ViewClickListener<V extends View> {
        void onViewClick(DialogFragment dialog, V view);
    }

    /*
     * 将控件的点击转发给对应的 ViewClickListener
     */
    private static class ClickBinder implements View.OnClickListener {

        private final DialogFragment fragment;
        private final ViewClickListener listener;

        ClickBinder(DialogFragment fragment, View view, ViewClickListener listener) {
            this.fragment = fragment;
            this.listener = listener;
            // The binder registers itself in its constructor, so the view holds it and the created
            // object needs no other reference.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            listener.onViewClick(fragment, view);
        }
    }

}
