/*
 * Fetches the hot exam list, which needs no input. It reports the result through the use-case
 * callback, which UseCaseHandler posts to the main thread.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HotSearchExamTask extends
        UseCase<HotSearchExamTask.RequestValues, HotSearchExamTask.ResponseValue> {

    @Override
    protected void executeUseCase(final HotSearchExamTask.RequestValues values) {
        // values is never read, so any RequestValues instance works here, even null.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .hotSearchExam(new DataSourceCallbacks.Callback<List<ExambystageModel>>() {
                    @Override
                    public void onOk(List<ExambystageModel> data) {
                        // The list is wrapped without copying, so null or empty data from the
                        // source reaches the callback as is.
                        getUseCaseCallback().onSuccess(new HotSearchExamTask.ResponseValue(data));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getUseCaseCallback().onError(errorCode, errorMsg);
                    }
                });
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        List<ExambystageModel> data;
        public ResponseValue(List<ExambystageModel> data) {
            this.data = data;
        }

        public List<ExambystageModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
    }
}
