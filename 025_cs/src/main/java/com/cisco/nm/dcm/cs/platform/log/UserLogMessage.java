/*
 * Immutable record passed as a log4j message from UserLogger to UserLogAppender: creation time,
 * source id, a numeric level, document reference and formatted text, which toString returns.
 */
package com.cisco.nm.dcm.cs.platform.log;

public class UserLogMessage {
    
    public final long _timestamp;
    public final String _sourceId;
    public final int _level;
    public final String _docRef;
    public final String _detail;
    
    public UserLogMessage(
        long timestamp, String sourceId, int level,
        String docRef, String detail) {
        
        _timestamp = timestamp;
        _sourceId = sourceId;
        _level = level;
        _docRef = docRef;
        _detail = detail;
        
    }
    
    public String toString() {
        return _detail;
    }

}
