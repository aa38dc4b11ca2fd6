/*
 * Abstract contract for test runs driven by a TestToolBean (start, stop, cleanup and status). It
 * also reads and writes cap files, cap streams and result files built from RackRecordBean arrays.
 * Two date-time pattern constants are shared for formatting.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class TestControlIfc extends ObjectProviderIfc
{
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * Uses the same field order as TIME_FORMAT but drops the milliseconds and puts underscores in
     * place of colons. Formatted text therefore contains no colon, a character that some file
     * systems reject in names.
     */
    public static final String FILENAME_FORMAT = "yyyy-MM-dd HH_mm_ss";

    abstract public void startTest(com.cisco.nm.dcm.app.appbase.beans.TestToolBean testtool) throws Exception;
    abstract public void stopTest(com.cisco.nm.dcm.app.appbase.beans.TestToolBean testtool) throws Exception;
    abstract public boolean cleanupTest(com.cisco.nm.dcm.app.appbase.beans.TestToolBean testtool) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.TestToolBean getStatus(com.cisco.nm.dcm.app.appbase.beans.TestToolBean testtool) throws Exception;

    abstract public com.cisco.nm.dcm.app.appbase.beans.PacketFileBean readCapFile(String filename) throws Exception;
    abstract public void writeCapFile(String filename, com.cisco.nm.dcm.app.appbase.beans.RackRecordBean[] racks) throws Exception;
    abstract public void writeCapStream(java.io.OutputStream os, com.cisco.nm.dcm.app.appbase.beans.RackRecordBean[] racks) throws Exception;

    abstract public com.cisco.nm.dcm.app.appbase.beans.RackRecordBean[] readResults(String filename) throws Exception;
    abstract public void writeResults(String filename, com.cisco.nm.dcm.app.appbase.beans.RackRecordBean[] results) throws Exception;

    abstract public boolean isCapFormatOk(String filename) throws Exception;
}
