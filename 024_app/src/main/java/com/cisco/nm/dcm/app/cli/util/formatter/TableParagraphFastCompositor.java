/*
 * Turns one table into text lines, a few at a time or all at once. Each row gives a key line, then
 * "label: value" lines wrapped at precomputed break columns, then each of the row's inner tables,
 * each composed in full by a new compositor of this class. compose drains a line buffer that
 * bufferNextRow and bufferNextTable refill, and the fields cursor, nextRow and nextTableColumn
 * record where the next call resumes. A later call with a null component continues the same table.
 * Break columns are computed once per instance and shared between instances through a static cache
 * keyed by metadata name, table path and width.
 */
package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Composes a table as indented paragraphs, one block of "label: value" lines per row.
 */
public class TableParagraphFastCompositor extends CompositorBase {
    public static final String NAME = "com.inkra.mgmt.util.formatter.TableParagraphFastCompositor";

    protected static final String INDENT = "  ";
    protected static final String BOOLEAN_FALSE = "false";
    protected static final String NEGATE_PREFIX = "no ";
    protected static final String NOT_SET = "<not set>";
    protected static final int DEFAULT_WIDTH = 15;

    CompositionTableData table = null;
    /**
     * Lines already built but not yet returned; compose takes from the front, so a request that
     * ends mid-row leaves the rest here for the next call.
     */
    protected ArrayList buffer = new ArrayList();
    /**
     * -1 means the next step buffers a new row; 0 or more is the inner-table column of the current
     * row to compose next.
     */
    int nextTableColumn;
    int nextRow;
    /**
     * Counts lines handed out; 0 means the title is still due, and 1 with no items means the "No
     * ..." line is still due.
     */
    int cursor;
    /**
     * Ascending column indices after which a paragraph line ends; stays null until the first
     * compose.
     */
    ArrayList lineBreaks = null;

    public TableParagraphFastCompositor(Logger loggerToUse, int width) {
        super(loggerToUse, width);
        cursor = 0;
        nextRow = 0;
        nextTableColumn = -1;
    }

    @Override
    public boolean canRetrieveRange() {
        return true;
    }

    @Override
    public Object[] compose(CompositionData component) {
        return compose(component, 0, -1);
    }

    @Override
    public Object[] compose(CompositionData component, int first, int last) {
        // Stays null, and null is returned, when nothing is left to compose.
        ArrayList theLines = null;

        if (component != null) {
            table = (CompositionTableData)component;
            table.initializeRows();
        }

        // Needs the table, so it runs after the table is set; later calls reuse the result.
        if (lineBreaks == null) {
            determineLineBreakLocations();
        }

        if (hasMore()) {
            // last of -1 means no limit; otherwise first=0, last=9 asks for 10 lines.
            int numLinesRequested = -1;
            if (last > -1) {
                numLinesRequested = (last - first) + 1;
            }
            theLines = new ArrayList();
            while (hasMore() && ((theLines.size() < numLinesRequested) || (last == -1))) {
                if (cursor == 0) {
                    theLines.add(getTableTitle(table, false));
                    cursor ++;
                } else if ((cursor == 1) && (table.numItems() == 0)) {
                    theLines.add(INDENT + "No " + table.getTitle() + ".");
                    cursor ++;
                } else if (buffer.size() > 0) {
                    // First pull any lines left in the buffer
                    int numLinesLeftToDisplay = numLinesRequested - theLines.size();
                    // When unlimited this is negative, so the next check takes the whole buffer;
                    // with 10 requested, 7 taken and 5 buffered, 3 are taken and 2 wait.
                    int numLinesToGetFromBuffer = numLinesLeftToDisplay;
                    if ((numLinesRequested == -1) || (buffer.size() < numLinesToGetFromBuffer)) {
                        numLinesToGetFromBuffer = buffer.size();
                    }
                    for (int ll=0; ll < numLinesToGetFromBuffer; ll++) {
                        theLines.add(buffer.remove(0));
                        cursor ++;
                    }
                } else if (nextTableColumn > -1) {
                    // Look for tables
                    bufferNextTable();
                } else {
                    // Then new lines if more data exists
                    bufferNextRow();
                }
            }
        }

        if (theLines != null) {
            return (String[]) theLines.toArray(new String[0]);
        } else {
            return null;
        }
    }

    @Override
    public boolean composeInnerTable() {
        return true;
    }

