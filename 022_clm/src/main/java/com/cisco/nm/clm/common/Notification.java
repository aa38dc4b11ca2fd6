/*
 * Serializable record of one licensing or device event, handed to NotificationListener
 * implementations. It carries device details, the feature and license line involved, a store name
 * and index, a comment, and an Operation naming what happened. Severity is stored as the raw
 * syslog-style integer the caller gives and is converted to an X733Severity only when read through
 * getSeverity.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Notification implements Serializable {
	
	/**
	 * Kinds of event a notification can report, held in the operation field.
	 */
	public enum Operation {
		CORRUPT,
		CORRUPT_RECOVERED,
		CORRUPT_NOT_RECOVERED,
		INSTALL,
		CLEAR,
		REVOKE,
		ANNOTATE,
		LOADEXHAUSTED,
		EULAACCEPTED,
		EXPIRING,
		EXPIRED,
		MISSING,
		NOT_ENFORCED,
		AGENT_STATE,
		AGENTOFF,
		EXPIRE,
		DISCONNECTED,
		CONNECTED,
		DEVICE_ADD,
		DEVICE_DELETE,
		JOB_CANCELLED,
		JOB_FAILED,
		CONNECTION_RECOVERED,
		CONNECTION_RECOVERED_WITH_SWITCH,
		CONNECTION_NOT_RECOVERED,
		VALIDITY_EXPIRING,
		VALIDITY_EXTENSION_EXPIRING,
		VALIDITY_EXPIRED,
		PAK_ADD,
		PAK_DELETE
	}
	
	/**
	 * Severity levels shown to clients, each with a fixed code from 0 for CRITICAL to 5 for
	 * INDETERMINATE, returned by getValue.
	 */
	public enum X733Severity {
		CRITICAL(0),
		MAJOR(1),
		MINOR(2),
		WARNING(3),
		INFO(4),
		INDETERMINATE(5);
		
		private int data;
		private X733Severity(int value) {
			data = value;
		}
	
		public int getValue() { 
			return data; 
		}
	}
	
	/**
	 * Maps the stored level as follows: 0 and 1 become CRITICAL, 2 MAJOR, 3 MINOR, 4 WARNING, 5
	 * and 6 INFO, and anything else, such as 7 or a negative number, INDETERMINATE. The codes do
	 * not match one to one: a stored 2 reads back as MAJOR, whose getValue is 1.
	 */
	private X733Severity convertSevSyslogToX733() {
		//convert syslog severity to X733 severity
		if(severity == 0 || 
		   severity == 1)
			return X733Severity.CRITICAL;
		else if(severity == 2)
			return X733Severity.MAJOR;
		else if(severity == 3)
			return X733Severity.MINOR;
		else if(severity == 4)
			return X733Severity.WARNING;
		else if(severity == 5 ||
				severity == 6)
			return X733Severity.INFO;
		else 
			return X733Severity.INDETERMINATE;	
	}
	
	private String message;
	private Date time_stamp;
	private String dev_id;
	private String dev_name;
	private String dev_model;
	private String dev_type;
	private String fname;
	// convert from int to enum X733Severity when return to client
	private int severity;
	/**
	 * The array is kept as passed, so later changes the caller makes to its elements show through
	 * here.
	 */
	private String[] group;
	private Operation operation;
	private String licline_id;
	private String storeName;
	private long storeIndex;
	private String comment;
	
	/**
	 * Every field except the time stamp keeps its default, so severity is 0 and getSeverity
	 * reports CRITICAL until setSeverity is called.
	 */
	public Notification() {
		setMessage(null);
		setTimeStamp(Calendar.getInstance().getTime());
	}
	
	/**
	 * Only message and time are set; severity stays 0, which reads as CRITICAL.
	 */
	public Notification(String msg, Date time) {
		setMessage(msg);
		setTimeStamp(time);
	}
	
	/**
	 * Message-first constructor. It takes dev_name, dev_model and then dev_type, while the
	 * device-first constructor below takes dev_type before dev_model.
	 */
	public Notification(String msg, Date time, String dev_id, 
						String dev_name, String dev_model, String dev_type, int sev, 
						String[] group, Operation op, String licline_id, String fname, 
						String storeName, long storeIndex, String comment) {
		this.message = msg;
		this.time_stamp = time;
		this.dev_id = dev_id;
		this.dev_name = dev_name;
		this.dev_model = dev_model;
		this.severity = sev;
		this.group = group;
		this.operation = op;
		this.licline_id = licline_id;
		this.fname = fname;
		this.storeName = storeName;
		this.storeIndex = storeIndex;
		this.comment = comment;
		this.dev_type = dev_type;
	}
	
	/**
	 * Device-first constructor. Here dev_type comes before dev_model; swapping these String
	 * arguments still compiles, so callers must follow the order of the constructor they call.
	 */
	public Notification(String dev_id, String dev_name, String dev_type, String dev_model, int severity, 
						String[] group, Operation operation, String licline_id, String storeName, 
						long storeIndex, String comment, String fname, String message, Date time_stamp) {
		this.dev_id = dev_id;
		this.dev_name = dev_name;
		this.dev_type = dev_type;
		this.dev_model = dev_model;
		this.severity = severity;
		this.group = group;
		this.operation = operation;
		this.licline_id = licline_id;
		this.storeName = storeName;
		this.storeIndex = storeIndex;
		this.comment = comment;
		this.fname = fname;
		this.message = message;
		this.time_stamp = time_stamp;
	}
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public Date getTimeStamp() {
		return time_stamp;
	}
	public void setTimeStamp(Date time_stamp) {
		this.time_stamp = time_stamp;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getDeviceId() {
		return dev_id;
	}
	public void setDeviceId(String dev_id) {
		this.dev_id = dev_id;
	}
	public String getDeviceModel() {
		return dev_model;
	}
	public void setDeviceModel(String dev_model) {
		this.dev_model = dev_model;
	}
	public String getDeviceName() {
		return dev_name;
	}
	public void setDeviceName(String dev_name) {
		this.dev_name = dev_name;
	}
	public String getDeviceType() {
		return dev_type;
	}
	public void setDeviceType(String dev_type) {
		this.dev_type = dev_type;
	}
	public String getFeatureName() {
		return fname;
	}
	public void setFeatureName(String fname) {
		this.fname = fname;
	}
	public String[] getGroup() {
		return group;
	}
	public void setGroup(String[] group) {
		this.group = group;
	}
	public String getLiclineId() {
		return licline_id;
	}
	public void setLiclineId(String licline_id) {
		this.licline_id = licline_id;
	}
	public Operation getOperation() {
		return operation;
	}
	public void setOperation(Operation operation) {
		this.operation = operation;
	}
	/**
	 * Returns the converted X733 level, not the integer given to setSeverity; no getter returns
	 * the raw value.
	 */
	public X733Severity getSeverity() {
		return convertSevSyslogToX733();
	}
	/**
	 * Takes a syslog-style level; values 0 to 6 map to defined severities, and any other value
	 * maps to INDETERMINATE.
	 */
	public void setSeverity(int severity) {
		this.severity = severity;
	}
	public long getStoreIndex() {
		return storeIndex;
	}
	public void setStoreIndex(long storeIndex) {
		this.storeIndex = storeIndex;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	
}
