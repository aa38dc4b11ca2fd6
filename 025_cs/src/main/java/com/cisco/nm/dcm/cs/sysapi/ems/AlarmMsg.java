/*
 * Models an alarm on top of the event message: the alarm id lives in the inherited facility field,
 * and the alarm severity is stored as the event severity with the same index. Alarm number, alarm
 * state and four component strings sit beside them. The full constructor lets EventMsg fill its
 * fields, then overwrites facility and severity through the setters, which throw DcmEmsException
 * on null or invalid input. The titles and toString add the alarm fields to the event layout.
 */
package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.util.Date;
import java.util.Vector;

public class AlarmMsg extends EventMsg {
	
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * The component limits are aliases: group and id reuse the name limit of 64, and component
	 * state reuses the alarm id limit of 24.
	 */
	static final int MAX_SIZE_ALARMID = 24;
	static final int MAX_SIZE_COMPNAME = 64;
	static final int MAX_SIZE_COMPID = MAX_SIZE_COMPNAME;
	static final int MAX_SIZE_COMPSTATE = MAX_SIZE_ALARMID;
	static final int MAX_SIZE_COMPGRP = MAX_SIZE_COMPNAME;
	
	//notification prefix marker
	public static final String NOTE_P = "`^@`";
	
	public static enum AlarmState {
		CREATED(1),
		CLEARED(2),
		ACKED(3),
		UNACKED(4),
		DELETED(5);
		
		public final int index;
		
		AlarmState(int _index) {
			index = _index;
		}
		
		public static AlarmState getAlarmState(int _index) throws DcmEmsException {
			if(_index < 1 || _index > 5)
				throw new DcmEmsException("wrong enum index: " + _index);
			return _index == CREATED.index ? CREATED : 
				(_index == CLEARED.index ? CLEARED : 
					_index == ACKED.index ? ACKED :
					_index == UNACKED.index ? UNACKED : DELETED);
		}
		
		/**
		 * Upper-cases the name first, so "cleared" gives CLEARED; a null name or an unknown one
		 * surfaces as DcmEmsException wrapping the original error.
		 */
		public static AlarmState getAlarmState(String stateName) throws DcmEmsException {
			try {
				return AlarmState.valueOf(stateName.toUpperCase());
			} catch (Throwable th) {
				throw new DcmEmsException(th.getMessage(), th);
			}
		}
	}
	
	public static enum AlarmSeverity {
		CRITICAL(3),
		MAJOR(4),
		MINOR(5),
		INFO(6);
		
		public final int index;
		
		AlarmSeverity(int _index) {
			index = _index;	
		}
		
		/**
		 * Indexes 3 to 6 line up with the InfEventMsg.Severity values ERROR, WARNING, NOTICE and
		 * INFO, which is what lets setAlarmSeverity and getAlarmSeverity translate by index alone.
		 */
		public static AlarmSeverity getAlarmSeverity(int _index) throws DcmEmsException {
			if(_index < CRITICAL.index || _index > INFO.index)
				throw new DcmEmsException("wrong enum index: " + _index);
			return _index == CRITICAL.index ? CRITICAL : 
				(_index == MAJOR.index ? MAJOR :
					_index == MINOR.index ? MINOR : INFO); 
		}
		
		public static AlarmSeverity getAlarmSeverity(String catName) throws DcmEmsException {
			try {
				return AlarmSeverity.valueOf(catName.toUpperCase());
			} catch (Throwable th) {
				throw new DcmEmsException(th.getMessage(), th);
			}
		}
	}
	
	protected AlarmState state;
	protected int alarmNum;
	protected String compGrp;
	protected String compName;
	protected String compId;
	protected String compState;
	
	public AlarmMsg(){}

	public AlarmMsg(String _module, long _timestamp, int _sequenceNum,
			String _hostName, String _sourceId, 
			String _alarmId, int _alarmNum,
			AlarmSeverity _severity, AlarmState _alarmState, 
			String _compGrp, String _compName, String _compId, String _compState, 
			String _detail) throws DcmEmsException {
		// Source id also serves as source name and sub-source id is null; the INFO severity is
		// replaced by setAlarmSeverity just below.
		super(_module, Pipe.ANM, 
				_timestamp, _sequenceNum, 
				_hostName, _sourceId, 
				null, _sourceId, 
				_alarmId, InfEventMsg.Severity.INFO, "", _detail);
		
		// setAlarmId overwrites the facility stored by the super constructor directly, without the
		// nonempty pass that setFacility applies, and throws on a null id.
		this.setAlarmId(_alarmId);
		this.setAlarmSeverity(_severity);
		this.setAlarmNumber(_alarmNum);
		this.setAlarmState(_alarmState);
		
		this.setComponentGroup(_compGrp);
		this.setComponentName(_compName);
		this.setComponentId(_compId);
		this.setComponentState(_compState);
	}

