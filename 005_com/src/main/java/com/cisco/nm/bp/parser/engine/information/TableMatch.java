/*
 * Grouping match that also holds a row count, which stays zero until setRows is called.
 */
package com.cisco.nm.bp.parser.engine.information;

public class TableMatch extends GroupingMatch {
    private int rows = 0;

    public TableMatch(String rulePath) {
        super(rulePath);
    }
    
    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
