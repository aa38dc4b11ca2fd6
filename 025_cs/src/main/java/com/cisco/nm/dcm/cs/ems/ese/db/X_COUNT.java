package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.TimerTask;

/**
 * This class handles the event and alarm count in MSGBASE tables.
 * Please refer to the class caller for usage of this object.
 */
public class X_COUNT extends DTable
{
	static final String M_EVENTCOUNT ="M_EVENTCOUNT";
	String insertClause, fromClause;
	TimerTask countTask = null;
	TimerTask updateTask = null;

	/**
	 * This method is called to setup a database table for archiving.
	 * set the countTask and updateTask timers
	 * @return boolean  return true if the initialization succeeded. Or else,
	 * false.
	 * <br/>
	 *
	 */
	public boolean initialize()
	{
		try {
			// Work happens on the heap copy M_EVENTCOUNT, seeded from the persisted X_EVENTCOUNT,
			// so X_EVENTCOUNT holds the last snapshot the rate timer compares against.
			DbUpgrader.createHeapTable ("X_EVENTCOUNT", this.M_EVENTCOUNT);  // change table type to HEAP
			Dqa.executeSql( "INSERT INTO " + this.M_EVENTCOUNT + " SELECT * FROM X_EVENTCOUNT");

			setTableName(this.M_EVENTCOUNT);
			setAutoColumn(-1);

			// avoid duplicate (parent) call on initilization

			initialized = calculateTableProperties();
			// A failed property calculation stops here, before any timer is scheduled.
			if (!initialized) return false;

			String str1 = "", str2 = "";
			// Column 0 is SRCID; the rest are count columns, and each becomes a delta column
			// "m.C-COALESCE(x.C,0)" in the rate insert.
			for (int v=1; v<this.arrColName.length; v++){
				str1 += "," + this.arrColName[v];
				str2 += ",m." + this.arrColName[v] + "-COALESCE(x." + this.arrColName[v] + ",0)";
			}
			// The clause ends with a trailing comma so updateEventRate can append the current time
			// as the TIME value before fromClause.
			this.insertClause = "INSERT INTO X_EVENTRATE (SRCID" + str1 + ",TIME) SELECT m.SRCID" + str2 + ",";
			this.fromClause = " FROM M_EVENTCOUNT m LEFT JOIN X_EVENTCOUNT x ON m.SRCID=x.SRCID";

			this.runningAt = 102;       // BEYOND THIS POINT - RUNNING ALL TABLE INITIALIZATION.
			setCountingTimer();
			setUpdatingTimer();

			this.runningAt = 108;       // BEYOND THIS POINT - SUCCESS.
		}
		catch (Throwable ex) {
			this.runningAt = 9110109;
			EseUtil.jourStampped(getTableName()+".initialize()", "ex: " + ex.getMessage());
			return false;
		}
		return initialized;
	}

	/**
	 * This counting timer will update the internal counting of record counts.
	 * This task gets periodically scheduled by the initialize() method.
	 * <br/>
	 *
	 */
	public void setCountingTimer() {
		this.runningAt = 502;       // BEYOND THIS POINT - cancel any previous task then set a counting timer.
		// Cancelling first keeps a repeated call from leaving two count tasks on the shared timer.
		if( this.countTask!=null ) {
			try{ this.countTask.cancel(); }  // cancel the previous task
			catch (Throwable th) { }
		}
		this.countTask = new TimerTask() {
			public void run() {
				Thread.currentThread().setName(EseUtil.getEseName()+".EvtCount");
				countEvent(XTableAgent.x_log);
			}
		};
		// The first run is delayed by one full period; the period is in minutes, so a setting of 5
		// gives 300000 ms.
		EseUtil.getCommonTimer().schedule(
			this.countTask, (EseUtil.getEseAttr().getEventCountPeriod()*60000L), EseUtil.getEseAttr().getEventCountPeriod()*60000L);
	}

