package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsDbException;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.Vector;

/**
 * Parses SELECT query statements and filters out queries which may expose
 * sensitive information to an unauthorized view. <P>
 * In order to filter-in, a query statement has to meet the following requirements:
 *  <LI> It must select from one of the guarded x_* tables </LI>
 *  <LI> It must select the SrcID field, unless it selects everything </LI>
 *  <LI> Selects combined with UNION must each be qualified with the above rules </LI>
 * <P>
 */
public class SecurityFilter {

    public static final String T_SRC_COL_SRCID  = "SRCID";
    public static final String T_SRC_COL_ROWID  = "ROWID";

    private   static final String myId = "SecurityFilter";

    protected static final String SELECT = "SELECT ";
    protected static final String FROM   = " FROM ";
    protected static final String WHERE  = " WHERE ";
    protected static final String UNION  = " UNION ";
    protected static final String GROUPBY  = " GROUP BY ";
    protected static final String ORDERBY  = " ORDER BY ";

    protected static final String DISTINCT  = " DISTINCT ";
    protected static final String SRCID  = "SRCID";
    protected static final String ROWID  = "ROWID";

    protected static final String  auditTable  = XTableAgent.x_audit.getTableName() + " ";
    protected static final Vector vecXtable  = new Vector();

    protected static final Vector vecBlock = new Vector();

    static {
        vecXtable.add(XTableAgent.x_alarm.getTableName() + " ");
        vecXtable.add(XTableAgent.x_log.getTableName() + " ");
        vecXtable.add(MsgTableBase.x_srcid.getTableName() + " ");
        vecXtable.add(XTableAgent.x_stats12.getTableName() + " ");
        vecXtable.add(XTableAgent.x_stats.getTableName() + " ");
        vecXtable.add(XTableAgent.x_eventcount.getTableName() + " ");
        vecXtable.add(XTableAgent.x_eventrate.getTableName() + " ");

        vecBlock.add(" COUNT(");
        vecBlock.add(" MAX(");
        vecBlock.add(" MIN(");
        vecBlock.add(" AVG(");
        vecBlock.add(" SUM(");
        vecBlock.add(" DISTINCT ");
    }

    /**
     * Parsed SQL statement, excluding the header keywords.
     */
    public static class STMT {
        public String what     = "";
        public String from     = "";
        public String where    = "";
        public String groupby  = "";
        public String orderby  = "";
        public String alias    = "";

        /**
         * Composes an SQL statement
         * @return composed sql
         */
        public String compose(){
            return SELECT + what +
                     FROM  + from +
                   (where.length()   < 1  ? "": WHERE + where) +
                   (groupby.length() < 1  ? "": GROUPBY + groupby) +
                   (orderby.length() < 1  ? "": ORDERBY + orderby) ;
        }
    } /* End of static class STMT */

    String  before = "";
    String  after  = "";
    boolean hasBlock = false;
    boolean hasAudit = false;
    Vector<STMT> vecX = new Vector<STMT>();

