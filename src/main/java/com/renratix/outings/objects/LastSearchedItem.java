/*
 * Keeps the last search text, falling back to the signed-in user's ghin when nothing usable was
 * saved.
 */
package com.renratix.outings.objects;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class LastSearchedItem implements Serializable {

    @Expose
    @SerializedName("last_searched_item")
    private String lastSearchedItem;

    public String getLastSearchedItem(Context context) {
        // An empty string counts as unset, the same as null; with no user the fallback is an empty
        // string.
        if (lastSearchedItem != null && lastSearchedItem.length()>0)
            return lastSearchedItem;
        else
        {
            return Utils.getUser(context)!=null?Utils.getUser(context).getGhin():"";
        }
    }

    public void setLastSearchedItem(String lastSearchedItem) {
        this.lastSearchedItem = lastSearchedItem;
    }
}
