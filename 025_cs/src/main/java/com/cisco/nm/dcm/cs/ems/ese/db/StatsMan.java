/*
 * Rolls raw X_STATSVALUE samples up into per-period MAX, MIN and AVG tables and purges old
 * rolled-up rows. initialize fills the table-to-aggregate map before scheduling the repeating
 * timer task, so the map is ready when the first rollup runs. Each rollup builds one INSERT ...
 * SELECT per map entry through getUpdateStatsString and runs it with Dqa. houseKeeping walks the
 * same map to delete rows. Both rollup and purge do nothing while Dqa reports a lock, and
 * runningAt holds a progress code for status.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TimerTask;

/**
 * Handles rollup/cleanup of table X_STATSVALUE and derived
 */
public class StatsMan {
    static final String myId = "STATSMAN";

    boolean initialized = false;

    /** Task to run hourly rollups */
    TimerTask    hourlyStatsTask = null;

    TimerTask    monthlyStatsTask = null;

    /** Status code indicating the present activity */
    int runningAt = 0;

    /** List Stats Tables to rollup, along with the aggregate operation */
    Hashtable<String,String> listStatsTables = new Hashtable<String,String>();

    public String getName(){ return myId; }

    /**
     * Returns false when scheduling throws, for instance when the configured period is zero or
     * less, since Timer rejects a non-positive period; runningAt is then 9110109 and initialized
     * stays false. A second call re-puts the same three keys and replaces the timer task.
     */
    public boolean initialize() {
        try {
            listStatsTables.put("X_STATSVALUE_MAX", "MAX");
            listStatsTables.put("X_STATSVALUE_MIN", "MIN");
            listStatsTables.put("X_STATSVALUE_AVG", "AVG");
            setHourlyStatsRollupTimer();
            initialized = true;
            runningAt = 108;
        }
        catch (Throwable ex) {
            runningAt = 9110109;
            EseUtil.jourStampped(myId + ".initialize()",
                                 "ex: " + ex.getMessage());
            return false;
        }

        return initialized;
    }

    public void setHourlyStatsRollupTimer() {
        long delay;

        runningAt = 506;

        // Cancelling the previous task keeps repeated calls from leaving two rollups scheduled on
        // the shared timer.
        if (hourlyStatsTask != null) {
            try { hourlyStatsTask.cancel(); } catch (Throwable th) {}
        }
        // Only minutes and seconds are cleared, so milliseconds remain: at 10:42:15.300 the first
        // run is due at 11:00:00.300, a delay of about 1,065,000 ms.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR_OF_DAY, 1);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        delay = cal.getTime().getTime() - System.currentTimeMillis();
        hourlyStatsTask = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread()
                    .setName(EseUtil.getEseName() + ".HourlyStats");
                rollupStatsvalueHourly();
            }
        };
        // The period setting is in minutes, so a value of 60 repeats every 3,600,000 ms.
        EseUtil.getCommonTimer()
        .schedule(hourlyStatsTask, delay,
                EseUtil.getEseAttr().getHourlyStatsRollupPeriod() * 60L * 1000L);
    }

    /**
     * Deletes rolled-up stats older than the configured maximum number of days.
     */
    public void houseKeeping() {
        if (Dqa.isLocked())
            return;
        try {
            // Rows whose TIMEFR is before the cutoff are deleted; with 7 days the cutoff is
            // 604,800,000 ms before now. An exception stops the remaining tables and is only
            // logged.
            long daysAgo = System.currentTimeMillis() -
                           EseUtil.getEseAttr().getMaxStatsDays() * 86400000L;
            Iterator itr = listStatsTables.keySet().iterator();
            while (itr.hasNext()) {
                String tableName = (String) itr.next();
                String delStmt = "DELETE FROM " + tableName +
                                 " WHERE TIMEFR<" + daysAgo;
                Dqa.executeSql(delStmt);
            }
        } catch (Throwable ex) {
            EseUtil.jourStampped(myId + ".houseKeeping()",
                                 "ex: " + ex.getMessage());
        }
    }

    /**
     * Called by timer task to update the X_STATSVALUE_MAX, X_STATSVALUE_MIN and
     * X_STATSVALUE_AVG tables
     */
    private void rollupStatsvalueHourly() {
        if (Dqa.isLocked())
            return;

        try {
            runningAt = 802;
            EseUtil.jourStampped(myId + ".rollupStatsvalueHourly()",
                                 "Table list:" +
                                 listStatsTables.keySet().toString());
        
            // One timestamp serves all tables, so the MAX, MIN and AVG rows of a run share the
            // same window.
            long curTime = System.currentTimeMillis();
            Iterator itr = listStatsTables.keySet().iterator();
            while (itr.hasNext()) {
                // With three tables runningAt goes 803, 804, 805 in Hashtable order; a failing
                // statement ends the loop, so later tables get no row for that window.
                runningAt++;
                String tableName = (String) itr.next();
                String sqlStmt = getUpdateStatsString(tableName,
                        listStatsTables.get(tableName), curTime);
                Dqa.executeSql(sqlStmt);
            }
        }
        catch (Throwable ex) {
            runningAt = 9110819;
            EseUtil.jourException(myId + ".updateStatsvalueTables()", ex, 400);
        }
        // Runs after success or failure, but not when the lock caused an early return.
        EseUtil.jourStampped(myId + ".rollupStatsvalueHourly()", "invoking gc()");
        System.gc();
    }
        
    private String getUpdateStatsString(String tblName, String op, long toTime) {
        // The window is one period before toTime, including frTime and excluding toTime, so a row
        // at exactly a boundary is counted in one window only.
        long frTime = toTime - EseUtil.getEseAttr().getHourlyStatsRollupPeriod() * 60L * 1000L;
        // FLOOR(x+0.5) rounds the aggregate half up, so an average of 2.5 is stored as 3 and 2.4
        // as 2.
        return new StringBuilder()
                   .append("INSERT INTO ")
                   .append(tblName)
                   .append("(STATS,TIMEFR,TIMETO,ITEM,VALUE)")
                   .append(" SELECT s.STATS,")
                   .append(frTime)          // TIMEFR
                   .append(",")
                   .append(toTime)          // TIMETO
                   .append(",s.ITEM,FLOOR(")
                   .append(op)
                   .append("(s.VALUE)+0.5)")
                   .append(" FROM X_STATSVALUE s")
                   .append(" WHERE s.ORGTIME>=")
                   .append(frTime)
                   .append(" AND s.ORGTIME<")
                   .append(toTime)
                   .append(" GROUP BY s.STATS,s.ITEM")
                   .toString();
    }
}
