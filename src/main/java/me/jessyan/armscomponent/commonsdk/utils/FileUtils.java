package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Picture files of the app and the uris others may write them through.
 */
public class FileUtils {

    /** A new file path for a picture, in the app's pictures folder. */
    public static String createImagePath(Context context, int index) {
        File dir = new File(context.getExternalFilesDir(null), "pictures");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg").getAbsolutePath();
    }

    public static Uri getUriForFile(File file) {
        Context context = Utils.getApp();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
