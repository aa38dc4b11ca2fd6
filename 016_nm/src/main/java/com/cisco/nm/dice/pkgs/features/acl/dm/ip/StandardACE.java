/*
 * Models one standard IP access-list entry: a permit or deny action, a source address held in
 * ACEIPAddress, an optional log flag and a remark. Entries are filled from parsed CLI values by
 * populate and turned back into commands by generateDelta, which emits an optional remark command
 * followed by the entry itself. Setters report changes to the owning ACL through setModified,
 * which does nothing until setACL has attached one. The compare methods classify how this entry
 * relates to another by source coverage and action, using the result constants at the end of the
 * class.
 */
package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Objects;

public class StandardACE implements ACEInterface, Cloneable, Serializable{
	
	/**
	 * The mask goes straight to ACEIPAddress; unlike setSource, this constructor does not branch
	 * on "any" or an empty mask.
	 */
	public StandardACE(boolean grant, String source, String wildcardMask){
	_bGrant = grant;
	_source = new ACEIPAddress(source, wildcardMask);
	}

	public StandardACE(boolean grant, String host){
		_bGrant = grant;
		_source = new ACEIPAddress(host);
    }

	/**
	 * The action starts as deny, because false is ACCESS_DENY, and the log flag starts off until
	 * it is set or populated.
	 */
	public StandardACE(){
	_source = new ACEIPAddress();
    }

	public void setACL(ACL acl){
		_acl = acl;
	}

	/**
	 * Forwards only to the owning list, so an entry not yet attached with setACL records no
	 * change.
	 */
	public void setModified() {
		if (_acl != null) {
			_acl.setModified();
		}
	}


    public boolean getLog(){
		return _bLog;
    }
	public void setLog(boolean log){
	    _bLog = log;
		setModified();
    }

	public String getSource(){
		return _source.getIPAddress();
    }

	public int getACEType(){
		return _aceType;
    }

	public String getSourceWildcardMask(){
		return _source.getWildcardMask();
    }

	public boolean isSourceHost(){
		return _source.isHost();
    }

	public boolean isSourceAny(){
		return _source.isAny();
    }


	public boolean getGrant(){
		return _bGrant;
    }

	public void setGrant(boolean grant){
		_bGrant = grant;
		setModified();
    }


	public void setSourceHost(String source){
		_source.setHost(source);
		setModified();
    }

	public void setSourceAny(){
			_source.setAny();
			setModified();
    }

	public void setSource(String source, String wildcardMask) throws DiceException{
		if(source.equals("any")){
			setSourceAny();
		} else if (wildcardMask == null || wildcardMask.length() == 0) {
		    setSourceHost(source);
		} else {
		    _source.setIPAddress(source, wildcardMask);
		}
		setModified();
    }

		public void setRemark(String remark) throws DiceException {
		    validateSetRemark(remark);
			_strRemark = remark;
			setModified();
		}

		public String getRemark(){
			return _strRemark;
		}

		/**
		 * Standard entries carry no time range, so this is always empty.
		 */
		public String getTimeRange(){
			return "";
		}


	
		//throws if the remark is longer than 80 characters.
		public void validateSetRemark(String remark) throws DiceException{
			// A null remark passes; generateRemarkCmd later treats it like an empty one and emits
			// nothing.
			if(remark == null){
				return; 
			}
			// Exactly 80 characters is accepted and 81 throws; in that case setRemark leaves the
			// old remark, since it assigns only after this check.
			if(remark.length() > 80 ){
			    throw new DiceException("Invalid access list remark {0}.", remark);
		    }
			return;
	    }

	public Object clone(){
        try{
			StandardACE newObj = (StandardACE) super.clone();
			// super.clone copies fields shallowly, so the source address is cloned to keep edits
			// on the copy from reaching this entry; the owning ACL reference stays shared.
			newObj._source =(ACEIPAddress) _source.clone();
		    return newObj;
		}catch(CloneNotSupportedException e){
		}
		return null;
    }

	public String toCLI()
	{
	   	StringBuffer tempString = new StringBuffer();
		// Builds text such as "permit <source> log", where the source text comes from
		// ACEIPAddress.toCLI.
		if(_bGrant == ACCESS_DENY)
			tempString.append("deny");
		else
			tempString.append("permit");
		
		tempString.append(" "). append(_source.toCLI());
		if (_bLog == true)
			tempString.append(" "). append("log");
	    return tempString.toString();
	}

	/**
	 * Produces a readable sentence rather than a command, for example "deny all traffic from
	 * <source> with log"; toString uses it.
	 */
	public String toCLI1(){
		StringBuffer tempString = new StringBuffer();
		if(_bGrant == StandardACE.ACCESS_GRANT){
			tempString.append("permit all traffic ");
		}else{
			tempString.append("deny all traffic ");
		}
		tempString.append("from ").append(_source.toCLI());

		if (_bLog) {
			tempString.append(" with").append(" log");
		}
	    return tempString.toString();
    }

