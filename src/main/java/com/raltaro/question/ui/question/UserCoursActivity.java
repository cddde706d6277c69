/*
 * Shows the current app user's courses in one list, and a tap opens course detail. A single
 * request, keyed by the user id, runs when the view is set up. On a successful reply it flattens
 * the grouped course lists into the adapter and refreshes it.
 */
package com.raltaro.question.ui.question;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.adapter.HomeCourseAdapter;
import com.raltaro.question.base.BaseToolbarActivity;
import com.raltaro.question.coursedetail.CourseDetailActivity;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.response.HomeClassRoomResp;
import com.talrinex.data.model.HomeListModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class UserCoursActivity extends BaseToolbarActivity {

    @BindView(R.id.userCourseRy)
    RecyclerView userCourseRy;

    private HomeCourseAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_courser;
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    protected String toolbarTitle() {
        return "我的课程";
    }


    @Override
    protected void initView() {
        super.initView();

        mAdapter = new HomeCourseAdapter(new ArrayList<>());
        userCourseRy.setAdapter(mAdapter);
        // Lets the list scroll along with its parent instead of handling nested scrolling itself.
        userCourseRy.setNestedScrollingEnabled(false);

        mAdapter.setOnItemViewClickListener((view, bean) -> {
            // The numeric id is turned into text by string concatenation.
            CourseDetailActivity.start(getBaseActivity(), bean.getId() + "");
        });
        CommonRemoteDataSource.getInstance().getApi().userCourse(MyApplication.getInstance().getUserId_2()).enqueue(new CommonCallback<HomeClassRoomResp>() {
            @Override
            public void onResponse(Call<HomeClassRoomResp> call, Response<HomeClassRoomResp> response) {
                // Runs before getBaseResp is read and checked for success.
                super.onResponse(call, response);
                if (getBaseResp() == null || !getBaseResp().isSuccess()) return;
                // Groups are flattened in order: two groups of 3 and 2 courses give 5 rows. Rows
                // are only appended; this request runs once, from initView.
                for (HomeListModel model : response.body().getData().getDataList()) mAdapter.getData().addAll(model.getList());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

}
