/*
 * Decides what a tabular report request asks for by comparing its SUBMIT_TYPE parameter with fixed
 * values. It can also drop a stored report from the session on exit, or render a session-held
 * report as a landscape PDF sent straight to the response. doPDFExport looks up the report object
 * by id and resolves range, sort column and sort order. For each, it checks request attributes
 * first, then request parameters, then the table's own settings, so the setters at the end let a
 * forwarding caller override what the browser sent. Header cells are laid out here; row data is
 * added by ExportPDFCommon.writePDFTable, and any failure becomes a 500 status through
 * sendExportError.
 */
package com.cisco.nm.uii.reports;

import com.cisco.nm.uii.util.RangeParser;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * PM Table Report Request Helper
 */

public class TabularTableRequestHelper {

    /**
     * REPORT_ID, CID, SORT_ORDER, PAGE_NUM, PAGE_SIZE and RANGE are parameter or attribute names,
     * while PRINT through SORT_OR_PAGE are values compared against the SUBMIT_TYPE parameter.
     */
    public static String REPORT_ID = "uii.reports.TabularTableRH.REPORT_ID";
    public static String SUBMIT_TYPE = "uii.reports.TabularTableRH.SUBMIT_TYPE";
    public static String PRINT = "uii.reports.TabularTableRH.PRINT";
    public static String PRINT_RANGE = "uii.reports.TabularTableRH.PRINT_RANGE";
    public static String EXPORT = "uii.reports.TabularTableRH.EXPORT";
    public static String PDF = "uii.reports.TabularTableRH.PDF";
    public static String CSV = "uii.reports.TabularTableRH.CSV";
    public static String SORT_OR_PAGE = "uii.reports.TabularTableRH.SORT_OR_PAGE";
    public static String CID = "uii.reports.TabularTableRH.CID";
    public static String SORT_ORDER = "uii.reports.TabularTableRH.SORT_ORDER";
    public static String PAGE_NUM = "uii.reports.TabularTableRH.PAGE_NUM";
    public static String PAGE_SIZE = "uii.reports.TabularTableRH.PAGE_SIZE";
    public static String RANGE = "uii.reports.TabularTableRH.RANGE";

    /**
     * The value of this parameter is itself a session attribute name, which isRequestForExit
     * removes.
     */
    public static String EXIT = "uii.util.SimpleTable.EXIT";


    /**
     * Gives true only for an exact, case-sensitive match with PRINT; the five checks that follow
     * work the same way with their own constant.
     */
    public static boolean isRequestForPrint(HttpServletRequest request) {
        String submitType = request.getParameter(SUBMIT_TYPE);
        // Checking for null first makes a request without SUBMIT_TYPE answer false instead of
        // throwing.
        if (submitType != null && submitType.equals(TabularTableRequestHelper.PRINT)) {
            return true;
        }
        return false;
    }

    public static boolean isRequestForPrintRange(HttpServletRequest request) {
        String submitType = request.getParameter(SUBMIT_TYPE);
        if (submitType != null && submitType.equals(TabularTableRequestHelper.PRINT_RANGE)) {
            return true;
        }
        return false;
    }

    public static boolean isRequestForExport(HttpServletRequest request) {
        String submitType = request.getParameter(SUBMIT_TYPE);
        if (submitType != null && submitType.equals(TabularTableRequestHelper.EXPORT)) {
            return true;
        }
        return false;
    }

    public static boolean isRequestForPDF(HttpServletRequest request) {
        String submitType = request.getParameter(SUBMIT_TYPE);
        if (submitType != null && submitType.equals(TabularTableRequestHelper.PDF)) {
            return true;
        }
        return false;
    }

    public static boolean isRequestForCSV(HttpServletRequest request) {
        String submitType = request.getParameter(SUBMIT_TYPE);
        if (submitType != null && submitType.equals(TabularTableRequestHelper.CSV)) {
            return true;
        }
        return false;
    }

    public static boolean isRequestForSortOrPage(HttpServletRequest request) {
        String submitType = request.getParameter(SUBMIT_TYPE);
        if (submitType != null && submitType.equals(TabularTableRequestHelper.SORT_OR_PAGE)) {
            return true;
        }
        return false;
    }

    /**
     * This check has a side effect: when the EXIT parameter is present and non-empty, the session
     * attribute it names is removed before true is returned.
     */
    public static boolean isRequestForExit(HttpServletRequest request) {
        String reportID = request.getParameter(EXIT);
        if (reportID != null && !reportID.equals("")) {
            HttpSession sess = request.getSession();
            sess.removeAttribute(reportID);
            return true;
        }
        return false;
    }

    /**
     * Width 100 is a percentage of the usable page width; padding 1, spacing 0 and no border give
     * a tight grid.
     */
    private static Table getTable(int cols) throws BadElementException, DocumentException{
        Table datatable = new Table(cols);
        datatable.setPadding(1);
        datatable.setSpacing(0);
        datatable.setWidth(100);
        datatable.setBorder(Rectangle.NO_BORDER);
        return datatable;
    }

