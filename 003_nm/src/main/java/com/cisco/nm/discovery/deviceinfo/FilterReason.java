/*
 * Mutable holder for the text explaining why a device was filtered, and toString returns that text
 * unchanged.
 */
package com.cisco.nm.discovery.deviceinfo;

public class FilterReason {


    String _reason;

    public FilterReason(String s) {
        _reason = s;
    }

    public String getReason() {
        return _reason;
    }

    public void setReason(String s) {
        _reason = s;
    }

    public String toString() {
        return _reason;
    }
}
