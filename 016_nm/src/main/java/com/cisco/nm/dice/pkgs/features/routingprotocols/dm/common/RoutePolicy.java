package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A named route-map attached to a redistribute entry.
 */
public class RoutePolicy implements Serializable {

    String _policyType;
    String _policyName;
    String _policyConfig;
    
    public static final String ROUTEMAP = "route-map";
    /**
     * Maps a policy type to the CLI key holding its name. Only route-map is registered, so
     * getCmdStr on any other type would throw.
     */
    static Hashtable _policyCmdStrs = new Hashtable();
    static {
        _policyCmdStrs.put(ROUTEMAP, "map-tag");
    }
    
    /**
     * Constructs a route policy associated with a particular protocol/address family
     *  <UL>
     *      <LI> e.g. RoutePolicy comes from command line 
     *      <LI> router bgp 100
     *      <LI> address-family ipv4
     *      <LI> redistribute connected
     *      <LI> route-map rm1
     *  </UL>
     * @param policyType
     * @param cmd
     */    
    public RoutePolicy(String policyType, CmdValues cmd) {        
        CmdValues parent = null;
        CmdValues tmp = null;
        if(policyType == ROUTEMAP) {
            _policyType = policyType;
            _policyName = cmd.getValue("map-tag");
        }
    }
    
    public RoutePolicy(String policyType, String policyName) {
        _policyType = policyType;
        _policyName = policyName;
    }
    
    public String getType() {
        return _policyType;
    }
    public String getName() {
        return _policyName;
    }
    public void setName(String policyName) {
    	_policyName = policyName;
    }
    
    public String getCmdStr() {
        return _policyCmdStrs.get(_policyType).toString();
    }
    
    
    /**
     * Null or blank names give no policy at all rather than an empty one.
     */
    public static RoutePolicy create(String policyType, String name) {
    	if( name == null || name.trim().length()==0) {
    		return null;
    	}
    	return new RoutePolicy(policyType, name);
    }
}
