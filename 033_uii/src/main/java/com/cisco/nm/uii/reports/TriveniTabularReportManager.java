package com.cisco.nm.uii.reports;

import com.cisco.nm.uii.util.Token;
import com.cisco.nm.xms.rfw.RFParameter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Writes a SimpleTable as XML data and format files under the temp directory for the RF report
 * framework and keeps itself in the session under its ID.
 */
public class TriveniTabularReportManager extends SessionFiles {

    // the appName is used as the title.
    protected String _appName = null;
    protected String _subBanner = null;
    protected String _subBannerExtra = null;
    protected String _pageTitle = null;

    //The ID is used to uniquely identify this object
    protected String _id = null;

    // The Request object associated with the initial call
    protected HttpServletRequest _request = null;

    // store the table in a SimpleTable object.
    protected SimpleTable _simpleTable = null;

    protected String _column[] = null;

    protected RFParameter _rfParams = new RFParameter();
    protected Object _rfQuery = null;

    // Request attribute under which the active report manager is stored
    public static String NAME = "com_cisco_nm_uii_util_TABULAR_REPORT_MANAGER";

    public static String SORTALL_TASK = "com.cisco.nm.uii.util.TRIVENI_SORTALL_TASK";
    public static String EXIT_TASK = "com.cisco.nm.uii.util.TRIVENI_EXIT_TASK";


    /*  Setters  */

    /**
     *
     *  The report appName is used as the title.
     */
    public void setAppName (String appName)
    {
        _appName = appName;
    }

    /**
     *
     *  The report subBanner to be used on the Triveni Report.
     */
    public void setSubBanner (String subBanner)
    {
        _subBanner = subBanner;
    }

    /**
     *
     *  The report subBannerExtra to be used on the Triveni Report.
     */
    public void setSubBannerExtra (String subBannerExtra)
    {
        _subBannerExtra = subBannerExtra;
    }

    /**
     *
     *  The report pageTitle to be used on the Triveni Report.
     */
    public void setPageTitle (String pageTitle)
    {
        _pageTitle = pageTitle;
    }

    /**
     *
     *  The report browserTitle is used to set the title for the Triveni
     *  report page.
     */
    public void setBrowserTitle (String browserTitle)
    {
        _rfParams.setBrowserTitle( browserTitle);
    }

    /*  Getters  */

    public String getappName()
    {
        return _appName;
    }

    public String getSubBanner()
    {
        return _subBanner;
    }

    public String getSubBannerExtra()
    {
        return _subBannerExtra;
    }

    public String getPageTitle()
    {
        return _pageTitle;
    }

    public String getID()
    {
        return _id;
    }

    public void  setSimpleTable(SimpleTable simpleTable)
    {
        _simpleTable = simpleTable;
        // Throws NullPointerException if the table has no row list; the record count is taken now,
        // so rows added later are not counted.
        _rfParams.setNumOfRecords( Integer.toString(_simpleTable.getRows().size()) );
        // A negative sort column means the table is unsorted, and then no sort value or order is
        // passed on.
        if ( simpleTable.getSortColumn()>= 0 ) {
            _rfParams.setSortValue( "c" + simpleTable.getSortColumn() );
            if    (simpleTable.getSortOrder())
                  _rfParams.setOrder( "descending");
            else  _rfParams.setOrder( "ascending");
        }
    }

    public SimpleTable getSimpleTable()
    {
        return _simpleTable;
    }

    public void setRequest(HttpServletRequest request)
    {
        _request = request;
    }

    public String[] getColumnHeaders() { return _column; }

    public void setColumnHeaders(String[] columnHeaders)
    {
        _column = columnHeaders;
    }

    /**
     *
     * Sets the callback used by the report.
     */
    public void setAction(String action)
    {
        _rfParams.setCallBack( action );
    }

    public void setHelpLink(String helpLink)
    {
        _rfParams.setHelpLink( helpLink );
    }

    public void setQuery(Object query) { _rfQuery = query; }

    public Object getQuery()           { return _rfQuery; }

    /** CONSTRUCTERS **/

    public TriveniTabularReportManager()
    {
    }

