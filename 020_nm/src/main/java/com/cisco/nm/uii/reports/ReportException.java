package com.cisco.nm.uii.reports;

/**
 * A report's data could not be stored, restored or sorted.
 */
public class ReportException extends Exception {

    public ReportException(String message) {
        super(message);
    }
}
