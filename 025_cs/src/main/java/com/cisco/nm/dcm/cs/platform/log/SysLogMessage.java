/*
 * Immutable pair of a source id and detail text; toString yields only the detail text.
 */
package com.cisco.nm.dcm.cs.platform.log;

public class SysLogMessage {
    
    public final String _sourceId;
    public final String _detail;
    
    public SysLogMessage(String sourceId, String detail) {
        _sourceId = sourceId;
        _detail = detail;
    }
    
    public String toString() {
        return _detail;
    }

}
