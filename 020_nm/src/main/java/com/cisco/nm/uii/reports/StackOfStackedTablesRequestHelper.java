package com.cisco.nm.uii.reports;

import com.cisco.nm.uii.taglib.framework.UIIActionError;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;

/** Abstracts out the details of parsing all of the request parameters.
 *  This class demonstrates how to sort and how export to PDF.
 */
public class StackOfStackedTablesRequestHelper
{

   /** The request parameter name used to transfer the report id. */
   public static String REPORT_ID = "uii.reports.StackOfStackedTablesRH.REPORT_ID";

   /** The request parameter name used to indicate what submit
       type is being used. */
   public static String SUBMIT_TYPE = "uii.reports.StackOfStackedTablesRH.SUBMIT_TYPE";
   /** Submit type for print. */
   public static String PRINT       = "uii.reports.StackOfStackedTablesRH.PRINT";
   /** Submit type for export. */
   public static String EXPORT      = "uii.reports.StackOfStackedTablesRH.EXPORT";

   // Values of SUBMIT_TYPE that tell what kind of export was requested,
   // either CSV or PDF.
   
   /** Submit type for export to CSV. */
   public static String CSV       = "uii.reports.StackOfStackedTablesRH.CSV";
   /** Submit type for export to PDF. */
   public static String PDF       = "uii.reports.StackOfStackedTablesRH.PDF";

   /** Submit type for sorting. */
   public static String SORT        = "uii.reports.StackOfStackedTablesRH.SORT";
   /** Request parameter name for "Stacked Table ID".  This is the id of a
       StackTableSet in a StackOfStackedTables. */
   public static String STID        = "uii.reports.StackOfStackedTablesRH.STID";
   /** Request parameter name for "Table ID".  This is the id of a
       SimpleTable in a StackTableSet of a StackOfStackedTables. */
   public static String TID         = "uii.reports.StackOfStackedTablesRH.TID";
   /** Request parameter name for "Column ID".  This is the index of the
       column in a SimpleTable to be sorted on. */
   public static String CID         = "uii.reports.StackOfStackedTablesRH.CID";
   /** Request parameter name for "Sort order".  The string "false" requests
       descending order; any other value requests ascending order. */
   public static String SORT_ORDER  = "uii.reports.StackOfStackedTablesRH.SORT_ORDER";

   /** Submit type for closing a report. */
   public static String EXIT      = "uii.reports.StackOfStackedTablesRH.EXIT";

   /** Checks to see if the client is requesting this action to generate a
       printable page. */
   public static boolean isRequestForPrint( HttpServletRequest request )
   {
      // Assume that we are not printing.
      boolean isPrint = false;
      

      String p = request.getParameter( StackOfStackedTablesRequestHelper.SUBMIT_TYPE );
      if ( p != null )
      {
         if ( p.equals( StackOfStackedTablesRequestHelper.PRINT ) )
         {
            isPrint = true;
         }
      }
      
      return isPrint;
   }

   /** Checks to see if the client is requesting this action to do an
       export. */
   public static boolean isRequestForExport( HttpServletRequest request )
   {
      // Assume that we are not exporting.
      boolean isExport = false;


      String p = request.getParameter( StackOfStackedTablesRequestHelper.SUBMIT_TYPE );
      if ( p != null )
      {
         if ( p.equals( StackOfStackedTablesRequestHelper.EXPORT ) )
         {
            isExport = true;
         }
      }

      return isExport;
   }
   
   /** Checks to see if the client is requesting this action to do a generate a
       PDF file. */
   public static boolean isRequestForPDF( HttpServletRequest request )
   {
      // Assume that we are not exporting PDF
      boolean isExportPDF = false;


      String p = request.getParameter( StackOfStackedTablesRequestHelper.SUBMIT_TYPE );
      if ( p != null )
      {
         if ( p.equals( StackOfStackedTablesRequestHelper.PDF ) )
         {
            isExportPDF = true;
         }
      }

      return isExportPDF;
   }
   
   /** Checks to see if the client is requesting this action to do a generate a
  	CSV file. */
	public static boolean isRequestForCSV( HttpServletRequest request )
	{
 	// Assume that we are not exporting CSV
 	boolean isExportCSV = false;


 	String p = request.getParameter( StackOfStackedTablesRequestHelper.SUBMIT_TYPE );
 	if ( p != null )
 	{
    	if ( p.equals( StackOfStackedTablesRequestHelper.CSV ) )
    	{
       	isExportCSV = true;
    	}
 	}

 	return isExportCSV;
	}
   
