/*
 * Abstract base that adds severity, facility and docref to MsgBase for event-style messages. The
 * constructor runs the MsgBase constructor first, then setFacility, setSeverity and setDocRef, so
 * a null severity makes construction throw DcmEmsException. getMsgTitles appends Severity, Docref
 * and Detail after the base titles, and AlarmMsg relies on Detail being there to place its own
 * titles.
 */
package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.util.Vector;

public abstract class EventMsg extends MsgBase implements InfEventMsg {

	static final long serialVersionUID = 20050620123451L;
	
	protected Severity severity;
	
    protected String facility;			//Event facility (optional user-friendly identifier)
    protected String docref;   			//Reference for information about the event
    
    public EventMsg(){
    	
    }

    public EventMsg (String _module, Pipe _pipe, 
    		long _timestamp, int _sequenceNum, 
    		String _hostName, String _sourceId,	
    		String _subSourceId, String _sourceName, String _facility,
    		Severity _Severity, 
			String _docref, String _detail) throws DcmEmsException{
    	
    	super((byte) 1, _module, 
    			_pipe, _timestamp, _sequenceNum, 
    			_hostName, _sourceId, 
				_subSourceId, _sourceName, _detail);
    	
    	this.setFacility(_facility);
    	this.setSeverity(_Severity);
    	this.setDocRef(_docref);
    }

	public Severity getSeverity() {
		return severity;
	}

	public void setSeverity(Severity _severity) throws DcmEmsException {
		if (_severity == null)
			throw new DcmEmsException("Null _severity value!");
		
		severity = _severity;
	}
	
	/**
	 * Needs a severity to be set; after the no-arg constructor severity is null and this throws
	 * NullPointerException.
	 */
	public String getSeverityName() {
		return getSeverity().name();
	}

	public String getFacility() {
		return facility;
	}

	public void setFacility(String _facility){
		// Passes the value with the limit of 24 to nonempty; setDocRef does the same with 30.
		this.facility = nonempty(_facility, MAX_SIZE_FACILITY);
	}
	
	public String getDocRef() {
		return docref;
	}

	public void setDocRef(String _docref){
		this.docref = nonempty(_docref, MAX_SIZE_DOCREF);
	}

	@Override
	public Vector<String> getMsgTitles() {
		
		Vector<String> vecT = super.getMsgTitles();
		
		vecT.add("Severity");
		vecT.add("Docref");
		vecT.add("Detail");
				
		return vecT;
	}
}
