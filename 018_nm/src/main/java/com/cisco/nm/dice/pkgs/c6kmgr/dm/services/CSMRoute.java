package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

/**
 * This class is used to hold all informatin of CSM route
 */
public class CSMRoute implements Serializable {

    /**
     * The destination CSM IP Address
     */
    IPAddress _destIPAddr ;

    /**
     * The destination CSM IP Mask
     */
    Netmask _destIPMask;

    /**
     * The Next Hop CSM IP
     */
    IPAddress _nextHopIP; 

    /** 
     * Constructor which takes the three params as String
     * It validates each param, converts them to the appropriate
     * data structure before assigning it.
     * @throws DiceException If string validation fails.
     * @param destIPAddr The destination CSM IP Address of the route
     * @param destIPMask The destination CSM IP Mask of the route
     * @param nextHopIP The Next Hop CSM IP of the route
     */
    public CSMRoute(String destIPAddr,String destIPMask, String nextHopIP) 
        throws DiceException {
        // Trimming is used only for the blank check. The untrimmed strings are passed to the
        // parsers.
        if (destIPAddr == null || destIPAddr.trim().length()==0) 
            throw new DiceException("You have not specified a destination IP address for the CSM route.");
        if (destIPMask == null || destIPMask.trim().length()==0)
            throw new DiceException("You have not specified a destination mask for the CSM route.");
        if (nextHopIP == null || nextHopIP.trim().length()==0) 
            throw new DiceException("You have not specified a next hop IP address for the CSM route.");
            
        IPAddress dIP = ValidationUtils.strToCSMDestIPAddr(destIPAddr);
        Netmask dMask = ValidationUtils.strToCSMDestIPMask(destIPMask);
        IPAddress nIP = ValidationUtils.strToCSMNHIPAddr(nextHopIP);
        if (!dIP.equals(dIP.getBeginningAddress(dMask))) 
            throw new DiceException("The network mask {0} does not match the IP address {1} for the CSM VLAN route.",destIPMask,destIPAddr);
        // The wildcard address is rejected as a gateway.
        if (nIP.equals(IPAddress.WILD_ANY)) 
            throw new DiceException(
                    "{0} is an invalid IP address for the gateway..",nextHopIP);
        // Fields are set only after every check passes, so a failed constructor leaves no partly
        // filled route.
        _destIPAddr = dIP;
        _destIPMask = dMask;
        _nextHopIP = nIP;
    }
    
    /**
     * Compares two CSMRoute objects. If any of the fields i.e. destIPAddr,
     * destIPMask and nextHopIP are different this method will return
     * false
     * 
     * @return True only when all three fields have identical
     * values. Otherwise returns false.
     */
    public boolean equals(Object obj) {
        if (Descr.service) 
            Log.println("Equals Called");
        // All three fields must match. They are non-null because the constructor sets them only
        // after parsing.
        if (obj instanceof CSMRoute) {
            CSMRoute ro = (CSMRoute)obj;
            if (!(ro._destIPAddr.equals(_destIPAddr) && 
            	  ro._destIPMask.equals(_destIPMask) &&
            	  ro._nextHopIP.equals(_nextHopIP)))
            	  return false;
        }
        else
            return false;

        return true;
    }

    /**
     * Returns a hash code built from the same three fields used by equals.
     */
    public int hashCode() {
        int h = _destIPAddr.hashCode();
        h = 31 * h + _destIPMask.hashCode();
        h = 31 * h + _nextHopIP.hashCode();
        return h;
    }

    /**
     * Standard accessor
     */
    public IPAddress getNHIP() {
        return _nextHopIP;
    }
    
    /**
     * Standard accessor
     */
    public Netmask getDIPM() {
        return _destIPMask;
    }
    
    /**
     * Standard accessor
     */
    public IPAddress getDIP() {
        return _destIPAddr;
    }

    /**
     * Standard accessor in String format
     */
    public String getNextHopIP() {
        // Returns the parsed address as text, which may differ from the string given to the
        // constructor.
        return _nextHopIP.toString();
    }

    /**
     * Standard accessor in String format
     */
    public String getDestIPMask() {
        return _destIPMask.toString();
    }

    /**
     * Standard accessor in String format
     */
    public String getDestIPAddress() {
        return _destIPAddr.toString();
    }

    /**
     * Prints out the contents of the object
     */
    public void toPrint() {
        if (Descr.service) Log.println("_destIPAddr      "+ _destIPAddr);
        if (Descr.service) Log.println("_destIPMask      "+ _destIPMask);
        if (Descr.service) Log.println("_nextHopIP       "+ _nextHopIP );
    }
}
