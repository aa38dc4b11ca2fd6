package com.cisco.nm.uii.reports;

import com.cisco.nm.uii.util.RangeParser;
import com.cisco.nm.uii.util.Token;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This class is used to persist a TabularTable to disk. 
 * By default, all sortable columns are indexed so that the table can be 
 * easily sorted and viewed from a Web page.
 *<P>
 * The only restriction with regards to the rows is that the ArrayList 
 * must contain String[] elements that all have the same number of elements in them.
 * Generally this is easy to satisfy, as that is the way the data is stored as a 
 * TabularTable.
 *<P>
 * The major methods for adding data to the TabularTable are
 * storeBatchOfRows(ArrayList al) and storeBatchOfRowsWithKeys(ArrayList al, ArrayList keyAL).
 * These allow the user of this class to call them repeatedly so that large
 * database result sets can be added to a report without hogging memory to store
 * all the rows.
 *
 * @see com.cisco.nm.uii.reports.TabularTableRequestHelper
 */
public class TabularTablePersist implements Serializable
{
    public static final String EMPTY_STRING = "";
    
    protected String _browserTitle = null;                    
    protected String _banner = null;
    protected String _subBanner = null;
    protected String _subBannerExtra = null;
    protected String _pageTitle = null;
    protected String _helpLink = null;
    protected String _helpLinkOnClick = null;

    public void setBrowserTitle(String s){_browserTitle = s;}
    public void setBanner(String s){_banner = s;}
    public void setSubBanner(String s){_subBanner = s;}
    public void setSubBannerExtra(String s){_subBannerExtra = s;}
    public void setPageTitle(String s){_pageTitle = s;}
    public void setHelpLink(String s){_helpLink = s;}
    public void setHelpLinkOnClick(String s){_helpLinkOnClick = s;}
    public void setAction(String s){_action = s;}
    public void setRowsPerPage(int [] ia){_rowsPerPage = ia;}
    public SimpleTable getSimpleTable(){return _simpleTable;}
    public String getBrowserTitle() {return _browserTitle;}
    public String getBanner(){return _banner;}
    public String getSubBanner(){return _subBanner;}
    public String getSubBannerExtra(){return _subBannerExtra;}
    public String getPageTitle(){return _pageTitle;}
    public String getHelpLink(){return _helpLink;}
    public String getHelpLinkOnClick(){return _helpLinkOnClick;}
    public String getAction(){return _action;}
    public int getSimpleTableNumberOfRows(){return _simpleTableNumberOfRows;}
    public int [] getRowsPerPage(){return _rowsPerPage;}

    private int[] _masterIndex = null;








    protected String _id = null;
    protected String _action = null;

    protected String _dataDirName = null;

    protected int _simpleTableNumberOfRows = 0;
    protected int []_rowsPerPage = {20, 50, 100, 500};

    protected DataOutputStream _batchDOS = null;
    protected DataOutputStream _batchDOSIndex = null;

    protected ArrayList _singleLevelSplitColumnHeadersAL = null;

    protected SimpleTable _simpleTable = null;
    protected String _persistDir = null;

    protected File _dataDir = null;
    protected File _rowDataFile = null;
    protected File _masterIndexFile = null;
    protected ArrayList _indexFiles = null;

    public TabularTablePersist() {}

    public TabularTablePersist(String id) {_id = id;}

    public TabularTablePersist(String actionString, HttpServletRequest hsr,
                               SimpleTable simpleTable, String persistDirPath)
    {
        this(actionString, Token.createToken(hsr), simpleTable, persistDirPath);
    }

    public TabularTablePersist(String actionString,
                               String token,
                               SimpleTable simpleTable, String persistDirPath)
    {
        // The ID doubles as the name of the report's directory under the persist directory, so
        // whatever the token holds ends up in a file path.
        _id = new StringBuffer().append("cisco").append(token).toString();
        _action = actionString;
        _simpleTable = simpleTable;
        _persistDir = persistDirPath;
    }


