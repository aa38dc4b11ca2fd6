package com.cisco.nm.uii.reports;

import com.lowagie.text.Cell;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;

public class StackedTablesRequestHelper
{
/**
 * <i>In use: Should Stay.</i><br>
 * Used to determine the report id for a stackedtablereport display.  Pass this request parameter with a value
 * that is a report ID.
 */
public static String PRINT = "uii.reports.StackedTablesRH.PRINT";
/**
 * <i>In use: Should Stay.</i><br>
 * Used to determine the report id for a stackedtablereport display.  Pass this request parameter with a value
 * that is a report ID.
 */
public static String EXPORT = "uii.reports.StackedTablesRH.EXPORT";
/**
 * <i>In use: Should Stay.</i><br>
 * Used to determine the report id for a stackedtablereport display.  Pass this request parameter with a value
 * that is a report ID.
 */
public static String PDF = "uii.reports.StackedTablesRH.PDF";
/**
 * <i>In use: Should Stay.</i><br>
 * Used to determine the report id for a stackedtablereport display.  Pass this request parameter with a value
 * that is a report ID.
 */
public static String CSV = "uii.reports.StackedTablesRH.CSV";
/**
 * <i>In use: Should Stay.</i><br>
 * This is the request parameter you pass to trigger a sort of a table.  Pass the names 
 * <code>SORT_ORDER</code>, <code>TID</code>, and <code>CID</code> values along with the SORT parameter to
 * actually sort a given table.  Pass the name of a session attribute that contains a stacked tables report
 * for the value of the <code>SORT</code> to perform the sort on.
 */
public static String SORT = "uii.reports.StackedTablesRH.SORT";
/**
 * <i>In use: Should Stay.</i><br>
 * This is the "table id" or "simple table id".  This will be the ordianl position of the simple table to sort in
 * the stacked tables object.  Passing this as a request param along with the <code>SORT</code> parameter will
 * cause a sort to happen.  Used to determine which table to sort.
 */
public static String TID = "uii.reports.StackedTablesRH.TID";
/**
 * <i>In use: Should Stay.</i><br>
 * This is the "column id" of the column to sort.  Used in conjunction with the <code>SORT</code> parameter to 
 * determine which column to do a sort on.  The column specified should be zero indexed so the first column is
 * a count value of 0, the second column 1, etc.  The column id is used only when a sort is to be performed and 
 * the user has specified the "SORT" parameter. 
 */
public static String CID = "uii.reports.StackedTablesRH.CID";
/**
 * <i>In use: Should Stay.</i><br>
 * This is the sort order for the column.  This can be <code>true</code> for an ascending sort and <code>false</code>
 * for a descending sort.
 */
public static String SORT_ORDER = "uii.reports.StackedTablesRH.SORT_ORDER";
/**
 * <i>In use: Should Stay.</i><br>
 * This is a constant representing the request parameter that will let the sort tag know that someone wants an EXIT
 * request.  The value of this request parameter is the ID of the report to remove from the session.
 */
public static String EXIT = "uii.util.SimpleTable.EXIT";
//********************************************************************************************************************************
/**
 * Checks for the appearance of a print in the passed in request.
 * 
 * @param request The request to check
 * @return true if we should do a print
 */
public static boolean isRequestForPrint(HttpServletRequest request)
{
	String value = request.getParameter(PRINT);

	// An empty value counts the same as a missing one, so "?PRINT=" does not trigger a print.
	if ((value == null) || (value.equals("")))
		return (false);
	else
		return (true);
}
//********************************************************************************************************************************
/**
 * Checks for the appearance of an export in the passed in request.
 * 
 * @param request The request to check
 * @return true if we should do an export
 */
public static boolean isRequestForExport(HttpServletRequest request)
{
	String value = request.getParameter(EXPORT);

	if ((value == null) || (value.equals("")))
		return (false);
	else
		return (true);
}//end isRequestForExport
//********************************************************************************************************************************
/**
 * Checks the request object for the appearance of a pdf request parameter to know to do a PDF export..
 * 
 * @param request The request to check
 * @return true if we should do an PDF export
 */
public static boolean isRequestForPDF(HttpServletRequest request)
{
	String value = request.getParameter(PDF);

	if ((value == null) || (value.equals("")))
		return (false);
	else
		return (true);
}//end isRequestForPDF
//********************************************************************************************************************************
/**
 * Checks the request parameters for the appearance of the CSV parameter.

 * @param request The request to check
 * @return true if we should do an CSV export
 */
public static boolean isRequestForCSV(HttpServletRequest request)
{
	String value = request.getParameter(CSV);

	if ((value == null) || (value.equals("")))
		return (false);
	else
		return (true);
}//end isRequestForCSV
//********************************************************************************************************************************
/**
 * Checks the request parameters for the appearance of the parameter that signals you should sort one
 * of the Simple tables to sort a column.

 * @param request The request to check
 * @return true if we should do an sort
 */
public static boolean isRequestForSort(HttpServletRequest request)
{
	String value = request.getParameter(SORT);

	if ((value == null) || (value.equals("")))
		return (false);
	else
		return (true);
}//end isRequestForSort
//********************************************************************************************************************************
/**
 * Will remove the StackedTables attached to this sessionID coming from the sort tag.
 *
 * @param request The request to check
 * @return true if we should do an exit request else false. 
 */
public static boolean isRequestForExit(HttpServletRequest request)
{
	// The value of EXIT is itself the session attribute name of the report, so any non-empty value
	// names what gets removed.
	String reportID = request.getParameter(EXIT);
	
	if ((reportID == null) || (reportID.equals("")))
		return (false);
	else
	{
		//remove the report from the session
		HttpSession sess = request.getSession();
		// Removing the attribute is a side effect of this test, so calling it twice for one
		// request is harmless but calling it at all drops the report from the session.
		sess.removeAttribute(reportID);
		
		return (true);
	}//end else
}//end isRequestForExit()
//********************************************************************************************************************************
/**
 * Does a PDF export.
 * 
 * @param request The servlet request object to pull needed data out of.
 * @param response The response object to send the response on
 */
public static void doPDFExport(HttpServletRequest request, HttpServletResponse response)
{
	String reportID = request.getParameter(PDF); //get the ID
	HttpSession sess = request.getSession(); //get the session
	StackedTables sts = null;
    
	if (reportID != null)
    {
		// The PDF parameter value is the session key; if it is present but names nothing, the
		// lookup falls through to the request attribute below.
		sts = (StackedTables)sess.getAttribute(reportID); //if we need to get it out of session by ID do so   
    }//end if
	
	if (sts == null)
    {
		sts = (StackedTables)request.getAttribute(StackedTables.NAME); //else we get it out of requests
    }//end if
	
	// With no report in session or request nothing is written to the response, so the client gets
	// an empty reply rather than an error page.
	if (sts == null)
    {
        Exception ex = new Exception("No stacked object in request");
        ex.printStackTrace();
        return;
    }//end if
		
	String banner = sts.getBanner();
	String subBan = sts.getSubBanner();
	String subBanEx = sts.getSubBannerExtra();
	String pageTitle = sts.getPageTitle();
    
    // The return value is ignored.
    sts.getAction();
    
	ArrayList tables = null; //the tables for the report
	
	try
	{
		// If getTables throws, an error status is sent and the export stops.
		tables = sts.getTables();
	}
	catch (ReportException re)
	{
		re.printStackTrace();
		TabularTableRequestHelper.sendExportError(response);
		return;
	}
	
    Iterator iter = tables.iterator();
        
	SingleColumnTable summarySCT = sts.getSummarySingleColumnTable();

    // Null banners and title are turned into empty strings so the concatenated sub banner never
    // reads "null".
    if (subBan == null) 
        subBan = "";
    if (subBanEx == null)
        subBanEx = "";
    if (pageTitle == null)
        pageTitle = "";
    
 	try
	{
        //get a document object
        com.lowagie.text.Document document = new com.lowagie.text.Document(com.lowagie.text.PageSize.A4.rotate(),50,50,50,50);
	    
	    //create a byte array with a stream that can write to it
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        
	    //use the byte array stream to create a writer type for our document
        com.lowagie.text.pdf.PdfWriter writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, buffer);
        
        //open the document for writing
        document.open();

        //write the banner
        if (banner != null)
        document.add(new com.lowagie.text.Paragraph(banner, com.lowagie.text.FontFactory.getFont(com.lowagie.text.FontFactory.HELVETICA, 12, com.lowagie.text.Font.BOLD)));
        
        // This paragraph is always added, even when both parts are empty, giving a line holding a
        // single space.
        document.add(new com.lowagie.text.Paragraph(subBan + " " + subBanEx, com.lowagie.text.FontFactory.getFont(com.lowagie.text.FontFactory.HELVETICA, 12, com.lowagie.text.Font.BOLD)));
        
        if (summarySCT != null)
        {
            ArrayList rows = null;
            Table pdfSummarytable = ExportPDFCommon.getTable(2);
            document.add(new Phrase("Summary", com.lowagie.text.FontFactory.getFont(com.lowagie.text.FontFactory.HELVETICA, 12, com.lowagie.text.Font.BOLD)));
            // The summary table has two columns, so each row is expected to be a String array of
            // at least two entries.
            rows = summarySCT.getRows();
            
            // If no records, write a row to state so.
            if ((rows == null) || (rows.size() == 0))
            {
                // Handle the possibility that rows is null.
                if (rows == null) rows = new ArrayList(1);
                
                String[] noRecords = new String[2];
                noRecords[0] = " ";
                noRecords[1] = "No records.";
                // When rows is not null this adds the placeholder to the list returned by the
                // summary table itself.
                rows.add(noRecords);
            }
            
            for (int i=0; i < rows.size(); i++)
            {
                String firstValue = ((String[])rows.get(i))[0];
                String secondValue = ((String[])rows.get(i))[1];
                
                if (firstValue != null)
                {
                    pdfSummarytable.addCell(firstValue);
                }
                else
                {
                    //Put in a space as a placeholder for the missing value.
                    pdfSummarytable.addCell(" ");
                }
                
                if (secondValue != null) 
                {
                    pdfSummarytable.addCell(secondValue);
                }
                else
                {
                    //Put in a space as a placeholder for the missing value.
                    pdfSummarytable.addCell(" ");
                }
                
                // table is full: take back the last two rows, write the page and continue on a new table
                if (!writer.fitsPage(pdfSummarytable))
                {
                    // Two cells were added for this row, so two deleteLastRow calls and two
                    // decrements put i back so the row that did not fit is written again on the
                    // next page.
                    pdfSummarytable.deleteLastRow();
                    i--;
                    pdfSummarytable.deleteLastRow();
                    i--;
                    
                    // The rows that fit are written, then a fresh two column table starts on a new
                    // page; a single row taller than a page would keep failing fitsPage.
                    document.add(pdfSummarytable);
                    document.newPage();
                    pdfSummarytable = ExportPDFCommon.getTable(2);
                }//end if
            }//end for each row
            // The summary always ends on its own page, so the first data table starts on a new
            // page.
            document.add(pdfSummarytable);
            document.newPage();
        }//summary table is null 
	    boolean maxExceeded = false;
        SimpleTable st = null;
        String title = null;
        Table pdfdatatable = null;
        
	    while (iter.hasNext())
	    {
	    	st = (SimpleTable)iter.next();
	    	
	    	title = st.getTitle();
	    	
	    	if (title != null)
	    	{
		    	document.add(new com.lowagie.text.Phrase(title,com.lowagie.text.FontFactory.getFont(com.lowagie.text.FontFactory.HELVETICA, 12, com.lowagie.text.Font.BOLD)));
	    	}//end if
            
            String[] headers = st.getColumnHeaders();
            ArrayList rows = null;
            Cell headerCell = null;
            // A new table per simple table lets each one have its own column count; header cells
            // fill the first row in column order.
            pdfdatatable = ExportPDFCommon.getTable(st.getNumberOfColumns());
            
            if (headers != null)
            {
                for (int i=0; i < headers.length; i++)
                {
                    // A null header still gets a blank cell so the data cells stay under the right
                    // columns.
                    if (headers[i] != null)
                    {
                        headerCell = new Cell(new Phrase(headers[i],com.lowagie.text.FontFactory.getFont(com.lowagie.text.FontFactory.HELVETICA, 12, com.lowagie.text.Font.BOLD)));
                        headerCell.setVerticalAlignment(Cell.ALIGN_CENTER);
                        headerCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
                        pdfdatatable.addCell(headerCell);
                    }
                    else
                    {
                        //Put in a space as a placeholder for the missing header.
                        pdfdatatable.addCell(" ");
                    }
                }//end for each header
            }//end if
            
            rows = st.getRows();
            boolean alternate = true;
            String bgcolor = null;
            
            // writePDFTable may split rows across pages and hand back a different table, so the
            // returned one replaces pdfdatatable.
            RefactoredDataTransferObject rdto = ExportPDFCommon.writePDFTable(rows, st, pdfdatatable, writer, document, false, new int[0]);
            pdfdatatable = rdto.getPdfdatatable();
            // Once any table reports truncation the flag stays true for the rest of the report.
            if (rdto.getMaxExceeded()) maxExceeded = rdto.getMaxExceeded();
            
              //add the table to the document for processing
            if (iter.hasNext())
            {
                document.add(pdfdatatable);
                document.newPage();
                pdfdatatable = ExportPDFCommon.getTable(st.getNumberOfColumns());
            }//end if
        }//end while
        // If there are no tables pdfdatatable is still null here.
        if (pdfdatatable != null)
            document.add(pdfdatatable);
        if (maxExceeded)
        {
            document.add(new Paragraph("Maximum cell size was exceeded at least once in this report. Cells that exceeded this maximum " +
                                    "had their data truncated and an elipses (...) was added. To see or print out full cell contents "+
                                    "please export report data to CSV and view or print in another application.", 
                                    com.lowagie.text.FontFactory.getFont(com.lowagie.text.FontFactory.HELVETICA, 10, com.lowagie.text.Font.BOLD) ));
        }//end if - maxExceeded
	    //close the document writing it to the underlying stream
        document.close();

        //create an output writer from our response object for writing to the end user
        java.io.DataOutput output = new java.io.DataOutputStream(response.getOutputStream());
	    
        //write the byte array to the end user
        byte[] bytes = buffer.toByteArray();
	    
        //set the mime type and other info
        response.setContentType("application/pdf");
        // The Content-Disposition value has no "inline" or "attachment" type, only a filename.
        response.setHeader("Content-Disposition", "filename=export.pdf;");
        response.setHeader("Pragma","cache");
        response.setHeader("Cache-Control","cache");
        // The whole PDF is built in memory before anything is sent, so the length is known and the
        // headers are set before any body bytes are written.
        response.setContentLength(bytes.length);

        //write data out
        for (int i =0; i<bytes.length;i++)
        {	
            output.writeByte(bytes[i]);	
        }//end for
 	}//end try
	catch(com.lowagie.text.DocumentException de)
	{
		// Failures are printed and, when the response is not yet committed, an error status is sent.
		de.printStackTrace();
		TabularTableRequestHelper.sendExportError(response);
	}//end catch
	catch(IOException ie)
	{
		ie.printStackTrace();
		TabularTableRequestHelper.sendExportError(response);
	}//end catch
}//end doPDFExport
//********************************************************************************************************************************
/**
 * Will sort a given column in the table, using the stacked tables found in the http session via the request.
 * The sorted report is stored back and set on the request.
 *
 * @param request The request to check
 */
