/*
 * Sets up a back-arrow toolbar and a vertical list, then hands the score card from the intent to
 * one of two adapters, chosen once by the card's team-scoring flag.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ScoreCardRecyclerAdapter;
import com.renratix.outings.adapters.ScoreCardTeamsRecyclerAdapter;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.support.ViewUtils;

/**
 * Shows the ScoreCardObject passed as "extra_score" hole by hole, with Out, In and Total rows:
 * team by team when the round scores teams, else player by player.
 */
public class ScoreCardActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.scoreCardList)
    RecyclerView scoreCardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_score_card, -1, null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra is required: its flag is read below without a null check.
        ScoreCardObject scoreCard = (ScoreCardObject) getIntent().getSerializableExtra("extra_score");
        scoreCardList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters get the same card and its getHolesArray() result; the choice is made once
        // here and is not revisited while the screen stays open.
        if (scoreCard.isTeamScoringAllowed) {
            scoreCardList.setAdapter(new ScoreCardTeamsRecyclerAdapter(this, scoreCard, scoreCard.getHolesArray()));
        } else {
            scoreCardList.setAdapter(new ScoreCardRecyclerAdapter(this, scoreCard, scoreCard.getHolesArray()));
        }
    }
}
