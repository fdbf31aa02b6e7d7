package com.renratix.outings.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The score card of score_sheets/score_card as rows: row key ("1", "2", ...) to the row's cells.
 * Row "1" is the header row; cell 0 of every row is its row header. It goes into an Intent, so it
 * is Serializable.
 */
public class NewScoreCardObject implements Serializable {
    private HashMap<String, ArrayList<ScoreCardCellObject>> data =
            new HashMap<String, ArrayList<ScoreCardCellObject>>();

    public HashMap<String, ArrayList<ScoreCardCellObject>> getData() {
        return data;
    }

    public void setData(HashMap<String, ArrayList<ScoreCardCellObject>> data) {
        this.data = data;
    }
}
