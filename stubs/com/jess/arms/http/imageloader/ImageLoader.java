/* Stand-in for MVPArms' ImageLoader: hands each request to the configured strategy. */
package com.jess.arms.http.imageloader;

import android.content.Context;

@SuppressWarnings("unchecked")
public final class ImageLoader {
    private final BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        // A null strategy fails as a bare NullPointerException; MVPArms checks it with a message.
        strategy.loadImage(context, config);
    }
}
