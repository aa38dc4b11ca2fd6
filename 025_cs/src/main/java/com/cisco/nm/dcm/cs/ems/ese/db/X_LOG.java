package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.sysapi.ems.LogMsg;

/**
 * This class provides the interface to table X_LOG and implements basic operations
 * to this table.
 */
public class X_LOG extends MsgTableBase
{
	public X_LOG()
	{
		// Rows are ordered by ORGTIME rather than TIME.
		super("X_LOG", -1, "ORGTIME");              // ORGTIME (vs. TIME)
	}

	public boolean initialize ()
	{
		return initialize(2);
	}

	protected synchronized int insert(LogMsg logObj) throws Exception
	{
		// refuse the insert if spooler or table is locked
		if( Dqa.isLocked() || this.isTableLocked() )
			throw new Exception(getTableName()+" is being locked");

		this.runningAt = 602;       // BEYOND THIS POINT - TIME EVALUATION AND INITIALIZATION OF VALUES

		String[] values = new String[this.arrColName.length];

		this.runningAt = 604;       // BEYOND THIS POINT - SETTING VALUES
		// The row id is taken from lastRowId before the insert, so a failed insert still uses up
		// that id.
		values[0] = "" + (++lastRowId);
		values[1] = logObj.getHostName();
		values[2] = logObj.getSourceId();
		// The array positions must follow the X_LOG column order; there are 18 values.
		values[3] = "" + (logObj.getPipe()).index;
		values[4] = logObj.getDocRef();
		values[5] = logObj.getSubSourceId();
		values[6] = ""+(logObj.getSeverity()).index;
		values[7] = logObj.getFacility();
		values[8] = "" + logObj.getOriginalTimestamp();
		values[9] = ""+logObj.getSequenceNum();
		values[10] = logObj.getLogCategory();
		values[11] = "" + logObj.getLogId();
		values[12] = logObj.getSrcIp();
		values[13] = "" + logObj.getSrcPort();
		values[14] = logObj.getDstIp();
		values[15] = "" + logObj.getDstPort();
		values[16] = logObj.getProtocol();
		values[17] = logObj.getDetail();

		// The event count is recorded only when a row was written.
		if( super.insert(values, true) <= 0 )
			return 0;

		this.runningAt = 606;

		this.runningAt = 608;       // BEYOND THIS POINT - INSERT THE LOG LEVEL AS EVENT COUNT
		// The count column is named "L_" plus the severity name, which must match a count column
		// of the event count table.
		String countName = "L_";
		addEventCount(values[getSrcIdColumn()], (countName + logObj.getSeverityName()));

		this.runningAt = 610;
		return 1;
	}
}