    /**
     * Reconstructs a TabularTablePersist object from the directory where the
     * TabularTablePersist objects are stored.
     * The report ID is added to the HttpServletRequest with the key defined by
     * the static String TabularTableRequestHelper.REPORT_ID, and the object is
     * stored in the session under the report ID.
     *
     * @param reportId The object ID of the TabularTablePersist object you want to reconstruct.
     * @param hsr The HttpServletRequest, which will be needed for other helper methods in
     * the com.cisco.nm.uii.reports package.
     * @param persistDirPath The directory where the TabularTablePersist objects are located.
     * @return TabularTablePersist The TabularTablePersist object that you were trying to
     * reconstruct.
     */
    public static TabularTablePersist reconstruct(String reportId,
                                                 HttpServletRequest hsr,
                                                 String persistDirPath)
        throws  IOException, ClassNotFoundException
    {
        // The ID is checked before it is joined into a path, so it can name only one directory
        // directly inside persistDirPath.
        checkReportId(reportId);
        FileInputStream tabularTablePersistFIS =
            new FileInputStream(new StringBuffer().append(persistDirPath)
                                .append(File.separator)
                                .append(reportId)
                                .append(File.separator)
                                .append("TabularTable")
                                .toString());
        // This reads back the object that persist() wrote to the "TabularTable" file in the
        // report's directory.
        TabularTablePersist ttp;
        try
        {
            ObjectInputStream ois = new ObjectInputStream(tabularTablePersistFIS);
            ttp = (TabularTablePersist)ois.readObject();
        }
        finally
        {
            tabularTablePersistFIS.close();
        }
        // The ID is put on the request and the object in the session under that same ID, so later
        // helpers in this package can find it.
        hsr.setAttribute(TabularTableRequestHelper.REPORT_ID, reportId);

        HttpSession sess = hsr.getSession();
        sess.setAttribute(reportId, ttp);

        return ttp;
    }


    /**
     * Get the column header names for a single layer.
     */
    public ArrayList getSingleLevelSplitColumnHeaders()
    {
        return _singleLevelSplitColumnHeadersAL;
    }


    /**
     * Get the ID for this entry.
     * 
     * @return String The ID for this entry, which is needed
     * to view this table triggered by a request from a JSP page.
     */
    public String getID()
    {
        return _id;
    }


    /**
     * Once this returns, the rows have been dropped from the SimpleTable. Any later
     * indexSortableColumn call then re-reads every row from row.data.
     */
    public void indexAllSortableColumns()
        throws IOException
    {
        privateIndexAllSortableColumns();
    }

    
    /**
     * This method by default indexes all sortable columns for easy viewing.
     */
    // This method is private because the rows are removed from the 
    // SimpleTable object at the end of this method.  This removes the
    // rows to save memory.
    private void privateIndexAllSortableColumns()
        throws IOException
    {
        for (int i = 0; i < _simpleTable.getNumberOfColumns(); ++i)
        {
            SimpleTableCustomColumn stcc = _simpleTable.getColumnType(i);
            // If a column is not sortable, continue to the next column.
            try
            {
                if (stcc != null)
                {
                    // This call serves only as a probe. The comparator result is ignored, and a
                    // column whose compare throws UnsupportedOperationException gets no index
                    // file.
                    stcc.compare(null, null);  // This throws an UnsupportedOperationException for
                                               // unsortable columns.
                    File f = new File(new StringBuffer().append(_dataDirName)
                                      .append(File.separator)
                                      .append("indexCol")
                                      .append(i)
                                      .append(".data").toString());
                    // A column that is not sortable leaves _indexFiles unchanged. If no column is
                    // sortable, the list stays null.
                    if (_indexFiles == null)
                        _indexFiles = new ArrayList();

                    _indexFiles.add(f);
                    indexSortableColumn(i, f);
                }
            }
            catch (UnsupportedOperationException uoe)
            {
                continue; // Skip this column
            }
        }

        // The rows must not be dropped before every column is indexed. While they are still here,
        // indexSortableColumn reads them from memory instead of the file.
        _simpleTable.setRows(null);

        System.gc();
    }




