/*
 * Answers event queries by building SQL text for the audit, alarm and log tables, sending it
 * through the controller's report request, and turning each returned row into an audit, alarm or
 * log bean. query() asks getAuditSql, getAlarmSql and getLogAttackSql for one statement each and
 * runs every non-empty one through executeQuery, which adds ORDER BY and paging parameters. It
 * converts rows with toEvent, and when several statements run it merges, sorts and slices the rows
 * in memory. Summaries come from count tables (getLogSummary, getEventHistory) or from a
 * one-minute cache of active alarms held in activeAlarmTable and activeAlarmTime. The static maps
 * translate the enum index strings stored in rows into the integer codes the beans use. Each
 * append helper grows a shared WHERE buffer and adds " AND " only when that buffer already holds
 * text.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.AlarmBean;
import com.cisco.nm.dcm.app.appbase.beans.AuditBean;
import com.cisco.nm.dcm.app.appbase.beans.EventBean;
import com.cisco.nm.dcm.app.appbase.beans.LogBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectComparator;
import com.cisco.nm.dcm.app.appbase.interfaces.EventControlIfc;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * <pre>
 *  . Defines the server based protocols to obtain events
 *    and summaries of the events
 *  . For query purpose only
 * </pre>
 */
public class EventControl extends EventControlIfc {

  /**
   * String form of the default batch size. It is the fallback for the maximum query size property
   * and the fixed batch size of getEventHistory, getActiveAlarmIds and getLogSummary, and it is
   * parsed to 1000 where an int is needed.
   */
  private static final String MAX_QUERY_SIZE = "1000";

  /**
   * Keys are the enum index as a string, which is how severities come back in query rows; values
   * are the bean severity codes 0 to 6, EMERGENCY 0 through INFO 6. No entry maps to 7, so 7
   * serves as the default for unknown log severities and as the ignored code in alarm severity
   * filters. Summary arrays have 8 slots, so every code here fits.
   */
  private static Map<String,Integer> SEVERITIES = new HashMap<String,Integer>();

  /**
   * Activity enum index to bean activity code, 0 to 12. Codes 7, 8 and 9 (ALARM_ACK, ALARM_UNACK,
   * ALARM_DELETE) are the same numbers update() turns into ack, unack and delete commands. Code 12
   * (UNDEFINED) is the default for unknown activities and the code dropped from audit activity
   * filters.
   */
  private static Map<String,Integer> AUDIT_TYPES;

  /**
   * Audit state enum index to bean state. FAILURE and NA both map to 1, so a filter on state 1 has
   * to match two stored values; appendEnumQuery accepts a list back from the reverse lookup for
   * this kind of case.
   */
  private static Map<String,Integer> AUDIT_STATES;

  /**
   * Alarm state enum index to bean state: CREATED and UNACKED give 0, CLEARED and DELETED give 1,
   * ACKED gives 2. getAlarmSql and getAlarmSummary look up the stored value for code 2 in reverse
   * to single out acknowledged alarms.
   */
  private static Map<String,Integer> ALARM_STATES;

  /**
   * Separator that joins two LIKE terms with AND in appendPatternQuery; it is assigned in the
   * static block together with SQL_OR.
   */
  private static char SQL_AND;

  /**
   * Separator that joins two LIKE terms with OR in appendPatternQuery.
   */
  private static char SQL_OR;

  /**
   * Routes every database request and id conversion. The SQL builders test it for null before
   * converting a source id or decoding the query map. With no controller they join on the raw
   * source id with object type 0.
   */
  protected Controller controller_ = null;

  boolean fDebug = false;

  /**
   * Cache built by getActiveAlarmIds. It maps a row id string to a five-element Object[] of state,
   * severity, source id, org and node, each set to "" when null, and a refresh replaces the map as
   * a whole.
   */
  private transient Map activeAlarmTable = null;

  /**
   * Wall-clock milliseconds of the last successful cache build. Zero forces a load on the first
   * call, and getAlarmSummary reports this value as the summary time.
   */
  private transient long activeAlarmTime = 0;

  /**
   * Document reference table searched by appendDocRefQuery. Each key is a stored reference, and
   * each value is an Object[] whose first two entries are compared against the prefix and number
   * of the typed text. A null table skips the search.
   */
  private transient Map docDb = null;

  /**
   * Serves as the page size in page mode, as the upper bound on rows kept when query() merges
   * several statements, and as the default batch size in executeQuery. The constructor overwrites
   * it from a property.
   */
  private int maxQuerySize = 1000;

  /**
   * Floor on every batch size executeQuery sends, so small querysize requests still fetch at least
   * this many rows.
   */
  private int minQuerySize = 200;

