package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

public class ExtUdpACE
    extends ExtendedACE
    implements Cloneable, Serializable
{
    /**
     * Both ports are created as empty ACEPort objects in the constructor and are never null
     * afterwards, so no method here checks them for null.
     */
    protected ACEPort _sourcePort = null;
    protected ACEPort _destPort   = null;
    
    // constructors
    public ExtUdpACE()
    {
    	super();
        _sourcePort = new ACEPort();
        _destPort   = new ACEPort();
        // compare checks the other rule's _aceType against 0 to pick its first branch, so this
        // value must not be 0 for UDP entries.
        _aceType    = 2;
        _protocol   = "udp";
    }
    
    // methods
	public boolean setProtocol(String protocol) {
		// Ignores the argument and leaves _protocol as the "udp" set in the constructor; false
		// tells callers the change was refused.
		return false;
	}

    /**
     * Returns whatever ACEPort.setPort returns; the entry is marked modified only on true, so a
     * rejected port leaves the modified flag untouched.
     */
    public boolean setSourcePort(String port, String operatorKey)
    	throws DiceException
    {
        if (_sourcePort.setPort(port, operatorKey)) {
            setModified();
            return true;
        }
        return false;
    }

    /**
     * Sets only the upper bound of the source port; setSourcePortRange is the call that sets both
     * bounds together.
     */
    public boolean setSourcePortUpp(String port)
    	throws DiceException
    {

        if (_sourcePort.setUpperPort(port)) {
            setModified(); 
            return true;
        }
        return false;
    }

    public String getSourcePortUpp() 
    {
    	return _sourcePort.getUpperPort();
    }
    
    public boolean setSourcePortRange(String lower, String upper)
    	throws DiceException
    {
        if (_sourcePort.setRange(lower, upper)) {
            setModified();
            return true;
        }
        return false;
    }

    public String getSourcePort()
    {
        return _sourcePort.getPort();
    }

    public String getSourcePortOperator()
    {
        return _sourcePort.getPortOperator();
    }

    /**
     * Clearing always marks the entry modified, even if the port was already empty.
     */
    public void clearSourcePort()
    {
        _sourcePort.clear();
        setModified();
    }

    /**
     * Mirrors setSourcePort for the destination port: it returns the ACEPort result and marks the
     * entry modified only on success.
     */
    public boolean setDestPort(String port, String operatorKey)
    	throws DiceException
    {
        if (_destPort.setPort(port, operatorKey)) {
            setModified();
            return true;
        }
        return false;
    }

    public String getDestPort()
    {
        return _destPort.getPort();
    }

    public boolean setDestPortUpp(String port)
    	throws DiceException
    {
        if (_destPort.setUpperPort(port)) {
            setModified();
            return true;
        }
        return false;
    }

    public String getDestPortUpp()
    {
        return _destPort.getUpperPort();
    }

    public boolean setDestPortRange(String lower, String upper)
    	throws DiceException
    {
        if (_destPort.setRange(lower, upper)) {
            setModified();
            return true;
        }
        return false;
    }

    public String getDestPortOperator()
    {
        return _destPort.getPortOperator();
    }

    public void clearDestPort()
    {
        _destPort.clear();
        setModified();
    }
    
    public int getACEType() {
    	return _aceType;
    }    

    /**
     * The base copy runs first, then the ports are deep-copied only when the argument is also an
     * ExtUdpACE.
     */
    public void copy(ACEInterface ace)
    {
        super.copy(ace);

        if (ace instanceof ExtUdpACE) {
            ExtUdpACE tempAce = (ExtUdpACE)ace;
            _sourcePort = (ACEPort)tempAce._sourcePort.clone();
            _destPort = (ACEPort)tempAce._destPort.clone();
        }
	// Runs whether or not the ports were copied, so port type 0 is also forced on the existing
	// ports when ace is some other ACE kind.
	_sourcePort.setPortType(0);
	_destPort.setPortType(0);

    }

    void mirrorACE()
    {
        // The base class mirrors the addresses; the ports are swapped here so that each port stays
        // with its address.
        super.mirrorACE();

        // swap source and dest ports
        ACEPort tempSource = (ACEPort)_sourcePort.clone();
        // The old destination object is moved rather than cloned, and only the old source is
        // cloned, so no ACEPort ends up shared between the two fields.
        _sourcePort = _destPort;
        _destPort = tempSource;
    }

    public Object clone()
    {
        // The ports are cloned after the base clone so the copy does not share ACEPort objects
        // with this entry, and changing one port cannot touch the other entry.
        ExtUdpACE newObj = (ExtUdpACE)super.clone();
        newObj._sourcePort = (ACEPort)_sourcePort.clone();
        newObj._destPort = (ACEPort)_destPort.clone();
        return newObj;
    }

    /******************************************************************
     * compare
     *
     * Description:
     * public method compare for the ACEInterface interface
     *
     * Returns:
     * int  - the comparison result code
     *
     ******************************************************************/
    public int compare(ACEInterface aceRule)
    {
        // Precondition: aceRule must be a StandardACE, and an ExtendedACE whenever its _aceType is
        // not 0, because of the casts here and below. A rule with _aceType 0 always yields 2.
        if (((StandardACE)aceRule)._aceType == 0) {
            return 2;
        }

        /***** extended ip UDP comparison *****/
        else if (aceRule instanceof ExtUdpACE &&
                 ((ExtendedACE)aceRule).getProtocol().equals("udp")) {
            // A rule counts as UDP only if it is an ExtUdpACE and its protocol string is "udp";
            // such a rule goes to the port-aware overload.
            ExtUdpACE ace = (ExtUdpACE)aceRule;
            return compare(ace);
        }

        /***** universal ip (extended ip all) comparison *****/
        else if (((ExtendedACE)aceRule).getProtocol().equals("ip")) {
            // Against an "ip" rule only the base fields are compared, and 0 is remapped to 3 and 1
            // to 6, the same remapping the UDP overload uses when a port result is 3.
            int superCompResult = super.compare(aceRule);
            if (superCompResult == 0) {
                return 3;
            } else if (superCompResult == 1) {
                return 6;
            } else {
                return superCompResult;
            }
        }

        /***** any other protocol *****/
        else {
            return 2;
        }
    }

    /******************************************************************
     * compare - UDP
     *
     * Description:
     * Compares this Extended UDP rule with the specified Extended UDP rule.
     *
     *******************************************************************/
    protected int compare(ExtUdpACE aceRule)
    {
        // Each port result of 2 returns at once, so later comparisons are skipped.
        int sourcePortComp = _sourcePort.compare(aceRule._sourcePort);
        if (sourcePortComp == 2) {
            return 2;
        }

        int destPortComp = _destPort.compare(aceRule._destPort);
        if (destPortComp == 2) {
            return 2;
        }

        int superCompResult = super.compare(aceRule);
        if (superCompResult == 2) {
            return 2;
        }

        // If a port result is 3, base results 0 and 1 become 3 and 6. Example: source 3, dest 0,
        // base 1 gives 6; with no port at 3, base 1 is returned as 1.
        if (destPortComp == 3 ||
            sourcePortComp == 3) {
            if (superCompResult == 0) {
                return 3;
            } else if (superCompResult == 1) {
                return 6;
            }
        }
        return superCompResult;
    }


    public boolean equals(Object obj)
    {
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // ExtUdpACE and the test stays symmetric.
        if (obj != null && obj.getClass().equals(this.getClass())) {
            ExtUdpACE ace = (ExtUdpACE)obj;
            return equals(ace);
        }
        return false;
    }

    protected boolean equals(ExtUdpACE ace)
    {
        return (super.equals(ace) &&
                _sourcePort.equals(ace._sourcePort) &&
                _destPort.equals(ace._destPort));
    }

    protected CmdValues generateAceCmd()
    {
        CmdValues cmdVal = super.generateAceCmd();
        // An empty port writes no keys at all; the HIGH key is added only for a range, which is
        // what populate expects when the operator is "range".
        if (!_sourcePort.isEmpty()) {
            cmdVal.addValue("SOURCE-OPERATOR", _sourcePort.getPortOperator());
            cmdVal.addValue("SOURCE-PORT", String.valueOf(_sourcePort.getPort()));
            if (_sourcePort.isRange()) {
                cmdVal.addValue("SOURCE-PORT-HIGH", String.valueOf(_sourcePort.getUpperPort()));
            }
        }

        if (!_destPort.isEmpty()) {
            cmdVal.addValue("DEST-OPERATOR", _destPort.getPortOperator());
            cmdVal.addValue("DEST-PORT", String.valueOf(_destPort.getPort()));
            if (_destPort.isRange()) {
                cmdVal.addValue("DEST-PORT-HIGH", String.valueOf(_destPort.getUpperPort()));
            }
        }
        return cmdVal;
    }

    public void populate(CmdValues cmdVal) {
	super.populate(cmdVal);	
	// A missing SOURCE-OPERATOR key leaves the source port unchanged rather than clearing it.
	String operatorKey = cmdVal.getValue("SOURCE-OPERATOR");
	try {
	  if (operatorKey != null) {
			// set source ports
			String tempPort = cmdVal.getValue("SOURCE-PORT");
			// For "range", SOURCE-PORT is the lower bound and SOURCE-PORT-HIGH the upper. Any
			// other operator text goes to setSourcePort with SOURCE-PORT alone.
			if(operatorKey.equals("range") ) {
				String tempUpperPort = cmdVal.getValue("SOURCE-PORT-HIGH");
				setSourcePortRange(tempPort,tempUpperPort);
			}
			else {
				setSourcePort(tempPort,operatorKey);
			}

	 	}
	}
  	catch (Exception e) {
    	// Failures are logged and swallowed, so populate never throws for bad port values and the
    	// entry keeps whatever the setters accepted.
    	Log.printStackTrace(e);
  	}
	try {
	  // This is in its own try. An exception while setting the source port does not skip the
	  // destination port.
	  operatorKey = cmdVal.getValue("DEST-OPERATOR");

	  if (operatorKey != null) {
			// set dest ports
			String tempPort = cmdVal.getValue("DEST-PORT");
			// Same decoding as the source block, using the DEST-* keys written by generateAceCmd.
			if(operatorKey.equals("range") ) {
				String tempUpperPort = cmdVal.getValue("DEST-PORT-HIGH");
				setDestPortRange(tempPort,tempUpperPort);
			}
			else {
				setDestPort(tempPort,operatorKey);
			}

	  	}
	}
  	catch (Exception e) {
    	Log.printStackTrace(e);

  	}
	
    }

    public String getSourcePortFormated()
    {
        return _sourcePort.toFormatedString();
    }

    public String getDestPortFormated()
    {
        return _destPort.toFormatedString();
    }    
    
    public String toFormatedString()
    {
        // Every item ends with the delimiter, so a non-empty result always ends with ','.
        final char DELIMITER = ',';
        StringBuffer tempString = new StringBuffer();
        // Each non-empty port is tagged with the protocol, for example "<port>/udp,".
        if (!_sourcePort.isEmpty()) {
  		    tempString.append(_sourcePort.toCLI());
            tempString.append("/");
            tempString.append(_protocol);
            tempString.append(DELIMITER);
	    }

        if (!_destPort.isEmpty()) {
  		    tempString.append(_destPort.toCLI());
            tempString.append("/");
            tempString.append(_protocol);
            tempString.append(DELIMITER);
	    }


        // If there are no ports, the bare protocol is written instead, so the result always starts
        // with a protocol item. Example: no ports and _dscp "10" gives "udp,10/dscp,".
        if (_sourcePort.isEmpty() && _destPort.isEmpty()) {
            tempString.append(_protocol);
            tempString.append(DELIMITER);
        }

        // Valued options are written as value/keyword in the fixed order dscp, precedence, tos;
        // flags and then time-range and reflect follow.
        if (!(_dscp == null || _dscp.length() == 0)) {
	    tempString.append(_dscp);
            tempString.append("/");
            tempString.append("dscp");
            tempString.append(DELIMITER);
	}
	if (!(_precedence == null || _precedence.length() == 0)) {
            tempString.append(_precedence);
            tempString.append("/");
            tempString.append("precedence");
            tempString.append(DELIMITER);
	}
	if (!(_tos == null || _tos.length() == 0)) {
            tempString.append(_tos);
            tempString.append("/");
            tempString.append("tos");
            tempString.append(DELIMITER);
	}

	if (_bLog) {
            tempString.append("log");
            tempString.append(DELIMITER);
	}
	if (_bLogInput) {
            tempString.append("log-input");
            tempString.append(DELIMITER);
	}
	if (_bFragments) {
            tempString.append("fragments");
            tempString.append(DELIMITER);
	}
	
	if (!(_timeRange == null || _timeRange.length() == 0)) {
            tempString.append(_timeRange);
            tempString.append("/");
            tempString.append("time-range");
            tempString.append(DELIMITER);
	}
	if (!(_reflectACLName == null || _reflectACLName.length() == 0)) {
            tempString.append(_reflectACLName);
            tempString.append("/");
            tempString.append("reflect");
            tempString.append(DELIMITER);
	}

        return tempString.toString();
    }


    public String toCLI()
    {
        StringBuffer tempString = new StringBuffer();

        // _bGrant false gives "deny" and true gives "permit".
        if (!_bGrant) {
            tempString.append("deny");
	} else {
	    tempString.append("permit");
	}
        tempString.append(" ");
        tempString.append(_protocol);
        tempString.append(" ");

	tempString.append(_source.toCLI());
	tempString.append(" ");

	// Both ports are appended unconditionally, each followed by a space, so their text comes
	// entirely from ACEPort.toCLI, including when a port is empty.
	tempString.append(_sourcePort.toCLI());

	tempString.append(" ");

	tempString.append(_destAddress.toCLI());
	tempString.append(" ");

        tempString.append(_destPort.toCLI());


        // Options follow the ports in a fixed order, and only non-null, non-empty values are
        // written: dscp, precedence, tos, log, log-input, fragments, time-range, reflect.
        if (!(_dscp == null || _dscp.length() == 0)) {
            tempString.append(" ");
            tempString.append("dscp");
            tempString.append(" ");
            tempString.append(_dscp);
        }
        if (!(_precedence == null || _precedence.length() == 0)) {
            tempString.append(" ");
            tempString.append("precedence");
            tempString.append(" ");
            tempString.append(_precedence);
        }
        if (!(_tos == null || _tos.length() == 0)) {
            tempString.append(" ");
            tempString.append("tos");
            tempString.append(" ");
            tempString.append(_tos);
        }

	if (_bLog) {
            tempString.append(" ");
            tempString.append("log");
	}
	if (_bLogInput) {
            tempString.append(" ");
            tempString.append("log-input");
	}

	if (_bFragments) {
            tempString.append(" ");
            tempString.append("fragments");
	}

        if (!(_timeRange == null || _timeRange.length() == 0)) {
            tempString.append(" ");
            tempString.append("time-range");
            tempString.append(" ");
            tempString.append(_timeRange);
        }

        if (!(_reflectACLName == null || _reflectACLName.length() == 0)) {
            tempString.append(" ");
            tempString.append("reflect");
            tempString.append(" ");
            tempString.append(_reflectACLName);
        }
        return tempString.toString();
    }

    public String toCLI1()
    {
        StringBuffer tempString = new StringBuffer();
	    // flag records whether "with " has already been written: the first option gets "with " and
	    // every later one gets ", ".
	    boolean flag = false;

        if (!_bGrant) {
            tempString.append("deny");
	    } else {
	        tempString.append("permit");
	    }
	    tempString.append(" all ");

        tempString.append(_protocol);
        tempString.append(" traffic");
        tempString.append(" from ");

	    tempString.append(_source.toCLI());

	    // Unlike toCLI, empty ports are left out here together with their " port " label.
	    if (!_sourcePort.isEmpty()) {
            tempString.append(" port ");
	        tempString.append(_sourcePort.toCLI());
	    }

	    tempString.append(" to ");
        tempString.append(_destAddress.toCLI());
        // A space always follows the destination address, and a further one follows a non-empty
        // destination port, so the "with " that comes next needs no leading space.
        tempString.append(" ");

        if (!_destPort.isEmpty()) {
             tempString.append(" port ");
            tempString.append(_destPort.toCLI());
            tempString.append(" ");
        }


        if (!(_dscp == null || _dscp.length() == 0)) {
            tempString.append("with ");
            tempString.append("dscp");
            tempString.append(" = ");
            tempString.append(_dscp);
	        flag = true;
        }

        // Example: only precedence "5" and log set gives "... with precedence = 5, log".
        if (!(_precedence == null || _precedence.length() == 0)) {
            if (flag) {
                tempString.append(", ");
            } else {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("precedence");
            tempString.append(" = ");
            tempString.append(_precedence);
        }

        if (!(_tos == null || _tos.length() == 0)) {
            if (flag) {
                tempString.append(", ");
            } else {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("tos");
            tempString.append(" = ");
            tempString.append(_tos);
        }

	if (_bLog) {
            if (flag) {
                tempString.append(", ");
            } else {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("log");
	}

	if (_bLogInput) {
            if (flag) {
                tempString.append(", ");
            } else {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("log-input");
	}

	if (_bFragments) {
            if (flag) {
                tempString.append(", ");
            } else {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("fragments");
	}

        if (!(_timeRange == null || _timeRange.length() == 0)) {
            if (flag) {
                tempString.append(", ");
            } else {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("time-range");
            tempString.append(" = ");
            tempString.append(_timeRange);
        }

        // If no option is set, the string ends with the trailing space written after the
        // destination.
        if (!(_reflectACLName == null || _reflectACLName.length() == 0)) {
            if (flag) {
                tempString.append(", ");
            } else {
                tempString.append("with ");
                flag = true;
            }
            tempString.append("reflect");
            tempString.append(" = ");
            tempString.append(_reflectACLName);
        }

        return tempString.toString();
    }
}
