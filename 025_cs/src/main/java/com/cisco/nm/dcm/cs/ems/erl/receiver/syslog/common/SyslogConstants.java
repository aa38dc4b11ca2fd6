package com.cisco.nm.dcm.cs.ems.erl.receiver.syslog.common;

/**
 * Put all default value of constants in this file.
 * 
 */
public interface SyslogConstants {

    /**
     * Standard syslog UDP port; the constants here are defaults that callers may override.
     */
    public static final int DEFAULT_PORT = 514;

    public static final int DEFAULT_IN_BUF_SZ = 8192;

    public static final long DEFAULT_CAPACITY = 3000000;

    public static final String DEFAULT_LOG_FILE = "/var/log/syslog.log";

    public static final int DEFAULT_READ_INTERVAL_IN_SEC = 5;

}
