/*
 * Carries an audit record of a user activity, built directly on MsgBase, so it has no severity,
 * facility or docref. Unlike the alarm and event setters, setActivity and setAuditState never
 * throw: a null becomes UNDEFINED or NA. The user, user host and session strings pass through
 * nonempty with their size limits. toString lays the audit fields out before the common message
 * fields.
 */
package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.util.Date;

public class AuditMsg extends MsgBase {

	static final long serialVersionUID = 20050620123451L;
	
	public static final int MAX_SIZE_ACTIVITY = 24;
	/**
	 * These three limits go to nonempty in the user, user host and session setters.
	 */
	public static final int MAX_SIZE_USER = 40;
	public static final int MAX_SIZE_USERHOST = 60;
	public static final int MAX_SIZE_SESSION = 125;

	public static enum AuditState {
		NA(0),
		SUCCESS(1),
		FAILURE(2);
		
		public final int index;
		
		AuditState(int _index) {
			index = _index;
		}
		
		/**
		 * Never throws: only 1 and 2 map to SUCCESS and FAILURE, and any other index, such as 0 or
		 * 7, gives NA.
		 */
		public static AuditState getAuditState(int _index) {
			return _index == SUCCESS.index ? SUCCESS : 
				(_index == FAILURE.index ? FAILURE : NA);
		}
		
		/**
		 * Upper-cases first, so "failure" gives FAILURE; a null or unknown name becomes
		 * DcmEmsException wrapping the cause.
		 */
		public static AuditState getAuditState(String stateName) throws DcmEmsException {
			try {
				return AuditState.valueOf(stateName.toUpperCase());
			} catch (Throwable th) {
				throw new DcmEmsException(th.getMessage(), th);
			}
		}
	}
	
	public static enum Activity {
		UNDEFINED(0),
		CONFIG(1),
		HW_UPGRADE(2),
		SW_UPGRADE(3),
		USER_LOGIN(4),
		USER_LOGOUT(5),
		HA_OP(6),
		SERVICE_OP(7),
		SIGNATURE_UPDATE(8),
		QUERY(9),
		ALARM_ACK(10),
		ALARM_UNACK(11),
		ALARM_DELETE(12);
		
		public final int index;
		
		Activity(int _index) {
			index = _index;
		}
		
		/**
		 * Activity has no lookup by index, only by name, upper-cased as for the states; e.g.
		 * "user_login" gives USER_LOGIN.
		 */
		public static Activity getActivity(String activityName) throws DcmEmsException {
			try {
				return Activity.valueOf(activityName.toUpperCase());
			} catch (Throwable th) {
				throw new DcmEmsException(th.getMessage(), th);
			}
		}
	}
	
	protected Activity activity;
	protected AuditState state;
	protected String user;
	protected String userHost;
	protected String userSession;	//anything that can help in session identification
	
	public AuditMsg(){
		
	}

	public AuditMsg(String _module, long _timestamp, int _sequenceNum,
			String _hostName, String _sourceId, 
			String _subSourceId, String _sourceName,
			Activity _activity, AuditState _AuditState,
			String _user, String _userHost, String _userSession, 
			String _detail) throws DcmEmsException {
		
		// Pipe is fixed to ANM; the setters below then apply the defaults and limits to the audit
		// fields.
		super((byte) 1, _module, 
				Pipe.ANM, _timestamp, _sequenceNum, 
				_hostName, _sourceId, 
				_subSourceId, _sourceName, _detail);
		
		this.setActivity(_activity);
		this.setAuditState(_AuditState);
		this.setUser(_user);
		this.setUserHost(_userHost);
		this.setUserSession(_userSession);
	}
	
	@Override
	public Category getMsgCategory() {
		return InfMsgBase.Category.AUDIT;
	}

	public Activity getActivity(){
		return activity;
	}
	
	public void setActivity(Activity _activity){
		if(_activity == null)
			activity = Activity.UNDEFINED;
		else
			activity = _activity;
	}
	
	public AuditState getAuditState() {
		return state;
	}
	
	/**
	 * With the full constructor state is never null thanks to the NA default, but the no-arg
	 * constructor leaves it null and this then throws NullPointerException.
	 */
	public String getAuditStateName() {
		return getAuditState().name();
	}

	public void setAuditState(AuditState _state) {
		if(_state == null)
			state = AuditState.NA;
		else
			state = _state;
	}
	
	public String getUser() {
		return user;
	}

	public void setUser(String _user) {
		this.user = nonempty(_user, MAX_SIZE_USER);
	}

	public String getUserHost() {
		return userHost;
	}

	public void setUserHost(String _userHost) {
		this.userHost = nonempty(_userHost, MAX_SIZE_USERHOST);
	}

	public String getUserSession() {
		return userSession;
	}

	public void setUserSession(String _userSession) {
		this.userSession = nonempty(_userSession, MAX_SIZE_SESSION);
	}
	
	@Override
	public String toString() {
		// Fields are separated by "; ", with one also after the detail, and each record ends in
		// CRLF.
		return  new StringBuilder()
			.append(getMsgCategory()).append("; ")
			.append(getActivity()).append("; ")
			.append(getAuditState()).append("; ")
			.append(getUser()).append("; ")
			.append(getUserHost()).append("; ")
			.append(getUserSession()).append("; ")
			.append(DATE_FORMATTER.format(new Date(originalTimestamp))).append("; ")
			.append(getSequenceNum()).append("; ")
			.append(getHostName()).append("; ")
			.append(getSourceId()).append("; ")
			.append(getSubSourceId()).append("; ")
			.append(getSourceName()).append("; ")
			.append(getDetail()).append("; ")
			.append("\r\n")
			.toString();
	}
}
