/*
 * Factory that makes a CommonModel by passing a repository manager, taken from its Provider, to
 * SplashModule's provider method. get() delegates to the static provideCommonModel, which rejects
 * a null result.
 */
package com.soltefen.hztask.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideCommonModelFactory implements Factory<CommonModel> {
  // The module instance whose provideCommonModel does the actual construction.
  private final SplashModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ProvideCommonModelFactory(SplashModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    // Nothing is cached, so each get() calls the module again, and any scoping has to wrap this
    // factory.
    return provideCommonModel(module, repositoryManagerProvider.get());
  }

  public static ProvideCommonModelFactory create(SplashModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProvideCommonModelFactory(module, repositoryManagerProvider);
  }

  public static CommonModel provideCommonModel(SplashModule instance, IRepositoryManager repositoryManager) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
