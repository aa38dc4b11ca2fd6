/*
 * Holds one static IP route and converts it to and from the cliparser CmdValues form. A route has
 * a prefix, a mask, a next hop given as an IP or an interface, an optional VRF name and an admin
 * distance. Routes are built either by the configureStaticRoute overloads, which check the prefix
 * against the mask, or by populate from parsed configuration. generateDelivery emits an add
 * command only when the route differs from its backup, while generateDeleteCLI emits a removal;
 * both build the command through generateCmdValues.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class StaticRoute implements Serializable {
    
    private IPAddress _prefix;
    private Netmask _mask;
    private IPAddress _nextHopIp;
    private String _nextHopIntf;
    private String _vrfName;  // VRF Instance Name
    int _distance;
    
    private static final String DEFAULT_ROUTE_ADDR = "0.0.0.0";
    
    /**
     * Defaults are distance 1, an empty interface and VRF, and no next hop IP, so comparisons and
     * commands use the interface until an IP is set.
     */
    public StaticRoute() {
        _distance = 1;
        _prefix = new IPAddress();
        _mask = new Netmask();
        _nextHopIntf = "";
	_vrfName = "";
    }

    /* tell whether it is a same route as route except distance */
    public boolean isSameRoute(StaticRoute route) {
	// Distance is ignored here. A route with a next hop IP is matched on the IP, otherwise on the
	// interface name, and prefix, mask and VRF are always compared. A null argument throws
	// NullPointerException.
	if( _nextHopIp != null )
	    {
		if(_prefix.equals(route._prefix) && _mask.equals(route._mask) && 
		   _nextHopIp.equals(route._nextHopIp) && _vrfName.equals(route._vrfName) )
		    return true;
	    }
        else
	    {
		if(_prefix.equals(route._prefix) && _mask.equals(route._mask) && 
		   _nextHopIntf.equals(route._nextHopIntf) && _vrfName.equals(route._vrfName))
		    return true;
	    }
	return false;
    }

    public void setAdminDistance(int distance) { 
        // Values of 256 or more are silently ignored, so setAdminDistance(300) keeps the current
        // distance (1 by default); negative values are accepted.
        if(distance<256) _distance=distance; 
    }

    public int  getAdminDistance() { return _distance; }

    public String getVRFName() { return _vrfName; }
    
    public void setNextHopIp(IPAddress nextHopIp) { _nextHopIp = nextHopIp; }
    public void setNextHopIntf(String intf) { _nextHopIntf = intf; }
    
    public IPAddress getPrefix() { return _prefix; }
    public Netmask   getMask() { return _mask; }
    public IPAddress getNextHopIp() { return _nextHopIp; }
    public String getNextHopInterface() { return _nextHopIntf; }
    
    /**
     * Full equality used by generateDelivery: same route plus same admin distance.
     */
    boolean isEqual(StaticRoute route) {
        return (isSameRoute(route) && (_distance == route._distance));
    }

    public void generateDeleteCLI(ConfigValues values) {
        CmdValues cmdval = generateCmdValues();
        // Sets action code 2, where generateDelivery uses 1 for an add.
        cmdval.setAction(2);
        values.addCmdValues(cmdval);
    }

    public CmdValues generateCmdValues() {
        CmdValues cmdval = new CmdValues("ip");
        cmdval.addValue("route", "route");
      
        if(_prefix   != null)  cmdval.addValue("prefix",_prefix.toString());
        if(_mask     != null)  cmdval.addValue("mask",_mask.toString());
	// VRF keywords are added only for a non-blank name, so the default empty name adds nothing.
	if ((_vrfName != null) && (_vrfName.trim().length() != 0)) { 
	    cmdval.addValue("vrf","vrf");
	    cmdval.addValue("vrfName", _vrfName.toString());
	}    
	                             
        // A next hop IP takes precedence; the interface is emitted only when no IP is set.
        if(_nextHopIp !=null) cmdval.addValue("nextHopIntfIp", _nextHopIp.toString());
        else if (_nextHopIntf != null) {
            cmdval.addValue("nextHopIntf", _nextHopIntf.toString());
        }
        return cmdval;
    }

    public void configureStaticRoute(String nextHop, String destNetwork, String destMask) throws DiceException {
        IPAddress destNet = new IPAddress(destNetwork);
        Netmask   mask    = new Netmask(destMask);
        IPAddress beginAddress = destNet.getBeginningAddress(mask);
        // The prefix must equal destNet.getBeginningAddress(mask), otherwise nothing changes and a
        // DiceException is thrown. This overload leaves any earlier _nextHopIp in place, and that
        // IP still takes precedence in comparisons and commands.
        if( destNet.equals(beginAddress) ) {
            _prefix = destNet;
            _mask = mask;
            _nextHopIntf = nextHop;
        } else 
            throw new DiceException("Address Mask does not match",destNetwork,destMask);
    }

    public void configureStaticRoute(String nextHop, String destNetwork, String destMask, String vrfName) throws DiceException {
        configureStaticRoute( nextHop, destNetwork, destMask);
	// The VRF is assigned only after validation succeeds, so a rejected mask leaves the old VRF
	// name.
	_vrfName = vrfName;
    }


    public void configureStaticRoute(IPAddress nextHopIp, String destNetwork, String destMask) throws DiceException {
        IPAddress destNet = new IPAddress(destNetwork);
        Netmask   mask    = new Netmask(destMask);
        IPAddress beginAddress = destNet.getBeginningAddress(mask);
        if( destNet.equals(beginAddress) ) {
            _prefix = destNet;
            _mask = mask;
            _nextHopIp = nextHopIp;
        } else
            throw new DiceException("Address mask does not match",destNetwork,destMask);
    }

    public void configureStaticRoute(IPAddress nextHopIp, String destNetwork, String destMask, String vrfName) throws DiceException {
        configureStaticRoute( nextHopIp, destNetwork, destMask);
	_vrfName = vrfName;
    }
    
    public void print() {
        Log.println("StaticRoute: print()");
        if(_prefix !=null) Log.println("     Prefix "+_prefix);
        if(_mask !=null) Log.println("     Mask "+_mask);
        if(_nextHopIntf !=null) Log.println("     Next Hop Interface "+_nextHopIntf);
        if(_nextHopIp !=null) Log.println("     Next Hop IP Address "+_nextHopIp);
	if ((_vrfName != null) && (_vrfName.trim().length() != 0)) 
	    Log.println("     VRF is "+_vrfName);
    }
    
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("Static Route: \n");
        str.append("Prefix: "+_prefix+"\n");
        str.append("Mask: "+_mask+"\n");
        str.append("Next Hop Interface: "+_nextHopIntf+"\n");
        str.append("Next Hop IP Address: "+_nextHopIp+"\n");
        str.append("Admin Distance: "+String.valueOf(_distance)+"\n");         
        str.append("VRF Instance:   "+String.valueOf(_vrfName)+"\n");       
        return str.toString();
    }

    public void generateDelivery(StaticRoute backup, ConfigValues values){
        // A route identical to its backup, distance included, emits nothing; a null backup always
        // emits.
        if(backup!=null && backup.isEqual(this) ) {  // if it matches backup, then ignore
            return ;
        } else { // otherwise add to
            CmdValues cmdval = generateCmdValues();
            if (cmdval == null) return;
            cmdval.addValue("distance", String.valueOf(_distance));
            cmdval.setAction(1);
            values.addCmdValues(cmdval);
        }
    }

    public void populate(CmdValues cmd) {
        // Only "ip route" commands that have a next hop are read; any other command leaves the
        // route unchanged.
        if (cmd.getCmdName().equals("ip") && 
            cmd.containsKey("route") && (cmd.containsKey("nextHopIntf") || cmd.containsKey("nextHopIntfIp"))){
            
            String temp = cmd.getValue("prefix") ;
            _prefix  = new IPAddress(temp);
            temp = cmd.getValue("mask");
            _mask  = new Netmask(temp);
            // This is read unconditionally, so an IP-only command sets the interface to whatever
            // getValue returns for the absent key.
            _nextHopIntf = cmd.getValue("nextHopIntf");
            if (cmd.containsKey("nextHopIntfIp"))
                _nextHopIp = new IPAddress(cmd.getValue("nextHopIntfIp"));
             
            temp = cmd.getValue("distance");
            if (temp != null) {
                try {
                    // A non-numeric distance is logged and the previous value is kept.
                    _distance = Integer.parseInt(temp);
                } catch(Exception e){
                    Log.printStackTrace(e);
                }
            }
	    // The VRF name is taken only when both keys are present; otherwise the existing name
	    // stays.
	    if (cmd.containsKey("vrf") && cmd.containsKey("vrfName")) 
		_vrfName = cmd.getValue("vrfName");            
        }
    }
    
}
