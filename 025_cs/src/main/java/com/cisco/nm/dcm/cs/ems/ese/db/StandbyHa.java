package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

/**
 * Standby DB. Provides interface to maintain the standby DB connection, and
 * to replicate received SQL statements.
 */
public class StandbyHa {

    private static final String myId = "StandbyHa";

    static StandbyDb sdb = null;

    static String  hostName = "";

    /**
     * Get Database Path
     * @return the standby database path
     */
    public static String  getDatabasePath(){ return hostName;}
    /**
     * @return  whether standby db exists
     */
     public static boolean hasStandbyDB() {return (sdb != null);}

    /**
     * Gathers status on standby db.
     * The remaining details are collected by the standby db itself.
     * @param ds receives the status entries
     */
    public static void collectStatus(DataSet ds) {
        StandbyDb db = sdb;
        ds.put("StandbyHa.Standby", db == null ? "not set" : db.isDbConnUp() ? "connected" : "disconnected");
        if (db == null) return;
        ds.put("StandbyHa.DB_URL", getDatabasePath());
        db.collectStatus(ds);
    }

    /**
     * Establishes the standby db connection through JDBC with id/password provided.
     * A new standby thread is started if none is running.
     * <p>
     */
    public static boolean connectStandby(String host, String dbEngName, String user, String pwd) {

        boolean restart = false;

        // A stopped StandbyDb cannot be started again, so a new thread object is made.
        if (sdb == null || !sdb.perpetual) {
            sdb = new StandbyDb();
            restart = true; // define a new thread to run
        }

        // The path uses the configured database name, not dbEngName, and is only stored and
        // reported.
        hostName = "//"+host+"/"+EseUtil.getEseAttr().getDbName();

        if (!sdb.setStandbyConn(hostName, dbEngName, user, pwd)) {
            EseUtil.jourStampped(myId, "failed to connect to standby db: " + hostName);
            return false;
        } else {
            // A running thread keeps running on the new connection and is not started twice.
            if (!restart) return true;
        }

        try {
            sdb.perpetual = true;
            sdb.start();
            EseUtil.jourStampped(myId, "connected to standby db: " + hostName);
            return true;

        } catch (IllegalThreadStateException ex) {
            EseUtil.jourStampped(myId, "failed to connect standby db: " + hostName + ", ex: " + ex.getMessage());
            ex.printStackTrace();
            return false;
        }
    }


    public static boolean disconnectStandby() {

        if (sdb == null) return false;

        // The thread stops at its next check of perpetual, which can take up to 5 seconds of
        // sleep; perpetual is not volatile.
        sdb.perpetual  = false;            // let thread turn off itself
        sdb.closeStandbyConn();

        sdb  = null;
        hostName = "";

        return true;
    }

    public static void replicate(String stmt) {

        StandbyDb db = sdb;
        if (db == null || stmt == null) return;
        if (!db.isDbConnUp()) return;

        // SELECT statements are not replicated
        String sql = StringUtil.getFirstStrPart(stmt, " ").trim();
        if (!sql.equalsIgnoreCase("SELECT"))
            db.addStatement(stmt);
    }

    public static void clearStmtQue() {
        StandbyDb db = sdb;
        if (db != null)
            db.clearStmtQue();
    }
}
