/*
 * Builds event queries, runs them through the session's event control and packs the returned rows
 * into a table string for display. A subclass supplies the base SELECT plus two comma-wrapped
 * lists of filterable fields, one for text and one for numbers. getFilterby turns "field=value"
 * pairs into extra AND conditions through getFilterValue, and fields on neither list are dropped.
 * pacEvents then adds that extra WHERE text, a checked ORDER BY and offset/batch paging before it
 * queries. In the packed result, the first column of each row is the source id, rewritten
 * according to the object type.
 */
package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.app.appbase.model.EventControl;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

public abstract class EventRenderer extends Renderer {

    protected static final String ORGTIME = "ORGTIME";
    protected static final String LORGTIME = "L." + ORGTIME;

    /**
     * One ORDER BY item is an optional "L." prefix, a word, then an optional ASC or DESC, in any
     * letter case. For example "l.orgtime desc" matches, but "ORGTIME;DROP" does not.
     */
    private static final Pattern ORDERBY_ITEM =
            Pattern.compile("(L\\.)?\\w+(\\s+(ASC|DESC))?", Pattern.CASE_INSENSITIVE);

    /**
     * Logs through the session's control when a bean is present, and through the static controller
     * logger otherwise, so callers may pass a null bean.
     */
    @Override
    public void log(int level, Object msg, StatsHelperBean sbean) {
        if(sbean != null) {
            sbean.getSession().getControl().log(level, msg);
        } else {
            Controller.logStatic(level, msg, "");
        }
    }
    
    protected abstract String getPatternStr();
    protected abstract String getPatternInt();
    
    /**
     * Returns the empty string when no condition applies; otherwise every accepted pair adds " AND
     * <condition>". For a subclass that lists SEVERITY as a numeric field, "SEVERITY=3" yields "
     * AND L.SEVERITY='3'".
     */
    protected String getFilterby(StatsHelperBean sbean, String filterby, String srcIdPrefix) {
        String where = "";
        if(filterby != null && filterby.trim().length() > 0) {
            String[] arrFilter = Converter.stringToStringArray(filterby, COMMA);
            for(String filter : arrFilter) {
                String field = StringUtil.getFirstStrPart(filter, "=");
                String value = StringUtil.getLastStrPart(filter, "=");
                String fvalue = getFilterValue(sbean, field, value, srcIdPrefix);
                if(fvalue != null) {
                    where += " AND " + fvalue;
                }
            }
        }
        return where;
    }

    /**
     * The sql argument must already contain a WHERE clause, because the extra conditions and the
     * time window are joined to it with AND. Returns a packed table, or a short message when
     * nothing comes back.
     */
    protected String pacEvents(StatsHelperBean sbean, String eventCols,
            String predict, String orderby, String limitby, String sql, String where, String msg) throws Exception {
        int offset = 0;
        int batch = 0;

        // The last comma item of limitby is the batch size and an earlier first item is the
        // offset. "20,50" gives offset 20 and batch 50; "50" gives offset 0 and batch 50.
        if(limitby!=null && limitby.trim().length()>0) {
            String[] attr = Converter.stringToStringArray(limitby, COMMA);
            batch = Converter.stringToInt(attr[attr.length-1], batch);
            if(attr.length>1) {
                offset = Converter.stringToInt(attr[0], 0);
            }
        }

        if(where == null)   where = "";
        String orderClause = "";
        if(orderby!=null && orderby.trim().length()>0) {
            // The ORDER BY text goes into the SQL as it is, so it is checked against ORDERBY_ITEM
            // before anything else is built.
            if(!isValidOrderBy(orderby)) {
                throw new IllegalArgumentException("Invalid order by: " + orderby);
            }
            //if orderby has ORGTIME but the where doens't, we need to add some conditon so that mysql
            //can use the index.
            if(orderby.indexOf("ORGTIME")>=0 && where.indexOf("ORGTIME")<0){
                //we don't have ORGTIME constraint. In this case, we use the closest 3 days. we can
                //change 3 to another other value
                long curTime = System.currentTimeMillis();
                // The constant is 259,200,000 ms (three days) and fits in an int, so the window
                // runs from three days ago up to now.
                long daysBack = curTime - 3 * 24 * 60 * 60 * 1000;
                // AND is inserted only when earlier conditions are already present.
                if(where.length() >3 ) where += " AND ";
                where += "L.ORGTIME" + ">" + daysBack + " AND " + "L.ORGTIME" + "<" +curTime;
            }
            String ob = orderby.trim();
            // Adds "L." only when the text does not already start with it. "ORGTIME DESC" becomes
            // " ORDER BY L.ORGTIME DESC".
            orderClause = " ORDER BY " + (ob.regionMatches(true, 0, "L.", 0, 2) ? "" : "L.") + ob;
        }
        if(where.length()>1)    sql += " AND " + where;
        sql += orderClause;

        try {
            DataSet ds = ((EventControl)sbean.getSession().getEventControl()).queryEvents(sql, predict, offset, batch);
            // A null result and a missing "data" table return different messages, not a table.
            if (ds == null) return "no data return";
            DataTable dt = ds.getTableObject("data");
            if (dt == null) return "empty data table";
            
            Packer pac = new Packer();
            pac.addDataLine(eventCols.replaceAll(COMMA, FIELD));

            // Type 1 (module or scimitar) keeps only the part after the last SEP, type 2 (device
            // group) swaps in the display name, and type 3 leaves the id raw.
            int srcType = isDeviceModule(sbean.getObjectType()) || isDeviceScimitar(sbean.getObjectType()) ? 1 : (isDeviceGroup(sbean.getObjectType()) ? 2 : 3);
            //there is performance penalty here, since we use getDisplayName(). We can choose a faster API if needed.
            Hashtable<String, String> listSrcId = new Hashtable<String, String>();
            Iterator i = dt.getRowEntrySet().iterator();
            while(i.hasNext()) {
                Map.Entry me = (Map.Entry) i.next();
                DataTable.Row r = (DataTable.Row) me.getValue();
                Vector vecRow = r.getRowData();

                StringBuffer sb = new StringBuffer();
                String srcId = (String)vecRow.get(0);
                if(srcType==1) {
                    srcId = StringUtil.getLastStrPart(srcId, SEP);
                } else if(srcType ==2) {
                    // Display names are cached per source id, so NamingServices is called once for
                    // each distinct id in the result.
                    String src = listSrcId.get(srcId);
                    if(src==null) {
                        src = NamingServices.getInstance().getDisplayName(srcId);
                        listSrcId.put(srcId, src);
                    }
                    srcId=src;
                }
                sb.append(srcId);
                // Every column after the source id is HTML-encoded, and nullToNa turns a null into
                // the NA marker.
                for(int v=1; v<vecRow.size(); v++) {                   
                    sb.append(FIELD + nullToNa((String)Util.encodeHtml(vecRow.get(v))));
                }
                pac.addDataLine(sb.toString());
            }

            // The DataSet carries the total size and offset, which the packer needs for paging.
            Renderer.QueryInfo qi = Renderer.QueryInfo.getQueryInfo(ds);
            return pac.getData(Packer.DATATYPE.TABLE, qi.maxsize, qi.offset, msg, getTimeStamp(sbean, System.currentTimeMillis()));
        } catch (Exception e) {
            log(2, "Session call failed" + e, sbean);
        }
        return "no data return";
    }    
    