    public static void doPDFExport(HttpServletRequest request,
                                   HttpServletResponse response) {
        // The request attribute is only a fallback, used when a forwarding caller supplied the id
        // instead of the browser; the session must hold the report object under this id.
        String ttID = request.getParameter(REPORT_ID);
        if (ttID == null) {
            ttID = (String) request.getAttribute(REPORT_ID);
        }
        HttpSession sess = request.getSession();
        TabularTablePersist ttp = (TabularTablePersist) sess.getAttribute(ttID);

        SimpleTable simpleTable = ttp.getSimpleTable();

        String range = "";

        int sortColumn = -1;
        boolean sortOrder = true;

        // Attributes are read before parameters here and for CID and SORT_ORDER, so values stored
        // through setSortedColumn and setSortedColumnOrder take precedence.
        range = (String) request.getAttribute(RANGE);
        if (range == null) {
            range = request.getParameter(RANGE);
        }

        // check the sort column info
        String sortColumnString = (String) request.getAttribute(CID);
        if (sortColumnString == null) {
            sortColumnString = request.getParameter(CID);
        }
        // Without CID, the table's own sort column is used unless it equals Integer.MIN_VALUE, in
        // which case sortColumn stays at -1.
        if (sortColumnString != null) {
            sortColumn = Integer.parseInt(sortColumnString);
        }
        else {
            if (simpleTable.getSortColumn() != Integer.MIN_VALUE) {
                sortColumn = simpleTable.getSortColumn();
            }
        }

        // check the sort order info
        String sortOrderString = (String) request.getAttribute(SORT_ORDER);
        if (sortOrderString == null) {
            sortOrderString = request.getParameter(SORT_ORDER);
        }
        if (sortOrderString == null) {
            sortOrder = simpleTable.getSortOrder();
        }
        else {
            // Boolean.valueOf is true only for "true" in any letter case; any other text, such as
            // "yes", gives false.
            sortOrder = Boolean.valueOf(sortOrderString).booleanValue();
        }

        String banner = ttp.getBanner();
        String subBan = ttp.getSubBanner();
        String subBanEx = ttp.getSubBannerExtra();
        String pageTitle = ttp.getPageTitle();
        ttp.getAction();
        ttp.getSimpleTableNumberOfRows();
        // Null texts become empty so the concatenation below does not print the word null; a null
        // sub-banner with extra "x" yields " x".
        if(subBan == null) {
            subBan = "";
        }
        if(subBanEx == null) {
            subBanEx = "";
        }
        if(pageTitle == null) {
            pageTitle = "";
        }

        try {
            // A4 rotated to landscape with 50-point margins, written into memory so the full
            // length is known before setContentLength is called.
            Document document = new Document(PageSize.A4.rotate(), 50, 50, 50, 50);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            PdfWriter writer = PdfWriter.getInstance(document, buffer);
            document.open();
            if (banner != null) {
                document.add(new Paragraph(banner, FontFactory.getFont("Helvetica", 12, Font.BOLD)));
            }
            // The sub-banner line is added even when both parts are empty, giving a paragraph of
            // one space.
            document.add(new Paragraph(subBan + " " + subBanEx, FontFactory.getFont("Helvetica", 12, Font.BOLD)));

            String[] headers = null;
            Table pdfdatatable = null;

            headers = simpleTable.getColumnHeaders();
            ArrayList splitColumnAL = ttp.getSingleLevelSplitColumnHeaders();
            SimpleTable st = ttp.getSimpleTable();
            // One column more than the data, so the leading column receives the blank header made
            // at i == -1.
            pdfdatatable = getTable(st.getNumberOfColumns()+1);
            if (headers != null) {
                String header = "";
                SingleLevelSplitColumnHeader sch = null;
                ArrayList cells = new ArrayList();
                // Builds up to two header rows. A column that starts a split group adds the group
                // header, spanning endColumn - startColumn + 1 columns, to the first row and
                // defers its own header. Columns inside a group also defer. Ungrouped columns span
                // two rows. For headers A,B,C with a group G over 1..2: blank and A get rowspan 2,
                // G takes two columns, and B and C follow in the second row.
                for (int i = -1; i < headers.length; i++) {
                    if (i == -1){
                        header = "";
                    }
                    else if (headers[i] != null) {
                        header = headers[i];
                    }
                    else {
                        header = "";
                    }
                    Cell headerCell = new Cell(new Phrase(header, FontFactory.getFont("Helvetica", 12, Font.BOLD)));
                    headerCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    boolean isSplitHeaderCell = false;
                    boolean renderRowSpan = true;
                    if(splitColumnAL != null) {
                        for(int j = 0; j < splitColumnAL.size(); j++) {
                            sch = (SingleLevelSplitColumnHeader) splitColumnAL.get(j);
                            // A group from column 1 to column 3 gives colspan 3 - 1 + 1 = 3.
                            if(i == sch.getStartColumn()) {
                                int colspan = sch.getEndColumn() - sch.getStartColumn() + 1;
                                Cell splitHeaderCell = new Cell(new Phrase(sch.getHeader(), FontFactory.getFont("Helvetica", 12, Font.BOLD)));
                                splitHeaderCell.setColspan(colspan);
                                splitHeaderCell.setVerticalAlignment(Element.ALIGN_CENTER);
                                splitHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                pdfdatatable.addCell(splitHeaderCell);
                                isSplitHeaderCell = true;
                                renderRowSpan = false;
                                break;
                            }
                            else if (i > sch.getStartColumn() && i <= sch.getEndColumn()) {
                                isSplitHeaderCell = true;
                                renderRowSpan = false;
                                break;
                            }
                        }
                    }
                    else {
                        // With no split list there is only one header row, so nothing spans two
                        // rows and every header is added in place.
                        renderRowSpan = false;
                    }
                    if(renderRowSpan) {
                        headerCell.setRowspan(2);
                    }
                    if(isSplitHeaderCell) {
                        cells.add(headerCell);
                    }
                    else {
                        pdfdatatable.addCell(headerCell);
                    }
                }

                // Deferred headers are added only after the first row is full, so they land in the
                // second row beneath their group header, beside the cells spanning two rows.
                for(int y = 0; y < cells.size(); y++) {
                    Cell c = (Cell) cells.get(y);
                    pdfdatatable.addCell(c);
                }
            }

            // filter the rows if a range of line numbers has been asked for
            ArrayList rows = ttp.getUserEnteredRangeOfRows(range, sortColumn, sortOrder);
            // The same range text that filters the rows is also parsed into an int array of line
            // numbers for the table writer.
            int[] lineNumbers = RangeParser.getIntArray(range);

            boolean maxExceeded = false;
            RefactoredDataTransferObject rdto = ExportPDFCommon.writePDFTable(rows, simpleTable, pdfdatatable, writer, document, true, lineNumbers);

            // The table is taken back from the result object rather than reusing the local
            // reference passed in.
            pdfdatatable = rdto.getPdfdatatable();
            maxExceeded = rdto.getMaxExceeded();

            document.add(pdfdatatable);
            if(maxExceeded) {
                document.add(new Paragraph("Maximum cell size was exceeded at least once in this report. " +
                                           "Cells that exceeded this maximum had their data truncated and an elipses (...) was " +
                                           "added. To see or print out full cell contents please export report data to CSV and " +
                                           "view or print in another application.", FontFactory.getFont("Helvetica", 10, Font.BOLD)));
            }
            // Closing finishes the PDF in the buffer; reading the bytes before this would give an
            // incomplete file.
            document.close();
            DataOutput output = new DataOutputStream( response.getOutputStream() );
            byte[] bytes = buffer.toByteArray();
            response.setContentType("application/pdf");
            response.setHeader("Content-Disposition", "filename=export.pdf;");
            response.setHeader("Pragma", "cache");
            response.setHeader("Cache-Control","cache");
            response.setContentLength(bytes.length);
            // The bytes go out one at a time through the DataOutput wrapper around the servlet
            // stream.
            for(int i = 0; i < bytes.length; i++)
            {
                output.writeByte(bytes[i]);
            }
        }
        catch(DocumentException de) {
            // Each failure is printed and then reported as a 500; output already sent to the
            // client is not taken back.
            de.printStackTrace();
            sendExportError(response);
        }
        catch(IOException ie) {
            ie.printStackTrace();
            sendExportError(response);
        }
        catch(ReportException e) {
            e.printStackTrace();
            sendExportError(response);
        }
    }