   /** Checks to see if the client is requesting this action to sort a
       table. */
   public static boolean isRequestForSort( HttpServletRequest request )
   {
      // Assume that we are not sorting.
      boolean isSort = false;


      String p = request.getParameter( StackOfStackedTablesRequestHelper.SUBMIT_TYPE );
      if ( p != null )
      {
         if ( p.equals( StackOfStackedTablesRequestHelper.SORT ) )
         {
            isSort = true;
         }
      }

      return isSort;
   }

   /** Checks to see if the client is requesting this action to exit the
       current report. */
   public static boolean isRequestForExit( HttpServletRequest request )
   {
      // Assume that we are not exiting.
      boolean isExit = false;
      String reportID = null;
      
      String p = request.getParameter( StackOfStackedTablesRequestHelper.SUBMIT_TYPE );
      reportID = request.getParameter( StackOfStackedTablesRequestHelper.REPORT_ID );
      // A report id is needed to count as an exit, and a matching request also drops the report
      // from the session. Through valueUnbound, that deletes its stored file.
      if ( p != null && p.equals( StackOfStackedTablesRequestHelper.EXIT ) )
      {
         if ( reportID != null && !reportID.equals("") )
         {
            isExit = true;
            // Remove the references to the stacked table objects 
            HttpSession sess = request.getSession();
            sess.removeAttribute( reportID );
         }
      }

      return isExit;
   }
   
   /** Sorts one simple table of a report with the info in the
       request object.  This method pulls the report
       from off the disk and then saves it back when it is finished. */
   public static void sortSimpleTables( HttpServletRequest request )
   {
      String reportID = request.getParameter( StackOfStackedTablesRequestHelper.REPORT_ID );
      String stid = request.getParameter( StackOfStackedTablesRequestHelper.STID );
      String tid  = request.getParameter( StackOfStackedTablesRequestHelper.TID  );
      String cid = request.getParameter( StackOfStackedTablesRequestHelper.CID  );
      String sor  = request.getParameter( StackOfStackedTablesRequestHelper.SORT_ORDER  );
      HttpSession sess = request.getSession();
      // A null reportID here makes getAttribute throw, because the null check on the parameters
      // comes only after this lookup.
      StackOfStackedTables sost = (StackOfStackedTables)sess.getAttribute( reportID );
      if ( stid != null && tid != null && cid != null && sor != null &&
           sost != null && !stid.equals("") && !tid.equals("") &&
           !sor.equals("") && !cid.equals("")
         )
      {
         // Read the stack of tables off of the disk.
         try
         {
            // The tables are reloaded from disk on each request, because getTables and
            // getStackTableSets drop the copy held in memory.
            sost.readFromStore();
         }
         catch ( ReportException re )
         {
            ActionErrors aes =
               (ActionErrors)request.getAttribute("org.apache.struts.action.ERROR");
            if ( aes == null )
            {
               aes = new ActionErrors();
            }
            aes.add("com.cisco.nm.uii.ERROR",
                    new UIIActionError("reports.notFound")
                   );
            request.setAttribute("org.apache.struts.action.ERROR", aes );
            // A failed load stops here with no store and no request attribute, so the page sees
            // only the error.
            return;
         }
            
         int istid;
         int itid;
         int icid;
         boolean order;

         // The sort is done here and the table is added back into the stack.
         try 
         {
            // A bad number, an index out of range or a wrong element type all end up in the
            // generic catch as a "reports.sort" error. Even then the report is stored again below.
            istid = Integer.parseInt( stid );
            itid = Integer.parseInt( tid );
            icid = Integer.parseInt( cid );
            order = true;

            // The user requested a sort in descending order.
            if ( sor.equals("false") )
            {
               order = false;
            }

               
            ArrayList stackTableSets = sost.getStackTableSets();
            ArrayList tables = (ArrayList)stackTableSets.get(istid);
            SimpleTable st = (SimpleTable)tables.get(itid);
            st.sort(icid,order);
            // st is the same object that was just taken out, so this set has no effect. The list
            // is already modified in place.
            tables.set( itid, st );

            // Replace the modified array list back in the stack of tables.
            sost.setStackTableSets( stackTableSets );

         }
         catch ( Exception e )
         {
            ActionErrors aes =
               (ActionErrors)request.getAttribute("org.apache.struts.action.ERROR");
            if ( aes == null )
            {
               aes = new ActionErrors();
            }
            aes.add("com.cisco.nm.uii.ERROR",
                    new UIIActionError("reports.sort")
                   );
            request.setAttribute("org.apache.struts.action.ERROR", aes );
         }

         // Write out the modified stack of stacked tables.
         sost.store( request );
      }

      // Save in the request so that it can be picked up and put
      // up on the pages.
      request.setAttribute( StackOfStackedTables.NAME, sost );
   }
  
