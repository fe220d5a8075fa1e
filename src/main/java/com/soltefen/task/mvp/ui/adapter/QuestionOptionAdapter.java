/*
 * Lists answer options as plain strings in a RecyclerView. Each string is written into the
 * tv_option text view of the row layout passed to the constructor.
 */
package com.soltefen.task.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.task.R;

import java.util.List;

public class QuestionOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionOptionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_option, item);
    }
}
