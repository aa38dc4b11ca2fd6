package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

public class ExtendedACE extends StandardACE implements Cloneable, Serializable {
	protected String _protocol;
	protected ACEIPAddress _destAddress;
	protected String _dscp;
	protected String _precedence;
	protected String _tos;
	protected boolean _bFragments;
	protected boolean _bLogInput;
    protected String _timeRange;
    protected String _reflectACLName;

	public ExtendedACE() {
		super();
		_destAddress = new ACEIPAddress();
		_protocol = "ip";
		// Type 1 marks an extended entry; compare(ACEInterface) treats a rule whose type is 0 as
		// standard and unrelated.
		_aceType = 1;
	}

	public String getTimeRange() {
		return _timeRange;
	}

	/**
	 * Returns ACE type.
	 */
	public int getACEType() {
		return _aceType;
	}

	public String getReflectACLName() {
		return _reflectACLName;
	}

	public void setReflectACLName(String reflectACLName) {
		_reflectACLName = reflectACLName;
		setModified();
	}

	public void setTimeRange(String timeRange) {
		_timeRange = timeRange;
		setModified();
	}

	/**
	 * Accepts an IP protocol name or a number up to 255. Numbers are turned into their table name
	 * where one exists. Numbers that resolve to udp, tcp or icmp are refused because those
	 * protocols are chosen separately.
	 */
	public boolean setProtocol(String protocol) throws DiceException {
		if (protocol == null)
			throw new DiceException("Invalid access list protocol. A valid value is an IP protocol name or protocol number from 1 to 255.");

		// If name, it has to be an IP protocol name
		if (ACEProtocols.isIpProtocolName(protocol))
			_protocol = protocol;
		else {
			//
			// If not a name, then it is a number. Find the protocol name
			// corresponding to the number. If it is not "udp", "tcp", or "icmp"
			// then set the protocol equal to the name. If it is either of those
			// then return an error.
			//
			try {
				int protoNum = Integer.parseInt(protocol);
				if (protoNum > 255)
					throw new DiceException("Invalid access list protocol number {0}. A valid nalue is a number from 1 to 255.", protocol);

				String protocolName = PortMap.findKeyByValue(protoNum, PortMap.ipProtTable);
				// Protocol 0 skips the table name and is kept as the digits given, so it is never
				// refused as udp, tcp or icmp.
				if (protoNum == 0) {
					_protocol = protocol;
					protocolName = null;
				}

				if (protocolName != null) {
					if (protocolName.equals("udp") || protocolName.equals("tcp") || protocolName.equals("icmp")) {
						if (ACEProtocols.isIpProtocolName(protocol))
							throw new DiceException("Cannot set protocol {0}. Use one of the radio buttons to select {0} protocol.", protocol);
						else
							throw new DiceException("Cannot set protocol {0}. Use one of the radio buttons to select {0} protocol.", protocolName + "(" + protocol + ")");
					} else
						_protocol = protocolName;
				} else
					_protocol = protocol;
			} catch (NumberFormatException e) {
				// Non-numeric text that failed the name check ends here; udp, tcp and icmp get the
				// same radio-button message as their numbers.
				if (protocol.equals("udp") || protocol.equals("tcp") || protocol.equals("icmp"))
					throw new DiceException("Cannot set protocol {0}. Use one of the radio buttons to select {0} protocol.", protocol);
				else
					throw new DiceException("Invalid access list protocol {0}. A valid value is an IP protocol name or protocol number from 1 to 255.", protocol);
			}
		}
		setModified();
		return true;
	}

	public String getProtocol() {
		return _protocol;
	}

	public void setLogInput(boolean logInput) {
		_bLogInput = logInput;
		// log and log-input exclude each other, so setting one clears the other.
		if (logInput)
			_bLog = false;
		setModified();
	}

	public boolean getLogInput() {
		return _bLogInput;
	}

	public void setLog(boolean log) {
		super.setLog(log);
		// Runs after super.setLog so that log-input is cleared whatever the base class does with
		// the flag.
		_bLogInput = false;
		setModified();
	}

	public String getDSCP() {
		return _dscp;
	}