    /**
     *
     * This constructer WILL do the following things:
     * <UL>
     *   <LI> Generate a unique ID for this report.
     *   <LI> Pass the report parameters to the request.
     *   <LI> Save this object to the request.
     *   <LI> Save this report into the HttpSession table.
     * </UL>
     *
     *  @param  callBack   - A string used to call back to a controller
     *  @param  request    - A request for the report manager.
     */
    public TriveniTabularReportManager(String callBack, HttpServletRequest request)
    {
        this();

        // create the ID of this report
        _id = "cisco" + Token.createToken(request);

        _request = request;

        // this report is now active.
        _request.setAttribute(NAME, this);

        // stuff this report into the session facility
        HttpSession sess = request.getSession();
        sess.setAttribute(_id, this);

        // Create the Triveni report infrastructure
        _rfParams.setWinName(_id);
        // The parameters are shared by reference, so setters called after the constructor still
        // reach the report page through this attribute.
        _request.setAttribute("AppData", _rfParams);

        // save the callback location
        _rfParams.setCallBack(callBack);

        //set the report time to the local time.
        SimpleDateFormat ueFormat = new SimpleDateFormat("k:mm:ss  'on' d MMM yyyy");
	// The hour pattern k runs 1-24, and the time is taken when the manager is constructed, not
	// when the data is stored.
	_rfParams.setReportTime( ueFormat.format(new Date()));
    }

    public static TriveniTabularReportManager reconstruct( HttpServletRequest request )
    {
        // The window name is the report ID set in the constructor; it is used to find this object
        // in the session again.
        String id = request.getParameter("WinName");
        if (id == null ) return null;

        HttpSession sess = request.getSession();
        TriveniTabularReportManager ttrm  = (TriveniTabularReportManager) sess.getAttribute(id);
        // A reconstructed manager must use the current request, since later calls read parameters
        // from _request.
        if (ttrm != null) ttrm.setRequest( request );

        return ttrm;
    }

    public static boolean isRequestForTriveniTabularReport( HttpServletRequest request )
    {
        String isReport = request.getParameter("Report");
        if ((isReport != null) && (isReport.equals("true")))
            return true;

        return false;
    }

    public String actionClassTasks()
    {
        String task = null;

        String action = _request.getParameter("Action");
        if (action != null) {
		// Only sorting a table of more than 2000 rows, more than one data file holds, is sent to
		// SORTALL_TASK; smaller sorts give no task.
		if (action.equals("Sorting") && _simpleTable.getRows().size() > 2000)
		    task = SORTALL_TASK;
		else if (action.equals("Exit"))
		    task = EXIT_TASK;
		    // Printing is handled in getAppropriateActionForward() below.
	}

	return task;
    }

    public ActionForward getAppropriateActionForward(ActionMapping mapping)
    {
        String forwardPage = "launchReport";
        String action = _request.getParameter("Action");

	// Later checks win, though the action values are distinct, so at most one of them matches.
	if ((action != null) && action.equals("Printing")) forwardPage = "printReport";
	if ((action != null) && action.equals("Export"))   forwardPage = "exportReport";
	if ((action != null) && action.equals("Error"))    forwardPage = "errorReport" ;

        return( mapping.findForward(forwardPage));
    }

    /**
     *
     *  This method returns the ID of the column used for sorting.
     */
    public String getSortValue()
    {
        return _request.getParameter("SortValue");
    }

    /**
     *
     *  This method returns the sort order, or if the result is
     *  null then there is no sort order set.
     */
    public String getSortOrder()
    {
        return _request.getParameter("SortOrder");
    }

