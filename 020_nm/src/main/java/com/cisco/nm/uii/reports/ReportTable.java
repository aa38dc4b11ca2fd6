package com.cisco.nm.uii.reports;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A table of a report: its id, its title and its rows (String arrays, one cell a column).
 */
public class ReportTable implements Serializable {

    protected String id = null;
    protected String title = null;
    protected ArrayList rows = new ArrayList();

    public String getID() { return id; }
    public void setID(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public ArrayList getRows() { return rows; }
    public void setRows(ArrayList rows) { this.rows = rows; }

    public void addRow(String[] row) {
        rows.add(row);
    }
}
