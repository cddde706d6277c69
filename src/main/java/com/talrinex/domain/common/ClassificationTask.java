/*
 * Use case that loads the classroom category list. executeUseCase passes the app id and user id
 * from RequestValues to the CommonRepository built on the remote data source. It then forwards
 * either the list, wrapped in ResponseValue, or the error code and message to the use case
 * callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ClassificationModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class ClassificationTask extends
        UseCase<ClassificationTask.RequestValues, ClassificationTask.ResponseValue> {

    @Override
    protected void executeUseCase(final ClassificationTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .classification(values.appId,values.uId, new DataSourceCallbacks.ClassifyCallback() {
                    // getUseCaseCallback is called when the repository replies, not when the
                    // request starts, so the callback must be set before that reply arrives.
                    @Override
                    public void onOk(List<ClassificationModel> data) {
                        getUseCaseCallback().onSuccess(new ClassificationTask.ResponseValue(data));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getUseCaseCallback().onError(errorCode, errorMsg);
                    }
                });
    }

    public static class ResponseValue implements UseCase.ResponseValue{

        List<ClassificationModel> data;
        public ResponseValue(List<ClassificationModel> data) {
            this.data = data;
        }

        public List<ClassificationModel> getData() {
            return data;
        }
    }

    /**
     * The fields are private, but executeUseCase reads them directly because nested classes share
     * access with their enclosing class.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private String appId;
        private String uId;

        public RequestValues(String appId,String uId) {
            this.appId = appId;
            this.uId = uId;
        }
    }
}
