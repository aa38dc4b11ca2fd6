package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A {@code TabularCompositor} is used to compose {@code CompositionData} to
 * fit within the maximum output formatter width. It is used by Output Formatters
 * that provide a Table view of {@code CompositionData} objects.
 */
public class TabularCompositor extends CompositorBase {
    protected static final String FIELD_SEPARATOR = "    ";
    public static final String NAME = TabularCompositor.class.getName();

    // Shown in place of raw data values, which cannot be formatted in the output.
    protected static final String BINARY_VALUE = "<binary>";
    
    /**
     * width is the most columns a rendered line may take.
     */
    public TabularCompositor(Logger loggerToUse, int width) {
        super(loggerToUse, width);
    }

    @Override
    public Object[] compose(CompositionData component) {
        ArrayList theTableDisplay = new ArrayList();

        CompositionTableData table = (CompositionTableData)component;
        table.initializeRows();
        theTableDisplay.add(getTableTitle(table, false));

        // 
        // Display table contents
        //
        if (table.numItems() == 0) {
            // An empty table still shows its title, then one notice line.
            theTableDisplay.add("  No " + table.getTitle() + ".");
        } else {
            ArrayList formattedTable = format(table);
            for (int rr=0; rr < formattedTable.size(); rr++) {
                ArrayList row = (ArrayList)formattedTable.get(rr);
                StringBuffer rowString = new StringBuffer();
                for (int cc=0; cc < row.size(); cc++) {
                    rowString.append(row.get(cc));
                }
                theTableDisplay.add(rowString.toString());
                row = null;
            }
        }

        String[] typedArray = new String[0];
        return theTableDisplay.toArray(typedArray);
    }

    @Override
    public boolean composeInnerTable() {
        return false;
    }

    protected ArrayList format(CompositionTableData table) {
        //
        // Step 1 - get width of table and rows
        //
        ArrayList theCells = new ArrayList();
        int numColumns = table.numIndices() + table.numNTColumns();
        int[] maxWidths = new int[numColumns];

        // Row 0 of the cells is the label row, and label lengths set the starting width of each
        // column.
        ArrayList labelRow = getLabelRow(table);
        theCells.add(labelRow);
        for (int ii=0; ii < labelRow.size(); ii++) {
            String label = (String)labelRow.get(ii);
            if (label != null) {
                maxWidths[ii] = label.length();
            } else {
                maxWidths[ii] = 0;
            }
        }

        // A List item in a cell adds extra rows after its row.
        for (int rr=0; rr < table.numItems(); rr++) {
            ArrayList row = new ArrayList(numColumns);
            ArrayList additionalRows = new ArrayList();
            for (int cc=0; cc < numColumns; cc++) {
                Object cell = null;

                if (cc < table.numIndices()) {
                    cell = table.getValue(rr, cc);
                } else {
                    cell = table.getNTValue(rr, cc - table.numIndices());
                    // Raw data shows as a placeholder, and only when present; a null still shows
                    // as an empty cell.
                    if (cell != null && table.isColumnRawData(cc - table.numIndices())) {
                        cell = new String(BINARY_VALUE);
                    }
                }

                String cellValue = "";
                if (cell == null) {
                    cell = new String("");
                }
                if (! (cell instanceof AbstractList)) {
                    // Inner tables leave the cell empty; this compositor does not draw inner
                    // tables.
                    if (! DataTable.isTableObject(cell)) {
	                    cellValue = cell.toString();
	                    if (cellValue.length() > maxWidths[cc]) {
	                        maxWidths[cc] = cellValue.length();
	                    }
                    }
                } else {
                    AbstractList listItem = (AbstractList)cell;
                    if (listItem.size() > 0) {
                        cellValue = listItem.get(0).toString();
                        if (cellValue.length() > maxWidths[cc]) {
                            maxWidths[cc] = cellValue.length();
                        }

                        ArrayList subRow = null;
                        // Values 2..N
                        for (int aa=1; aa < listItem.size(); aa++) {
                            // Each row will have shared column content and varying columns
                            subRow = null;
                            // Extra list value aa goes to extra row aa-1, shared by all list
                            // columns of this row, and is padded with empty cells up to column cc.
                            if (aa <= additionalRows.size()) {
                                subRow = (ArrayList)additionalRows.get(aa - 1);
                            } else {
                                subRow = new ArrayList();
                                for (int ii=0; ii < cc; ii++) {
                                    subRow.add(new String(""));
                                }
                                additionalRows.add(subRow);
                            }
                            for (int jj=subRow.size(); jj < cc; jj++) {
                                subRow.add(new String(""));
                            }

                            String element = listItem.get(aa).toString();
                            subRow.add(cc, element);
                            if (element.length() > maxWidths[cc]) {
                                maxWidths[cc] = element.length();
                            }
                        }
                    }
                }
                row.add(cellValue);
            }
            theCells.add(row);
            for (int ii=0; ii < additionalRows.size(); ii++) {
                // Extra rows are filled to the full row, so a block split moves their values
                // with their columns.
                ArrayList subRow = (ArrayList)additionalRows.get(ii);
                while (subRow.size() < numColumns) {
                    subRow.add(new String(""));
                }
                theCells.add(subRow);
            }
        }

        // Only a table with at least one column is split into blocks.
        if (maxWidths.length > 0) {
	        formatSimpleTable(table, maxWidths, 0, theCells);
        }

        return theCells;
    }

