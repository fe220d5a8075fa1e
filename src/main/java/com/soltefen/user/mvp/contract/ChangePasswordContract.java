/*
 * View callbacks that start or stop the verification-code countdown on the password screen.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ChangePasswordContract {
    interface ChangePasswordView extends IView {
        void startCountDown();

        void stopCountDown();
    }
}
