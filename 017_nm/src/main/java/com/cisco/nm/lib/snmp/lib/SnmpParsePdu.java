package com.cisco.nm.lib.snmp.lib;

/**
 * The base class for all parsing classes. Objects of this
 * class must be as lightweight as possible.
*/
public abstract class SnmpParsePdu extends SnmpPduPacket 
{
    public final static Class _Class = (com.cisco.nm.lib.snmp.lib.SnmpParsePdu.class);

    /* The stream from which we parse */
    protected SnmpInputStream _istream;


    private long        _systemTime;


	/**
	 * Converts the snmp version string to an integer constant. This function accepts
     * upper and lowercase name string arguments.
	 * @param String The snmp version in string form
	 * @return int The corresponding integer constant, or -1 if unknown
	 */
	public static int stringToVersion (String sVer){
		// Returns 0 for snmpV1, 1 for snmpV2c, 5 for snmpV2 and 3 for snmpV3, ignoring case. A
		// null name throws NullPointerException.
		int iVal = -1;
		if (sVer.equalsIgnoreCase("snmpV1") )
			iVal = 0;
		else if (sVer.equalsIgnoreCase("snmpV2c") )
			iVal = 1;
		else if (sVer.equalsIgnoreCase("snmpV2") )
			iVal = 5;
		else if (sVer.equalsIgnoreCase("snmpV3") )
			iVal = 3;
		return (iVal);
	}

	public static boolean isVersionSupported (int iSnmpVersion) {
		boolean bAns;
		// Only 0, 1 and 3 are supported, so 5 from stringToVersion is not.
		switch (iSnmpVersion){
			case 0:
				bAns = true;
				break;
			case 1:
				bAns = true;
				break;
			case 3:
				bAns = true;
				break;
			default:
				bAns = false;
		}
		return (bAns);
	}


	/**
	 * Follows the class factory pattern. Returns the parser for the
     * given version of SNMP.
	 * @param istream The input stream to parse
	 * @param iSnmpVersion The snmp version
	 * @return SnmpParsePdu The parse class.
	 * @throws SnmpException For an unsupported version
	 */
    public static SnmpParsePdu snmpVersionFactory (
		   SnmpInputStream istream, int iSnmpVersion )
            throws SnmpException
    {
	 	SnmpParsePdu pduParse = null;

		// Accepts the same codes as isVersionSupported. Any other, 5 included, throws.
		switch (iSnmpVersion){
			case 0:
				pduParse = new SnmpV1ParsePdu (istream);
				break;
			case 1:
				pduParse = new SnmpV2cParsePdu (istream);
				break;
			case 3:
				pduParse = new SnmpV3ParsePdu (istream);
				break;
			default:
				throw new SnmpException ("Invalid Snmp version. ");
		}
        return (pduParse);
    }

	/**
  	 * Default constructor.
	 */
	protected SnmpParsePdu (SnmpInputStream inStream)
	{
        _istream   = inStream;
	}

    /**
     * Returns the input stream from which this object parses.
     * @return The SnmpIOStream instance
    */
    public SnmpIOStream getIOStream() { return (_istream); }
	

	/**
	  * Parses the protocol identifier and gets the request ID.
	  */
	public abstract int parseRequestId () throws SnmpException;
	
	/** 
	 * Performs the housekeeping necessary to decode variable bindings within
	 * the SNMP PDU.
	 */
	public abstract void parseUntilVarbind () throws SnmpException;

	/** Parses for instances of SnmpVarbind and stores them up in the Sva.
	  * @param sHint Hint for number of instances
	  * @param sva This value gets populated with the pair of OID and value found in the packet.
	  * @return int The number of instances
	  * @throws SnmpException Thrown in case of a read problem
	  */
	public abstract int parseVarbindList (int sHint, SnmpVarbindList sva) throws SnmpException;
	
	
	/**
	 * Checks if this SNMP packet is authenticated or no.
	 * @throws SnmpException In case of errors in authentication
	 */
	public abstract void parseSecParameters () throws SnmpException;


	/** Parses an SnmpVarbind instance from the input stream, which must
	  * point to an SNMPVarbind within the PDU.
	  * @return An instance of SnmpVar
	  * @throws SnmpException Thrown in case of a read problem
	  */
	public SnmpVar parseAndGetSnmpVar () throws SnmpException
	{
		SnmpVar tempSnmpVar = null;
        // The error status is set before rethrowing so callers can read it afterwards: 194 for an
        // ArrayIndexOutOfBoundsException, 193 for an SnmpException.
        try {
            // Parse the open bracket
            _istream.asnParseSequence(); 
    
            // Parse the OID
            SnmpOid oid = _istream.asnParseObjectId (null);
            tempSnmpVar = new SnmpVar (oid);
            // Now parse the value information
            _istream.poke();
            tempSnmpVar.decode (_istream);
        }
        catch (ArrayIndexOutOfBoundsException e_Ex){
            _errorStatus = 194;
            throw new SnmpException (e_Ex.getMessage());
        }
        catch (SnmpException e_Ex){
            _errorStatus = 193;
            throw e_Ex;
        }
        return (tempSnmpVar);
 	}