	/**
	 * Maps the event severity back by index, e.g. WARNING (4) gives MAJOR; for severities 0 to 2,
	 * or none at all, the lookup fails and null is returned.
	 */
	public AlarmSeverity getAlarmSeverity() {
		try {
			return AlarmSeverity.getAlarmSeverity(severity.index);
		} catch (Throwable th) {
			return null;
		}
	}
	
	public void setAlarmSeverity(AlarmSeverity _severity) throws DcmEmsException {
		if (_severity == null)
			throw new DcmEmsException("Null alarm severity!");
		
		// Stores the event severity with the same index, e.g. CRITICAL (3) becomes ERROR (3).
		super.setSeverity(InfEventMsg.Severity.getSeverity(_severity.index));
	}

	@Override
	public Category getMsgCategory() {
		return InfMsgBase.Category.ALARM;
	}
	
	public String getAlarmId() {
		return facility;
	}

	public void setAlarmId(String _alarmId) throws DcmEmsException {
		if (_alarmId == null)
			throw new DcmEmsException("Null alarmId!");
		
		facility = _alarmId;
	}

	public int getAlarmNumber() {
		return alarmNum;
	}

	public void setAlarmNumber(int _alarmNum) throws DcmEmsException {
		if (_alarmNum <= 0)
			throw new DcmEmsException("Invalide alarmNum!");
		
		alarmNum = _alarmNum;
	}

	public AlarmState getAlarmState() {
		return state;
	}

	public void setAlarmState(AlarmState _alarmState) throws DcmEmsException {
		if (_alarmState == null)
			throw new DcmEmsException("Null alarmState value!");
		
		state = _alarmState;
	}

	/**
	 * Dereferences state, so a state must have been set; an object made by the no-arg constructor
	 * has none and this throws NullPointerException.
	 */
	public String getAlarmStateName() {
		return getAlarmState().name();
	}
	
	public String getComponentGroup() {
		return compGrp;
	}

	public void setComponentGroup(String _compGrp) {
		this.compGrp = nonempty(_compGrp, MAX_SIZE_COMPGRP);
	}

	public String getComponentName() {
		return compName;
	}

	public void setComponentName(String _compName) {
		this.compName = nonempty(_compName, MAX_SIZE_COMPNAME);
	}

	public String getComponentId() {
		return compId;
	}

	public void setComponentId(String _compId) {
		this.compId = nonempty(_compId, MAX_SIZE_COMPID);
	}

	public String getComponentState() {
		return compState;
	}

	public void setComponentState(String _compState) {
		this.compState = nonempty(_compState, MAX_SIZE_COMPSTATE);
	}
	
	@Override
	public String toString() {
		return  new StringBuilder()
			.append(getMsgCategory()).append("; ")
			.append(getAlarmId()).append("; ")
			.append(getAlarmNumber()).append("; ")
			.append(getAlarmState()).append("; ")
			.append(getAlarmSeverity()).append("; ")
			.append(DATE_FORMATTER.format(new Date(originalTimestamp))).append("; ")
			.append(getSequenceNum()).append("; ")
			.append(getHostName()).append("; ")
			.append(getSourceId()).append("; ")
			.append(getComponentGroup()).append("; ")
			.append(getComponentName()).append("; ")
			.append(getComponentId()).append("; ")
			.append(getComponentState()).append("; ")
			.append(getDetail()).append("; ")
			.append("\r\n")
			.toString();
	}
	
	@Override
	public Vector<String> getMsgTitles() {
		Vector<String> vecT = super.getMsgTitles();
		
		//insert the alarm titles before "Detail"
		int idx = vecT.indexOf("Detail");
		// Each insert goes at the same index and pushes the earlier ones right, so the result
		// reads Alarm State, Alarm Num, Alarm Id, Detail; if Detail is missing (index -1) or
		// first, nothing is added.
		if(idx > 0) {
			vecT.add(idx, "Alarm Id");
			vecT.add(idx, "Alarm Num");
			vecT.add(idx, "Alarm State");
		}
		
		return vecT;
	}
}
