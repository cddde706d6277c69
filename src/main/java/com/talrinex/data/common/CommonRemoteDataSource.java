/*
 * Builds the app's single Retrofit client and wraps each Api call so callers get a
 * DataSourceCallbacks.Callback instead of Retrofit types. It handles two reply styles. Typed
 * responses extending BaseResp go through enqueue, which checks isSuccess and hands on one field
 * chosen by a DataOf function. Raw string replies go through enqueueDecoded, which decodes the
 * text, checks its flags and converts it to the caller's type. Both report -1 when the request
 * itself fails, and every callback arrives on the main thread.
 */
package com.talrinex.data.common;

import android.os.Handler;
import android.os.Looper;

import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.question_new.DecryptOrNullBack;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.Api;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.HomeSubjectsResp;
import com.talrinex.data.http.response.HotSearchExamResp;
import com.talrinex.data.http.response.HotSearchResp;
import com.talrinex.data.http.response.LoginResp;
import com.talrinex.data.http.response.QuestionListResp;
import com.talrinex.data.http.response.SearchResultResp;
import com.talrinex.data.http.response.WxPayResp;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.data.model.HotSearchBean;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;
import com.talrinex.data.model.PayOrderModel;
import com.talrinex.data.model.SearchResultBean;
import com.talrinex.data.model.SubjectsModel;
import com.talrinex.data.model.UserModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 远程数据源：应用唯一的 Retrofit 客户端。
 */
public class CommonRemoteDataSource {

    /**
     * One message serves both a missing body and a failed request.
     */
    private static final String NET_ERROR = "网络请求失败";

    /** 试卷列表每页条数 */
    public static final int PAPER_PAGE_SIZE = 10;

    /**
     * Created lazily by getInstance and shared from then on; getInstance is synchronized so two
     * threads can't build two clients.
     */
    private static CommonRemoteDataSource INSTANCE;

    private final Api mApi;

