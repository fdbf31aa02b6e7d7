package com.renratix.outings.tableview.model;

/**
 * A column header cell.
 */
public class ColumnHeader extends Cell {

    public ColumnHeader(String id, Object data) {
        super(id, data);
    }
}
