/*
 * Serializable record of one port-management interface, filled either through setters or by parse,
 * which walks the configuration sub-commands of a parsed CLI mode. Later commands overwrite fields
 * that earlier ones set. The interface name given at construction is split on its last colon by
 * getPMNumber and getInterfaceType.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Portmanaginterface implements Serializable {
	
	String _interName; 	// interface name
	String _interType;	// Interface type
	/**
	 * -1 means no number has been set.
	 */
	int _interNumber = -1; // Interface Number
	String _managIp; 
	String _managIpMask;
	String _loadBalance;
	/**
	 * Starts true; parse clears it only on a "no shutdown" sub-command and never sets it back to
	 * true.
	 */
	boolean _isShutdown = true;
	String _porttype;
	/**
	 * For this field and the other two int VLAN fields, -1 means no value has been parsed or set.
	 */
	int _accessvlan = -1;
	int _ftvlan = -1;
	int _trunknativevlan = -1;
	String _trunkallowedvlan;
	String _description;
	
	public Portmanaginterface(String interfacename) {
		_interName = interfacename;
	}
	
	public String getInterName() {
		return _interName;
	}
	
	public String getInterType() {
		return _interType;
	}
	
	public int getInterNumber() {
		return _interNumber;
	}
	
	public String getManagIp() {
		return _managIp;
	}
	
	public String getManagIpMask() {
		return _managIpMask;
	}
	
	public String getLoadBalance() {
		return _loadBalance;
	}
	
	public boolean getIsShutdown() {
		return _isShutdown;
	}
	
	public int getAccessvlan() {
		return _accessvlan;
	}
	
	public int getFtvlan() {
		return _ftvlan;
	}
	
	public int getTrunknativevlan() {
		return _trunknativevlan;
	}
	
	public String getPorttype() {
		return _porttype;
	}
	
	public String getTrunkallowedvlan() {
		return _trunkallowedvlan;
	}
	
	public String getDecription() {
		return _description;
	}
        
    public void setInterType(String interType) {
        _interType = interType;
    }
    
    public void setInterNumber(int interNumber) {
        _interNumber = interNumber;
    }
    
    public void setManagIp(String managIp) {
        _managIp = managIp;
    }
    
    public void setManagIpMask(String managIpMask) {
        _managIpMask = managIpMask;
    }
    
    public void setLoadBalance(String loadBalance) {
        _loadBalance = loadBalance;
    }
    
    public void setShutdown(boolean isShutdown) {
        _isShutdown = isShutdown;
    }

    public void setAccessvlan(int accessvlan) {
        _accessvlan = accessvlan;
    }
    
    
    public void setFtvlan(int ftvlan) {
        _ftvlan = ftvlan;
    }
    
    public void setTrunknativevlan(int trunknativevlan) {
        _trunknativevlan = trunknativevlan;
    }
    

    public void setPorttype(String porttype) {
        _porttype = porttype;
    }
    
    
    public void setTrunkallowedvlan(String trunkallowedvlan) {
        _trunkallowedvlan = trunkallowedvlan;
    }
    public void setDescription(String description) {
        _description = description;
    }
	
    /**
     * Takes the text after the last colon: "Ethernet:3" gives "3", and a name with no colon gives
     * the empty string. Needs a non-null name.
     */
    public String getPMNumber() {
        int separatorIdx = _interName.lastIndexOf(":");
        String ret = "";
        if (separatorIdx != -1) {
            ret = _interName.substring(separatorIdx+1);
        }
        return ret;
    }
    
    /**
     * Takes the text before the last colon: "Ethernet:3" gives "Ethernet", and a name with no
     * colon comes back whole.
     */
    public String getInterfaceType() {
        int separatorIdx = _interName.lastIndexOf(":");
        String name = _interName;                   
        if (separatorIdx != -1) {
            name = _interName.substring(0, separatorIdx);
        }
        return name;
    }
    
	/**
	 * Returns without changes when the command has no mode sub-commands; otherwise each
	 * sub-command is matched by name, and a repeated command keeps its last value.
	 */
	public void parse(CmdValues cv)
        {
            ConfigValues cfgVals = cv.getModeCmdsValues();
            if (null == cfgVals) {
                return;
            }
            int numCmds = cfgVals.numCmds();
            for (int i = 0; i < numCmds; i++) {
                CmdValues subcv = cfgVals.getCmdValues(i);
                // The address and its mask are taken from the ADDR and IPMASK values of the same
                // "ip address" command.
                if (subcv.getCmdName().equals("ip") && subcv.containsKey("address")) {
                    this._managIp = subcv.getValue("ADDR");
                    if (subcv.containsKey("address")) {
                        this._managIpMask = subcv.getValue("IPMASK");
                    }
                }
                // Only the negated form counts; a plain "shutdown" leaves the current flag as it
                // is.
                if (subcv.getCmdName().equals("shutdown") && subcv.isNoCmd()) {
                    this._isShutdown = false;
                }
                if (subcv.getCmdName().equals("port-channel") &&  subcv.containsKey("load-balance")) {
                    this._loadBalance = subcv.getValue("LOADBALANCE");
                }
                if(subcv.getCmdName().equals("ft-port")) {
			// Integer.parseInt throws NumberFormatException if FTVLAN is missing or not numeric,
			// which ends the whole parse.
			this._ftvlan=Integer.parseInt(subcv.getValue("FTVLAN")); 
                }

                if(subcv.getCmdName().equals("switchport"))
                {    if(subcv.containsKey("access"))
                     {
			this._accessvlan=Integer.parseInt(subcv.getValue("SWPORTVLAN"));
			this._porttype="access";
                     }
                     else if (subcv.containsKey("trunk"))
                             {
			       this._porttype="trunk";
			       // An "allowed" list is kept as raw text, such as a range list; otherwise the
			       // native VLAN must parse as an int.
			       if(subcv.containsKey("allowed"))
				  this._trunkallowedvlan=subcv.getValue("AVLAN");
			       else
				  this._trunknativevlan=Integer.parseInt(subcv.getValue("NVLAN"));
                             }
                }

		if(subcv.getCmdName().equals("description"))
                {
                     this._description=subcv.getValue("DESCR");
                }
            }

        }        
}