	/**
	 * Numbers over 63 are refused. A number with a dscpTable name is stored as that name, and
	 * other numbers are kept as digits. Names must be keys of dscpTable.
	 */
	public boolean setDSCP(String dscp) throws DiceException {

		// dscp can be a number up to 63 or a name
		try {
			int dscpNum = Integer.parseInt(dscp);
			if (dscpNum > 63)
				throw new DiceException("Invalid DSCP type {0}. A valid entry is number from 1 to 63.", dscp);

			String dscpValue = PortMap.findKeyByValue(dscpNum, PortMap.dscpTable);
			if (dscpValue != null) // If numeric, convert it to a name
				_dscp = dscpValue;
			else
				_dscp = dscp;
		} catch (NumberFormatException e) {
			if (PortMap.findValueByKey(dscp, PortMap.dscpTable) == -1)
				throw new DiceException("Invalid DSCP type {0}.", dscp);
			else
				_dscp = dscp;
		}

		setModified();
		return true;
	}

	public String getPrecedence() {
		return _precedence;
	}

	/**
	 * Numbers over 7 are refused. Unlike DSCP and TOS, a number with no precedenceTable name is
	 * refused rather than kept as digits. Names must be keys of precedenceTable.
	 */
	public boolean setPrecedence(String precedence) throws DiceException {

		// precedence can be a number up to 7 or a name
		try {
			int precedenceNum = Integer.parseInt(precedence);
			if (precedenceNum > 7)
				throw new DiceException("Invalid precedence type {0}.", precedence);

			String precedenceValue = PortMap.findKeyByValue(precedenceNum, PortMap.precedenceTable);
			if (precedenceValue != null) // If numeric, convert it to a name
				_precedence = precedenceValue;
			else
				throw new DiceException("Invalid precedence type {0}.", precedence);
		} catch (NumberFormatException e) {
			if (PortMap.findValueByKey(precedence, PortMap.precedenceTable) == -1)
				throw new DiceException("Invalid precedence type {0}.", precedence);
			else
				_precedence = precedence;
		}

		setModified();
		return true;
	}

	public boolean getFragments() {
		return _bFragments;
	}

	public void setFragments(boolean fragments) {
		_bFragments = fragments;
	}

	public String getTos() {
		return _tos;
	}

	/**
	 * Numbers over 15 are refused. A number with a tosTable name is stored as that name, and other
	 * numbers are kept as digits. Names must be keys of tosTable.
	 */
	public boolean setTos(String tos) throws DiceException {

		// tos can be a number up to 15 or a name
		try {
			int tosNum = Integer.parseInt(tos);
			if (tosNum > 15)
				throw new DiceException("Invalid TOS type {0}.", tos);

			String tosValue = PortMap.findKeyByValue(tosNum, PortMap.tosTable);
			if (tosValue != null) // If numeric, convert it to a name
				_tos = tosValue;
			else
				_tos = tos;
		} catch (NumberFormatException e) {
			if (PortMap.findValueByKey(tos, PortMap.tosTable) == -1)
				throw new DiceException("Invalid TOS type {0}.", tos);
			else
				_tos = tos;
		}

		setModified();
		return true;
	}

	public String getDestAddress() {
		return _destAddress.getIPAddress();
	}

	public String getDestWildcardMask() {
		return _destAddress.getWildcardMask();
	}

	public boolean isDestHost() {
		return _destAddress.isHost();
	}

	public boolean isDestAny() {
		return _destAddress.isAny();
	}

	public void setDestHost(String source) {
		_destAddress.setHost(source);
	}
	public void setDestAny() {
		_destAddress.setAny();
	}

	/**
	 * "any" wins regardless of the mask. A null or empty mask makes dest a host address, and
	 * otherwise dest is paired with the mask.
	 */
	public void setDestAddress(String dest, String wildcardMask) throws DiceException {
		//We can have 3 dest type "any", "host","hostip or subnet ip". If wildcard mask
                    //entry is either null or empty, we have "host"
		if (dest.equals("any"))
			setDestAny();
         else if ((wildcardMask==null) || (wildcardMask.length()==0)){
             setDestHost(dest);
         }
         else{
			_destAddress.setIPAddress(dest, wildcardMask);
         }
		setModified();
	}

	public Object clone() {
		ExtendedACE newObj = (ExtendedACE)super.clone();
		// The setters change _destAddress in place, so the clone needs its own copy or edits to
		// one entry would show in the other.
		newObj._destAddress = (ACEIPAddress)_destAddress.clone();
		return newObj;
	}

