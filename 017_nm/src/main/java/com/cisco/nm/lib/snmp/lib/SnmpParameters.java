package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.InvalidOperationException;
import com.objectspace.jgl.Queue;

import java.util.Vector;

/** 
 * This class models the SnmpParameters for a given agent node.
*/

public class SnmpParameters implements SnmpStatusEnums
{
    
    public final static Class _Class = 
        (com.cisco.nm.lib.snmp.lib.SnmpParameters.class);

    /**
     * The default read community
     */
    public static String _DefaultRdCommunity = "public";

    /**
     * The default write community
     */
    public static String _DefaultWrCommunity = "private";
	
	/**
	 * Default community string suffix separator
	 */
	public static String _DefaultCmtySuffixSep = "@";
    
	private String     _readCommunity   = _DefaultRdCommunity;
    private String     _writeCommunity  = _DefaultWrCommunity;
	
	/**
	 * Copies the static default each time an object is built, so a later setDefaultProtocolVersion
	 * call only affects objects created after it.
	 */
	private int 	   _protocolVersion = _DefaultProtocolVersion;

    private static int _DefaultProtocolVersion = 0;

	/**
	 * Get the default protocol version
	 * @return int The default integer version.
	 */
	public static int getDefaultProtocolVersion (){
		return(_DefaultProtocolVersion);
	}

	/**
	 * Set the default protocol version. Unsupported versions fall back to snmpv1.
	 * @param sVer The version during startup
	 */	
	public static void setDefaultProtocolVersion (String sVer){
		// stringToVersion throws NullPointerException for a null name. "snmpV2" maps to 5, which
		// isVersionSupported rejects, so it also falls back to version 0 here.
		int iVer = SnmpParsePdu.stringToVersion (sVer);
		if ((iVer < 0) || (! SnmpParsePdu.isVersionSupported (iVer))) {
			System.err.println ("Unsupported default snmp version specified : " + sVer + 
						".  Reverting to snmp version vone.");
			iVer = 0;					
		}
		_DefaultProtocolVersion = iVer;
	}

	/**
	 * Overload
	 */
	public static void setDefaultProtocolVersion (int iVer){
		// Any code other than 0, 1 or 3 is replaced by 0.
		if (! SnmpParsePdu.isVersionSupported (iVer)){
			System.err.println ("Unsupported default snmp version specified : " + iVer + 
						".  Reverting to snmp version vone.");
			iVer = 0;						
		}
		_DefaultProtocolVersion = iVer;
	}


    private Queue      _read      	= null;
	private Queue      _uread		= null;
	private boolean    _access		= true;
	private boolean    _flushQueues = false;

	private String 	_suffix 	= null;
	private String 	_suffix_sep = null;

    private SnmpParam _rCred = null;
    private SnmpParam _wCred = null;

	private SnmpPairStr ps 		= null;

	private boolean _bEnableMultiple = false;
	private int	_timeout = 0;

	/*
	 * GetLogin retries for this node.
	 */
	private int	_rtry = 0;
	
	/*
	 * Flags to convey cred change information out of the scope.
	 */
	private boolean _isRdCredChd = false;
	private boolean _isWrCredChd = false;

    /** 
     * Class constructor with parameters.
     * @param sReadCommunity The read community
     * @param sWriteCommunity The write community
    */
    public SnmpParameters (String sReadCommunity, String sWriteCommunity) {
        _readCommunity      = sReadCommunity;
        _writeCommunity    	= sWriteCommunity;

		/* 
		 *Create Queues
		 */
		_read  = new Queue();
		// Only this constructor creates the queues. The other two leave them null until
		// populateQueues or reInitializeQueues runs.
		_uread = new Queue();
	}