    /**
     * Looks at the data for a table and splits it into
     * blocks of columns so it formats properly within
     * the max width.
     */
    protected void formatSimpleTable(CompositionTableData table, int[] widths, int startRow, ArrayList theCells) {
        logger.verbose("Format simple table starting at row " + startRow + " with " + widths.length + " width specifications.");
        //
        // Determine how many columns go into this table.
        //
        // Find first column that goes over the boundary
        int totalWidth = widths[0];
        int numCols = 1;
        // Columns are added while label-and-separator widths stay below maxWidth; the first column
        // always fits, however wide.
        while ((totalWidth < maxWidth) && (numCols < widths.length)) {
            int nextWidth = FIELD_SEPARATOR.length() + widths[numCols];
            if ((totalWidth + nextWidth) < maxWidth) {
                totalWidth += nextWidth;
                numCols ++;
            } else {
                break;
            }
        }
        // A block holding only index columns would show no data, so it is widened to the indices
        // plus one data column even past maxWidth.
        if ((numCols <= table.numIndices()) && (table.numNTColumns() > 0)) {
            // One non-index value per block
            numCols = table.numIndices() + 1;
            logger.verbose("Need to scale down widths to allow for " + (numCols) + " columns.");
        } else if (table.numNTColumns() == 0) {
            // A table of only index columns is kept in one block, since later blocks repeat them.
            numCols = widths.length;
        }

        logger.verbose(numCols + " columns can be fitted into table " + table.getName() + ".");

        //
        // Add breaks and column separators to our cells
        //
        // Pad all columns to their widths first, then add
        // extra white space (if there are more columns, we have
        // a table being split in two).
        for (int rr=startRow; rr < theCells.size(); rr++) {
            ArrayList origRow = (ArrayList)theCells.get(rr);
            // The last column of a block gets no padding or separator; cells already as wide as
            // width plus separator are left alone.
            for (int colii=0; colii < (numCols - 1); colii++) {
                StringBuffer paddedItem = new StringBuffer((String)origRow.get(colii));
                if (paddedItem.length() < (widths[colii] + FIELD_SEPARATOR.length())) {
                    for (int padii=paddedItem.length(); padii < widths[colii]; padii++) {
                        paddedItem.append(" ");
                    }
                    paddedItem.append(FIELD_SEPARATOR);
                    origRow.set(colii, paddedItem.toString());
                }
            }
            theCells.set(rr, origRow);
        }

        // Add column label separator
        theCells.add(startRow + 1, getLabelSeparatorRow(widths, numCols));

        //
        // Any more columns to format?
        //
        if (numCols < widths.length) {
            // More columns to format
            int lastDataRow = theCells.size() - 1;
            theCells.add(getSeparatorRow());
            ArrayList tableNameRow = new ArrayList(1);
            tableNameRow.add(getTableTitle(table, true));
            theCells.add(tableNameRow);

            // Later blocks repeat the index columns so each row still shows which item it is.
            int newNumCols = (widths.length - numCols) + table.numIndices();
            logger.verbose(newNumCols + " cols to be aligned in the next block.");

            for (int rowii=startRow; rowii <= lastDataRow; rowii++) {
                ArrayList origRow = (ArrayList)theCells.get(rowii);
                // Only full rows are split; the dash row under the labels is shorter and stays in
                // this block.
                if (origRow.size() == widths.length) {
                    // Get the row with just remaining columns
                    ArrayList newRow = new ArrayList(newNumCols);
                    for (int ii=0; ii < table.numIndices(); ii++) {
                        newRow.add(origRow.get(ii));
                    }
                    for (int ii=numCols; ii < widths.length; ii++) {
                        newRow.add(origRow.get(ii));
                    }
                    theCells.add(newRow);
    
                    // Remove all the Object longer than numCols
                    for (int del=(origRow.size() - 1); del >= numCols; del--) {
                        origRow.remove(del);
                    }
    
                    // See if the original is empty --- if so, remove it
                    // and step the loop back
                    StringBuffer emptyRowCheck = new StringBuffer();
                    for (int cc=0; cc < origRow.size(); cc++) {
                        emptyRowCheck.append(origRow.get(cc));
                    }
                    // Rows left with only blank cells are dropped, and the index steps back so the
                    // row that moves into this slot is not skipped.
                    if (emptyRowCheck.toString().trim().length() == 0) {
                        theCells.remove(rowii);
                        lastDataRow --;
                        rowii --;
                    }
                } else {
                    logger.verbose("Ignore row (not enough columns):" + origRow);
                }
            }
    
            int[] newWidths = new int[newNumCols];
            for (int ii=0; ii < table.numIndices(); ii++) {
                newWidths[ii] = widths[ii];
            }
            for (int colii=numCols; colii < widths.length; colii++) {
                newWidths[(colii - numCols) + table.numIndices()] = widths[colii];
            }
            // The next block's label row sits after lastDataRow, the blank row and the title, so
            // it starts at lastDataRow + 3.
            formatSimpleTable(table, newWidths, lastDataRow + 3, theCells);
        }
    }

