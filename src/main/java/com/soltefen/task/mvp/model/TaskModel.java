/*
 * Implements the task model by getting the Retrofit TaskService from the inherited repository
 * manager on every service() call.
 */
package com.soltefen.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.api.TaskService;

public class TaskModel extends BaseModel implements TaskContract.Model {

    public TaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public TaskService service() {
        return mRepositoryManager.obtainRetrofitService(TaskService.class);
    }
}
