/*
 * Plugs the member's pro lessons into the shared bookings-list screen: each override receives a
 * request and callback from MemberBookingsListActivity and only picks the ServerCom call that
 * loads or deletes lessons and the adapter that draws them.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ProLessonsRecyclerAdapter;
import com.renratix.outings.objects.MemberBookingRequestObject;
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.servercom.ServerCom;

import java.util.List;

import retrofit2.Callback;

/**
 * The member's booked pro lessons; the add item opens SelectProLessonsActivity.
 */
public class ProlessonsActivity extends MemberBookingsListActivity<ProLessonResponseObject, List<ProLessonResponseObject>> {

    public ProlessonsActivity() {
        super(R.string.title_pro_lessons, R.string.no_lessons_text, SelectProLessonsActivity.class, "Cancelling lesson...");
    }

    @Override
    void fetch(MemberBookingRequestObject request, Callback<List<ProLessonResponseObject>> callback) {
        ServerCom.getInstance().getAllProLessons(request, callback);
    }

    @Override
    void cancel(MemberBookingRequestObject request, ProLessonResponseObject lesson) {
        // The lesson's id is set on the same request before the delete, so the call names just
        // that lesson; cancelCallback() from the base class receives the server's reply.
        request.setId(lesson.getId());
        ServerCom.getInstance().deleteProLesson(request, cancelCallback());
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<ProLessonResponseObject> lessons, View.OnClickListener deleteOnClickListener) {
        return new ProLessonsRecyclerAdapter(this, lessons, deleteOnClickListener);
    }
}
