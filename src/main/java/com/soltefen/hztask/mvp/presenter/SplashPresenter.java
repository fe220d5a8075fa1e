/*
 * Activity-scoped presenter for the splash view. The view arrives through the injected
 * constructor, and five services are field-injected after construction. Its create-time lifecycle
 * hook does nothing. On destroy it runs the base cleanup and then drops four of the service
 * references.
 */
package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.hztask.mvp.contract.SplashContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SplashPresenter extends BasePresenter<IModel, SplashContract.SplashView> {

  @Inject
  RxErrorHandler rxErrorHandler;
  @Inject
  Application application;
  @Inject
  ImageLoader imageLoader;
  @Inject
  AppManager appManager;
  @Inject
  CommonModel commonModel;

  @Inject
  public SplashPresenter(SplashContract.SplashView splashView) {
    super(splashView);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void initDatas() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared only after super.onDestroy, so any later read of these four fields finds null.
    rxErrorHandler = null;
    appManager = null;
    imageLoader = null;
    application = null;
  }
}