    private CommonRemoteDataSource() {
        // The base URL comes from a string resource, so MyApplication must be set up before the
        // first getInstance. Retrofit uses the first converter that accepts a type, so scalars
        // comes first to give Call<String> endpoints the raw text, and Gson handles every other
        // type.
        mApi = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getString(R.string.api_root))
                .client(new OkHttpClient())
                // Replies come back on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized CommonRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CommonRemoteDataSource();
        }
        return INSTANCE;
    }

    public Api getApi() {
        return mApi;
    }

    public void homeSubjects(String grade, DataSourceCallbacks.Callback<List<SubjectsModel>> callback) {
        // Each typed call names the response field to hand on, such as HomeSubjectsResp::getData,
        // so enqueue can stay generic.
        enqueue(mApi.homeSubjectGrade(grade), HomeSubjectsResp::getData, callback);
    }

    public void hotSearch(DataSourceCallbacks.Callback<List<HotSearchBean>> callback) {
        enqueue(mApi.hotSearch(), HotSearchResp::getData, callback);
    }

    public void hotSearchExam(DataSourceCallbacks.Callback<List<ExambystageModel>> callback) {
        enqueue(mApi.hotSearchExaminfos(), HotSearchExamResp::getData, callback);
    }

    public void searchResult(String courseName, int pageNum,
                             DataSourceCallbacks.Callback<PageData<SearchResultBean>> callback) {
        enqueue(mApi.searchResultList(courseName, pageNum), SearchResultResp::getData, callback);
    }

    public void questionList(String examName, String examBookName, int pageNum,
                             DataSourceCallbacks.Callback<List<ExambystageModel>> callback) {
        enqueue(mApi.exambystage(examName, examBookName, pageNum), QuestionListResp::getData, callback);
    }

    public void loginSocial(Map<String, Object> params, DataSourceCallbacks.Callback<UserModel> callback) {
        enqueue(mApi.loginSocial(params), LoginResp::getData, callback);
    }

    public void refreshUserInfo(String userId, DataSourceCallbacks.Callback<UserModel> callback) {
        // Shares LoginResp with loginSocial, so both yield a UserModel.
        enqueue(mApi.refreshUserInfo(userId), LoginResp::getData, callback);
    }

    public void pay(String userId, DataSourceCallbacks.Callback<PayOrderModel> callback) {
        // The body is a JSON object with the single key userId, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.fromObject(Collections.singletonMap("userId", userId)));
        enqueue(mApi.pay(body), WxPayResp::getData, callback);
    }

    public void paperList(String title, String type, String year, String courseId, String area, int pageNo,
                          DataSourceCallbacks.Callback<BaseModel<BasePage<PaperListModel>>> callback) {
        // The filters go as a form map with values as given; pageNo is the caller's page, and
        // pageSize is always PAPER_PAGE_SIZE.
        Map<String, String> form = new HashMap<>();
        form.put("paperTitle", title);
        form.put("paperType", type);
        form.put("year", year);
        form.put("courseId", courseId);
        form.put("areaName", area);
        form.put("pageNo", String.valueOf(pageNo));
        form.put("pageSize", String.valueOf(PAPER_PAGE_SIZE));
        // The anonymous TypeToken subclass keeps the nested generic type, which a class literal
        // can't express, so Gson builds BaseModel of BasePage of PaperListModel.
        enqueueDecoded(mApi.paperList(form), new TypeToken<BaseModel<BasePage<PaperListModel>>>() {
        }.getType(), callback);
    }

    /** A paper's questions for answering: the reply's data holds examName and list. */
    public void startQuestion(String id, DataSourceCallbacks.Callback<JsonObject> callback) {
        // JsonObject.class leaves the reply as a parsed tree for the caller to read.
        enqueueDecoded(mApi.startQuestion(id), JsonObject.class, callback);
    }

    public void paperMenu(DataSourceCallbacks.Callback<BaseModel<PaperMenuListModel>> callback) {
        enqueueDecoded(mApi.paperMenu(), new TypeToken<BaseModel<PaperMenuListModel>>() {
        }.getType(), callback);
    }

    /**
     * 加密的字符串回复：解码（DecryptOrNullBack.judgeError）后 success 且 statusCode 为 1 时回调 onOk(整个回复)，
     * 否则 onError(0, 提示)；网络失败 onError(-1)。
     */
    private static <D> void enqueueDecoded(Call<String> call, final Type type,
                                           final DataSourceCallbacks.Callback<D> callback) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body text goes through DecryptOrNullBack.judgeError before parsing, and the
                // result must be a JSON object. For an HTTP error status Retrofit gives a null
                // body here, since the error text comes only through errorBody.
                JsonObject o = JsonParser.parseString(DecryptOrNullBack.judgeError(response.body())).getAsJsonObject();
                // A reply with either key missing also goes to onError, even when the other flag
                // passes.
                if (o.has("success") && o.get("success").getAsBoolean()
                        && o.has("statusCode") && o.get("statusCode").getAsInt() == 1) {
                    // Because the whole reply is converted, callers ask for BaseModel wrappers and
                    // read data from them.
                    callback.onOk(new Gson().fromJson(o, type));
                } else {
                    // The message comes from the message key when present, and otherwise from
                    // showapi_res_error.
                    callback.onError(0, o.has("message") ? o.get("message").getAsString() : o.get("showapi_res_error").getAsString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onError(-1, NET_ERROR);
            }
        });
    }

    /**
     * Picks the payload out of a typed response, so one enqueue serves every response class.
     */
    private interface DataOf<T, D> {
        D of(T resp);
    }

    /**
     * 成功（isSuccess）时回调 onOk(数据)；接口报错回调其 code/msg；无响应体或网络失败回调 onError。
     */
    private static <T extends BaseResp, D> void enqueue(Call<T> call, final DataOf<T, D> dataOf,
                                                        final DataSourceCallbacks.Callback<D> callback) {
        call.enqueue(new CommonCallback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The base CommonCallback handler runs first, before the caller is told.
                super.onResponse(call, response);
                T resp = response.body();
                // Retrofit leaves the body null for a non-2xx status, so a 404, for example,
                // reaches onError as (404, NET_ERROR).
                if (resp == null) {
                    callback.onError(response.code(), NET_ERROR);
                } else if (!resp.isSuccess()) {
                    callback.onError(resp.getCode(), resp.getMsg());
                } else {
                    callback.onOk(dataOf.of(resp));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, NET_ERROR);
            }
        });
    }
}
