/*
 * show creates a photo file path first and then offers camera or album in a dialog. The camera
 * branch asks the camera app to write into that file and reports under REQUEST_CAMERA. The album
 * branch returns the chosen picture's Uri in the result intent under REQUEST_ALBUM, where
 * getResultUri reads it.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

/**
 * Gets a picture from the camera (request 256) or the album (request 257), and opens pages in the
 * browser.
 */
public class ImagePicker {
    public static final int REQUEST_CAMERA = 256;
    public static final int REQUEST_ALBUM = 257;

    /**
     * Lets the user take a photo or pick one from the album; returns the file a photo is taken into.
     */
    public static String show(Activity activity) {
        // The path is created before the user chooses, so it is returned even when the album is
        // picked or the dialog is dismissed; the caller keeps it to find the photo after a camera
        // result.
        String path = FileUtils.createImagePath(activity, 0);
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍摄", "从相册选择"}, (dialog, which) -> {
                    // Item 0 is the camera entry; any other index opens the album.
                    if (which == 0) {
                        takePhoto(activity, path);
                    } else {
                        pickImage(activity);
                    }
                })
                .show();
        return path;
    }

    public static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static void takePhoto(Activity activity, String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(new File(path)));
        // Grants the camera app write access to the Uri so it can save into the file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static Uri getResultUri(Activity activity, Intent data) {
        // A null result intent gives a null Uri instead of an exception.
        return data == null ? null : data.getData();
    }
}
