/*
 * Declares the activity-scoped splash component, which depends on the app component, injects the
 * splash activity, and is built from a view instance and the app component.
 */
package com.soltefen.hztask.di.splash;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.hztask.di.module.SplashModule;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {

  void inject(SplashActivity activity);

  @Component.Builder
  interface SplashComponentBuilder {

    /**
     * BindsInstance puts the given view itself into the graph, which is how the presenter's
     * constructor receives it.
     */
    @BindsInstance
    SplashComponentBuilder splashView(SplashContract.SplashView view);

    SplashComponentBuilder appComponent(AppComponent appComponent);

    SplashComponent build();
  }
}
