/*
 * An image-loading strategy that hands each request to Glide, loading the config's url into the
 * config's ImageView.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageConfig;

public class ImageLoaderConfig implements BaseImageLoaderStrategy<ImageConfig> {

    @Override
    public void loadImage(Context ctx, ImageConfig config) {
        // The view's current drawable serves as the placeholder, so the old picture stays visible
        // until the new one arrives.
        Glide.with(ctx).load(config.getUrl()).placeholder(config.getImageView().getDrawable()).into(config.getImageView());
    }
}
