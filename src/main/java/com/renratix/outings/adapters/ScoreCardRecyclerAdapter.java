/*
 * Builds a golf scorecard as RecyclerView rows: one row per hole, an Out row after the ninth hole,
 * and In and Total rows at the end. Each row stacks cells in a LinearLayout in a fixed order so
 * that cells line up across rows: par for every tee box, then handicap for every tee box, then one
 * cell per player, team by team. Hole rows read per-hole par, handicap and ScoreObject values.
 * Summary rows show the scorecard's par and player totals for the front nine, the back nine or all
 * holes. The last player of each team also shows that team's gross and/or net figures, which are
 * found through teamSections; the constructor builds that list once.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.ScoreCardInTextView;
import com.renratix.outings.customviews.ScoreCardScoreTextView;
import com.renratix.outings.customviews.ScoreCardScoreTextView2;
import com.renratix.outings.interfaces.SectionType;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.objects.ScorecardTeamObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class ScoreCardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holes in display order; onBindViewHolder indexes it after skipping the Out row.
     */
    private ArrayList<HoleObject> holesList;
    private ScoreCardObject scoreCard;
    private Context mContext;
    /**
     * Holds one SectionType per player, followed by the team's gross and/or net entries, team
     * after team. populateScore and the grossAndNetValuesFor methods find a player's team entry
     * here by name.
     */
    ArrayList<SectionType> teamSections = new ArrayList<>();
    /**
     * Cached from the round. When true, lookups take the gross entry and read both the gross and
     * the net fields from its team.
     */
    private boolean grossAndNet = false;
    DecimalFormatSymbols otherSymbols;
    DecimalFormat df, dfLessThanZero;
    int themeBg;

    public ScoreCardRecyclerAdapter(Context context, ScoreCardObject scroeCard,  ArrayList<HoleObject> holeList) {
        this.mContext = context;
        this.holesList = holeList;
        this.scoreCard = scroeCard;
        // US symbols keep the decimal separator a period, whatever the device locale.
        otherSymbols = new DecimalFormatSymbols(Locale.US);
        // Rounds to at most one decimal place; dfLessThanZero does the same with no integer digit,
        // so 0.5 prints as ".5".
        df = new DecimalFormat("#.#", otherSymbols);
        dfLessThanZero = new DecimalFormat(".#", otherSymbols);
        // Theme color used for summary cell backgrounds, for the Out/In/Total labels and for hole
        // number text.
        themeBg = ViewUtils.getGoClubBgColor(mContext, 0);
        grossAndNet = scoreCard.getRoundObject().isGrossNet();

        // Must run after scoreCard is set, because it reads the teams and the round's flags. It
        // runs only here, so teams added to the scorecard later get no sections.
        populateTeamSections();
    }

    /**
     * Holder for the Out, In and Total rows: a label plus a column of summary cells.
     */
    public static class ViewHolderIn extends RecyclerView.ViewHolder {
        @InjectView(R.id.holeTextView)
        TextView holeTextView;
        @InjectView(R.id.scoreCardInLayout)
        LinearLayout scoreCardInLayout;

        public ViewHolderIn(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holder for one hole row: the hole number plus a column of per-hole cells.
     */
    public static class ViewHolderScore extends RecyclerView.ViewHolder {
        @InjectView(R.id.holeTextView)
        TextView holeTextView;
        @InjectView(R.id.mainLayoutForScores)
        LinearLayout mainLayoutForScores;

        public ViewHolderScore(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType equals the position (see getItemViewType), so these checks pick the summary
        // layout for the Out, In and Total positions. With 18 holes those positions are 9, 19 and
        // 20.
        if(viewType == 9) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in,
                    parent, false);
            viewHolder = new ViewHolderIn(view);
        } else if (viewType == holesList.size() + 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in,
                    parent, false);
            viewHolder = new ViewHolderIn(view);
        } else if (viewType == holesList.size() + 2) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in,
                    parent, false);
            viewHolder = new ViewHolderIn(view);
        } else if (viewType == 21) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in,
                    parent, false);
            viewHolder = new ViewHolderIn(view);
        }
        else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_score,
                    parent, false);
            viewHolder = new ViewHolderScore(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a failed cast or a missing value, is swallowed, and
        // the row keeps whatever cells were added before the failure.
        try {
            // These position checks must match onCreateViewHolder, or the casts to ViewHolderIn or
            // ViewHolderScore fail.
            if (position == 9) {
                ((ViewHolderIn) holder).holeTextView.setText("Out");
                ((ViewHolderIn) holder).holeTextView.setBackgroundColor(themeBg);
                calculateOut(((ViewHolderIn) holder));
            } else if (position == holesList.size() + 1) {
                ((ViewHolderIn) holder).holeTextView.setText("In");
                ((ViewHolderIn) holder).holeTextView.setBackgroundColor(themeBg);
                calculateIn(((ViewHolderIn) holder));
            } else if (position == holesList.size() + 2) {
                ((ViewHolderIn) holder).holeTextView.setText("Total");
                ((ViewHolderIn) holder).holeTextView.setBackgroundColor(themeBg);
                calculateTotal(((ViewHolderIn) holder));
            } else {
                // Hole rows after the Out row are shifted by one. With 18 holes, position 10 reads
                // holesList index 9 and position 18 reads index 17, while positions 0 to 8 map
                // directly.
                if (position > 9) position -= 1;
                ((ViewHolderScore) holder).holeTextView.setText("" + holesList.get(position).getDisplayNumber());
                ((ViewHolderScore) holder).holeTextView.setTextColor(themeBg);
                calculateAndFillScores(((ViewHolderScore) holder), position);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Every hole plus three summary rows: 18 holes give 21 rows, at positions 0 to 20.
        return holesList.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Making each row its own view type means a recycled holder only ever returns to the same
        // position, so it always has the layout that was chosen for it.
        return position;
    }

    /**
     * calculate and fill out data
     */
    private void calculateOut(ViewHolderIn currentHolder) {
        // Cells are rebuilt on every bind; without this clear, a rebound holder would keep its old
        // cells and add new ones below them.
        currentHolder.scoreCardInLayout.removeAllViews();
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();
        for (int i = 0; i < teeBoxes.size(); i++) {
            // Par summed up to the ninth hole for each tee box, giving one cell per tee box to
            // match the par cells in the hole rows.
            int totalPar = scoreCard.getHolesParTotalTillNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            populateIn(currentHolder, "" + totalPar, i, null,false);
        }
        for (int i = 0; i < teeBoxes.size(); i++) {
            scoreCard.getHolesHdcpTotalTillNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            // The handicap rows get one empty cell per tee box, so the player cells below stay
            // aligned with the handicap cells in the hole rows.
            populateIn(currentHolder, "", i, null,false);

        }
        for (ScorecardTeamObject team : scoreCard.teams) {
            // Restarts at 0 for each team, so lastObject marks the final player of every team.
            int flightPlayersCount = 0;
            for (int i = 0; i < team.getPlayers().size(); i++) {
                Integer playerTotalScore = scoreCard.totalScoreForPlayerTillNinethHoleWithPlayer(team.getPlayers().get(i));
                int playerTotalScore2 = 0;
                // A player with no total yet shows 0.
                if (playerTotalScore != null) playerTotalScore2 = playerTotalScore;
                boolean lastObject = false;
                if (flightPlayersCount == team.getPlayers().size() - 1) {
                    lastObject = true;
                }
                // Computed for every player, but populateIn only draws these values on the last
                // player's cell.
                String[] grossAndNetValues = grossAndNetValuesForOut(team.getPlayers().get(i));
                populateIn(currentHolder, "" + playerTotalScore2, flightPlayersCount, grossAndNetValues, lastObject);
                flightPlayersCount++;
            }
        }
    }

    /**
     * calculate and fill in data
     */
    private void calculateIn(ViewHolderIn currentHolder) {
        // Same cell order as calculateOut, using the scorecard's FromNinethHole totals and
        // grossAndNetValuesForIn.
        currentHolder.scoreCardInLayout.removeAllViews();
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();
        for (int i = 0; i < teeBoxes.size(); i++) {
            int totalPar = scoreCard.getHolesParTotalFromNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            populateIn(currentHolder, "" + totalPar, i, null,false);
        }
        for (int i = 0; i < teeBoxes.size(); i++) {
            scoreCard.getHolesHdcpTotalFromNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            populateIn(currentHolder, "", i, null,false);

        }
        for (ScorecardTeamObject team : scoreCard.teams) {
            int flightPlayersCount = 0;
            for (int i = 0; i < team.getPlayers().size(); i++) {
                Integer playerTotalScore = scoreCard.totalScoreForPlayerFromNinethHoleWithPlayer(team.getPlayers().get(i));
                int playerTotalScore2 = 0;
                if (playerTotalScore != null) playerTotalScore2 = playerTotalScore;
                boolean lastObject = false;
                if (flightPlayersCount == team.getPlayers().size() - 1) {
                    lastObject = true;
                }
                String[] grossAndNetValues = grossAndNetValuesForIn(team.getPlayers().get(i));
                populateIn(currentHolder, "" + playerTotalScore2, flightPlayersCount, grossAndNetValues, lastObject);
                flightPlayersCount++;
            }
        }
    }

    /**
     * calculate and display total data
     */
    private void calculateTotal(ViewHolderIn currentHolder) {
        // Same cell order again, using the scorecard's totals over all holes and
        // grossAndNetValuesForTotal.
        currentHolder.scoreCardInLayout.removeAllViews();
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();
        for (int i = 0; i < teeBoxes.size(); i++) {
            int totalPar = scoreCard.getHolesParTotalEighteenHoleWithTeeBoxID(teeBoxes.get(i).getId());
            populateIn(currentHolder, "" + totalPar, i, null,false);
        }
        for (int i = 0; i < teeBoxes.size(); i++) {
            scoreCard.getHolesHdcpTotalEighteenHoleWithTeeBoxID(teeBoxes.get(i).getId());
            populateIn(currentHolder, "", i, null,false);

        }
        for (ScorecardTeamObject team : scoreCard.teams) {
            int flightPlayersCount = 0;
            for (int i = 0; i < team.getPlayers().size(); i++) {
                Integer playerTotalScore = scoreCard.totalScoreForPlayer(team.getPlayers().get(i));
                int playerTotalScore2 = 0;
                if (playerTotalScore != null) playerTotalScore2 = playerTotalScore;
                boolean lastObject = false;
                if (flightPlayersCount == team.getPlayers().size() - 1) {
                    lastObject = true;
                }
                String[] grossAndNetValues = grossAndNetValuesForTotal(team.getPlayers().get(i));
                populateIn(currentHolder, "" + playerTotalScore2, flightPlayersCount, grossAndNetValues, lastObject);
                flightPlayersCount++;
            }
        }
    }

    /**
     * position is the holesList index, already adjusted for the Out row, and the cell order
     * matches the summary rows.
     */
    private void calculateAndFillScores(ViewHolderScore currentHolder, int position) {
        currentHolder.mainLayoutForScores.removeAllViews();
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();
        for (int i = 0; i < teeBoxes.size(); i++) {
            // Par comes from scoreCard.getHolesArray(), indexed with the same position that
            // holesList uses below.
            int teeBoxHoleScore = scoreCard.getHolesArray().get(position).parForTeeBox(teeBoxes.get(i).getId());
            ScoreCardScoreTextView2 scoreCardTextView = new ScoreCardScoreTextView2(mContext);
            // The cell is added even if setting it fails, so this row keeps as many cells as the
            // other rows.
            try {
                scoreCardTextView.setVisibility(View.VISIBLE);
                scoreCardTextView.setScore("" + teeBoxHoleScore);
                currentHolder.mainLayoutForScores.addView(scoreCardTextView);
            }catch (Exception e) {
                currentHolder.mainLayoutForScores.addView(scoreCardTextView);
            }
        }
        for (int i = 0; i < teeBoxes.size(); i++) {
            int teeBoxHoleHdcp = scoreCard.getHolesArray().get(position).hdcpForTeeBox(teeBoxes.get(i).getId());
            ScoreCardScoreTextView2 scoreCardTextView = new ScoreCardScoreTextView2(mContext);
            try {
                scoreCardTextView.setVisibility(View.VISIBLE);
                scoreCardTextView.setScore("" + teeBoxHoleHdcp);
                currentHolder.mainLayoutForScores.addView(scoreCardTextView);
            }catch (Exception e) {
                currentHolder.mainLayoutForScores.addView(scoreCardTextView);
            }
        }

        for (ScorecardTeamObject tempTeamObject : scoreCard.teams) {
            int counter = 0;
            for (PlayerObject tempPlayerObject : tempTeamObject.getPlayers()) {
                // Scores are found by the hole's own number rather than by its list index.
                ScoreObject so = scoreCard.scoreForHoleNumber((int) holesList.get(position).getHoleNumber(),
                        tempPlayerObject);
                boolean lastObject = false;
                if (counter == tempTeamObject.getPlayers().size() - 1) {
                    lastObject = true;
                }
                // counter goes into populateScore's position parameter, and the hole index goes
                // into holeNum.
                populateScore(currentHolder, so, tempPlayerObject.getName(), counter, position, lastObject);
                counter++;
            }
        }
    }

    /**
     * Adds one player's cell for a hole. The player's team section is found by name: the gross
     * entry in gross-and-net or gross rounds, the net entry in net-only rounds, and no entry
     * otherwise.
     */
    private void populateScore(ViewHolderScore currentHolder, ScoreObject score, String playerName,
                               int position, int holeNum, boolean lastObject) {
        SectionType objMain = null;
        if (grossAndNet) {
            objMain = Utils.getGrossTypeTeamObject(teamSections, playerName);
        } else {
            if (scoreCard.getRoundObject().isGross()) {
                objMain = Utils.getGrossTypeTeamObject(teamSections, playerName);
            } else if (scoreCard.getRoundObject().isNet()) {
                objMain = Utils.getNetTypeTeamObject(teamSections, playerName);
            }
        }

        ScoreCardScoreTextView scoreCardTextView = new ScoreCardScoreTextView(mContext);
        try {
            scoreCardTextView.setVisibility(View.VISIBLE);
            // Only the last player of a team draws the team gross/net view, which the view fills
            // from holesList and the section for hole holeNum.
            if (lastObject) {
                scoreCardTextView.upDateGrossOrNetView(scoreCard);
                scoreCardTextView.updateGrossOrNetScores(mContext, holesList, scoreCard, null, objMain, holeNum);
            }
            // An unsubmitted score leaves the cell text unset; strokes are shown whenever isGross
            // is false.
            if (score.getIsScoreSubmitted())
                scoreCardTextView.setScore(score.getScoreAsString());
            if (!scoreCard.getRoundObject().isGross())
                scoreCardTextView.setStrokes(score.getStrokes());
            scoreCardTextView.setScoreTextViewColor(themeBg);
            currentHolder.mainLayoutForScores.addView(scoreCardTextView);
        }catch (Exception e) {
            currentHolder.mainLayoutForScores.addView(scoreCardTextView);
        }
    }

    /**
     * Adds one summary cell with the given text on the theme background. Only when lastObject is
     * true does it draw the team values, and those may be null when no section matched.
     */
    private void populateIn(ViewHolderIn currentHolder, String total, int counter, String[] grossAndNetValues,
                            boolean lastObject) {
        ScoreCardInTextView scoreCardTextView = new ScoreCardInTextView(mContext);
        try {
            scoreCardTextView.setVisibility(View.VISIBLE);
            scoreCardTextView.setScore(total);
            scoreCardTextView.setBackgroundColor(themeBg);
            if (lastObject) {
                scoreCardTextView.upDateGrossOrNetView(scoreCard);
                scoreCardTextView.updateGrossOrNetScores(scoreCard, grossAndNetValues);
            }
            currentHolder.scoreCardInLayout.addView(scoreCardTextView);
        }
        catch (Exception e) {
            currentHolder.scoreCardInLayout.addView(scoreCardTextView);
        }
    }

    /**
     * For each team, adds one player entry per player, then gross and net entries when the round
     * is gross-and-net, then a gross entry if isGross and a net entry if isNet.
     */
    private void populateTeamSections() {
        for (ScorecardTeamObject team : scoreCard.teams) {
            for (PlayerObject player : team.getPlayers()) {
                SectionType object = new SectionType();
                object.type = SectionType.sectionTypes.SectionTypesPlayer;
                object.object = player;
                teamSections.add(object);
            }

            if (scoreCard.getRoundObject().isGrossNet()) {
                SectionType object = new SectionType();
                object.type = SectionType.sectionTypes.SectionTypesGross;
                object.object = team;
                teamSections.add(object);

                object = new SectionType();
                object.type = SectionType.sectionTypes.SectionTypesNet;
                object.object = team;
                teamSections.add(object);
            }

            if (scoreCard.getRoundObject().isGross()) {
                SectionType objectGross = new SectionType();
                objectGross.type = SectionType.sectionTypes.SectionTypesGross;
                objectGross.object = team;
                teamSections.add(objectGross);
            }

            if (scoreCard.getRoundObject().isNet()) {
                SectionType objectNet = new SectionType();
                objectNet.type = SectionType.sectionTypes.SectionTypesNet;
                objectNet.object = team;
                teamSections.add(objectNet);
            }
        }
    }

    /**
     * Returns the front-nine team strings: {grossScore, netScore, gross, net} in gross-and-net
     * rounds, {grossScore, gross} for a gross entry, {netScore, net} for a net entry, and null
     * when no entry matches the member's name.
     */
    private String[] grossAndNetValuesForOut(PlayerObject player) {
        SectionType objMain = null;
        String memberName = player.getMember().getName();

        if (grossAndNet) {
            objMain = Utils.getGrossTypeTeamObject(teamSections, memberName);
        } else {
            if (scoreCard.getRoundObject().isGross()) {
                objMain = Utils.getGrossTypeTeamObject(teamSections, memberName);
            } else if (scoreCard.getRoundObject().isNet()) {
                objMain = Utils.getNetTypeTeamObject(teamSections, memberName);
            }
        }
        // No matching section, or a round that is neither gross nor net, gives null, which
        // populateIn receives unchanged.
        if (objMain == null) return null;
        // In gross-and-net rounds objMain is the gross entry, so the type check is bypassed and
        // both sets of front9 fields come from its team.
        if (grossAndNet) {
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String grossScore = getFormattedValue(sgo.front9GorssScore);
            String netScore = getFormattedValue(sgo.front9NetScore);
            String gross = getFormattedValue(sgo.front9Gorss);
            String net = getFormattedValue(sgo.front9Net);
            String[] grossAndNetValues = {grossScore, netScore, gross, net};
            return grossAndNetValues;
        } else if (objMain.type.equals(SectionType.sectionTypes.SectionTypesGross)){
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String grossScore = getFormattedValue(sgo.front9GorssScore);
            String gross = getFormattedValue(sgo.front9Gorss);
            String[] grossAndNetValues = {grossScore, gross};
            return grossAndNetValues;
        } else {
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String netScore = getFormattedValue(sgo.front9NetScore);
            String net = getFormattedValue(sgo.front9Net);
            String[] grossAndNetValues = {netScore, net};
            return grossAndNetValues;
        }
    }

    /**
     * Same selection as grossAndNetValuesForOut, but reading the team's back9 fields for the In
     * row.
     */
    private String[] grossAndNetValuesForIn(PlayerObject player) {
        SectionType objMain = null;
        String memberName = player.getMember().getName();

        if (grossAndNet) {
            objMain = Utils.getGrossTypeTeamObject(teamSections, memberName);
        } else {
            if (scoreCard.getRoundObject().isGross()) {
                objMain = Utils.getGrossTypeTeamObject(teamSections, memberName);
            } else if (scoreCard.getRoundObject().isNet()) {
                objMain = Utils.getNetTypeTeamObject(teamSections, memberName);
            }
        }
        if (objMain == null) return null;
        if (grossAndNet) {
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String grossScore = getFormattedValue(sgo.back9GorssScore);
            String netScore = getFormattedValue(sgo.back9NetScore);
            String gross = getFormattedValue(sgo.back9Gorss);
            String net = getFormattedValue(sgo.back9Net);
            String[] grossAndNetValues = {grossScore, netScore, gross, net};
            return grossAndNetValues;
        } else if (objMain.type.equals(SectionType.sectionTypes.SectionTypesGross)){
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String grossScore = getFormattedValue(sgo.back9GorssScore);
            String gross = getFormattedValue(sgo.back9Gorss);
            String[] grossAndNetValues = {grossScore, gross};
            return grossAndNetValues;
        } else {
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String netScore = getFormattedValue(sgo.back9NetScore);
            String net = getFormattedValue(sgo.back9Net);
            String[] grossAndNetValues = {netScore, net};
            return grossAndNetValues;
        }
    }

    /**
     * Same selection again, reading the team's total fields for the Total row.
     */
    private String[] grossAndNetValuesForTotal(PlayerObject player) {
        SectionType objMain = null;
        String memberName = player.getMember().getName();

        if (grossAndNet) {
            objMain = Utils.getGrossTypeTeamObject(teamSections, memberName);
        } else {
            if (scoreCard.getRoundObject().isGross()) {
                objMain = Utils.getGrossTypeTeamObject(teamSections, memberName);
            } else if (scoreCard.getRoundObject().isNet()) {
                objMain = Utils.getNetTypeTeamObject(teamSections, memberName);
            }
        }
        if (objMain == null) return null;
        if (grossAndNet) {
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String grossScore = getFormattedValue(sgo.totalGorssScore);
            String netScore = getFormattedValue(sgo.totalNetScore);
            String gross = getFormattedValue(sgo.totalGorss);
            String net = getFormattedValue(sgo.totalNet);
            String[] grossAndNetValues = {grossScore, netScore, gross, net};
            return grossAndNetValues;
        }
        else if (objMain.type.equals(SectionType.sectionTypes.SectionTypesGross)){
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String grossScore = getFormattedValue(sgo.totalGorssScore);
            String gross = getFormattedValue(sgo.totalGorss);
            String[] grossAndNetValues = {grossScore, gross};
            return grossAndNetValues;
        }
        else {
            ScorecardTeamObject sgo = (ScorecardTeamObject)objMain.object;
            String netScore = getFormattedValue(sgo.totalNetScore);
            String net = getFormattedValue(sgo.totalNet);
            String[] grossAndNetValues = {netScore, net};
            return grossAndNetValues;
        }
    }

    /**
     * Formats a team value with at most one decimal: 0 gives "0", 0.5 gives ".5", and 72.46 gives
     * "72.5".
     */
    private String getFormattedValue(float number) {
        if (number == 0) {
            return "0";
        }
        // Values strictly between -1 and 1 use the pattern with no integer digit. Larger values go
        // through BigDecimal, which removes any trailing zeros and prints without an exponent.
        String formattedValue = number < 1 && number > -1 ? dfLessThanZero.format(number) : new BigDecimal(df.format(number)).stripTrailingZeros().toPlainString();
        return formattedValue;
    }
}
