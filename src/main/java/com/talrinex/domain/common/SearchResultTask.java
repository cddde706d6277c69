/*
 * Searches courses by name, one page at a time. The course name and page number go to the
 * repository, and the returned PageData is wrapped for the use-case callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.SearchResultBean;
import com.talrinex.domain.UseCase;

public class SearchResultTask extends
        UseCase<SearchResultTask.RequestValues, SearchResultTask.ResponseValue> {

    @Override
    protected void executeUseCase(final SearchResultTask.RequestValues values) {
        // Runs on the UseCaseHandler worker thread; both outcomes are handed to the wrapping
        // callback, which posts them to the main thread.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .searchResult(values.courseName, values.pageNum, new DataSourceCallbacks.Callback<PageData<SearchResultBean>>() {
                    @Override
                    public void onOk(PageData<SearchResultBean> data) {
                        getUseCaseCallback().onSuccess(new SearchResultTask.ResponseValue(data));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getUseCaseCallback().onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Keeps the whole PageData so callers can use noMore() to decide whether to request pageNum +
     * 1. For example, page 2 of 5 gives false, so page 3 may be fetched.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

        PageData<SearchResultBean> data;
        public ResponseValue(PageData<SearchResultBean> data) {
            this.data = data;
        }

        public PageData<SearchResultBean> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String courseName;
        private int pageNum;

        /**
         * pageNum is passed through unchanged, with no range check.
         */
        public RequestValues(String courseName, int pageNum) {
            this.courseName = courseName;
            this.pageNum = pageNum;
        }
    }
}
