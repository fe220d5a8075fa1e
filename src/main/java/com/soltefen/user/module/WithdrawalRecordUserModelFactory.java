/*
 * Supplies UserModel objects for the withdrawal record graph by calling
 * WithdrawalRecordModule.provideUserModel with the repository manager from its provider. get
 * caches nothing and the module creates a new UserModel per call. DaggerWithdrawalRecordComponent
 * wraps this factory in DoubleCheck, so its presenter works with one UserModel per component.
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
public final class WithdrawalRecordUserModelFactory implements Factory<UserModel> {
  private final WithdrawalRecordModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WithdrawalRecordUserModelFactory(WithdrawalRecordModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    // The repository manager provider is queried at call time. In DaggerWithdrawalRecordComponent
    // that means calling the AppComponent, which throws if it returns null.
    return provideUserModel(module, repositoryManagerProvider.get());
  }

  public static WithdrawalRecordUserModelFactory create(WithdrawalRecordModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WithdrawalRecordUserModelFactory(module, repositoryManagerProvider);
  }

  public static UserModel provideUserModel(WithdrawalRecordModule instance, IRepositoryManager repositoryManager) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