    /** 
     * Class constructor with Snmpv3 parameters.
     * @param rdCred The set of security credentials for read access to the snmp agent
     * @param wrCred The set of security credentials for write access to the snmp agent
    */
    public SnmpParameters (SnmpParam rdCred, SnmpParam wrCred) {
        // The protocol version and change flags are set only when isv3Enabled holds. Otherwise the
        // version stays at the default and the communities stay public/private.
        _rCred = rdCred;
        _wCred = wrCred;
		//If this is a snmp v3 creation
		if (isv3Enabled()){
			//set the protocol version to 3;
			setProtocolVersion(3);
            // Disable Multiple community support for v3
            setMultipleCommunity (false);
			//Update the cred configuration flags
			_isRdCredChd = true;
			_isWrCredChd = true;
		}
    }

    public SnmpParameters () {
	}

    /**
     * Class constructor for traps: a trap is sent and checked with the read-side community.
     * @param sTrapCommunity The trap community
    */
    public SnmpParameters (String sTrapCommunity) {
        this(sTrapCommunity, _DefaultWrCommunity);
	}

	/** The community that traps are sent with and that received traps must carry. */
	public String getTrapCommunity(){
        return (_readCommunity);
	}


    /** 
     * Returns a string representation of the values stored
     * in the object.
     * @return string representation of the values
    */
    public String toString () {
		// A missing credential prints as the text null in its half of the result.
		if (isv3Enabled()){
			//Case of snmp v3
			Snmpv3Param sp_V3Param1 = (Snmpv3Param)getRdCred();
			Snmpv3Param sp_V3Param2 = (Snmpv3Param)getWrCred();
			String psdRdCred = null;
			String psdWrCred = null;

			if (sp_V3Param1 != null)
				psdRdCred = sp_V3Param1.toString();	

			if (sp_V3Param2 != null)
				psdWrCred = sp_V3Param2.toString();	

			return (psdRdCred + "\n" + psdWrCred);
		}

        return ("[SnmpParam: Vers=" + _protocolVersion + ", Read=" + _readCommunity 
            + ", Write=" + _writeCommunity + "]");
    }

	/** 
	 * Gets the snmp protocol version.
     * @return int Returns the protocol version
    */
	public int getProtocolVersion () { return (_protocolVersion); }

	/** 
	 * Sets the snmp protocol version
     * @return void 
    */
	public void setProtocolVersion (int version) { _protocolVersion = version; }


    /**
     * This function returns a boolean indicating whether or not GETBULK is allowed,
     * i.e. whether the protocol version is snmpv2c or snmpv3.
     * @return true if GETBULK may be performed otherwise false.
     */
    public boolean allowGetBulk () 
	{
		/* If the protocol version is snmpv2c or v3 */
		boolean isvx = ((_protocolVersion == 1)
							|| (_protocolVersion == 3));

		return (isvx);
	}

	 /**
     * This function returns a boolean indicating whether or not SETs are allowed
     * by either of CRED/COMMUNITY supported.
     * @return true if SETs may be performed otherwise false.
	 * For community based access, a protocol version of 3 is switched to 0.
     */
    public boolean allowSnmpSets () {
		// This check is not read-only. It may change the protocol version and turn off multiple
		// community support.
		String wCred = null;
		//First check for setting the protocol version
		if (_wCred instanceof Snmpv3Param){
		    // Write access over v3 needs a user name, an authentication pass and a mode in the
		    // range 1 to 3.
		    Snmpv3Param sp_pParam = (Snmpv3Param)_wCred; 
			setProtocolVersion (3);
            // Disable Multiple community support for v3
            setMultipleCommunity (false);
			/* For a v3 case, dont use the fields,
			 * but the params!!!
			 */
			 if (! ((sp_pParam.getUserName() != null)
					  && (sp_pParam.getAuthPass() != null)
					  && ((sp_pParam.getMode() >= 1)
						  && (sp_pParam.getMode() <= 3)))){
				 return false;
			 }
		}
		else {
            // Disable Multiple community support for v3
            if (isv3Enabled()) {
                setMultipleCommunity (false);
                // A v3 read credential without a v3 write credential refuses sets here, instead of
                // falling back to the write community.
                return (false);
            }

			//If current protocol version is v3 and not credentials based
			if (getProtocolVersion() == 3) setProtocolVersion (0);
			// The Check here covers _writeCommunity set to null
			wCred = _writeCommunity;
			// A community that starts with "null" counts as unset. addSuffix on a null community
			// produces such text, for example "null@abc".
			if ((wCred == null) || (wCred.startsWith("null"))) return false;
		}
        return (true);
    }

