package com.cisco.nm.uii.reports;

import com.cisco.nm.uii.taglib.framework.UIIActionError;
import com.cisco.nm.uii.util.Token;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;

/**
 * <p> DO NOT USE THIS CLASS UNLESS ABSOLUTELY NECESSARY.
 *
 * TabularTable is a class which is used to construct a 'paging'
 * reports based on SimpleTable.
 *
 * The data is saved to files in the temp dir for the paging engine
 * (temp dir + '/' + an unique ID assigned for that session). This
 * method uses less heap than the SimpleTable because of the saving
 * of the data into a file. Sorting of data takes as much heap as
 * required for that column in the displayable table. All data sorted
 * by a column needs heap space (except chunkyStyle implementation).
 *
 * To use the non chunkyStyle implementation:
 * <PRE>
 *	SimpleTable _simpleTable = new SimpleTable(NUM_COLS);
 *
 *	// do lots of simpleTable.addValue(String[] and addColumn(String header) here...
 *      // any sorting can be done here using standard SimpleTable options
 *
 *      TabularTable rd = new TabularTable("actionClassName",request);
 *      rd.setSimpleTable(_simpleTable);
 *      rd.storeAndIndexAllSortableColumns(request);
 * </PRE>
 *
 * or if you wish to have chunky mode (rows kept in the order they were stored):
 *
 * <PRE>
 *	SimpleTable _simpleTable = new SimpleTable(NUM_COLS);
 *
 *	// do lots of simpleTable.addValue(String[] and addColumn(String header) here...
 *
 *      // NOTE: sorting the table here will NOT benefit our process.
 *
 *
 *      TabularTable rd = new TabularTable("actionClassName",request);
 *      rd.startChunkyStyle();
 *      while (i < NUM_ROWS) {
 *      	ArrayList al = new ArrayList();
 *      	for (int j = 0; j < ROWS_PER_CHUNCK; j++, i++) {
 *      		// create String[] s, etc
 *      		al.add(s);
 *      	}
 *      	rd.storeChunkyStyle(al);
 *      }
 *      rd.endChunkyStyle();
 * </PRE>
 *
 * @see SimpleTable
 */
public class TabularTable extends SessionFiles {

	protected SimpleTable _simpleTable = null;
	protected String _browserTitle = null;
	protected String _banner = null;
	protected String _subBanner = null;
	protected String _subBannerExtra = null;
	protected String _pageTitle = null;
	protected String _helpLink = null;
        /**
         * Report ID built in the two-argument constructor; it names both the session attribute
         * holding this report and the temp subdirectory for its files, so it stays null after the
         * no-argument constructor.
         */
        protected String _id = null;
	protected String _action = null;
	protected String _dataDirName = null;
	protected int _simpleTableNumberOfRows = 0;
	/**
	 * Page-size choices offered to the user; _rowsPerPageIndex selects one of them, so it must
	 * stay within this array's bounds.
	 */
	protected int[] _rowsPerPage = {20, 50,100,500};
	protected int _rowsPerPageIndex = 0;

	// **********************************************************************
	// SETTERS
	// **********************************************************************

	public void setSimpleTable(SimpleTable simpleTable) {
		_simpleTable = simpleTable;
	}

	public void setBrowserTitle(String browserTitle) {
		_browserTitle = browserTitle;
	}

	public void setBanner(String banner) {
		_banner = banner;
	}

	public void setSubBanner(String subBanner) {
		_subBanner = subBanner;
	}

	public void setSubBannerExtra(String subBannerExtra) {
		_subBannerExtra = subBannerExtra;
	}

	public void setPageTitle(String pageTitle) {
		_pageTitle = pageTitle;
	}

	public void setHelpLink(String helpLink) {
		_helpLink = helpLink;
	}

	public void setAction(String action) {
		_action = action;
	}

	public void setRowsPerPage(int[] rowsPerPage) {
		_rowsPerPage = rowsPerPage;
	}

	public void setRowsPerPageIndex(int rowsPerPageIndex) {
		_rowsPerPageIndex = rowsPerPageIndex;
	}

	// **********************************************************************
	// GETTERS
	// **********************************************************************

	public SimpleTable getSimpleTable() {
		return _simpleTable;
	}

	public String getBrowserTitle() {
		return _browserTitle;
	}

	public String getBanner() {
		return _banner;
	}

	public String getSubBanner() {
		return _subBanner;
	}

