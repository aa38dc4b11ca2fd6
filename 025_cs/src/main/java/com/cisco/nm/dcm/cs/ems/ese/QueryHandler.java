/*
 * Runs diagnostic database and message-file queries for management command requests. query()
 * normalizes the command, rejects anything outside a fixed set, registers the request in a static
 * table capped by a configured maximum, and then dispatches through execQuery to database helpers
 * or to the message viewer. The entry is removed on every exit path, including failures. The
 * table, id counter and call counter are static and shared by all instances, and registration is
 * synchronized on the class.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.ems.ese.db.StmtLoader;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfEseQuery;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfRbacFilter;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsDbException;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Hashtable;

public class QueryHandler implements InfEseQuery {
	protected static String myId = "QueryHandler";
	/**
	 * Incremented only inside registerQuery under the class lock, so ids start at 1 and -1 is left
	 * free to mean "not registered".
	 */
	protected static long queryId = 0;
	/**
	 * Keyed by the decimal string of the query id. It holds only in-flight queries.
	 */
	protected static Hashtable<String, Query> tblQuery = 
		new Hashtable<String, Query>();
	protected static InfRbacFilter rbacFilter = null;
	public static String JOURNALING = "Journaling";
	/**
	 * Counts calls to query() that get past normalization, whatever their outcome, and
	 * houseKeeping resets it to zero. This differs from tblQuery.size(), which counts queries that
	 * are still running.
	 */
	protected static int queryCount = 0;
	
	public static InfRbacFilter getRbacFilter() {
		return rbacFilter;
	}
	
	public static synchronized int getQueryCount() {
		return tblQuery.size();
	}
	
	public static synchronized long registerQuery(SecInfo secInfo, 
						String cmd, String arg, DataSet dsArg) {
		// Returns -1 when the table is full. For example, with a maximum of 10 and 10 queries
		// registered, query() turns this into an exception.
		if (tblQuery.size() >= EseUtil.getEseAttr().getMaxQueries())
			return -1;
		Query query = new Query(secInfo, cmd, arg, dsArg);
		queryId++;
		query.setQueryId(queryId);
		tblQuery.put("" + queryId, query);
		return queryId;
	}
	
	public static synchronized void deregisterQuery(long id) {
		// Negative ids are ignored so that the catch blocks in query() can call this even when
		// registration never happened and qid is still -1.
		if (id < 0)
			return;
		tblQuery.remove("" + id);
	}
	
	public static int getNumQueries() {
		return tblQuery.size();
	}
	
	public static Query getQuery(long id) {
		return tblQuery.get("" + id);
	}
	
	public static class Query {
		long id;
		SecInfo useInfo;
		String cmd, arg;
		DataSet dsArg;
		
		void setQueryId(long _id) {
			id = _id;
		}
		
		public String toString() {
			return "ID: " + id + ", Cmd: " + cmd + "\n"
				+ "Arg: " + arg + "\n"
				+ "Param: " + (dsArg.size() > 0 ? dsArg:"");
		}
		
		public Query(SecInfo _secInfo, String _cmd, String _arg, DataSet _dsArg) {
			useInfo = _secInfo;
			cmd = _cmd;
			arg = _arg;
			dsArg = _dsArg;
		}
	}
	
	@Override
	public DataSet query(SecInfo secInfo, RMOBase rmoNode,
			MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp) throws DcmEmsException {
		if (req == null)
			return null;
		long qid = -1;
		try {
			String[] cmdArg = EseUtil.normalizeCmdArg(req.getCommand(), 
					req.getArg());
			String cmd = cmdArg[0];
			String arg = cmdArg[1];
			DataSet dsArg = req.getAttrSet();
			// Taken under the same class lock that houseKeeping uses, so concurrent requests and
			// the reset do not lose updates.
			synchronized (QueryHandler.class) {
				queryCount++;
			}
			// Journaling happens when the request carries a Journaling attribute, or when the
			// trace level is 1 or at least 4.
			if ((dsArg != null && dsArg.get(JOURNALING) != null) 
					|| EseUtil.traceLevel == 1
					|| EseUtil.traceLevel >= 4) {
				String msg = "query() - cmd=" + cmd + ", arg=" + arg 
						+ ", dsArg=" + dsArg;
				EseUtil.jourStampped(myId, msg);
			}
			// This list must match the branches of execQuery. A new command has to be added in
			// both places, or it is rejected here or fails there.
			if (!"db query".equals(cmd) && !"db query-logs".equals(cmd)
			 && !"db query-alarms".equals(cmd) && !"db sqlcmd".equals(cmd) 
			 && !"db show-engine".equals(cmd) && !"db show-database".equals(cmd) 
			 && !"db show-tables".equals(cmd) && !"db show-columns".equals(cmd)
			 && !"show msg-file".equals(cmd) && !"show msg-files".equals(cmd))
				throw new DcmEmsException("Unsupported command: " + cmd);

			qid = registerQuery(secInfo, cmd, arg, dsArg);
			if (qid < 0)
				throw new DcmEmsException("Reached maximum number of "
						+ "asynchronized queries: " + getQueryCount());
			DataSet ds = null;
			// Message-file commands produce no DataSet, so the caller receives null for them.
			if ("show msg-file".equals(cmd) || "show msg-files".equals(cmd)) {
				MsgViewUtil.queryEventViewer(cmd, arg, rmoNode);
			} else
				ds = execQuery(secInfo, cmd, arg, dsArg);
			deregisterQuery(qid);
			return ds;
		} catch (DcmEmsException eex) {
			deregisterQuery(qid);
			throw eex;
		} catch (Throwable ex) {
			deregisterQuery(qid);
			if (EseUtil.traceLevel >= 2)
				EseUtil.sysout(myId, "query() - ex: " 
					+ Converter.stackTraceToString(ex, 500));
			else
				EseUtil.traceOnly(myId, "query() - ex: " 
					+ Converter.stackTraceToString(ex, 500));
			throw new DcmEmsException("Executing cmd fail: " + ex.getMessage(), ex);
		}
	}

	@Override
	public void setRbacCallBack(InfRbacFilter _filter) {
		rbacFilter = _filter;
	}

	/**
	 * Maps each supported command to its database helper. The show-engine and show-database
	 * commands give more output when arg is exactly "detail".
	 */
	protected DataSet execQuery(SecInfo secInfo, String cmd, String arg, 
								DataSet dsArg) throws Exception {
		if ("db query".equals(cmd))
			return Dqa.select(secInfo, arg, dsArg);
		else if ("db query-logs".equals(cmd))
			return queryEvents(cmd, arg);
		else if ("db query-alarms".equals(cmd))
			return queryEvents(cmd, arg);
		else if ("db sqlcmd".equals(cmd))
			return Dqa.querySql(arg);
		else if ("db show-engine".equals(cmd)) 
			return EseDbUtil.getEngineParams(Dqa.dbConn, "detail".equals(arg));
		else if ("db show-database".equals(cmd))
			return EseDbUtil.getDatabaseParams(Dqa.dbConn, "detail".equals(arg));
		else if ("db show-tables".equals(cmd))
			return EseDbUtil.getAllTables(Dqa.dbConn, "", true);
		else if ("db show-columns".equals(cmd))
			return Dqa.general(cmd, arg);
		throw new DcmEmsException("Unsupported command: " + cmd);
	}
	
	protected DataSet queryEvents(String cmd, String arg) 
			throws DcmEmsException, DcmEmsDbException {
		String stmt = null;
		// An arg shorter than 3 characters means no paging. Otherwise it is "from to" as inclusive
		// row positions: "10 19" gives LIMIT 10,10. An unparsable from becomes 0 and an unparsable
		// to becomes 50, and rows never drops below 1, so "20 5" gives LIMIT 20,1.
		if (arg.length() < 3) {
			arg = "";
		} else {
			String[] args = Converter.stringToStringArray(arg, " ");
			if (args.length < 2)
				throw new DcmEmsException("wrong argument numbers");
			int from = Converter.stringToInt(args[0], 0);
			int rows = Converter.stringToInt(args[1], 50) - from + 1;
			if (rows < 1)
				rows = 1;
			arg = " LIMIT " + from + "," + rows;
		}
		if ("db query-logs".equals(cmd)) {
			// The base statement is loaded from the snapshot script section, and the LIMIT clause,
			// if any, is appended to it.
			stmt = StmtLoader.getScript(StmtLoader.SRC_SNAPSHOT
					, "[LOG]") + arg;
		} else if ("db query-alarms".equals(cmd)) {
			stmt = StmtLoader.getScript(StmtLoader.SRC_SNAPSHOT
					, "[ALARMHIST]") + arg;
		} else {
			throw new DcmEmsException("wrong command");
		}
		return Dqa.querySql(stmt);
	}
	
	public static synchronized void houseKeeping() {
		queryCount = 0;
	}
	
	/**
	 * Reads the counter without the class lock.
	 */
	public static void collectStatus(DataSet ds) {
		ds.put(myId + ".QueryCount", "" + queryCount);
	}
}
