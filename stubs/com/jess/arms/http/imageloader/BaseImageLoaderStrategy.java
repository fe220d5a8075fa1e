/* Stand-in for MVPArms' BaseImageLoaderStrategy. */
package com.jess.arms.http.imageloader;

import android.content.Context;

/**
 * MVPArms' interface also declares clear; this stub declares only loadImage.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);
}
