/*
 * Dagger factory that makes a UserModel by asking WithdrawalAccountModule for one, with a
 * repository manager pulled from its provider on each get(). The static create builds the factory,
 * and the static provideUserModel lets a component call the module directly. Both get() and direct
 * calls pass through the same null check.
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
public final class WithdrawalAccountUserModelFactory implements Factory<UserModel> {
  private final WithdrawalAccountModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WithdrawalAccountUserModelFactory(WithdrawalAccountModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    return provideUserModel(module, repositoryManagerProvider.get());
  }

  public static WithdrawalAccountUserModelFactory create(WithdrawalAccountModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WithdrawalAccountUserModelFactory(module, repositoryManagerProvider);
  }

  public static UserModel provideUserModel(WithdrawalAccountModule instance, IRepositoryManager repositoryManager) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so no caller ever receives a null model.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
