/*
 * Declares the activity-scoped injector for SetOperatorActivity. build needs both the
 * SetOperatorView, bound directly as an instance, and the AppComponent, which gives
 * SetOperatorModule access to app-wide objects.
 */
package com.soltefen.user.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.module.SetOperatorModule;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;
import com.soltefen.user.mvp.contract.setoperator.SetOperatorView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  modules = SetOperatorModule.class,
  dependencies = AppComponent.class
)
public interface SetOperatorComponent {
    void inject(SetOperatorActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view passed here is the instance injected wherever SetOperatorView is required.
         */
        @BindsInstance
        Builder view(SetOperatorView view);

        Builder appComponent(AppComponent appComponent);
        SetOperatorComponent build();
    }
}
