/*
 * Serves a stored report as a PDF download and tells which export action a request asks for. Each
 * isRequestFor* check passes when a request parameter under one of the constant names is present
 * and non-empty; the exit check also drops the session entry that the parameter names. doPDFExport
 * finds the StackedTables in the session by the PDF parameter, or else in the request. It writes
 * the banners, an optional summary table and then each table's rows into two-column iText tables.
 * A table that outgrows the page is split onto new pages, and the PDF is built in memory before it
 * is sent.
 */
package com.cisco.nm.uii.reports;

import com.lowagie.text.BadElementException;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This class helps create and render tables of single column data.
 */

public class SingleColumnTable extends ReportTable implements Serializable {
   
   /**
    * Each constant is a request parameter name; the isRequestFor* methods test only that the
    * parameter is present and non-empty, and its value matters only for EXIT and PDF.
    */
   static public String CSV = "uii.util.SingleColumnTable.CSV";
   static public String EXPORT = "uii.util.SingleColumnTable.EXPORT";
   static public String PDF = "uii.util.SingleColumnTable.PDF";
   static public  String PRINT = "uii.util.SingleColumnTable.PRINT";
   static public  String EXIT = "uii.util.SingleColumnTable.EXIT";

   /**
    * A missing parameter and one sent as an empty string both give false.
    */
   public static boolean isRequestForExport(HttpServletRequest request) {
      String p = request.getParameter(EXPORT);
      if (p != null && !p.equals("")) {
         return true;
      } else {
         return false;
      }
   }
   public static boolean isRequestForCSV(HttpServletRequest request) {
      String p = request.getParameter(CSV);
      if (p != null && !p.equals("")) {
         return true;
      } else {
         return false;
      }
   }

   public static boolean isRequestForPDF(HttpServletRequest request) {
      String p = request.getParameter(PDF);
      if (p != null && !p.equals("")) {
         return true;
      } else {
         return false;  
      }
   }

