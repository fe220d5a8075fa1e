/*
 * Copies plain text to the system clipboard under the label "text" and then shows a short
 * confirmation toast.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

public class ClipboardUtils {

    /** Puts the text on the clipboard and tells the user. */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the primary clip held before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("复制成功");
    }
}