    protected String getFilterValue(StatsHelperBean sbean, String field, String value, String srcIdPrefix) {
        if(field == null || field.length() < 1) {
            return null;
        }
        
        field = field.trim();
        String tfield = "," + field + ",";
        // The field is wrapped in commas before the search, so a field whose name is part of
        // another field's name matches only itself.
        if(getPatternStr().indexOf(tfield)>=0) {     
            if("SRCID".equals(field)) {
                // The source id match starts with srcIdPrefix. With prefix "dev1/" and value "x"
                // the condition is S.SRCID LIKE 'dev1/%x%'.
                return "S." + field + " LIKE '" + (srcIdPrefix == null ? "" : srcIdPrefix) + "%" + escapeSqlValue(value) + "%'";
            }
            if(ORGTIME.equals(field)) {
                String format = getMySqlDateFormatPattern(sbean);
                // ORGTIME holds milliseconds, so it is divided by 1000, formatted with the
                // session's date pattern, and then matched as text.
                return "DATE_FORMAT(FROM_UNIXTIME(L." +field + "/1000),'" + format + "') LIKE '%" + escapeSqlValue(value) + "%'";
            }
            return "L." + field + " LIKE '%" + escapeSqlValue(value) + "%'";
        }
        if(getPatternInt().indexOf(tfield)>=0) {
            // Numeric fields use an exact match against the quoted value, not LIKE.
            return "L." + field + "='" + escapeSqlValue(value) + "'";
        }
        //field is not recognized
        return null;
    }

    // an order by is a comma separated list of column names, each optionally followed by ASC or DESC
    private static boolean isValidOrderBy(String orderby) {
        // Items are trimmed before matching, so "ORGTIME DESC, SEVERITY" passes.
        for(String item : orderby.trim().split(",")) {
            if(!ORDERBY_ITEM.matcher(item.trim()).matches()) return false;
        }
        return true;
    }

    // escapes a value placed inside a quoted SQL string
    private static String escapeSqlValue(String value) {
        if(value == null) return null;
        // Backslashes and single quotes are doubled, so "O'Brien" becomes "O''Brien" and "a\"
        // becomes "a\\".
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Converts the session's full date pattern into MySQL DATE_FORMAT codes. "yyyy" is replaced
     * before "yy" so a four-digit year becomes %Y, and "dd-MMM-yyyy HH:mm:ss" becomes "%d-%b-%Y
     * %H:%i:%s".
     */
    protected String getMySqlDateFormatPattern(StatsHelperBean sbean) {
        //   SimpleDateFormat uses yyyy - Year, MM - month, dd - day, HH - hour, mm - minute, ss-second
        SimpleDateFormat df = (SimpleDateFormat)sbean.getSession().getDateFormat("date.normal_full");
        String format = df.toPattern();
        format = format.replace("yyyy", "%Y");
        format = format.replace("yy", "%y");
        format = format.replace("MMM", "%b");
        format = format.replace("dd", "%d");
        format = format.replace("HH", "%H");
        format = format.replace("mm", "%i");
        format = format.replace("ss", "%s");
        format = format.replace("SSS", "%f");
        return format;
    }
    
}
