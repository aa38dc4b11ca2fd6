package com.cisco.nm.uii.reports;

import java.io.Serializable;
import java.util.Comparator;

/**
 * The type of a column of a SimpleTable: how its cells are aligned and how two rows (String
 * arrays) compare on it. A TEXT column compares its cells as text ignoring case, a NUMBER column
 * as numbers (cells that are no number first); an UNSORTABLE column refuses to compare, which
 * tells the tables not to index it.
 */
public class SimpleTableCustomColumn implements Comparator, Serializable {

    public static final int TEXT = 0;
    public static final int NUMBER = 1;
    public static final int UNSORTABLE = 2;

    public static final String ALIGN_LEFT = "ALIGN_LEFT";
    public static final String ALIGN_RIGHT = "ALIGN_RIGHT";
    public static final String ALIGN_CENTER = "ALIGN_CENTER";

    protected int type;
    protected String alignment;
    protected int columnPosition = 0;

    /** @param alignment ALIGN_LEFT, ALIGN_RIGHT or ALIGN_CENTER */
    public SimpleTableCustomColumn(int type, String alignment) {
        this.type = type;
        this.alignment = alignment;
    }

    public String getAlignment() {
        return alignment;
    }

    /** The index in the compared rows of the cell to compare. */
    public void setColumnPosition(int columnPosition) {
        this.columnPosition = columnPosition;
    }

    public int compare(Object o1, Object o2) {
        if (type == UNSORTABLE)
            throw new UnsupportedOperationException("column is not sortable");
        String s1 = (o1 == null) ? null : ((String[]) o1)[columnPosition];
        String s2 = (o2 == null) ? null : ((String[]) o2)[columnPosition];
        if (s1 == null || s2 == null)
            return (s1 == null ? 0 : 1) - (s2 == null ? 0 : 1);
        if (type == NUMBER) {
            Double d1 = number(s1), d2 = number(s2);
            if (d1 == null || d2 == null)
                return (d1 == null ? 0 : 1) - (d2 == null ? 0 : 1);
            return d1.compareTo(d2);
        }
        return s1.compareToIgnoreCase(s2);
    }

    private static Double number(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
