/*
 * Writes audit messages as rows of the X_AUDIT table. insert() fills one slot per column from an
 * AuditMsg and passes the array to the inherited insert. It returns 1 on success and 0 otherwise,
 * and throws while Dqa or the table is locked.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;

public class X_AUDIT extends MsgTableBase {


	public boolean initialize() {
		return initialize(1);
	}
		

	protected synchronized int insert(AuditMsg auditObj) throws Exception {
		String errMsg = null;
		if(Dqa.isLocked() || isTableLocked()){
			throw new Exception(getTableName() + " is being locked");
		} else {        
			String[] values;
			values = new String[arrColName.length];
			runningAt = 602;
			// Slot 0 takes the next row id from the shared lastRowId counter.
			values[0] = "" + (++lastRowId);
			values[1] = auditObj.getSourceId();
			values[2] = auditObj.getUserHost();
			values[3] = auditObj.getUser();
			// Only the text after the last "/" of the user session is stored.
			values[4] = StringUtil.getLastStrPart(auditObj.getUserSession(), "/");
			values[5] = "" + auditObj.getActivity().index;
			values[6] = "" + auditObj.getAuditState().index;
			values[7] = "" + auditObj.getOriginalTimestamp();
			values[8] = "" + auditObj.getSequenceNum();
			values[9] = auditObj.getSubSourceId();
			values[10] = auditObj.getDetail();
			errMsg = super.insert(values, false) > 0 ? null : errMsg + ";" + "KInsert() failed";
			if (errMsg == null) {                
				runningAt = 604;
				return 1;
			}
		}
		return 0;
	}

	public X_AUDIT() {
		super("X_AUDIT", -1, "ORGTIME");
	}

}
