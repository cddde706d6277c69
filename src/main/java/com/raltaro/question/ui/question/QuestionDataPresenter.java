/*
 * Loads exam pages for the view's grade and course through the shared use-case handler and passes
 * the results back to the view. refresh, which start and retry also use, always asks for page 1
 * and replaces the list. loadMore asks for the page after mIndex and appends it. Each callback
 * first checks that the view is still attached, since a reply can arrive after the screen has
 * gone.
 */
package com.raltaro.question.ui.question;

import com.talrinex.data.model.ExambystageModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.QuestionListTask;
import com.raltaro.question.base.BasePresenter;

import java.util.List;

public class QuestionDataPresenter extends BasePresenter<QuesttionContract.View>
        implements QuesttionContract.Presenter {

    /**
     * The last page loaded. 1 is the first page; load-more asks for the one after it.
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
        // Reset before the request is built, so page 1 is asked for even after several load-mores.
        mIndex = 1;
        UseCaseHandler.getInstance()
                .execute(
                        new QuestionListTask(),
                        new QuestionListTask.RequestValues(
                                getMvpView().getGradeName(),
                                getMvpView().getCourseName(), mIndex),
                        new UseCase.UseCaseCallback<QuestionListTask.ResponseValue>() {
                            @Override
                            public void onSuccess(QuestionListTask.ResponseValue response) {
                                List<ExambystageModel> beans = response.getData();

                                if (isAttached2View()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onRefreshComplete();
                                    // A null or empty first page ends paging and shows the empty
                                    // page in place of the list. Example: 0 exams gives
                                    // onNoMore(true), the empty image and a hidden list.
                                    if (beans != null && beans.size() > 0) {
                                        getMvpView().hideStatusLayout();
                                        getMvpView().showList(true);
                                        getMvpView().onRefresh(beans);
                                    } else {
                                        getMvpView().onNoMore(true);
                                        getMvpView().showEmptyPage();
                                        getMvpView().showList(false);
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // A failed refresh hides the list and shows the network page,
                                // whose retry action calls retry() and so refresh().
                                if (isAttached2View()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onRefreshComplete();
                                    getMvpView().showBadNetworkPage();
                                    getMvpView().showList(false);
                                    getMvpView().showToast(msg);
                                }
                            }
                        });
    }

    @Override
    public void loadMore(Void... voids) {
        // mIndex itself changes only on success, so after a failure the next load-more asks for
        // the same page again. Example: after a refresh mIndex is 1, so this asks for page 2.
        // Success makes mIndex 2, and the next call asks for page 3.
        UseCaseHandler.getInstance()
                .execute(
                        new QuestionListTask(),
                        new QuestionListTask.RequestValues(
                                getMvpView().getGradeName(),
                                getMvpView().getCourseName(), mIndex + 1),
                        new UseCase.UseCaseCallback<QuestionListTask.ResponseValue>() {
                            @Override
                            public void onSuccess(QuestionListTask.ResponseValue response) {
                                // Counted before the attach check, so the page number moves on
                                // even when the view is gone.
                                mIndex++;

                                List<ExambystageModel> beans = response.getData();

                                if (isAttached2View()) {
                                    getMvpView().onLoadMoreComplete();
                                    // Any non-null list, even an empty one, is appended; the
                                    // no-more state is set only by refresh.
                                    if (beans != null) {
                                        getMvpView().hideStatusLayout();
                                        getMvpView().showList(true);
                                        getMvpView().onLoadMore(beans);
                                    }

                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // The shown list stays as it was; only the footer closes and the
                                // message appears.
                                if (isAttached2View()) {
                                    getMvpView().onLoadMoreComplete();
                                    getMvpView().showToast(msg);
                                }
                            }
                        });
    }
}
