/*
 * Leaderboard response holding column titles plus gross and net tables, each row a map of string
 * keys to string values. The is-methods report which tables actually contain rows, and isGrossNet
 * is true only when both do.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class NewLeaderBoardResponseObject implements Serializable {

    @Expose
    @SerializedName("titles")
    private ArrayList<String> titles;

    @Expose
    @SerializedName("gross")
    private ArrayList<HashMap<String, String>> gross;

    @Expose
    @SerializedName("net")
    private ArrayList<HashMap<String, String>> net;

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public ArrayList<HashMap<String, String>> getGross() {
        return gross;
    }

    public void setGross(ArrayList<HashMap<String, String>> gross) {
        this.gross = gross;
    }

    public ArrayList<HashMap<String, String>> getNet() {
        return net;
    }

    public void setNet(ArrayList<HashMap<String, String>> net) {
        this.net = net;
    }

    public boolean isGross() {
        // A null list and an empty list both count as no gross table; isNet applies the same rule
        // to net.
        return gross != null && gross.size() > 0;
    }

    public boolean isNet() {
        return net != null && net.size() > 0;
    }

    public boolean isGrossNet() {
        return isGross() && isNet();
    }
}