    protected void bufferNextRow() {
        // The row's key line goes out unindented, ahead of its values.
        buffer.add(table.getDisplayKey(nextRow));

        int numSimpleCols = table.numNTColumns();

        StringBuffer line = new StringBuffer(INDENT);
        for (int cc=0; cc < numSimpleCols; cc++) {
            int minWidth = table.getNTColumnWidth(cc);
            StringBuffer columnString = new StringBuffer(table.getNTColumnLabel(cc));
            Object cell = table.getNTValue(nextRow, cc);

            int actualWidth = 0;
            if (cell != null) {
                // A boolean column shows only its label, with "no " in front when the value prints
                // as "false"; its pad width becomes the prefix length, so a true value gets three
                // trailing spaces and a false one none.
                if (table.isColumnBoolean(cc)) {
                    minWidth = NEGATE_PREFIX.length();
                    if (BOOLEAN_FALSE.equals(cell.toString())) {
                        columnString.insert(0, NEGATE_PREFIX);
                        actualWidth = NEGATE_PREFIX.length();
                    }
                } else if (table.isColumnPassword(cc)) {
                    columnString.append(": ").append("*****");
                    actualWidth = "*****".length();
                } else {
                    columnString.append(": ").append(cell.toString());
                    actualWidth = cell.toString().length();
                }
            } else {
                columnString.append(": ").append(NOT_SET);
                actualWidth = NOT_SET.length();
            }
            if (cc < (numSimpleCols - 1)) {
                columnString.append(", ");
            }
            // Pads short values to the column width so rows line up; a width of -1 adds no
            // padding.
            for (int ii=actualWidth; ii < minWidth; ii++) {
                columnString.append(" ");
            }

            line.append(columnString.toString());
            // A break flushes the line and starts a new indented one; the last column always
            // flushes the line.
            if (hasLineBreakAfter(cc)) {
                buffer.add(line.toString());
                line = new StringBuffer(INDENT);
            } else if (cc == (numSimpleCols - 1)) {
                buffer.add(line.toString());
            }
        }

        // With inner tables present, the row stays current and the next steps compose its inner
        // tables from column 0.
        if (table.numTableColumns() == 0) {
            nextRow ++;
            nextTableColumn = -1;
        } else {
            nextTableColumn = 0;
        }
    }

    protected void bufferNextTable() {
        String[] innerTablePrefix = table.getTablePath();
        // A null inner table adds nothing, but its column is still counted below.
        DataTable innerData = (DataTable)table.getInnerTable(nextRow, nextTableColumn);

        if (innerData != null) {
            CompositionTableData innerTable = new CompositionTableData(logger, innerTablePrefix, innerData, table.getMdo(), table.getDefaultFilterOn());
            innerTable.setSortEnabled(table.getSortEnabled());

            // The inner title is the outer title, the row's index values and the inner name: title
            // "T", indices 1 and 2, name "N" give "T 1 2 N".
            StringBuffer innerTitle = new StringBuffer(table.getTitle());
            int numIndices = table.numIndices();
            for (int ii=0; ii < numIndices; ii++) {
                innerTitle.append(" ").append(table.getIndexValue(nextRow, ii).toString());
            }
            innerTitle.append(" ").append(innerTable.getName());
    
            innerTable.setTitle(innerTitle.toString());
            // A fresh compositor, with its own cursor and the same width, composes the whole inner
            // table, its own inner tables included, and its lines go into this buffer.
            TableParagraphFastCompositor innerCompositor = new TableParagraphFastCompositor(logger, maxWidth);
            String[] innerLines = (String[])innerCompositor.compose(innerTable);
            if (innerLines != null) {
                for (int ll=0; ll < innerLines.length; ll++) {
                    buffer.add(innerLines[ll]);
                }
            }
        }

        // After the last inner-table column, control returns to row mode for the next row.
        nextTableColumn ++;
        if (nextTableColumn >= table.numTableColumns()) {
            nextTableColumn = -1;
            nextRow ++;
        }
    }

    protected String getTableTitle(CompositionTableData table, boolean continuation) {
        StringBuffer theTitle = new StringBuffer(table.getTitle());
        if (continuation) {
            theTitle.append(" (con't):");
        } else {
            // For a table with 3 items this gives "T (3):".
            theTitle.append(" (").append(table.numItems()).append("):");
        }
        return theTitle.toString();
    }