	/**
     * This function returns a boolean indicating whether or not GETs are allowed
     * by either of CRED/COMMUNITY supported.
     * @return true if GETs may be performed otherwise false.
	 * For community based access, a protocol version of 3 is switched to 0.
     */
    public boolean allowSnmpGets () {
		String rCred = null;

		//First check for setting the protocol version
		if (_rCred instanceof Snmpv3Param){
		    // Same rules as allowSnmpSets, applied to the read credential and the read community.
		    Snmpv3Param sp_pParam = (Snmpv3Param)_rCred; 
			setProtocolVersion (3);
            // Disable Multiple community support for v3
            setMultipleCommunity (false);

			/* For a v3 case, dont use the fields,
			 * but the params!!!
			 */
			 if (! ((sp_pParam.getUserName() != null)
					  && (sp_pParam.getAuthPass() != null)
					  && ((sp_pParam.getMode() >= 1)
						  && (sp_pParam.getMode() <= 3)))){
				 return false;
			 }
		}
		else {
            // Disable Multiple community support for v3
            if (isv3Enabled()) {
                setMultipleCommunity (false);
                // Reached only with no read credential and a v3 write credential.
                return (false);
            }

			if (getProtocolVersion() == 3) setProtocolVersion (0);
			// The Check here covers the case for _readCommunity being set to null
			rCred = _readCommunity;
			if ((rCred == null) || (rCred.startsWith("null"))) return false;
		}
        return (true);
    }
    
	/**
	 * Appends a suffix to the read and write communities. With multiple
	 * community enabled, the suffix is saved and applied to the current
	 * community pair through setCommunity.
	 */
	public void addSuffix (String sSep, String sCmty){
		//Modify only if Multiple Community is selected
		if (! isMultipleCommunity()){
			// Each call appends again, so calls with "a" and then "b" turn "public" into
			// "public@a@b".
			_readCommunity = _readCommunity + sSep + sCmty;
			_writeCommunity = _writeCommunity + sSep + sCmty;
		}
		else {
			//Save the suffix for later use
			_suffix = new String (sCmty);
			// setCommunity appends the saved suffix to every pair it receives from now on.
			_suffix_sep = new String (sSep);
			//Set the current community to the current pair
			//with the cmty suffix added
			setCommunity (new SnmpPairStr (_readCommunity, _writeCommunity, 0, 0));
		}
	}

	/**
	 * Sets the context name on the snmpv3 read and write credentials.
	 * This method does nothing if we are dealing with SNMP V1 and V2c.
	 */
	public void addContextName (String sCxt){
		if (_rCred instanceof Snmpv3Param){
			Snmpv3Param sp_pParam = (Snmpv3Param)_rCred; 
			sp_pParam.setCxtName (sCxt);
		}
		if (_wCred instanceof Snmpv3Param){
			Snmpv3Param sp_pParam = (Snmpv3Param)_wCred; 
			sp_pParam.setCxtName (sCxt);
		}
	}
		
	/**
	 * Overload
	 */	
	public void addSuffix (String sCmty){
		addSuffix (_DefaultCmtySuffixSep, sCmty);
	}

	/** 
	 * Gets the Read access community for the SnmpParam instance.
     * @return String Returns the read community for this SnmpParam instance.
    */
	public String getRdCommunity(){
        return (_readCommunity);
	}

