package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture files of the app and the uris others may write them through.
 */
public class FileUtils {

    /** A new file path for a picture, in the app's pictures folder. */
    public static String createImagePath(Context context, int index) {
        File dir = new File(context.getExternalFilesDir(null), "pictures");
        dir.mkdirs();
        // Unique by millisecond and index, as in IMG_<millis>_1.jpg. Two calls in the same
        // millisecond with the same index return the same path.
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg").getAbsolutePath();
    }

    /** The file behind a picked picture: copied from its uri into the app's pictures folder. */
    public static String getPath(Context context, Uri uri) {
        // Always copies, so the result is a file in the app's pictures folder. Any read or write
        // failure returns null.
        String path = createImagePath(context, 1);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    public static Uri getUriForFile(File file) {
        Context context = Utils.getApp();
        // The authority must match the FileProvider declared in the manifest, or the call throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
