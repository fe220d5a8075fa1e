package com.soltefen.hztask.di.splash;

import com.jess.arms.di.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.hztask.di.module.SplashModule;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = a_2.class)
public interface SplashComponent {

  void inject(SplashActivity activity);

  @Component.Builder
  interface SplashComponentBuilder {

    @BindsInstance
    SplashComponentBuilder splashView(SplashContract.SplashView view);

    SplashComponentBuilder appComponent(a_2 appComponent);

    SplashComponent build();
  }
}
