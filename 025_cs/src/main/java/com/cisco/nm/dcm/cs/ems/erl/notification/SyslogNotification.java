package com.cisco.nm.dcm.cs.ems.erl.notification;

/**
 * 
 * SyslogNotification is a Java datatype encapsulating notifications received by Syslog 
 * as unstructured strings
 */
public class SyslogNotification extends Notification {
    static final long serialVersionUID = 20050620123456L;
    /**
     * This limit is not checked by the constructor; a payload of any length is accepted.
     */
    public static final int MAX_SYSLOG_PAYLOAD_SIZE = 1024;
    public static final String MSG_DELIMITER = " ";
    public SyslogNotification() { this(null); }
    public SyslogNotification(byte [] payload) {  super(payload); }

}