	/**
	 * Method copy the access list entry.
	 * @param ace Access List entry to the copied.
	 */
	public void copy(ACEInterface ace){
		// Arguments of other classes are ignored without error, and the entry type and owning ACL
		// are never copied.
		if(ace instanceof StandardACE){
			StandardACE tempAce = (StandardACE) ace;
			_bGrant = tempAce._bGrant;
			_bLog = tempAce._bLog;
			_strRemark = tempAce._strRemark;
			_source = (ACEIPAddress)tempAce._source.clone();
		}
	}

    /**
     * Only the log keyword is formatted here; the source is shown by getSourceFormated.
     */
    public String toFormatedString(){
	String res="";
	if (_bLog) res+="log";
        return res;
    }
    /**
     * No service for a standard entry.
     */
    public String getService(){
	return "";
    }
    /**
     * Get other access list parameters.
     * @return other access list parameter.
     */
    public String getExtParameters(){
	String res="";
	if (_bLog) res+="log";
        return res;
    }

    public String getSourceFormated(){
        if(_source != null){
            return _source.toFormatedString();
        }
        return null;
    }
    /**
     * Get the source port number displayed in the form of eq portnumber.
     * @return the source port number displayed.
     */
    public String getSourcePortFormated(){
        return "";
    }
    /**
     * Get the destination information displayed.
     * @return the destination information displayed.
     */
    public String getDestFormated(){
        return "";
    }
    /**
     * Get the destination port number.
     * @return the destination port number.
     */
    public String getDestPortFormated(){
        return "";
    }



    public String toString(){
        StringBuffer tempString = new StringBuffer();
	tempString.append(Types.getName(_aceType)).append("\n");
	tempString.append("Remark: ").append(_strRemark).append("\n");
	tempString.append(toCLI1()).append("\n");
        return tempString.toString();
    }


	public boolean equals(Object obj){
		// Requires the exact same runtime class, so a StandardACE never equals a subclass
		// instance, even with matching fields.
		if(obj != null && obj.getClass().equals(getClass())){
			StandardACE ace = (StandardACE) obj;
			return equals(ace);
		}
		return false;
	}

	protected boolean equals(StandardACE ace){
		return (_aceType == ace._aceType &&
		_bLog == ace._bLog &&
		_bGrant == ace._bGrant &&
		Objects.equals(_strRemark, ace._strRemark) &&
		_source.equals(ace._source));
	}

    /**
     * Compare this ACE with another in terms of their
     * relationships in the access lists for the purpose
     * of discard.
     */
    public int compare(ACEInterface rule){
	// The cast assumes the rule is a StandardACE or a subclass; entries of a different _aceType
	// are NOT_EQUAL before any address check.
	StandardACE aceRule = (StandardACE)rule;
	if(_aceType != aceRule._aceType){
		return NOT_EQUAL;
	}
	return compare(aceRule);
    }

    protected int compare(StandardACE aceRule){
        if(_bLog != aceRule._bLog){
            return NOT_EQUAL;
        }
    	// Example: if the address compare gives SUPERSET and both entries permit, the result is
    	// PASS; the same coverage with opposite actions gives BLOCK, and a SUBSET result gives
    	// SUBSET or SUB_BLOCK the same way.
    	int compResult = _source.compare(aceRule._source);
	if(compResult == EQUAL ||
	   compResult == SUPERSET){
	    if(_bGrant == aceRule._bGrant){
		return PASS;
	    }else{
		return BLOCK;
	    }
	}
	if(compResult == SUBSET){
	    if(_bGrant == aceRule._bGrant){
		return SUBSET;
	    }else{
		return SUB_BLOCK;
	    }
	}
	return NOT_EQUAL;
    }

	protected CmdValues generateAceCmd(){
		CmdValues cmdVal=null;
		// Named lists use bare permit or deny subcommands; numbered lists start from the list's
		// own command and carry the action in ACLAction. _acl must be set before this is called.
		if(_acl.isNamedACL()){
			if(_bGrant == StandardACE.ACCESS_DENY){
				cmdVal = new CmdValues("deny");
			}else{
				cmdVal = new CmdValues("permit");
			}
		}else{
			cmdVal = _acl.getNewCmd();
			if(_bGrant == StandardACE.ACCESS_DENY){
				cmdVal.addValue("ACLAction", 
				"deny");
			}else{
				cmdVal.addValue("ACLAction", 
				"permit");
			}
		}
		// Exactly one source form is written, checked as host first, then any, then address with
		// wildcard.
		if(isSourceHost()){
			cmdVal.addValue("SOURCE-HOST", 
			"host");
			cmdVal.addValue("SOURCE-HOST-ADD", 
			getSource());
		}else if(isSourceAny()){
			cmdVal.addValue("SOURCE-ANY", 
			"any");
		}else{
			cmdVal.addValue("SOURCE-ADDRESS", 
			getSource());
			cmdVal.addValue("SOURCE-WILDCARD", 
			getSourceWildcardMask());
		}
	
		if(_bLog){
			cmdVal.addValue("log", "log");
		}
		return cmdVal;
	}

