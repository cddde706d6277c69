/*
 * Passes every data request straight to the single CommonRemoteDataSource it holds. Each call
 * keeps its arguments and hands over the caller's callback unchanged, so results and errors arrive
 * wherever the remote source delivers them. Only one instance exists in the process, and nothing
 * is cached or transformed here. Paper list and paper menu results come wrapped in BaseModel,
 * while the other calls deliver bare lists or a PageData.
 */
package com.talrinex.data.common;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.data.model.HotSearchBean;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;
import com.talrinex.data.model.SearchResultBean;
import com.talrinex.data.model.SubjectsModel;

import java.util.List;

/**
 * 数据仓库：用例通过它取数据，数据来自给定的数据源。
 */
public class CommonRepository {

    private static CommonRepository INSTANCE;

    private final CommonRemoteDataSource mRemote;

    private CommonRepository(CommonRemoteDataSource remote) {
        mRemote = remote;
    }

    /**
     * Synchronized so that two first callers can't build two instances. Only the remote given on
     * the very first call is kept; later arguments are ignored, so a different data source can't
     * be swapped in once the instance exists.
     */
    public static synchronized CommonRepository getInstance(CommonRemoteDataSource remote) {
        if (INSTANCE == null) {
            INSTANCE = new CommonRepository(remote);
        }
        return INSTANCE;
    }

    public void homeSubjects(String grade, DataSourceCallbacks.Callback<List<SubjectsModel>> callback) {
        mRemote.homeSubjects(grade, callback);
    }

    public void hotSearch(DataSourceCallbacks.Callback<List<HotSearchBean>> callback) {
        mRemote.hotSearch(callback);
    }

    public void hotSearchExam(DataSourceCallbacks.Callback<List<ExambystageModel>> callback) {
        mRemote.hotSearchExam(callback);
    }

    /**
     * pageNum is forwarded as given, and the returned PageData tells the caller whether more pages
     * follow.
     */
    public void searchResult(String courseName, int pageNum,
                             DataSourceCallbacks.Callback<PageData<SearchResultBean>> callback) {
        mRemote.searchResult(courseName, pageNum, callback);
    }

    public void questionList(String examName, String examBookName, int pageNum,
                             DataSourceCallbacks.Callback<List<ExambystageModel>> callback) {
        mRemote.questionList(examName, examBookName, pageNum, callback);
    }

    public void paperList(String title, String type, String year, String courseId, String area, int pageNo,
                          DataSourceCallbacks.Callback<BaseModel<BasePage<PaperListModel>>> callback) {
        mRemote.paperList(title, type, year, courseId, area, pageNo, callback);
    }

    public void paperMenu(DataSourceCallbacks.Callback<BaseModel<PaperMenuListModel>> callback) {
        mRemote.paperMenu(callback);
    }
}