    /**
     * Only builds the File objects and creates nothing on disk. It has to run before any read,
     * write or persist() call, because they all depend on _dataDirName.
     */
    protected void createMainFiles()
        throws IOException
    {
        _dataDirName = new StringBuffer().append(_persistDir)
            .append(File.separator).append(_id).toString();
        _dataDir = new File(_dataDirName);
        _rowDataFile = new File(new StringBuffer().append(_dataDirName)
                                .append(File.separator)
                                .append("row.data")
                                .toString());
        _masterIndexFile = new File(new StringBuffer().append(_dataDirName)
                                    .append(File.separator)
                                    .append("indexMaster.data")
                                    .toString());
    }

    /**
     *
     * al contains keys at the same position as their rows
     */
    public void storeNonBatchedRowsWithKeys(ArrayList al)
        throws IOException
    {
        createMainFiles();
        // mkdir creates only the last level of the path, so the persist directory must already
        // exist.
        _dataDir.mkdir();

        FileOutputStream fos = new FileOutputStream(_rowDataFile);
        DataOutputStream dos = new DataOutputStream(fos);
        try
        {

        // Store all rows as strings now in binary format
        _simpleTableNumberOfRows = _simpleTable.getRows().size();

        ArrayList rows = _simpleTable.getRows();
        int numColumns = _simpleTable.getNumberOfColumns();

        _masterIndex = new int[rows.size()];

        for (int i = 0; i < rows.size(); ++i)
        {
            // Get position in file, this will be used as an index into
            // the row later so it doesn't have to be read in the later
            // methods.  This is the absolute position...
            _masterIndex[i] = dos.size();

            for (int j = 0; j < numColumns; ++j)
            {
                String[] sa = (String [])rows.get(i);
                // Nulls are stored as empty strings because writeUTF cannot encode null. After a
                // reload, the two cannot be told apart.
                if (sa[j] == null)
                    dos.writeUTF(EMPTY_STRING);
                else
                    dos.writeUTF(sa[j]);
            }

            // Now write out the position in the ArrayList of this row.
            // This is needed to know where the row should be in the unsorted order
            // after sorting.
            dos.writeInt(i);

            if (al != null)
            {
                // When keys are given, al must have at least as many entries as there are rows,
                // because it is indexed by row.
                String key = (String)al.get(i);
                if (key == null)
                    dos.writeUTF(EMPTY_STRING);
                else
                    dos.writeUTF(key);
            }
            else
                dos.writeUTF(EMPTY_STRING);
        }

        dos.flush();
        }
        finally
        {
            dos.close();
        }

        FileOutputStream fos2 = new FileOutputStream(_masterIndexFile);
        DataOutputStream dos2 = new DataOutputStream(fos2);
        try
        {

        // The master index holds one 4-byte offset per row in insertion order, so row n's offset
        // is at byte 4*n.
        for (int i = 0; i < _masterIndex.length; ++i)
            dos2.writeInt(_masterIndex[i]);

        dos2.flush();
        }
        finally
        {
            dos2.close();
        }
    }

    /**
     * This method writes out all the rows in the internal _simpleTable
     * object.
     * Once you have stored
     * the rows, you can get pages of data as needed.
     * <P>
     * This method assumes that the collection object passed
     * to SimpleTable has all the rows of data that are going
     * to be displayed.  If you cannot use this method because the
     * data set is too large and there is not enough memory to contain
     * an object of type ArrayList that represents all those rows,
     * use method storeBatchOfRows(ArrayList al).
     * 
     */
    public void storeNonBatchedRows()
        throws IOException
    {
        storeNonBatchedRowsWithKeys(null);
    }


