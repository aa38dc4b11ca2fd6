package com.cisco.nm.xms.rfw;

/**
 * What the report framework's pages show of a stored report (request attribute "AppData"): its
 * window name and folder, browser title, time, record count, sort column and order, the action to
 * call back, the help link, and whether it may be exported as PDF.
 */
public class RFParameter {

    private String browserTitle, numOfRecords, sortValue, order, callBack, helpLink, winName, reportTime, exportPdf, path;

    public void setBrowserTitle(String browserTitle) { this.browserTitle = browserTitle; }
    public String getBrowserTitle() { return browserTitle; }
    public void setNumOfRecords(String numOfRecords) { this.numOfRecords = numOfRecords; }
    public String getNumOfRecords() { return numOfRecords; }
    public void setSortValue(String sortValue) { this.sortValue = sortValue; }
    public String getSortValue() { return sortValue; }
    public void setOrder(String order) { this.order = order; }
    public String getOrder() { return order; }
    public void setCallBack(String callBack) { this.callBack = callBack; }
    public String getCallBack() { return callBack; }
    public void setHelpLink(String helpLink) { this.helpLink = helpLink; }
    public String getHelpLink() { return helpLink; }
    public void setWinName(String winName) { this.winName = winName; }
    public String getWinName() { return winName; }
    public void setReportTime(String reportTime) { this.reportTime = reportTime; }
    public String getReportTime() { return reportTime; }
    public void setExportPdf(String exportPdf) { this.exportPdf = exportPdf; }
    public String getExportPdf() { return exportPdf; }
    public void setPath(String path) { this.path = path; }
    public String getPath() { return path; }
}
