/*
 * Callbacks the withdrawal screen gives its presenter: show the loaded info, and react to a failed
 * load or a failed submission.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;

public interface AccountWithdrawalContract {
    interface AccountWithdrawalView extends IView {
        void showWithdrawalInfo(WithdrawalInfo info);

        void onLoadError();

        void onSubmitError();
    }
}
