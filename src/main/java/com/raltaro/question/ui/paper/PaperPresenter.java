/*
 * Loads pages of papers from CommonRepository, using the five filters read from the view at
 * request time, and loads the filter menus. refresh and retry both request page 1, and loadMore
 * requests mPage + 1. One callback routes the results: page 1 drives the refresh and status views,
 * and later pages append. Every callback first checks isAttached2View, so answers arriving after
 * detachView are dropped.
 */
package com.raltaro.question.ui.paper;

import com.raltaro.question.base.BasePresenter;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;

import java.util.List;

/**
 * Pages papers for the view's filters; mPage is the last page shown. The view starts the first
 * refresh and the menu request itself.
 */
public class PaperPresenter extends BasePresenter<PaperContract.View> implements PaperContract.Presenter {

    private final CommonRepository mRepository = CommonRepository.getInstance(CommonRemoteDataSource.getInstance());
    /**
     * Advances only when a page came back non-empty, so an empty or failed load-more asks for the
     * same page number next time.
     */
    private int mPage = 1;

    @Override
    public void start() {
    }

    @Override
    public void retry() {
        refresh();
    }

    @Override
    public void refresh(Void... voids) {
        request(1);
    }

    @Override
    public void loadMore(Void... voids) {
        request(mPage + 1);
    }

    private void request(final int page) {
        PaperContract.View v = getMvpView();
        // Filters are read when each request is made, so changing a filter and calling refresh
        // fetches page 1 with the new values.
        mRepository.paperList(v.paperTitle(), v.paperType(), v.yearStr(), v.courseId(), v.areaName(), page,
                new DataSourceCallbacks.Callback<BaseModel<BasePage<PaperListModel>>>() {
                    @Override
                    public void onOk(BaseModel<BasePage<PaperListModel>> data) {
                        if (!isAttached2View()) return;
                        BasePage<PaperListModel> p = data.getData();
                        List<PaperListModel> list = p == null ? null : p.getList();
                        boolean empty = list == null || list.isEmpty();
                        // Page 1 replaces the list. It ends the refresh, shows either the empty
                        // page or the rows, and hides the list when there is nothing to show.
                        if (page == 1) {
                            getMvpView().onRefreshComplete();
                            if (empty) {
                                getMvpView().showEmptyPage();
                            } else {
                                getMvpView().hideStatusLayout();
                                getMvpView().onRefresh(list);
                            }
                            getMvpView().showList(!empty);
                        } else {
                            getMvpView().onLoadMoreComplete();
                            // An empty later page leaves the rows already shown unchanged.
                            if (!empty) getMvpView().onLoadMore(list);
                        }
                        if (!empty) mPage = page;
                        // There are no more pages once a page is empty or the pages so far cover
                        // the count. With a page size of 10 and a count of 25, page 2 gives 20 <
                        // 25, so more remain; page 3 gives 30 >= 25, so loading stops. When p is
                        // null, list is null and empty is already true, so getCount is never
                        // reached.
                        getMvpView().onNoMore(empty || page * CommonRemoteDataSource.PAPER_PAGE_SIZE >= p.getCount());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (!isAttached2View()) return;
                        // A failed first page shows the bad-network page and hides the list. A
                        // failed later page only ends the load-more state and keeps the rows
                        // already shown.
                        if (page == 1) {
                            getMvpView().onRefreshComplete();
                            getMvpView().showBadNetworkPage();
                            getMvpView().showList(false);
                        } else {
                            getMvpView().onLoadMoreComplete();
                        }
                        getMvpView().showToast(errorMsg);
                    }
                });
    }

    @Override
    public void requestMenuList() {
        // The menu request does not touch mPage or the list; a failure only shows a toast.
        mRepository.paperMenu(new DataSourceCallbacks.Callback<BaseModel<PaperMenuListModel>>() {
            @Override
            public void onOk(BaseModel<PaperMenuListModel> data) {
                if (isAttached2View()) getMvpView().onMenuList(data.getData());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isAttached2View()) getMvpView().showToast(errorMsg);
            }
        });
    }
}