	public void copy(ACEInterface ace) {
		super.copy(ace);
		// The extended fields are copied only from another ExtendedACE. With a standard entry they
		// keep their current values.
		if (ace instanceof ExtendedACE) {
			ExtendedACE tempAce = (ExtendedACE)ace;
			// Cloned for the same reason as in clone(): the two entries must not share one address
			// object.
			_destAddress = (ACEIPAddress)tempAce._destAddress.clone();
			_bFragments = tempAce._bFragments;
			_bLogInput = tempAce._bLogInput;
			_dscp = tempAce._dscp;
			_precedence = tempAce._precedence;
			_protocol = tempAce._protocol;
			_timeRange = tempAce._timeRange;
			_reflectACLName = tempAce._reflectACLName;
			_tos = tempAce._tos;
		}
	}

	public String getDestFormated() {
		if (_source != null)
			return _destAddress.toFormatedString();
		else
			return null;
	}

	/**
	 * Returns the service string for this ACE.
	 */
	public String getService() {
		return _protocol;
	}

	/**
	 * Returns the extended parameters for this ACE as a comma separated list.
	 */
	public String getExtParameters() {
		// Every item, the last included, is followed by ", ", and nothing set gives an empty
		// string. With log and time range "tr1" the result is "log, time-range = tr1, ".
		StringBuffer tempString = new StringBuffer();
		if (_dscp != null && _dscp.length()!=0)
			tempString.append("dscp").append(" = ").append(_dscp).append(", ");
		if (_precedence != null && _precedence.length()!=0)
			tempString.append("precedence").append(" = ").append(_precedence).append(", ");
		if (_tos != null && _tos.length()!=0)
			tempString.append("tos").append(" = ").append(_tos).append(", ");
		if (_bLog)
			tempString.append("log").append(", ");
		if (_bLogInput)
			tempString.append("log-input").append(", ");
		if (_bFragments)
			tempString.append("fragments").append(", ");
		if (_timeRange != null && _timeRange.length()!=0)
			tempString.append("time-range").append(" = ").append(_timeRange).append(", ");
		if (_reflectACLName != null  && _reflectACLName.length()!=0)
			tempString.append("reflect").append(" = ").append(_reflectACLName).append(", ");

		return tempString.toString();
	}

	public String toFormatedString() {
		// The protocol always comes first, then "value/keyword" pairs, each followed by a comma.
		// With only log set this gives "ip,log,".
		StringBuffer tempString = new StringBuffer();

			tempString.append(_protocol).append(",");

		if (_dscp != null && _dscp.length()!=0)
			tempString.append(_dscp).append("/").append("dscp").append(",");
		if (_precedence != null && _precedence.length()!=0)
			tempString.append(_precedence).append("/").append("precedence").append(",");
		if (_tos != null && _tos.length()!=0)
			tempString.append(_tos).append("/").append("tos").append(",");
		if (_bLog)
			tempString.append("log").append(",");
		if (_bLogInput)
			tempString.append("log-input").append(",");
		if (_bFragments)
			tempString.append("fragments").append(",");
		if (_timeRange != null && _timeRange.length()!=0)
			tempString.append(_timeRange).append("/").append("time-range").append(",");
		if (_reflectACLName != null && _reflectACLName.length()!=0)
			tempString.append(_reflectACLName).append("/").append("reflect").append(",");

		return tempString.toString();
	}

	/**
	 * Returns the CLI string corresponding to this piece of data.
	 *
	 * @return String Returns the CLI string corresponding to this piece of data.
	 */
	public String toCLI() {
		// The keywords follow a fixed order: dscp, precedence, tos, log, log-input, fragments,
		// time-range, reflect. Empty strings count as unset.
		StringBuffer tempString = new StringBuffer();

		if (!_bGrant)
			tempString.append("deny");
		else
			tempString.append("permit");

		tempString.append(" ").append(_protocol);
		tempString.append(" ").append(_source.toCLI());
		tempString.append(" ").append(_destAddress.toCLI());

		if (_dscp != null && _dscp.length()!=0)
			tempString.append(" ").append("dscp").append(" ").append(_dscp);
		if (_precedence != null && _precedence.length()!=0)
			tempString.append(" ").append("precedence").append(" ").append(_precedence);
		if (_tos != null && _tos.length()!=0)
			tempString.append(" ").append("tos").append(" ").append(_tos);
		if (_bLog)
			tempString.append(" ").append("log");
		if (_bLogInput)
			tempString.append(" ").append("log-input");
		if (_bFragments)
			tempString.append(" ").append("fragments");
		if (_timeRange != null && _timeRange.length()!=0)
			tempString.append(" ").append("time-range").append(" ").append(_timeRange);

		if (_reflectACLName != null && _reflectACLName.length()!=0)
			tempString.append(" ").append("reflect").append(" ").append(_reflectACLName);

		return tempString.toString();
	}