public static void sortSimpleTables(HttpServletRequest request)
{
	String reportID = request.getParameter(SORT);
	String tid = request.getParameter(TID);
	String cid = request.getParameter(CID);
	String sor = request.getParameter(SORT_ORDER);
	HttpSession sess = request.getSession();
	// The SORT value is the session key of the report to sort, as set by the page that showed it.
	StackedTables sts = (StackedTables)sess.getAttribute(reportID);
	
	// All three sort parameters must be present and non-empty; otherwise the report is only put
	// back on the request unsorted.
	if ((tid != null) && (cid != null) && (sor != null) && (sts != null)&&!tid.equals("")&&!sor.equals("")&&!cid.equals(""))
	{
		try
		{
			// The report must be reloaded from its store before sorting; on failure a
			// "reports.notFound" error is added to any errors already on the request and nothing
			// is set on it.
			sts.readFromStore();
        }
        catch (ReportException re)
        {
            ActionErrors aes = (ActionErrors)request.getAttribute("org.apache.struts.action.ERROR");
            if (aes == null)
                aes = new ActionErrors();
            aes.add("com.cisco.nm.uii.ERROR", new com.cisco.nm.uii.taglib.framework.UIIActionError("reports.notFound"));		
            request.setAttribute("org.apache.struts.action.ERROR",aes);		
            return;
        }
		
		//table id and column id are ints
		try
		{
			// TID is the zero based position of the table and CID the zero based column; a
			// non-numeric or out of range value lands in the catch below.
			int itid = Integer.parseInt(tid);
			int icid = Integer.parseInt(cid);
			boolean order = true;
			
			// Only the exact text "false" gives a descending sort; any other value sorts
			// ascending.
			if (sor.equals("false"))
				order = false;
			
			ArrayList tables = sts.getTables();
			SimpleTable st = (SimpleTable)tables.get(itid);
			st.sort(icid,order);
			
			//put the table back in place
			tables.set(itid, st);
			// setTables is called so the stacked tables takes the sorted list, even though the
			// table was changed in place.
			sts.setTables(tables);
		}//end try
		catch(Exception e)
		{
            // A failed sort adds a "reports.sort" error but still falls through to store and show
            // the report as it is.
            ActionErrors aes = (ActionErrors)request.getAttribute("org.apache.struts.action.ERROR");
            if (aes == null)
                aes = new ActionErrors();
            aes.add("com.cisco.nm.uii.ERROR", new com.cisco.nm.uii.taglib.framework.UIIActionError("reports.sort"));		
            request.setAttribute("org.apache.struts.action.ERROR",aes);		
		}//end catch
		
		// Storing happens after the sort so the sorted order is what later requests read back.
		sts.store(request);
	}//end if
    
    // This runs even when sts is null, so the request attribute may be set to null.
    request.setAttribute(StackedTables.NAME, sts);
}//end sortSimpleTables()
//********************************************************************************************************************************
}