	protected CmdValues generateRemarkCmd(){
		CmdValues cmdVal=null;
		// Returns null for a null or empty remark so callers can skip the command.
		if(_strRemark != null && _strRemark.length() !=0){
			if(_acl.isNamedACL()){
				cmdVal = new CmdValues("remark");
			}else{
				cmdVal = _acl.getNewCmd();
				cmdVal.addValue("remark", 
				"remark");
			}
	
			cmdVal.addValue("Remark", _strRemark);
		}
		return cmdVal;
	}


	public void generateDelta(ConfigValues configValues){
		// Unattached entries emit nothing; the remark is added first so it precedes its entry in
		// the generated configuration.
		if(_acl  == null) return;
		CmdValues cmdVal = generateRemarkCmd();
		if(cmdVal != null){
			configValues.addCmdValues(cmdVal);
		}
		cmdVal = generateAceCmd();
		configValues.addCmdValues(cmdVal);
	}


	public void populate(CmdValues cmdVal){
		String cmdName = cmdVal.getCmdName();
		// Only access-list commands carry the action as a value; for named-list subcommands the
		// command name decides, and any name other than deny counts as permit.
		if(cmdName.equals("access-list")){
			String grant=cmdVal.getValue("ACLAction");
			if(grant.equals("deny")){
				_bGrant = ACCESS_DENY;
			}else{
				_bGrant = ACCESS_GRANT;
			}
		}else if(cmdName.equals("deny")){
			_bGrant = ACCESS_DENY;
		}else{
			_bGrant = ACCESS_GRANT;
		}
		// The source setters also call setModified, so populating an attached entry flags its list
		// as changed.
		if(cmdVal.getValue("SOURCE-ANY") != null){
			setSourceAny();
		}else if(cmdVal.getValue("SOURCE-HOST") != null){
			setSourceHost(cmdVal.getValue("SOURCE-HOST-ADD"));
		}else{
			String tempSource = cmdVal.getValue("SOURCE-ADDRESS");
			String tempWildCard = cmdVal.getValue(
							"SOURCE-WILDCARD");
			try{
				// Without a wildcard, the address is read as a host; a DiceException from
				// setSource is logged and parsing continues.
				if(tempWildCard != null){
					setSource(tempSource, tempWildCard);
				}else{
					setSourceHost(tempSource);
				}
			}catch(DiceException e){
				Log.printStackTrace(e);
			}

		}
	
		// The log flag is always reset, so an entry repopulated without log loses it.
		if(cmdVal.getValue("log") != null){
			_bLog = true;
		}else{
			_bLog = false;
		}
	}   
	
	public boolean isDuplicateACE(ACEInterface ace){
		// Copies the other remark in for the comparison so that remarks are ignored, then restores
		// the original; two entries that differ only in remark count as duplicates.
		String tempRemark = _strRemark;
		_strRemark = ace.getRemark();
		boolean compResult = equals(ace);
		_strRemark = tempRemark;
		return compResult;
	}


	/**
	 * The type codes index STRINGNAMES, so the two must stay in the same order.
	 */
	public static class Types{
		final static public int STANDARD_ACE	= 0;
		final static public int EXTENDED_ACE    = 1;
		final static public int EXT_UDP_ACE     = 2;
		final static public int EXT_TCP_ACE	    = 3;
		final static public int EXT_ICMP_ACE	= 4;
		final static public int EXT_IGMP_ACE	= 5;
		final static public int DYNAMIC_ACE	    = 6;
	        final static public int REFLEX_EVALUATE_ACE = 7;

		static final String STRINGNAMES[] ={
			"Standard ACE",
			"Extended ACE",
			"Extended UDP ACE",
			"Extended TCP ACE",
			"Extended ICMP ACE",
			"Extended IGMP ACE",
			"Dynamic ACE",
			"Evaluate ACE"};


		static public String getName(int index){
			// Out-of-range codes such as 8 or -1 yield an empty name instead of throwing.
			try{
				return STRINGNAMES[index];
			}catch(Exception e){
				return "";
			}
		}

	}


	protected ACEIPAddress _source;
	protected boolean _bGrant;
	protected boolean _bLog;
	protected int _aceType = Types.STANDARD_ACE;
	
	public boolean _modified=false;
	
	protected ACL _acl;

	/**
	 * Defaults to empty so that toString and generateRemarkCmd handle an unset remark without
	 * null.
	 */
	protected String  _strRemark = "";
	/**
	 * Result codes returned by compare.
	 */
	public static final int PASS=0;
	public static final int BLOCK=1;
        public static final int NOT_EQUAL=2;
	public static final int SUBSET=3;
	public static final int SUPERSET=4;
	public static final int EQUAL=5;
	public static final int SUB_BLOCK=6;
		
	/**
	 * The action is stored as a boolean: true permits, false denies.
	 */
	public static final boolean ACCESS_GRANT = true;
	public static final boolean ACCESS_DENY = false;

}
