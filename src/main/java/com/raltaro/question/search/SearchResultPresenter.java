/*
 * Loads search results page by page for the text the view returns from getCourseName, and tells
 * the view which list, empty, network-error and no-more states to show. start, retry and refresh
 * all request page one and replace the list, while loadMore asks for the page after mIndex and
 * appends it. Each callback checks isAttached2View before touching the view, so view updates for
 * responses that arrive after detaching are skipped.
 */
package com.raltaro.question.search;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.SearchResultBean;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.SearchResultTask;
import com.raltaro.question.base.BasePresenter;

/**
 * Pages search results for the view's query. mIndex is the last page loaded.
 */
public class SearchResultPresenter extends BasePresenter<SearchResultContract.View>
        implements SearchResultContract.Presenter {

    /**
     * Reset to 1 by refresh, and raised by loadMore only after a successful response. After a
     * refresh it is 1, and the next load-more requests page 2 and sets it to 2 on success. A
     * failed load-more leaves it at 1, so the next attempt asks for page 2 again.
     */
    private int mIndex = 1;

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void retry() {
        refresh();
    }

    @Override
    public void refresh(Void... voids) {
        mIndex = 1;
        getMvpView().showLoading();
        UseCaseHandler.getInstance().execute(new SearchResultTask(),
                new SearchResultTask.RequestValues(getMvpView().getCourseName(), mIndex),
                new UseCase.UseCaseCallback<SearchResultTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SearchResultTask.ResponseValue response) {
                        PageData<SearchResultBean> data = response.getData();
                        if (isAttached2View()) {
                            // Loading and the refresh header are closed before any branch, so both
                            // end whatever the data holds.
                            getMvpView().hideLoading();
                            getMvpView().onRefreshComplete();
                            // A null page is handled like an empty one, except that no-more is
                            // forced on.
                            if (data != null) {
                                getMvpView().onNoMore(data.noMore());
                                if (data.getDataList() != null && data.getDataList().size() > 0) {
                                    getMvpView().hideStatusLayout();
                                    getMvpView().showList(true);
                                    getMvpView().onRefresh(data.getDataList());
                                } else {
                                    // An empty first page shows the empty page and hides the list;
                                    // earlier rows stay in the adapter but are not visible.
                                    getMvpView().showEmptyPage();
                                    getMvpView().showList(false);
                                }
                            } else {
                                getMvpView().onNoMore(true);
                                getMvpView().showEmptyPage();
                                getMvpView().showList(false);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        if (isAttached2View()) {
                            getMvpView().hideLoading();
                            getMvpView().onRefreshComplete();
                            // The error page's retry button calls retry, which comes back here for
                            // page one.
                            getMvpView().showBadNetworkPage();
                            getMvpView().showList(false);
                            getMvpView().showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void loadMore(Void... voids) {
        UseCaseHandler.getInstance().execute(new SearchResultTask(),
                new SearchResultTask.RequestValues(getMvpView().getCourseName(), mIndex + 1),
                new UseCase.UseCaseCallback<SearchResultTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SearchResultTask.ResponseValue response) {
                        // This runs before the attach check, so the page counter advances even if
                        // the view has gone.
                        mIndex++;
                        PageData<SearchResultBean> data = response.getData();
                        if (isAttached2View()) {
                            getMvpView().onLoadMoreComplete();
                            if (data != null) {
                                getMvpView().onNoMore(data.noMore());
                                // An empty later page only updates no-more; existing rows stay as
                                // they are.
                                if (data.getDataList() != null && data.getDataList().size() > 0) {
                                    getMvpView().hideStatusLayout();
                                    getMvpView().showList(true);
                                    getMvpView().onLoadMore(data.getDataList());
                                }
                            } else {
                                getMvpView().onNoMore(true);
                                // With no page data the list stays shown and further loading
                                // stops.
                                getMvpView().showList(true);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        if (isAttached2View()) {
                            // Errors only close the footer and show a toast; mIndex is unchanged,
                            // so the same page is requested next time.
                            getMvpView().onLoadMoreComplete();
                            getMvpView().showToast(msg);
                        }
                    }
                });
    }
}