	public String getSubBannerExtra() {
		return _subBannerExtra;
	}

	public String getPageTitle() {
		return _pageTitle;
	}

	public String getHelpLink() {
		return _helpLink;
	}

	public String getAction() {
		return _action;
	}

	public int getSimpleTableNumberOfRows() {
		return _simpleTableNumberOfRows;
	}

	public int[] getRowsPerPage() {
		return _rowsPerPage;
	}

	public int getRowsPerPageIndex() {
		return _rowsPerPageIndex;
	}

        public String getID() {return _id;}

	// **********************************************************************
	// CONSTRUCTERS
	// **********************************************************************

	private int [] _masterIndex = null;

	public TabularTable() {
		super();
	}

	/**
	 * Constructer for a TabularTable.
	 *
	 * This constructer WILL do the following things:
	 * <UL>
	 *   <LI> Generate a unique ID for this report.
	 *   <LI> Set the request attribute SORT_OR_PAGE to ID.
	 *   <LI> Assign the action parameter to global _action.
	 *   <LI> Save this report into the HttpSession table.
	 * </UL>
	 * 
	 */
	public TabularTable(String action, HttpServletRequest request) {
		this();

		// create the ID of this report
		_id = "cisco" + Token.createToken(request);

		// save the callback location...
		_action = action;

		// this report is now active... (Anything sent with the request parameter
		// "SORT_OR_PAGE" will be one of these reports :-)
		request.setAttribute(TabularTableRequestHelper.SORT_OR_PAGE, _id);

		// stuff this report into the session facility
		HttpSession sess = request.getSession();
		// The session keeps this report under its ID so later sort or page requests can find it;
		// isRequestForExit removes it by the same key.
		sess.setAttribute(_id, this);
	}

	// start chunky "standard" style
	DataOutputStream chunkyDOS = null;
	DataOutputStream chunkyDOSIndex = null;
	boolean chunkyMode = false;