    /**
     * Index the column, so the table can be easily sorted by
     * the user.
     * There is a significant overhead in indexing a column, both in
     * time and in file space.
     * This overhead can be removed if the user deems this particular
     * sortable column to not need to be sorted.
     * <P>
     * The index is written as one 4 byte int per row, holding the
     * position of the row in the row data file.  This is usually much
     * smaller than the row itself, which can get quite large.
     */
    public void indexSortableColumn(int colNum, File indexFile)
        throws IOException
    {
        SimpleTableCustomColumn stcc = _simpleTable.getColumnType(colNum);
        if (stcc == null)
            return;

        // Each entry holds the element to sort on and the row position in the file
        ArrayList tmpSortAL = new ArrayList(_simpleTableNumberOfRows);

        ArrayList rows = _simpleTable.getRows();
        // The rows are null after privateIndexAllSortableColumns has run or after batching. In
        // that case the column values are read back from row.data, which must already be complete.
        if (rows == null)
        {
            // Iterate over the file...
            RandomAccessFile rowRAF =
                new RandomAccessFile(new StringBuffer().append(_dataDirName)
                                     .append(File.separator)
                                     .append("row.data")
                                     .toString(), "r");

            try
            {
            for (int i = 0; i < _simpleTableNumberOfRows; ++i)
            {
                // The offset is taken before reading the row's fields, so it points at the start
                // of the record, matching the entries in the master index.
                String masterRowPositionAsString = Integer.toString((int)rowRAF.getFilePointer());
                // Now loop over and get the element we are sorting on

                int j;
                for (j = 0; j< colNum; ++j) // Skip all data before the element we are sorting on...
                {
                    rowRAF.readUTF();
                }

                String elementFromMasterRowToBeSortedOn = rowRAF.readUTF();
                // j is advanced past the sorted column so that the next loop skips only the
                // columns that remain after it.
                ++j;
                // Now we should have the element to be sorted...
                // It and its absolute position in the file
                // should now become an entry in the temporary array list...
                String[] temporaryRowToBeSorted = {elementFromMasterRowToBeSortedOn,
                                                   masterRowPositionAsString};
                tmpSortAL.add(temporaryRowToBeSorted);

                // Skip everything up to the next row...
                for (; j< _simpleTable.getNumberOfColumns(); ++j)
                {
                    rowRAF.readUTF();
                }

                // These two reads must match the record layout written by the store methods.
                // Otherwise the next row would be read from the middle of a record.
                rowRAF.readInt(); // Skip position of row within array list
                rowRAF.readUTF(); // Skip key
            }
            }
            finally
            {
                rowRAF.close();
            }
        }
        else
        {
            // Iterate over the array list
            for (int i = 0; i < _simpleTableNumberOfRows; ++i)
            {
                String[] masterRow = (String [])rows.get(i);
                String elementFromMasterRowToBeSortedOn = masterRow[colNum];
                // This path depends on _masterIndex, which only storeNonBatchedRowsWithKeys fills,
                // and it requires rows.size() to equal _simpleTableNumberOfRows.
                String masterRowPositionAsString = Integer.toString(_masterIndex[i]);
                String[] temporaryRowToBeSorted = {elementFromMasterRowToBeSortedOn,
                                                   masterRowPositionAsString};
                tmpSortAL.add(temporaryRowToBeSorted);
            }
        }

        // The comparator is told to look at element 0, the value, of each (value, offset) pair.
        stcc.setColumnPosition(0);   // This is the position within the mini row structure
                                     // this will look like (element to be sorted on, master row position)
        Collections.sort(tmpSortAL, stcc);

        FileOutputStream fos = new FileOutputStream(indexFile);
        DataOutputStream dos = new DataOutputStream(fos);
        try
        {

        for (int i = 0; i < tmpSortAL.size(); ++i)
        {
            String[] tmpRow = (String [])tmpSortAL.get(i);
            // The offset was carried as a string only so that the pair could be a String[] for the
            // column comparator.
            int rowPosition = Integer.parseInt(tmpRow[1]);
            dos.writeInt(rowPosition);
        }

        dos.flush();
        }
        finally
        {
            dos.close();
        }
    }































