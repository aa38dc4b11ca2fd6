package com.cisco.nm.lib.scope;

/** A ContentHandler that ignores everything; subclasses take what they need. */
public class DefaultContentHandler implements ContentHandler {
    public void startSection(String name) throws Exception {
    }

    public void endSection(String name) throws Exception {
    }

    public void startTable() throws Exception {
    }

    public void endTable(Table t) throws Exception {
    }

    public void startRow(int rowNo) throws Exception {
    }

    public void endRow(Row r) throws Exception {
    }

    public void rowElement(String name, String val) throws Exception {
    }
}
