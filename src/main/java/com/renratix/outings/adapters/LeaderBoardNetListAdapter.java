/*
 * Fills ListView leaderboard rows ordered by net total; each row shows a rank label, the team
 * name, the signed net total and the hole reached. A row's rank label comes from comparing its
 * formatted net total with the rows directly above and below it. Adjacent equal totals become a
 * tie labelled "T" plus the position of the first tied row. Rows are recycled through a ViewHolder
 * tag, and refreshList replaces the list and triggers a rebind.
 */
package com.renratix.outings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.NewLeaderBoardObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class LeaderBoardNetListAdapter extends BaseAdapter {

    /**
     * Rows are in display order. Only neighbouring rows are compared, so equal net totals form a
     * tie only when they are adjacent.
     */
    private ArrayList<NewLeaderBoardObject> leaderBoardObjectArrayList;
    private OutingsResponseObject outing;

    /**
     * Rank of the first row of the tie that was bound last.
     */
    private int rank = 0;

    public LeaderBoardNetListAdapter(ArrayList<NewLeaderBoardObject> list) {
        leaderBoardObjectArrayList = list;
        outing = Utils.getOuting(GoClub.getAppContext());

    }

    @Override
    public int getCount() {
        return leaderBoardObjectArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return leaderBoardObjectArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout.LayoutParams params;
        // A row and its holder are inflated only when the ListView offers no recycled view. The
        // holder records the divider margins from the fresh layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leader_board_item_view, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Example with net totals 1, 1, 4: the labels are T1, T1 and 3.
        viewHolder.counter.setText(calculateRank(position));
        viewHolder.teamName.setText(leaderBoardObjectArrayList.get(position).getTeamName());
        viewHolder.grossNet.setText(netTotal(position));
        viewHolder.holeNumber.setText(leaderBoardObjectArrayList.get(position).getThruHole()+"");

        params = (LinearLayout.LayoutParams)viewHolder.bottomLine.getLayoutParams();
        // The final row's divider gets zero margins. Every other row gets the recorded margins
        // again, since its recycled view may have been the final row before.
        if (position == getCount()-1) {
            params.setMargins(0,0,0,0);
        } else {
            params.setMargins(viewHolder.bottomLineMargins[0], viewHolder.bottomLineMargins[1],
                viewHolder.bottomLineMargins[2], viewHolder.bottomLineMargins[3]);
        }
        viewHolder.bottomLine.setLayoutParams(params);

        return convertView;
    }

    private String netTotal(int position) {
        int total = leaderBoardObjectArrayList.get(position).getNetTotal();
        String text;

        // Non-negative totals get a leading plus: 5 becomes "+5" and 0 becomes "+0", while -4
        // stays "-4".
        text = (total >= 0) ? "+"+total : ""+total;

        return text;

    }

    private String calculateRank(int position) {
        String thisItem,nextItem,previousItem;
        boolean amEqual, isEqual;

        thisItem     = getCurrentItem(position);
        nextItem     = getnextItem(position);
        previousItem = getPreviousItem(position);

        amEqual      = isAMatch(thisItem, nextItem);
        isEqual      = isAMatch(thisItem, previousItem);

        // Walks back to the first row of this tie and uses its 1-based rank.
        if (isEqual) {
            int first = position;
            // The loop stops at index 0 or at the first row whose previous row differs. For totals
            // 2, 2, 2 at position 2, it ends at 0 and gives T1.
            while (first > 0 && isAMatch(getCurrentItem(first), getPreviousItem(first))) {
                first--;
            }
            rank = (first+1);
            return "T"+rank;
        }

        // The first row of a tie shows its own 1-based rank.
        if (amEqual) {
            rank = (position+1);
            return "T"+rank;
        }

        return ""+(position +1);
    }

    private boolean isAMatch(String thisItem, String nextItem) {
        boolean result;
        // An empty string marks a missing neighbour at either end of the list, so the first and
        // last rows never match it.
        if (thisItem.length() > 0 && nextItem.length() > 0) {
            result = (thisItem.equals(nextItem) ? true : false);
        } else result = false;

        return result;
    }

    private String getCurrentItem(int position) {
        return netTotal(position);
    }

    private String getnextItem(int position) {
        String number = "";
        // A next row exists only before the last index, so a single row is labelled "1".
        if (position < leaderBoardObjectArrayList.size()-1) {
            number = netTotal(position+1);
        }

        return number;
    }

    private String getPreviousItem(int position) {
        String number = "";
        if (position != 0) {
            number = netTotal(position-1);
        }
        return number;
    }

    public void refreshList(ArrayList<NewLeaderBoardObject> list) {
        // The caller's list is held by reference, not copied.
        leaderBoardObjectArrayList = list;

        notifyDataSetChanged();
    }

    public static class ViewHolder {
        @InjectView(R.id.counter) TextView counter;
        @InjectView(R.id.team_name) TextView teamName;
        @InjectView(R.id.gross_net) TextView grossNet;
        @InjectView(R.id.hole_number) TextView holeNumber;
        @InjectView(R.id.bottom_line)
        View bottomLine;
        /**
         * Holds the divider's inflated margins in left, top, right, bottom order. getView restores
         * them on every row but the last.
         */
        final int[] bottomLineMargins = new int[4];

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // This cast requires the divider's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
            bottomLineMargins[0] = lp.leftMargin;
            bottomLineMargins[1] = lp.topMargin;
            bottomLineMargins[2] = lp.rightMargin;
            bottomLineMargins[3] = lp.bottomMargin;
        }

    }
}