    /**
     *
     * For the data part of the report:
     *   writes the rows as XML files of at most 2000 rows each.
     * For the format part of the report:
     *   writes the column heading information to format.xml.
     * XML files are stored in temp dir/id
     *
     */
    public void store() throws IOException
    {

        /** setup the data structure. **/
        // get the temp directory
        String tmpDir = System.getProperty("java.io.tmpdir");

        // for the reporting data.
        String newDirName = tmpDir + File.separator + _id;
        // The directory itself is not marked deleteOnExit, unlike the data files inside it.
        File newDir = new File( newDirName );
        // RF report data
        _rfParams.setPath(newDirName);
        newDir.mkdir();
        addFile( newDir );

        int i=0;

        File   f = null;
        FileWriter fw = null;

        // Setup temporary variables.
        ArrayList rows = null;

        String fileName = null;
        int rowNum = 0;
        int j;

        while ( rowNum < _simpleTable.getRows().size() ) {
            // Files are named by the row number that ends the chunk: rows 0-1999 go in 2000.xml
            // and rows 2000-3999 in 4000.xml. Their count must match the 2000 rows per file below.
            fileName = (rowNum+2000) + ".xml";   // File name

            f = new File(newDirName + File.separator + fileName);
            fw = new FileWriter(f);
            try {
            addFile( f );

            // Data... [It holds a max of 2000 entries per file.]
            f.deleteOnExit();

            //XML header
            fw.write("<?xml version=\"1.0\"?>\n<Report>\n<TableData>\n");

            // Data
            rows = _simpleTable.getRows();
            for (i = 0; i < 2000 && rowNum < rows.size(); i++, rowNum++) {
                fw.write("<r>");
                for (j = 0; j < _simpleTable.getNumberOfColumns(); j++)
                {
                    // Cells are XML-escaped; a null cell escapes to null and is written as the
                    // text "null".
                    fw.write("<c" + j + ">" + xmlEscape(((String [])rows.get(rowNum))[j]) + "</c"+j+">");
                }
                fw.write("</r>\n");
            }

            //Footer
            fw.write("</TableData>\n</Report>\n");
            } finally {
                fw.close();
            }
        }


        /** format part of report: write column heading information to a file **/
        f = new File(newDirName + File.separator + "format.xml");
        fw = new FileWriter(f);
        try {
        addFile( f );

        String columns[] = _simpleTable.getColumnHeaders();

        String dataType = null;
        SimpleTableCustomColumn stcc = null;
        boolean sort = false;

        //XML header
        fw.write("<?xml version=\"1.0\"?>\n");
        fw.write("<Format>\n");
        fw.write("<TableOuter>\n");
        fw.write("   <ApplicationName>" + xmlEscape(_appName) + "</ApplicationName>\n");
        // Either banner part that is null appears as the text "null" in the report name.
        fw.write("  <ReportName>" + xmlEscape(_subBanner) + " " + xmlEscape(_subBannerExtra) + "</ReportName>\n");
        fw.write("  <Filter>false</Filter>\n");
        fw.write("  <NumberOfColumns>" + _simpleTable.getNumberOfColumns() + "</NumberOfColumns>\n");
        fw.write("  <HeaderFormat SplitColumn=\"false\"/>\n");
        fw.write("  <IgnoreRoot>2LevelDeep</IgnoreRoot>\n");
        fw.write("</TableOuter>\n");


        //Determine the data type and sortability for the columns.
        fw.write("<TableInner>\n");
        for (j = 0; j < _simpleTable.getNumberOfColumns(); j++)
        {
            sort = false;
            dataType = " dataType=\"text\"";

            stcc = _simpleTable.getColumnType(j);

            // Only TEXT and NUMBER types are sortable; a column with any other type, or no type,
            // is text and not sortable.
            if (stcc != null) {

                if (stcc.getType().equals("TEXT")) {
                    sort = true;
                } else
                    if (stcc.getType().equals("NUMBER")) {
                        dataType = " dataType=\"number\"";
                        sort = true;
                    }

            }
            // The column header array must have at least getNumberOfColumns() entries, or this
            // throws ArrayIndexOutOfBoundsException.
            fw.write("  <Column displayName=\"" + xmlEscape(columns[j]) + "\" xmlTag=\"c" + j + "\"" + dataType +
                     " sortable=\"" + sort + "\" />\n");
        }
        fw.write("</TableInner>\n");

        //Footer
        fw.write("</Format>\n");
        } finally {
            fw.close();
        }
    }

    private static String xmlEscape(String s)
    {
        // Null passes through, so string concatenation by the caller writes "null".
        if (s == null) return null;
        StringBuffer sb = new StringBuffer(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                case '&':  sb.append("&amp;");  break;
                case '<':  sb.append("&lt;");   break;
                case '>':  sb.append("&gt;");   break;
                case '"':  sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }

}
