package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface BalanceRecordContract {
    /** A list screen loaded page by page. */
    interface BalanceRecordView extends IView {
        /**
         * Called after every page request, refresh or not, success or failure.
         */
        void finishRefresh();

        void finishLoadMore();

        void showEmptyView();
    }
}
