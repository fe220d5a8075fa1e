/*
 * Supplies the task model as a TaskModel built on the repository manager, one per fragment scope.
 */
package com.soltefen.task.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskModule {

    @FragmentScope
    @Provides
    public TaskContract.Model provideTaskModel(IRepositoryManager repositoryManager) {
        return new TaskModel(repositoryManager);
    }
}
