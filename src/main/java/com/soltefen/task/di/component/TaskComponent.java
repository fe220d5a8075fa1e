/*
 * Declares the fragment-scoped task component, which uses TaskModule and depends on AppComponent.
 * Its builder binds the task view as an instance and takes the app component as a dependency.
 */
package com.soltefen.task.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.task.di.module.TaskModule;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.ui.fragment.AdTaskFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = TaskModule.class, dependencies = AppComponent.class)
public interface TaskComponent {

    void inject(AdTaskFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TaskContract.TaskView view);

        Builder appComponent(AppComponent appComponent);

        TaskComponent build();
    }
}