	/** 
	 * Sets the Read access community for the SnmpParam instance.
	 * A null community falls back to the default read community.
     * @param sReadCommunity The read access community string
     * @return void
    */
	public void setRdCommunity(String sReadCommunity){
        // Unlike setWrCommunity, null is replaced by the default read community.
        if (sReadCommunity==null)
            _readCommunity	= _DefaultRdCommunity;
        else
            _readCommunity	= sReadCommunity;
	}

	/** 
	 * Gets the Write access community for the SnmpParam instance.
     * @return String Returns the write community for this SnmpParam instance.
    */
	public String getWrCommunity(){
        return (_writeCommunity);
	}

	/** 
	 * Sets the Write access community for the SnmpParam instance.
     * @param sWriteCommunity The write access community string
     * @return void 
    */
	public void setWrCommunity(String sWriteCommunity){
		// A null write community is kept as null. allowSnmpSets then refuses sets for community
		// access.
		_writeCommunity	= sWriteCommunity;
	}
	
    /** 
     * Returns the rdCred for logging into the agent for Read access.
     * @return SnmpParam The rdCred.
    */
    public SnmpParam getRdCred () { return (_rCred); }

    /** 
     * Sets the rdCred for logging into the agent for Read access.
     * @param rCred The rdCred.
    */
    public void setRdCred (SnmpParam rCred) {
		// Anything but a Snmpv3Param, including null, clears the read credential and sets version
		// 0, even if the write credential is still v3.
		if (rCred instanceof Snmpv3Param){
			_rCred = rCred;
			setProtocolVersion (3);
            // Disable Multiple community support for v3
            setMultipleCommunity (false);
			//Update the rd cred change information flag
			_isRdCredChd = true;
		}
		else {
			_rCred = null;//Invalidate the supplied credentials for rd-access	
			setProtocolVersion (0);
			//Update the rd cred change information flag
			_isRdCredChd = false;
		}
	}

    /** 
     * Returns the wrCred for logging into the agent for write access.
     * @return SnmpParam The wrCred.
    */
    public SnmpParam getWrCred () { return (_wCred); }

    /** 
     * Sets the wrCred for logging into the agent for write access.
     * @param wCred The wrCred.
    */
    public void setWrCred (SnmpParam wCred) {
		// Same rule as setRdCred, applied to the write credential.
		if (wCred instanceof Snmpv3Param){
			_wCred  = wCred;
			setProtocolVersion (3);
            // Disable Multiple community support for v3
            setMultipleCommunity (false);

			//Update the wr cred change information flag
			_isWrCredChd = true;
		}
		else {
			_wCred = null;//Invalidate the supplied credentials for wr-access
			setProtocolVersion (0);
			//Update the wr cred change information 
			_isWrCredChd = false;
		}
	}
	
	/**
	 * Tells whether snmpv3 is enabled or not.
	 */
	public boolean isv3Enabled(){
		/* CASE: both are valid snmpv3 params
         * simply set return to true
         */
		if ((_rCred instanceof Snmpv3Param) && (_wCred instanceof Snmpv3Param))
			return (true);
        /* CASE: Only one is instance of snmpv3. Execution
         * will never arrive at this point if both are v3 instances!!
         */
        else if (_rCred != null) 
            return(_rCred instanceof Snmpv3Param);
        /* CASE: only _wCred is not null. Execution
         * will never arrive at this point if both are v3 instances!!
         * You are sure that if _wCred is not an instance of Snmpv3Param, you
         * cannot have a v3 instance.
         */
        else if (_wCred != null) 
            return (_wCred instanceof Snmpv3Param);
        /* CASE: Both Null. Default to non-v3*/
        else 
            return (false);
	}

    /** 
     * Returns a boolean stating whether or not Multiple Community GLogin
     * is supported
     * @return boolean MultipleCommunity
    */
	private boolean isMCEnabled(){
		return (isMultipleCommunity());
	}

