/*
 * Builds a read-only billing table from the passed statement: headings become columns, each
 * invoice or payment map becomes a row whose cells are read by heading, and
 * BillingTableViewAdapter draws them with no row headers.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.renratix.outings.R;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.support.ViewUtils;
import com.renratix.outings.tableview.BillingTableViewAdapter;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The QuickBooks statement for the period picked in BillingListActivity (extra
 * "extra_quick_books_billing_info", a BillingByMonthResponseObject): a table under its headings,
 * without the "#" column and row headers, as on the monthly statement.
 */
public class QuickBooksActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tableView)
    TableView mTableView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_books);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_quick_books, -1, null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BillingByMonthResponseObject.BillingInfo info = ((BillingByMonthResponseObject) getIntent()
                .getSerializableExtra("extra_quick_books_billing_info")).getBillingInfo();
        List<ColumnHeader> columns = new ArrayList<>();
        for (String heading : info.getHeadings()) {
            // The "#" heading is dropped in any letter case, so its values never get a column.
            if (!heading.equalsIgnoreCase("#")) {
                // A column's id is its index among the kept columns: headings "#", "Date",
                // "Amount" give "Date" id "0" and "Amount" id "1".
                columns.add(new ColumnHeader(String.valueOf(columns.size()), heading));
            }
        }
        List<List<Cell>> cells = new ArrayList<>();
        for (HashMap<String, String> entry : info.getInvoicesPaymentInfo()) {
            List<Cell> row = new ArrayList<>();
            for (ColumnHeader column : columns) {
                // Each row map is read in column order by column.getData(), so keys that match no
                // kept column are ignored.
                String value = entry.get(column.getData());
                // A cell id joins the column id and the row index, e.g. "1-0"; a missing key or
                // the literal text "null" shows as an empty cell.
                row.add(new Cell(column.getId() + "-" + cells.size(), value == null || value.equals("null") ? "" : value));
            }
            cells.add(row);
        }
        AbstractTableAdapter adapter = new BillingTableViewAdapter(this);
        mTableView.setAdapter(adapter);
        // The empty row-header list leaves the rows unnumbered.
        adapter.setAllItems(columns, new ArrayList<RowHeader>(), cells);
    }
}
