/*
 * Provides two activity-scoped objects for the balance record screen: a record adapter and a user
 * model that wraps the repository manager.
 */
package com.soltefen.user.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

@Module
public class BalanceRecordModule {

    @ActivityScope
    @Provides
    public BalanceRecordAdapter provideBalanceRecordAdapter() {
        // The adapter starts with a new, empty, modifiable list, so it is never given null data.
        return new BalanceRecordAdapter(new ArrayList<>());
    }

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
