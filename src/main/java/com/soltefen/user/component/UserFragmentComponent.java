/*
 * Declares the fragment-scoped injector for UserFragment. Its builder takes the fragment's view as
 * a bound instance plus the AppComponent, and FragmentScope makes scoped bindings live as long as
 * one built component.
 */
package com.soltefen.user.component;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.module.UserFragmentModule;
import com.soltefen.user.mvp.contract.user.UserFragmentView;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 给 {@link UserFragment} 提供依赖.
 */
@FragmentScope
@Component(
        modules = UserFragmentModule.class,
        dependencies = AppComponent.class)
public interface UserFragmentComponent {
  void inject(UserFragment fragment);

  @Component.Builder
  interface Builder {

    /**
     * Binds this exact object wherever UserFragmentView is requested in this component.
     */
    @BindsInstance
    Builder view(UserFragmentView view);

    Builder appComponent(AppComponent appComponent);

    UserFragmentComponent build();
  }
}
