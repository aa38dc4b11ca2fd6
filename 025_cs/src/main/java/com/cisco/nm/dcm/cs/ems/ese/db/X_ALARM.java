/*
 * Stores alarm messages in the X_ALARM table and answers alarm note, list, summary and detail
 * requests. insert() adds a row only for a newly created alarm; when a row with the same alarm
 * number already exists, it changes only that row's state, plus its close time when the alarm is
 * cleared or deleted. The query methods build SQL text from space-separated command arguments.
 * AlarmParam and validateWhereClause turn keywords into AND-joined conditions on the source alias
 * "s", and SecurityChecker then checks access and rewrites the where clause before Dqa runs the
 * query. Text values pass through quote() and numbers through toNumber() before they are spliced
 * into SQL.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;

import java.util.Date;

public class X_ALARM extends MsgTableBase {
	
	static final String SCOPE = InfMsgBase.Category.ALARM.name();
	static final String NONE = "none";

	/**
	 * Doubles backslashes and single quotes so a value can sit inside a single-quoted SQL literal,
	 * e.g. O'Ne\x becomes O''Ne\\x.
	 */
	private static String quote(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Trims the value and re-renders it through Long, so only a plain signed integer gets into
	 * SQL: " +07" becomes "7", while text or a value outside the long range throws
	 * NumberFormatException.
	 */
	private static String toNumber(String value) {
		return String.valueOf(Long.parseLong(value.trim()));
	}

	public boolean initialize() {
		return initialize(2);
	}
	
	/**
	 * Throws when Dqa or this table is locked. It returns 1 only when a new row is inserted. A
	 * state change, a duplicate or a rejected message returns 0.
	 */
	protected synchronized int insert(AlarmMsg alarmObj) throws Exception {
    	String errMsg = null;
        String[] values;
        if(Dqa.isLocked() || isTableLocked()){
	        throw new Exception(getTableName() + " is being locked");
	    } else {
	    	runningAt = 601;
	    	String inserting_alarm = "ALARMNUM" + "=" + alarmObj.getAlarmNumber();
	    	// -1 is the fallback handed to Converter and stands for "no stored alarm with this
	    	// number".
	    	int old_state = Converter.stringToInt(getColumnValue("STATE", inserting_alarm), -1);

	        // No stored alarm yet: only a created alarm may be inserted.
	        if (old_state < AlarmMsg.AlarmState.CREATED.index) {
	        	// With no stored row, any state other than CREATED is logged and dropped, since
	        	// there is no row to update.
	        	if (AlarmMsg.AlarmState.CREATED.compareTo(alarmObj.getAlarmState()) != 0) {
	        		EseUtil.jourStampped(getTableName(), "insert() - not created but to change state: " + alarmObj);
	        		return 0;
	        	}
	        	// The slots follow the inherited column order in arrColName, and slot 0 takes the
	        	// next row id from the shared lastRowId counter.
	        	values = new String[arrColName.length];
	        	values[0] = "" + (++lastRowId);
	        	values[1] = alarmObj.getHostName();
	        	values[2] = alarmObj.getSourceId();
	        	values[3] = alarmObj.getAlarmId();
	        	values[4] = "" + alarmObj.getAlarmNumber();
	        	values[5] = "" + alarmObj.getAlarmState().index;
	        	values[6] = "" + alarmObj.getSeverity().index;
	        	values[7] = "" + alarmObj.getOriginalTimestamp();
	        	values[8] = null;
	        	values[9] = "" + alarmObj.getSequenceNum();
	        	values[10] = alarmObj.getComponentGroup();
	        	values[11] = alarmObj.getComponentName();
	        	values[12] = alarmObj.getComponentId();
	        	values[13] = alarmObj.getComponentState();
	        	values[14] = alarmObj.getDetail();
	        	runningAt = 604;
	        	errMsg = super.insert(values, false) > 0 ? null : errMsg + ";" + "KInsert() failed";
	        	if (errMsg == null) {
	        		runningAt = 608;
	        		// Per-source counts keyed by severity name are bumped only after the row was
	        		// written.
	        		addEventCount(values[getSrcIdColumn()],alarmObj.getSeverityName());
	        		return 1;
	        	}
	        	return 0;
	        }
	        // The same state arriving again for a stored alarm counts as a duplicate and changes
	        // nothing.
	        if (old_state == alarmObj.getAlarmState().index) {
	        	EseUtil.jourStampped(getTableName(), "insert() - duplicate alarm received: " + alarmObj);
	        	return 0;
	        }

	        // Example: alarm 42 moving to CLEARED at timestamp T produces "STATE=<cleared
	        // index>,CLOSETIME=T", applied where ALARMNUM=42. Other states update STATE alone.
	        String assignment = "STATE" + "=" + alarmObj.getAlarmState().index;
	        if (AlarmMsg.AlarmState.CLEARED.index == alarmObj.getAlarmState().index || 
	        	AlarmMsg.AlarmState.DELETED.index == alarmObj.getAlarmState().index) {
	        		assignment += ("," + "CLOSETIME" + "=" +  alarmObj.getOriginalTimestamp());
	        }
           	
	        // Ignore other alarms except the state update!
	        update(assignment, inserting_alarm);
	    }
        return 0;
    }
	/**
	 * Holds at most one SQL condition per keyword. A keyword given twice keeps only its last
	 * value.
	 */
	static class AlarmParam {
		String node, org, vr, src, alarm_id, alarm_idx;
		
		AlarmParam() {
			node = org = vr = src = alarm_id = alarm_idx = null;
		}
		/**
		 * Walks the tokens, and each recognised keyword consumes the value token(s) after it.
		 * Unknown tokens are skipped. The conditions are joined in the fixed makeClause order, not
		 * in input order. For example "alarm-index 5 9 org acme" gives "s.ORG='acme' AND
		 * h.ROWID>=5 AND h.ROWID<=9". It throws when no keyword produced a condition.
		 */
		public String parseAlarmArgument(String arg) throws Exception {
			String[] args = Converter.stringToStringArray(arg, " ");
			
			for (int i = 0; i < args.length; i++) {
				String s = args[i].trim();
				
				// Both "vss" and "cps" filter on the NODE column.
				if ("vss".equals(s) || "cps".equals(s)) {
					if (args.length <= i + 1)
						throw new Exception("Wrong parameter list for cps/vss");
					node = "s.NODE='" + quote(args[++i].trim()) + "'";
				}
				else if ("org".equals(s)) {
					if (args.length <= i + 1)
						throw new Exception("Wrong parameter list for org");
					org = "s.ORG='" + quote(args[++i].trim()) + "'";
				}
				else if ("vr".equals(s)) {
					if (args.length <= i + 1)
						throw new Exception("Wrong parameter list for vr");
					vr = "s.VR='" + quote(args[++i].trim()) + "'";
				}
				else if ("srcid".equals(s)) {
					// "srcid" needs two following tokens, a source id and an alarm id. The source
					// id is resolved to its X_SRCID ROWID, and an unknown source id throws.
					if (args.length <= i + 2)
						throw new Exception("Wrong parameter list for srcid and alarm-id");
					src = MsgTableBase.x_srcid.getColumnValue("ROWID", "SRCID='" + quote(args[++i].trim()) + "'");
					if (src == null || src.length() < 1)
						throw new Exception("There's alarm found associated with the srcid");
					src = "h.SRCID=" + src + " AND h.ALARMID='" + quote(args[++i]) + "'" ;
				}
				else if ("alarm-id".equals(s)) {
					if (args.length <= i + 1)
						throw new Exception("Wrong parameter list for alarm-id");
					alarm_id = "h.ALARMID='" + quote(args[++i].trim()) + "'";
				}
				else if ("alarm-index".equals(s)) {
					if (args.length <= i + 1)
						throw new Exception("Wrong parameter list for alarm-index");
					String s1 = toNumber(args[++i]);
					// A second number is optional. If the next token is an integer, a range is
					// formed; otherwise, as in "alarm-index 5 org x", only h.ROWID=5 is used.
					if (args.length == i + 1 || !args[i + 1].trim().matches("[+-]?\\d+"))
						alarm_idx = "h.ROWID=" + s1 ;
					else
						alarm_idx = "h.ROWID>=" + s1 + 
						" AND h.ROWID<=" + toNumber(args[++i]);
				}
			}
			StringBuffer sb = new StringBuffer();
			makeClause(sb, node);
			makeClause(sb, org);
			makeClause(sb, vr);
			makeClause(sb, src);
			makeClause(sb, alarm_id);
			makeClause(sb, alarm_idx);
			if (sb.length() < 1)
				throw new Exception("Wrong parameter list - arg=" + arg);
			return sb.toString(); 
		}
		/**
		 * Skips null items and puts " AND " only between items, so the first condition has no
		 * leading connector.
		 */
		void makeClause(StringBuffer sb, String item) {
			if (item == null)
				return;
			if (sb.length() > 0)
				sb.append(" AND ");
			sb.append(item);
		}
		
	}
	public X_ALARM() {
		super("X_ALARM", -1, "ORGTIME");
	}
	
	/**
	 * arg is "<alarm number> <note>", split at the first space. The number must parse, the note
	 * must not be blank, and the alarm must exist and still be open.
	 */
	public void handlAlarmNote(String srcId, SecInfo secInfo, String cmd, String arg) throws Exception {
		int pos = arg.indexOf(" ");
		if (pos < 0)
			throw new Exception("Wrong alarm number!");
		String alarmNum;
		try {
			alarmNum = toNumber(arg.substring(0, pos));
		}
		catch (NumberFormatException ex) {
			throw new Exception("Wrong alarm number!");
		}
		String note = arg.substring(pos + 1);
		
		if (note == null || note.trim().length() < 1)
			throw new Exception("Empty alarm note!");
		
		String whereClause = "ALARMNUM" + "=" + alarmNum;
		String stateStr = getColumnValue("STATE", whereClause);
		// An empty or missing STATE means no row holds this alarm number.
		if (stateStr == null || stateStr.length() < 1)
			throw new Exception("The alarm with number: " + alarmNum + " does not exist!");
		
		int state = Converter.stringToInt(stateStr, -1);
		if (AlarmMsg.AlarmState.CLEARED.index == state || 
		    AlarmMsg.AlarmState.DELETED.index == state) 
			throw new Exception("The alarm with number: " + alarmNum + " has been closed!");
			
		// Example: note "fan noisy" from user u on host h becomes "<now> h/u: fan noisy".
		note = DateUtil.DATETIMEFORMATTER_D.format(new Date()) + 
		       " " + secInfo.getLoginHost() + "/" + secInfo.getUser() +
		       ": " + note;
		// Quotes and backslashes are escaped so the note stays inside the SQL string literal.
		note = quote(note);
		// Each note is appended to the existing ones, closed by the `^@` separator.
		update("NOTES=CONCAT(IFNULL(NOTES, ''),'" + note + "`^@`" + "')", whereClause);
	}
	
	/**
	 * Lists alarms whose state is neither CLEARED nor DELETED, joined to their source id,
	 * optionally narrowed to one source id.
	 */
	public DataSet getAllAlarms(SecInfo secInfo, String srcId) throws Exception {
		String sql = "SELECT S.SRCID,X.ALARMID,X.ALARMNUM,X.COMPNAME,X.STATE,X.SEVERITY,X.ORGTIME,X.DETAIL" +
		             " FROM X_ALARM X,X_SRCID S WHERE X.SRCID=S.ROWID AND X.STATE NOT IN(" +
		              AlarmMsg.AlarmState.CLEARED.index + "," + AlarmMsg.AlarmState.DELETED.index + ")";
		if (srcId != null)
			sql += " AND S.SRCID='" + quote(srcId) + "'";
		DataSet params = new DataSet();
		params.put("maxsize", "false");
		params.put("batchsize", "2000");
		return Dqa.select(secInfo, sql, params);
	}
	
	/**
	 * Returns the row ids of active alarms matching arg as a bracketed list, e.g. "[3,7]". It
	 * throws DcmEmsException when access is denied or nothing matches.
	 */
	public String handleAlarms(SecInfo secInfo, String cmd, String arg) throws Exception {
		AlarmParam ap = new AlarmParam();
		String condition = ap.parseAlarmArgument(arg);
		
		if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
			EseUtil.sysout(getTableName(),
					       "handleAlarms()- arg=" + arg + ", criteria=" + condition);

		String who  = "a.ROWID", 
		       from = "X_ALARMACTIVE a,X_ALARMHIST h,X_SRCID s",
		       where = "a.ROWID=h.ROWID AND h.SRCID=s.ROWID AND " + condition;
		
		// The access check runs over the source alias "s". Failure throws; on success the where
		// clause is replaced by the checker's rewritten form.
		SecurityChecker sc = new SecurityChecker(from, where, "s");
		if (!sc.checkSecurity(secInfo, false))
			throw new DcmEmsException("The specified alarm is not active or accessible");
		
		where = sc.updateWhereClause(where, "s");
		
		if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
			EseUtil.sysout(getTableName(),
				    "handleAlarms()- who=" + who + ",from=" + from + "where=" + where);
		
		DataSet ds = Dqa.querySql("SELECT " + who + " FROM " + from + " WHERE " + where);
		DataTable dt = ds == null ? null : ds.getTableObject("data");
		if (dt == null || dt.size() < 1)
			throw new DcmEmsException("No active alarm has the specified: " + arg);
		
		String msg = "", alarm_id, alarms = "[";
		for (int i = 0; i < dt.size(); i++ ) {
			alarm_id = (String)dt.getRowColumn(i, 0);
			try {
				if (i > 0)
					alarms += ",";
				alarms += alarm_id;
			}
			catch (Throwable ex) {
				if (msg.length() < 1)
					msg += ex.getMessage() +  ". alarm-id=";
				else
					msg += ", ";
				msg += alarm_id;
			}
		}
		// Any failures collected in the loop are reported together as one exception naming the
		// affected ids.
		if (msg.length() > 0)
			throw new DcmEmsException(msg);

		return alarms + "]";
	}
	
	/**
	 * Counts active alarms per source and severity, then pivots them into one row per source. A
	 * denied access filter or an empty query result returns EseUtil.emptyResult().
	 */
	public DataSet getAlarmSummary(SecInfo secInfo, String arg) throws DcmEmsException {
		DataSet ds;
		runningAt = 642;
		String who  = "s.SRCID, b.LNAME, COUNT(*)", 
		       from = "X_ALARMACTIVE x, X_ALARMHIST a,K_SEVERITY b,X_SRCID s",
		       where = "x.ROWID=a.ROWID AND s.ROWID=a.SRCID AND b.SEVERITY=a.SEVERITY";
		
		if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
			EseUtil.sysout(getTableName(),
					       "getAlarmSummary() - arg=" + arg + ", who=" + who + ", from=" + from + ", where=" + where);
		
		where = validateWhereClause(secInfo, arg, from, where);
		if (where == null)
			return EseUtil.emptyResult();
		// Grouping by source and severity gives one count row per pair, with the severity's LNAME
		// in column 1 and the count in column 2.
		ds = Dqa.querySql("SELECT " + who + " FROM " + from + " WHERE " + where + " GROUP BY " + "s.SRCID,b.SEVERITY");
		
		runningAt = 644;
		DataTable dt = ds == null ? null : ds.getTableObject("data");
		if(dt == null || dt.size() < 1)
			return EseUtil.emptyResult();
		
		try {
			runningAt = 646;

			ds = new DataSet();
			// Example: rows (src1, ERROR, 3) and (src1, INFO, 1) become src1 with CRITICAL 0,
			// ERROR 3, WARNING 0, INFO 1.
			DataTable dtAlarm = new DataTable(new String[]{"Source", InfEventMsg.Severity.CRITICAL.name(), 
					InfEventMsg.Severity.ERROR.name(), InfEventMsg.Severity.WARNING.name(), 
					InfEventMsg.Severity.INFO.name()});

			String src;
			for (int i = 0; i < dt.size(); i++) {
				src = (String)dt.getRowColumn(i, 0);
				// The first row seen for a source creates its pivot row, with every severity count
				// preset to "0" so that absent severities still show.
				if (!dtAlarm.getRowIndexes().contains(src)) {
					dtAlarm.createRow(src);
					dtAlarm.setRowColumn(src, "Source", EseUtil.rmoIdToName(src));
					dtAlarm.setRowColumn(src, InfEventMsg.Severity.CRITICAL.name(), "0");
					dtAlarm.setRowColumn(src, InfEventMsg.Severity.ERROR.name(), "0");
					dtAlarm.setRowColumn(src, InfEventMsg.Severity.WARNING.name(), "0");
					dtAlarm.setRowColumn(src, InfEventMsg.Severity.INFO.name(), "0");
				}
				Object severity = dt.getRowColumn(i, 1);
				if (severity != null)
					dtAlarm.setRowColumn(src, severity.toString(), dt.getRowColumn(i, 2));
			}
			ds.put("Summary", dtAlarm);

			runningAt = 648;
			return ds;
		}
		catch (Throwable ex) {
			runningAt = 9110649;
			EseUtil.jourStampped(getTableName(), "getAlarmSummary() - ex: " + ex.getMessage());
			throw new DcmEmsException(ex.getMessage(), ex);
		}
	}

	/**
	 * Returns one "Detail" row per active alarm, ordered and keyed by its active-table ROWID, with
	 * the source shown by name and the creation time formatted.
	 */
	public DataSet getAlarmDetail(SecInfo secInfo, String arg) throws DcmEmsException {
		DataSet ds;
		runningAt = 652;
		String who  = "x.ROWID,s.SRCID,h.SUBSRCID,h.ALARMID,h.TIME,k.LNAME,x.ALARMSTATE,h.DETAIL", 
		       from = "X_ALARMACTIVE x,X_ALARMHIST h,X_SRCID s,K_SEVERITY k",
		       where = "x.ROWID=h.ROWID AND h.SRCID=s.ROWID AND h.SEVERITY=k.SEVERITY";
		
		
		if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
			EseUtil.sysout(getTableName(), 
					       "getAlarmDetail() - arg=" + arg + ", who=" + who + ", from=" + from + ", where=" + where);

		where = validateWhereClause(secInfo, arg, from, where);
		if (where == null)
			return EseUtil.emptyResult();

		runningAt = 654;
		ds = Dqa.querySql("SELECT " + who + " FROM " + from + " WHERE " + where + " ORDER BY " + "x.ROWID");
		
		DataTable dt = ds == null ? null : ds.getTableObject("data");
		if (dt == null || dt.size() < 1)
			return EseUtil.emptyResult();
		try {
			runningAt = 656;

			String[] titles = {"tag", "source", "subsrc", "id", "created", "type", "severity", "state", "detail"};
			DataTable dtDetail = new DataTable(titles);
			dtDetail.setTableIndex(new String[] {titles[0]});
			dtDetail.setTableName("Detail");

			for (int i = 0; i < dt.size(); i++) {
				String index = (String)dt.getRowColumn(i, 0);
				dtDetail.createRow(index);
				dtDetail.initializeRow(index);
				dtDetail.setRowColumn(index, titles[1], EseUtil.rmoIdToName((String)dt.getRowColumn(i, 1)));
				dtDetail.setRowColumn(index, titles[2], dt.getRowColumn(i, 2));
				dtDetail.setRowColumn(index, titles[3], dt.getRowColumn(i, 3));
				// TIME is read as epoch milliseconds for Date; if the value cannot be converted,
				// the fallback 0 yields the epoch.
				dtDetail.setRowColumn(index, titles[4], 
						           DateUtil.DATETIMEFORMATTER_C.format(new Date(
						           		   Converter.objectToLong(dt.getRowColumn(i, 4), 0L))));
				dtDetail.setRowColumn(index, titles[5], "Created");
				dtDetail.setRowColumn(index, titles[6], dt.getRowColumn(i, 5));
				// The state text is mapped to its AlarmState index, and if the lookup throws, "0"
				// is kept.
				String st = "0";
				try {
					st = "" + AlarmMsg.AlarmState.getAlarmState((String)dt.getRowColumn(i, 6)).index;
				}
				catch (Throwable ex) {
				}
				dtDetail.setRowColumn(index, titles[7], st);
				dtDetail.setRowColumn(index, titles[8], (String)dt.getRowColumn(i, 7));
			}
			ds = new DataSet();
			ds.put("Detail", dtDetail);
			if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
				EseUtil.sysout(getTableName(),".getAlarmDetail(): return ds=" + ds);
			runningAt = 658;
			return ds;
		}
		catch (Throwable ex) {
			runningAt = 9110659;
			EseUtil.jourStampped(getTableName(), ".getAlarmDetail() - ex: " + ex.getMessage());
			throw new DcmEmsException(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Accepts "all", "cps|srcid <v>" or "org|vss <v> [vr <v> [vsm <v>]]", so only 1, 2, 4 or 6
	 * tokens are allowed. For cps and srcid, tokens after the second are not read. It returns null
	 * when the security check fails; otherwise it returns the checker's rewritten where clause.
	 * Example: "org acme vr v1" appends " AND s.ORG='acme' AND s.VR='v1'".
	 */
	String validateWhereClause(SecInfo secInfo, String arg, String from, String where) throws DcmEmsException {
		// Double spaces are replaced before splitting, so that they do not yield empty tokens that
		// change the count.
		String[] args = Converter.stringToStringArray(StringUtil.replaceString(arg, "  ", " "), " ");
		if (args == null || args.length < 1 || 
			args.length == 3 || args.length == 5 || args.length > 6) {
			throw new DcmEmsException("Wrong argument number: " + arg);
		}
		if (args.length == 1) {
			if (!("all".equals(args[0])))
				throw new DcmEmsException("Wrong argument: " + arg);
		}
		else if ("cps".equals(args[0]) || "srcid".equals(args[0])) {
			where += (" AND s." + ("cps".equals(args[0]) ? "NODE" : "SRCID") + "='" + quote(args[1]) + "'");
		}
		else if ("org".equals(args[0]) || "vss".equals(args[0])) {
			where += (" AND s." + ("org".equals(args[0]) ? "ORG" : "NODE") + "='" + quote(args[1]) + "'");
			if (args.length > 3) {
				if (!("vr".equals(args[2])))
					throw new DcmEmsException("Wrong vr key: " + args[2]);
				where += (" AND s.VR='" + quote(args[3]) + "'");
			}
			if (args.length > 5) {
				if (!("vsm".equals(args[4])))
					throw new DcmEmsException("Wrong vsm key: " + arg);
				where += (" AND s.VSM='" + quote(args[5]) + "'");
			}
		}
		else
			throw new DcmEmsException("Wrong argument: " + arg);
		
		SecurityChecker sc = new SecurityChecker(from, where, "s");
		if (!sc.checkSecurity(secInfo, false))
			return null;
		
		return sc.updateWhereClause(where, "s");
	}
}
