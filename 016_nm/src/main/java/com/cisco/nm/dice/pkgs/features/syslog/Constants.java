/*
 * Holds the fixed user-facing strings of the syslog feature: field and column captions, dialog
 * titles and validation messages, all as public static final String constants with no logic. Among
 * the classes here, BufferLog uses BUFFERSIZE_INVALID_MSG as the text of the DiceException it
 * throws for a bad buffer size.
 */
package com.cisco.nm.dice.pkgs.features.syslog;

public class Constants {

    public static final String SYSLOG_NODE = "Syslog";

    public static final String FACILITY_TYPE = "Facility";
    public static final String INCL_TIMESTAMP = "Include TimeStamp";
    public static final String HISTORY_SIZE = "Log Size";
    /**
     * This is only caption text for the log size field; nothing in this class checks a value
     * against the range it shows.
     */
    public static final String HISTORY_SIZE_RANGE = "(0-500)";
    /**
     * Holds the same text as LOGGING_LEVEL below, but the two are separate constants, so editing
     * one leaves the other unchanged.
     */
    public static final String HISTORY_SEVERITY = "Logging Level";
    public static final String SYSLOG_SRC = "Logging Source Interface";

    public static final String INVALID_HISTORY_RANGE = "Please enter a valid value for Log Size.";
    /**
     * Thrown by BufferLog.setSize(Integer) when it is given null or a negative size.
     */
    public static final String BUFFERSIZE_INVALID_MSG = "Please enter a valid value for Buffer size.";

    public static final String CONSOLE_LOGGING = "Console Logging";
    public static final String MONITOR_LOGGING = "Monitor Logging";
    public static final String BUFFER_LOGGING = "Buffered Logging";
    public static final String BUFFER_SIZE = "Buffer Size";
    public static final String TRAP_LOGGING = "Trap Logging";

    public static final String SERVERIP = "Server IP";
    public static final String SYSLOG_SERVERIP_ADD_TITLE = "Add Syslog Server IP";
    public static final String INVALID_SERVERIP = "Please enter a valid Syslog Server IP.";


    public static final String LOGSERVERIP_DELETE_TITLE = "Delete Syslog Server IP";
    public static final String LOGSERVERIP_DELETE_MSG = "Delete Syslog Server IP?";

    public static final String NOT_SELECT_SYSLOGSRC_MSG =  "Please select Interface Name and press Ok.";
    /**
     * Holds the same text as LOGSRC_SELECT below; they are independent constants, so both must be
     * edited to change the wording everywhere.
     */
    public static final String SYSLOG_SELECT_SRC = "Select Interface";
    public static final String HOST_ID = "Logging Hosts";
    public static final String LOGGING_LEVEL = "Logging Level";

    public static final String CONSOLE_LEVEL = "Console Level";
    public static final String MONITOR_LEVEL = "Monitor Level";
    public static final String BUFFER_LEVEL = "Buffer Level";
    public static final String TRAP_LEVEL = "Trap Level";
    public static final String SYSLOG_EDIT_TITLE = "Edit Syslog";

    public static final String LOGSRC_SELECT = "Select Interface";
    public static final String IFNAME = "Interface Name";
    public static final String IFADDR = "IP Address";
}
