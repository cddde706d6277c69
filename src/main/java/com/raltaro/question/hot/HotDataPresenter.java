package com.raltaro.question.hot;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.HomeDataTask;
import com.raltaro.question.base.BasePresenter;

/**
 * 热点试题列表
 */

public class HotDataPresenter extends BasePresenter<HotContract.View> implements HotContract.Presenter {
    /**
     * Resends after a failed or empty reply, at most this many for one request.
     */
    private static final int RETRIES = 3;
    private int mRetries = RETRIES;

    @Override
    public void requestClassRoom() {
        // The subject type is read from the view on every call, so each retry uses its current
        // value.
        UseCaseHandler.getInstance().execute(new HomeDataTask(),
                new HomeDataTask.RequestValues(getMvpView().getSubjectNameType()), new UseCase.UseCaseCallback<HomeDataTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HomeDataTask.ResponseValue response) {
                        if (isAttached2View()) {
                            if (response.getData() != null) {
                                mRetries = RETRIES;
                                getMvpView().onClassRoomData(response.getData());
                            } else {
                                // A null payload is treated like a failure.
                                retryClassRoom();
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (isAttached2View()) {
                            // Errors also resend the request, until the retries run out or the
                            // view detaches.
                            retryClassRoom();
                        }
                    }
                });
    }

    private void retryClassRoom() {
        if (mRetries-- > 0) {
            requestClassRoom();
        } else {
            mRetries = RETRIES;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void requestBanner() {

    }
}