   public static boolean isRequestForPrint(HttpServletRequest request) {
      String p = request.getParameter(PRINT);
      if (p != null && !p.equals("")) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * The parameter's value is used as the session attribute key of the stored report, so the
    * report is removed as a side effect of the check; if that object is an
    * HttpSessionBindingListener, removal runs its valueUnbound.
    */
   public static boolean isRequestForExit(HttpServletRequest request) {
      String reportID = request.getParameter(EXIT);
      if (reportID != null && !reportID.equals("")) {
         HttpSession sess = request.getSession();
         sess.removeAttribute(reportID);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Builds the full-width, borderless two-column layout that every page of the export uses; a
    * fresh one is needed after each page break because the previous table has already been added
    * to the document.
    */
   private static Table getTable(int cols)
      throws BadElementException, DocumentException {
      Table datatable = new Table(cols);
      datatable.setPadding(1); 
      datatable.setSpacing(0); 
      datatable.setWidth(100);
      datatable.setBorder(0);
      return datatable;
   }

   public static void doPDFExport(HttpServletRequest request,
   HttpServletResponse response) {
      // The PDF parameter's value is the session key of the report; without it the session lookup
      // is skipped and only the request attribute can supply the data.
      String reportID = request.getParameter(PDF);
      HttpSession sess = request.getSession();
      StackedTables stackedTables = null;
      if (reportID != null) {
         stackedTables = (StackedTables)sess.getAttribute(reportID);
      }
      if (stackedTables == null) {
         // If the session object cannot be found then try to use
         // the request scoped object.
         stackedTables =
            (StackedTables)request.getAttribute(StackedTables.NAME);
      }
      // A report found in neither session nor request is answered with a not-found status.
      if (stackedTables == null) {
         response.setStatus(HttpServletResponse.SC_NOT_FOUND);
         return;
      }
      String banner = stackedTables.getBanner();
      String subBan =  stackedTables.getSubBanner();
      String subBanEx = stackedTables.getSubBannerExtra();
      String pageTitle = stackedTables.getPageTitle();
      stackedTables.getAction();
      ArrayList tables = null;
      try {
      // A ReportException is printed and answered with a server-error status.
      tables = stackedTables.getTables();
      } catch (ReportException re) {
         re.printStackTrace();
         response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
         return;
      }
      Iterator iter = tables.iterator();
      
      SingleColumnTable summarySCT =
         stackedTables.getSummarySingleColumnTable();
      // Missing sub-banner and title parts become empty strings so the concatenation below never
      // prints "null"; a missing banner is skipped instead.
      if (subBan == null) {
         subBan = "";
      }
      if (subBanEx == null) {
         subBanEx = "";
      }
      if (pageTitle == null) {
         pageTitle = "";
      }


      try {
         // A4 turned to landscape with 50-point margins; the PdfWriter fills an in-memory buffer
         // so the byte count is known before the response headers are set.
         Document document = new Document(PageSize.A4.rotate(), 50, 50, 50, 50);
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         PdfWriter writer = PdfWriter.getInstance(document, buffer);
         document.open();
         String[] noRecords;
         if (banner != null) {
            document.add(new Paragraph(banner,
            FontFactory.getFont(FontFactory.HELVETICA, 12, Font.BOLD)));
         }
         // With both parts empty this still adds a paragraph holding a single space.
         document.add(new Paragraph(subBan + " " + subBanEx,
                FontFactory.getFont(FontFactory.HELVETICA, 12, Font.BOLD)));

         if (summarySCT != null) {
            Table pdfSummarytable = getTable(2);
            document.add(new Phrase("Summary",
               FontFactory.getFont(FontFactory.HELVETICA, 12, Font.BOLD)));
            ArrayList rows = summarySCT.getRows();

            // An empty or missing row list gets one placeholder row with a blank first cell; the
            // placeholder is added to the list that getRows returned.
            if (rows == null || rows.size() == 0) {
               if (rows == null) {
                  rows = new ArrayList(1);
               }
               noRecords = new String[]{" ", "No records."};
               rows.add(noRecords);
            }

            // Each row must be a String array with at least two entries; entries 0 and 1 fill the
            // two cells, and a null entry becomes a single space.
            for (int i = 0; i < rows.size(); i++) {
               String firstValue =
                  ((String[])rows.get(i))[0];
               String secondValue =
                   ((String[])rows.get(i))[1];
               if (firstValue != null) {
                  pdfSummarytable.addCell(firstValue);
               } else {
                  pdfSummarytable.addCell(" ");
               }
               if (secondValue != null) {
                  pdfSummarytable.addCell(secondValue);
               } else {
                  pdfSummarytable.addCell(" ");
               }
         
               // fitsPage reports whether the table would still fit at the current position. On
               // overflow the last two rows are removed and i is stepped back by two, so both rows
               // are re-added to a fresh table on the next page: overflow at i = 30 removes rows
               // 29 and 30, i becomes 28, and the loop resumes at 29.
               if (!writer.fitsPage(pdfSummarytable)) {
                   // Check here to see if the table will fit on the page
                  pdfSummarytable.deleteLastRow();
                  i--;
                  pdfSummarytable.deleteLastRow();
                  i--;
                  document.add(pdfSummarytable);
                  document.newPage();
                  pdfSummarytable = getTable(2);
               }

            }
            // The summary always ends on its own page, so the first data table starts on a new
            // one.
            document.add(pdfSummarytable);
            document.newPage();
         }

         Table pdfdatatable = getTable(2);

         // The same page-splitting as the summary is applied to every data table; a title, when
         // present, is added as a phrase before the table's rows.
         while (iter.hasNext()) {
            SingleColumnTable sct = (SingleColumnTable)iter.next();
            String title = sct.getTitle();
            if (title != null) {
               document.add(new Phrase(title,
                  FontFactory.getFont(FontFactory.HELVETICA, 12, Font.BOLD)));
            }
            ArrayList rows = sct.getRows();

            if (rows == null || rows.size() == 0) {
               if (rows == null) {
                  rows = new ArrayList(1);
               }
               noRecords = new String[]{" ", "No records."};
               rows.add(noRecords);
            }

            for (int i = 0; i < rows.size(); i++) {
               String firstValue =
                  ((String[])rows.get(i))[0];
               String secondValue =
                   ((String[])rows.get(i))[1];
               if (firstValue != null) {
                  pdfdatatable.addCell(firstValue);
               } else {
                  pdfdatatable.addCell(" ");
               }
               if (secondValue != null) {
                  pdfdatatable.addCell(secondValue);
               } else {
                  pdfdatatable.addCell(" ");
               }
         
               if (!writer.fitsPage(pdfdatatable)) {
                   // Check here to see if the table will fit on the page
                  pdfdatatable.deleteLastRow();
                  i--;
                  pdfdatatable.deleteLastRow();
                  i--;
                  document.add(pdfdatatable);
                  document.newPage();
                  pdfdatatable = getTable(2);
               }

            }
            // Only tables followed by another are added here with a page break, so the last one is
            // added after the loop without a trailing blank page; with no tables at all, an empty
            // table is added.
            if (iter.hasNext()) {
               document.add(pdfdatatable);
               document.newPage();
               pdfdatatable = getTable(2);
            }
         }
         document.add(pdfdatatable);
         document.close();
         
         
                  
         // The headers and content length are set from the finished buffer before any byte is
         // written.
         DataOutput output = new DataOutputStream(response.getOutputStream());
         byte[] bytes = buffer.toByteArray();
         response.setContentType("application/pdf");
         response.setHeader("Content-Disposition", "filename=export.pdf;");
         response.setHeader("Pragma", "cache");
         response.setHeader("Cache-Control","cache");
         response.setContentLength(bytes.length);
         for (int i = 0; i < bytes.length; i++)
         {
             output.writeByte(bytes[i]);
         }

      } catch (DocumentException de) {
         de.printStackTrace();
         // The status is changed only while the response is uncommitted, since once bytes have
         // been sent the status can no longer be changed.
         if (!response.isCommitted()) {
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
         }
      } catch (IOException ie) {
         ie.printStackTrace();
         if (!response.isCommitted()) {
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
         }
      }



   }

}
