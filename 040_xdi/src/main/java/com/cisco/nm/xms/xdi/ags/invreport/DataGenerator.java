package com.cisco.nm.xms.xdi.ags.invreport;

/**
 * This object is used to generate the data for
 * an inventory report.
 */
public interface DataGenerator {
    /**
     * This method should return an array of tables
     * that contain the inventory data of the specified type.
     */
    public abstract Table[] getReportData(DBInterface dbif, ReportType type);
}
