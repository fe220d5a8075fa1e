/*
 * Dagger component for the answer task screen. The builder collects the task view and the app
 * component, and initialize wires two lazily built instances held per component: the model from
 * TaskModule with the app's repository manager, and a presenter taking that model, the view and
 * the app's error handler. inject() gives the presenter to AdTaskFragment.
 */
package com.soltefen.task.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.di.module.TaskModule;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.ui.fragment.AdTaskFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskComponent implements TaskComponent {
  private Provider<TaskContract.Model> model;

  private Provider<TaskPresenter> presenter;

  private DaggerTaskComponent(TaskModule module, AppComponent appComponent, TaskContract.TaskView view) {
    initialize(module, appComponent, view);
  }

  public static TaskComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final TaskModule module, final AppComponent appComponent,
      final TaskContract.TaskView view) {
    // DoubleCheck builds the model on its first get() and then reuses it for this component's
    // lifetime.
    this.model = DoubleCheck.provider(() -> module.provideTaskModel(appComponent.repositoryManager()));
    // The presenter is memoized the same way and reads the shared model when it is first built.
    this.presenter = DoubleCheck.provider(() -> new TaskPresenter(model.get(), view, appComponent.rxErrorHandler()));
  }

  @Override
  public void inject(AdTaskFragment fragment) {
    // The first inject triggers construction of both the presenter and its model.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter.get());
  }

  private static final class Builder implements TaskComponent.Builder {
    private TaskContract.TaskView view;

    private AppComponent appComponent;

    @Override
    public Builder view(TaskContract.TaskView view) {
      // A null argument throws here, not later at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TaskComponent build() {
      // build() throws IllegalStateException if either setter was skipped.
      Preconditions.checkBuilderRequirement(view, TaskContract.TaskView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // TaskModule has no fields, so a new one each build is equivalent.
      return new DaggerTaskComponent(new TaskModule(), appComponent, view);
    }
  }
}
