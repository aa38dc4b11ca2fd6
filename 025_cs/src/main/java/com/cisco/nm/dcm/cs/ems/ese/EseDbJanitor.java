/*
 * Answers the database janitor's repair callbacks by stamping a line through EseUtil.jourStampped
 * for each check and each repair result. It approves every repair it is asked about, and reports
 * the database name from the shared EseAttributes.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.db.InfJanitor;

/**
 * Implementation of InfJanitor for table record.
 *
 */
public class EseDbJanitor implements InfJanitor
{
	final String myId = "EseDbJanitor";

	/* (non-Javadoc)
	 * @see com.cisco.nm.dcm.cs.framework.db.InfJanitor#tableNeedRepair(java.lang.String, com.cisco.nm.dcm.cs.framework.db.InfJanitor.CheckStrength, com.cisco.nm.dcm.cs.framework.db.InfJanitor.TableStatus, java.lang.String)
	 */
	public boolean tableNeedRepair(String tableName, CheckStrength strength, TableStatus status, String detail) throws DcmException
	{
		// Records the table name, status, check strength and detail before answering.
		EseUtil.jourStampped(myId, "Table, " + tableName + ", needs repair. " + "status=" + status + ", check strength=" + strength + " detail=" + detail);
		// Returning true unconditionally agrees to every repair request.
		return true;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.dcm.cs.framework.db.InfJanitor#repairResult(java.lang.String, com.cisco.nm.dcm.cs.framework.db.InfJanitor.RepairStrength, com.cisco.nm.dcm.cs.framework.db.InfJanitor.TableStatus, java.lang.String)
	 */
	public void repairResult(String tableName, RepairStrength strength, TableStatus status, String detail) throws DcmException
	{
		EseUtil.jourStampped(myId, "Table, " + tableName + ", got repaired. " + "status=" + status + ", repair strength=" + strength + " detail=" + detail);
	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.dcm.cs.framework.db.InfJanitor#getDbName()
	 */
	public String getDbName()
	{
		// The name comes from the shared attributes, so it reflects cisco.ese.db.name once
		// setProperties has run.
		return EseUtil.getEseAttr().getDbName();
	}

}
