package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class CliFormatter
{
    public static final String _id =
    "$Header: CliFormatter.java, 27, 8/22/2001 2:25:30 PM, Dana Reyes$";
    protected Logger logger;
    private int width_;
    public int height_;
    private Vector formattedData_; // each row is a Vector of column strings
    private int numCols_;
    private boolean sortOn;
    private int cursor_; // index into the formattedData_

    private static final int VT100_SCREEN_WIDTH = 80;
    private static final int VT100_SCREEN_HEIGHT = 24;

    // controls how much of the screen the key will take up relative
    // to the value.  If the default key:value ratio is greater than
    // MAX_KEY_VAL_RATIO, the key will be truncated according to the
    // BALANCE_RATIO to allow more room for the value
    private static final double MAX_KEY_VAL_RATIO = 1.5;
    private static final double BALANCE_RATIO = 0.5;
    private static final int MAX_SEPARATOR_WIDTH = 10;

    private static final String FIELD_SEPARATOR = "    ";
    private static final char tab = '\t';
    private static final char newline = '\n';

    private static final DataTable tableObject = new DataTable();

    public CliFormatter(DataSet indata, Logger inLogger, boolean sortData)
    {
        this(VT100_SCREEN_WIDTH, VT100_SCREEN_HEIGHT, indata, inLogger, sortData);
    }
    public CliFormatter(DataSet indata, Logger inLogger)
    {
        this(VT100_SCREEN_WIDTH, VT100_SCREEN_HEIGHT, indata, inLogger, false);
    }
    
    public CliFormatter(int height, DataSet indata, Logger inLogger)
    {
        this(VT100_SCREEN_WIDTH, height, indata, inLogger, false);
    }

    public CliFormatter(int width, int height, DataSet indata, Logger inLogger)
    {
        this(width, height, indata, inLogger, false);
    }

    public CliFormatter(int inWidth, int inHeight, DataSet indata,
                        Logger inLogger, boolean sortData)
    {
        logger = inLogger;
        // The DataSet constructors keep one column and one row in reserve, e.g. 80x24 gives width_
        // 79 and height_ 23; the String[] constructors use the values unchanged.
        width_ = inWidth - 1;
        height_ = inHeight - 1;
        sortOn = sortData;

        initialize(indata);
    }

    public CliFormatter(String[] indata, Logger inLogger, boolean sortData)
    {
        this(VT100_SCREEN_WIDTH, VT100_SCREEN_HEIGHT, indata, inLogger, sortData);
    }

    public CliFormatter(int inHeight, String[] indata, Logger inLogger)
    {
        this(VT100_SCREEN_WIDTH, inHeight, indata, inLogger, false);
    }

    public CliFormatter(String[] indata, Logger inLogger)
    {
        this(VT100_SCREEN_WIDTH, VT100_SCREEN_HEIGHT, indata, inLogger, false);
    }


    public CliFormatter(int width, int height, String[] indata, 
                        Logger inLogger)
    {
        this(width, height, indata, inLogger, false);
    }

    public CliFormatter(int inWidth, int inHeight, String[] indata,
                        Logger inLogger, boolean sortData)
    {
        logger = inLogger;
        width_ = inWidth;
        height_ = inHeight;
        sortOn = sortData;

        initialize(indata);
    }

    public void reset(DataSet indata)
    {
        formattedData_ = null;
        initialize(indata);
    }

    /**
     * Only adds pieces of a row that don't belong in formatted 'table'
     * format.  This is used to add titles, log information, extra
     * paragraphs, etc. to the output.
     */
    public void addData(String[] row, int index)
    {
        StringBuffer combinedRow = new StringBuffer("");
        // An empty array throws at row[row.length - 1]; a single element is added as is.
        for (int ii = 0; ii < row.length - 1; ii++)
        {
            combinedRow.append(row[ii] + "  ");
        }
        combinedRow.append(row[row.length - 1]);
        addData(combinedRow.toString(), index);
    }

    /**
     * Only adds pieces of a row that don't belong in formatted 'table'
     * format.  This is used to add titles, log information, extra
     * paragraphs, etc. to the output.  If String contains '\n' characters,
     * this will result in multiple entries added to the data.
     */
    public void addData(String row, int index)
    {
        // A null row throws here before anything is added.
        StringBuffer modifiedRow = new StringBuffer(row);
        row = modifiedRow.toString();

        // lines are inserted last to first at the same index, so fix
        // the index up front to keep them in their original order
        if (index == -1)
        {
            index = formattedData_.size();
        }

        // handle returns in user generated messages from the CLI apps
        int endOfString = row.length();
        int beginningOfString = 0;
        while (endOfString > 0)
        {
            String subRow = null;
            // Searching from endOfString-1 skips the newline that ended the previous piece; a
            // trailing newline yields an empty last line, and an empty string adds no rows.
            beginningOfString = row.lastIndexOf(newline, endOfString-1);
            if (beginningOfString == -1)
            {
                subRow = row.substring(0, endOfString);
            }
            else
            {
                subRow = row.substring(beginningOfString + 1, endOfString);
            }
            Vector wholeRow = new Vector(1);
            wholeRow.add(subRow);
            addData(wholeRow, index);

            endOfString = beginningOfString;
        }
    }

    /**
     * Only adds pieces of a row that don't belong in formatted 'table'
     * format.  This is used to add titles, log information, extra
     * paragraphs, etc. to the output.
     */
    public void addData(Vector row, int index)
    {
        if (index == -1)
        {
            // add to the end
            index = formattedData_.size();
        }
        StringBuffer rowContent = null;
        boolean singleLongElement = false;
        if (row.size() == 1)
        {
            rowContent = new StringBuffer((String) row.elementAt(0));
            if (rowContent.length() > width_)
            {
                singleLongElement = true;
            }
        }
        if (singleLongElement)
        {
            String secondPart = null;
            int linesAdded = 0;
            do
            {
                // splitString shortens rowContent in place to the first line and returns the rest;
                // the loop keeps cutting until the remainder fits in width_.
                secondPart = splitString(rowContent, width_);

                // add whatever string is currently in rowContent
                Vector newRow = new Vector(1);
                newRow.add(rowContent.toString());
                // Each cut line goes right after the previous one, which keeps the pieces in
                // reading order at the given index.
                formattedData_.insertElementAt(newRow, index + linesAdded++);

                // rowContent will include the new secondPart string
                rowContent = new StringBuffer(secondPart);

                // make sure that secondPart will fit on a line
            } while (secondPart.length() > width_);

            // The caller's own Vector is reused for the last piece, so the caller sees its element
            // replaced by the final remainder.
            row.setElementAt(secondPart, 0);
            formattedData_.insertElementAt(row, index + linesAdded++);
            // The cursor moves when the insert lands at or before it, so the line last
            // shown stays the same line after the insert.
            if (cursor_ >= index)
            {
                cursor_ += linesAdded;
            }
        }
        else
        {
            formattedData_.insertElementAt(row, index);
            if (cursor_ >= index)
            {
                cursor_++;
            }
        }
    }

    public void setWidth(int maxWidth)
    {
        // The same one-column reserve as the DataSet constructors.
        width_ = maxWidth - 1;
    }

    public void setPageSize(int pageSize)
    {
        // With a page size of 24, pages hold 23 lines.
        height_ = pageSize - 1;
    }

    public int getLineCount()
    {
        return formattedData_.size();
    }

    public String[] getCurrentPage()
    {
        int startRow;
        String[] page = null;

        // The current page ends at cursor_ and reaches back up to height_ lines. Before any paging
        // cursor_ is -1, which gives an empty array.
        startRow = cursor_ - height_ + 1;
        if (startRow < 0)
        {
            startRow = 0;
        }
        page = getPage(startRow, cursor_);
        return page;
    }

    public int getCursorLocation()
    {
        return cursor_;
    }

    /**
     * cursor_ = index (into formattedData_) of the last entry that was
     * returned.
     * A page returned here holds at most height_ lines.
     *
     * @return Returns an array of strings representing input, the next
     *         window into which will fit on one screen.  If there is
     *         nothing else to return, null is returned.
     */
    public String[] getNextPage()
    {
        String[] nextPage = null;
        int lastRow;
        if (cursor_ < formattedData_.size() - 1) // there is next screen
        {
            // last row = cursor_ + one screen of data, not leaving any
            //            left-over space (which gives user a better
            //            idea of where we are in the sequence of lines)
            lastRow = cursor_ + (height_);
            // With height_ of 2 or less, the rest of the data is returned in one page rather than
            // in pages of one or two lines.
            if (height_ <= 2)  // small screens get all remaining lines
            {
                lastRow = formattedData_.size() - 1;
            }
            // The last page is cut short at the end of the data instead of being padded.
            if (lastRow >= formattedData_.size())
            {
                lastRow = formattedData_.size() - 1;
            }
            nextPage = getPage(cursor_ + 1, lastRow);
            cursor_ = lastRow;
        }
        return nextPage;
    }

    /**
     * cursor_ = index (into formattedData_) of the last entry that was
     * returned.
     * A page returned here holds at most height_ lines.
     *
     * @return Returns an array of strings representing input, the
     *         previous window which will fit on one screen.  If the
     *         cursor is still within the first height_ lines, null is
     *         returned.
     */
    public String[] getPreviousPage()
    {
        String[] page = null;
        if (cursor_ >= height_)
        {
            // Steps back over the page being shown and then one page more. Example: height_ 23,
            // cursor_ 45 gives startRow 0 and endRow 22.
            int startRow = cursor_ - (height_) - (height_) + 1;
            if (startRow < 0)
            {
                startRow = 0;
            }
            // endRow is set from startRow, so when startRow is clamped to 0 the page is still a
            // full height_ lines when the data allows.
            int endRow = startRow + (height_) - 1;
            if (endRow >= formattedData_.size())
            {
                endRow = formattedData_.size() - 1;
            }

            page = getPage(startRow, endRow);
            cursor_ = endRow;
        }

        return page;
    }

    /**
     * Allows scrolling by any number of lines (+ is forward, - is backward)
     */
    public String[] scrollByLines(int numLines)
    {
        String[] thePage = null;
        // Nothing is returned once the cursor is on the last line, even when numLines is negative.
        if (cursor_ < formattedData_.size() - 1)
        {
            // A negative numLines below -cursor_ stops at the first line.
            int lastRow = cursor_ + numLines; 
            if (lastRow < 0)
            {
                lastRow = 0;
            }
            if (lastRow >= formattedData_.size())
            {
                lastRow = formattedData_.size() - 1;
            }

            // The page always ends at the new cursor and shows up to height_ lines before it.
            int firstRow = lastRow - height_ + 1;
            if (firstRow < 0)
            {
                firstRow = 0;
            }
            thePage = getPage(firstRow, lastRow);

            cursor_ = lastRow;
        }
        return thePage;
    }

    /**
     * Similar to the getNextPage() method, but only returns the next
     * line.
     *
     * cursor_ = index (into formattedData_) of the last entry that was
     * returned.
     *
     * @return A string representation of the line of data.  If there is
     *         nothing to return, null is returned.
     */
    public String getNextLine()
    {
        String nextLine = null;
        // With no data cursor_ is -1 and size()-1 is -1, so null is returned.
        if (cursor_ != formattedData_.size() - 1) // there is a next line
        {
            cursor_++;
            String[] line = getPage(cursor_, cursor_);
            nextLine = line[0];
        }
        return nextLine;
    }

    private String[] getPage(int startRow, int endRow)
    {
        // endRow below startRow makes an empty array, or throws NegativeArraySizeException when
        // the gap is more than one row.
        String[] page = new String[endRow - startRow + 1];
        for (int row = startRow; row <= endRow; row++)
        {
            Vector rowData = (Vector) formattedData_.elementAt(row);
            StringBuffer rowString = new StringBuffer();
            for (int col = 0; col < rowData.size(); col++)
            {
                // Columns are joined with nothing in between, so any separators must already be
                // part of the cell strings from padding.
                rowString.append(rowData.elementAt(col));
            }
            page[row - startRow] = new String(rowString.toString());
        }
        return page;
    }

    private void initialize(DataSet indata)
    {
        numCols_ = 0;
        // -1 means nothing has been shown yet, so the first getNextPage starts at row 0.
        cursor_ = -1; // no data yet

        boolean customData = false;
        String customLine = "";
        // a data set with a single entry may hold text that is already
        // formatted: either the value of an empty key, or a key that
        // contains newlines and has no value
        if (indata.size() == 1)
        {
            // perform some sanity checks first
            Iterator itr  = indata.keySet().iterator();
            String firstKey = (String) itr.next();
            Object valueObject = null;
            // A null or empty single key marks the value as text that is already laid out.
            if (firstKey == null)
            {
                customData = true;
            }
            else if (firstKey.length() == 0)
            {
                customData = true;
            }
            if (customData)
            {
                valueObject = indata.get(firstKey);
                // Only a String value is used; any other value leaves customLine empty, which
                // gives no rows.
                if ((valueObject != null) &&
                    (valueObject.getClass().isInstance(customLine)))
                {
                    customLine = (String) valueObject;
                }
            }
            else if (firstKey.indexOf(newline) > -1)
            {
                // the key has newlines, and if the value does not exist,
                // then just add the whole key as a line of output
                valueObject = indata.get(firstKey);
                if (valueObject != null)
                {
                    if (valueObject.getClass().isInstance(firstKey))
                    {
                        String value = (String) valueObject;
                        if (value.length() == 0)
                        {
                            customLine = firstKey;
                            customData = true;
                        }
                    }
                }
                else
                {
                    customLine = firstKey;
                    customData = true;
                }
            }
        }

        if (customData)
        {
            debug("Data already customized");
            // formattedData_ is a vector, where each row represents a
            // single screen line.
            formattedData_ = new Vector();

            // create a row of data for each newline-terminated line
            int lineStart = 0;
            int lineEnd = customLine.indexOf(newline, lineStart);
            // Only text that ends with a newline becomes a row, so anything after the last newline
            // is dropped.
            while (lineEnd != -1)
            {
                Vector aRow = new Vector(2); // two columns
                // Blank lines get two empty cells and other lines get one cell; getPage joins
                // cells, so both print as the text.
                if (lineEnd == lineStart)
                {
                    aRow.add("");
                    aRow.add("");
                }
                else
                {
                    aRow.add(customLine.substring(lineStart, lineEnd));
                }
                formattedData_.add(aRow);

                // next line
                lineStart = lineEnd + 1;
                lineEnd = customLine.indexOf(newline, lineStart);
            }

            // Pre-laid-out text skips the key/value and table formatting completely.
            return;
        }

        // first time through or reinitializing
        formattedData_ = new Vector(indata.keySet().size());

        // to format the tables separately
        Vector tableKeys = new Vector(indata.keySet().size());
        Vector tableObjs = new Vector(indata.keySet().size());

        int longestKeyWidth = 0;
        int longestValueWidth = 0;
        Iterator itr = indata.keySet().iterator();
        // collect some sizing information
        while (itr.hasNext())
        {
            String key = (String) itr.next();

            // get the value
            Object value = indata.get(key);
            // A null value is shown as an empty value column.
            if (value == null)
            {
                value = new String("");
            }

            // check what type of object value is
            if (value.getClass().isInstance(tableObject))
            {
                tableKeys.add(key);
                tableObjs.add((DataTable) value);
                logger.verbose("(Formatter) " + key + " is a table");
            }
            else // simple <key, value> pair
            {
                if (key.length() > longestKeyWidth)
                {
                    longestKeyWidth = key.length();
                }
                try
                {
                    String valueString = value.toString();
                    if (valueString.length() > longestValueWidth)
                    {
                        longestValueWidth = valueString.length();
                    }
                    Vector rowVector = new Vector(2);
                    rowVector.add(key);
                    rowVector.add(valueString);
                    if (sortOn)
                    {
                        // Sorted inserts compare keys with String.compareTo, so upper case sorts
                        // before lower case.
                        addDataInOrder(rowVector, 0);
                    }
                    else
                    {
                        addData(rowVector, -1);
                    }
                }
                catch (ClassCastException expt)
                {
                    logger.error("Invalid data present for key <" + key +
                                 ">: " + expt.getMessage());
                }
            }
        }
        // format the simple key-value pairs
        formatSimpleValueData(longestKeyWidth, longestValueWidth, 0,
                              formattedData_.size() - 1);

        // format the toplevel table data
        for (int tableii = 0; tableii < tableKeys.size(); tableii++)
        {
            insertSeparatorRow();
            String tableName = (String) tableKeys.elementAt(tableii);
            DataTable tableObject = (DataTable) tableObjs.elementAt(tableii);
            formatTableData(tableName, tableObject);
        }
    }


    /**
     * Initialize the formatter when only the data is posted.  Each
     * array element becomes one row of output.
     */
    private void initialize(String[] indata)
    {
        cursor_ = -1; // no data yet

        if (indata.length > 0)
        {
            formattedData_ = new Vector(indata.length);
        }
        else
        {
            formattedData_ = new Vector();
        }
        int longestWidth = 0;
        for (int line = 0; line < indata.length; line++)
        {
            // A null array entry throws here.
            if (indata[line].length() > longestWidth)
            {
                longestWidth = indata[line].length();
            }
            Vector rowVector = new Vector(2);
            rowVector.add(indata[line]);
            // insert ordered by the key of the key-value pair
            if (sortOn) 
            {
                addDataInOrder(rowVector, 0);
            }
            else
            {
                addData(rowVector, -1);
            }
        }

        // reuse the format for key-value pairs
        formatSimpleValueData(longestWidth, 0, 0,
                              formattedData_.size() - 1);
    }

    /**
     * The key value pairs are formatted in this private routine.
     * Algorithm:
     * <pre>
     * assume key:value.  Start with longest left len is 15 chars and
     * longest value is 70 chars, for example:
     * status:                         foo
     *
     * truncates each <key, value> pair that exceeds these maxima,
     * inserting the remainder into formattedData_ as a new row right
     * after the truncated one.
     *
     * If there is too much slop, try aligning it a little to
     * the right.  But do not let the separator grow past 10 chars.
     * </pre>
     */
    private void formatSimpleValueData(int minKeyWidth, int minValueWidth,
                                       int startRow, int endRow)
    {
        final int KEY_INDEX = 0;
        final int VALUE_INDEX = 1;

        String separator = new String(FIELD_SEPARATOR);

        // verify that the longest key won't take up too much of the
        // line compared to the value
        if (minKeyWidth > width_)
        {
            // A key wider than the line is cut to width_ - 1 so at least one column is left for a
            // value.
            minKeyWidth = width_ - 1;
        }
        if (minKeyWidth + minValueWidth > width_)
        {
            int valueWidth = width_ - minKeyWidth;
            // Example: width_ 79, key 50, value 60: valueWidth 29, ratio 1.72 > 1.5, so the key is
            // cut to (int)(79*0.5) - 4 = 35.
            if ((double)minKeyWidth/valueWidth > MAX_KEY_VAL_RATIO)
            {
                minKeyWidth = (int)(width_ * BALANCE_RATIO) - 
                    separator.length();
            }
        }
        else // add padding on the right for readability
        {
            // widen the separator, but only up to 10 chars
            int extraRoom = width_ - FIELD_SEPARATOR.length() -
                minKeyWidth - minValueWidth;
            if (extraRoom > 0)
            {
                int spaceAdded = 0;
                // Each pass adds one space, up to half the extra room or the separator length cap.
                for (; spaceAdded < extraRoom/2 && 
                         separator.length() < MAX_SEPARATOR_WIDTH;
                     separator += " ", spaceAdded++)
                {
                }
            }
        }

        // now go through every row and make it fit any way possible
        String truncatedKey = new String("");
        String truncatedValue = new String("");
        debug("Format simple <key,value> pair from " + startRow + " to " + 
              endRow);
        for (int rowii = startRow; rowii <= endRow; rowii++)
        {
            Vector innerV = (Vector) formattedData_.elementAt(rowii);
            // skip the single column data
            if (innerV.size() != 1)
            {
                // put padding in the key strings    
                Object tmpKey = innerV.elementAt(KEY_INDEX);
                StringBuffer keyString = null;
                if (tmpKey != null)
                {
                    keyString = new StringBuffer((String) tmpKey);
                }
                else
                {
                    keyString = new StringBuffer("");
                }

                if (keyString.length() <= minKeyWidth)
                {
                    // pad to the width and then add the separator
                    for (int padding = keyString.length();
                         padding < minKeyWidth; padding++)
                    {
                        keyString.append(" ");
                    }
                    keyString.append(separator);
                    innerV.setElementAt(keyString.toString(), KEY_INDEX);
                    truncatedKey = "";
                }
                else
                {
                    // splitString cuts keyString to minKeyWidth and returns the rest, which goes
                    // into the key column of a new row below.
                    truncatedKey = splitString(keyString, minKeyWidth);
                    // A single-text row gets no separator, so it is not padded out to a missing
                    // value column.
                    if (minValueWidth > 0) // only add if value column exists
                    {
                        // pad to the width and then add the separator
                        for (int padding = keyString.length();
                             padding < minKeyWidth; padding++)
                        {
                            keyString.append(" ");
                        }
                        keyString.append(separator);
                    }
                    innerV.setElementAt(keyString.toString(), KEY_INDEX);
                }

                // the max allowed length minus the slop space
                int maxAllowedLength = width_ - minKeyWidth -
                    separator.length() - 1;
                if (maxAllowedLength <= 0)
                {
                    maxAllowedLength = 1;
                }

                String valueElement = (String) innerV.elementAt(VALUE_INDEX);
                // value may not exist, so check for null
                StringBuffer valueString;
                if (valueElement == null)
                {
                    valueString = new StringBuffer("");
                }
                else
                {
                    valueString = new StringBuffer(valueElement);
                }
                if (valueString.length() > maxAllowedLength)
                {
                    truncatedValue = splitString(valueString, maxAllowedLength);
                }
                else
                {
                    truncatedValue = "";
                }
                innerV.setElementAt(valueString.toString(), VALUE_INDEX);

                // now add the rows
                if ((truncatedKey.length() > 0) || (truncatedValue.length() > 0))
                {
                    Vector rowVector = new Vector(2);
                    rowVector.add(truncatedKey);
                    rowVector.add(truncatedValue);
                    // The spilled key and value go directly below and get formatted on a later
                    // pass, so a long entry can spread over several rows.
                    formattedData_.insertElementAt(rowVector, rowii+1);

                    // also increase the endRow so that the algorithm can
                    // work with the newly added rows
                    endRow++;
                }
            }
        }
    }


    /**
     * Adds a table to the output.
     * <pre>
     * Algorithm:
     *    1) add the title row and one row per table row holding the
     *       simple (non-table) columns; list values spill onto
     *       additional rows.
     *    2) call formatSimpleTable to pad and split the columns.
     *    3) format every sub-table cell as its own table, named
     *       tableName.column.row.
     * </pre>
     *
     */
    private void formatTableData(String tableName, DataTable theTable)
    {
        // loop through the rows and add each one as a new vector
        Set rowIndices = theTable.getRowIndexes();

        // The title is added first with addData, so a title wider than the line is wrapped.
        addData(tableName + ":", -1); // add to the end

        // check to see if there are any rows or not
        if ((rowIndices == null) || (rowIndices.isEmpty()))
        {
            addData("  Table is empty", -1);
            return;
        }
        int numCols = 0;

        // put simple table col names into a vector
        Vector simColTitles = null;
        String[] allTitles = theTable.getTitles();
        if ((allTitles != null) && (allTitles.length > 0))
        {
            numCols = allTitles.length;
            simColTitles = new Vector(numCols);
            for (int titleii = 0; titleii < allTitles.length; titleii++)
            {
                simColTitles.add(allTitles[titleii]);
            }
        }

        // track which columns will have to be printed after the
        // simple (ie. String.class and numerics) type tables
        // columns are added as name only
        Vector tableColTitles = new Vector(numCols);

        // put subtables into a vector and remove them from simColTitles
        // in reverse in order to not skip anything becuase of the
        // removeElementAt method
        for (int titleii = simColTitles.size() - 1; titleii >= 0; titleii--)
        {
            try
            {
                Class colType = theTable.getColumnType(
                         (String) simColTitles.elementAt(titleii));
                if (colType.isInstance(tableObject))
                {
                    // this is a sub-table
                    tableColTitles.add((String) simColTitles.elementAt(titleii));
                    simColTitles.removeElementAt(titleii);
                }
            }
            catch (NoSuchFieldException expt)
            {
                logger.error(expt.getMessage());
                logger.error(StackTrace.asString(expt));
            }
        }

        // the row numbers will be added when the table is printed, but
        // 'numbers.' is used to reserve the space now
        int[] longestWidths = new int[simColTitles.size() + 1]; // rNum

        Vector titleRow = new Vector(simColTitles.size() + 1); // rNum
        // The title row gets an empty first cell over the row-number column.
        titleRow.add("");
        for (int titleii = 0; titleii < simColTitles.size(); titleii++)
        {
            String title = (String) simColTitles.elementAt(titleii);
            titleRow.add(title);
            longestWidths[titleii + 1] = title.length(); // rNum
        }

        // add this row now as we walk through the rows
        formattedData_.add(titleRow);
        // The title row is where formatSimpleTable starts padding.
        int startIndex = formattedData_.size() - 1;

        // go through the rows and add each row to the output
        // sub-table columns are handled afterwards
        Iterator itr = rowIndices.iterator();
        int rowNum = 1;
        while (itr.hasNext())
        {
            Vector row = new Vector(titleRow.size());
            String rowIndex = (String) itr.next(); 
            String rowTitle = (rowNum++) + ".";
            row.add(rowTitle);
            if (rowTitle.length() > longestWidths[0])
            {
                longestWidths[0] = rowTitle.length();
            }

            // to hold simple data rows reserved for the values that will 
            // go onto the next or other line(s).
            Vector additionalRows = new Vector();
            // go through all the columns in the title
            for (int colii = 0; colii < simColTitles.size(); colii++)
            {
                // get the row number and column number and convert to string
                // where lists are possible depending on type

                Object o = theTable.getRowColumn(rowIndex,
                     (String) simColTitles.elementAt(colii));

                if (o == null)
                {
                    // handle empty cells
                    o = new String("");
                }
                String colValue;
                if (o.getClass() == String.class)
                {
                    colValue = (String) o;
                }
                else if (o.getClass() == Vector.class)
                {
                    // List values keep only the first element in this row; the others go into
                    // additionalRows, one per row at the same column.
                    colValue = formatVectorValue((Vector) o, colii + 1,
                                                additionalRows, titleRow.size());
                }
                else if (o.getClass() == ArrayList.class)
                {
                    colValue = formatArrayListValue((ArrayList) o, 
                                                   colii + 1, additionalRows, 
                                                   titleRow.size());
                }
                else
                {
                    colValue = o.toString(); 
                }
                if (colValue.length() > longestWidths[colii + 1])
                {
                    longestWidths[colii + 1] = colValue.length();
                }
                row.add(colValue);
            }

            // additionalRows come right after their data row, and their empty cells are null.
            addData(row, -1);
            // now add a row with the vector entries (the others will be blank)
            for (int rr = 0; rr < additionalRows.size(); rr++)
            {
                addData((Vector) additionalRows.elementAt(rr), -1);
            }
            additionalRows = null;
        }
        debug("After adding all simple table columns:");
        debugPrint();


        // Padding runs on all rows before sub-tables are added, so it never reaches sub-table
        // rows.
        formatSimpleTable(tableName, startIndex, longestWidths);

        for (int colTableii = 0; colTableii < tableColTitles.size();
             colTableii++)
        {
            // go through each column that is a table and format each
            // of its cells as a table of its own.
            // sub-tables are printed in the order of the columns on the
            // page, not in the order of the rows.
            String colIndex = (String) tableColTitles.elementAt(colTableii);
            StringBuffer tableRoot = new StringBuffer(tableName);
            // add the column number to the table name
            tableRoot.append(".").append(colIndex);
            Iterator rowItr = rowIndices.iterator();
            while (rowItr.hasNext())
            {
                String rowIndex = (String) rowItr.next(); 
                Object o = theTable.getRowColumn(rowIndex,
                                                 colIndex);
                // Cells without a sub-table are skipped, so there is no empty entry for them.
                if (o != null)
                {
                    DataTable innerTable = (DataTable) o;
                    // complex name is tableName.colIndex.rowIndex
                    String newTableName = tableName + "." + colIndex + 
                        "." + rowIndex;
                    insertSeparatorRow();
                    formatTableData(newTableName, innerTable);
                }
            }
        }
    }


    /**
     *  Pads the columns of the table rows starting at startRow.  Columns
     *  that don't fit in width_ are moved into a "(con't)" section that
     *  is formatted the same way.
     *
     *  @param tableName name printed in the continuation title
     *  @param startRow first row of the table in formattedData_
     *  @param longestWidths widest entry of each column, row numbers first
     */
    private void formatSimpleTable(String tableName, int startRow,
                                   int[] longestWidths)
    {
        // The row-number column and the first data column are always kept, even if they are wider
        // than width_.
        int numCols = Math.min(2, longestWidths.length);
        // the separator is the border of text between columns
        int totalWidth = longestWidths[0] + (numCols < 2 ? 0 :
            FIELD_SEPARATOR.length() + longestWidths[1]);
        // The sum uses strict less-than so a full row never reaches the last column.
        while (totalWidth < width_ && numCols < longestWidths.length)
        {
            // can add another
            if (totalWidth + FIELD_SEPARATOR.length() + longestWidths[numCols] <
                width_)
            {
                // add another
                totalWidth += FIELD_SEPARATOR.length() + longestWidths[numCols];
                numCols++;
            }
            else
            {
                // move to the next table
                break;
            }
        }
        debug("There can be " + numCols + " columns in " + tableName);
        // instead of using the width calculate above, formatSimpleValueData
        // should be used because it shifts columns to the right when there
        // is slop.
        if (numCols == 2)
        {
            formatSimpleValueData(longestWidths[0], longestWidths[1], startRow,
                                  formattedData_.size() - 1);
        }
        else
        {
            // pad each column
            for (int rowii = startRow; rowii < formattedData_.size(); rowii++)
            {
                Vector origRow = (Vector) formattedData_.elementAt(rowii);
                // skip rows with single elements (titles for example)
                if (origRow.size() != 1)
                {
                    // pad each column to the nearest equal tab stop in each
                    // column except for the last one.  The last one is
                    // filled in with empty strings to try to line all of the
                    // tables back up.
                    debug("Formatting row " + rowii);
                    for (int colii = 0; colii < numCols-1; colii++)
                    {
                        // check to see if a separator has already been added
                        StringBuffer paddedItem = null;
                        try
                        {
                            paddedItem = new StringBuffer((String) 
                                               origRow.elementAt(colii));
                            // Cells that already end with the separator are left alone, so a
                            // second pass does not pad twice.
                            if (paddedItem.toString().
                                endsWith(FIELD_SEPARATOR))
                            {
                                continue;
                            }
                        }
                        catch (Exception cantGetValue)
                        {
                            // this seems to happen if a row within a table
                            // is empty.  Then, the paddedItem should still 
                            // be instantiated.  
                            paddedItem = new StringBuffer("");
                        }
                        for (int padii = paddedItem.length();
                             padii < longestWidths[colii]; padii++)
                        {
                            paddedItem.append(" "); // need some padding
                        }
                        // add some room for the next item
                        paddedItem.append(FIELD_SEPARATOR);
debug("Column " + colii + " is padded <" + paddedItem.toString() + ">");
                        origRow.setElementAt(paddedItem.toString(), colii);
                    }

                    // populate empty cells for the last item
                    String lastItem = (String) origRow.elementAt(numCols-1);
                    if (lastItem == null)
                    {
                        origRow.setElementAt("", numCols-1);
                    }

                    // insert the row back into formattedData
                    formattedData_.setElementAt(origRow, rowii);
                }
            }
        }
        debug("After padding the columns: ");
        debugPrint();

        // check to see if all the columns were printed on this pass
        if (numCols < longestWidths.length)
        {
            // Only rows up to here are split, so the continuation rows added below are not split
            // again in this pass.
            int lastDataRow = formattedData_.size() - 1;

            //-----------------------------
            // configure a separator row
            //-----------------------------
            insertSeparatorRow();

            Vector tableNameRow = new Vector(1); // one cell
            tableNameRow.add(tableName + " (con't):");
            addData(tableNameRow, -1);

            int newNumCols = longestWidths.length - numCols + 1;
            for (int rowii = startRow; rowii <= lastDataRow; rowii++)
            {
                Vector origRow = (Vector) formattedData_.elementAt(rowii);
                // Only full-width rows have extra columns; titles and separators are skipped.
                if (origRow.size() == longestWidths.length)
                {
                    // check to see if the remainder of the columns are
                    // completely null), in which case nothing has to be 
                    // done for this row
                    boolean emptyRow = true;
                    for (int colii = numCols; colii < longestWidths.length;
                         colii++)
                    {
                        if (origRow.elementAt(colii) != null)
                        {
                            emptyRow = false;
                            break;
                        }
                    }
                    if (!emptyRow)
                    {
                        // populate the new row with the rest of the first one
                        Vector newRow = new Vector(newNumCols);
                        // The row number is copied so continuation rows keep their numbers.
                        newRow.add(origRow.elementAt(0)); // row number
                        for (int colii = numCols; colii < longestWidths.length;
                             colii++)
                        {
                            newRow.add(origRow.elementAt(colii));
                        }
                        addData(newRow, -1);
                    }

                    // trim off the last set of columns
                    origRow.setSize(numCols);

                    // check to see if the row is completely empty
                    StringBuffer emptyRowCheck = new StringBuffer();
                    for (int cc=0; cc < origRow.size(); cc++)
                    {
                        emptyRowCheck.append(origRow.elementAt(cc));
                    }
                    // A row whose remaining cells are all blank is removed. The null check above
                    // only shows the spill rows have content in later columns.
                    if (emptyRowCheck.toString().trim().length() == 0)
                    {
                        formattedData_.remove(rowii); // remove it
                        // don't look at the same row twice
                        lastDataRow--;
                        // The removed row's place is taken by the next row, so the index steps
                        // back to check it.
                        rowii--;
                    }
                }
            }

            // create new maximum widths array
            int[] newLongestWidths = new int[newNumCols];
            newLongestWidths[0] = longestWidths[0]; // row numbers
            for (int colii = numCols; colii < longestWidths.length; colii++)
            {
                // room for row number
                newLongestWidths[colii - numCols + 1] = longestWidths[colii]; 
            }

            // lastDataRow + 2 skips the separator row and the "(con't)" title, so the pass starts
            // at the first moved row; it repeats until all columns fit.
            formatSimpleTable(tableName, lastDataRow + 2, newLongestWidths);
        }
    }

    /**
     * Inserts row in front of the first row, at or after firstRow, whose
     * key sorts after the key of row.  Single column rows are appended.
     *
     * @param row
     * @param firstRow the first row to compare strings with
     *
     * @return number of the row where row got added (row 0 is where
     *         row will be inserted if the list is empty)
     */
    private int addDataInOrder(Vector row, int firstRow)
    {
        int theRow = -1;
        // firstRow equal to size() is allowed and just appends.
        if (firstRow > formattedData_.size())
        {
            throw new IndexOutOfBoundsException("first possible index " +
                firstRow + " is out of the range.  " + "Max possible value is "
                + formattedData_.size());
        }
        if (row.size() > 1)
        {
            String thisKey = (String) row.elementAt(0);
            boolean inserted = false;
            for (int rowii = firstRow; rowii < formattedData_.size(); rowii++)
            {
                Vector rowToCheck = (Vector) formattedData_.elementAt(rowii);
                // The new row goes before the first larger key, so equal keys keep insertion
                // order. A null key in an existing row throws here.
                if (thisKey.compareTo((String) rowToCheck.elementAt(0)) < 0)
                {
                    formattedData_.insertElementAt(row, rowii);
                    inserted = true;
                    theRow = rowii;
                    break;
                }
            }
            if (!inserted)
            {
                formattedData_.add(row);
                theRow = formattedData_.size() - 1;
            }
        }
        else
        {
            // Single-column rows have no key to sort on, so they are added at the end.
            addData(row, -1);
            theRow = formattedData_.size() - 1;
        }
        return theRow;
    }

    // takes the value out of the vector and puts it in the additiona rows
    // that this algorithm depends on.
    private String formatVectorValue(Vector columnValue, int columnNum, 
                                     Vector additionalRows, int numColsInRow)
    {
        String theValue = null;

        // An empty list shows as an empty cell and adds no spill rows.
        if (columnValue.size() > 0)
        {
            // first element goes in
            Object firstElement = columnValue.elementAt(0);
            if (firstElement.getClass() == String.class)
            {
                theValue = (String) firstElement;
            }
            else
            {
                theValue = firstElement.toString();
            }

            // the other elements go on additional rows
            for (int ii = 1; ii < columnValue.size(); ii++)
            {
                Object element = columnValue.elementAt(ii);
                // Null elements leave their cell null, but the row is still counted by index.
                if (element != null)
                {
                    // Spill rows are shared by all list columns of a table row, so each new row is
                    // made only when a longer list needs it. setSize fills it with null cells.
                    if (additionalRows.size() < ii)
                    {
                        Vector newRow = new Vector(numColsInRow);
                        newRow.setSize(numColsInRow);
                        additionalRows.add(newRow);
                    }
                    Vector rowToModify = (Vector) additionalRows.elementAt(ii-1);
                    if (element.getClass() == String.class)
                    {
                        rowToModify.setElementAt(element, columnNum);
                    }
                    else
                    {
                        rowToModify.setElementAt(element.toString(), columnNum);
                    }
                    additionalRows.setElementAt(rowToModify, ii-1);
                }
            }
        }
        else
        {
            theValue = new String("");
        }

        return theValue;
    }


    private String formatArrayListValue(ArrayList columnValue, int columnNum, 
                                     Vector additionalRows, int numColsInRow)
    {
        String theValue = null;

        if (columnValue.size() > 0)
        {
            // first element goes in
            Object firstElement = columnValue.get(0);
            if (firstElement.getClass() == String.class)
            {
                theValue = (String) firstElement;
            }
            else
            {
                theValue = firstElement.toString();
            }

            // the other elements go on additional rows
            for (int ii = 1; ii < columnValue.size(); ii++)
            {
                if (additionalRows.size() < ii)
                {
                    Vector newRow = new Vector(numColsInRow);
                    newRow.setSize(numColsInRow);
                    additionalRows.add(newRow);
                }
                Vector rowToModify = (Vector) additionalRows.elementAt(ii-1);
                Object element = columnValue.get(ii);
                // Unlike the Vector version, a null element here throws.
                if (element.getClass() == String.class)
                {
                    rowToModify.setElementAt(element, columnNum);
                }
                else
                {
                    rowToModify.setElementAt(element.toString(), columnNum);
                }
                additionalRows.setElementAt(rowToModify, ii-1);
            }
        }
        else
        {
            theValue = new String("");
        }

        return theValue;
    }

    /**
     * Splits inBuffer, which must be longer than maxWidth characters.
     * If the maxWidth position is not next to a space, the break is made
     * at the last space at or before maxWidth; otherwise, or if there is
     * no such space, inBuffer is broken exactly at maxWidth characters.
     *
     * @param inBuffer
     * @param maxWidth
     *
     * @return the trimmed remainder of inBuffer after the position where
     *         inBuffer was broken.  inBuffer is modified in place to
     *         contain just the first substring.
     */
    private String splitString(StringBuffer inBuffer, int maxWidth)
    {
        // Callers pass a buffer longer than maxWidth, so charAt(maxWidth) is in range; maxWidth of
        // 0 would make charAt(maxWidth-1) throw. Example: "abc defgh" with maxWidth 5 breaks at
        // the space at 3, leaving "abc" and returning "defgh".
        String secondString;
        String inString = inBuffer.toString();
        // A space right at or just before the break point means a hard cut already lands on a word
        // boundary, so the last-space search is only used when the cut would fall mid-word.
        if (inString.charAt(maxWidth) != ' ' && // no trailing space
            // or leading space to skip
            inString.charAt(maxWidth-1) != ' ' &&
            inString.lastIndexOf(' ', maxWidth) != -1)
        {
            // there is a space, and it isn't on either side of the
            // maxWidth position
            secondString = inString.substring(inString.lastIndexOf(' ',
                                              maxWidth)+1);
            inBuffer.setLength(inString.lastIndexOf(' ', maxWidth));
        }
        else // break at maxWidth
        {
            secondString = inString.substring(maxWidth);
            inBuffer.setLength(maxWidth);
        }
        // remove leading and trailing spaces
        secondString = secondString.trim();
        return secondString;
    }


    private void insertSeparatorRow()
    {
        // write some empy space to separate the tables
        Vector blankRow = new Vector(1); // one empty string
        blankRow.add("");
        formattedData_.add(blankRow);
    }

    private void debug(String msg)
    {
    }

    private void debugPrint()
    {
    }

}
