/*
 * View callbacks for adding a withdrawal method: show the uploaded QR code and confirm the add.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface AddWithdrawalModeContract {
    interface AddWithdrawalModeView extends IView {
        void showQrCode(String qrCodeUrl);

        void onAddSuccess();
    }
}
