/*
 * Shows one course's name and its lessons for the course id that start passes in the intent.
 * initView builds the lesson adapter, whose selection callback only moves the highlight, and sends
 * the courseDetail request. The success and failure callbacks both end in show, which fills the
 * name and list or reports an error toast.
 */
package com.raltaro.question.coursedetail;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.question.R;
import com.raltaro.question.adapter.CourseBottomSelectdapter;
import com.raltaro.question.base.BaseToolbarActivity;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.response.CourseDetailResp;
import com.talrinex.data.model.CourseDetailModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 课程详情：课程名与各节课（Api.courseDetail），点选一节只移动高亮（不播放）
 */
public class CourseDetailActivity extends BaseToolbarActivity {
    private static final String ID = "id";
    private CourseBottomSelectdapter adapter;

    /**
     * The id travels as the string extra ID, and initView reads it back from the intent. The
     * activity needs this method, or the same extra, to know which course to load.
     */
    public static void start(Activity from, String id) {
        from.startActivity(new Intent(from, CourseDetailActivity.class).putExtra(ID, id));
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new CourseBottomSelectdapter(new ArrayList<>());
        // A tapped lesson only passes its position to setPositionSelect; value and text are
        // ignored.
        adapter.setISelectValue((value, text, position) -> adapter.setPositionSelect(position));
        ((RecyclerView) findViewById(R.id.courseRy)).setAdapter(adapter);
        CommonRemoteDataSource.getInstance().getApi().courseDetail(getIntent().getStringExtra(ID))
                .enqueue(new CommonCallback<CourseDetailResp>() {
                    @Override
                    public void onResponse(Call<CourseDetailResp> call, Response<CourseDetailResp> response) {
                        // Retrofit's body() is null for a non-2xx status, and show then treats it
                        // like a network failure.
                        super.onResponse(call, response);
                        show(response.body());
                    }

                    @Override
                    public void onFailure(Call<CourseDetailResp> call, Throwable t) {
                        super.onFailure(call, t);
                        show(null);
                    }
                });
    }

    private void show(CourseDetailResp resp) {
        // Any missing level (no body, isSuccess false, no data) yields a null course. For example,
        // a body with isSuccess false shows its getMsg() as the toast, while a null body shows the
        // fixed failure text.
        CourseDetailModel.VdataBean course = resp != null && resp.isSuccess() && resp.getData() != null
                ? resp.getData().getVdata() : null;
        if (course == null) {
            showToast(resp != null ? resp.getMsg() : "网络请求失败");
            return;
        }
        ((TextView) findViewById(R.id.tvCourseName)).setText(course.getName());
        // Lessons are appended to the adapter's list, which the constructor started empty.
        if (course.getList() != null) adapter.getData().addAll(course.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected String toolbarTitle() {
        return "课程详情";
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }
}