    /**
     * Reports a failed export to the client with an error status, if the response is not yet
     * committed. The stacked tables' export reports its failures the same way.
     */
    static void sendExportError(HttpServletResponse response) {
        try {
            // sendError throws IllegalStateException once the response is committed, hence the
            // check.
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The number is stored as a decimal string attribute, e.g. 3 becomes "3".
     */
    public static void setPageTo(HttpServletRequest request, int pageNum) {
        // set the pageNum param in the request
        request.setAttribute(PAGE_NUM, Integer.toString(pageNum));
    }

    public static void setPageSizeTo(HttpServletRequest request, int pageSize) {
        // set the pageSize param in the request
        request.setAttribute(PAGE_SIZE, Integer.toString(pageSize));
    }

    /**
     * doPDFExport reads this attribute before the CID parameter and passes it to Integer.parseInt,
     * so it must stay a decimal string.
     */
    public static void setSortedColumn(HttpServletRequest request, int columnIndex) {
        // set the sort column param in the request
        request.setAttribute(CID, Integer.toString(columnIndex));
    }

    /**
     * String.valueOf gives "true" or "false", which Boolean.valueOf in doPDFExport reads back
     * unchanged.
     */
    public static void setSortedColumnOrder(HttpServletRequest request, boolean order) {
        // set the sort order param in the request
        request.setAttribute(SORT_ORDER, String.valueOf(order));
    }
}