	// Start the "chunky" style of data. You will need to
	// call storeChunkyStyle(ArrayList al) for each
	// chunk of rows you wish to store, then call endChunkyStyle().
	public void startChunkyStyle() {

		// Set before the files are opened so getPageOfRows reads indexMaster.data instead of a
		// per-column index, even if opening then fails.
		chunkyMode = true;
		
		try {

        	String tmpDir = System.getProperty("java.io.tmpdir");
        	_dataDirName = tmpDir + File.separator + _id;
        	File dataDir = new File(_dataDirName);
        	dataDir.mkdir();
        	dataDir.deleteOnExit();
			// The data directory is registered with addFile ahead of the files inside it.
			addFile(dataDir);	

			File f = new File(_dataDirName + File.separator + "row.data");
        	f.deleteOnExit();
			addFile(f);
        	FileOutputStream fos = new FileOutputStream(f);
        	chunkyDOS = new DataOutputStream(fos);

        	File mi = new File(_dataDirName + File.separator + "indexMaster.data");
        	mi.deleteOnExit();
			addFile(mi);
        	FileOutputStream fos2 = new FileOutputStream(mi);
        	chunkyDOSIndex = new DataOutputStream(fos2);

		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

 	}

	// store a "chunk" of data.
	public void storeChunkyStyle(ArrayList al) {
		try {
			// An empty chunk throws IndexOutOfBoundsException here, and the column count comes
			// from the first row alone, so every row in a chunk must be at least this wide.
			String [] tmpsa = (String []) al.get(0);

			int numColumns = tmpsa.length;

			// Counted before writing, so an IOException partway through leaves the count larger
			// than the rows actually stored.
			_simpleTableNumberOfRows += al.size();

			for (int i = 0; i < al.size(); i++) {
				// Each index entry is the row's byte offset in row.data, written as a 4-byte int,
				// so entry n sits at byte 4*n of indexMaster.data.
				chunkyDOSIndex.writeInt(chunkyDOS.size());

				for (int j = 0; j < numColumns; j++) {
					String [] sa = (String []) al.get(i);
					chunkyDOS.writeUTF(sa[j]);
				}
			}

		}  catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	// end chunky "standard" style
	public void endChunkyStyle() {
		try {
			chunkyDOS.flush();
			chunkyDOS.close();
			chunkyDOSIndex.flush();
			chunkyDOSIndex.close();
		}  catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}


	/**
	 * Stores the rows of the SimpleTable to disk, indexes every sortable
	 * column, then drops the rows from the SimpleTable to free the heap.
	 *
	 * @see #store
	 */
	public void storeAndIndexAllSortableColumns(HttpServletRequest request) {

		// Order matters: store fills _masterIndex, which indexing reads, and both need the rows
		// that are cleared only afterwards.
		store(request);
		indexAllSortableColumns();
		// The row count is kept before the rows are dropped, because paging needs it once the
		// SimpleTable no longer holds data.
		_simpleTableNumberOfRows = _simpleTable.getRows().size();
		_simpleTable.setRows(null);
        	System.gc();

	}

	/**
	 * Generates a new directory in the temp dir, and works out where in disk
	 * each row is, and store that index.
	 *
	 * create, and store a master index
	 *
	 * On failure an error is added to the request's action errors.
	 */
	private void store(HttpServletRequest request) {

		try {
        	// setup the data structure
        	String tmpDir = System.getProperty("java.io.tmpdir");
        	_dataDirName = tmpDir + File.separator + _id;
        	File dataDir = new File(_dataDirName);
        	dataDir.mkdir();
        	dataDir.deleteOnExit();
			addFile(dataDir);	

			File f = new File(_dataDirName + File.separator + "row.data");
        	f.deleteOnExit();
			addFile(f);

        	FileOutputStream fos = new FileOutputStream(f);
        	DataOutputStream dos = new DataOutputStream(fos);
        	try {


        	// get the data and write
			ArrayList rows = _simpleTable.getRows();
			int numColumns = _simpleTable.getNumberOfColumns();

			_masterIndex = new int[rows.size()];
			for (int i = 0; i < rows.size(); i++) {
				// DataOutputStream.size() is the count of bytes written so far, i.e. where this
				// row begins; it is an int, so row.data offsets must fit in an int.
				_masterIndex[i] = dos.size();

				for (int j = 0; j < numColumns; j++) {
					String [] sa = (String []) rows.get(i);
					// writeUTF stores a 2-byte length and then the encoded text; a null cell
					// throws NullPointerException, and a cell over 65535 encoded bytes throws
					// UTFDataFormatException, which aborts the store.
					dos.writeUTF(sa[j]);
				}
			}
			dos.flush();
			} finally {
				dos.close();
			}


        	File mi = new File(_dataDirName + File.separator + "indexMaster.data");
        	mi.deleteOnExit();
			addFile(mi);

        	FileOutputStream fos2 = new FileOutputStream(mi);
        	DataOutputStream dos2 = new DataOutputStream(fos2);
        	try {
        	for (int i = 0; i < _masterIndex.length; i++) {
				dos2.writeInt(_masterIndex[i]);
        	}
        	dos2.flush();
        	} finally {
        		dos2.close();
        	}

		} catch (IOException ioe) {
			// Errors are appended to any Struts errors already on the request rather than
			// replacing them.
			ActionErrors aes = (ActionErrors) request.getAttribute("org.apache.struts.action.ERROR");
			if (aes == null) {
    			aes = new ActionErrors();
			}
			aes.add("com.cisco.nm.uii.ERROR",new UIIActionError("reports.store"));
			request.setAttribute("org.apache.struts.action.ERROR", aes);
		}
	}

	/**
	 * Indexes the column colNum. Note that you should only "index" sortable columns
	 *
	 * @param colNum column to be indexed
	 */
	public void indexSortableColumn(int colNum) {

		SimpleTableCustomColumn stcc = _simpleTable.getColumnType(colNum);

		// Columns with no custom column type are not sortable and get no index file.
		if (stcc == null) return;

		// sort the data by the column given
		ArrayList rows = _simpleTable.getRows();
		ArrayList tmpSortAL = new ArrayList(rows.size());


		for (int i = 0; i < rows.size(); i++) {

			String [] masterRow = (String []) rows.get(i);


			// for the row, get the data in the column we wish to sort on
			// + create a new string array that contains [0] this data
			// and [1] the location of the row in the master data structure
			// !!--NOTE--!! must pass data like this!!
			String elementFromMasterRowToBeSortedOn = masterRow[colNum];
			// The row's byte offset goes along as text because the pair must be a String[] for the
			// column comparator; it is parsed back after sorting.
			String masterRowPositionAsString = Integer.toString(_masterIndex[i]);
			String [] temporaryRowToBeSorted = {elementFromMasterRowToBeSortedOn, masterRowPositionAsString};

			tmpSortAL.add(temporaryRowToBeSorted);
		}



		// sort
		stcc.setColumnPosition(0); // by first column in tmpSortAl
		Collections.sort(tmpSortAL,stcc);


		try {
        	// The file holds one 4-byte row offset per row, in ascending order of this column,
        	// e.g. indexCol2.data for column 2.
        	File f = new File(_dataDirName + File.separator + "indexCol" + colNum + ".data");
        	f.deleteOnExit();
			addFile(f);
        	FileOutputStream fos = new FileOutputStream(f);
        	DataOutputStream dos = new DataOutputStream(fos);
			try {


			for (int i = 0; i < tmpSortAL.size(); i++) {

				String [] tmpRow = (String []) tmpSortAL.get(i);

				int rowPosition = Integer.parseInt(tmpRow[1]);

				dos.writeInt(rowPosition);
			}
			dos.flush();
			} finally {
				dos.close();
			}

		} catch (IOException ioe) {ioe.printStackTrace();}
	}

	/**
	 * Indexes all the sortable columns. Note that you should only "index" sortable columns
	 * This is achieved by looking at the SimpleTableCustomColumn, if it returns non-null, it
	 * is safe to assume we are to index that column.
	 */
	public void indexAllSortableColumns() {

		for (int i = 0; i < _simpleTable.getNumberOfColumns(); i++) {

			if (_simpleTable.getColumnType(i) != null) {
				indexSortableColumn(i);
			}
		}

	}

	/**
	 * Hook for subclasses that rebuild the table data from the store.
	 * Does nothing here.
	 *
	 * @see #store
	 */
	protected void readFromStore() throws ReportException {
	}

	/**
	 * Returns an ArrayList of Strings[] representing the data in unsorted format
	 * or sorted by sortCol in either sortOrder ascending (false) or descending (true).
	 */
	public ArrayList getPageOfRows(int pageNum, int pageSize, int sortCol, boolean sortOrder) {

		ArrayList page = null;

		// size of a full page, used to find where the requested page starts
		int fullPageSize = pageSize;

		// On the last, partial page only the remainder is read: 45 rows at 20 per page gives page
		// 3 a size of 45 % 20 = 5. An exact multiple gives remainder 0 and an empty page, and a
		// page past the end reads nothing either.
		if ((pageNum * pageSize) > _simpleTableNumberOfRows ) {
			pageSize = _simpleTableNumberOfRows % pageSize;
		}

		RandomAccessFile rowRAF = null;
		RandomAccessFile indexRAF = null;
		try {

        	rowRAF = new RandomAccessFile(_dataDirName + File.separator + "row.data", "r");
			indexRAF = null;

			// if chunkyMode get the row data ready, or use an index
			if (chunkyMode) {
				indexRAF = new RandomAccessFile(_dataDirName + File.separator + "indexMaster.data", "r");
			} else {
				// Outside chunky mode, sortCol must be a column that indexAllSortableColumns
				// indexed, otherwise opening the file fails and null is returned.
				indexRAF = new RandomAccessFile(_dataDirName + File.separator + "indexCol" + sortCol + ".data", "r");
			}

			page = new ArrayList(pageSize);

			// descending pages are read from the end of the index
			int seekPos = 0;
			// Descending reads the same ascending index from the end: 45 rows, page 1, size 20
			// starts at 180 - 4*20 = 100, which is entry 25. The block is then reversed below.
			if (sortOrder) seekPos = (int) indexRAF.length() - (4 * ((pageNum - 1) * fullPageSize + pageSize));
				else seekPos = 4 * (pageNum-1) * fullPageSize;

			indexRAF.seek(seekPos);
			for (int i = 0; i < pageSize; i++) {

				// find where the row data should be and read it
				int rowPosition = indexRAF.readInt();
				rowRAF.seek(rowPosition);

				// return as an ArrayList of String[]'s
				int numCols = _simpleTable.getNumberOfColumns();
				String [] row = new String[numCols];
				for (int j = 0; j < numCols; j++) {
					row[j] = rowRAF.readUTF();
				}
				page.add(row);
			}
			rowRAF.close();
			indexRAF.close();

		} catch (IOException ioe) {
			ioe.printStackTrace();
			try {
				if (rowRAF != null) rowRAF.close();
				if (indexRAF != null) indexRAF.close();
			} catch (IOException closeIoe) {
				closeIoe.printStackTrace();
			}
		}

		// When an IOException left page null, null is returned.
		if (sortOrder && page != null) Collections.reverse(page);

		return page;
	}


}
