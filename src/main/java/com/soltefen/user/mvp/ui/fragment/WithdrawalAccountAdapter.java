/*
 * Lists withdrawal accounts as rows showing a payment-method icon, a name-and-phone line and a
 * radio button, with at most one row checked. setSelectedPosition stores an index and redraws
 * every row. convert then checks the radio only on the row whose adapter position equals that
 * index.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;

import java.util.List;

public class WithdrawalAccountAdapter extends BaseQuickAdapter<WithdrawalAccount, BaseViewHolder> {

    /**
     * Starts at -1, so no row is checked before the first setSelectedPosition call.
     */
    private int selectedPosition = -1;

    public WithdrawalAccountAdapter(@Nullable List<WithdrawalAccount> data) {
        super(R.layout.item_withdrawa_account, data);
        // Clicks on the delete button go to the adapter's item-child click listener instead of the
        // row click.
        addChildClickViewIds(R.id.btn_del);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WithdrawalAccount item) {
        // The raw adapter position is used, so any index passed to setSelectedPosition must be in
        // the same numbering.
        int adapterPosition = helper.getAdapterPosition();
        ImageView ivMode = helper.getView(R.id.iv_mode);
        // The comparison is exact and case-sensitive; any mode other than "ALIPAY" shows the
        // WeChat icon.
        if (item.getMode().equals("ALIPAY")) {
            ivMode.setImageResource(R.mipmap.ic_alipay);
        } else {
            ivMode.setImageResource(R.mipmap.ic_wechat);
        }
        helper.setText(R.id.tv_account, String.format("%s %s",item.getUsername(),item.getPhone()));
        ((RadioButton) helper.getView(R.id.rbtn_select)).setChecked(selectedPosition == adapterPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, so the previously checked radio is cleared as well.
        notifyDataSetChanged();
    }
}
