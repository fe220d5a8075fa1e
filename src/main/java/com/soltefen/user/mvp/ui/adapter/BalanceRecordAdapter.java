/*
 * Renders each balance record into the shared item_record row, showing its title, its time and its
 * signed amount.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.BalanceRecordItem;

import java.util.List;

public class BalanceRecordAdapter extends BaseQuickAdapter<BalanceRecordItem, BaseViewHolder> {

    public BalanceRecordAdapter(List<BalanceRecordItem> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BalanceRecordItem item) {
        // getTime is in seconds and is multiplied by 1000 for millis2String. %+d always prints a
        // sign, so 50 shows as +50 and -20 as -20; getAmount must be an integer type.
        holder.setText(R.id.tv_record_title, item.getTitle())
                .setText(R.id.tv_record_time, TimeUtils.millis2String(item.getTime() * 1000))
                .setText(R.id.tv_record_amount, String.format("%+d", item.getAmount()));
    }
}
