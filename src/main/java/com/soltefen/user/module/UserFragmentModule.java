/*
 * Tells the user fragment graph how to build its two models. Both are constructed over the
 * IRepositoryManager passed in, and FragmentScope keeps one of each per component.
 */
package com.soltefen.user.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class UserFragmentModule {

  /**
   * Scoped, so repeated requests within one component get the same UserModel.
   */
  @FragmentScope
  @Provides
  public UserModel provideUserModel(IRepositoryManager repositoryManager) {
    return new UserModel(repositoryManager);
  }

  @FragmentScope
  @Provides
  public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
    return new CommonModel(repositoryManager);
  }
}
