/*
 * Declares the activity-scoped Dagger graph that injects the add-withdrawal-mode activity,
 * combining AddWithdrawalModeModule with the application-wide AppComponent. The static builder
 * hands out the generated implementation's builder. The view and the AppComponent must both be set
 * there before build succeeds.
 */
package com.soltefen.user.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.module.AddWithdrawalModeModule;
import com.soltefen.user.mvp.contract.AddWithdrawalModeContract;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddWithdrawalModeModule.class, dependencies = AppComponent.class)
public interface AddWithdrawalModeComponent {

    static Builder builder() {
        return DaggerAddWithdrawalModeComponent.builder();
    }

    void inject(AddWithdrawalModeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddWithdrawalModeContract.AddWithdrawalModeView view);

        Builder appComponent(AppComponent appComponent);

        AddWithdrawalModeComponent build();
    }
}
