package com.cisco.nm.uii.reports;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

/**
 * Writes report rows into the PDF tables of the report helpers' PDF export.
 */
public class ExportPDFCommon {

    /** The longest cell text written; a longer one is cut and ends in "...". */
    public static final int MAX_CELL_SIZE = 256;

    /** A borderless table of the given number of columns over the page's width. */
    public static Table getTable(int cols) throws BadElementException, DocumentException {
        Table datatable = new Table(cols);
        datatable.setPadding(1);
        datatable.setSpacing(0);
        datatable.setWidth(100);
        datatable.setBorder(Rectangle.NO_BORDER);
        return datatable;
    }

    /**
     * Adds one PDF row per row (String array) of the table, each cell aligned as its column's
     * type says; with lineNumber, a first cell holds the row's number: the matching entry of
     * lineNumbers, else its place from 1.
     */
    public static RefactoredDataTransferObject writePDFTable(ArrayList rows, SimpleTable st, Table pdfdatatable,
        PdfWriter writer, Document document, boolean lineNumber, int[] lineNumbers)
        throws BadElementException, DocumentException {
        boolean maxExceeded = false;
        Font font = FontFactory.getFont("Helvetica", 10, Font.NORMAL);
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            if (lineNumber) {
                String n = Integer.toString(i < lineNumbers.length ? lineNumbers[i] : i + 1);
                Cell numberCell = new Cell(new Phrase(n, font));
                numberCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                pdfdatatable.addCell(numberCell);
            }
            for (int c = 0; c < st.getNumberOfColumns(); c++) {
                String text = (c < row.length && row[c] != null) ? row[c] : "";
                if (text.length() > MAX_CELL_SIZE) {
                    text = text.substring(0, MAX_CELL_SIZE) + "...";
                    maxExceeded = true;
                }
                Cell cell = new Cell(new Phrase(text, font));
                SimpleTableCustomColumn type = st.getColumnType(c);
                cell.setHorizontalAlignment(type == null ? Element.ALIGN_LEFT : alignment(type.getAlignment()));
                pdfdatatable.addCell(cell);
            }
        }
        return new RefactoredDataTransferObject(pdfdatatable, maxExceeded);
    }

    private static int alignment(String alignment) {
        if (SimpleTableCustomColumn.ALIGN_RIGHT.equals(alignment))
            return Element.ALIGN_RIGHT;
        if (SimpleTableCustomColumn.ALIGN_CENTER.equals(alignment))
            return Element.ALIGN_CENTER;
        return Element.ALIGN_LEFT;
    }
}
