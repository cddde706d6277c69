/*
 * Groups small view and presenter interfaces shared across screens. Each pair splits one feature
 * into the callbacks a view receives and the requests a presenter serves. The features are paged
 * lists, empty and network error pages, login state, and whether an action button is available.
 * None of them extends IMvpView or IPresenter, so a screen adds them to its own contract.
 */
package com.raltaro.question.base;

import java.util.List;

/**
 * 通用 Contract
 */
public interface CommonContract {

    /**
     * ItemType is the element type of each page of data handed to the view.
     */
    interface PageView<ItemType> {

        /**
         * 加载更多数据
         *
         * @param dataList List
         */
        void onLoadMore(List<ItemType> dataList);

        /**
         * 加载更多数据完毕
         */
        void onLoadMoreComplete();

        /**
         * 刷新
         *
         * @param dataList List
         */
        void onRefresh(List<ItemType> dataList);

        /**
         * 是否还有更多数据
         *
         * @param noMore boolean
         */
        void onNoMore(boolean noMore);

        /**
         * 刷新完毕
         */
        void onRefreshComplete();
    }

    /**
     * ParamType is the type of the variable argument list passed to both refresh and loadMore.
     */
    interface PagePresenter<ParamType> {

        /**
         * 刷新
         *
         * @param params Parameters
         */
        void refresh(ParamType... params);

        /**
         * 加载更多
         *
         * @param params Parameters
         */
        void loadMore(ParamType... params);
    }

    interface StatusView {

        /**
         * 隐藏 statusLayout
         */
        void hideStatusLayout();

        /**
         * 显示空背景页面
         */
        void showEmptyPage();

        /**
         * 显示网络错误页面
         */
        void showBadNetworkPage();
    }

    interface StatusPresenter {

        /**
         * 重试
         */
        void retry();
    }

    /**
     * isLogin carries the result of a login check to the view.
     */
    interface LoginStatusView {

        /**
         * 登录状态
         */
        void onLoginStatus(boolean isLogin);
    }

    interface LoginStatusPresenter {

        /**
         * 检测登录状态
         */
        void checkLoginStatus();
    }

    interface ActionButtonView {

        /**
         * The flag tells the view whether the action button can currently be used.
         */
        void onActionAvailable(boolean availableStatus);
    }

    interface ActionButtonPresenter {

        /**
         * 检测可操作性
         */
        void checkActionAvailable();
    }

}
