package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;
import com.jess.arms.utils.ArmsUtils;

public class ImageLoader {

    /** Loads the picture at the url into the view, through the app's image loader. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // The context must lead to the app's component, or ArmsUtils cannot reach the image
        // loader.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, new ImageConfig(url, imageView));
    }
}
