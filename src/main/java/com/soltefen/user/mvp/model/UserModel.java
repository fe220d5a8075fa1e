/*
 * Model for the user screens that hands out the Retrofit UserService through the repository
 * manager it passes up to CommonModel. CommonModel's own calls, such as sending SMS codes, stay
 * available through it.
 */
package com.soltefen.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.api.UserService;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public class UserModel extends CommonModel {

    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public UserService service() {
        return mRepositoryManager.obtainRetrofitService(UserService.class);
    }
}
