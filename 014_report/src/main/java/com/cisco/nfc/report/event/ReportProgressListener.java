/*
 * Declares one callback through which report progress events are delivered to listeners.
 */
package com.cisco.nfc.report.event;

public interface ReportProgressListener {
    void progressUpdated(ReportProgressEvent event); 
}
