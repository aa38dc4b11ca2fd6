/*
 * Names of the supported ESE system properties, all sharing one dotted prefix; EseDefaults holds
 * the matching default values. They are grouped by area: host and ports, rate and query limits,
 * message file location and limits, database and journal locations, and a few switches and
 * timeouts.
 */
package com.cisco.nm.dcm.cs.ems.ese.inf;

/**
 * <b>EseProperties</b> defines the supported system property names.
 * The default property values are set in the {@link EseDefaults} class.
 */
public class EseProperties
{
    public static final String ESE_HOST               = "cisco.ese.host";
    public static final String ESE_TCP_PORT           = "cisco.ese.tcp.port";
    public static final String ESE_SSL_PORT           = "cisco.ese.ssl.port";

    public static final String ESE_CC_MODE_ENABLED    = "cisco.ese.cc.mode.enabled";
    public static final String ESE_MAX_EVENT_RATE     = "cisco.ese.max.messages.per.second";
    public static final String ESE_MAX_QUERIES        = "cisco.ese.max.asyn.queries";
    public static final String ESE_SPECIAL_PWD        = "cisco.ese.special.pwd";

    /**
     * Message file settings, from the root directory through size, format, file count and day
     * limits.
     */
    public static final String ESE_EVENT_FILE_ROOT_DIR= "cisco.ese.message.file.root.dir";
    public static final String ESE_EVENT_FILE_MAX_SIZE= "cisco.ese.message.file.max.size";
    public static final String ESE_EVENT_FILE_FORMAT  = "cisco.ese.message.file.format";
    public static final String ESE_EVENT_FILE_MAX_FILES= "cisco.ese.message.file.max.files";
    public static final String ESE_EVENT_FILE_MAX_DAYS= "cisco.ese.message.file.max.days";

    /**
     * Database engine, data directory, name, host and port, plus the journal directory.
     */
    public static final String ESE_DB_ENGINE_DIR      = "cisco.ese.db.engine.dir";
    public static final String ESE_DB_DIR             = "cisco.ese.db.dir";
    public static final String ESE_DB_NAME            = "cisco.ese.db.name";
    public static final String ESE_DB_HOST            = "cisco.ese.db.host";
    public static final String ESE_DB_PORT            = "cisco.ese.db.port";
    public static final String ESE_JOURNAL_DIR        = "cisco.ese.journal.dir";

    /**
     * Switches for dumping, SSL and the initial byte timeout.
     */
    public static final String ESE_DUMP_ALL           = "cisco.ese.dump.all";
    public static final String ESE_DISABLE_SSL        = "cisco.ese.disable.ssl";
    public static final String ESE_INIT_BYTE_TIMEOUT  = "cisco.ese.initial.byte.timeout";

    /**
     * Housekeeping time, whose default is EseDefaults.ESE_HOUSEKEEP_TIME.
     */
    public static final String ESE_HOUSEKEEP_TIME     = "cisco.ese.housekeep.time";

}