    /** 
	  * Parses the Varbind list contained within the input stream. 
	 * @param sHint The maximum number of elements to parse
     * @return SnmpVarbindList The object populated
	 * @throws SnmpException In case of parse errors.
     */
    public SnmpVarbindList parseAndGetVbList (int sHint) throws SnmpException
    {   
		SnmpVarbindList vbl = new SnmpVarbindList(sHint);
		int             i = sHint;
        // Stops after sHint varbinds or at the end of the stream, whichever comes first, so a zero
        // or negative hint yields an empty list. Example: sHint 3 with 5 varbinds present parses 3
        // and leaves 2 unread.
        while ( i-- > 0 && _istream.getBytesLeft() > 0) { // parse until specified # of vars reached
			vbl.addVariable (parseAndGetSnmpVar());
        }
		return (vbl);
    }

    /** 
	  * Parses the entire Varbind list contained within the input stream. 
	  * SnmpVars unpacked from the byte stream are added into the vbl parameter
      * @param vbl An existing varbind list instance
      * @return SnmpVarbindList A pointer to the object populated
	  * @throws SnmpException In case of parse errors.
      */
    public SnmpVarbindList parseIntoVbList (SnmpVarbindList vbl)
        throws SnmpException
    {   
		// Reads until no bytes remain. Entries already in vbl are kept.
		while (_istream.getBytesLeft() > 0){ // parse until no more bytes data left in the stream
			vbl.addVariable (parseAndGetSnmpVar());
        }
		return (vbl);
    }

	/** Parses the entire Varbind list contained within the input stream into
	  * a newly created varbind list.
      * @return SnmpVarbindList The object populated
	  * @throws SnmpException In case of parse errors.
      */
	public SnmpVarbindList parseAndGetVbList () throws SnmpException
	{
		// 20 is only the starting size hint. Every varbind left in the stream is added.
		SnmpVarbindList vbl = new SnmpVarbindList(20);
		return (parseIntoVbList(vbl));
	}
	
	
	/**
	  * Parses values into the varbinds of the supplied list that have an
	  * unspecified value. The OIDs in the stream are skipped.
	 * @param vbl The array of varbinds into which we must parse
	 * @return The number of varbinds walked through
	 * @throws SnmpException In case of parse errors.
    */
	int parseIntoExistingVarbind (SnmpVarbindList vbl)
        throws SnmpException
    {   
		int iCount = 0;
		int iDataLevel = vbl.size();
        try {
    		// Stops at the end of the stream or of the list. Entries that already hold a value are
    		// counted but read nothing. The OID read for the others is discarded.
    		while ((_istream.getBytesLeft() > 0) && (iCount < iDataLevel)){
    			SnmpVar snmpVr = vbl.getSnmpVarAt (iCount);
    			if (snmpVr.unspecifiedValue()){
    				// Parse the open bracket
    				 _istream.asnParseSequence(); 
    				// Parse the OID
    	            _istream.asnParseObjectId();
    				//Skip the OID and parse the Value information
    				snmpVr.decode (_istream);
    			}
    			iCount++;
    		}
        }
        catch (ArrayIndexOutOfBoundsException e_Ex){
            // Same error codes as parseAndGetSnmpVar.
            _errorStatus = 194;
            throw new SnmpException (e_Ex.getMessage());
        }

        catch (SnmpException e_Ex){
            _errorStatus = 193;
            throw e_Ex;
        }

		return (iCount);
    }
	
	
	/**
	  * Parses values into the varbinds of the supplied list that have an
	  * unspecified value, parsing each OID into the varbind's existing OID.
	 * @param vbl The array of varbinds into which we must parse
	 * @return The number of varbinds walked through
	 * @throws SnmpException If any parsing problem occurs
	  */
	int parseAndReplaceElements (SnmpVarbindList vbl) throws SnmpException
	{
		int iCount=0, iDataLevel = vbl.size();
		SnmpVar snmpVr = null;
        try {
            // Unlike parseIntoExistingVarbind, the OID from the stream is parsed into the
            // varbind's own OID object.
            while ((_istream.getBytesLeft() > 0) && (iCount < iDataLevel)) {
                snmpVr = vbl.getSnmpVarAt (iCount);
                /* Do we have an unspecified value here ?? If yes, then we
                 * should be parsing the var bind. */
                if (snmpVr.unspecifiedValue()){
                    // Parse the sequence start marker
                    _istream.asnParseSequence();

                    //Parse the oid into the existing oid of the varbind
                    SnmpOid oid = snmpVr.getOid();
                    _istream.asnParseObjectId (oid);

                    // Now extract the kind of object we see and the value information
                    snmpVr.decode (_istream);
                }
                ++iCount;
            }
        }
        catch (ArrayIndexOutOfBoundsException e_Ex){
            _errorStatus = 194;
            throw new SnmpException (e_Ex.getMessage());
        }

        catch (SnmpException e_Ex){
            _errorStatus = 193;
            throw e_Ex;
        }

		return (iCount);
	}
	
	/** 
     * Sets the system time for this packet.
     * @param l The system time
     * @return void 
    */
 	public void setSystemTime (long l) { _systemTime = l; }
 
 
     /**
 	 * Returns the system time for a packet as supplied to the parser
 	 * @return long System time
 	 * @see #setSystemTime
     */
 	public long getSystemTime () { return (_systemTime); }

	/** The msgID of a v3 message, as parseSecParameters read it; 0 for v1 and v2c. */
	public int getMsgRequestId () { return (_msgRequestId); }

	/** The msgFlags of a v3 message, as parseSecParameters read it; 0 for v1 and v2c. */
	public int getMsgFlag () { return (_msgFlag); }

	protected int _msgRequestId = 0;
	protected int _msgFlag = 0;

} /* End class SnmpParsePdu */
