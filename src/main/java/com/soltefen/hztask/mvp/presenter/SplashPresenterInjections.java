/*
 * Static setters that write each injected field of a splash presenter directly, one setter per
 * field, with no checks. They work because the fields are package-private and this class shares
 * the presenter's package. A call replaces whatever the presenter held, so its order relative to
 * injection decides which value stays.
 */
package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class SplashPresenterInjections {
  public static void setRxErrorHandler(SplashPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void setApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(SplashPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(SplashPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setCommonModel(SplashPresenter instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
