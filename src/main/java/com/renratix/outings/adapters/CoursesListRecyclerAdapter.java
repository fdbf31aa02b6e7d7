/*
 * Lists courses as rows showing the club and course name. Each holder listens for taps on its
 * whole row. A tap records that course as the selection and starts TeeBoxActivity for a result,
 * passing the course and the hole count given at construction.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.TeeBoxActivity;
import com.renratix.outings.objects.CourseListObject;

import java.util.ArrayList;

public class CoursesListRecyclerAdapter extends RecyclerView.Adapter<CoursesListRecyclerAdapter.ItemViewHolder> {

    Activity context;
    ArrayList<CourseListObject> mData;
    int hole;

    /**
     * Starts as an empty CourseListObject, so getSelectedCourse returns it rather than null before
     * any row is tapped.
     */
    CourseListObject selectedCourse = new CourseListObject();

    public CoursesListRecyclerAdapter(Activity context, ArrayList<CourseListObject> mData, int holes) {
        this.context = context;
        this.mData = mData;
        this.hole = holes;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int i) {
        CourseListObject item = getItem(i);
        viewHolder.clubTitle.setText(item.getClubName());
        viewHolder.courseName.setText(item.getCourseName());
    }

    public CourseListObject getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.club_title)
        TextView clubTitle;
        @InjectView(R.id.course_name)
        TextView courseName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's position in the current layout, which then indexes
            // mData.
            int position = getLayoutPosition();
            selectedCourse = getItem(position);
            Intent i = new Intent(context, TeeBoxActivity.class);
            // The course object itself is put as an extra, so CourseListObject has to be
            // Serializable or Parcelable for one of the putExtra overloads to apply.
            i.putExtra("extra_course", getItem(position));
            i.putExtra("extra_holes", hole);
            // The calling activity receives the result in onActivityResult under request code 2.
            context.startActivityForResult(i, 2);
        }
    }

    public CourseListObject getSelectedCourse() {
        return selectedCourse;
    }
}
