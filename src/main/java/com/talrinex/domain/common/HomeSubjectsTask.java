/*
 * Fetches the subject list for a grade. It runs on the handler's worker thread, asks the shared
 * CommonRepository, and then either wraps the data in a ResponseValue or passes the error code and
 * message on unchanged to the use-case callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.SubjectsModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HomeSubjectsTask extends
        UseCase<HomeSubjectsTask.RequestValues, HomeSubjectsTask.ResponseValue> {

    @Override
    protected void executeUseCase(final HomeSubjectsTask.RequestValues values) {
        // The repository and the remote are looked up on each run, but only the first repository
        // instance ever made is used. This requires the callback set by UseCaseHandler.execute;
        // without it getUseCaseCallback() is null and reporting throws.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .homeSubjects(values.grade, new DataSourceCallbacks.Callback<List<SubjectsModel>>() {
                    @Override
                    public void onOk(List<SubjectsModel> data) {
                        getUseCaseCallback().onSuccess(new HomeSubjectsTask.ResponseValue(data));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getUseCaseCallback().onError(errorCode, errorMsg);
                    }
                });
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        List<SubjectsModel> data;
        public ResponseValue(List<SubjectsModel> data) {
            this.data = data;
        }

        public List<SubjectsModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String grade;

        public RequestValues(String grade) {
            this.grade = grade;
        }
    }
}
