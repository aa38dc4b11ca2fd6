/*
 * Shared string constants for the ESE: configuration parameter names (CF_), command words for the
 * ese, db, show and alarm commands, status keys and values, threshold-table and column names,
 * summary types and file-format values. Because this is an interface, any class that implements it
 * can use these names without qualification. Several command strings are prefixes of others, so
 * code that matches them by prefix must try the longer string first.
 */
package com.cisco.nm.dcm.cs.ems.ese.inf;

/**
 * <b>EseConstants</b>: Constant values used by the ESE.
 */
public interface EseConstants
{
    // configuration parameters
    //
    public static final String CF_DISK_LOGGING         = "disk-logging";
    /**
     * Configuration parameter names are lowercase and hyphenated, unlike the dotted system
     * property names kept elsewhere.
     */
    public static final String CF_MAX_EVENT_FILE_SIZE  = "max-file-size";
    public static final String CF_MAX_CACHE_SIZE       = "max-cache-size";
    public static final String CF_NO_OF_EVENT_FILES    = "max-files";
    public static final String CF_NO_OF_EVENT_DAYS     = "max-days";
    public static final String CF_NO_OF_JOUR_FILES     = "max-journal-files";
    public static final String CF_MAX_JOUR_FILE_SIZE   = "max-journal-size";
    public static final String CF_STATS_ROLLUP_HOURLY  = "stats-rollup-hourly";
    public static final String CF_MAX_STATS_DAYS       = "max-stats-days";
    public static final String CF_EVENT_FILE_FORMAT    = "file-format";
    public static final String CF_CC_MODE              = "cc-mode";
    public static final String CF_LIFETIME_ALARMS      = "alarm-lifetime";
    public static final String CF_LIFETIME_LOGS        = "log-lifetime";
    public static final String CF_DB_SAI_UPDATE_PERIOD = "sai-update-period";
    public static final String CF_DB_EVENT_COUNT_PERIOD= "event-count-period";
    public static final String CF_DB_QUERY_BATCH       = "query-batch-size";
    public static final String CF_DB_BATCH_ENFORCED    = "batch-size-enforced";
    public static final String CF_DB_INSERT_SURGE_RATE = "db-insert-surge-rate";
    public static final String CF_DB_INSERT_SURGE_SIZE = "db-insert-surge-size";
    public static final String CF_DB_OVERFLOW_PERC     = "db-overflow-percent";
    public static final String CF_ESE_TRACE_LEVEL      = "trace-level";
    public static final String CF_SESSION_TIMEOUT      = "session-timeout";
    public static final String CF_MAX_EVENTS_PER_SECOND= "max-events-per-second";
    public static final String CF_EVENTS_PER_GRANT     = "no-events-per-grant";
    public static final String CF_EVENT_RATION_SIZE    = "event-ration-size";
    public static final String CF_DB_RECOVERY_FREQ     = "db-self-repair-frequency";

    /**
     * A single key, kept outside the CF_ group.
     */
    public static final String FIRST_TIME_UP           = "first-time-up";

    // command interface
    //
    public static final String ESE_GET_PROPS           = "ese show-properties";
    /**
     * Most command words in this group start with "ese ", but ESE_EV_FILE and ESE_EV_FILE_LIST
     * start with "show".
     */
    public static final String ESE_GET_STATS           = "ese show-stats";
    public static final String ESE_SHOW_STATUS         = "ese show-status";
    public static final String ESE_FORCE_HOUSE         = "ese force-housekeeping";
    public static final String ESE_CMD_TEST            = "ese cmd-test";
    public static final String ESE_LIST_CLIENTS        = "ese list-event-handlers";
    public static final String ESE_START_TRACE         = "ese start-trace-sniffing";
    public static final String ESE_STOP_TRACE          = "ese stop-trace-sniffing";
    public static final String ESE_DROP_CLIENT         = "ese drop-client";
    public static final String ESE_LOCK_DB             = "ese lock-database";
    public static final String ESE_UNLOCK_DB           = "ese unlock-database";
    public static final String ESE_RECONNECT_DB        = "ese reconnect-database";
    public static final String ESE_CONNECT_SB_DB       = "ese connect-standby-database";
    public static final String ESE_DISCONNECT_SB_DB    = "ese disconnect-standby-database";
    public static final String ESE_LIST_CACHED_X       = "ese list-cached-x-tables";
    public static final String ESE_SHOW_CACHED_X       = "ese show-cached-x-table";
    public static final String ESE_RESET_CACHED_X      = "ese reset-cached-x-table";
    public static final String ESE_STOP_ESE            = "ese stop-ese";
    public static final String ESE_RESTART_ESE         = "ese restart-ese";
    public static final String ESE_CUTOFF_ESE          = "ese cutoff-ese";
    public static final String ESE_CUTOFF_DB_Q         = "ese cutoff-db-q";
    public static final String ESE_CUTOFF_STATSMAN     = "ese cutoff-statsman";
    /**
     * "show msg-file" is a prefix of "show msg-files", so a prefix test would match both.
     */
    public static final String ESE_EV_FILE             = "show msg-file";
    public static final String ESE_EV_FILE_LIST        = "show msg-files";

