/*
 * Supplies UserModel objects for the user fragment graph by calling
 * UserFragmentModule.provideUserModel with the repository manager its provider returns. get caches
 * nothing, so each call reaches the module, which constructs a new UserModel. Scoping is left to
 * whatever wraps this factory.
 */
package com.soltefen.user.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModelFactory implements Factory<UserModel> {
  private final UserFragmentModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModelFactory(UserFragmentModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    // The repository manager is fetched at call time, so this factory can be created before that
    // provider has anything to supply.
    return provideUserModel(module, repositoryManagerProvider.get());
  }

  public static UserModelFactory create(UserFragmentModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModelFactory(module, repositoryManagerProvider);
  }

  public static UserModel provideUserModel(UserFragmentModule instance, IRepositoryManager repositoryManager) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
