package com.cisco.nm.lib.snmp.lib;

/**
 * This is the abstract representation of a
 * Snmp PDU as it flows in and out of the subpackage. At any
 * instance, the type of object mapped onto this Base class depends
 * on the following factors :
 * <li> The snmp version ( snmpv1 vs snmpv2 vs snmpv3 )
 * <li> The direction ( in vs out )
*/

public abstract class SnmpPduPacket implements SnmpStatusEnums
{
    public final static Class _Class = 
        (com.cisco.nm.lib.snmp.lib.SnmpPduPacket.class);
    protected int    _cmd;
    protected int    _requestId;
    /**
     * The parsers set 193 or 194 here when decoding fails.
     */
    protected int    _errorStatus;
    protected int    _errorIndex;

	/**
	 * Proxy method for version grabbing, protocolversion and snmpversion
	 */ 
    public abstract int getVersion();

    /** 
    * Returns the request id of this PDU 
    * @return int Request ID stored in this packet
    */
	public final int getRequestId () { return (_requestId); }
	
	public boolean hasError() {
		if (_errorStatus != 0)
			return (true);
		return (false);
	}
	
    /** 
    * Returns the error index
    * @return int Error index of this packet
    */
	public final int getErrorIndex () { return (_errorIndex); }
	
    /** 
    * Returns the error status of this packet
    * @return int Error status of this packet
    */
	public final int getErrorStatus () { return (_errorStatus); }
    /**
     * Status and index are always set together.
     */
    protected final void setErrorStatusAndIndex (int status, int index) { 
		_errorStatus = status; 
		_errorIndex  = index; 
    }
	
    /** 
    * Returns the "command" associated with this Snmp 
	* PDU Packet.
    * @return int The command in this PDU
    */
	public final int getCommand () { return (_cmd); }

    /** 
    * Returns the input-output stream associated with
    * this PDU.
    * @return SnmpIOStream The SnmpIOStream
    */
    public abstract SnmpIOStream getIOStream ();
    
    /** 
    * Returns a boolean stating whether the input 
    * output stream is associated with this object or 
    * not.
    * @return boolean Validity of the object
    */
    public boolean isValid () { return (getIOStream() != null); }
    
    /** 
    * Resets the input pdu stream for reuse
    * @return void
    */
    public void reset () { getIOStream().reset(); }

    /** 
    * Returns a boolean indicating whether the
    * incoming data buffer is empty or not.
    * @return boolean 
    */
    public boolean hasData () {
        SnmpIOStream ioStream = getIOStream();
        // A missing stream counts as no data rather than throwing.
        return ioStream != null && ioStream.hasData();
    } 
   
    /**
     * Does nothing here; subclasses may override it.
     */
    public void recycle () {}

	protected SnmpPduPacket () {}
}
