/*
 * Declares the activity-scoped Dagger graph for the withdrawal account screen, built from
 * WithdrawalAccountModule plus the shared AppComponent. Callers must give both the screen's view
 * and the AppComponent to the builder before build. They then call inject on the activity to fill
 * its dependencies.
 */
package com.soltefen.user.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.module.WithdrawalAccountModule;
import com.soltefen.user.mvp.contract.AccountWithdrawalContract;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WithdrawalAccountModule.class, dependencies = AppComponent.class)
public interface AccountWithdrawalComponent {

    static Builder builder() {
        return DaggerAccountWithdrawalComponent.builder();
    }

    void inject(AccountWithdrawalActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AccountWithdrawalContract.AccountWithdrawalView view);

        Builder appComponent(AppComponent appComponent);

        AccountWithdrawalComponent build();
    }
}
