package com.cisco.nm.xms.rfw;

import com.cisco.nm.uii.reports.ExportPDFCommon;
import com.cisco.nm.uii.reports.ReportException;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The report framework's PDF export of a stored report: the folder named by the request's
 * WinName under the temporary directory holds format.xml (report name, columns with their XML tag,
 * data type and sortability) and the rows in files of 2000 (2000.xml, 4000.xml, ...). The rows are
 * sorted by the request's SortValue (a column's tag) in its SortOrder ("descending" or not), as
 * numbers for a number column, and written as one PDF table.
 */
public class RFRequestHandler {

    public void doPDFExport(HttpServletRequest request, HttpServletResponse response) throws ReportException {
        String winName = request.getParameter("WinName");
        File dir = new File(System.getProperty("java.io.tmpdir"), winName == null ? "" : winName);
        if (winName == null || winName.indexOf('/') >= 0 || winName.indexOf(File.separatorChar) >= 0
            || !new File(dir, "format.xml").isFile())
            throw new ReportException("no stored report " + winName);
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Element format = factory.newDocumentBuilder().parse(new File(dir, "format.xml")).getDocumentElement();
            NodeList columns = format.getElementsByTagName("Column");
            final String[] tags = new String[columns.getLength()];
            String[] headers = new String[tags.length];
            int sortColumn = -1;
            boolean number = false;
            for (int c = 0; c < tags.length; c++) {
                Element column = (Element) columns.item(c);
                tags[c] = column.getAttribute("xmlTag");
                headers[c] = column.getAttribute("displayName");
                if (tags[c].equals(request.getParameter("SortValue")) && "true".equals(column.getAttribute("sortable"))) {
                    sortColumn = c;
                    number = "number".equals(column.getAttribute("dataType"));
                }
            }
            List<String[]> rows = new ArrayList<String[]>();
            for (int end = 2000; new File(dir, end + ".xml").isFile(); end += 2000) {
                NodeList r = factory.newDocumentBuilder().parse(new File(dir, end + ".xml")).getElementsByTagName("r");
                for (int i = 0; i < r.getLength(); i++) {
                    String[] row = new String[tags.length];
                    for (int c = 0; c < tags.length; c++) {
                        NodeList cell = ((Element) r.item(i)).getElementsByTagName(tags[c]);
                        row[c] = cell.getLength() == 0 ? "" : cell.item(0).getTextContent();
                    }
                    rows.add(row);
                }
            }
            if (rows.isEmpty())
                throw new ReportException("no records in report " + winName);
            if (sortColumn >= 0) {
                final int col = sortColumn;
                final boolean numeric = number;
                Comparator<String[]> byColumn = new Comparator<String[]>() {
                    public int compare(String[] a, String[] b) {
                        if (numeric)
                            return Double.compare(value(a[col]), value(b[col]));
                        return a[col].compareToIgnoreCase(b[col]);
                    }
                };
                rows.sort("descending".equals(request.getParameter("SortOrder")) ? byColumn.reversed() : byColumn);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            Document document = new Document();
            PdfWriter.getInstance(document, buffer);
            document.open();
            NodeList name = format.getElementsByTagName("ReportName");
            if (name.getLength() > 0)
                document.add(new Paragraph(name.item(0).getTextContent(), FontFactory.getFont("Helvetica", 14, Font.BOLD)));
            Table table = ExportPDFCommon.getTable(tags.length);
            Font font = FontFactory.getFont("Helvetica", 10, Font.NORMAL);
            for (String header : headers)
                table.addCell(new Cell(new Phrase(header, FontFactory.getFont("Helvetica", 10, Font.BOLD))));
            for (String[] row : rows)
                for (String text : row)
                    table.addCell(new Cell(new Phrase(text, font)));
            document.add(table);
            document.close();
            response.setContentType("application/pdf");
            response.setHeader("Content-Disposition", "filename=export.pdf;");
            response.setContentLength(buffer.size());
            buffer.writeTo(response.getOutputStream());
        } catch (ReportException e) {
            throw e;
        } catch (Exception e) {
            throw new ReportException("report " + winName + ": " + e);
        }
    }

    private static double value(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