   /** Returns the report stored in the session under the report id given
       in the request's parameters, or null if there is none. */
   public static StackOfStackedTables getReportObjects( HttpServletRequest request )
   {
      StackOfStackedTables sos = null;
      String reportID = request.getParameter( StackOfStackedTablesRequestHelper.REPORT_ID );
      if ( reportID != null && !reportID.equals("") )
      {
         HttpSession sess = request.getSession();
         sos = (StackOfStackedTables)sess.getAttribute( reportID );
      }

      return sos;
   }


   
   /** Creates a PDF document of the current report's contents and writes
       it to the response.  The report is looked up in the session by the
       reportID parameter of the request if there is one; otherwise the
       object of type StackOfStackedTables sitting in the request under
       StackOfStackedTables.NAME is used. */
   public static void doPDFExport( HttpServletRequest request,
                                   HttpServletResponse response
                                  )
   {
      String reportID = request.getParameter( StackOfStackedTablesRequestHelper.REPORT_ID );
      HttpSession sess = request.getSession();
      StackOfStackedTables sost = null;

      // The lookup in the session is skipped only for a null id. An empty id just returns null,
      // and the request attribute is then used instead.
      if (reportID != null) {
      	sost = (StackOfStackedTables)sess.getAttribute( reportID );
      }
      // If the report is not in the session, look for it in the request.
      if ( sost == null )
      {
         sost = (StackOfStackedTables)request.getAttribute(
                                                     StackOfStackedTables.NAME
                                                          );
      }

      if ( sost == null )
      {
         // We have a problem.
         Exception ex = new Exception( "No stacked object in request" );
         ex.printStackTrace();
         return;
      }

      // A report was found above, so sost is not null at this point.
      String banner = sost.getBanner();
      String subBan = sost.getSubBanner();
      String subBanEx = sost.getSubBannerExtra();
      String pageTitle = sost.getPageTitle();
      sost.getAction();

      ArrayList tableSets = null;
      // All of the data this method needs is actually in the stack itself,
      // so pull it off of the disk.
      try
      {
         tableSets = sost.getStackTableSets();
      }
      catch ( ReportException re )
      {
         re.printStackTrace();
         response.setStatus( HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
         return;
      }
      // getStackTableSets succeeded, so tableSets is set here.
      Iterator iter = tableSets.iterator();
      Iterator tableIter;
      StackTableSet sts;
      SimpleTable st;
      
      SingleColumnTable summarySCT = sost.getSummarySingleColumnTable();

      if ( subBan == null )
      {
         subBan = "";
      }
      if ( subBanEx == null )
      {
         subBanEx = "";
      }

      if ( pageTitle == null )
      {
      	pageTitle = "";
      }

      try
      {
         // Landscape A4 with 50-point margins on all four sides.
         Document      document = new Document(PageSize.A4.rotate(),50,50,50,50);
    		 ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    		 // The PDF is built in memory first, so the content length is known before anything is
    		 // written to the response.
    		 PdfWriter    writer = PdfWriter.getInstance(document, buffer);
         // Generate the title to the document
         document.open();

         // *** Banner ***
         if (banner != null)
         {
            document.add( new Paragraph(banner,FontFactory.getFont("Helvetica",12,Font.BOLD) ) );
         }
            
         document.add( new Paragraph(subBan + " " + subBanEx,FontFactory.getFont("Helvetica",12,Font.BOLD) ) );

         // Put in the summary page
         if ( summarySCT != null )
         {
         	document.add( new Phrase("Summary",FontFactory.getFont("Helvetica",12,Font.BOLD)) );

         	Table pdfSummarytable = ExportPDFCommon.getTable(2);
         	ArrayList rows = summarySCT.getRows();
         	// An empty or null summary still prints one placeholder row, so a Summary heading is
         	// never followed by an empty table.
         	if( rows == null || rows.size() == 0 )
         	{
         		if (rows == null)
         		{		
         			rows = new ArrayList(1);
         		}
         		String[] noRecords = {" ","No records."};
         		rows.add(noRecords);
         	}
         	for ( int i = 0; i < rows.size(); i++)
         	{
         		// Each summary row must be a String array with at least two entries, or the cast
         		// or the index throws here.
         		String firstValue = ((String[])rows.get(i))[0];
            String secondValue = ((String[])rows.get(i))[1];
				if (firstValue != null)
				{
				   pdfSummarytable.addCell(firstValue);
				}
				else
				{
					pdfSummarytable.addCell(" ");
				}
				if ( secondValue != null )
				{
					pdfSummarytable.addCell(secondValue);
				}
				else
				{
					pdfSummarytable.addCell(" ");
				}
				// check if a new page needs to be added before continuing
				if ( !writer.fitsPage(pdfSummarytable) )
				{
					// remove last two rows before adding to the document
					pdfSummarytable.deleteLastRow(); 
					// The deleted rows are not lost, because lowering i here makes the loop add
					// them again to the fresh table after the page break.
					i--;
					pdfSummarytable.deleteLastRow();
					i--;
					// The full table is flushed before newPage, so the rows that were rolled back
					// begin the next page inside a new two-column table.
					document.add(pdfSummarytable);
					document.newPage();
					// reset the table and continue adding to it
					pdfSummarytable = ExportPDFCommon.getTable(2);
				} 
         	}  
         	// add the remaining, partly filled table to the document
         	document.add(pdfSummarytable);
         	
            document.newPage();
         }
         Table pdfdatatable = null;
         boolean exceededMaxCellSize = false;
         while ( iter.hasNext() )
         {
            sts = (StackTableSet)iter.next();
            
            String tsTitle = sts.getTitle();
            String tsTitlePrefix = sts.getTitlePrefix();
                
            if ( tsTitlePrefix != null && !tsTitlePrefix.equals("") )
            {
               tsTitle = tsTitlePrefix + tsTitle;
            }

            if ( tsTitle != null )
            {
               document.add(new Paragraph(tsTitle,FontFactory.getFont("Helvetica",12,Font.BOLD)));
            }

            tableIter = sts.iterator();

            while ( tableIter.hasNext() )
            {
               st = (SimpleTable)tableIter.next();

               String title = st.getTitle();
               if ( title != null )
               {
                  document.add(new Phrase(title,FontFactory.getFont("Helvetica",12,Font.BOLD)));
               } 
               
               String[] headers = st.getColumnHeaders();
         		
               // The table width comes from getNumberOfColumns, so a header array of another
               // length either spills onto a new row or leaves the header row short.
               pdfdatatable = ExportPDFCommon.getTable(st.getNumberOfColumns());
               
               if ( headers != null )
              	{
                  for ( int i = 0; i < headers.length; i++ )
                  {
                     if (headers[i] != null)
                     {
        		            Cell headerCell = new Cell( new Phrase(headers[i], FontFactory.getFont("Helvetica",12,Font.BOLD)) );
        		            headerCell.setVerticalAlignment(Cell.ALIGN_CENTER);
        		            headerCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
                        pdfdatatable.addCell(headerCell);
                     }
                     else
                     {
           	      	  pdfdatatable.addCell(" ");
                     }
                  }
               }

               ArrayList rows = st.getRows();
               
               // writePDFTable may hand back a different table object, since it can split across
               // pages, so the returned table replaces the local one.
               RefactoredDataTransferObject rdto = 
               ExportPDFCommon.writePDFTable(rows,st,pdfdatatable,writer,document,false, new int[0]);
               pdfdatatable = rdto.getPdfdatatable();
               // This flag is only ever set and never cleared, so one truncated cell in any table
               // triggers the notice at the end.
               if ( rdto.getMaxExceeded() )
               {
               		exceededMaxCellSize = rdto.getMaxExceeded();	
               }
               // Every table except the very last is added here. The last one is added only once,
               // after the loops, so it is never written twice.
               if ( tableIter.hasNext() )
               {
                  document.add( pdfdatatable );
                  document.newPage();
               }
            }
            // This adds the last table of this set, which the inner loop held back. It is skipped
            // for the final set, whose table is added below.
            if ( iter.hasNext() )
            {
               if ( pdfdatatable != null )
               {
                  document.add( pdfdatatable );
               }
               pdfdatatable = null;
               document.newPage();
            }
         }
         // If there were no table sets, pdfdatatable is still null here.
         if ( pdfdatatable != null )
         {
            document.add( pdfdatatable );
         }
         if ( exceededMaxCellSize ) 
         {
            document.add(new Paragraph("Maximum cell size was exceeded at least once in this report. Cells that exceeded this maximum had their data truncated and an elipses (...) was added. To see or print out full cell contents please export report data to CSV and view or print in another application.", FontFactory.getFont("Helvetica",10,Font.BOLD)));
         }

  	     document.close();	        

  	     // The response stream is obtained before the headers are set, but nothing is written to
  	     // it until after setContentLength, so the headers still take effect.
  	     DataOutput output = new DataOutputStream(response.getOutputStream());
	       byte []bytes = buffer.toByteArray();
	       response.setContentType("application/pdf");
	       response.setHeader("Content-Disposition", "filename=export.pdf;");
	       response.setHeader("Pragma", "cache");
	       response.setHeader("Cache-Control", "cache");
	       response.setContentLength(bytes.length);
	       for (int i = 0; i < bytes.length; i++) 
	       {
	    	  output.writeByte(bytes[i]);
	       }
      }
      catch ( DocumentException de )
      {
         de.printStackTrace();
         response.setStatus( HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
      }
      catch ( IOException ie )
      {
         ie.printStackTrace();
         response.setStatus( HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
      }

      return;
   }
   
}
