/*
 * Use case that fetches one page of classroom entries. executeUseCase hands the app id, parent id
 * and page number to CommonRepository.homeClassRoomData. It relays either the PageData of
 * HomeListModel, wrapped in ResponseValue, or the error code and message to the use case callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.HomeListModel;
import com.talrinex.domain.UseCase;

public class HomeClassroomTask extends
        UseCase<HomeClassroomTask.RequestValues, HomeClassroomTask.ResponseValue> {

    @Override
    protected void executeUseCase(final HomeClassroomTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .homeClassRoomData(values.appId,values.id,values.pageNo, new DataSourceCallbacks.HomeClassroomCallback() {
                    // The use case callback is fetched only at reply time, so it must already be
                    // set when the repository answers.
                    @Override
                    public void onOk(PageData<HomeListModel> data) {
                        getUseCaseCallback().onSuccess(new HomeClassroomTask.ResponseValue(data));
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

    public static class RequestValues implements UseCase.RequestValues {
        private String appId;
        private String id;
        /**
         * Passed on as is with no range check, so any int, including zero or a negative value,
         * reaches the repository.
         */
        private int pageNo;

        public RequestValues(String appId,String id,int pageNo) {
            this.appId = appId;
            this.id = id;
            this.pageNo = pageNo;
        }

    }
}
