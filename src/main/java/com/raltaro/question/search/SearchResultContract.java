/*
 * Pairs the results view with its presenter. The view adds list visibility and the query getter to
 * the shared status and paging views, and the presenter pages with no arguments.
 */
package com.raltaro.question.search;

import com.talrinex.data.model.SearchResultBean;
import com.raltaro.question.base.CommonContract;
import com.raltaro.question.base.IMvpView;
import com.raltaro.question.base.IPresenter;

public interface SearchResultContract {

    interface View extends IMvpView, CommonContract.StatusView, CommonContract.PageView<SearchResultBean> {

        //列表的显示和隐藏
        void showList(boolean visible);

        String getCourseName();
    }

    interface Presenter extends IPresenter<SearchResultContract.View>,
            CommonContract.StatusPresenter, CommonContract.PagePresenter<Void> {

    }
}
