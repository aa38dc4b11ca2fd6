/*
 * Represents a developer log entry whose verbosity is given by its own Level rather than by the
 * event severity. The constructor hands LogMsg a fixed INFO severity, Pipe.ANM and fixed filler
 * arguments, then sets the level, which must not be null. getSeverityName reports the level name,
 * so a DEBUG entry reads as DEBUG while its stored severity stays INFO.
 */
package com.cisco.nm.dcm.cs.sysapi.ems;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

public class DevlogMsg extends LogMsg {
	
	static final long serialVersionUID = 20050620123451L;
	
	public static enum Level {
		ERROR(0),
		WARNING(1),
		INFO(2),
		DEBUG(3), 
		VERBOSE(4);
		
		public final int index;
		
		Level(int _index) {
			index = _index;
		}
		
		/**
		 * Only 0 (ERROR) to 4 (VERBOSE) are accepted; e.g. 3 gives DEBUG and 5 throws.
		 */
		public static Level getLevel(int _index) throws DcmEmsException {
			if (_index < ERROR.index || _index > VERBOSE.index)
				throw new DcmEmsException("wrong enum index: " + _index);
			return _index == ERROR.index ? ERROR : 
				(_index == WARNING.index ? WARNING :
					_index == INFO.index ? INFO :
					_index == DEBUG.index ? DEBUG : VERBOSE); 
		}
		
		public static Level getLevel(String catName) throws DcmEmsException {
			try {
				return Level.valueOf(catName.toUpperCase());
			} catch (Throwable th) {
				throw new DcmEmsException(th.getMessage(), th);
			}
		}
	}
	
	protected Level level;

	public DevlogMsg(){
		
	}

	public DevlogMsg(String _module, long _timestamp, int _sequenceNum,
			String _hostName, String _sourceId, String _subSourceId, 
			Level _level, String _detail) throws DcmEmsException {
		super(_module, Pipe.ANM, 
				_timestamp, _sequenceNum, 
				_hostName, _sourceId, 
				_subSourceId, null, null,  
				InfEventMsg.Severity.INFO, null, null, 
				2, null, 
				2, null, 
				2, null, _detail);
		
		this.setLevel(_level);
	}
	
	@Override
	public Category getMsgCategory() {
		return InfMsgBase.Category.DEVLOG;
	}
	
	public void setLevel(Level _level) throws DcmEmsException {
		if (_level == null)
			throw new DcmEmsException("Null _level value!");
		
		level = _level;
	}

	public Level getLevel() {
		return level;
	}
	
	@Override
	public String getSeverityName() {
		return getLevel().name();
	}
	
}