    /**
     * Has the same value as InfEseQuery.DB_QUERY, and "db query" is also a prefix of DB_QUERY_LOGS
     * and DB_QUERY_ALARMS.
     */
    public static final String DB_QUERY                = "db query";
    public static final String DB_COMMAND              = "db sqlcmd";
    public static final String DB_ENGINE               = "db show-engine";
    public static final String DB_DATABASE             = "db show-database";
    public static final String DB_TABLES               = "db show-tables";
    public static final String DB_COLUMNS              = "db show-columns";
    public static final String DB_PURGE_XT             = "db purge-x-tables";
    public static final String DB_RECREATE_DB          = "db recreate-db";
    public static final String DB_QUERY_LOGS           = "db query-logs";
    public static final String DB_QUERY_ALARMS         = "db query-alarms";

    public static final String RRT_REPORT_THREADS      = "list-running-reports";

    // ese status
    //
    public static final String ESE_STATUS_KEY          = "status";
    /**
     * The two values stored under ESE_STATUS_KEY.
     */
    public static final String ESE_STARTED             = "started";
    public static final String ESE_STOPPED             = "stopped";

    // threshold table
    //
    public static final String TBL_T                   = "table-threshold";
    /**
     * Column names of the threshold table; the THRESH_ values below are uppercase table names,
     * unlike the lowercase keys.
     */
    public static final String TBL_T_COL_TABLE         = "table";
    public static final String TBL_T_COL_LIFETIME      = "lifetime";
    public static final String TBL_T_COL_RECORD        = "records";
    public static final String THRESH_ALARMHIST        = "X_ALARMHIST";
    public static final String THRESH_LOG              = "X_LOG";

    public static final String ALARM_ACK               = "ack alarm";
    public static final String ALARM_UNACK             = "unack alarm";
    public static final String ALARM_DEL               = "delete alarm";
    /**
     * "show alarm" is a prefix of "show alarm detail", so the detail form must be tested first by
     * any prefix match.
     */
    public static final String ALARM_SHOW              = "show alarm";
    public static final String ALARM_SHOW_DETAIL       = "show alarm detail";

    public static final String EXTRACT_DOCREF          = "extract-docref";

    // alarm and log summary types
    public static final String SUMTYPE_VR              = "vr";
    /**
     * Lowercase summary type names used to group alarm and log summaries.
     */
    public static final String SUMTYPE_VSM             = "vsm";
    public static final String SUMTYPE_VSS             = "vss";
    public static final String SUMTYPE_CPS             = "cps";
    public static final String SUMTYPE_ORG             = "org";
    public static final String SUMTYPE_SRCID           = "srcid";

    public static final String ARG_ALL                 = "all";

    // smtp commands
    public static final String SMTP_GET_EVENTS         = "smtp get events";

    // file format
    public static final String FILE_FORMAT_BINARY      = "binary";
    /**
     * The two values for the file-format setting; EseDefaults.FILE_FORMAT refers to the text
     * value.
     */
    public static final String FILE_FORMAT_TEXT        = "text";

}
