/*
 * Builds an AlertDialog from the held VersionUpdateInfo: the version name goes in the title and
 * the notes in the message. The update button hands the download url to whatever app handles
 * ACTION_VIEW, and the other button only dismisses the dialog.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonsdk.entity.VersionUpdateInfo;

/**
 * Shows a newer version and its notes; its update button opens the download url.
 */
public class PublicVersionUpdateDialog extends DialogFragment {
    private VersionUpdateInfo updateInfo;

    public PublicVersionUpdateDialog(VersionUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Changes what the next onCreateDialog shows; a dialog that has already been built keeps its
     * old text.
     */
    public void setUpdateInfo(VersionUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + updateInfo.getVersionName())
                .setMessage(updateInfo.getContent())
                .setPositiveButton("立即更新", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getDownloadUrl()))))
                .setNegativeButton("以后再说", null)
                .create();
    }
}