	 /** 
     * Determines if two objects of this class are equal or not. 
     * @param obj The other SnmpParam object.
     * @return boolean True only if both are the same instance.
    */
    public boolean equals (Object obj) {
		// Identity only. Two objects with equal communities and credentials are not equal.
		if (this == obj) return (true);
		else return (false);
    }

	//
	// This section deals with Snmpv3 specific methods
	//
	/**
	 * Encodes the user name (snmpv3) or the community into the PDU packet buffer.
	 * The write credentials are used for set requests, the read ones otherwise.
	 * @param sMethod The PDU type
	 * @param os the output buffer
	 */
	public void encodeAuthentication (int sMethod, SnmpOutputStream os)
        throws SnmpException
	{
		// In v3 the user name is written where v1/v2c write the community. Every PDU type other
		// than a set, GETBULK included, uses the read side.
		if (isv3Enabled()){
			// snmpCmdSet is the set request PDU type
			if (sMethod == snmpCmdSet)
				os.asnBuildString(((Snmpv3Param)_wCred).getUserName());
			else
				os.asnBuildString(((Snmpv3Param)_rCred).getUserName());
		}
		else {
			if (sMethod == snmpCmdSet)
				os.asnBuildString(_writeCommunity);
			else
				os.asnBuildString(_readCommunity);
		}
	}

	/**
	 * The privacy field is always written as a zero-length OCTET STRING (tag 4), whatever iRType
	 * is.
	 */
	protected void encodePriv (int iRType, SnmpOutputStream os) throws SnmpException {
		String sStr = null;
		//Writes an empty octet string header.
		os.asnBuildHeader ((byte) 4, 0);
	}


