/*
 * Declares the Dagger graph, scoped to one activity, that injects the change-password activity
 * using ChangePasswordModule and AppComponent. The static builder returns the generated builder.
 * Both the view and the AppComponent must be set before build, and inject then fills the activity.
 */
package com.soltefen.user.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.module.ChangePasswordModule;
import com.soltefen.user.mvp.contract.ChangePasswordContract;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangePasswordModule.class, dependencies = AppComponent.class)
public interface ChangePasswordComponent {

    static Builder builder() {
        return DaggerChangePasswordComponent.builder();
    }

    void inject(ChangePasswordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChangePasswordContract.ChangePasswordView view);

        Builder appComponent(AppComponent appComponent);

        ChangePasswordComponent build();
    }
}
