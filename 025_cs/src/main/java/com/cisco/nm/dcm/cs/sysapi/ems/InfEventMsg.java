/*
 * Declares the severity, facility and docref accessors that EventMsg implements. It also holds the
 * Severity scale from EMERGENCY (0) to INFO (6) and the size limits shared with the event message
 * classes.
 */
package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

public interface InfEventMsg extends InfMsgBase {

	public static enum Severity {
		EMERGENCY(0), 
		ALERT(1),
		CRITICAL(2),
		ERROR(3),
		WARNING(4),
		NOTICE(5), 
		INFO(6);
		
		public final int index;

		Severity(int _index) {
			index = _index;
		}
		
		/**
		 * Checks the range 0 to 6 first, so the final INFO branch is reached only for 6; e.g. 4
		 * gives WARNING and 7 throws DcmEmsException.
		 */
		public static Severity getSeverity(int _index) throws DcmEmsException {
			if (_index < EMERGENCY.index || _index > INFO.index)
				throw new DcmEmsException("wrong enum index: " + _index);
			return _index == EMERGENCY.index ? EMERGENCY : 
				(_index == ALERT.index ? ALERT :
					_index == CRITICAL.index ? CRITICAL :
					_index == ERROR.index ? ERROR :
					_index == WARNING.index ? WARNING :
					_index == NOTICE.index ? NOTICE : INFO); 
		}
		
		/**
		 * Upper-cases the name, so "notice" gives NOTICE; a null or unknown name is rethrown as
		 * DcmEmsException wrapping the cause.
		 */
		public static Severity getSeverity(String catName) throws DcmEmsException {
			try {
				return Severity.valueOf(catName.toUpperCase());
			} catch (Throwable th) {
				throw new DcmEmsException(th.getMessage(), th);
			}
		}
	}
	
	public static final int MAX_SIZE_FACILITY = 24;
	public static final int MAX_SIZE_DOCREF = 30;
	public static final int MAX_SIZE_LOGCATEGORY = 16;
	public static final int MAX_SIZE_IPADDR = 15;		//len of 'ddd.ddd.ddd.ddd'
	public static final int MAX_SIZE_PROTOCOL = 15;
	
	//filtering the departure of events (on severity patterns) that should be ignored
    public static final String IGNORE_EVENT = "ignore";
	
	public Severity getSeverity();
	public void setSeverity(Severity _Severity) throws DcmEmsException;

	public String getSeverityName();
	
	public String getFacility();
	public void setFacility(String _facility);
	
	public String getDocRef();
	public void setDocRef(String _docref);
}