  static {
    // Map the message enum indexes to the values used by the beans

    SEVERITIES.put(
      String.valueOf(InfEventMsg.Severity.ALERT.index), 
      new Integer(1));
    SEVERITIES.put(
      String.valueOf(InfEventMsg.Severity.CRITICAL.index), 
      new Integer(2));
    SEVERITIES.put(
      String.valueOf(InfEventMsg.Severity.EMERGENCY.index), 
      new Integer(0));
    SEVERITIES.put(
      String.valueOf(InfEventMsg.Severity.ERROR.index),
      new Integer(3));
    SEVERITIES.put(
      String.valueOf(InfEventMsg.Severity.INFO.index),
      new Integer(6));
    SEVERITIES.put(
      String.valueOf(InfEventMsg.Severity.NOTICE.index),
      new Integer(5));
    SEVERITIES.put(
      String.valueOf(InfEventMsg.Severity.WARNING.index),
      new Integer(4));

    AUDIT_TYPES = new HashMap<String,Integer>();
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.ALARM_ACK.index),
      new Integer(7));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.ALARM_DELETE.index),
      new Integer(9));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.ALARM_UNACK.index), 
      new Integer(8));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.CONFIG.index), 
      new Integer(0));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.HA_OP.index),
      new Integer(4));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.HW_UPGRADE.index),
      new Integer(1));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.QUERY.index), 
      new Integer(10));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.SERVICE_OP.index),
      new Integer(5));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.SIGNATURE_UPDATE.index),
      new Integer(6));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.SW_UPGRADE.index),
      new Integer(2));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.UNDEFINED.index),
      new Integer(12));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.USER_LOGIN.index), 
      new Integer(3));
    AUDIT_TYPES.put(
      String.valueOf(AuditMsg.Activity.USER_LOGOUT.index),
      new Integer(11));

    AUDIT_STATES = new HashMap<String,Integer>();
    AUDIT_STATES.put(
      String.valueOf(AuditMsg.AuditState.FAILURE.index),
      new Integer(1));
    AUDIT_STATES.put(
      String.valueOf(AuditMsg.AuditState.SUCCESS.index),
      new Integer(0));
    AUDIT_STATES.put(
      String.valueOf(AuditMsg.AuditState.NA.index),
      new Integer(1));

    ALARM_STATES = new HashMap<String,Integer>();
    ALARM_STATES.put(
      String.valueOf(AlarmMsg.AlarmState.ACKED.index),
      new Integer(2));
    ALARM_STATES.put(
      String.valueOf(AlarmMsg.AlarmState.CLEARED.index),
      new Integer(1));
    ALARM_STATES.put(
      String.valueOf(AlarmMsg.AlarmState.CREATED.index),
      new Integer(0));
    ALARM_STATES.put(
      String.valueOf(AlarmMsg.AlarmState.DELETED.index),
      new Integer(1));
    ALARM_STATES.put(
      String.valueOf(AlarmMsg.AlarmState.UNACKED.index),
      new Integer(0));

    SQL_AND = '&';
    SQL_OR = '|';
  }

  public EventControl(Controller controller) {
    controller_ = controller;
  // Without a controller, both limits keep their field defaults of 1000 and 200. Otherwise each
  // property is parsed, with the string forms of those defaults given as the second argument.
  if (controller_ != null) {
    maxQuerySize = LoginSessionBean.parseInt(
      controller.getPropertyValue("inkra.web.maxQuerrySize", 
                  MAX_QUERY_SIZE));
    minQuerySize = LoginSessionBean.parseInt(
      controller.getPropertyValue("inkra.web.minQuerrySize", 
                  "200"));
  }
  }

  /**
   * <pre>
   * The event object types handled by this control
   *</pre>
   */
  public int[] getManagedObjectTypes() {
    // These are the same five event types toEvent can build beans for: 19 and 20 as audits, 17 as
    // alarms, and 13 and 18 as logs.
    return new int[] { 
      18, 
      19, 
      20, 
      13, 
      17 
    };
  }

  /**
   * <pre>Quick method to determine status in a folder<br/>
   * NOTE: object_id may be relative for DE object.
   *  it is absolutely for other object</pre>
   * @param event_type
   * @param object_type
   * @param object_id
   * @throws Exception
   * @return
   */
  public EventSummary getEventSummary(int event_type, int object_type, 
                      String object_id) 
    throws Exception 
  {
    EventSummary retval;
    // Log-type requests (18 and 13) are summed from the event count table, and alarm requests (17)
    // are counted from the cached active alarms. Any other type, audits included, throws
    // IllegalArgumentException.
    switch (event_type) {
      case 18: case 13:
        retval = getLogSummary(event_type, object_type, object_id);
        break;
      case 17:
        retval = getAlarmSummary(object_type, object_id);
        break;
      default:
        throw new IllegalArgumentException("Unsupport query="+event_type);
    }
    return retval;
  }

  /**
   * Builds a severity timeline for one object from the event rate table: one summary per distinct
   * time, each holding the seven severity totals across the object's sources.
   */
  public EventSummary[][] getEventHistory(int object_type, String object_id,
                      Date[] dates)
    throws Exception 
  {   
    StringBuffer sql = new StringBuffer();
    // Each row holds the time, the seven severity counts in code order from EMERGENCY 0 to INFO 6,
    // and then the source id. Positions 1 to 7 are read below into slots 0 to 6, so this column
    // order must match the SEVERITIES codes.
    sql.append("SELECT ER.TIME, ER.L_EMERGENCY, ER.L_ALERT, ER.L_CRITICAL")
    .append(", ER.L_ERROR, ER.L_WARNING, ER.L_NOTICE, ER.L_INFO")
    .append(", S.SRCID")
    .append(" FROM X_EVENTRATE AS ER");
    // Limits rows to the object's sources through an inner join on X_SRCID aliased S. An
    // unsupported object type throws here, before any request is sent.
    sql.append(getAssociatedObjectFrom("ER.SRCID", "S", object_type, 
                      object_id));
    StringBuffer where = new StringBuffer();

    // Date bounds compare against epoch milliseconds; with no dates the statement has no WHERE
    // clause.
    appendDateQuery(where, "ER.TIME", dates);
    if (where.length() > 0) 
      sql.append(" WHERE ").append(where);

    Map<Long,InternalEventSummary> timemap = new HashMap<Long,InternalEventSummary>();
    int offset = 0;
    // The batch size comes from the constant, not from the configured maxQuerySize.
    int qsize = LoginSessionBean.parseInt(MAX_QUERY_SIZE);
    // Reused for every row; each row overwrites all seven entries before they are added.
    int vals[] = new int[7];
    boolean more = false;
    do {
      more = false;
      DataSet params = new DataSet();
      params.put("batchsize", String.valueOf(qsize));
      params.put("offset", String.valueOf(offset));
      // Asks for the total row count, which is read back below from the reply's maxsize entry to
      // decide whether to fetch another batch.
      params.put("maxsize", "true");
      DataSet ds = controller_.request("/dcm/sw/report", 
                "db query", sql.toString(), 
                params, ""); 
      DataTable dt = ds.getTableObject("data");
      if (dt != null) {
        Iterator<?> i = dt.getRowEntrySet().iterator();
        while (i.hasNext()) {
          Map.Entry<?,?> me = (Map.Entry<?,?>)i.next();
          DataTable.Row r = (DataTable.Row)me.getValue();
          Vector<?> v = r.getRowData();
          // A time that does not parse falls to key 0.
          Long tm = new Long(
            LoginSessionBean.parseLong(v.get(0), 0));
          // Rows whose seven counts are all zero are skipped and create no time entry.
          boolean all_zero = true;
          for (int j = 0 ; j < vals.length; j++) {
            vals[j] = 
              LoginSessionBean.parseInt(v.get(j+1));
            if (vals[j] > 0)
              all_zero = false;
          }
          if (!all_zero) {
            InternalEventSummary les = 
              timemap.get(tm);
            if (les == null) {
              // The summary holds 8 slots, but only indexes 0 to 6 are filled from this query.
              les = new InternalEventSummary(
                18, tm, 
                new int[8], 
                null);
              timemap.put(tm, les);
            }
            for (int j = 0 ; j < vals.length; j++) 
              les.addEventSummaryValue(
                j,
                vals[j]);
          }
        }
        // Another batch is fetched only while the reported total lies beyond the next offset and
        // fewer than qsize distinct times have been collected. Example with qsize 1000 and maxsize
        // 2500: offsets 0, 1000 and 2000 are fetched, then offset reaches 3000 and the loop ends,
        // assuming fewer than 1000 distinct times were seen. A reply without a data table ends the
        // loop.
        int maxsize = LoginSessionBean.parseInt(ds.get("maxsize"));
        offset += qsize;
        more = maxsize > offset && timemap.size() < qsize;
      }
    } 
    while (more);
    // The history is a single row of summaries taken from a HashMap, so they are in no particular
    // time order.
    EventSummary[][] retval = new EventSummary[1][];
    retval[0] = 
      (EventSummary[])timemap.values().toArray(
        new InternalEventSummary[timemap.size()]);
    return retval;
  }

  /**
   * <pre>No cache is kept here, nothing to clear</pre>
   * @param object_type
   * @param object_id
   * @param op
   */
  public void emptyCache(int object_type, String object_id, String op) {
  }

  public String getInternalId(int object_type, String object_id, String op) 
    throws Exception 
  {
    // Event ids are not translated to internal ids; every call returns null.
    return null;
  }

  public String getBeanId(int object_type, String id)  {
    // Events have no bean id mapping; every call returns null.
    return null;
  }

  /**
   * <pre>
   * Returns a set of object to the query
   *  "" - EventBean[], the list of events
   *  "querysize" - the actual result size that exist
   *   for the query. i.e. even if the query
   *   itself is limited to 20 events, the actual data may be
   *   300 events.
   *  "querystart" - the starting parameter used for the query
   *  "totalsize" - the total number of rows
   *  "pagesize" - the page size, in page mode only
   *  "pagestart" - the page start, in page mode only
   *</pre>
   */
  public Map query(int list_type, int list_category, 
           String list_source, Map param) 
    throws Exception 
  {
    Map retval = new HashMap(3);
    // A missing map is replaced by an empty one. A supplied map is written to below, so the caller
    // sees the source key that gets added.
    if (param == null)
      param = new HashMap();

    // Treat the source as "part of the query".
    if (list_category > 0 && list_source != null 
      && list_source.length() > 0) 
    {
      // For user source control, the source MUST be a user
      if (list_category == 7 || list_category == 8) 
        param.put(
          new Integer(18), 
          controller_.userControl_.getBeanId(
            list_category, list_source));
      else {
        // A non-user source is resolved to an internal id and stored under key 11, which each SQL
        // builder converts back into an object type and id for the source join. When resolution
        // yields nothing, the raw source text is used.
        String src = 
          controller_.getInternalId(
            list_category, list_source);
        if (src == null || src.length() == 0) 
          src = list_source;
        param.put(new Integer(11), src);
      }
    }

    // Each builder returns an empty string when key 6 or its own rules leave its table out, so
    // this list holds zero to three statements.
    List queries = new ArrayList();
    String audit_sql = getAuditSql(param);
    if (audit_sql.length() > 0)
      queries.add(audit_sql);
    String alarm_sql = getAlarmSql(param);
    if (alarm_sql.length() > 0)
      queries.add(alarm_sql);
    String log_sql = getLogAttackSql(param);
    if (log_sql.length() > 0)
      queries.add(log_sql);

    List results = new ArrayList();

    // querygroup, pagestart, querystart and querysize are read with 0 as the default passed to
    // parseInt.
    int group_by = 
      LoginSessionBean.parseInt(
        param.get("querygroup"), 0);
    int page_start = 
      LoginSessionBean.parseInt(
        param.get("pagestart"), 0);
    int start_row = 
      LoginSessionBean.parseInt(
        param.get("querystart"), 0);
    int server_num_rows = 
      LoginSessionBean.parseInt(
        param.get("querysize"), 0);
    int num_rows = 0;

    // With exactly one statement the server can page directly (seemless). Page mode also needs a
    // non-zero querygroup, and it pages by pagestart instead of querystart.
    boolean seemless = queries.size()==1;
    boolean pagemode = seemless && group_by != 0;
    // In page mode executeQuery already offsets the rows to the page, so the in-memory start row
    // is 0.
    int server_start_row = pagemode ? 0 : start_row;

    for (Iterator i = queries.iterator();i.hasNext();) {
      String qstr = (String)i.next();
      // Only a single ungrouped statement is fetched at querystart with querysize rows; any other
      // call lets executeQuery use pagestart instead.
      DataSet ds = 
        executeQuery(qstr, param, 
              seemless && !pagemode);
      DataTable dt = ds.getTableObject("data");
      // Each statement's reported total is added in. If no reply carries maxsize, num_rows stays 0
      // and the totals below fall back to counted rows.
      if (ds.containsKey("maxsize"))
        num_rows += 
          LoginSessionBean.parseInt(
            ds.get("maxsize"));
      if (dt != null) {
        Iterator j = dt.getRowEntrySet().iterator();
        while (j.hasNext()) {
          Map.Entry me = (Map.Entry)j.next();
          DataTable.Row row = 
            (DataTable.Row)me.getValue();
          // Column 0 of each row carries the event type, which picks the bean class in toEvent.
          EventBean eb = toEvent(param, row.getRowData());
          results.add(eb);
        }
      }
    }

    // With several statements, each is fetched from the first page and merged here, then cut to
    // the requested window in memory. ssn is the start clamped into the list, and sse is the
    // window length capped at maxQuerySize. Example: with 150 merged rows, querystart 20 and
    // querysize 50, ssn is 20 and sse is 50, so the list is sorted and rows 20 to 69 are kept.
    if (queries.size() > 1) {
      int ssn = Math.max(0, Math.min(server_start_row, 
                        results.size()-1));
      int sse = Math.min(maxQuerySize, 
                        server_num_rows);
      // Limit the drawing size to max_query_size
      if (results.size() > sse) {
        // Sorting happens only when the window cuts the list; otherwise rows stay in builder
        // order, audits first, then alarms, then logs. The sort id defaults to -10, the same
        // default executeQuery turns into descending TIME.
        int sortid = LoginSessionBean.parseInt(
          param.get("querysort"), -10);
        ManagedObjectComparator mc = new ManagedObjectComparator();
        mc.setFieldId(sortid);
        Collections.sort(results, mc);
        results = results.subList(
          ssn, 
          Math.min(
            server_start_row+sse,
            results.size()));
      }
      // if front element > 0, slice till the end of the list
      else if (server_start_row > 0) 
        results = results.subList(ssn, results.size());
    }
    // A reported total smaller than the rows already reached is discarded. Example: maxsize 10
    // with querystart 5 and 8 rows returned gives 13 > 10, so num_rows becomes 0 and the counted
    // 13 is used instead.
    if (num_rows > 0 && num_rows < server_start_row+results.size())
      num_rows = 0;
    // With several statements the size is the counted rows; with one statement the server's total
    // wins when it is known.
    int query_rows = queries.size() > 1 ? 
      (server_start_row+results.size()) : 
      (num_rows > 0 ? num_rows : (server_start_row+results.size()));
    int total_rows = num_rows > 0 ? 
            num_rows : (server_start_row+results.size());

    retval.put("", results.toArray(new EventBean[results.size()])); 
    // This should equal query_start
    retval.put("querystart", new Integer(start_row));
    // querysize is null only for a grouped request over several statements.
    retval.put(
      "querysize", 
      group_by == 0 || seemless ? new Integer(query_rows) : null);
    retval.put("totalsize", new Integer(total_rows));
    // The page fields are set only in page mode, and the reported page size is maxQuerySize, the
    // same step executeQuery uses for offsets.
    retval.put("pagesize",  pagemode ? new Integer(maxQuerySize) : null);
    retval.put("pagestart", 
           pagemode ? new Integer(page_start) : null);
    return retval;
  }

  public ManagedObjectBean instantiate(int object_type)  
    throws Exception 
  {
    // Every type gets a plain EventBean here; in this class, only toEvent creates the typed
    // subclasses.
    return new EventBean();
  }

  /**
   * <pre>
   * The event type is taken from the prefix of the id when present,
   *  otherwise object_type is used. The latest matching event is
   *  returned.
   *</pre>
   */
  public ManagedObjectBean get(int object_type, String object_id) 
    throws Exception 
  {
    Map query = new HashMap();
    // A prefixed id such as "17.42" selects type 17, so only the alarm statement is built, and the
    // builders strip the prefix to filter on row 42. An unprefixed id falls back to object_type.
    int tmp = fromType(object_id);
    int ot1 = tmp == 0 ? object_type : tmp;
    query.put(new Integer(6), new int[] { ot1 });
    query.put(new Integer(1), object_id);
    // Key 22 marks the query historical, so alarms are left-joined to the active table and rows no
    // longer active are found as well.
    query.put(new Integer(22), "true");

    Map m = query(0, 0, "", query);
    ManagedObjectBean[] arr = (ManagedObjectBean[])m.get("");
    EventBean retval = null;
    // Several rows can match, for example one per acknowledgment joined in the alarm statement.
    // The newest timestamp wins, the first row is kept on a tie, and null is returned when nothing
    // matches.
    for (int i = 0 ; arr!= null && i < arr.length; i++) {
      EventBean eb = (EventBean)arr[i];
      if (retval == null || 
        retval.getTimestamp().compareTo(
          eb.getTimestamp()) < 0)
        retval = eb;
    }
    return retval;
  }

  public void update(ManagedObjectBean mo)
    throws Exception
  {
    // Only alarm beans can be changed. The pending user action uses the AUDIT_TYPES codes: 7
    // acknowledges, 8 unacknowledges, 9 deletes, 0 sends nothing, and any other value throws.
    if( mo instanceof AlarmBean) {
      String cmd = null;
      EventBean eb = (EventBean)mo;
      int newstate = eb.getPendingUserAction();
      switch(newstate) {
        case 0:
          // no action pending
          break;
        case 7:
          cmd = "ack alarm";
          break;
        case 8:
          cmd = "unack alarm";
          break;
        case 9:
          cmd = "delete alarm";
          break;
        default:
          throw new IllegalArgumentException(
              "Unsupported alarm action=" + newstate);
      }
      if( cmd != null ) {
        // The command argument uses the bare row id, so id "17.42" gives "alarm-index 42".
        String arg = "alarm-index " + fromId(eb.getId());
        controller_.request("/dcm/sw/report", cmd, arg, null, "");
      }
    } else {
      throw new IllegalArgumentException(
          "Cannot modify non alarms");
    }
  }

  private DataSet executeQuery(String sqlstatement, Map query, boolean seemless) 
    throws Exception
  {
    StringBuffer sql = new StringBuffer(sqlstatement);

    // add sort string here.
    int idx = LoginSessionBean.parseInt(query.get("querysort"), 
                    -10);
    // querysort is a field id whose sign sets the direction: -10, the default, gives ORDER BY TIME
    // DESC and 10 gives ascending order. The names are column aliases shared by the three SELECTs,
    // and ids 11 and 14 sort by the third select column, the source id.
    String sort_field;
    switch (Math.abs(idx)) {
      case 4:
      case 16:
        sort_field = "NOTES";
        break;
      case 11:
      case 14:
        sort_field = "3";
        break;
      case 18:
        sort_field = "USER";
        break;
      case 19:
        sort_field = "ACTIVITY";
        break;
      case 5:
        sort_field = "STATE";
        break;
      case 15:
        sort_field = "SEVERITY";
        break;
      case 10:
        sort_field = "TIME";
        break;
      case 24:
        sort_field = "SRCIP";
        break;
      case 25:
        sort_field = "SRCPORT";
        break;
      case 26:
        sort_field = "DSTIP";
        break;
      case 27:
        sort_field = "DSTPORT";
        break;
      case 28:
        sort_field = "VSM";
        break;
      case 29:
        sort_field = "POLICY";
        break;
      case 30:
        sort_field = "ATTACK";
        break;
      case 20:
        sort_field = "DOCREF";
        break;
      case 37:
        sort_field = "ACTION";
        break;
     // Unknown field ids leave the statement unsorted.
     default:
        sort_field = "";
    }
    if (sort_field.length() > 0) {
      sql.append(" ORDER BY ").append(sort_field);
      if (idx < 0) 
        sql.append(" DESC");
    }

    // Compute the query start and size
    int page_start = LoginSessionBean.parseInt(
      query.get("pagestart"), 0);
    // The defaults are first row 0 and a batch of maxQuerySize.
    int start_row = 0;
    int num_rows = maxQuerySize;

    DataSet params = new DataSet();
    // A seemless single statement starts at querystart. When not standalone, the batch is
    // querysize raised to minQuerySize, so querysize 20 with a minimum of 200 fetches 200 rows.
    if (seemless) {
      start_row = LoginSessionBean.parseInt(query.get("querystart"));
      // Standalone keeps the full page size
      if (!controller_.getIsStandalone()) 
        num_rows = Math.max(
          LoginSessionBean.parseInt(query.get("querysize")),
          minQuerySize);
    }
    else if (page_start > 0) {
      start_row = page_start * maxQuerySize;
    }
    params.put("offset", String.valueOf(start_row));
    // The minimum is applied again, so standalone and paged requests also fetch at least
    // minQuerySize rows.
    params.put(
      "batchsize", 
      String.valueOf(Math.max(num_rows, minQuerySize)));
    // Only non-standalone requests ask for the total row count that query() reads as maxsize.
    if (!controller_.getIsStandalone()) 
      params.put("maxsize", "true");
    DataSet ds = controller_.request("/dcm/sw/report", 
                   "db query", 
                   sql.toString(), 
                   params, ""); 
    return ds;
  }

  /**
   * <pre>Get the full list of active alarms, cached for a minute
   * Maps the row id to: 0: alarm state, 1: severity, 2: srcid,
   *  3: org, 4: node</pre>
   */
  protected Map getActiveAlarmIds(boolean force_update) {
    // Reloads when forced, on first use, or when the last build is more than 60,000 ms old;
    // otherwise the cached map is returned unchanged.
    if (force_update || 
      activeAlarmTable == null ||
      activeAlarmTime < System.currentTimeMillis() - 60*1000) 
    {
      DataTable dt = null;
      try {
        // Joins the active alarms to their history and source rows; columns 0 to 5 fill each map
        // entry in the order the entry uses.
        String sql = "SELECT AA.ROWID, AA.ALARMSTATE, AH.SEVERITY, S.SRCID, S.ORG, S.NODE, AH.DOCREF"
              + " FROM X_ALARMACTIVE AS AA INNER JOIN X_ALARMHIST AS AH on AA.ROWID = AH.ROWID INNER JOIN X_SRCID AS S ON AH.SRCID = S.ROWID";
  
        DataSet params = new DataSet();
          // A single request with the constant batch size; no further batches are requested.
          params.put("batchsize", MAX_QUERY_SIZE);
        DataSet ds = controller_.request("/dcm/sw/report", "db query", sql, params, "");
        dt = (ds != null) ? ds.getTableObject("data") : null;
        // A reply without data counts as an empty table, so the cache is rebuilt empty and its
        // time is refreshed.
        if (dt == null) 
          dt = new DataTable();
        } 
      catch (Exception log) {
        controller_.log(2, log);
      }
      // After a failure an empty map is served, but activeAlarmTime keeps its old value, so the
      // next call tries the database again.
      if (dt == null) {
        activeAlarmTable = new HashMap(0);
      }
      else {
        Map alarms = new HashMap(dt.size());
        Iterator i = dt.getRowEntrySet().iterator();
        while (i.hasNext()) {
          Map.Entry me = (Map.Entry)i.next();
          DataTable.Row r = (DataTable.Row)me.getValue();
          String rowid = (String)r.getRowData().get(0);
          String state = (String)r.getRowData().get(1);
          String severity = (String)r.getRowData().get(2);
          String srcid = (String)r.getRowData().get(3);
          String org = (String)r.getRowData().get(4);
          String node = (String)r.getRowData().get(5);
          // Nulls become "" so getAlarmSummary can call equals and length on every entry.
          alarms.put(rowid, new Object[] { 
            (state == null ? "" : state),
            (severity == null ? "" : severity),
            (srcid == null ? "" : srcid),
            (org == null ? "" : org),
            (node == null ? "" : node),
          });
        }
        // The time and the map are both set only after a successful read.
        activeAlarmTime = System.currentTimeMillis();
        activeAlarmTable = alarms;
      }
    }
    return activeAlarmTable;
  }

  protected EventBean toEvent(Map query, List arr) 
    throws Exception 
  {
    // Historical alarm rows need the active alarm cache to tell current alarms apart.
    boolean historical = "true".equals(query.get(
      new Integer(22)));

    // A note, for some cases, the number of string values retrieved
    //  does not correspond to the number of string entries
    int otype = LoginSessionBean.parseInt(arr.get(0));
    // Column positions follow the 26-column layout shared by the three SELECT builders: 0 type, 1
    // row id, 2 source id, 3 docref, 4 severity, 5 state, 6 sub-source, 7 time in milliseconds,
    // and so on up to 25, the attack name. For audit rows, column 5 holds AUDITSTATE and column 6
    // holds the host IP, which becomes subId.
    String id = (String)arr.get(1);
    String src = (String)arr.get(2);
    String docref = (String)arr.get(3);
    String sevstr = (String)arr.get(4);
    String typestr = (String)arr.get(5);
    String subId = (String)arr.get(6);
    java.util.Date timestamp = new java.util.Date(
      LoginSessionBean.parseLong(arr.get(7), 0));
    String desc = (String)arr.get(8);
    int sequence = LoginSessionBean.parseInt(arr.get(9));
    String session = (String)arr.get(10);
    String user = (String)arr.get(11);
    String activity = (String)arr.get(12);
    String srcip = (String)arr.get(13);
    String srcport = (String)arr.get(14);
    String dstip = (String)arr.get(15);
    String dstport = (String)arr.get(16);
    String vsmtype = (String)arr.get(17);
    String policyid = (String)arr.get(18);
    String attackid = (String)arr.get(19);
    String category = (String)arr.get(20);
    String pipe = (String)arr.get(21);
    String action = (String)arr.get(22);
    String srcifc = (String)arr.get(23);
    String dstifc = (String)arr.get(24);
    String attackname = (String)arr.get(25);

    // abstract the source internal id. internalid's subid is identified here
    Object[] item = controller_.convertInternalId(src); 
    int item_type = ((Integer)item[0]).intValue();
    String item_id = (String)item[1];
    String new_src = (String)item[2];

    // what if internal id's sub id is part of subId. If it is,
    //  suppress it from being shown
    if (subId != null && item_id.indexOf(subId)>0) 
      subId = "";

    // The row id gains its type prefix, so 42 from the alarm statement becomes "17.42", which
    // fromId and fromType split apart again.
    id = toId(otype, id);

    EventBean retval;
    switch (otype) {
      case 19: case 20: {
        // Unknown audit states default to 1, and unknown activities to 12, the UNDEFINED code.
        int state = getEnumValue(AUDIT_STATES, typestr, 1); 
        int act = getEnumValue(AUDIT_TYPES, activity, 12); 
        retval = new AuditBean(otype, id, src, timestamp, desc, sequence,
                  item_id, item_type, new_src, state, user, act,
                  subId, session, category);
        retval.setPipe(pipe);
        break;
      }
      case 17: {
        // Unknown alarm states default to 0, severities to 2 (the CRITICAL code), and activities
        // to 12.
        int state = getEnumValue(ALARM_STATES, typestr, 0);
        int sev = getEnumValue(SEVERITIES, sevstr, 2); 
        int act = getEnumValue(AUDIT_TYPES, activity, 12); 
        boolean current;
        // Non-historical alarm rows come from an inner join with the active table, so each of them
        // is current without a lookup.
        if (!historical)
          current = true;
        else {
          // Only historical queries check the cached list of active alarms
          Map m = getActiveAlarmIds(false); 
          // The cache is keyed by the bare row id, so the prefix added above is stripped again;
          // the answer can be up to a minute stale.
          current = m.containsKey(fromId(id));
        }

        retval = new AlarmBean(id, src, timestamp,
                     item_id, item_type, new_src, subId,
                     sev, state, user, act, docref,
                     sequence, desc, current, category);
        retval.setPipe(pipe);
        break;
      }
      case 13: case 18: {
        // Unknown log severities become 7, one past the highest mapped code.
        int sev = getEnumValue(SEVERITIES, sevstr, 7); 
        retval = new LogBean(id, src, timestamp,
                   desc, sequence, item_id, item_type, new_src,
                   subId, sev, docref, category);
        retval.setPipe(pipe);
        break;
      } 
      default:
        throw new IllegalArgumentException("unsupport event type="+otype);
    }
    // Every bean built here carries the controller's current session.
    retval.setSession(controller_.getSession());
    return retval;
  }

  public String getAuditSql(Map querymap) 
    throws Exception 
  {
    String retval = "";
    // Key 6 holds the wanted event types, and when it is absent every type is wanted. The audit
    // statement is built if 19 or 20 is listed.
    int[] types = (int[])querymap.get(new Integer(6));
    boolean proceed = types == null 
        || LoginSessionBean.arrayIndexOf(
            types, 19) >= 0
        || LoginSessionBean.arrayIndexOf(types, 20) >= 0;

    if (!proceed)
      return retval;

    // Translate and pre-parse the parameters
    querymap = AuditBean.decodeCustomQuery(querymap, 
                  controller_ == null ? null : controller_.getSession());

    // Values are read from the decoded map, not the caller's. Key 11 holds an internal source id,
    // key 12 a raw one, key 10 a two-element date range, and keys 19 and 5 arrays of activity and
    // state codes.
    String srcid = (String)querymap.get(new Integer(11));
    String srcid2 = (String)querymap.get(new Integer(12));
    Date[] dates = (Date[])querymap.get(new Integer(10));
    int[] actions = (int[])querymap.get(new Integer(19));
    int[] states = (int[])querymap.get(new Integer(5));
    String notepattern = (String)querymap.get(new Integer(4));
    String id = (String)querymap.get(new Integer(1));
    // Strips any type prefix, so "19.5" filters on row 5; an id without a dot passes through
    // unchanged.
    id = fromId(id);

    String user = (String)querymap.get(new Integer(18));
    String host = (String)querymap.get(new Integer(33));
    String session = (String)querymap.get(new Integer(32));
    String sequence = (String)querymap.get(new Integer(23));
    String category = (String)querymap.get(new Integer(41));
    String pipe = (String)querymap.get(new Integer(45));

    StringBuffer sql = new StringBuffer();

    // The first column is the constant 19, so every audit bean is typed 19. Columns audits do not
    // have are filled with literals, so all three statements keep the same 26 positions that
    // toEvent reads.
    sql.append("SELECT ").append(19)
    .append(", A.ROWID, X_SRCID1.SRCID")
    .append(", '', '' as SEVERITY")
    .append(", A.AUDITSTATE as STATE, A.HOSTIP")
    .append(", A.ORGTIME as TIME")
    .append(", A.DETAIL as NOTES, A.SEQUENCE")
    .append(", A.SESSION, A.USER as USER, A.ACTIVITY as ACTIVITY")
    .append(", '' as SRCIP, -1 as SRCPORT")
    .append(", '' as DSTIP, -1 as DSTPORT")
    .append(", '' as VSM, '' as POLICY, '' as ATTACK")
    .append(", '' as CATEGORY, '' as PIPESTR, 0 as ACTION, '' as SRCIFC, '' as DSTIFC, '' as ATTACKNAME");
    sql.append(" FROM X_AUDIT AS A");

    int object_type = 0;
    String object_id;
    // Key 12 is used only when key 11 is absent, raw and with type 0, so it matches that source id
    // or anything beneath it. Key 11 is converted through the controller into an object type and
    // id, or used raw with type 0 when there is no controller.
    if (srcid == null) { 
      object_id = srcid2;
    }
    else {
      object_id = srcid;
      if (controller_ != null) {
        Object[] data = controller_.convertInternalId(srcid);
        object_type = ((Integer)data[0]).intValue();
        object_id = (String)data[1];
      }
    }
    sql.append(" ").append(getAssociatedObjectFrom("A.SRCID", "X_SRCID1", 
                    object_type, 
                    object_id));

    StringBuffer where = new StringBuffer();

    appendDateQuery(where, "A.ORGTIME", dates);
    // Activity code 12 is dropped from the filter. The state filter passes -1, which no map holds,
    // so it drops nothing.
    appendEnumQuery(where, "A.ACTIVITY", actions, AUDIT_TYPES, 
                    12);
    appendEnumQuery(where, "A.AUDITSTATE", states, AUDIT_STATES, -1);
    appendPatternQuery(where, "A.DETAIL", notepattern);
    appendIntegerQuery(where, "A.ROWID", id);
    appendUserQuery(where, "A.USER", user);
    appendIPQuery(where, "A.HOSTIP", host);
    appendPatternQuery(where, "A.SESSION", session);
    appendIntegerQuery(where, "A.SEQUENCE", sequence);

    // All conditions are ANDed; with none, every audit row joined to a source is returned.
    if (where.length()>0)
      sql.append(" WHERE ").append(where);
    retval = sql.toString();
    return retval;
  }

  public String getLogAttackSql(Map querymap) 
    throws Exception 
  {
    String retval = "";

    // When a user is specified, we assume it is a product query
    String user = (String)querymap.get(new Integer(18));
    // A user filter rules out logs, because the log SELECT fills USER with ''.
    boolean preclude = user != null && user.length() > 0;

    int[] types = (int[])querymap.get(new Integer(6));
    boolean has_log = types == null 
      || LoginSessionBean.arrayIndexOf(types, 18) >= 0;
    boolean has_attack = types == null 
      || LoginSessionBean.arrayIndexOf(types, 13) >= 0;

    // Attacks are bypassed
    has_attack = false;

    // With has_attack cleared above, the statement is built whenever type 18 is wanted and no user
    // is given.
    if ((!(has_log || has_attack)) || preclude) {
      return "";
    }

    // Translate and pre-parse the parameters
    querymap = LogBean.decodeCustomQuery(querymap, 
                  controller_ == null ? null : controller_.getSession());

    String srcid = (String)querymap.get(new Integer(11));
    String srcid2 = (String)querymap.get(new Integer(12));
    Date[] dates = (Date[])querymap.get(new Integer(10));
    int[] severities = (int[])querymap.get(new Integer(15));
    String notepattern = (String)querymap.get(new Integer(4));
    String id = (String)querymap.get(new Integer(1));
    id = fromId(id);

    String srcip = (String)querymap.get(new Integer(24));
    String srcprt = (String)querymap.get(new Integer(25));
    String dstip = (String)querymap.get(new Integer(26));
    String dstprt = (String)querymap.get(new Integer(27));
    String policyid = (String)querymap.get(new Integer(29));
    String attackid = (String)querymap.get(new Integer(30));
    String docref = (String)querymap.get(new Integer(20));
    String sequence = (String)querymap.get(new Integer(23));
    String category = (String)querymap.get(new Integer(41));
    String pipe = (String)querymap.get(new Integer(45));

    int[] actions = (int[])querymap.get(new Integer(37));
    String srcifc = (String)querymap.get(new Integer(38));
    String dstifc = (String)querymap.get(new Integer(39));
    String attackname = (String)querymap.get(new Integer(40));

    StringBuffer sql = new StringBuffer();

    // Every row is typed 18, and the attack columns are literals unless has_attack is set, which
    // keeps the 26-column layout.
    sql.append("SELECT ").append(18)
    .append(", A.ROWID, X_SRCID1.SRCID, A.DOCREF, A.SEVERITY as SEVERITY")
    .append(", '' as STATE, A.SUBSRCID, A.ORGTIME as TIME")
    .append(", A.DETAIL as NOTES, A.SEQUENCE, '', '' as USER, '' as ACTIVITY");
    if (has_attack) {
      sql.append(", AT.SRCIP as SRCIP, AT.SRCPORT as SRCPORT")
      .append(", AT.TGTIP as DSTIP, AT.TGTPORT as DSTPORT")
      .append(", K_SRCTYPE.LNAME as VSM")
      .append(", X_ATTACKPOLICY.POLICYID as POLICY")
      .append(", X_ATTACKTYPE.ATTACKID as ATTACK");
    }
    else {
      sql.append(", '' as SRCIP, '' as SRCPORT")
      .append(", '' as DSTIP, '' as DSTPORT")
      .append(", '' as VSM")
      .append(", '' as POLICY")
      .append(", '' as ATTACK");
    }
    sql.append(", '' as CATEGORY, K_PIPE.NAME as PIPESTR");
    if (has_attack) {
      sql.append(", AT.ACTION as ACTION, AT.FROMINF as SRCIFC")
      .append(", AT.TOINF as DSTIFC, X_ATTACKTYPE.ATTACKNAME as ATTACKNAME");
    }
    else {
      sql.append(", '' as ACTION, '' as SRCIFC")
      .append(", '' as DSTIFC, '' as ATTACKNAME");
    }
    sql.append(" FROM X_LOG AS A")
    .append(" LEFT JOIN K_PIPE ON A.PIPE = K_PIPE.PIPE");

    // When attacks are wanted without logs, inner joins keep only logs that have an attack row;
    // when both are wanted, left joins keep every log.
    if (!has_log) {
      sql.append(" INNER JOIN")
      .append(" X_ATTACK AS AT ON A.ROWID = AT.LOG")
      .append(" INNER JOIN K_SRCTYPE ON AT.SRCTYPE = K_SRCTYPE.SRCTYPE")
      .append(" INNER JOIN X_ATTACKTYPE ON AT.TYPE = X_ATTACKTYPE.ROWID")
      .append(" INNER JOIN X_ATTACKPOLICY ON AT.POLICY = X_ATTACKPOLICY.ROWID");
    }
    else if (has_attack) {
      sql.append(" LEFT JOIN ")
      .append(" X_ATTACK AS AT ON A.ROWID = AT.LOG")
      .append(" LEFT JOIN K_SRCTYPE ON AT.SRCTYPE = K_SRCTYPE.SRCTYPE")
      .append(" LEFT JOIN X_ATTACKTYPE ON AT.TYPE = X_ATTACKTYPE.ROWID")
      .append(" LEFT JOIN X_ATTACKPOLICY ON AT.POLICY = X_ATTACKPOLICY.ROWID");
    }

    // Source handling is the same as in the audit statement: key 11 is converted, and key 12 is
    // used raw with type 0.
    int object_type = 0;
    String object_id;
    if (srcid == null) {
      object_id = srcid2;
    }
    else {
      object_id = srcid;
      if (controller_ != null) {
        Object[] data = controller_.convertInternalId(srcid);
        object_type = ((Integer)data[0]).intValue();
        object_id = (String)data[1];
      }
    }
    sql.append(" ").append(getAssociatedObjectFrom("A.SRCID", "X_SRCID1", 
                    object_type, 
                    object_id));
    StringBuffer where = new StringBuffer();

    appendDateQuery(where, "A.ORGTIME", dates);
    appendEnumQuery(where, "A.SEVERITY", severities, SEVERITIES, -1);
    appendPatternQuery(where, "A.DETAIL", notepattern);
    appendIntegerQuery(where, "A.ROWID", id);
    appendDocRefQuery(where, "A.DOCREF", docref);
    appendIntegerQuery(where, "A.SEQUENCE", sequence);
    appendStringQuery(where, "CATEGORY", category);
    appendPatternQuery(where, "K_PIPE.NAME", pipe);

    // The attack filters apply only when the attack tables are joined.
    if (has_attack) {
      appendIPQuery(where, "AT.SRCIP", srcip);
      appendIntegerQuery(where, "AT.SRCPORT", srcprt);
      appendIPQuery(where, "AT.TGTIP", dstip);
      appendIntegerQuery(where, "AT.TGTPORT", dstprt);
      appendStringQuery(where, "X_ATTACKPOLICY.POLICYID", policyid);
      appendStringQuery(where, "X_ATTACKTYPE.ATTACKID", attackid);

      appendStringQuery(where, "AT.FROMINF", srcifc);
      appendStringQuery(where, "AT.TOINF", dstifc);
      appendStringQuery(where, "X_ATTACKTYPE.ATTACKNAME", attackname);
    }
    if (where.length()>0)
      sql.append(" WHERE ").append(where);
    retval = sql.toString();

    return retval;
  }

  public String getAlarmSql(Map querymap) 
    throws Exception 
  {
    String retval = "";

    // Built when key 6 is absent or lists type 17.
    int[] types = (int[])querymap.get(new Integer(6));
    boolean proceed = types == null 
      || LoginSessionBean.arrayIndexOf(types, 17) >= 0;
    if (!proceed)
      return retval;

    querymap = AlarmBean.decodeCustomQuery(querymap, 
                     controller_ == null ? null : controller_.getSession());

    // Historical queries left-join the active table and so also return alarms with no active row;
    // otherwise the inner join keeps only active alarms.
    boolean historical = "true".equals(querymap.get(
      new Integer(22)));

    String srcid = (String)querymap.get(new Integer(11));
    String srcid2 = (String)querymap.get(new Integer(12));
    Date[] dates = (Date[])querymap.get(new Integer(10));
    int[] severities = (int[])querymap.get(new Integer(15));
    int[] states = (int[])querymap.get(new Integer(5));
    String notepattern = (String)querymap.get(new Integer(4));
    String id = (String)querymap.get(new Integer(1));
    id = fromId(id);

    String docref = (String)querymap.get(new Integer(20));
    String user = (String)querymap.get(new Integer(18));
    String sequence = (String)querymap.get(new Integer(23));
    String category = (String)querymap.get(new Integer(41));
    String pipe = (String)querymap.get(new Integer(45));

    StringBuffer sql = new StringBuffer();

    // The state comes from the active table while the alarm is active, and from the history row's
    // STATE column otherwise.
    sql.append("SELECT ").append(17)
    .append(", A.ROWID, X_SRCID1.SRCID, A.DOCREF, A.SEVERITY as SEVERITY")
    .append(", IFNULL(X_ALARMACTIVE.ALARMSTATE,STATE) as STATE")
    .append(", A.SUBSRCID, A.ORGTIME as TIME")
    .append(", A.DETAIL as NOTES, A.SEQUENCE, AU.SESSION, AU.USER as USER, AU.ACTIVITY as ACTIVITY")
    .append(", '' as SRCIP, -1 as SRCPORT")
    .append(", '' as DSTIP, -1 as DSTPORT")
    .append(", '' as VSM, '' as POLICY, '' as ATTACK")
    .append(", '' as CATEGORY, K_PIPE.NAME as PIPESTR")
    // Placeholder columns
    .append(", 0 as ACTION, '' as SRCIFC, '' as DSTIFC, '' as ATTACKNAME");
    sql.append(" FROM X_ALARMHIST AS A")
    .append(historical ? " LEFT " : " INNER ")
    .append("JOIN X_ALARMACTIVE ON X_ALARMACTIVE.ROWID=A.ROWID");
    // Joins each alarm to its acknowledgment audits to get the session, user and activity columns;
    // an alarm with several acknowledgments yields several rows.
    sql.append(" LEFT JOIN X_ALARMACK ON A.ROWID = X_ALARMACK.ALARMHIST")
    .append(" LEFT JOIN K_PIPE ON A.PIPE = K_PIPE.PIPE")
    .append(" LEFT JOIN X_AUDIT AS AU ON X_ALARMACK.AUDIT = AU.ROWID");

    int object_type = 0;
    String object_id;
    if (srcid == null) {
      object_id = srcid2;
    }
    else {
      object_id = srcid;
      if (controller_ != null) {
        Object[] data = controller_.convertInternalId(srcid);
        object_type = ((Integer)data[0]).intValue();
        object_id = (String)data[1];
      }
    }
    sql.append(" ").append(getAssociatedObjectFrom("A.SRCID", "X_SRCID1", 
                    object_type, 
                    object_id));

    StringBuffer where = new StringBuffer();

    // A user filter keeps only alarms acknowledged by that user, since USER comes from the joined
    // audit.
    appendUserQuery(where, "AU.USER", user);
    appendDateQuery(where, "TIME", dates);
    // Severity code 7 is dropped from the filter; no stored value maps to it.
    appendEnumQuery(where, "A.SEVERITY", severities, SEVERITIES, 
                    7);
    appendEnumQuery(where, "IFNULL(X_ALARMACTIVE.ALARMSTATE,STATE)", 
            states, ALARM_STATES, -1);
    appendPatternQuery(where, "A.DETAIL", notepattern);
    appendIntegerQuery(where, "A.ROWID", id);
    appendDocRefQuery(where, "A.DOCREF", docref);
    appendIntegerQuery(where, "A.SEQUENCE", sequence);
    appendStringQuery(where, "CATEGORY", category);
    appendStringQuery(where, "PIPE", pipe);

    // Outside historical mode, leave out acknowledged alarms
    if (!historical) {
      // Excludes the stored value for state code 2, the ACKED index, so a non-historical query
      // returns only active alarms that are not acknowledged.
      Object ack = LoginSessionBean.reverseGet(ALARM_STATES, 
          new Integer(2));
      if (where.length() > 0) 
        where.append(" AND ");
      where.append("IFNULL(X_ALARMACTIVE.ALARMSTATE,STATE) != '")
        .append(ack)
        .append("'");
    }
    if (where.length()>0)
      sql.append(" WHERE ").append(where);
    retval = sql.toString();
    return retval;
  }

  /**
   * <pre>
   * Builds the join on X_SRCID that limits the rows to the
   *  given object
   *
   * &#064;param object_type
   * &#064;param object_id
   * &#064;throws Exception
   * &#064;return
   *</pre>
   */
  protected String getAssociatedObjectFrom(String fld, String asname, 
                       int object_type, String object_id) 
    throws Exception
  {
    StringBuffer frm = new StringBuffer();
    // Always an inner join, so rows without a matching X_SRCID entry are dropped even when no
    // object filter follows.
    frm.append(" INNER JOIN X_SRCID")
       .append(" AS ")
       .append(asname)
       .append(" ON ")
       .append(fld)
       .append(" = ")
       .append(asname)
       .append(".ROWID");

    switch (object_type) {
      case 0: {
        // Type 0 with an id matches that source and anything beneath it: "a/b" matches "a/b" and
        // "a/b/c" but not "a/bc". With no id, only the join applies.
        if (object_id != null && object_id.length() > 0) {
          frm.append(" AND (")
             .append(asname).append(".SRCID = '").append(escapeSql(object_id)).append("'")
             .append(" OR ")
             .append(asname).append(".SRCID like '").append(escapeSql(object_id)).append("/").append("%')");
        }
        break;
      }
      // Check object ids
      case 1: 
        // Org objects compare the ORG column with the controller's short id.
        frm.append(" AND ")
           .append(asname).append(".ORG = '")              
           .append(controller_.getShortInternalId(object_type, object_id))
           .append("'");
        break;
      case 2:
      case 9:
      case 10:
      case 59:
      case 64:
      case 65:
      case 66:
      case 70:
      case 71:
      case 72: {
        // These types compare the full source id with the controller's internal id.
        String rmo = controller_.getInternalId(object_type, object_id, "");
        frm.append(" AND ")
           .append(asname)
           .append(".SRCID = '")
           .append(rmo)
           .append("'");
        break;
      }
      case 11: {
        // Only the text after the last slash is used as the template, so "x/y/z" gives "z"; an id
        // with no slash, or only a leading one, is used whole.
        int pos = object_id.lastIndexOf("/");
        String vrt_id = pos > 0 ? object_id.substring(pos+1):object_id;
        frm.append(" AND ")
           .append(asname).append(".TMPL = '")
           .append(escapeSql(vrt_id))
           .append("'");
        break;
      }
      case 12:
      case 46:
      case 60:
      case 61:
      case 62:
      case 63:
        // Device types match the short id in DEVICE and require an empty VC column.
        frm.append(" AND ")
           .append(asname)
           .append(".DEVICE = '")
           .append(controller_.getShortInternalId(object_type, object_id))
           .append("'")
           .append(" AND ")
           .append(asname).append(".VC = ''");

        break;

      default:
        // Any other type throws, so the caller gets an exception instead of a join with no object
        // filter.
        throw new IllegalArgumentException(
          "unsupported object join: object_type="+
          object_type+", object_id="+object_id);
    }
    return frm.toString();
  }

  /**
   * <pre>Doubles single quotes so the value stays inside an SQL string</pre>
   */
  protected static String escapeSql(String str) {
    // For example, it's becomes it''s, and null passes through.
    return str == null ? null : str.replace("'", "''");
  }

  /**
   * Turns user wildcards into SQL ones and quotes the result, so err*? gives 'err%_'.
   */
  protected static String to_pattern(String pattern) {
    String retval = escapeSql(pattern);
    retval = retval.replace('*', '%');
    retval = retval.replace('?', '_');
    return "'"+retval+"'";
  }

  /**
   * <pre>
   * Appends an equality test on key when str is not empty
   *</pre>
   * @param where
   * @param key
   * @param str
   */
  protected static void appendStringQuery(StringBuffer where, 
                      String key, String str) 
  {
    // Null or empty input adds nothing; otherwise an escaped equality is ANDed on.
    if (str != null && str.length() > 0) {
      if (where.length() > 0)
        where.append(" AND ");
      where.append(key).append(" = '").append(escapeSql(str)).append("'");
    }
  }

  /**
   * <pre>
   * Handles the document reference querying. Internally,
   *  we store it as %c-%d, however it will be resolved in
   *  the document database for query purpose
   *</pre>
   * @param where
   * @param key
   * @param str
   */
  protected void appendDocRefQuery(StringBuffer where, 
                   String key, String str) 
  {
    if (str != null && str.length() > 0) {
      String docref = null;
      if (where.length() > 0)
        where.append(" AND ");

      // Text like "ABC-12" is split at the first dash into "ABC" and 12, and the first docDb entry
      // whose value holds "ABC" and 12 supplies its key. Text with no dash, or with the dash
      // first, is used as is.
      int pos = str.indexOf("-");
      if (pos <= 0) {
        docref = str;
      }
      else {
        String s1 = str.substring(0, pos);
        int s2 = LoginSessionBean.parseInt(str.substring(pos+1), 0);
        // Without docDb, or with no matching entry, docref stays null.
        if (docDb != null) {
          Map.Entry me;
          Iterator i = docDb.entrySet().iterator();
          while (docref == null && i.hasNext()) {
            me = (Map.Entry)i.next();
            Object[] data = (Object[])me.getValue();
            if (data != null && data.length >= 2) {
              // for record result, check if it
              // matches
              if (s1.equals(data[0]) && 
                  s2 == LoginSessionBean.parseInt(data[1]))
                docref = (String)me.getKey();
            }
          }
        }
      }
      where.append(key).append(" = '").append(escapeSql(docref)).append("'");
    }
  }

  /**
   * <pre>
   * Return the integer that corresponds to a text if 
   *  identified
   *
   * &#064;param m
   * &#064;param key
   * &#064;return
   *</pre>
   */
  private int getEnumValue(Map m, String key, int dflt) {
    // Keys are the enum index strings read from rows. A missing key is logged at level 2 and dflt
    // is returned, for example 7 for an unmapped log severity.
    Integer val = (Integer)m.get(key);
    int retval;
    if (val == null) {
      controller_.log(2, 
        "Unfound enum key="+key+" using default="+dflt);
      retval = dflt;
    }
    else {
      retval = val.intValue();
    }
    return retval;
  }

  protected static void appendIntegerQuery(StringBuffer where, 
                       String key, String str) 
  {
    if (str != null && str.length() > 0) {
      if (where.length() > 0)
        where.append(" AND ");

      // A value containing a space is treated as a whole expression. Without a space, a single
      // leading <, > or = is taken as the operator, so ">100" gives "KEY > 100" and "5" gives "KEY
      // = 5". ">=5" leaves "=5" for Long.parseLong, which throws NumberFormatException to the
      // caller.
      int pos = str.indexOf(' ');
      if (pos >= 0) {
        where.append(key).append(" ").append(toIntegerExpression(str));
      }
      else {
        String op = "=", num = str;
        if (num.charAt(0) == '<') {
          op = "<";
          num = str.substring(1);
        }
        else if (num.charAt(0) == '>') {
          op = ">";
          num = str.substring(1);
        }
        else if (num.charAt(0) == '=') {
          op = "=";
          num = str.substring(1);
        }
        where.append(key).append(" ")
             .append(op).append(" ")
             .append(Long.parseLong(num.trim()));
      }
    }
  }

  /**
   * <pre>Rebuilds an integer expression from its numbers, comparison
   *  operators and keywords</pre>
   */
  private static String toIntegerExpression(String str) {
    // Splits on whitespace, keeps operator tokens and alphabetic words as typed, and parses every
    // other token as a long. "BETWEEN 10 AND 20" stays as it is, "> 007" becomes "> 7", and "> 1x"
    // throws NumberFormatException.
    StringBuffer expr = new StringBuffer();
    String[] tokens = str.trim().split("\\s+");
    for (int i = 0; i < tokens.length; i++) {
      String token = tokens[i];
      if (expr.length() > 0)
        expr.append(" ");
      if (token.matches("[<>=!]+") || token.matches("[A-Za-z]+"))
        expr.append(token);
      else
        expr.append(Long.parseLong(token));
    }
    return expr.toString();
  }

  protected static void appendIPQuery(StringBuffer where, 
                   String key, String str) 
  {
    if (str != null && str.length() > 0) {
      StringBuffer pattern = new StringBuffer();

      // We can ignore ports
      boolean exact = false;
      int pos = str.indexOf(":");
      if (pos >= 0) {
        str = str.substring(0, pos);
      }
      // check for subnet
      pos = str.indexOf("/");
      if (pos > 0) {
        List ip = LoginSessionBean.parseList(str.substring(0, pos), ".");
        int cidr = LoginSessionBean.parseInt(str.substring(pos+1));
        if (cidr > 0 && cidr < 32) {
          // transfer the cidr over net mask
          int n = cidr/8;
          for (int i = 0 ; i < n; i++) {
            if (pattern.length() > 0) 
              pattern.append(".");
            pattern.append(ip.size() > i ? ip.get(i) : "0");
          }
          pattern.append(".%");
        }
      }
      if (pattern.length()==0) {
        // Without a subnet pattern, each of up to four octets is parsed as an int, so "010"
        // becomes 10. Fewer than three octets get a leading "%." and fewer than four a trailing
        // ".%": "10.1" gives "%.10.1.%" and "10.1.2" gives "10.1.2.%". Four octets give an exact
        // match.
        List ip = LoginSessionBean.parseList(str, ".");
        for (int i = 0 ; i < Math.min(4, ip.size()); i++) {
          if (i > 0)
            pattern.append(".");
          pattern.append(LoginSessionBean.parseInt(ip.get(i)));
        }
        // append the % pattern as needed
        if (ip.size() < 3) pattern.insert(0, "%.");
        if (ip.size() < 4) pattern.append(".%");
        if (ip.size() >= 4) exact = true;
      }
      if (where.length() > 0)
        where.append(" AND ");
      where.append(key).append(exact?" = ":" like ")
           .append("'").append(escapeSql(pattern.toString())).append("'");
    }
  }

  protected static void appendUserQuery(StringBuffer where, 
                     String key, String user) 
  {
    // Users match exactly, with quotes escaped.
    if (user != null && user.length() > 0) {
      if (where.length() > 0)
        where.append(" AND ");
      where.append(key).append(" = '")
           .append(escapeSql(user)).append("'");
    }
  }

  protected static void appendPatternQuery(StringBuffer where, 
                       String key, String str) 
  {
    if (str != null && str.length() > 0) {
      if (where.length() > 0) 
        where.append(" AND ");

      // Split mode starts when the first & lies after index 0, or failing that the first |;
      // otherwise the whole string is one LIKE term.
      int pos = str.indexOf(SQL_AND); 
      if (pos <= 0) 
        pos = str.indexOf(SQL_OR);

      if (pos > 0) {
        where.append(" (");
        pos = 0;
        int v = 0;
        // Each separator closes the term before it and adds its connector, and the last character
        // closes the final term. "err*|warn*" gives " (KEY LIKE 'err%' OR KEY LIKE 'warn%')".
        // Terms are joined left to right without inner grouping, so SQL precedence applies and
        // "a&b|c" reads as (a AND b) OR c.
        while (v<str.length()) {
          if (str.charAt(v) == SQL_AND) {
            where.append(key).append(" LIKE " + to_pattern(str.substring(pos, v))
                     + " AND ");
            pos = v + 1;
          } else if (str.charAt(v) == SQL_OR) {
            where.append(key).append(" LIKE " + to_pattern(str.substring(pos, v))
                     + " OR ");
            pos = v + 1;
          } 
          if (v == (str.length() - 1)) {
            where.append(key).append(" LIKE " + to_pattern(str.substring(pos, v+1)));
          }
          v++;
        }
        where.append(")");
      }
      else { 
        where.append(key).append(" LIKE ")
             .append(to_pattern(str));
      }
    }
  }

  protected static void appendDateQuery(StringBuffer where, 
                     String key, Date[] dates) 
  {
    // Only a two-element array is used. Either bound may be null for an open range, and both
    // bounds are inclusive comparisons in epoch milliseconds.
    if (dates != null && dates.length == 2) {
      if (dates[0] != null) {
        if (where.length() > 0)
          where.append(" AND ");
        where.append(key).append(" >= ")
             .append(dates[0].getTime());
      }
      if (dates[1] != null) {
        if (where.length() > 0)
          where.append(" AND ");
        where.append(key).append(" <= ")
             .append(dates[1].getTime());
      }
    }
  }

  /**
   * <pre>Limits key to the values mapped to the given enums</pre>
   * @param where
   * @param key
   * @param enums
   * @param lookupmap
   * @param ignoreval
   */
  protected static 
  void appendEnumQuery(StringBuffer where, String key, int[] enums, 
               Map lookupmap, int ignoreval) 
  {
    if (enums != null) {
      // Requested codes are collected as a set, so duplicates count once.
      Set enumslist = new HashSet(enums.length);
      // Generate the map list for all searched enums
      for (int i = 0 ; i < enums.length; i++) 
        enumslist.add(new Integer(enums[i]));
      if (enumslist.size() == 0) {
        // This value should not exist, use it to
        // create empty sets
        enumslist.add(new Integer(-2));
      }
      // Only perform such query if neccesary
      if (!enumslist.containsAll(lookupmap.values())) {
        Set valslist = new HashSet(enumslist.size());
        for (Iterator i = enumslist.iterator(); i.hasNext();) {
          Integer enumval = (Integer)i.next();
          // Ignored codes add nothing. Each other code is looked up in reverse into its stored
          // value or values, and a code with no stored value adds -1. If every requested code is
          // ignored, valslist is empty and no condition is written.
          if (enumval.intValue() != ignoreval) {
            Object val = LoginSessionBean.reverseGetAll(
                lookupmap, enumval);
            if (val != null) {
              if (val instanceof List) 
                valslist.addAll((List)val);
              else 
                valslist.add(val);
            }
            else {
              valslist.add(new Integer(-1));
            }
          }
        }
        appendListQuery(where, key, valslist);
      }
    }
  }

  protected static void appendListQuery(StringBuffer where, 
                        String key, Set items) 
  {
    // One item becomes an equality through appendStringQuery, several become an IN list of quoted
    // values such as KEY IN ('1','4'), and an empty set adds nothing.
    if (items.size() == 1)
      appendStringQuery(where, key, String.valueOf(items.iterator().next()));

    else if (items != null && items.size() > 0) {
      StringBuffer str = new StringBuffer();
      for (Iterator i = items.iterator(); i.hasNext();)  {
        Object item = i.next();
        str.append(str.length() == 0 ? "(" : ",");
        str.append("'").append(item).append("'");
      }
      if (str.length() > 0) {
        if (where.length() > 0)
          where.append(" AND ");
        where.append(key).append(" IN ").append(str).append(")");
      }
    }
  }

  /**
   * <pre>Fetches for the list of active alarms and determines
   *  the alarm count in certian state</pre>
   * @param object_type
   * @param object_id
   * @throws Exception
   * @return
   */
  private EventSummary getAlarmSummary(int object_type, String object_id) 
    throws Exception
  {
    // Resolve the internal id and the short id of the object
    String rmo = object_type == 0 ? "" : 
      controller_.getInternalId(object_type, object_id);
    // Object type 0 leaves both the internal id and the short id empty.
    String shortid = 
      object_type == 0 ? "" : 
      controller_.getShortInternalId(object_type, object_id);

    // The trailing slash lets descendants match by prefix without catching siblings: rmo "a/b"
    // counts "a/b/c" but not "a/bc".
    String rmo_sep = rmo+ "/"; 
    // Stored value of the ACKED state, compared with each cached alarm's state string.
    Object ack = LoginSessionBean.reverseGet(ALARM_STATES,
            new Integer(2));

    // Getting all alarms, nothing fancy
    int[] severities = new int[8];
    // Eight slots indexed by severity code; codes 0 to 6 come from SEVERITIES, and any code of 8
    // or more is skipped below.
    int[] unacked_severities = new int[8];
    // Reads the cache without forcing a reload, so the counts and the summary time can be up to a
    // minute old.
    Map m = getActiveAlarmIds(false);
    long tm = activeAlarmTime;

    // Short id of the current profit center, used where no org or node short id is known.
    String cpsshortid = 
      controller_.profitCenterControl_.getShortInternalId(
        2, 
        controller_.profitCenterControl_.getCurrentProfitCenterId()); 
    for (Iterator i = m.values().iterator(); i.hasNext();) {
      Object[] arr = (Object[])i.next();
      int sev = getEnumValue(SEVERITIES, (String)arr[1], 
                   2);
      String state = (String)arr[0];
      String srcid = (String)arr[2];
      String org = (String)arr[3];
      String node = (String)arr[4];

      boolean matched;
      // The object type is reduced to a generic type. Generic type 0 counts all alarms, 1 matches
      // on org, 2 and 12 on node, and 9 on source id; any other generic type throws.
      switch (ManagedObjectBean.getGenericTypeStatic(object_type)) {
        case 0:
          matched =  true;
          break;
        case 1:
          // handle the case where no orgs are loaded
          matched = shortid != null && shortid.length() > 0 ?
              org.equals(shortid) :
              org.length() > 0;
          break;
        case 2:
          // handle the case where no nodes are loaded
          matched = shortid != null && shortid.length() > 0 ?
              node.equals(shortid) :
              // if no nodes, CPS owns everything
              node.equals(cpsshortid);
          break;
        case 9:
          // DEs generate self alarms
          matched = rmo.length() > 0 && 
              (srcid.equals(rmo) || srcid.startsWith(rmo_sep));
          break;
        case 12:
          matched = shortid != null && shortid.length() > 0 ?
              node.equals(shortid) :
              node.length() > 0  && !node.equals(cpsshortid);
          break;
        default:
          throw new IllegalArgumentException("bad alarm object type="+object_type);
      }

      // A matched alarm adds to the total for its severity and, unless acknowledged, to the
      // unacked count. Example: three matched severity-2 alarms with one acked give severities[2]
      // = 3 and unacked_severities[2] = 2.
      if (matched && sev < severities.length) {
        severities[sev]++;
        if (!state.equals(ack))
          unacked_severities[sev]++;
      }
    }
      
    EventSummary retval = 
      new InternalEventSummary(17, tm, severities, unacked_severities);
    return retval;
  }

  /**
   * <pre>Generates the summary of the given call</pre>
   *
   * @param event_type
   * @param object_type
   * @param object_id
   * @return the event summary
   */
  private EventSummary getLogSummary(int event_type, int object_type, 
                     String object_id) 
    throws Exception
  {
    StringBuffer sql = new StringBuffer();
    // Type 18 reads the L_ log columns and any other type the A_ columns. Both lists run from
    // EMERGENCY to INFO, so column j holds severity code j.
    if (event_type == 18) {
      sql.append("SELECT EC.L_EMERGENCY, EC.L_ALERT, EC.L_CRITICAL, EC.L_ERROR, EC.L_WARNING, EC.L_NOTICE, EC.L_INFO, S.SRCID ");
    }
    else {
      sql.append("SELECT EC.A_EMERGENCY, EC.A_ALERT, EC.A_CRITICAL, EC.A_ERROR, EC.A_WARNING, EC.A_NOTICE, EC.A_INFO, S.SRCID ");
    }
    sql.append(" FROM X_EVENTCOUNT AS EC");
    sql.append(getAssociatedObjectFrom("EC.SRCID", "S", object_type, object_id));

    int[] severities = new int[8];

    DataSet params = new DataSet();
    // Fetches one batch and sums the counts of every matching source row per severity. Example:
    // two rows with error counts 4 and 1 give severities[3] = 5; slot 7 stays 0.
    params.put("batchsize", MAX_QUERY_SIZE);
    DataSet ds = controller_.request("/dcm/sw/report", "db query", sql.toString(), params, "");
    DataTable dt = ds.getTableObject("data");
    if (dt != null) {
      Iterator i = dt.getRowEntrySet().iterator();
      while (i.hasNext()) {
        Map.Entry me = (Map.Entry)i.next();
        DataTable.Row r = (DataTable.Row)me.getValue();
        Vector v = r.getRowData();
        for ( int j = 0; j <= 6; j++) {
          severities[j] += LoginSessionBean.parseInt(v.get(j));
        }
      }
    }
    // Stamped with the current time and given no unacked array, so unacked lookups return 0.
    EventSummary retval = 
      new InternalEventSummary(event_type, System.currentTimeMillis(), 
        severities, null); 
    return retval;
  }

  public String toId(int otype, String id) 
  {
    // "17" and "42" give "17.42"; a null id gives "17.null".
    return String.valueOf(otype) + "." +id;
  }

  public String fromId(String id) 
  {
    // Returns the text after the first dot: "17.42" gives "42" and "a.b.c" gives "b.c". A null id,
    // an id without a dot, or one with a leading dot is returned unchanged.
    String retval = id;
    int pos = id != null ? id.indexOf(".") : -1;
    if (pos > 0)
      retval = id.substring(pos+1);
    return retval;
  }

  public int fromType(String id) 
  {
    // Parses the text before the first dot, so "17.42" gives 17; without a dot, or with a leading
    // dot, the result is 0.
    int retval = 0;
    int pos = id != null ? id.indexOf(".") : -1;
    if (pos > 0)
      retval = LoginSessionBean.parseInt(id.substring(0, pos));
    return retval;
  }

