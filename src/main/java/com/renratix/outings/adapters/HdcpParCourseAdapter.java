/*
 * Lists one row per tee box for a single hole, showing the tee name with that hole's par, handicap
 * and yardage for the tee. setHole swaps the hole and redraws every row while the tee box list
 * stays the same.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.TeeBoxObject;

import java.util.ArrayList;

public class HdcpParCourseAdapter extends RecyclerView.Adapter<HdcpParCourseAdapter.ViewHolder> {

    private ArrayList<TeeBoxObject> mData;
    private Context context;
    /**
     * The hole whose per-tee values fill the rows; setHole can replace it.
     */
    private HoleObject currentHole;

    public HdcpParCourseAdapter(Context context, ArrayList<TeeBoxObject> data, HoleObject currentHole) {
        this.context = context;
        this.mData = data;
        this.currentHole = currentHole;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hdcp_par_row, parent, false);
        return new HdcpParCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception here, including a null currentHole, is caught. The row's par, handicap
        // and yardage are then cleared so no text from a previous binding remains.
        try {
            TeeBoxObject teeBoxObject = mData.get(position);

            holder.teeName.setText(teeBoxObject.getName());

            // Concatenating with "" turns the value into text, so it is not passed to the setText
            // overload that reads an int as a string resource id.
            holder.parTv.setText("" + currentHole.parForTeeBox(teeBoxObject.getId()));
            holder.hdcpTv.setText("" + currentHole.hdcpForTeeBox(teeBoxObject.getId()));
            holder.yardsTv.setText("" + currentHole.yardsForTeeBox(teeBoxObject.getId()));
        } catch (Exception ex) {
            holder.parTv.setText("");
            holder.hdcpTv.setText("");
            holder.yardsTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_android;
        @InjectView(R.id.tee_name)
        TextView teeName;

        @InjectView(R.id.par_tv)
        TextView parTv;

        @InjectView(R.id.hdcp_tv)
        TextView hdcpTv;

        @InjectView(R.id.yards_tv)
        TextView yardsTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Returns the tee box at index i; ArrayList throws IndexOutOfBoundsException for any index
     * outside 0 to getItemCount() - 1.
     */
    public TeeBoxObject getItem(int i) {
        return mData.get(i);
    }

    public void setHole(HoleObject hole) {
        currentHole = hole;
        // notifyDataSetChanged rebinds every visible row, since each row's values depend on the
        // hole.
        notifyDataSetChanged();
    }
}