    protected boolean hasMore() {
        // More remains while lines are buffered, inner tables are pending, rows are unread, or the
        // title or empty-table line has not yet gone out.
        boolean more = false;

        if (buffer.size() > 0) {
            more = true;
        }
        if ((! more) && (nextTableColumn > -1)) {
            more = true;
        }
        if ((! more) && (nextRow < table.numItems())) {
            more = true;
        }
        if ((! more) && ((cursor == 0) || ((cursor == 1) && (table.numItems() == 0)))) {
            more = true;
        }

        return more;
    }

    protected boolean hasLineBreakAfter(int columnIndex) {
        // With no break list, every column ends its own line.
        boolean breakAfter = true;

        if (lineBreaks != null) {
            breakAfter = false;
            // The list is ascending, so the scan stops at the first break past this column.
            for (int cc=0; cc < lineBreaks.size(); cc++) {
                Integer breakColumn = (Integer)lineBreaks.get(cc);
                if (breakColumn.intValue() == columnIndex) {
                    breakAfter = true;
                } else if (breakColumn.intValue() > columnIndex) {
                    break;
                }
            }
        }

        return breakAfter;
    }

    protected void determineLineBreakLocations() {
        // The cache is static, so every compositor with the same metadata name, path and width
        // shares one break list.
        FormatCache cache = FormatCache.getCache();
        String cacheKey = cache.getKey(table.getMdo().getName(), table.getTablePath(), maxWidth);
        lineBreaks = cache.getLineBreaks(cacheKey);
        if (lineBreaks == null) {
            lineBreaks = new ArrayList();

            int numDataColumns = table.numNTColumns();
            int lineLength = INDENT.length(); // Start off with indent

            for (int cc=0; cc < numDataColumns; cc++) {
                int dataWidth = table.getNTColumnWidth(cc);
                // A width of -1 falls back to the prefix length for type 0 columns and to
                // DEFAULT_WIDTH (15) for all other columns.
                if (dataWidth == -1) {
                    if (table.getNTColumnType(cc) == 0) {
                        dataWidth = NEGATE_PREFIX.length();
                    } else {
                        dataWidth = DEFAULT_WIDTH;
                    }
                }
                // Example output:
                //   label: value,
                // a label + a colon + a space + width
                int width = table.getNTColumnLabel(cc).length() + 2 + dataWidth;
                if (cc < (numDataColumns - 1)) {
                    // + a comma + a space
                    width += 2;
                }
                // Width 40: "Name" takes 4+2+15+2=23, so the line reaches 25; "Status" takes 25
                // more, 50 > 40, so the break goes after column 0 and the new line starts at
                // 2+25=27.
                if (lineLength + width > maxWidth) {
                    boolean canBreakAfterPrevious = true;
                    // A first column, or one right after a break, cannot be moved down, so the
                    // break goes after it and it keeps a line to itself.
                    if (cc == 0) {
                        canBreakAfterPrevious = false;
                    } else if (lineBreaks.size() > 0) {
                        Integer lastBreakIndex = (Integer)lineBreaks.get(lineBreaks.size() - 1);
                        if (lastBreakIndex.intValue() == (cc - 1)) {
                            // Wide data - consecutive breaks with no width in between
                            canBreakAfterPrevious = false;
                        }
                    }
                    if (canBreakAfterPrevious) {
                        lineBreaks.add(new Integer(cc - 1));
                        lineLength = INDENT.length() + width;
                    } else {
                        lineBreaks.add(new Integer(cc));
                        lineLength = INDENT.length();
                    }
                } else {
                    lineLength += width;
                }
            }

            // The list object itself is stored, so later compositors get this same list back.
            cache.setLineBreaks(cacheKey, lineBreaks);
        }
    }

    protected static class FormatCache {
        private static FormatCache cache = null;
        private Hashtable lineBreakCache = null;

        public static FormatCache getCache() {
            if (cache == null) {
                cache = new FormatCache();
            }
            return cache;
        }

        public String getKey(String metadataName, String[] tablePath, int width) {
            StringBuffer theKey = new StringBuffer(metadataName);
            // Key is the name, a space, the flattened path, then the width with no separator.
            theKey.append(" ").append(Utils.flattenStrarr(tablePath)).append(width);

            return theKey.toString();
        }

        public ArrayList getLineBreaks(String key) {
            return (ArrayList)lineBreakCache.get(key);
        }

        public void setLineBreaks(String key, ArrayList breaks) {
            lineBreakCache.put(key, breaks);
        }

        private FormatCache() {
            lineBreakCache = new Hashtable();
        }
    }
}