    /**
     * This method is used to retrieve sets of rows that the user
     * defines.
     * <P>
     * The range looks like the following:
     * <PRE>
     * [1-3,34,54,59-78,99]
     * </PRE>
     *<P>
     * This method is very memory intensive if you need to grab a lot of rows.
     *
     * @param range The range of rows to get, like this:  [1-3,5,7-8]
     * @param sortCol The column to sort on
     * @param sortOrder Ascending if false, descending if true
     */
    public ArrayList getUserEnteredRangeOfRows(String range, int sortCol, boolean sortOrder)
        throws ReportException, NumberFormatException
    {
        // RangeParser gives 1-based inclusive pairs. For example, "[1-3,5]" becomes {1,3},{5,5},
        // which is passed on as the 0-based half-open ranges 0..3 and 4..5.
        int [][] ranges = RangeParser.parseRange(range);
        ArrayList list = new ArrayList();

        for (int i = 0; i < ranges.length; ++i)
        {
            // The parse range is from 1 - infinity, thus we will  subtract 1 from the from row
            int fromRow = ranges[i][0] - 1;
            int toRow= ranges[i][1];
            // Each range is fetched separately and appended, so overlapping ranges give duplicate
            // rows.
            list.addAll(getRangeOfRows(fromRow, toRow, sortCol, sortOrder));
        }

        return list;
    }

    
    /**
     * Gets a single row.
     *
     * @param rowNum The 0 based number of the row to get.
     * @param sortCol Column to sort on. Zero based. 
     * -1 for unsorted order.
     * @param sortOrder True for descending order.
     */
    public String[] getRowNumber(int rowNum, int sortCol, boolean sortOrder)
        throws ReportException
    {
        TabularTableRangeRowData rowRange =
            getRangeOfTabularTableRowData(rowNum, rowNum + 1, sortCol, sortOrder);
        ArrayList al = rowRange.getRows();

        String[] sa = (String[])al.get(0);
        return sa;
    }

    /**
     * This is a convenience method in addition to getRangeOfTabularTableRowData.
     * This is equivalent to:
     *
     *     TabularTableRangeRowData rowRange = getPageOfTabularTableRowData(pageNum, pageSize, sortCol, sortOrder);
     *     return rowRange.getRows();
     *
     * @param pageNum The page number to get.  One based.
     * @param pageSize The page size to get.  Must always be greater than 0.
     * @param sortCol Column to sort on. Zero based. 
     * -1 for unsorted order.
     * @param sortOrder True for descending order.
     */
    public ArrayList getPageOfRows(int pageNum, int pageSize, int sortCol, boolean sortOrder)
        throws ReportException
    {
        // The page number is 1-based. For example, page 3 with a page size of 20 asks for rows 40
        // up to 60, excluding 60.
        TabularTableRangeRowData rowRange =
            getRangeOfTabularTableRowData((pageNum - 1)
                                          * pageSize,
                                          pageNum * pageSize,
                                          sortCol,
                                          sortOrder);
        return rowRange.getRows();
    }

    /**
     * This is a convenience method in addition to getRangeOfTabularTableRowData.
     * This is equivalent to:
     *
     *    TabularTableRangeRowData rowRange = getRangeOfTabularTableRowData(fromRow, toRow, sortCol, sortOrder);
     *    return rowRange.getRows();
     *
     * @param fromRow The row to get from, inclusive
     * @param toRow The row to get to, exclusive
     * @param sortCol Column to sort on. Zero based. 
     * -1 for unsorted order.  Zero based.
     * @param sortOrder True for descending order.
     */
    public ArrayList getRangeOfRows(int fromRow, int toRow, int sortCol, boolean sortOrder)
        throws ReportException
    {
        TabularTableRangeRowData rowRange =
            getRangeOfTabularTableRowData(fromRow, toRow, sortCol, sortOrder);
        return rowRange.getRows();
    }

