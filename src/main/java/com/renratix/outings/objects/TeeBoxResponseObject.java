package com.renratix.outings.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of GoClubAPI.getTeeBoxList (ghin_services/get_tee_list): the course's tees for the
 * asked number of holes.
 */
public class TeeBoxResponseObject implements Serializable {

    @SerializedName("tees")
    private ArrayList<TeeListObject> teeList;

    public ArrayList<TeeListObject> getTeeList() {
        return teeList;
    }
}
