package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.util.IPAddress;

import java.io.Serializable;

/**
 * Represents a redundant IP address.
 */
public class RedundantAddress implements Serializable {
    IPAddress _redundantAddress;
    IPAddress _ipInterfaceAddress;
    /**
     * Defaults to one address, the smallest range setRange accepts.
     */
    int _range = 1;
    int _vrid;
    String _state;
    String _masterIP;
    String _lastChangeTime;
    String _lastChangeDate;
    int _stateChanges;
    boolean _shared = false;

    /**
     * Default constructor.
     */
    public RedundantAddress() {
    }

    /**
     * this constructor will create the RedundantAddress MO with the given arguments.
     * @param ipAddress
     * @param vrid
     */
    public RedundantAddress(String ipAddress, int vrid) {
    	// Creates the address with no interface address.
    	this(null, ipAddress, vrid);
    }

    /**
     * Creates the RedundantAddress MO from address strings; the interface address may be null.
     * @param ipInterfaceAddress
     * @param redundantIPAddress
     * @param vrid
     */
    public RedundantAddress(String ipInterfaceAddress, String redundantIPAddress, int vrid) {
    	// A null interface address leaves the field null; the redundant address is always parsed.
    	if(ipInterfaceAddress != null) {
    		_ipInterfaceAddress = new IPAddress(ipInterfaceAddress);
    	}
        _redundantAddress = new IPAddress(redundantIPAddress);
        _vrid = vrid;
    }

    /**
     * Creates the RedundantAddress MO from IP addresses.
     * @param ipInterfaceAddress
     * @param redundantIPAddress
     * @param vrid
     */
    public RedundantAddress(IPAddress ipInterfaceAddress, IPAddress redundantIPAddress, int vrid) {
        _ipInterfaceAddress = ipInterfaceAddress;
        _redundantAddress = redundantIPAddress;
        _vrid = vrid;
    }

    /**
     * This method will get the Range of the Redundant Address MO.
     * @return int
     */
    public int getRange() {
        return _range;
    }

    /**
     * This methods sets the range of the Redundant Address MO,
     * checking it against the content rules with the same VIP.
     * @param _range
     * @param oCtrl
     * @throws DiceException
     */
    public void setRange(Integer _range, OwnerRulesController oCtrl) throws DiceException {
        if(_range != null) {
            // The range is accepted when no content rule uses this VIP, or one uses it with
            // exactly this range. Needs a non-null redundant address and controller.
            if (!oCtrl.isVIPExists(_redundantAddress.toString())||(oCtrl.isVIPAndRangeExists(_redundantAddress.toString(), _range))) {
                setRange(_range.intValue());
            } else {
                throw new DiceException("Invalid Redundant VIP range. There is no content rule with same VIP range configured.");
            }
        } else {
            // A null range is rejected before the controller is asked.
            throw new DiceException("Invalid VIP Address range. Specify a valid range from 0 to 65535.");
        }
    }

    /**
     * This method sets the range value of the Redundant Interface.
     * @param _range
     * @throws DiceException
     */
    public void setRange(int _range) throws DiceException {
        // Accepts 1 through 65535; zero and negative values throw.
        if(0<_range && _range<=65535) {
            this._range = _range;
        } else {
            throw new DiceException("Invalid VIP Address range. Specify a valid range from 0 to 65535.");
        }
    }

    /**
     * This method will get the IP interface address for this Redundant Address.
     * @return
     */
    public IPAddress getIPInterfaceAddress() {
        return _ipInterfaceAddress;
    }

    /**
     * This method will get the redundat IP address of the Redundant Address MO.
     * @return
     */
    public IPAddress getRedundantAddress() {
        return _redundantAddress;
    }

    /**
     * This will set the Redundant address of the Redundant Address MO.
     * @param address
     */
    public void setRedundantAddress(IPAddress address) {
    	_redundantAddress = address;
    }

    /**
     * This method will inform us 
     * weather this is shared interface of not.
     * @return
     */
    public boolean isShared() {
        return _shared;
    }

    /**
     * This will set the Redundant interface as shared or non-shared interface
     * @param shared
     */
    public void setShared(boolean shared) {
    	_shared = shared;
    }

    /**
     * This will return the state of the redundant address
     * @return
     */
    public String getState() {
        return _state;
    }

    /**
     * This method sets the state of the Redundant address.
     * @param state
     */
    public void setState(String state) {
        _state = state;
    }

    /**
     * This will return the state changes of the Redundant address.
     * @return
     */
    public int  getStateChanges() {
        return _stateChanges;
    }

    /**
     * This returns the Virtual Redundant ID of the Redundant address.
     * @return
     */
    public int getVrid() {
        return _vrid;
    }

    /**
     * This method sets the virtual redundant ID
     * @param vrid
     */
    public void setVrid(int vrid) {
        _vrid = vrid;
    }

    /**
     * This method gives the master IP address of the Redundant address.
     * @return
     */
    public String getmasterIP() {
        return _masterIP;
    }

    /**
     * This method gives the last state changed time of the Redundant address.
     * @return
     */
    public String getLastChange() {
        // Joins date and time with a space; if neither was ever set the result is "null null".
        return _lastChangeDate + " " + _lastChangeTime;
    }
}
