/*
 * Renders each withdrawal into the shared item_record row: the account and status in the title,
 * then the time, then the amount beside the money.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;

import java.util.List;

public class WithdrawaRecordAdapter extends BaseQuickAdapter<WithdrawalRecordItem, BaseViewHolder> {

    public WithdrawaRecordAdapter(List<WithdrawalRecordItem> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WithdrawalRecordItem item) {
        // The seconds from getTime are scaled to milliseconds. The amount always gets a leading
        // minus and the money gets two decimals, so 500 and 5.0 show as -500（¥5.00）.
        holder.setText(R.id.tv_record_title, String.format("提现到 %s（%s）", item.getAccount(), item.getStatus()))
                .setText(R.id.tv_record_time, TimeUtils.millis2String(item.getTime() * 1000))
                .setText(R.id.tv_record_amount, String.format("-%d（¥%.2f）", item.getAmount(), item.getMoney()));
    }
}
