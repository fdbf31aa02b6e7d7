package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.PlayerObject;

import java.util.ArrayList;

/**
 * Adapter for a ListView of players. The list passed in is kept by reference, so changes to it
 * show up in the rows.
 */
public class PlayersListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;

    private Context mContext;

    private ArrayList<PlayerObject> mData;

   /**
    * One listener serves the options button of every row and tells rows apart by the tag set in
    * getView.
    */
   View.OnClickListener optionsOnClickListener;

    public PlayersListAdapter(Context context, ArrayList<PlayerObject> players,View.OnClickListener listener) {
        mContext = context;
        optionsOnClickListener = listener;
        mInflater = LayoutInflater.from(mContext);
        mData = players;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift whenever players are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        ViewHolder holder;

        PlayerObject pObject = mData.get(position);
        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the view supplied by ListView is null.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_round_dialog_player, viewGroup, false);

            // Creates a ViewHolder and stores references to the children views
            // we want to bind data to.
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the children views.
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.
            holder.nameTextView.setText(pObject.getName());
            // Cleared on every bind so a reused row never shows text left over from another
            // player.
            holder.numberTextView.setText("");
            // Holds the row position as an Integer for the shared click listener.
            holder.optionsButton.setTag(position);
            holder.optionsButton.setOnClickListener(optionsOnClickListener);
            return convertView;
    }

    public static class ViewHolder {

        @InjectView(R.id.nameTextView)
        TextView nameTextView;
        @InjectView(R.id.numberTextView)
        TextView numberTextView;
        @InjectView(R.id.optionsButton)
        ImageButton optionsButton;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
