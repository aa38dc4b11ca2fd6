package com.cisco.nm.uii.reports;

import com.lowagie.text.Table;

/**
 * What ExportPDFCommon.writePDFTable hands back: the PDF table to add to the document, and
 * whether a cell had to be cut short.
 */
public class RefactoredDataTransferObject {

    private Table pdfdatatable;
    private boolean maxExceeded;

    public RefactoredDataTransferObject(Table pdfdatatable, boolean maxExceeded) {
        this.pdfdatatable = pdfdatatable;
        this.maxExceeded = maxExceeded;
    }

    public Table getPdfdatatable() { return pdfdatatable; }
    public boolean getMaxExceeded() { return maxExceeded; }
}
