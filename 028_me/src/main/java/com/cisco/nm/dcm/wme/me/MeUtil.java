/*
 * Static helpers for the browser pages: one shared application data adapter for command requests,
 * null-to-string helpers for display, and a lookup that opens a short-lived database connection to
 * list a database's tables. getDbTables returns null instead of throwing, so callers must check
 * its result.
 */
package com.cisco.nm.dcm.wme.me;

import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.db.DbUtil;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.sql.Connection;

public class MeUtil
{
    private static final String myId = "MeUtil";

    /**
     * One adapter instance serves every caller of getDA, so user security info set on it by one
     * class applies to all later requests through it.
     */
    private static ApplDataAdapter adapter = new ApplDataAdapter();

    public static ApplDataAdapter getDA()   { return adapter; }

    public static String getCPSWebPort() { return ""; }

    /**
     * Null becomes the marker "-null-", and longer strings keep their first maxlen characters,
     * e.g. "abcdef" with maxlen 4 gives "abcd". A negative maxlen makes substring throw.
     */
    public static String xmlNonempty(String str, int maxlen)
    {
        if(str == null)
            return "-null-";

        if(str.length() > maxlen)
            return str.substring(0, maxlen);

        return str;
    }

    /**
     * Null becomes "" and every other value, including "", is returned unchanged.
     */
    public static String nonempty(String str)
    {
        if(str == null)
            return "";

        return str;
    }

    /**
     * Returns DataTable containing all table names of the given database
     */
    public static DataTable getDbTables(String dbName)
    {
        Connection con = null;
        DataTable allTable = null;

        try
        {
            WmadEye.log(Level.Info, myId, "getDbTables() - dbName=" + dbName);
            con = DbUtil.connectMysqlDB(null, dbName, Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd());

            // A null connection is treated as a failed connect, which is logged before returning
            // null.
            if(con == null)
            {
                WmadEye.log(Level.Error, myId, "getDbTables() -Connecting to db, "+dbName+", failed");
                return null;
            }

            // Takes the "Tables" table from the getAllTables result. Any exception here or while
            // connecting is logged and leaves allTable null.
            allTable = EseDbUtil.getAllTables(con, "", true).getTableObject("Tables");
        }
        catch(Throwable ex)
        {
            WmadEye.log(Level.Error, myId, "getDbTables() - ex: " + Converter.stackTraceToString(ex, 800));
        }
        finally
        {
            // The connection is closed on every path, and close errors are swallowed so they
            // cannot replace the result.
            if (con != null)
                try { con.close(); } catch (Throwable ex) {}
        }

        return allTable;
    }
}
