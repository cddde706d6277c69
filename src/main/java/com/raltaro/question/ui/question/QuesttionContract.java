/*
 * Pairs the exam list view with its presenter. The view shows pages and status screens and
 * supplies the grade and course, while the presenter drives refresh, paging and retry.
 */
package com.raltaro.question.ui.question;

import com.talrinex.data.model.ExambystageModel;
import com.raltaro.question.base.CommonContract;
import com.raltaro.question.base.IMvpView;
import com.raltaro.question.base.IPresenter;

public interface QuesttionContract {

    interface View extends IMvpView, CommonContract.StatusView, CommonContract.PageView<ExambystageModel> {

        void showList(boolean isShow);

        /**
         * The presenter reads these two values for every page request.
         */
        String getGradeName();

        String getCourseName();

    }

    interface Presenter extends IPresenter<QuesttionContract.View>, CommonContract.StatusPresenter, CommonContract.PagePresenter<Void> {
    }
}