	/**
	 * A simple method to clone the snmpparameters. This must not be
	 * taken to be a proper clone since it copies only the communities,
	 * the protocol version, the snmpv3 credentials and the queues.
	 */ 
	public Object clone () {
		// The copy starts from the no-argument constructor. Multiple community, suffix, timeout,
		// retries and change flags keep their defaults, and the queues stay null unless copied
		// below.
		SnmpParameters pParam = new SnmpParameters();
		pParam._readCommunity	= this._readCommunity;
		pParam._writeCommunity	= this._writeCommunity;
		pParam._protocolVersion	= this._protocolVersion;
		
		if (this.isv3Enabled()){
			// Credentials are rebuilt field by field into new Snmpv3Param objects, not shared. Any
			// setter failure makes clone return null.
			pParam._rCred = (this._rCred != null) ? new Snmpv3Param() : null;
			pParam._wCred = (this._wCred != null) ? new Snmpv3Param() : null;

			//Get object references so that we can access the class fields
			Snmpv3Param pR = (Snmpv3Param)pParam._rCred;
			Snmpv3Param pW = (Snmpv3Param)pParam._wCred;
			Snmpv3Param parm1 = (Snmpv3Param)this._rCred;
			Snmpv3Param parm2 = (Snmpv3Param)this._wCred;

			//Set the fields for Read Parameters
			if (parm1 != null){
				try { pR.setUserName (parm1.getUserName()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}

				try { pR.setMode (parm1.getMode()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}

				try { pR.setAuthProto (parm1.getAuthProto()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}

				try { pR.setAuthPass (parm1.getAuthPass()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}

				try { pR.setCxtEid (parm1.getCxtEid()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}
				catch (Exception ex) {ex.printStackTrace(); return null;}

				pR.setCxtName (parm1.getCxtName()); 
			}

			//Set the fields for Write Parameters
			if (parm2 != null){
				try { pW.setUserName (parm2.getUserName()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}

				try { pW.setMode (parm2.getMode()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}

				try { pW.setAuthProto (parm2.getAuthProto()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}

				try { pW.setAuthPass (parm2.getAuthPass()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}

				try { pW.setCxtEid (parm2.getCxtEid()); }
				catch (SnmpException se_pEx) {se_pEx.printStackTrace(); return null;}
				catch (Exception ex) {ex.printStackTrace(); return null;}

				pW.setCxtName (parm2.getCxtName()); 
			}
		}

		if (this.isMultipleCommunity()){
			// Queues are copied only with multiple community on. Otherwise the clone has none, and
			// getCurrentCommunity on it throws NullPointerException.
			pParam._uread   = new Queue(this._uread);	
			pParam._read  = new Queue(this._read);	
		}
		return (pParam);
	}

	/**
     * This is an accessory function for MultiCommunity
     * gLogin function alone.
     * @param vList The set of communities
     * @return void
    */
	public void populateQueues (Vector vList) {
		// create queues only if they were not allocated before
		if (_read == null && _uread == null){
			// Entries are appended behind any already in _uread.
			_read = new Queue();
			_uread = new Queue();
		}
		
		for (int i = 0; i < vList.size(); ++i){
			_uread.push(vList.get(i));
		}
	}


	/**
	 * This function is ONLY for Multiple community support.
	 * It inserts a Read/Write community pair at the front of
	 * the sequence of pairs to be tried out.
	 * @param community The read community
	 * @param community1 The write community
	 * @param obj The GeneralParam holding timeout and retries, may be null
	 */
	public synchronized void insertCred (Object community, Object community1, Object obj)
        throws InvalidOperationException, Exception
	{
		// Both arguments are cast to String, so a partner that is neither String nor null throws
		// ClassCastException. A null read community becomes the default through setRdCommunity.
		if (community instanceof String || community1 instanceof String){
			GeneralParam fp_Param;
			if (obj instanceof GeneralParam) fp_Param = (GeneralParam)obj;
			else fp_Param	= new GeneralParam(); 

			// Without a GeneralParam, a fresh one supplies the timeout and retries.
			ps = new SnmpPairStr((String)community, (String)community1, fp_Param.getTimeout(), 
								fp_Param.getMaxRetry());

			/* We create an intermediate queue here, push the 
			 * item, then move the rest of the items onto
			 * the queue. Then we reassign that queue as _uread.
			 */
			Queue tq 		= new Queue();
			// The new pair goes in first and _uread is drained in order behind it. It ends up at
			// the front, and the rest keep their former order.
			tq.push (ps);
			Object cmty;
			while ((cmty = _uread.isEmpty() 
					? null : _uread.pop()) != null)
				tq.push (cmty);
			_uread = tq;
			//Update the readString and the write String
			setRdCommunity ((String)community);
			setWrCommunity ((String)community1);
			ps    = null;
		}
	}

	public void releaseQMem () {
		// After this, queue methods throw until populateQueues or reInitializeQueues recreates
		// both queues.
		_read = _uread = null;
	}

	/** This method returns the community at the head of _uread and
     * marks the queue as in use.
     * @return Object Returns the next community
    */
    public synchronized Object getNextCommunity () throws InvalidOperationException {
		// Wait if some thread is using this queue
		if (! _access)
		{
			// Waits at most once. An interrupt is printed and the method carries on.
			try	{
					wait();
				}
			catch (InterruptedException e)
			{
				System.out.println("e : " + e);
			}
		}
		// Peeks without removing; moveCommunity advances the queue. The access flag stays false
		// until setQueueAccessFlag(true) is called.
		Object o = getCurrentCommunity();
		setQueueAccessFlag (false);
		return (o); 
    }


 	/**
     * This is an accessory function for MultiCommunity
     * gLogin function alone. Moves the head of _uread onto _read.
     * @return boolean false if _uread is empty
    */
	public synchronized boolean moveCommunity () throws InvalidOperationException
	{
		Object t		= null;

		//Dequeue the front and push it on read
		t		= _uread.isEmpty() 
				  ? null : _uread.pop();
		//If the queue has been exhausted, return false
		if (t != null) {
			// Tried entries are kept on _read so reInitializeQueues can return them to _uread.
			_read.push (t);
			return (true);
		}
		else return (false);
	}

	/** This method returns the community at the head of _uread without removing it
     * @return Object Returns the current community, or null if none
    */
    public Object getCurrentCommunity () throws InvalidOperationException {
		// Returns null for an empty queue. A null _uread throws NullPointerException.
		return ((_uread.isEmpty()) ? null : _uread.front());
    }


	/**
	 * The most inefficient way to re-store queues. Since
	 * this is excercised only upon application of
	 * multiple community, we do not have to worry excessively
	 * about performance
	 */ 
	public synchronized void reInitializeQueues () throws InvalidOperationException {
		//If multiple community is ON
		if (isMCEnabled()){
			// Runs only with multiple community on. Moving _read back onto _uread puts the used
			// entries behind the untried ones.
			if ((_read == null) && (_uread == null)){
				_read = new Queue();
				_uread = new Queue();
			}
			else {
				//If _read still has retained remnants of the previous gLogin
				//pass them back into _uread
				while (! _read.isEmpty())
					_uread.push (_read.pop());
			}

            if (SnmpDebug.trace()) {
                SnmpDebug.trace (_Class,
						"_read queue size after reinit : " + _read.size());
                SnmpDebug.trace (_Class,
						"_uread queue size after reinit : " + _uread.size());
            }
		}
	}

	/** This method sets the read and write communities from a community pair,
     * adding the saved suffix if there is one.
     * @param community The SnmpPairStr community pair
     * @return void
    */
    public void setCommunity (Object community) 
	{
		// Takes an SnmpPairStr; any other type throws ClassCastException. Example: pair
		// public/private with suffix 10 and separator @ gives public@10 and private@10.
		SnmpPairStr str     = (SnmpPairStr)community;
		//Here I pick up the read and the write community from
		//the pair and use them!!!
        _readCommunity 		= str.readString();
        _writeCommunity		= str.writeString();

		// Both parts must be set; addSuffix always sets them together.
		if (_suffix != null && _suffix_sep != null){
			_readCommunity 	= _readCommunity + _suffix_sep + _suffix;
			_writeCommunity = _writeCommunity + _suffix_sep + _suffix;
		}

        if (SnmpDebug.trace()) {
            SnmpDebug.trace (_Class,
                    "Community : " + _readCommunity + " / " + _writeCommunity);
        }
    }

	/**
	 * This sets the queue access flag.
	 * @param boolean update
	 */
	public void setQueueAccessFlag (boolean update){
		// Only stores the flag. It does not wake a thread waiting in getNextCommunity.
		_access = update;
	}

	public boolean getQueueAccessFlag () { return (_access); }

	/**
	 * This sets the queue flush flag.
	 * @param boolean flush
	 */
	public void setQueueFlushFlag (boolean flush){
		_flushQueues = flush;
	}

	public boolean getQueueFlushFlag () { return (_flushQueues); }


	public void setMultipleCommunity(boolean bEnableMultiple){
		_bEnableMultiple = bEnableMultiple;
	}

	public boolean isMultipleCommunity(){ return (_bEnableMultiple); }


	/**
	 * The retrys for this node
	 */
	public void setRtry(int iRtry){ _rtry = iRtry; }	
	public int getRtry() { return (_rtry); }

	/**
	 * The timeout for this node.
	 */
	public void setTimeout(int iTO){ _timeout = iTO; }	
	public int getTimeout() { return (_timeout); }
	
	/**
	 * This method sets the flag indicating whether or not the credential for
	 * writes has been explicitly changed or not.
	 */ 
	protected void setWrCredChd (boolean chk0){
		_isWrCredChd = chk0;
	}
	
	protected boolean isWrCredChd (){return (_isWrCredChd);}

	/**
	 * This method sets the flag indicating whether or not the credential for
	 * reads has been explicitly changed or not.
	 */ 
	protected void setRdCredChd (boolean chk0){
		_isRdCredChd = chk0;
	}
	
	protected boolean isRdCredChd (){return (_isRdCredChd);}

}
