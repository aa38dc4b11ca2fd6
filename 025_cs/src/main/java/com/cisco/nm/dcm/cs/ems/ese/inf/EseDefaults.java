/*
 * Default values for ESE settings: ports, event file limits, file extensions and subdirectory
 * names, database connection and rate values, query batching, housekeeping and capacity limits.
 * FILE_FORMAT refers to EseConstants instead of repeating a literal, so the default always equals
 * one of the two format strings defined there.
 */
package com.cisco.nm.dcm.cs.ems.ese.inf;

/**
 * <b>EseDefaults</b> contains all default settings. The related system
 * property names are in the {@link EseProperties} class.
 */
public class EseDefaults
{
    public static final int     ESE_HOST_TCP_PORT       = 8123;
    public static final int     ESE_HOST_SSL_PORT       = 8124;

    public static final int     FILE_UNIT               = 1024;
    /**
     * Refers to the constant so the default cannot drift from the accepted format values.
     */
    public static final String  FILE_FORMAT             = EseConstants.FILE_FORMAT_TEXT;
    public static final int     FILE_MAX_DAYS           = 31; 
    public static final int     FILE_MAX_SIZE           = 2000000;
    public static final int     FILE_MAX_FILES          = 10;
    public static final int     MAX_JOURNAL_FILES       = 5;
    public static final int     MAX_JOURNAL_SIZE        = 2000000;
    /**
     * Both extensions include the leading dot, so they can be appended directly to a base file
     * name.
     */
    public static final String  FILE_EXT_TXT            = ".txt";
    public static final String  FILE_EXT_BIN            = ".cisco";

    /**
     * Subdirectory names, one for each event category.
     */
    public static final String  FILE_DIR_AUDIT          = "audit";
    public static final String  FILE_DIR_ALARM          = "alarm";
    public static final String  FILE_DIR_LOG            = "log";
    public static final String  FILE_DIR_DEVLOG         = "dev";
    public static final String  FILE_DIR_STATS          = "stats";
    public static final int     FILE_CHECKCOUNT         = 500;

    public static final String  DB_NAME                 = "dcm_ems";
    public static final String  DB_HOST                 = "localhost";
    public static final int     DB_PORT                 = 3306;
    public static final int     DB_INSERT_RATE          = 100;
    public static final int     DB_SURGE_SIZE           = 2000;
    public static final int     DB_OVERFLOW_RATE        = 30;
    public static final int     DB_CACHEATABLE_SIZE     = 500;
    public static final int     DB_CHECK_FREQUENCY      = 120;
    public static final String  DB_ENG_CFG_FILE         = "CiscoMySql.cfg";
    public static final int     DB_MAX_RESTART_TRY      = 100;

    public static final int     QUERY_BATCH_SIZE        = 201;
    /**
     * Batch-size enforcement is off by default.
     */
    public static final boolean QUERY_BATCH_ENFORCED    = false;

    public static final int     SAI_UPDATE_FREQUENCY    = 10;
    public static final int     EVENT_COUNT_FREQUENCY   = 2;
    public static final int     STATS_ROLLUP_HOURLY     = 60;
    public static final int     STATS_MAX_DAYS          = 100;
    /**
     * The trailing comment gives the unit; the other numeric values here carry no stated unit.
     */
    public static final int     TRACE_SESSION_TIMEOUT   = 1800; // in seconds
    public static final int     ESE_HOUSEKEEP_TIME      = 2;
    public static final int     BYTE_CHECK_TIMEOUT      = 120000;

    public static final int     MAX_NUM_EVENTS          = 6000;
    public static final int     DB_WRITER_Q_SIZE        = 1000;               
    public static final int     MAX_EVENT_HANDLERS      = 101;                 
    public static final int     MAX_NUM_QUERIES         = 40;

    /**
     * Product and log facility labels.
     */
    public static final String  PRODUCT                 = "Cisco ESE";
    public static final String  LOG_FACILITY            = "ESE";

}
