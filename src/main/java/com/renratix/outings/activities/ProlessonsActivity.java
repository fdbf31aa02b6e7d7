package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ProLessonsRecyclerAdapter;
import com.renratix.outings.objects.MemberBookingRequestObject;
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's booked pro lessons. A row's delete button cancels that lesson; the toolbar's add
 * item opens SelectProLessonsActivity, and a lesson booked there reloads the list.
 */
public class ProlessonsActivity extends SuperActivity {
    public static int ACTIVITY_BOOK_LESSON_ID = 3001;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bookingsList)
    RecyclerView bookingsList;
    @InjectView(R.id.no_bookings_tv)
    TextView noBookingsTv;

    private List<ProLessonResponseObject> lessons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookings_list);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_pro_lessons, R.menu.menu_bookings, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noBookingsTv.setText(R.string.no_lessons_text);
        bookingsList.setLayoutManager(new LinearLayoutManager(this));
        fetchLessons();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_add) {
                startActivityForResult(new Intent(ProlessonsActivity.this, SelectProLessonsActivity.class), ACTIVITY_BOOK_LESSON_ID);
            }
            return false;
        }
    };

    /**
     * The delete button's tag is its row position in lessons.
     */
    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MemberBookingRequestObject request = new MemberBookingRequestObject();
            request.setMemberId(Utils.getUser(ProlessonsActivity.this).getId());
            request.setId(lessons.get((Integer) v.getTag()).getId());
            showProgress("Cancelling lesson...");
            ServerCom.getInstance().deleteProLesson(request, deleteCallback);
        }
    };

    private void fetchLessons() {
        showProgress();
        MemberBookingRequestObject request = new MemberBookingRequestObject();
        request.setMemberId(Utils.getUser(this).getId());
        ServerCom.getInstance().getAllProLessons(request, lessonsCallback);
    }

    Callback<List<ProLessonResponseObject>> lessonsCallback = new Callback<List<ProLessonResponseObject>>() {
        @Override
        public void onResponse(Call<List<ProLessonResponseObject>> call, Response<List<ProLessonResponseObject>> response) {
            hideProgress();
            if (response.body() != null) {
                lessons = response.body();
                bookingsList.setAdapter(new ProLessonsRecyclerAdapter(ProlessonsActivity.this, lessons, deleteOnClickListener));
                noBookingsTv.setVisibility(lessons.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                AlertHelper.showAlertDialog(ProlessonsActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<List<ProLessonResponseObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(ProlessonsActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    Callback<Boolean> deleteCallback = new Callback<Boolean>() {
        @Override
        public void onResponse(Call<Boolean> call, Response<Boolean> response) {
            hideProgress();
            if (response.isSuccessful()) {
                fetchLessons();
            } else {
                AlertHelper.showAlertDialog(ProlessonsActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<Boolean> call, Throwable t) {
            hideProgress();
            Toast.makeText(ProlessonsActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_BOOK_LESSON_ID && resultCode == RESULT_OK) {
            fetchLessons();
        }
    }
}
