/*
 * Supplies CommonModel objects for the user fragment graph by calling
 * UserFragmentModule.provideCommonModel with a repository manager taken from its provider. get
 * caches nothing: each call asks the provider again and lets the module construct a new
 * CommonModel. Any once-per-scope behaviour must come from a wrapper around this factory.
 */
package com.soltefen.user.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonModelFactory implements Factory<CommonModel> {
  private final UserFragmentModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommonModelFactory(UserFragmentModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    // The repository manager is read at call time, not when the factory is created.
    return provideCommonModel(module, repositoryManagerProvider.get());
  }

  public static CommonModelFactory create(UserFragmentModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommonModelFactory(module, repositoryManagerProvider);
  }

  public static CommonModel provideCommonModel(UserFragmentModule instance, IRepositoryManager repositoryManager) {
    // A null return from the module method throws NullPointerException carrying this message
    // instead of letting null reach the caller.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