    /**
     * This method is used to retrieve a page of rows with all their metadata.
     *
     * @see TabularTableRangeRowData
     * This method is very memory intensive if you need to grab a lot of rows.
     *
     * @param pageNum The page number to get.  One based.
     * @param pageSize The page size to get.
     * @return TabularTableRangeRowData The rows of the requested page.
     */
    public TabularTableRangeRowData getPageOfTabularTableRowData(int pageNum, int pageSize,
                                                                 int sortCol, boolean sortOrder)
        throws ReportException
    {
        TabularTableRangeRowData rowRange =
            getRangeOfTabularTableRowData((pageNum - 1)
                                          * pageSize,
                                          pageNum * pageSize,
                                          sortCol,
                                          sortOrder);
        return rowRange;
    }

    /**
     * This method is used to retrieve sets of rows with all their metadata.
     *
     * @param fromRow The row to get from, inclusive.
     * @param toRow The row to get to, exclusive.
     * @return TabularTableRangeRowData The rows starting at the fromRow parameter, including it,
     * up to the toRow parameter, excluding it.
     * @see TabularTableRangeRowData
     * This method is very memory intensive if you need to grab a lot of rows.
     * <P>
     * If toRow is past the end of the table, the rows up to the end of the table are returned.
     */
    public TabularTableRangeRowData getRangeOfTabularTableRowData(int fromRow, int toRow,
                                                                  int sortCol, boolean sortOrder)
        throws ReportException
    {
        ArrayList rows = null;
        ArrayList rowPos = null;
        ArrayList keys = null;
        RandomAccessFile rowRAF = null;
        RandomAccessFile indexRAF = null;

        try
        {
            rowRAF =
                new RandomAccessFile(new StringBuffer().append(_dataDirName)
                                     .append(File.separator)
                                     .append("row.data")
                                     .toString(), "r");

            indexRAF = null;

            if (sortCol == -1)
            {
                indexRAF =
                    new RandomAccessFile(new StringBuffer().append(_dataDirName)
                                         .append(File.separator)
                                         .append("indexMaster.data")
                                         .toString(), "r");
            }
            else
            {
                indexRAF =
                    new RandomAccessFile(new StringBuffer().append(_dataDirName)
                                         .append(File.separator)
                                         .append("indexCol")
                                         .append(sortCol)
                                         .append(".data")
                                         .toString(), "r");
            }

            // Seek to appropriate position in the index....
            int seekPos = 0;

            // Descending order reads the tail of the ascending index. For example, with 100 rows
            // (400 bytes), asking for rows 0 to 20 seeks to 400 - 80 = 320, reads the last 20
            // offsets, and the list is reversed below.
            if (sortOrder)
                seekPos = (int)indexRAF.length() - (4 *  toRow);
            else
                seekPos = 4 * fromRow;

            // The range is clamped to the end of the table. In descending order the block then
            // starts at the beginning of the index file, because the rows from fromRow to the end
            // in descending order are the first ones in ascending order.
            if (toRow > _simpleTableNumberOfRows)
            {
                toRow = _simpleTableNumberOfRows;
                if (sortOrder)
                    seekPos = 0;
            }

            indexRAF.seek(seekPos);

            // If fromRow is at or past toRow, the range is zero or negative. The loop then reads
            // nothing, and the result lists are empty.
            int range = toRow - fromRow;

            rows = new ArrayList(range);
            rowPos = new ArrayList(range);
            keys = new ArrayList(range);

            for (int i = 0; i < toRow - fromRow; ++i)
            {
                int rowPosition = indexRAF.readInt();
                // Each index entry is an absolute byte offset into row.data, so one seek reaches
                // the row without reading the rows before it.
                rowRAF.seek(rowPosition);
                int numCols = _simpleTable.getNumberOfColumns();
                String[] row = new String[numCols];
                for (int j = 0; j < numCols; ++j)
                {
                    row[j] = rowRAF.readUTF();
                }
                rows.add(row);
                // The stored list position and the key follow the column strings in every record,
                // so they are read in the same order they were written.
                Integer rowPosInt = new Integer(rowRAF.readInt());
                rowPos.add(rowPosInt);
                keys.add(rowRAF.readUTF());
            }

            rowRAF.close();
            indexRAF.close();
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
            // Any I/O failure is reported as a ReportException that carries only the message. The
            // files opened before the failure are closed on this path.
            try
            {
                if (rowRAF != null)
                    rowRAF.close();
                if (indexRAF != null)
                    indexRAF.close();
            }
            catch (IOException closeIoe)
            {
                closeIoe.printStackTrace();
            }
            throw new ReportException(ioe.getMessage());
        }

        if (sortOrder)
        {
            // All three lists are reversed together, so that entry i of each list still refers to
            // the same row.
            Collections.reverse(rows);
            Collections.reverse(rowPos);
            Collections.reverse(keys);
        }

        TabularTableRangeRowData rangeData =
            new TabularTableRangeRowData(rows, rowPos, keys);

        return rangeData;
    }



