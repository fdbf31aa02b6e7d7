/*
 * Requests the tee list for one course and hole count as soon as the screen opens, showing a
 * progress dialog until teesCallBack answers; a reply carrying a list fills the RecyclerView, and
 * any other outcome shows a toast and leaves it empty.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.TeeListRecyclerAdapter;
import com.renratix.outings.objects.CourseListObject;
import com.renratix.outings.objects.TeeBoxResponseObject;
import com.renratix.outings.objects.TeeListRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the tees of the course in "extra_course" for "extra_holes" holes; tapping one returns it
 * as "extra_tee" (TeeListRecyclerAdapter).
 */
public class TeeBoxActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.teeRecyclerView)
    RecyclerView teeRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tee_box);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_tee_box, -1, null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        teeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The course extra is required; only its course id goes into the request.
        CourseListObject course = (CourseListObject) getIntent().getSerializableExtra("extra_course");
        TeeListRequestObject request = new TeeListRequestObject();
        request.setCourseId(course.getCourseId());
        // Without an "extra_holes" value the request asks for 18 holes.
        request.setHoles(getIntent().getIntExtra("extra_holes", 18));
        showProgress("Fetching Tees...");
        ServerCom.getInstance().getTeeBoxList(request, teesCallBack);
    }

    retrofit2.Callback<TeeBoxResponseObject> teesCallBack = new retrofit2.Callback<TeeBoxResponseObject>() {
        @Override
        public void onResponse(Call<TeeBoxResponseObject> call, Response<TeeBoxResponseObject> response) {
            // The dialog is hidden first on every path, success or not.
            hideProgress();
            // An empty body and a body without a tee list both count as errors; the toast then
            // shows the text Utils.getErrorResponse derives from the response.
            if (response.body() != null && response.body().getTeeList() != null) {
                // The adapter is set only now, so the list stays blank while loading.
                teeRecyclerView.setAdapter(new TeeListRecyclerAdapter(TeeBoxActivity.this, response.body().getTeeList()));
            } else {
                Toast.makeText(TeeBoxActivity.this, Utils.getErrorResponse(response), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<TeeBoxResponseObject> call, Throwable t) {
            // Network or conversion failures land here and show a fixed message rather than server
            // text.
            hideProgress();
            Toast.makeText(TeeBoxActivity.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
        }
    };
}
