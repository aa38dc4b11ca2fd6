/*
 * Holds the string keys shared by the report classes: command names, query attributes, top-level
 * config attributes, the scheduled-task table and its column names, the allowed every values and a
 * system property name. It extends TaskConstants, so implementing classes also see the scheduler
 * enums without qualification.
 */
package com.cisco.nm.dcm.rmo.server.ems.report;

import com.cisco.nm.dcm.cs.framework.scheduler.TaskConstants;

public interface RptConstants extends TaskConstants
{
    // command
    public final static String DB_QUERY         = "db query";
    /**
     * Command names are compared against the request command in
     * RptCmdHandler.processCustomMgmtCmd.
     */
    public final static String SHOW_TASKS       = "show scheduled-tasks";
    public final static String PURGE_TASKS      = "purge scheduled-tasks";
    public final static String SHOW_MSG_FILES   = "show msg-files";
    public final static String SHOW_MSG_FILE    = "show msg-file";
    public final static String START_SCHEDULE     = "start-schedule";
    public final static String STOP_SCHEDULE      = "stop-schedule";

    // attr
    public final static String QUERY_DATA       = "data";
    public final static String QUERY_MAXSIZE    = "maxsize";
    public final static String QUERY_OFFSET     = "offset";
    public final static String QUERY_BATCH      = "batchsize";
    public final static String QUERY_NOTE       = "note";

    // attr
    public final static String ATTR_REPORT_DIR  = "report-dir";
    /**
     * Top-level attributes of the report config, read from the current data set and not from a
     * table row.
     */
    public final static String ATTR_MAX_REPORTS = "max-reports";
    /**
     * When true, ScheduleItems divides the repeat unit by 30, so 30-minutes becomes 1 and 4-hours
     * becomes 8.
     */
    public final static String ATTR_DEBUG_MODE  = "debug-mode";

    // table scheduled-task
    public final static String TBL_SCHEDULE      = "scheduled-task";
    public final static String T_SCH_RPTID       = "rptId";
    public final static String T_SCH_TITLE       = "title";
    public final static String T_SCH_ENABLE      = "enable";
    /**
     * Holds a TaskConstants.Status name; it is read back as the previous status, and
     * setReportStatus writes it.
     */
    public final static String T_SCH_STATUS      = "status";
    public final static String T_SCH_DETAIL      = "detail";
    public final static String T_SCH_DEST        = "destination";
    public final static String T_SCH_ADDRESS     = "address";
    public final static String T_SCH_USER        = "user";
    /**
     * Read together with user to resolve the credentials a report task runs under.
     */
    public final static String T_SCH_PASSWORD    = "password";
    /**
     * Must name a TaskConstants.ScheduleBy value; a missing value defaults to Once.
     */
    public final static String T_SCH_SCHEDULEBY  = "scheduleBy";
    public final static String T_SCH_STARTTIME   = "starttime";
    public final static String T_SCH_ENDTIME     = "endtime";
    public final static String T_SCH_DAYS        = "days";
    public final static String T_SCH_REPEAT      = "repeat";
    public final static String T_SCH_EVERY       = "every";
    public final static String T_SCH_CALLBACK    = "callback";
    public final static String T_SCH_PARAM       = "param";

    /**
     * Values allowed in the every column, mapped in ScheduleItems to 30, 60, 120, 180 and 240
     * minutes. Any other value gives 0.
     */
    public final static String EVERY_UNIT_30M    = "30-minutes";
    public final static String EVERY_UNIT_1H     = "1-hour";
    public final static String EVERY_UNIT_2H     = "2-hours";
    public final static String EVERY_UNIT_3H     = "3-hours";
    public final static String EVERY_UNIT_4H     = "4-hours";

    public final static String DOC_FACILITY = "RPT";
    /**
     * System property supplying the default report-dir when the config has none.
     */
    public final static String PROP_REPORT_DIR = "cisco.ese.scheduled.report.dir";
}
