package com.renratix.outings.tableview.model;

/**
 * One table cell: an id (the callers use "column-row") and the value shown, which may be a
 * String or an object the view holder knows how to show.
 */
public class Cell {

    private final String mId;
    private final Object mData;

    public Cell(String id, Object data) {
        this.mId = id;
        this.mData = data;
    }

    public String getId() {
        return mId;
    }

    public Object getData() {
        return mData;
    }
}
