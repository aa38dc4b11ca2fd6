/*
 * Extends OperationStatus with a host name and with status arrays for each device and each module.
 * Each constructor passes the operation id and status fields to the matching superclass
 * constructor, then records the host name.
 */
package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.lib.OperationStatus;

import java.io.Serializable;

public class SWOperationStatus extends OperationStatus implements Serializable {

    public Boolean devSwStatii[]; // status of device in queue
    public ModuleStatus[] moduleStatii; // status of the module in queue
    
	private String hostName;
	
	public SWOperationStatus(String hostName) {
		super();
		this.hostName = hostName;
	}
	
	public SWOperationStatus(String hostName, long opId) {
		super(opId);
		this.hostName = hostName;
	}

	public SWOperationStatus(String hostName, long opId, int status, int percentComplete, long errorCode,
			String errorInfo, String errorDetail) {
		super(opId, status, percentComplete, errorCode, errorInfo, errorDetail);
		this.hostName = hostName;
	}

	public SWOperationStatus(String hostName, long opId, int status, int percentComplete, long errorCode,
			String errorInfo, String errorDetail, String message) {
		super(opId, status, percentComplete, errorCode, errorInfo, errorDetail, message);
		this.hostName = hostName;
	}
	
	/**
	 * Copies the host name and the superclass fields into a new object; devSwStatii and
	 * moduleStatii are not carried over, so they are null in the copy.
	 */
	public SWOperationStatus instance() {
		return new SWOperationStatus(hostName, this.getOpId(), this.getStatus(), this.getPercentComplete(), this.getErrorCode(), this.getErrorInfo(), this.getErrorDetail(), this.getMessage());
	}
}
