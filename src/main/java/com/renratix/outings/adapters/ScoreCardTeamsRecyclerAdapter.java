/*
 * Renders a golf scorecard as a list of rows: one row per hole, an Out row at position 9, and In
 * and Total rows after the last hole. Every row is a sequence of cells added in the same order:
 * one par cell per tee box, one handicap cell per tee box, then one cell for the first player of
 * each team. Hole rows read par, handicap and the hole score from the ScoreCardObject. Summary
 * rows read nine-hole or full totals and attach team gross/net figures found in teamSections,
 * which the constructor builds once. The row layout is chosen from the position, because the view
 * type equals the position.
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

public class ScoreCardTeamsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<HoleObject> holesList;
    private ScoreCardObject scoreCard;
    /**
     * Flat list built once by populateTeamSections, team by team: a player section per player,
     * followed by that team's gross and/or net sections; the Utils lookups search it with a player
     * name.
     */
    ArrayList<SectionType> teamSections = new ArrayList<SectionType>();
    /**
     * Copied from the round once at construction, so later changes to the round's flag are not
     * seen by the lookups below.
     */
    private boolean grossAndNet = false;
    DecimalFormatSymbols otherSymbols;
    DecimalFormat df;
    DecimalFormat dfLessThanZero;
    /**
     * Theme colour used as the background of summary labels and cells and as the text colour of
     * hole numbers and scores.
     */
    int themeBg;

    public ScoreCardTeamsRecyclerAdapter(Context context, ScoreCardObject scorecard, ArrayList<HoleObject> holeObjects){
        mContext = context;
        // Kept by reference: getItemCount and the Out/In/Total position mapping read its current
        // size on every call.
        this.holesList = holeObjects;
        this.scoreCard = scorecard;
        // US symbols keep '.' as the decimal separator, which getFormattedValue needs when it
        // parses df's output back into a BigDecimal.
        otherSymbols = new DecimalFormatSymbols(Locale.US);
        df = new DecimalFormat("#.#", otherSymbols);
        // ".#" has no required integer digit, so values between -1 and 1 print without a leading
        // zero, for example 0.5f gives ".5".
        dfLessThanZero = new DecimalFormat(".#",otherSymbols);
        themeBg  =  ViewUtils.getGoClubBgColor(mContext,0);
        grossAndNet = scoreCard.getRoundObject().isGrossNet();
        // Must run after scoreCard is set, since it reads scoreCard.teams and the round's flags.
        populateTeamSections();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view ;
        // Position 9 (Out) and the last two positions (In and Total) are the summary rows and use
        // the "in" layout. Every other position is a hole row.
        if(viewType == 9) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in, parent, false);
            return new ViewHolderIn(view);
        }
        if(viewType == holesList.size() + 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in, parent, false);
            return new ViewHolderIn(view);
        }
        if(viewType == holesList.size() + 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in, parent, false);
            return new ViewHolderIn(view);
        }
        if(viewType == 21) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in, parent, false);
            return new ViewHolderIn(view);
        }
        else {
            // Any other position gets the hole-row layout; onBindViewHolder casts the holder by
            // the same position tests, so the two methods must agree on which positions are
            // summary rows.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_score, parent, false);
            return new ViewHolderScore(view);
        }


    }

    /**
     * Maps positions to rows: 9 to Out, size+1 to In, size+2 to Total, and everything else to a
     * hole. Any exception while binding is caught and dropped, so a row that fails partway keeps
     * the cells already added.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if(position == 9)
            {
                ((ViewHolderIn)holder).holeTextView.setText("Out");
                ((ViewHolderIn)holder).holeTextView.setBackgroundColor(themeBg);
                calculateOut((ViewHolderIn) holder);
            }
            else if(position == holesList.size() + 1)
            {
                ((ViewHolderIn)holder).holeTextView.setText("In");
                ((ViewHolderIn)holder).holeTextView.setBackgroundColor(themeBg);
                calculateIn((ViewHolderIn) holder);
            }
            else if(position == holesList.size() + 2)
            {
                ((ViewHolderIn)holder).holeTextView.setText("Total");
                ((ViewHolderIn)holder).holeTextView.setBackgroundColor(themeBg);
                calculateTotal((ViewHolderIn) holder);
            }
            else {
                // Hole rows after the Out row are shifted by one: with 18 holes, position 10 binds
                // holesList index 9 and position 18 binds index 17.
                int index = position;
                if(index > 9)
                {index = index -1;}
                ((ViewHolderScore)holder).holeTextView.setText("" + holesList.get(index).getDisplayNumber());
                ((ViewHolderScore)holder).holeTextView.setTextColor(themeBg);
                // From here on the index is a hole index, not an adapter position.
                calculateAndFillScores((ViewHolderScore)holder, index);
            }
        }catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        // Holes plus the Out, In and Total rows; 18 holes give 21 rows at positions 0 to 20.
        return holesList.size()+ 3;
    }


    /**
     * Rebuilds the Out row. removeAllViews comes first so that a recycled holder does not keep the
     * previous row's cells. The row then gets the front-nine par total per tee box, a cell per tee
     * box in the handicap column whose text is left empty even though the total is fetched, and
     * one cell per team.
     */
    private void calculateOut(ViewHolderIn view)
    {
        view.scoreCardInLayout.removeAllViews();
        int result;
        String strResult;
        // The order of this list sets the column order of the par and handicap cells, and it
        // matches the order calculateAndFillScores uses.
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();
        //loop teeboxes par row
        for(int i =0;i<teeBoxes.size();i++)
        {
            result = scoreCard.getHolesParTotalTillNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            strResult = "" + result ;
            // Tee-box cells pass null values and false, so they never get gross/net figures.
            populateIn(view, strResult, i,null, false);
        }
        //loop teeboxes hdcp row
        for(int i =0;i<teeBoxes.size();i++)
        {
            result = scoreCard.getHolesHdcpTotalTillNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            strResult = "";
            populateIn(view, strResult, i,null, false);
        }

        //loop players score row
        for(ScorecardTeamObject scorecardTeamObject :scoreCard.teams){

            int k=0;
            // Only the team's first player, at index 0, is read; a team with no players throws
            // here, and onBindViewHolder swallows the exception, leaving the row partly built.
            for (int i=0;i<1;i++ ) {
                Integer scoreNumber = scoreCard.totalScoreForPlayerTillNinethHoleWithPlayer(scorecardTeamObject.getPlayers().get(i));
                // A null total is shown as 0.
                strResult = "" +((scoreNumber != null) ? scoreNumber : 0) ;
                // May be null when no gross or net section matches; populateIn passes it on
                // unchanged to the cell.
                String grossAndNetVaues[] = grossAndNetValuesForOut(scorecardTeamObject.getPlayers().get(i));

                populateIn(view, strResult, k,grossAndNetVaues, true);
                k++;

                }
            }
        }

    /**
     * Same cell order as calculateOut, but uses totals from the ninth hole on and the team's
     * back-nine gross/net figures.
     */
    private void calculateIn(ViewHolderIn view)
    {
        view.scoreCardInLayout.removeAllViews();
        int result;
        String strResult;
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();
        //loop teeboxes par row
        for(int i =0;i<teeBoxes.size();i++)
        {
            result = scoreCard.getHolesParTotalFromNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            strResult = "" + result ;
            populateIn(view, strResult, i,null, false);
        }
        //loop teeboxes hdcp row
        for(int i =0;i<teeBoxes.size();i++)
        {
            result = scoreCard.getHolesHdcpTotalFromNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            strResult = "";
            populateIn(view, strResult, i,null, false);
        }

        //loop players score row
        for(ScorecardTeamObject scorecardTeamObject :scoreCard.teams){

            int k=0;
            for (int i=0;i<1;i++ ) {
                    Integer scoreNumber = scoreCard.totalScoreForPlayerFromNinethHoleWithPlayer(scorecardTeamObject.getPlayers().get(i));
                    strResult = "" +((scoreNumber != null) ? scoreNumber : 0) ;
                String grossAndNetVaues[] = grossAndNetValuesForIn(scorecardTeamObject.getPlayers().get(i));

                populateIn(view, strResult, k,grossAndNetVaues, true);
                k++;

                }
            }
        }

    /**
     * Same cell order as calculateOut, using full-round par totals, totalScoreForPlayer and the
     * team's total gross/net figures.
     */
    private void calculateTotal(ViewHolderIn view)
    {
        view.scoreCardInLayout.removeAllViews();
        int result;
        String strResult;
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();
        //loop teeboxes par row
        for(int i =0;i<teeBoxes.size();i++)
        {
            result = scoreCard.getHolesParTotalEighteenHoleWithTeeBoxID(teeBoxes.get(i).getId());
            strResult = "" + result ;
            populateIn(view, strResult, i,null, false);
        }
        //loop teeboxes hdcp row
        for(int i =0;i<teeBoxes.size();i++)
        {
            result = scoreCard.getHolesHdcpTotalEighteenHoleWithTeeBoxID(teeBoxes.get(i).getId());
            strResult = "";
            populateIn(view, strResult, i,null, false);
        }

        //loop players score row
        for(ScorecardTeamObject scorecardTeamObject :scoreCard.teams){

            int k=0;
            for (int i=0;i<1;i++ ) {
                Integer scoreNumber = scoreCard.totalScoreForPlayer(scorecardTeamObject.getPlayers().get(i));
                strResult = "" +((scoreNumber != null) ? scoreNumber : 0) ;
                String grossAndNetVaues[] = grossAndNetValuesForTotal(scorecardTeamObject.getPlayers().get(i));

                populateIn(view, strResult, k,grossAndNetVaues, true);
                k++;

                }
            }
        }


    /**
     * position is a hole index used for both scoreCard.getHolesArray() and holesList, so the two
     * lists must be in the same order. Cells are added as par per tee box, then handicap per tee
     * box, then each team's first player, matching the column order of the summary rows.
     */
    private void calculateAndFillScores(ViewHolderScore view,int position) {
        view.mainLayoutForScores.removeAllViews();
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();
        for (int i = 0; i < teeBoxes.size(); i++){
            int score =((HoleObject) scoreCard.getHolesArray().get(position)).parForTeeBox(teeBoxes.get(i).getId());
            ScoreCardScoreTextView2 scoreCardScoreTextView2 =new ScoreCardScoreTextView2(mContext);
            try {
                scoreCardScoreTextView2.setVisibility(view.mainLayoutForScores.VISIBLE);
                scoreCardScoreTextView2.setScore("" + score);
                view.mainLayoutForScores.addView(scoreCardScoreTextView2);
            }catch (Exception e)
            {
                // If setting the text fails, the cell is still added, keeping one cell per tee box
                // so the later columns do not shift.
                view.mainLayoutForScores.addView(scoreCardScoreTextView2);
            }

        }


        for (int i = 0; i < teeBoxes.size(); i++){
            // Unlike the summary rows, hole rows show the hole's actual handicap value for each
            // tee box.
            int score =((HoleObject) scoreCard.getHolesArray().get(position)).hdcpForTeeBox(teeBoxes.get(i).getId());
            ScoreCardScoreTextView2 scoreCardScoreTextView2 =new ScoreCardScoreTextView2(mContext);
            try {
                scoreCardScoreTextView2.setVisibility(view.mainLayoutForScores.VISIBLE);
                scoreCardScoreTextView2.setScore("" + score);
                view.mainLayoutForScores.addView(scoreCardScoreTextView2);
            }catch (Exception e)
            {
                view.mainLayoutForScores.addView(scoreCardScoreTextView2);
            }

        }


        for(ScorecardTeamObject scorecardTeamObject :scoreCard.teams){
            int i = 0;
            for (int m=0; m<1; m++){

             PlayerObject player = scorecardTeamObject.getPlayers().get(m);
                // The score is found by the hole's number rather than its list index, with
                // getHoleNumber cast to int.
                ScoreObject scoreObject = scoreCard.scoreForHoleNumber((int)holesList.get(position).getHoleNumber(), player);
                populateScore(view, scorecardTeamObject,scoreObject, player.getName(),  i, position, true);
                i++;
            }
        }
    }

    /**
     * Chooses the player's team section the same way as the grossAndNetValues methods: gross for
     * gross-and-net or gross rounds, net for net-only rounds, otherwise null. It then hands that
     * section and the hole index to the cell's gross/net update.
     */
    private void populateScore(ViewHolderScore view,ScorecardTeamObject scorecardTeamObject,ScoreObject scoreObject, String player,int i,int position, boolean isPlayer){

        SectionType sectionType = null;
        if(grossAndNet) {
            sectionType = Utils.getGrossTypeTeamObject(teamSections,player);
        }
        else if(scoreCard.getRoundObject().isGross())
        {
            sectionType = Utils.getGrossTypeTeamObject(teamSections,player);
        }
        else if(scoreCard.getRoundObject().isNet())
        {
            sectionType = Utils.getNetTypeTeamObject(teamSections,player);
        }
        else{
            sectionType = null;
        }

        ScoreCardScoreTextView scoreCardScoreTextView =new ScoreCardScoreTextView(mContext);
        try {
            scoreCardScoreTextView.setVisibility(view.mainLayoutForScores.VISIBLE);

            if(isPlayer)
            {
                scoreCardScoreTextView.upDateGrossOrNetView(scoreCard);
                scoreCardScoreTextView.updateGrossOrNetScores(mContext,holesList,scoreCard,scorecardTeamObject,sectionType, position);
            }


            // The score text appears only once the score is submitted; strokes are set whenever
            // the round is not gross.
            if(scoreObject.getIsScoreSubmitted()){
                scoreCardScoreTextView.setScore(scoreObject.getScoreAsString());}
            if (!scoreCard.getRoundObject().isGross()) {
                scoreCardScoreTextView.setStrokes(scoreObject.getStrokes());

            }
            scoreCardScoreTextView.setScoreTextViewColor(themeBg);
            view.mainLayoutForScores.addView(scoreCardScoreTextView);
        }catch (Exception e)
        {
            // A null scoreObject or any other failure above still adds the cell, so the number of
            // columns stays fixed.
            view.mainLayoutForScores.addView(scoreCardScoreTextView);
        }

    }



    /**
     * Adds one summary cell showing strOut on the theme background; only player cells, where the
     * flag is true, get gross/net figures from values, which may be null.
     */
    private void populateIn(ViewHolderIn view, String strOut,int i,String [] values, boolean addGrsoesNetForPlayer){
        ScoreCardInTextView scoreCardInTextView =new ScoreCardInTextView(mContext);
        try {
            scoreCardInTextView.setVisibility(view.scoreCardInLayout.VISIBLE);
            scoreCardInTextView.setScore(strOut);
            scoreCardInTextView.setBackgroundColor(themeBg);
            if (addGrsoesNetForPlayer) {
                scoreCardInTextView.upDateGrossOrNetView(scoreCard);
                scoreCardInTextView.updateGrossOrNetScores(scoreCard, values);
            }
            view.scoreCardInLayout.addView(scoreCardInTextView);
        }catch (Exception e)
        {
            view.scoreCardInLayout.addView(scoreCardInTextView);
        }

    }

    //Helper methods

    private void populateTeamSections()
    {
        // Builds the sections one team at a time: a Player section for each player, then Gross
        // and/or Net sections whose object is the team itself. The three round flags are checked
        // independently, so a round reporting more than one flag adds a section for each.
        for(ScorecardTeamObject teamObject : scoreCard.teams)
        {

            for(PlayerObject scorecardPlayerObject : teamObject.getPlayers()){
                SectionType sectionType = new SectionType();
                sectionType.type = SectionType.sectionTypes.SectionTypesPlayer;
                sectionType.object = scorecardPlayerObject;
                teamSections.add(sectionType);
            }

            if(scoreCard.getRoundObject().isGrossNet())
            {
                SectionType sectionType = new SectionType();
                sectionType.type = SectionType.sectionTypes.SectionTypesGross;
                sectionType.object = teamObject;
                teamSections.add(sectionType);

                SectionType sectionType2 = new SectionType();
                sectionType2.type = SectionType.sectionTypes.SectionTypesNet;
                sectionType2.object = teamObject;
                teamSections.add(sectionType2);
            }

            if(scoreCard.getRoundObject().isGross())
            {
                SectionType sectionType = new SectionType();
                sectionType.type = SectionType.sectionTypes.SectionTypesGross;
                sectionType.object = teamObject;
                teamSections.add(sectionType);
            }

            if(scoreCard.getRoundObject().isNet())
            {
                SectionType sectionType = new SectionType();
                sectionType.type = SectionType.sectionTypes.SectionTypesNet;
                sectionType.object = teamObject;
                teamSections.add(sectionType);
            }



        }
    }

    /**
     * Returns null when no gross or net section is found for the player, for example when the
     * round is neither gross-and-net, gross nor net.
     */
    private String[] grossAndNetValuesForOut(PlayerObject playerObject)
    {
        String values[];
        SectionType sectionType = null;
        String playerName = playerObject.getMember().getName();

        // Same section choice as populateScore, except that the name comes from the player's
        // member rather than from PlayerObject.getName().
        if(grossAndNet) {
            sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
        }
        else if(scoreCard.getRoundObject().isGross())
        {
            sectionType = Utils.getGrossTypeTeamObject(teamSections,playerName);
        }
        else if(scoreCard.getRoundObject().isNet())
        {
            sectionType = Utils.getNetTypeTeamObject(teamSections, playerName);
        }
        else{
            sectionType = null;
        }
        if (sectionType == null) return null;

        // Gross-and-net rounds return four strings in the order front9GorssScore, front9NetScore,
        // front9Gorss, front9Net; otherwise two strings, the score field and then the plain field,
        // for whichever of gross or net the section is.
        if(grossAndNet)
        {
            // The cast relies on Gross and Net sections holding a ScorecardTeamObject, as
            // populateTeamSections builds them.
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{getFormattedValue(scorecardTeamObject.front9GorssScore),
                    getFormattedValue(scorecardTeamObject.front9NetScore),
                    getFormattedValue(scorecardTeamObject.front9Gorss),
                    getFormattedValue(scorecardTeamObject.front9Net)


            };
            return values;

        }
        else if(sectionType.type.equals(SectionType.sectionTypes.SectionTypesGross))
        {
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{
                    getFormattedValue(scorecardTeamObject.front9GorssScore),
                    getFormattedValue(scorecardTeamObject.front9Gorss)
            };
            return values;
        }
        else
        {
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{
                    getFormattedValue(scorecardTeamObject.front9NetScore),
                    getFormattedValue(scorecardTeamObject.front9Net)

            };
            return values;

        }

    }

    /**
     * Back-nine counterpart of grossAndNetValuesForOut: same section choice, null result and array
     * order, but it reads the back9 fields.
     */
    private String[] grossAndNetValuesForIn(PlayerObject playerObject)
    {
        String values[];
        SectionType sectionType = null;
        String playerName = playerObject.getMember().getName();

        if(grossAndNet) {
            sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
        }
        else if(scoreCard.getRoundObject().isGross())
        {
            sectionType = Utils.getGrossTypeTeamObject(teamSections,playerName);
        }
        else if(scoreCard.getRoundObject().isNet())
        {
            sectionType = Utils.getNetTypeTeamObject(teamSections, playerName);
        }
        else{
            sectionType = null;
        }
        if (sectionType == null) return null;

        if(grossAndNet)
        {
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{getFormattedValue(scorecardTeamObject.back9GorssScore),
                    getFormattedValue(scorecardTeamObject.back9NetScore),
                    getFormattedValue(scorecardTeamObject.back9Gorss),
                    getFormattedValue(scorecardTeamObject.back9Net)


            };
            return values;

        }
        else if(sectionType.type.equals(SectionType.sectionTypes.SectionTypesGross))
        {
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{
                    getFormattedValue(scorecardTeamObject.back9GorssScore),
                    getFormattedValue(scorecardTeamObject.back9Gorss)
            };
            return values;
        }
        else
        {
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{
                    getFormattedValue(scorecardTeamObject.back9NetScore),
                    getFormattedValue(scorecardTeamObject.back9Net)

            };
            return values;

        }

    }

    /**
     * Full-round counterpart of grossAndNetValuesForOut, reading the total fields in the same
     * order.
     */
    private String[] grossAndNetValuesForTotal(PlayerObject playerObject)
    {
        String values[];
        SectionType sectionType = null;
        String playerName = playerObject.getMember().getName();

        if(grossAndNet) {
            sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
        }
        else if(scoreCard.getRoundObject().isGross())
        {
            sectionType = Utils.getGrossTypeTeamObject(teamSections,playerName);
        }
        else if(scoreCard.getRoundObject().isNet())
        {
            sectionType = Utils.getNetTypeTeamObject(teamSections, playerName);
        }
        else{
            sectionType = null;
        }
        if (sectionType == null) return null;

        if(grossAndNet)
        {
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{getFormattedValue(scorecardTeamObject.totalGorssScore),
                    getFormattedValue(scorecardTeamObject.totalNetScore),
                    getFormattedValue(scorecardTeamObject.totalGorss),
                    getFormattedValue(scorecardTeamObject.totalNet)

            };
            return values;

        }
        else if(sectionType.type.equals(SectionType.sectionTypes.SectionTypesGross))
        {
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{
                    getFormattedValue(scorecardTeamObject.totalGorssScore),
                    getFormattedValue(scorecardTeamObject.totalGorss)
            };
            return values;
        }
        else
        {
            ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
            values = new String[]{
                    getFormattedValue(scorecardTeamObject.totalNetScore),
                    getFormattedValue(scorecardTeamObject.totalNet)

            };
            return values;

        }

    }

    /**
     * Exact zero returns "0". Values strictly between -1 and 1 use dfLessThanZero, so 0.5f gives
     * ".5" and -0.5f gives "-.5". Larger magnitudes are rounded to one decimal by df, parsed into
     * a BigDecimal and stripped of trailing zeros. toPlainString keeps whole numbers out of
     * exponent form, so 10f gives "10" and not "1E+1", while 12.34f gives "12.3".
     */
    private String getFormattedValue(float value){
        if(0 == value)
        {
            return "" + 0;
        }
        else if(value < 1 && value > -1)
        {
            return "" + dfLessThanZero.format(value);
        }
        else {
            BigDecimal bigDecimal = new BigDecimal(df.format(value)).stripTrailingZeros();
            return bigDecimal.toPlainString();
        }
    }

    /**
     * Each position is its own view type, so onCreateViewHolder can pick the layout from the
     * position alone; RecyclerView then reuses a holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holder for hole rows; ButterKnife.inject fills both fields through the generated
     * ViewHolderScore injector, which fails if the layout lacks either id.
     */
    public static class ViewHolderScore extends RecyclerView.ViewHolder{

        @InjectView(R.id.holeTextView)
        TextView holeTextView;
        @InjectView(R.id.mainLayoutForScores)
        LinearLayout mainLayoutForScores;

        public ViewHolderScore(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }



    /**
     * Holder for the Out, In and Total rows, filled through the generated ViewHolderIn injector;
     * each bind clears scoreCardInLayout before adding cells.
     */
    public static class ViewHolderIn extends RecyclerView.ViewHolder{

        @InjectView(R.id.holeTextView)
        TextView holeTextView;
        @InjectView(R.id.scoreCardInLayout)
        LinearLayout scoreCardInLayout;

        public ViewHolderIn(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
