/*
 * Status extended with ids that link a result to a stored record, an item, a job and the job's
 * group.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class PersistentIDStatus extends Status implements Serializable {
	private String dbid;
	private String itemId;
	private String jobId;
	private String jobGroup;
	
	public PersistentIDStatus() {
		super();
	}
	
	/**
	 * Passes the result code and message to Status. The database id can be set only here, because
	 * no setter exists for it.
	 */
	public PersistentIDStatus(int resultCode, String message, String dbId, String itemId,
			                  String jobID, String jobGroup) {
		super(resultCode, message);
		this.dbid = dbId;
		this.itemId = itemId;
		this.jobId = jobID;
		this.jobGroup = jobGroup;
	}
	
	public void setItemID(String itemId) { this.itemId = itemId; }
	public void setJobID(String jobID) { this.jobId = jobID; } 
	public void setJobGroup(String jobGroup) { this.jobGroup = jobGroup; }

	public String getDbID()		{ return this.dbid;	}
	public String getItemID() 	{ return this.itemId; 	  }
	public String getJobID()	{ return this.jobId;	  }
	public String getJobGroup() { return this.jobGroup; }
}
