/*
 * Fetches one page of exams for an exam name and an exam book name. The three request fields go to
 * the repository, and the resulting list or error is reported through the use-case callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class QuestionListTask extends
        UseCase<QuestionListTask.RequestValues, QuestionListTask.ResponseValue> {

    @Override
    protected void executeUseCase(final QuestionListTask.RequestValues values) {
        // The argument order is examName, examBookName, pageNum, matching
        // CommonRepository.questionList; swapping the two strings would still compile.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .questionList(values.examName, values.examBookName, values.pageNum, new DataSourceCallbacks.Callback<List<ExambystageModel>>() {
                    @Override
                    public void onOk(List<ExambystageModel> data) {
                        getUseCaseCallback().onSuccess(new QuestionListTask.ResponseValue(data));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getUseCaseCallback().onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Unlike search results, the page comes back as a bare list with no page count, so callers
     * can't tell from it whether more pages exist.
     */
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
        private String examName;
        private String examBookName;
        private int pageNum;

        /**
         * The values are stored without checks, and pageNum reaches the repository exactly as
         * given.
         */
        public RequestValues(String examName, String examBookName, int pageNum) {
            this.examName = examName;
            this.examBookName = examBookName;
            this.pageNum = pageNum;
        }
    }
}