    protected void readFromStore()
        throws ReportException
    {
        // This method doesn't have any functionality at this time...
    }


    /**
     * If the data set contains too many rows for a single object
     * that represents those rows to fit into memory, make
     * multiple calls to storeBatchOfRows(ArrayList al) instead of
     * to storeNonBatchedRows() .
     * <P>
     *  Also, this method must be called after instantiating this class
     * but before writing data to this object.
     * <P>
     * A calling method would use this method as follows:
     * <P>
     * <PRE>
     * Loop (repeat forever until break) {
     *    1. Get ArrayList x, that contains String [] objects of the size of
     *     the number of columns you are dealing with.  This ArrayList may
     *     contain a user defined number of rows, not the entire data set.
     *    2. storeBatchOfRows(x);
     *    3. Check if there are any more rows.  If not, break.  If yes,
     *      repeat a fresh loop instance.
     * }
     * </PRE>
     * Note:  It is very important that the rows in an ArrayList for a loop
     * iteration all have the same number of columns.  This makes retrieving
     * the rows much easier and is a very small restriction if the calling
     * user had to construct the data needed for the String [] objects in
     * the ArrayList.
     * <P>
     * If you have too many rows to fit into the ArrayList, make multiple
     * passes with this method instead of giving it a giant ArrayList
     * object.
     */
    public void startBatching()
        throws IOException
    {
        createMainFiles();
        _dataDir.mkdir();

        FileOutputStream fos = new FileOutputStream(_rowDataFile);
        _batchDOS = new DataOutputStream(fos);

        FileOutputStream fos2 = new FileOutputStream(_masterIndexFile);
        _batchDOSIndex = new DataOutputStream(fos2);
    }

    /**
     * You may call this method as many times as you
     * need to in order to write all the rows.
     * <P>
     * There is a strict relation between the elements in the ArrayList
     * passed into this method and the String[] object.
     * ALL the string array objects MUST have the SAME number
     * of elements!!!  This is usually very easy to do with
     * database result sets.
     * 
     * @param al An ArrayList object of String [] objects.  All the
     * String [] objects must have the same number of elements in them.
     */
    public void storeBatchOfRows(ArrayList al)
        throws IOException
    {
        // Keys default to empty strings when none are given.
        storeBatchOfRowsWithKeys(al, null);
    }