	/**
	 * Returns a readable description of this ACE.
	 *
	 * @return String Returns a readable description of this ACE.
	 */
	public String toCLI1() {
		StringBuffer tempString = new StringBuffer();
		// flag records whether "with " has been written, so the first option gets "with " and
		// later ones get ", ". With no options the text ends in the space after the destination.
		boolean flag = false;

		if (!_bGrant)
			tempString.append("deny all ");
		else
			tempString.append("permit all ");

		tempString.append(_protocol).append(" traffic");
		tempString.append(" from ").append(_source.toCLI());
		tempString.append(" to ").append(_destAddress.toCLI()).append(" ");

		if (_dscp != null && _dscp.length()!=0)
			{flag=true;
			tempString.append("with ").append("dscp").append("=").append(_dscp);}
		if (_precedence != null && _precedence.length()!=0)
			{if(flag)
				{
				tempString.append(", ");
				}
			else
				{tempString.append("with ");
				flag=true;
				}
			tempString.append("precedence").append(" = ").append(_precedence);}
		if (_tos != null && _tos.length()!=0)
			{if(flag)
				{
				tempString.append(", ");
				}
			else
				{tempString.append("with ");
				flag=true;
				}
			tempString.append("tos").append(" = ").append(_tos);}
		if (_bLog)
			{if(flag)
				{
				tempString.append(", ");
				}
			else
				{tempString.append("with ");
				flag=true;
				}
			tempString.append("log");}
		if (_bLogInput)
			{if(flag)
				{
				tempString.append(", ");
				}
			else
				{tempString.append("with ");
				flag=true;
				}
			tempString.append("log-input");}
		if (_bFragments)
			{if(flag)
				{
				tempString.append(", ");
				}
			else
				{tempString.append("with ");
				flag=true;
				}
			tempString.append("fragments");}
		if (_timeRange != null && _timeRange.length()!=0)
			{if(flag)
				{
				tempString.append(", ");
				}
			else
				{tempString.append("with ");
				flag=true;
				}
			tempString.append("time-range").append(" = ").append(_timeRange);}
		if (_reflectACLName != null && _reflectACLName.length()!=0)
			{if(flag)
				{
				tempString.append(", ");
				}
			else
				{tempString.append("with ");
				flag=true;
				}
			tempString.append("reflect").append(" = ").append(_reflectACLName);}
		return tempString.toString();
	}

	/**
	 * Populate an ACE using a CmdValues object.
	 * <p>
	 * This is the inverse of generateAceCmd.
	 *
	 * @param cmdVal Holds the necessary information to initialize this object.
	 */
	public void populate(CmdValues cmdVal) {
		super.populate(cmdVal);

		_protocol = cmdVal.getValue("ACLProtocol");
		// An unsupported protocol name marks the whole ACL unsupported.
		if (_protocol != null && !ACEProtocols.isProtocolSupported(_protocol))
			_acl.setUnSupported();
		// When the name token is absent or empty, the numeric protocol token is used instead,
		// which matches how generateAceCmd writes it.
		if(_protocol==null || _protocol.length()==0)
			_protocol = cmdVal.getValue("ACLProtocolNum");

		if (cmdVal.getValue("DEST-ANY") != null)
			setDestAny();
		else if (cmdVal.getValue("DEST-HOST") != null)
			setDestHost(cmdVal.getValue("DEST-HOST-ADD"));
		else {
			String tempDest = cmdVal.getValue("DEST-ADDRESS");
			String tempWildCard = cmdVal.getValue("DEST-WILDCARD");
			try {
				// A missing wildcard means the address is a single host.
				if (tempWildCard != null)
					setDestAddress(tempDest, tempWildCard);
				else
					setDestHost(tempDest);
			} catch (DiceException e) {
                // A refused address is only logged; the destination keeps its previous value.
                Log.printStackTrace(e);
			}
		}
		// log-input and fragments are presence flags: any value for the key means set.
		if (cmdVal.getValue("log-input") != null)
			_bLogInput = true;
		else
			_bLogInput = false;

		_dscp = cmdVal.getValue("DSCP-VALUE");
		_precedence = cmdVal.getValue("PRECEDENCE-VALUE");
		_tos = cmdVal.getValue("TOS-VALUE");
		if (cmdVal.getValue("fragments") != null)
			_bFragments = true;
		else
			_bFragments = false;
		_timeRange = cmdVal.getValue("TIME-RANGE-VALUE");
		_reflectACLName = cmdVal.getValue("REFLECT-ACL-NAME");
		// Any extended parameter marks this acl unsupported.
		if (!(_timeRange == null && _reflectACLName == null && !_bLogInput && _dscp == null && _precedence == null && _tos == null && !_bFragments))

			_acl.setUnSupported();
	}