    /**
     * Checks if given statement comprises of filter-able stuff and
     * loads the filter-able parts into {@link #vecX  vector}.
     * @param sqlStmt SELECT statement to be checked
     * @return true if it is okay, false otherwise
     * @throws DcmEmsDbException if the statement is not a valid SELECT or does not select SrcID
     */
    public boolean filterXStatement(String sqlStmt) throws DcmEmsDbException {
        int pos1, pos2, pos3, v, f, ret;
        String  field;

        if (sqlStmt != null && sqlStmt.length() > SELECT.length()) {

            String sql = sqlStmt.trim();
            // A statement wrapped in parentheses is unwrapped so the SELECT test sees the keyword;
            // before and after keep the wrappers, and after starts at the last ")".
            if (sql.startsWith("(")) {
                before = "(";
                pos1 = sql.lastIndexOf(")");
                if (pos1 < 0) {
                    throw new DcmEmsDbException("Ill SELECT statement: " + sqlStmt);
                }
                after  = sql.substring(pos1);
                sql = sql.substring(1, pos1);
            }

            if (!sql.startsWith(SELECT)) {
                throw new DcmEmsDbException("Not a SELECT statement: " + sqlStmt);
            }

            // The text is split on UNION in any letter case between runs of whitespace, so each
            // branch is checked on its own and every branch must pass.
            String selects[] = sql.split("\\s+(?i:UNION)\\s+");

            for (v = 0; v < selects.length; v++) {
                STMT stmt = new STMT();
                String sel = selects[v];

                if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4) {
                    EseUtil.sysout(myId, "filterXStatement() - original: " + sel);
                }
                // Each branch is assumed to start with "SELECT "; the first " FROM " after it ends
                // the selected list, and a branch without one is rejected.
                pos1 = SELECT.length();
                pos2 = sel.indexOf(FROM, pos1);
                if (pos2 < 0)  {
                    return false;
                }

                stmt.what = sel.substring(pos1, pos2).trim();
                // COUNT(*) is rejected even with spaces inside the parentheses, as is a list
                // starting with MAX( or a bare "*"; any other COUNT(...) passes this check.
                if (stmt.what.startsWith("COUNT(")) {
                    String countme = StringUtil.replaceString(stmt.what, " ", "");
                    if (countme.equals("COUNT(*)")) {
                        return false;
                    }
                }
                else if (stmt.what.startsWith("MAX(") || stmt.what.equals("*")) {
                    return false;
                }
                // Once any branch uses an aggregate or DISTINCT, hasBlock stays true for the rest
                // of the statement.
                if (!hasBlock) {
                    hasBlock = containsBlockKey(" " + stmt.what);
                }

                pos1 = pos2 + FROM.length();
                // a GROUP BY clause takes precedence over an ORDER BY clause
                pos3 = sel.indexOf(GROUPBY, pos1);
                if (pos3 > 0) {
                    stmt.groupby = sel.substring(pos3 + GROUPBY.length());
                }
                else if ((pos3 = sel.indexOf(ORDERBY, pos1)) > 0) {
                    stmt.orderby = sel.substring(pos3 + ORDERBY.length());
                }
                // WHERE is searched from the start of the table list, so a WHERE inside a later
                // subquery is cut at the first match.
                if ((pos2 = sel.indexOf(WHERE, pos1)) > 0) {
                    stmt.where = (pos3 < 0) ? sel.substring(pos2 + WHERE.length())
                                            : sel.substring(pos2 + WHERE.length(), pos3);
                }
                // The table list ends at WHERE if present, else at GROUP BY or ORDER BY, else at
                // the end of the branch.
                stmt.from  =  (pos2 > 0) ? sel.substring(pos1, pos2)
                                         : (pos3 > 0) ? sel.substring(pos1, pos3)
                                                      : sel.substring(pos1);

                if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4) {
                    EseUtil.sysout(myId, "filterXStatement() - what=" + stmt.what
                                       + ",hasBlock=" + hasBlock
                                       + ",from=" + stmt.from
                                       + ",where=" + stmt.where
                                       + ",groupby=" + stmt.groupby
                                       + ",orderby=" + stmt.orderby);
                }

                // check if it queries something useful
                ret = checkXTable(" " + stmt.from + " "); // make sure it doesn't mal-handle a field name like 'm_alarm_xyz',
                                                   // which may produce bad effect on filtering
                if (ret == 0) {
                    return false;
                }
                // The audit table gives 10001, so any value above 1000 marks this statement as
                // touching audit.
                if (ret > 1000) {
                    hasAudit = true;
                }

                // The existence of SrcId in the selected fields is checked here.
                if (!stmt.what.equals("*")) {
                    // Null means SrcID has not been found yet; an empty string means SrcID was
                    // selected without a table prefix.
                    stmt.alias = null;
                    // remove the quoted SRCID constant name and then search it
                    String what = StringUtil.removeSubstring(stmt.what, "'" + SRCID + "'");
                    // Splitting on every comma also splits function arguments; each piece is
                    // checked as a separate field.
                    String fields[] = Converter.stringToStringArray(what, ",");
                    for (f = 0; f < fields.length; f++) {
                        field = fields[f].trim();
                        if ((pos1 = field.indexOf(SRCID)) >= 0) {
                            // For "a.SRCID" the alias keeps the dot, e.g. "a."; only an exact
                            // SRCID after the first dot counts.
                            if ((pos2 = field.indexOf(".")) > 0) {
                                if (SRCID.equals(field.substring(pos2 + 1))) {
                                    stmt.alias = field.substring(0, pos2 + 1);
                                    // to resist against possible "XX m_yyy." prefix pollution
                                    if ((pos2 = stmt.alias.indexOf(" ")) > 0) {
                                        stmt.alias = stmt.alias.substring(pos2 + 1).trim();
                                    }
                                    break;
                                }
                            }
                            else if (SRCID.equals(field)) {
                                stmt.alias = "";
                                break;
                            }
                        }
                    }
                    // Any branch that selects columns without SrcID rejects the whole statement.
                    if (stmt.alias == null) {
                        throw new DcmEmsDbException("SrcID not selected in a security sensitive statement: " + sqlStmt);
                    }
                }

                // Passing branches pile up in vecX across calls, because the vector is an instance
                // field that is never cleared here.
                vecX.add(stmt);

                if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4) {
                    EseUtil.sysout(myId, "filterXStatement() - composed: " + stmt.compose());
                }
            }
        } else {
            // Null, or text no longer than "SELECT ", is rejected here.
            throw new DcmEmsDbException("Ill SELECT statement: " + sqlStmt);
        }
        return true;
    }

    /**
     * Verifies if a FROM clause contains accessible table(s)/view(s).
     * @param from - a FROM clause in SQL statement
     * @return 0 if no guarded x_* table is found; 10001 if audit is accessed;
     *         otherwise 1
     */
    int checkXTable(String from) {
        int pos, v;
        // The table name must follow a space or comma, hence the leading space added by the
        // caller; a match at index 0 never counts.
        if ((pos = from.indexOf(auditTable)) > 0 &&
            (from.charAt(pos-1) == ' ' || from.charAt(pos-1) == ',')) {
            return 10001;
        }
        // Each name ends with a space, so a longer name that starts with it, such as x_alarm_xyz,
        // does not match.
        for (v = vecXtable.size() - 1; v >= 0; v--) {
            pos  = from.indexOf((String)vecXtable.get(v));
            if (pos > 0 &&
                (from.charAt(pos-1) == ' ' || from.charAt(pos-1) == ',')) {
                return 1; // which table is ignored at this moment
            }
        }
        return 0;
    }

    /**
     * Checks if a certain aggregation keyword was used,
     * such as " DISTINCT ", " MAX(" etc.
     * @param what SELECT what in a SQL statement
     * @return true if one of the keywords is present
     */
    boolean containsBlockKey(String what) {
        for (int v = vecBlock.size() - 1; v >= 0; v--) {
            if (what.indexOf((String)vecBlock.get(v)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Purges all time-stamped event related tables
     * @throws DcmEmsException bad expression
    */
    void purgeEventTables() throws DcmEmsException {
        // M_EVENTCOUNT is deleted along with the x_* tables; each table takes its own DELETE, and
        // an error stops the later deletes.
        String xtables[] = {
            XTableAgent.x_eventcount.getTableName(),
            XTableAgent.x_eventrate.getTableName(),
            XTableAgent.x_alarm.getTableName(),
            XTableAgent.x_log.getTableName(),
            XTableAgent.x_audit.getTableName(),
            XTableAgent.x_stats12.getTableName(),
            "M_EVENTCOUNT"
        };
        for (int v = 0; v < xtables.length; v++) {
            Dqa.executeSql("DELETE FROM " + xtables[v]);
        }
    }
}
