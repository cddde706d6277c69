/*
 * Declares the Retrofit service for the app's backend. Each method maps to one HTTP endpoint and
 * returns an unexecuted Call, so nothing is sent until the caller enqueues or executes it. The
 * endpoints cover SMS and social login, user refresh, home banners and subjects, course search,
 * comments, Alipay and WeChat Pay orders, exam papers and question banks, classroom video trees,
 * and poetry lookup. Most paths are relative to the base URL given when Retrofit builds this
 * interface. A few use absolute URLs, which Retrofit uses as written instead of the base URL.
 */
package com.talrinex.data.http;

import com.talrinex.data.http.response.ClassificationResp;
import com.talrinex.data.http.response.CourseDetailResp;
import com.talrinex.data.http.response.HomeBannerResp;
import com.talrinex.data.http.response.HomeClassRoomResp;
import com.talrinex.data.http.response.HomeSubjectsResp;
import com.talrinex.data.http.response.HotSearchExamResp;
import com.talrinex.data.http.response.HotSearchResp;
import com.talrinex.data.http.response.IntResp;
import com.talrinex.data.http.response.LoginResp;
import com.talrinex.data.http.response.QuestionListResp;
import com.talrinex.data.http.response.SearchResultResp;
import com.talrinex.data.http.response.StringResp;
import com.talrinex.data.http.response.WxPayResp;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryAppreciateBean;
import com.raltaro.question.ui.poetry.entity.PoetryBean;
import com.raltaro.question.ui.poetry.entity.PoetryDesBean;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Api {

    /**
     * 通过手机号获取短信验证码
     */
    @GET("applogininfo/sendmessage/")
    Call<StringResp> sendMessage(@Query("phonenumber") String phonenumber);

    /**
     * 通过短信验证码快捷登录
     */
    @GET("applogininfo/messagelogin?")
    Call<LoginResp> loginSms(@Query("phonenumber") String phonenumber);

    /**
     * 微信登录、QQ登录
     */
    @POST("applogininfo/login")
    Call<LoginResp> loginSocial(@QueryMap Map<String, Object> params);

    /**
     * 刷新用户信息
     */
    @GET("applogininfo/flushuserinfo")
    Call<LoginResp> refreshUserInfo(@Query("userId") String userId);

    /**
     * 获取首页轮播图列表
     */
    @GET("bannerinfo/findbannerinfo")
    Call<HomeBannerResp> homeBanner();

    /**
     * 首页科目介绍
     */
    @GET("videoinfo/subjectinfos")
    Call<HomeSubjectsResp> homeSubjectGrade(@Query("subjectGrade") String subjectGrade);

    /**
     * 课程搜索
     */
    @GET("teachinginfo/seachcourseinfo2")
    Call<SearchResultResp> searchResultList(@Query("coursename") String coursename,
                                                @Query("pageNum") int pageNum);

    /**
     * 热门课程搜索
     */
    @GET("teachinginfo/viewhotcourseinfo")
    Call<HotSearchResp> hotSearch();

    /**
     * 热门考试专题搜索
     */
    @GET("examinfo/hotexaminfos")
    Call<HotSearchExamResp> hotSearchExaminfos();

    /**
     * 视频详情
     */
    @GET("http://media.example/index/inteface/play_detail")
    Call<CourseDetailResp> courseDetail(@Query("id") String id);

    /**
     * 发表评论
     */
    @POST("commontinfo/addcommont")
    Call<IntResp> commitComment(@Body RequestBody body);


    /** 阿里支付下单
     */
    @POST("http://service.example:8081/alipay/pay")
    Call<StringResp> aliPay(@Body RequestBody body);


    /**
     * 微信支付下单
     */
    @POST("http://service.example:8081/wxpay/pay")
    Call<WxPayResp> pay(@Body RequestBody body);

    /**
     * 模拟试题开始做题接口
     * @param id 题目ID
     */
    @GET("examinfo/examdetailinfo/{id}")
    Call<String> startQuestion(@Path("id") String id);

    /**
     * 试卷列表
     */
    @POST("exam/u/paperList")
    @FormUrlEncoded
    Call<String> paperList(@FieldMap Map<String, String> map);

    /**
     * 试卷筛选菜单（地区、年份、试卷类型、科目）
     */
    @POST("exam/u/paperMenu")
    Call<String> paperMenu();

    /**
     * 课堂分类数据接口
     */
    @FormUrlEncoded
    @POST("evideo/u/treeCourseCategory")
    Call<ClassificationResp> classification(@Field("appexpId") String appexpId,
                                            @Field("uid") String uid);

    /**
     * 单节课程视频结构
     */
    @FormUrlEncoded
    @POST("evideo/u/listCourseCategory")
    Call<ClassificationResp> listCourseCategory(@Field("appexpId") String appexpId,
                                            @Field("pid") String pid);

    /**
     * 获取年级的课堂列表
     */
    @GET("evideo/u/listCourseList")
    Call<HomeClassRoomResp> homeClassRoom(@Query("appexpId") String id,
                                          @Query("pid") String pid,
                                          @Query("pageNo") int pageNo);



    /**
     * Retrofit percent-encodes the id before putting it in the path, so a slash inside it stays
     * within one segment. The result reuses HomeClassRoomResp, the same paged shape that
     * homeClassRoom returns.
     */
    @GET("userinfo/finduserinfoofcourseinfo/{id}")
    Call<HomeClassRoomResp> userCourse(@Path("id") String id);


    /**
     * 解析视频加密，获取url
     */
    @FormUrlEncoded
    @POST("http://media.example/index/inteface/base64_de")
    Call<StringResp> getVideoPath(@Field("str") String str);


    /**
     * Posts to an absolute address outside the base URL. The ints are sent as decimal text, so
     * ctid 3 and page 1 give the form body ctid=3&page=1.
     */
    @FormUrlEncoded
    @POST("http://media.example/index/inteface/play")
    Call<HomeClassRoomResp> homeData(@Field("ctid") int ctid,@Field("page") int page);

    /**
     * 题库
     */
    @GET("examinfo/exambystage/{id}")
    Call<QuestionListResp> question(@Path("id") String id);

    @GET("examinfo/exambystage")
    Call<QuestionListResp> exambystage(@Query("examName") String examName,@Query("examBookName") String examBookName,@Query("pageNum") int page);

    /**
     * 诗词类型（含子类型）
     */
    @GET("poetry/typeList")
    Call<BaseModel<List<PoetryTypeBean>>> poetryTypeList();

    /**
     * 诗人列表
     */
    @GET("poetry/authorList")
    Call<BaseModel<BasePage<PoetBean>>> poetList(@Query("pageNo") int pageNo);

    /**
     * 类型下的子类型及其诗词
     */
    @GET("poetry/typeContentList")
    Call<BaseModel<List<PoetryTypeBean>>> typeContentList(@Query("typeId") String typeId);

    /**
     * 诗词列表：关键字、作者、朝代、类型、形式
     */
    @GET("poetry/contentList")
    Call<BaseModel<BasePage<PoetryBean>>> poetryList(@Query("key") String key, @Query("authorId") String authorId,
                                                     @Query("chaodai") String chaodai, @Query("typeId") String typeId,
                                                     @Query("formId") String formId, @Query("pageNo") int pageNo);

    /**
     * 诗词详情
     */
    @GET("poetry/content")
    Call<BaseModel<PoetryDesBean>> poetryDes(@Query("id") String id, @Query("userId") String userId);

    /**
     * 收藏、取消收藏诗词
     */
    @FormUrlEncoded
    @POST("poetry/collect")
    Call<BaseModel<Object>> poetryCollect(@Field("contentId") String contentId, @Field("userId") String userId);

    /**
     * 诗人介绍
     */
    @GET("poetry/authorIntroList")
    Call<BaseModel<List<PoetryAppreciateBean>>> authorIntroList(@Query("authorId") String authorId);
}