    protected String getTableTitle(CompositionTableData table, boolean continuation) {
        StringBuffer theTitle = new StringBuffer(table.getTitle());
        if (continuation) {
            theTitle.append(" (con't):");
        } else {
            theTitle.append(" (").append(table.numItems()).append("):");
        }

        return theTitle.toString();
    }

    protected ArrayList getSeparatorRow() {
        ArrayList blankRow = new ArrayList(1);
        blankRow.add(new String(""));
        return blankRow;
    }

    protected ArrayList getLabelSeparatorRow(int[] widths, int numColumns) {
        int totalDashWidth = 0;
        ArrayList theRow = new ArrayList(numColumns);
        for (int ii=0; ii < numColumns; ii++) {
            // The dash row stops at maxWidth, even if the block is wider.
            if (totalDashWidth >= maxWidth) {
                break;
            }
            StringBuffer dash = new StringBuffer();
            for (int dd=0; dd < widths[ii]; dd++) {
                if (totalDashWidth >= maxWidth) {
                    break;
                }
                dash.append("-");
                totalDashWidth ++;
            }
            if (ii < (numColumns - 1)) {
                dash.append(FIELD_SEPARATOR);
                totalDashWidth += FIELD_SEPARATOR.length();
            }
            theRow.add(dash.toString());
        }

        return theRow;
    }

    protected ArrayList getLabelRow(CompositionTableData table) {
        ArrayList theRow = new ArrayList(table.numValues());
        for (int cc=0; cc < table.numIndices(); cc++) {
            String value = table.getIndexLabel(cc);
            theRow.add(value);
        }
        for (int cc=0; cc < table.numNTColumns(); cc++) {
            String value = table.getNTColumnLabel(cc);
            theRow.add(value);
        }
        return theRow;
    }
}
