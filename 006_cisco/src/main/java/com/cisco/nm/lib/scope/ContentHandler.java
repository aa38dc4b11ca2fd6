package com.cisco.nm.lib.scope;

/** Receives what a parser of show-command output finds, as it finds it. */
public interface ContentHandler {
    void startSection(String name) throws Exception;

    void endSection(String name) throws Exception;

    void startTable() throws Exception;

    void endTable(Table t) throws Exception;

    void startRow(int rowNo) throws Exception;

    void endRow(Row r) throws Exception;

    void rowElement(String name, String val) throws Exception;
}
