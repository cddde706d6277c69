/*
 * Fetches the hot course list with no input. It passes the repository's result or error to the
 * use-case callback, changed only by wrapping the data.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.HotSearchBean;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HotSearchTask extends
        UseCase<HotSearchTask.RequestValues, HotSearchTask.ResponseValue> {

    @Override
    protected void executeUseCase(final HotSearchTask.RequestValues values) {
        // Whichever thread the repository reports on, the wrapping callback from UseCaseHandler
        // moves both outcomes to the main thread.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .hotSearch(new DataSourceCallbacks.Callback<List<HotSearchBean>>() {
                    @Override
                    public void onOk(List<HotSearchBean> data) {
                        getUseCaseCallback().onSuccess(new HotSearchTask.ResponseValue(data));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getUseCaseCallback().onError(errorCode, errorMsg);
                    }
                });
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        List<HotSearchBean> data;
        public ResponseValue(List<HotSearchBean> data) {
            this.data = data;
        }

        public List<HotSearchBean> getData() {
            return data;
        }
    }

    /**
     * Empty marker, because this request needs no parameters.
     */
    public static class RequestValues implements UseCase.RequestValues {
    }
}