    public void storeBatchOfRowsWithKeys(ArrayList al, ArrayList keyAL)
        throws IOException
    {
        if (al == null)
            return;

        int numColumns = 0;

        // The column count is taken from the first row of each batch. An empty batch writes
        // nothing, yet still runs the loop zero times.
        if (al.size() > 0)
        {
            String[] tmpsa = (String [])al.get(0);
            numColumns = tmpsa.length;
        }

        // The row count is added before writing, so if a write fails the count includes rows that
        // did not reach the file.
        _simpleTableNumberOfRows += al.size();

        for (int i = 0; i < al.size(); ++i)
        {
            // Write out the position of the file
            _batchDOSIndex.writeInt(_batchDOS.size());

            for (int j = 0; j < numColumns; ++j)
            {
                String[] sa = (String [])al.get(i);
                if (sa[j] == null)
                    _batchDOS.writeUTF(EMPTY_STRING);
                else
                    _batchDOS.writeUTF(sa[j]);
            }

            // Now write out the position in the ArrayList of this row.
            // This is needed to know where the row should be in the unsorted order
            // after sorting.
            _batchDOS.writeInt(_simpleTableNumberOfRows - al.size() + i);

            if (keyAL != null)
            {
                String key = (String)keyAL.get(i);
                if (key == null)
                    _batchDOS.writeUTF(EMPTY_STRING);
                else
                    _batchDOS.writeUTF(key);
            }
            else
            {
                _batchDOS.writeUTF(EMPTY_STRING); // Will always write a UTF string for the key after each row
            }

        }
    }




    /**
     * This method MUST be called after passing in a table of rows.
     */
    public void endBatching()
        throws IOException
    {
        // Both streams are set to null after closing, so calling storeBatchOfRows after
        // endBatching fails with a NullPointerException until startBatching is called again.
        _batchDOS.flush();
        _batchDOS.close();
        _batchDOS = null;

        _batchDOSIndex.flush();
        _batchDOSIndex.close();
        _batchDOSIndex = null;
    }


    /**
     * Sets a header column for a single layer of spanned column headers.
     *
     * @param spannedHeader The name of the spanned header.
     * @param columnStart The column in the data set this spanned header starts at.
     * @param columnEnd The column in the data set this spanned header ends at.
     *
     */
    public void setSingleLevelSplitColumnHeader(String spannedHeader, int columnStart, int columnEnd)
    {
        if (_singleLevelSplitColumnHeadersAL == null)
            _singleLevelSplitColumnHeadersAL = new ArrayList(3);
        _singleLevelSplitColumnHeadersAL.add
            (new SingleLevelSplitColumnHeader(spannedHeader, columnStart, columnEnd));
    }



    /**
     * Persist the TabularTablePersist object.
     * 
     * @return String The ID for this entry, which is needed
     * to view this table triggered by a request from a JSP page.
     */
    public String persist()
        throws IOException
    {
        // This serializes the pointers...

        File f = new File(new StringBuffer().append(_dataDirName)
                          .append(File.separator)
                          .append("TabularTable")
                          .toString());
        FileOutputStream fos = new FileOutputStream(f);
        try
        {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(this);
            oos.flush();
        }
        finally
        {
            fos.close();
        }

        return _id;
    }


    /**
     * Deletes all data and the entire directory of files for a particular
     * reportID.  
     */
    public static void destroy(String reportId, String persistDirPath)
        throws IOException
    {
        // The same ID check as in reconstruct keeps the deletes inside persistDirPath.
        checkReportId(reportId);
        File persistDir = new File(new StringBuffer().append(persistDirPath)
                                   .append(File.separator)
                                   .append(reportId)
                                   .toString());

        File[] tabularTableFiles = persistDir.listFiles();
        if (tabularTableFiles != null)
        {
            // Only the plain files directly in the directory are deleted. Failed deletes are
            // ignored, and the directory delete then fails silently if anything is left in it.
            for (int i = 0; i < tabularTableFiles.length; ++i)
                tabularTableFiles[i].delete();
        }
        persistDir.delete();
    }


    /**
     * Ensures that a report ID names a single directory directly inside
     * the persist directory.
     */
    private static void checkReportId(String reportId)
        throws IOException
    {
        // Separators and "." or ".." are rejected, and the final getName check also catches any
        // other platform form that would not resolve to a single path element.
        if (reportId == null
            || reportId.length() == 0
            || reportId.equals(".")
            || reportId.equals("..")
            || reportId.indexOf('/') >= 0
            || reportId.indexOf('\\') >= 0
            || !new File(reportId).getName().equals(reportId))
        {
            throw new IOException("Invalid report ID: " + reportId);
        }
    }

}
