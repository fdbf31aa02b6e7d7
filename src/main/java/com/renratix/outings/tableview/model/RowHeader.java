package com.renratix.outings.tableview.model;

/**
 * A row header cell.
 */
public class RowHeader extends Cell {

    public RowHeader(String id, Object data) {
        super(id, data);
    }
}
