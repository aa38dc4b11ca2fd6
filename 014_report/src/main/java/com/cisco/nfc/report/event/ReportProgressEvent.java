package com.cisco.nfc.report.event;

import java.util.EventObject;

/**
 * Progress of a report: the result file just aggregated, its number and the number of files.
 */
public class ReportProgressEvent extends EventObject {
    private String fileName;
    private int fileNumber;
    private final int totalFileCount;

    public ReportProgressEvent(Object source, String fileName, int fileNumber, int totalFileCount) {
        super(source);
        this.fileName = fileName;
        this.fileNumber = fileNumber;
        this.totalFileCount = totalFileCount;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    public int getTotalFileCount() {
        return totalFileCount;
    }
}
