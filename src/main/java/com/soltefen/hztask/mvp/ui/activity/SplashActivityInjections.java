/*
 * Sets the ImageLoader field directly on a SplashActivity instance.
 */
package com.soltefen.hztask.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

public final class SplashActivityInjections {
  public static void inject(SplashActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
