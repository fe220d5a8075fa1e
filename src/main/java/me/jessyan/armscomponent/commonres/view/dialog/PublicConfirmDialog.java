/*
 * The message and button texts are set through chained setters before the dialog is shown, and
 * onCreateDialog builds an AlertDialog from them. Each button's click goes through click, which
 * passes this fragment and the pressed Button to that button's listener when one was set.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A question with a confirm and a cancel button, each handing its click to a listener.
 */
public class PublicConfirmDialog extends DialogFragment {
    /**
     * These values are held only in the instance, not in an arguments bundle, so they must be set
     * before show, since onCreateDialog reads them then.
     */
    private String message;
    private String positiveText;
    private String negativeText;
    private ConfirmClickListener positiveListener;
    private ConfirmClickListener negativeListener;

    public PublicConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PublicConfirmDialog setPositiveButton(String text, ConfirmClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public PublicConfirmDialog setNegativeButton(String text, ConfirmClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> click(positiveListener, dialog, which))
                .setNegativeButton(negativeText, (dialog, which) -> click(negativeListener, dialog, which))
                .create();
    }

    private void click(ConfirmClickListener listener, DialogInterface dialog, int which) {
        if (listener != null) {
            // The dialog passed in is the AlertDialog built above, so the cast holds, and which
            // selects that dialog's own button. The AlertDialog dismisses itself after the click
            // whether or not a listener exists.
            listener.onClick(this, ((AlertDialog) dialog).getButton(which));
        }
    }

    public interface ConfirmClickListener {
        void onClick(DialogFragment dialog, View view);
    }
}
