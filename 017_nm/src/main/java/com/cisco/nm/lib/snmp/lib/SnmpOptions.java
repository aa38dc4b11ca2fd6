package com.cisco.nm.lib.snmp.lib;

public final class SnmpOptions{
	public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.SnmpOptions");

	public static SnmpOptions getDefaultOption() {	return _DefaultOption;}

	
	/**
	 * Stores the reference, so later changes to that object alter what new instances copy.
	 */
	public static void setDefaultOption(SnmpOptions option) {
		_DefaultOption = option;
	}
	
	public SnmpOptions() {
		// Copies the default bits at construction time. The default must not be null here.
		_options = _DefaultOption.getValue();
	}
	
	
	public SnmpOptions(SnmpOptions o) {	_options = o.getValue();}

	public int getValue(){			return _options;	}

	public int getOptions() {return _options; }
	public void setOptions(SnmpOptions options) {
		this._options = options._options;
	}
	
	public void clear() {
		_options = 0;
	}

	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		
		if(obj instanceof SnmpOptions) {
			return _options == ((SnmpOptions)obj)._options;
		}
		return false;
	}

	public int hashCode() {
		return _options;
	}

	public String toString() {
		return "" + _options;
	}

	/**
		Determines whether or not to use GETBULK if available
		for protocol.
	*/
	public boolean enableGetBulk() 										{return (_options & SnmpConst.optEnableGetBulk) != 0; }
	public void enableGetBulk(boolean flag) {
		if(flag) 
			_options |= SnmpConst.optEnableGetBulk;
		else
			_options &= ~SnmpConst.optEnableGetBulk;
	}

	/**
		Determines whether or not to call getSysUpTime from agent
		as well.
	*/
	public boolean getSysUpTimeAlso() 										{return (_options & SnmpConst.optGetSysUpTimeAlso) != 0; }
	public void getSysUpTimeAlso(boolean flag) {
		if(flag) 
			_options |= SnmpConst.optGetSysUpTimeAlso;
		else
			_options &= ~SnmpConst.optGetSysUpTimeAlso;
	}
	
	/**
		Indicates that agent loops should be detected.
	*/
	public boolean detectAgentLoop() {
		return (_options & SnmpConst.optDetectAgentLoop) != 0; 
	}
	public void detectAgentLoop(boolean flag) {
		if(flag) 
			_options |= SnmpConst.optDetectAgentLoop;
		else
			_options &= ~SnmpConst.optDetectAgentLoop;
	}
	
	
	


	/**
		Indicates that return value of agentLoop should be masked out
	*/
	public boolean maskAgentLoopRetVal() 										{ return (_options & SnmpConst.optDetectAgentLoopWithVal) != 0; }
	public void maskAgentLoopRetVal(boolean flag) {
		if(flag)
			_options |= SnmpConst.optDetectAgentLoopWithVal;
		else
			_options &= ~SnmpConst.optDetectAgentLoopWithVal;
	}
	
	/**
		Indicates that multiple packets are allowed to be sent
		on the same request.  (i.e. TooBig handling).
	*/
	public boolean allowMultiplex() {
		return (_options & SnmpConst.optAllowMultiplexing) != 0;
	}
	public void allowMultiplex(boolean flag) {
		// Sets only bit 0x01 and does not check the fixPduOnError or handleTooBig bits.
		if(flag) 
			_options |= SnmpConst.optAllowMultiplexing;
		else
			_options &= ~SnmpConst.optAllowMultiplexing;
	}

	/**
		Indicates that the the agent will be checked for the correct
		pdu type on V2 replies and errors.  All problems are reported
		as packet errors.  Disabling it also disables multiplexing.
	*/
	public boolean fixPduOnError() {
		return (_options & SnmpConst.optFixPduOnError) != 0;
	}
	public void fixPduOnError(boolean flag) {
		if(flag) {
			_options |= SnmpConst.optFixPduOnError;
		} else {
			_options &= ~SnmpConst.optFixPduOnError;
			// Clearing this bit also clears multiplexing; setting it again does not restore it.
			allowMultiplex(false);
		}
	}
	
	/**
		Indicates that tooBig replies will be handled.
		Disabling it also disables multiplexing.
	*/
	public boolean handleTooBig() {
		return (_options & SnmpConst.optHandleTooBigError) != 0;
	}
	public void handleTooBig(boolean flag) {
		if(flag) {
			_options |= SnmpConst.optHandleTooBigError;
		} else {
			_options &= ~SnmpConst.optHandleTooBigError;
			// Clearing this bit also clears multiplexing; setting it again does not restore it.
			allowMultiplex(false);
		}
	}

	private SnmpOptions(int options) {
			_options = options;
	}
	
	
			
	/**
	 * Bit layout: 0x01 multiplex, 0x02 fixPduOnError, 0x04 handleTooBig, 0x08 detectAgentLoop,
	 * 0x10 getSysUpTimeAlso, 0x20 enableGetBulk, 0x40 maskAgentLoopRetVal.
	 */
	private int _options;	
	
	public static SnmpOptions _DefaultOption;
	static {
			_DefaultOption = new SnmpOptions(SnmpConst.DefaultOptionBits);
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