	/**
	 * Compares all the non-address fields of the ACE's.  This is part of
	 * the comparison of two ACE's.
	 *
	 * @param ace Access control entry being compared with
	 * @return true if all non-address fields of the ACE's are equal
	 */
	protected boolean compNonAddressMembers(ExtendedACE ace) {
		boolean equResult = true;

		// A null field equals only null, so null and an empty string compare as different.
		equResult = (_bFragments == ace._bFragments) &&
		            (_bLogInput == ace._bLogInput);
		if (equResult == false)
			return false;

		if (_dscp != null) {
			if (_dscp.equals(ace._dscp) == false)
				return false;
		} else if (ace._dscp != null)
			return false;

		if (_precedence != null) {
			if (_precedence.equals(ace._precedence) == false)
				return false;
		} else if (ace._precedence != null)
			return false;

		if (_protocol != null) {
			if (_protocol.equals(ace._protocol) == false)
				return false;
		} else if (ace._protocol != null)
			return false;

		if (_timeRange != null) {
			if (_timeRange.equals(ace._timeRange) == false)
				return false;
		} else if (ace._timeRange != null)
			return false;

		if (_reflectACLName != null) {
			if (_reflectACLName.equals(ace._reflectACLName) == false)
				return false;
		} else if (ace._reflectACLName != null)
			return false;

		if (_tos != null) {
			if (_tos.equals(ace._tos) == false)
				return false;
		} else if (ace._tos != null)
			return false;

		return true;
	}

	/**
	 * Compares an existing ACE to a input ACE to see if this ACE is a redundant entry in the list.
	 *
	 * @param rule existing ACE in the ACL.
	 * @return Returns the relationship code between two ACE's; 2 when they are unrelated.
	 */
	public int compare(ACEInterface rule) {
		// a standard ACE is never related to an extended one
		if (((StandardACE)rule)._aceType == 0)
			return 2;
		int compResult = 2;
		// The declared type makes the call below use compare(ExtendedACE) and not recurse into
		// this method.
		ExtendedACE aceRule = (ExtendedACE)rule;

		compResult = compare(aceRule);

		// protocols other than these are only related to "ip" or to the same protocol
		if (!_protocol.equals("ip") && !_protocol.equals("udp") && !_protocol.equals("tcp") && !_protocol.equals("igmp") && !_protocol.equals("icmp")) {
			// Against an "ip" rule, results 0 and 1 are turned into 3 and 6.
			if (((ExtendedACE)rule)._protocol.equals("ip")) {
				if (compResult == 0)
					return 3;
				if (compResult == 1)
					return 6;
			}

			// With any other protocol on the rule, the two entries are unrelated unless the
			// protocols match exactly.
			if (!_protocol.equals(((ExtendedACE)rule)._protocol))
				return 2;
		}

		return compResult;
	}

