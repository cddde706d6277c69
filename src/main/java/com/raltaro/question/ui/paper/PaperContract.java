/*
 * The view supplies the five filter values that the presenter reads on every page request, and
 * gets results through CommonContract's page and status callbacks. The presenter adds
 * requestMenuList to refresh, loadMore and retry, and the menus come back through onMenuList.
 */
package com.raltaro.question.ui.paper;

import com.raltaro.question.base.CommonContract;
import com.raltaro.question.base.IMvpView;
import com.raltaro.question.base.IPresenter;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;

/**
 * Contract between the paper list screen and its presenter: pages of papers for the view's
 * filters, and the four filter menus.
 */
public interface PaperContract {

    interface View extends IMvpView, CommonContract.StatusView, CommonContract.PageView<PaperListModel> {

        void showList(boolean visible);

        void onMenuList(PaperMenuListModel data);

        String paperTitle();

        String paperType();

        String yearStr();

        String courseId();

        String areaName();
    }

    interface Presenter extends IPresenter<View>, CommonContract.StatusPresenter, CommonContract.PagePresenter<Void> {

        void requestMenuList();
    }
}
