/*
 * Holds one report's titles, its table and an RFParameter bundle for the report framework. It
 * keeps itself in the session under a generated id so that later requests can find it again
 * through reconstruct. The constructor registers it and fills in framework defaults, and
 * setSimpleTable must run before actionClassTasks or store, which read the table.
 * actionClassTasks, getAppropriateActionForward and handlePDFExport all react to the current
 * request's Action parameter. store writes the rows in XML chunks plus a column format file into a
 * temp directory named by the id, passing each directory and file to the inherited addFile.
 */
package com.cisco.nm.uii.reports;

import com.cisco.nm.uii.util.Token;
import com.cisco.nm.xms.rfw.RFParameter;
import com.cisco.nm.xms.rfw.RFRequestHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TriveniTabularReportManager extends SessionFiles  {

    protected String _appName = null;
    protected String _subBanner = null;
    protected String _subBannerExtra = null;
    protected String _pageTitle = null;
    protected String _id = null;

    /**
     * reconstruct replaces this on each later request, so the parameter getters read the current
     * request, not the one that created the manager.
     */
    protected HttpServletRequest _request = null;
    protected SimpleTable _simpleTable = null;
    protected String[] _column = null;
    /**
     * Created with the object and, in the second constructor, also placed in the request as
     * "AppData"; several setters write straight into it instead of keeping fields.
     */
    protected RFParameter _rfParams = new RFParameter();
    protected Object _rfQuery = null;

    /**
     * NAME is the request attribute key under which the constructor puts this manager; the three
     * task constants are what actionClassTasks returns.
     */
    public static String NAME = "com_cisco_nm_uii_util_TABULAR_REPORT_MANAGER";
    public static String SORTALL_TASK = "com.cisco.nm.uii.util.TRIVENI_SORTALL_TASK";
    public static String EXIT_TASK = "com.cisco.nm.uii.util.TRIVENI_EXIT_TASK";
    public static String PDF_TASK = "com.cisco.nm.uii.util.TRIVENI_PDF_TASK";

    public void setAppName(String appName) {
        _appName = appName;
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

    public void setBrowserTitle(String browserTitle) {
        _rfParams.setBrowserTitle(browserTitle);
    }

    public String getappName() {
        return _appName;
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

    public String getID() {
        return _id;
    }

    /**
     * The table must be non-null. Its row count becomes the record count. A sort column of 0 or
     * more becomes the tag "c" + index, matching the <cN> elements written by store. Sort order
     * true maps to "descending", so column 2 with order true gives "c2" and "descending". A
     * negative column leaves the sort settings unchanged.
     */
    public void setSimpleTable(SimpleTable simpleTable) {
        _simpleTable = simpleTable;
        _rfParams.setNumOfRecords(Integer.toString(_simpleTable.getRows().size()));
        if (simpleTable.getSortColumn() >= 0) { 
            _rfParams.setSortValue("c" + simpleTable.getSortColumn());
            if (simpleTable.getSortOrder() == true) {
                _rfParams.setOrder("descending");
            }
            else {
                _rfParams.setOrder("ascending");
            } 
        }
    }

    public SimpleTable getSimpleTable() {
        return _simpleTable;
    }

    public void setRequest(HttpServletRequest request)   {
        _request = request;
    }

    public String[] getColumnHeaders() {
        return _column;
    }

    public void setColumnHeaders(String[] columnHeaders) {
        _column = columnHeaders;
    }

    /**
     * This replaces the callback set by the second constructor.
     */
    public void setAction(String action) {
        _rfParams.setCallBack(action);
    }

    public void setHelpLink(String helpLink) {
        _rfParams.setHelpLink(helpLink);
    }

    public void setQuery(Object query) {
        _rfQuery = query;
    }

    public Object getQuery() {
        return _rfQuery;
    }

    public TriveniTabularReportManager() {
    }

    public TriveniTabularReportManager( String callBack, HttpServletRequest request) {
        this();
        // The id is "cisco" followed by a token built from the request. It serves as the session
        // key, the WinName and, in store, the temp directory name.
        _id = new StringBuffer().append( "cisco" ).append( Token.createToken(request) ).toString();
        _request = request;
        _request.setAttribute( NAME, this );

        // add TriveniTabularReportManager to the session, but store in different key
        HttpSession sess = request.getSession();
        // Storing under the id rather than a fixed key lets several reports share one session;
        // reconstruct finds each one through the WinName parameter.
        sess.setAttribute(_id, this);
        _rfParams.setWinName(_id);

        _request.setAttribute("AppData", (Object) _rfParams);
        _rfParams.setCallBack(callBack);
        // Pattern letter k gives hours 1 to 24, and the two spaces before the quoted word are
        // literal.
        SimpleDateFormat ueFormat = new SimpleDateFormat("k:mm:ss  'on' d MMM yyyy");
        _rfParams.setReportTime(ueFormat.format(new Date()));
        _rfParams.setExportPdf("true");
    }

    /**
     * checks request for the parameter that has been set when we send the request for this type of report
     * from JSP
     * @param request
     * @return true if report is TriveniTabularReport, false if not
     */
    public static boolean isRequestForTriveniTabularReport(HttpServletRequest request) {
        String isReport = request.getParameter("Report");
        if (isReport != null && isReport.equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * check request and return correct TriveniTabularReportManager object from session
     * @param request
     * @return the manager stored in the session, or null if none is found
     */

    public static TriveniTabularReportManager reconstruct(HttpServletRequest request) {
        // WinName carries the id given to setWinName in the constructor; without it no manager can
        // be chosen, so null is returned.
        String id = request.getParameter("WinName");
        if (id == null){
            return null;
        }
        HttpSession sess = request.getSession();
        TriveniTabularReportManager ttrm = (TriveniTabularReportManager)sess.getAttribute(id);
        if (ttrm != null) {
            ttrm.setRequest(request);
        }
        return ttrm;
    }


    public String actionClassTasks() {
        String task = null;
        String action = _request.getParameter( "Action" );
        if(action != null) {
            // Sorting gives a task only for tables above 2000 rows; 2000 rows gives null and 2001
            // gives SORTALL_TASK. A missing or unknown Action also gives null.
            if(action.equals("Sorting") && _simpleTable.getRows().size() > 2000) {
                task = SORTALL_TASK; 
            }
            else if(action.equals("Exit")) {
                task = EXIT_TASK; 
            }
            else if(action.equals("ExportPdf")) {
                task = PDF_TASK;
            }
        }
        return task;
    }

    public ActionForward getAppropriateActionForward(ActionMapping mapping) { 
        // A missing or unrecognized Action falls back to "launchReport"; the Struts mapping must
        // define every forward name used here.
        String forwardPage = "launchReport";
        String action = _request.getParameter( "Action" );
        if(action != null && action.equals("Printing")) {
            forwardPage = "printReport";
        }
        else if(action != null && action.equals("Export")) {
            forwardPage = "exportReport";
        }
        else if(action != null && action.equals("Error")) {
            forwardPage = "errorReport";
        }
        else if(action != null && action.equals("ExportOption")) {
            forwardPage = "exportOption";
        }

        return mapping.findForward(forwardPage);
    }

    /**
     * Does nothing unless Action is "ExportPdf". A ReportException becomes a warning stored under
     * the Struts error attribute key, for the next page to show.
     */
    public void handlePDFExport(HttpServletRequest request, HttpServletResponse response) {
        boolean isPDF = false;
        String action = request.getParameter( "Action" );
        if(action != null && action.equals("ExportPdf")) {
            isPDF = true;
        }

        if(isPDF) {
            try {
                RFRequestHandler pdfHandler = new RFRequestHandler();
                pdfHandler.doPDFExport(request, response);
            }
            catch(ReportException re) {
                re.printStackTrace();
                ActionErrors aes = new ActionErrors();
                aes.add("com.cisco.nm.uii.WARNING",new ActionError("triveniRF.noRecords")); 
                request.setAttribute("org.apache.struts.action.ERROR", aes);
            }
        }
    }
	
    /**
     * These two getters return the raw parameters of the current request, or null when absent.
     */
    public String getSortValue() {
        return _request.getParameter("SortValue");
    }

    public String getSortOrder() {
        return _request.getParameter("SortOrder");
    }

    public void store() throws IOException {
        String tmpDir = System.getProperty("java.io.tmpdir");  // get temp directory
        // The directory name is the window id under java.io.tmpdir, and its path is passed to the
        // framework so it can find the files.
        String newDirName = tmpDir + File.separator + _id;
        File newDir = new File(newDirName);
        _rfParams.setPath(newDirName);
        newDir.mkdir();  // make directory in temp directory based on win name
        addFile(newDir);
        File file = null;

        int rowIndex=0;

        // write the rows in chunks of 2000 per file
        while(rowIndex < _simpleTable.getRows().size()) {
            // Each file is named by the row index where its chunk ends. 2500 rows give 2000.xml
            // with rows 0 to 1999 and 4000.xml with the last 500. An empty table writes no data
            // files, only format.xml.
            String fileName = new StringBuffer().append(rowIndex+2000).append(".xml").toString();
            file = new File(newDirName+File.separator+fileName);
            // The writer is closed even if a write throws.
            FileWriter fw  = new FileWriter(file);
            try {

            addFile(file);
            // Data chunk files are marked for deletion when the JVM exits.
            file.deleteOnExit();

            fw.write("<?xml version=\"1.0\"?>\n<Report>\n<TableData>\n");
            ArrayList rows = _simpleTable.getRows(); 

            // rowIndex carries over between outer passes, so each pass continues where the last
            // stopped and ends at 2000 rows or the table's end.
            for(short i = 0; i < 2000 && rowIndex<rows.size(); i++,rowIndex++) {
                fw.write("<r>");
                for(int j = 0; j < _simpleTable.getNumberOfColumns(); j++) {
                    // Each row is a String[], and cell j is wrapped in <cj>, the tag named by
                    // xmlTag in format.xml and by the sort value in setSimpleTable.
                    fw.write("<c"+j+">"+escapeXml(((String[])rows.get(rowIndex))[j])+"</c"+j+">");
                }
                fw.write("</r>\n");
            }

            fw.write("</TableData>\n</Report>\n");
            } finally {
                fw.close();
            }
        }

        // write the format file to the temp directory based on the winName passed in
        file = new File(newDirName+File.separator+"format.xml"); 
        FileWriter fw = new FileWriter(file);
        try {
        addFile(file);
        String [] columns = _simpleTable.getColumnHeaders();
        fw.write("<?xml version=\"1.0\"?>\n");
        fw.write("<Format>\n");
        fw.write("<TableOuter>\n");
        fw.write("   <ApplicationName>"+escapeXml(_appName)+"</ApplicationName>\n");
        fw.write("  <ReportName>"+escapeXml(_subBanner+" "+_subBannerExtra)+"</ReportName>\n");
        fw.write("  <Filter>false</Filter>\n");
        // Each width is 80 divided by the column count in integer arithmetic; 3 columns give
        // 26,26,26. With no columns the loop body never runs, so there is no division.
        int numCol = _simpleTable.getNumberOfColumns();
        fw.write("  <NumberOfColumns>"+numCol+"</NumberOfColumns>\n");
        fw.write("  <ColumnWidths>");
        for(int i=0; i<numCol; i++) {
            fw.write(""+(80/numCol));
            if (i < (numCol-1)) {
                fw.write(",");
            }
        }
        fw.write("</ColumnWidths>\n");
        fw.write("  <HeaderFormat SplitColumn=\"false\"/>\n");
        fw.write("  <IgnoreRoot>2LevelDeep</IgnoreRoot>\n");
        fw.write("</TableOuter>\n");
        fw.write("<TableInner>\n");
        for(int j = 0; j < _simpleTable.getNumberOfColumns(); j++) {
            boolean sort = false;
            String dataType = " dataType=\"text\"";
            // Left-aligned custom columns become sortable text and right-aligned ones sortable
            // numbers. Columns with any other alignment, or without a custom type, stay unsortable
            // text.
            SimpleTableCustomColumn stcc = _simpleTable.getColumnType(j);
            if(stcc != null) {
                if(stcc.getAlignment().equals("ALIGN_LEFT")) {
                    sort = true;
                }
                else if(stcc.getAlignment().equals("ALIGN_RIGHT")) {
                    dataType = " dataType=\"number\"";
                    sort = true;
                }
            }
            // Display names come from the table's own headers, not from the _column field set by
            // setColumnHeaders.
            fw.write("  <Column displayName=\""+escapeXml(columns[j])+"\" xmlTag=\"c"+j+"\""+dataType+" sortable=\""+sort+"\" />\n");
        }
        fw.write("</TableInner>\n");
        fw.write("</Format>\n");
        } finally {
            fw.close();
        }
    }

    /**
     * Replaces the five XML special characters with entities, so a<b & "c" becomes a&lt;b &amp;
     * &quot;c&quot;; null is returned as null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
