/*
 * Supplies the login model as a LoginModel built on the repository manager, one per activity
 * scope.
 */
package com.soltefen.login.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    @ActivityScope
    @Provides
    public LoginContract.Model provideLoginModel(IRepositoryManager repositoryManager) {
        return new LoginModel(repositoryManager);
    }
}