	/**
	 * This rate update timer will regularly move the "status" records to the
	 * selected rate category.
	 * This task gets periodically scheduled by the initialize() method.
	 * <br/>
	 *
	 */
	public void setUpdatingTimer() {
		this.runningAt = 504;       // BEYOND THIS POINT - cancel any previous task then set an evtrate timer.
		// Cancelling first keeps a repeated call from leaving two rate tasks on the shared timer.
		if( this.updateTask!=null )
			try{ this.updateTask.cancel(); }  // cancel the previous task
			catch (Throwable th) { }

		this.updateTask = new TimerTask() {
			public void run() {
				Thread.currentThread().setName(EseUtil.getEseName()+".EvtRate");
				updateEventRate();
			}
		};
		EseUtil.getCommonTimer().schedule(
			this.updateTask, EseUtil.getEseAttr().getSaiPeriod()*60000L, EseUtil.getEseAttr().getSaiPeriod()*60000L);
	}

	/**
	 * This method counts the event records by their keys of SRCID and severity,
	 * then update the event counts (in memory) waiting for the rate update timer
	 * task to pick up.
	 * @param tgtTable table whose collected event counts are stored
	 * <br/>
	 *
	 */
	private synchronized void countEvent(MsgTableBase tgtTable)
	{
		try {
			this.runningAt = 612;
			Hashtable listCount = tgtTable.getEventCountList();
			// A null or empty list returns without clearing the pending counts.
			if (listCount == null || listCount.size() <1) return;

			if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >=4) EseUtil.sysout(getTableName(),
				"countEvent() - listCount="+listCount);
			Iterator itr = listCount.keySet().iterator();
			while( itr.hasNext() )
			{
				String srcRowId = (String)itr.next();
				Hashtable listLevel = (Hashtable)listCount.get(srcRowId);
				Iterator itr0 = listLevel.keySet().iterator();
				// An existing row gets each count added to its column; a new source gets a full
				// row with every other count set to zero.
				if( existsRecord("SRCID="+srcRowId) )
				{
					this.runningAt = 614;
					StringBuffer sb = new StringBuffer();
					while( itr0.hasNext() )
					{
						String colName = (String)itr0.next();
						if( sb.length()>0 ) sb.append(",");
						sb.append(colName + "=" +colName + "+" + listLevel.get(colName));
					}
					if( sb.length()>0 )
						this.update(sb.toString(), "SRCID=" + srcRowId);
				}
				else
				{
					String[] values = new String[this.arrColName.length];
					values[0] = srcRowId;
					for (int v=1; v<values.length; v++) {
						values[v] = "0";
					}

					this.runningAt = 616;
					while( itr0.hasNext() )
					{
						String colName = (String)itr0.next();
						// Each count name must match a column of this table, since its number
						// indexes the values array.
						int col = getColumnNumber(colName);
						values[col] = (String)listLevel.get(colName);
					}
					this.insert(values, true);
				}
			}
			// Counts are cleared after a pass and also on failure, so counts from a failed pass
			// are dropped rather than retried.
			tgtTable.clearEventCount();
			this.runningAt = 618;
		}
		catch (Throwable ex) {
			this.runningAt = 9110619;
			tgtTable.clearEventCount();
			EseUtil.jourException(getTableName() + ".countEvent()", ex, 400);
		}
	}

	/**
	 * This method updates the event rate by taking the difference of the two
	 * event count results in EVENTCOUNT table.
	 * <br/>
	 *
	 */
	private synchronized void updateEventRate()
	{
		// do nothing if table is busy or dataflow is locked
		if ( Dqa.isLocked() || this.isTableLocked() )
			return;

		try {
			this.runningAt = 702;
			// first, INSERT a new snapshot of raw counts
			Dqa.executeSql(this.insertClause +
						   System.currentTimeMillis() + this.fromClause);

			// then, overwrite the old rawcount table with the newest one.
			this.runningAt = 704;
			// The snapshot is replaced only after the rate rows are written, since the insert
			// reads X_EVENTCOUNT as the old baseline.
			Dqa.executeSql( "DELETE FROM X_EVENTCOUNT");
			Dqa.executeSql( "INSERT INTO X_EVENTCOUNT SELECT * FROM " + this.M_EVENTCOUNT );
			this.runningAt = 708;
		}
		catch (Throwable ex) {
			this.runningAt = 9110799;
			EseUtil.jourException(getTableName()+".updateEventRate()", ex, 400);
		}
	}

	/**
	 * Finalize the table and release all resources
	 * <br/>
	 *
	 * @see com.cisco.nm.dcm.cs.ems.ese
	 */
	public void close()
	{
		if (this.countTask != null) this.countTask.cancel();
		if (this.updateTask != null) this.updateTask.cancel();
		super.close();
	}  // end of close(...)
}
