/*
 * Use case that loads home page listings through CommonRepository.homeData. It reuses the
 * HomeClassroomCallback type, so the result is the same PageData of HomeListModel that
 * HomeClassroomTask returns. The id from RequestValues is handed to the repository, and results
 * and errors go straight to the use case callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.HomeListModel;
import com.talrinex.domain.UseCase;

public class HomeDataTask extends
        UseCase<HomeDataTask.RequestValues, HomeDataTask.ResponseValue> {

    @Override
    protected void executeUseCase(final HomeDataTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .homeData(values.id, new DataSourceCallbacks.HomeClassroomCallback() {
                    // The use case callback is looked up when the reply arrives, so it must be set
                    // before then.
                    @Override
                    public void onOk(PageData<HomeListModel> data) {
                        getUseCaseCallback().onSuccess(new HomeDataTask.ResponseValue(data));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getUseCaseCallback().onError(errorCode, errorMsg);
                    }
                });
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        PageData<HomeListModel> data;
        public ResponseValue(PageData<HomeListModel> data) {
            this.data = data;
        }

        public PageData<HomeListModel> getData() {
            return data;
        }
    }

    /**
     * Created once per run. executeUseCase reads its fields directly through the enclosing class's
     * access.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private String id;

        int pageNo;

        public RequestValues(String id,int pageNo) {
            this.id = id;
            this.pageNo = pageNo;
        }

    }
}