	/**
	 * Compares the source and destination addresses and the action of two ACE's.
	 *
	 * @param aceRule existing ACE in the ACL.
	 * @return Returns the relationship code between two ACE's; 2 when they are unrelated.
	 */
	protected int compare(ExtendedACE aceRule) {
		int compResult = 0;
		int supercompResult = 0;

		// When the source comparison gives 2 the entries are unrelated and the destination is not
		// looked at.
		supercompResult = super.compare(aceRule);
		if (supercompResult == 2)
			return 2;

		// the source was compared first, now compare the destination
		compResult = _destAddress.compare(aceRule._destAddress);

		// For destination results 4 and 5, the same action gives back the source result, and a
		// different action gives 3 if the source gave 3, otherwise 1. Destination result 3 gives 3
		// or 6 by action. Any other result gives 2.
		if ((compResult == 5) || (compResult == 4)) {
			if (_bGrant == aceRule._bGrant)
				return supercompResult;
			else {
				// with a different action, pass on a policy change from the source comparison
				if (supercompResult == 3)
					return 3;
				else
					return 1;
			}
		} else if (compResult == 3) {
			if (_bGrant == aceRule._bGrant)
				return 3;
			else
				return 6;
		}

		return 2;
	}

	public boolean equals(Object obj) {
		// The classes must match exactly, so an instance of a subclass never equals an
		// ExtendedACE.
		if (obj != null && obj.getClass().equals(this.getClass())) {
			ExtendedACE ace = (ExtendedACE)obj;
			return equals(ace);
		}
		return false;
	}

	protected boolean equals(ExtendedACE ace) {
		boolean equResult = false;

		// The base fields are checked first, then the destination, then the remaining fields. The
		// first mismatch stops the check.
		equResult = super.equals((StandardACE)ace);
		if (equResult == false)
			return false;

		equResult = _destAddress.equals(ace._destAddress);
		if (equResult) {
			equResult = compNonAddressMembers(ace);
		}

		return equResult;
	}

	/**
	 * Mirror given ACE.  This method will swap the src and dest address
	 */
	void mirrorACE() {
		// The source is cloned before _source is overwritten. The old destination object becomes
		// the new source without a copy.
		ACEIPAddress tempSource = (ACEIPAddress)_source.clone();
		_source = _destAddress;
		_destAddress = tempSource;
	}

	/**
	 * Generate a CmdValues object for an ACE.  The CmdValues will contain all of
	 * the information necessary to recreate this ACE.  The command associated with the
	 * returned CmdValues is left empty.
	 *
	 * @return CmdValues an ACE worth of information.
	 */
	protected CmdValues generateAceCmd() {
		CmdValues cmdVal = super.generateAceCmd();

		// Only recognised protocol names go under ACLProtocol; numbers, null and empty values go
		// under ACLProtocolNum, which populate reads as a fallback.
		if (_protocol != null && _protocol.length()!=0 && ACEProtocols.isProtocolName(_protocol))
			cmdVal.addValue("ACLProtocol", _protocol);
		else
			cmdVal.addValue("ACLProtocolNum", _protocol);

		// Host is tested before any, and the address and mask are written only when neither
		// applies. This is the same split populate reads back.
		if (isDestHost()) {
			cmdVal.addValue("DEST-HOST", "host");
			cmdVal.addValue("DEST-HOST-ADD", getDestAddress());
		} else if (isDestAny())
			cmdVal.addValue("DEST-ANY", "any");
		else {
			cmdVal.addValue("DEST-ADDRESS", getDestAddress());
			cmdVal.addValue("DEST-WILDCARD", getDestWildcardMask());
		}

		// Each option writes a keyword token plus its value token. populate reads only the value
		// keys and the log-input and fragments flags.
		if (_dscp != null && _dscp.length()!=0) { //not empty or null
			cmdVal.addValue("dscp", "dscp");
			cmdVal.addValue("DSCP-VALUE", _dscp);
		}
		if (_precedence != null && _precedence.length()!=0) {
			cmdVal.addValue("precedence", "precedence");
			cmdVal.addValue("PRECEDENCE-VALUE", _precedence);
		}
		if (_tos != null && _tos.length()!=0) {
			cmdVal.addValue("tos", "tos");
			cmdVal.addValue("TOS-VALUE", _tos);
		}
		if (_bFragments)
			cmdVal.addValue("fragments", "fragments");
		if (_bLogInput)
			cmdVal.addValue("log-input", "log-input");
		if (_timeRange != null && _timeRange.length()!=0) {
			cmdVal.addValue("time-range", "time-range");
			cmdVal.addValue("TIME-RANGE-VALUE", _timeRange);
		}

		if (_reflectACLName != null && _reflectACLName.length()!=0) {
			cmdVal.addValue("reflect", "reflect");
			cmdVal.addValue("REFLECT-ACL-NAME", _reflectACLName);
		}

		return cmdVal;
	}
}
