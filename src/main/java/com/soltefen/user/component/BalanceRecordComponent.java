/*
 * Declares the activity-scoped Dagger graph for the balance record activity, drawing on
 * BalanceRecordModule and the app-wide AppComponent. Through the builder, callers give the view
 * and the AppComponent and call build. They then inject the activity so it receives its
 * dependencies.
 */
package com.soltefen.user.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.module.BalanceRecordModule;
import com.soltefen.user.mvp.contract.BalanceRecordContract;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BalanceRecordModule.class, dependencies = AppComponent.class)
public interface BalanceRecordComponent {

    static Builder builder() {
        return DaggerBalanceRecordComponent.builder();
    }

    void inject(BalanceRecordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BalanceRecordContract.BalanceRecordView view);

        Builder appComponent(AppComponent appComponent);

        BalanceRecordComponent build();
    }
}
