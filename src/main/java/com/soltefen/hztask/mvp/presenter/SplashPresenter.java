package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.c;
import com.jess.arms.integration.d;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.a_2;
import com.soltefen.hztask.mvp.contract.SplashContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SplashPresenter extends BasePresenter<a_2, SplashContract.SplashView> {

  @Inject
  RxErrorHandler rxErrorHandler;
  @Inject
  Application application;
  @Inject
  c imageLoader;
  @Inject
  d appManager;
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
  public void b() {
    super.b();
    rxErrorHandler = null;
    appManager = null;
    imageLoader = null;
    application = null;
  }
}
