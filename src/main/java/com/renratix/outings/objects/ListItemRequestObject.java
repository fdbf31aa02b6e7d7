package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query of listings/list_item_by_list_id: the listing whose entries are asked for.
 */
public class ListItemRequestObject {
    @SerializedName("list_id")
    @Expose
    private Integer listId;

    public void setListId(Integer listId) {
        this.listId = listId;
    }
}