// ----------------------------------------------------------------------------
// Helper implementations/wrappers
// ----------------------------------------------------------------------------

  /**Container for the summary bean*/
  class InternalEventSummary implements EventSummary {
    /**
     * Event type being summarized: 17 for alarms, and 18 or 13 for logs.
     */
    int eventType;
    /**
     * In milliseconds: the rate time for history entries, the cache build time for alarms, and the
     * current time for log summaries.
     */
    long eventTime;
    /**
     * Per-severity counts, held by reference, so addEventSummaryValue changes the array the
     * constructor was given; every summary built in this class has 8 slots.
     */
    int[] eventVals;
    /**
     * Unacknowledged counts per severity; null except in alarm summaries.
     */
    int[] eventUnacks;

    public InternalEventSummary(int etype, long etime, 
                int[] evals, int[] eunacks) 
    {
      eventType = etype;
      eventTime = etime;
      eventVals = evals;
      eventUnacks = eunacks;
    }

    /**
     * <pre>The type of event being summarized</pre>
     * @return
     */
    public int getEventType() {
      return eventType;
    }

    /**
     * <pre>The time when the summary was generated</pre>
     * @return
     */
    public long getSummaryTime() {
      return eventTime;
    }

    /**
     * <pre>
     * The summary value for the given index.
     *
     * &#064;param idx an integer 0 or above to identify the
     * value to be returned, and &lt;0 to
     * aggregate all the values together
     * &#064;return int the summary value
     *</pre>
     */
    public int getEventSummaryValue(int idx) {
      // A negative index sums all slots, and an index past the end or a null array gives 0.
      // Example: values {1,0,2,0,0,0,0,0} give 3 for -1 and 2 for index 2.
      int retval = 0;
      if (eventVals != null) { 
        if (idx < 0) {
          for (int i = 0; i < eventVals.length; i++) 
            retval += eventVals[i];
        }
        else if (idx < eventVals.length) {
          retval = eventVals[idx];
        }
      }
      return retval;
    }

    public void addEventSummaryValue(int idx, int val) {
      // Out-of-range indexes and a null array are ignored rather than thrown on.
      if (eventVals != null && idx < eventVals.length) {
        eventVals[idx] += val;
      }
    }

    /**
     * <pre>
     * An extension to the number of unacked alarms
     *
     * &#064;see #getEventSummaryValue(int)
     * &#064;param idx
     * &#064;return
     *</pre>
     */
    public int getEventSummaryUnacked(int idx) {
      // Follows the same rules as getEventSummaryValue; log and history summaries have no unacked
      // array and return 0.
      int retval = 0;
      if (eventUnacks != null) { 
        if (idx < 0) {
          for (int i = 0; i < eventUnacks.length; i++) 
            retval += eventUnacks[i];
        }
        else if (idx < eventUnacks.length) {
          retval = eventUnacks[idx];
        }
      }
      return retval;
    }

    public void addEventSummaryUnacked(int idx, int val) {
      // Does nothing when there is no unacked array.
      if (eventUnacks != null && idx < eventUnacks.length) {
        eventUnacks[idx] += val;
      }
    }

    /**
     * <pre>
     * The number of values held by the summary
     *
     * &#064;see #getEventSummaryValue(int)
     * &#064;return 
     *</pre>
     */
    public int getEventSummaryCount() {
      // 8 for every summary built in this class, and 0 when there is no values array.
      return eventVals == null ? 0 : eventVals.length;
    }

    /**
     * Orders by event type, then slot count, then slot by slot, comparing values and, on a tie,
     * unacked counts; the first difference decides. A non-summary compares equal. Example: with
     * the same type and count, slot 2 holding 3 against 5 gives -1.
     */
    public int compareTo(Object o) {
      int retval;
      if (o instanceof EventSummary) {
        EventSummary e2 = (EventSummary)o;
        if (eventType > e2.getEventType()) 
          retval = 1;
        else if (eventType < e2.getEventType())
          retval = -1;
        else {
          retval = getEventSummaryCount() > e2.getEventSummaryCount() ? 1 :
              (getEventSummaryCount() < e2.getEventSummaryCount()) ? -1 : 0;
          for (int i = 0 ; retval == 0 && i < getEventSummaryCount(); i++) {
            int v1 = getEventSummaryValue(i);
            int v2 = e2.getEventSummaryValue(i);
            if (v1 > v2)
              retval = 1;
            else if (v1 < v2)
              retval = -1;
            else {
              v1 = getEventSummaryUnacked(i);
              v2 = e2.getEventSummaryUnacked(i);
              retval = v1 > v2 ? 1 : 
                  v1 < v2 ? -1 : 0;
            }
          }
        }
      }
      else 
        retval = 0;
      return retval;
    }
  }

//-------------------------------------------------------------------------------------------------------
// SQL utilities
//-------------------------------------------------------------------------------------------------------
  public DataSet queryEvents( String sql,String predict, int offset, int batch)
    throws Exception 
  {
    DataSet params = new DataSet();
    // A null predict sends "false" for maxsize; any other text is passed on as it is.
    params.put("maxsize",predict == null?"false":predict);
    // A negative offset becomes 0.
    params.put("offset",""+(offset > 0 ? offset : 0));
    // A batch of 0 or less sends "1000". The conditional mixes an int and a String, and the
    // concatenation turns either one into text.
    params.put("batchsize",""+( batch > 0 ? batch: "1000"));
    return  controller_.request("/dcm/sw/report","db query",sql,params,""); 
  }
  
  public void createAlarmAuditNote( int alarmNum, String note)
    throws Exception
  {
    // Null, empty and whitespace-only notes are rejected before any request is sent.
    if( note == null || note.trim().length() < 1)
      throw new Exception("Alarm note must not be empty!");
    // Sends the alarm number and the note as one argument, so 42 and "checked" give "42 checked",
    // with no parameter set.
    controller_.request("/dcm/sw/ese","ack alarm",alarmNum + 
      " " + note,null,null);  
  }
}
