/*
 * Tells the withdrawal record graph how to build the record adapter, its backing list and a
 * UserModel. All three are ActivityScope, so a component holds one of each, and the adapter is
 * built over that component's single list.
 */
package com.soltefen.user.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WithdrawalRecordModule {

    @ActivityScope
    @Provides
    public WithdrawaRecordAdapter provideWithdrawalRecordAdapter(
            List<WithdrawalRecordItem> list) {
        // The list argument is the scoped one from provideWithdrawalRecordList below, not a fresh
        // copy.
        return new WithdrawaRecordAdapter(list);
    }

    @ActivityScope
    @Provides
    public List<WithdrawalRecordItem> provideWithdrawalRecordList() {
        // Starts empty.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
