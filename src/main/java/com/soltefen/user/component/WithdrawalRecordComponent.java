/*
 * Declares the activity-scoped injector for WithdrawalRecordActivity.
 * DaggerWithdrawalRecordComponent implements it, and its builder requires both the view and the
 * AppComponent before build succeeds.
 */
package com.soltefen.user.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.soltefen.user.mvp.contract.withdrawalrecord.WithdrawalRecordView;
import com.soltefen.user.module.WithdrawalRecordModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  modules = WithdrawalRecordModule.class,
  dependencies = AppComponent.class
)
public interface WithdrawalRecordComponent {
    void inject(WithdrawalRecordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this exact object wherever WithdrawalRecordView is requested in this component.
         */
        @BindsInstance
        Builder view(WithdrawalRecordView view);

        Builder appComponent(AppComponent appComponent);
        WithdrawalRecordComponent build();
    }
}
