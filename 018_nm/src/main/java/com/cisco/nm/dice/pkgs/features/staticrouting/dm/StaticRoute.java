package com.cisco.nm.dice.pkgs.features.staticrouting.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
  * This is the data model for a IP static route. It has the information of
  * required to configure a static route.
  * 
  *
  * @see StaticRouteCollection
  */
public class StaticRoute 
implements Serializable {

  /**
    * Static route information
    */ 
  private IPAddress _prefix;
  private Netmask _mask;
  private IPAddress _nextHopIp;
  private String _nextHopIntf;
  private String _vrfName;


  /**
   * The default distance is 1. It is sent with every create command and compared by isEqual.
   */
  int _distance = 1;

  private static final String DEFAULT_ROUTE_ADDR = "0.0.0.0";

  /**
    * Constructor initializes an empty prefix, mask, next hop interface and VRF name
    */ 
  public StaticRoute() {
      _prefix = new IPAddress();
      _mask = new Netmask();
      _nextHopIntf = "";
      _vrfName = "";
  }

  /**
    * Checks whether the route passed is same as <code>this</code> 
    * @param route route to check for match
    */
  public boolean isSameRoute(StaticRoute route) {
	// Identity is prefix, mask and VRF plus one next hop. The next hop is the IP when this route
	// has one, otherwise the interface name. Distance is not part of it.
	if (_nextHopIp != null) {
	    if (_prefix.equals(route._prefix) && _mask.equals(route._mask)
                        && _nextHopIp.equals(route._nextHopIp) 
			&& _vrfName.equals(route._vrfName))
		return true;
	} else {
	    if (_prefix.equals(route._prefix) && _mask.equals(route._mask)
                        && _nextHopIntf.equals(route._nextHopIntf)
			&& _vrfName.equals(route._vrfName))
		return true;
	}	    
	return false;
  }

  /**
    * This function is used to set the administrative distance of <code> this </code>
    * @param distance distance to set.
    */
  public void setAdminDistance(int distance) {
	// A value of 256 or more is ignored and the previous distance is kept.
	if (distance < 256)
	    _distance = distance;
  }

  /**
    * This function is used to get the administrative distance of <code> this </code>
    * @return distance administrative distance of <code> this </code>
    */
  public int getAdminDistance() {
	return _distance;
  }

  /**
    * This function is used to get the vrf instance name <code> this </code>
    * @return vrfName of <code> this </code>
    */
  public String getVRFName() {
	return _vrfName;
  }

  /**
    * Assigns the passed nextHopIP as the nexthop for <code>this</code> 
    * @param nextHopIp IP Address for the NextHop
    */
  public void setNextHopIp(IPAddress nextHopIp) {
        _nextHopIp = nextHopIp;
  }

  /**
    * Assigns the passed interface as the nexthop for <code>this</code> 
    * @param intf Interface for the NextHop
    */
  public void setNextHopIntf(String intf) {
        _nextHopIntf = intf;
  }

  /**
    * Returns the IP Address that is the prefix of <code>this</code> 
    */
  public IPAddress getPrefix() {
        return _prefix;
  }

  /**
    * Returns the Netmask of <code>this</code> 
    */
  public Netmask getMask() {
         return _mask;
  }

  /**
    * Returns the nextHopIP for <code>this</code> 
    */
  public IPAddress getNextHopIp() {
        return _nextHopIp;
  }

  /**
    * Returns the next hop interface for <code>this</code> 
    */
  public String getNextHopInterface() {
        if(_nextHopIntf != null)
        	return _nextHopIntf;
        else
        	return null;
  }

  /**
    * Fully compares <code>this</code> route with the route passed.
    */
  boolean isEqual(StaticRoute route) {
	// isEqual adds distance on top of isSameRoute. generateDelivery uses it to skip routes that
	// are unchanged.
	if (isSameRoute(route) && _distance == route._distance) {
	    return true; //Route is same
	}
	return false;
  }

  public void generateDeleteCLI(ConfigValues values) {
        // The delete carries the same prefix, mask, VRF and next hop as the create, but no
        // distance.
        CmdValues cmdval = generateCmdValues();
	// 2: delete
	cmdval.setAction(2);
        values.addCmdValues(cmdval);
  }

  /**
    * @return cmdval returns the config values representing this route for IOS
    */ 
  public CmdValues generateCmdValues() {
    CmdValues cmdval = new CmdValues("ip");
    cmdval.addValue("route", "route");
    
    if (_prefix != null) {
      cmdval.addValue("prefix", _prefix.toString());
    }

    if (_mask != null) {
      cmdval.addValue("mask", _mask.toString());
    }
    
    // A null or blank VRF name adds no vrf keywords, so the command targets the global table.
    if (_vrfName != null && _vrfName.trim().length()!=0) {
    	cmdval.addValue("vrf", "vrf");
    	cmdval.addValue("vrfName", _vrfName.toString());
    }
    
    // When a next-hop IP is set, the interface is left out of the command even if one is stored.
    if (_nextHopIp !=null ) {
      cmdval.addValue("nextHopIntfIp", _nextHopIp.toString());
    } else  if(_nextHopIntf !=null ){
      cmdval.addValue("nextHopIntf", _nextHopIntf.toString());
    } 

    return cmdval;
  }


  public void configureStaticRoute(String nextHop, String destNetwork, String destMask)
		throws DiceException {
  		IPAddress destNet = new IPAddress(destNetwork);
		Netmask mask = new Netmask(destMask);
		IPAddress beginAddress = destNet.getBeginningAddress(mask);
		
		if(destNet.equals(beginAddress)) {  
			_prefix = destNet;
			_mask = mask;
			_nextHopIntf = nextHop;
		} else {
			throw new DiceException("IP Address {0} and Netmask {1} does not match.", destNetwork, destMask);
		}
  }

  public void configureStaticRoute (String nextHop, String destNetwork, String destMask, String vrfName)
		throws DiceException {
  		this.configureStaticRoute(nextHop,destNetwork,destMask);
                // The VRF is assigned only after the base overload succeeds, so a rejected prefix
                // leaves the VRF untouched.
                this._vrfName = vrfName;
  }

  public void configureStaticRoute(IPAddress nextHopIp, String destNetwork, String destMask)
		throws DiceException {
  		IPAddress destNet = new IPAddress(destNetwork);
		Netmask mask = new Netmask(destMask);
		IPAddress beginAddress =  destNet.getBeginningAddress(mask);
		
		if(destNet.equals(beginAddress)) {  
			_prefix = destNet;
			_mask = mask;
			_nextHopIp = nextHopIp;
		} else {
			throw new DiceException("IP Address {0} and Netmask {1} does not match.", destNetwork, destMask);
		}
  }

  public void configureStaticRoute (IPAddress nextHopIp, String destNetwork, 
			String destMask, String vrfName) throws DiceException {
  		this.configureStaticRoute(nextHopIp,destNetwork,destMask);
                this._vrfName = vrfName;
  }
  


  /**
    * Prints the IP Addresses and Netmasks stored in <code>this</code>
    */
  public void print() {
      Log.println("StaticRoute: print()");
      if (_prefix != null)
          Log.println("     Prefix " + _prefix);

      if (_mask != null)
          Log.println("     Mask " + _mask);

      if (_nextHopIntf != null)
          Log.println("     Next Hop Interface " + _nextHopIntf);

      if (_nextHopIp != null)
          Log.println("     Next Hop IP Address " + _nextHopIp);
      
      if (_vrfName != null && _vrfName.trim().length()!=0)
    	  Log.println("     VRF is "+_vrfName);
  }

  public String toString() {
      StringBuffer str = new StringBuffer();
      str.append("Static Route: \n");
      str.append("Prefix: " + _prefix + "\n");
      str.append("Mask: " + _mask + "\n");
      str.append("Next Hop Interface: " + _nextHopIntf + "\n");
      str.append("Next Hop IP Address: " + _nextHopIp+ "\n");
      str.append("Admin Distance: " + String.valueOf(_distance) + "\n");
      str.append("VRF Instance:   " + String.valueOf(_vrfName) + "\n");
      return str.toString();
  }
  
  
  public void generateDelivery(StaticRoute backup, ConfigValues values) {
    
    // A null backup means the route is new. An equal backup, distance included, means nothing is
    // sent.
    if (backup != null) {
	if (backup.isEqual(this)) {
	    //No Change, dont add to values.
	    return;
	} 
    }


    CmdValues cmdval=generateCmdValues();
    if(cmdval == null)
        return;
    // Distance is added only to the create command. A distance change therefore goes out as a
    // create of the same route.
    cmdval.addValue("distance", String.valueOf(_distance));
    // 1: create
    cmdval.setAction(1);
    values.addCmdValues(cmdval);  
  }
  
  /**
   * Populate _prefix, _mask, the next hop, the distance and the VRF name from cmd.
   * @param cmd CmdValues of an "ip route" command
   * A distance that cannot be parsed is logged and the default kept, so a
   * bad value does not stop the model construction.
   */
  public void populate(CmdValues cmd) {
    // Only "ip route" commands with a next hop are read. Any other command leaves this route
    // unchanged.
    if (cmd.getCmdName().equals("ip") && cmd.containsKey("route") 
                                      && (cmd.containsKey("nextHopIntf")
    					|| cmd.containsKey("nextHopIntfIp"))) {
       String temp = cmd.getValue("prefix"); 
       _prefix = new IPAddress(temp);

       temp = cmd.getValue("mask");
       _mask = new Netmask(temp);
 
       
       _nextHopIntf= cmd.getValue("nextHopIntf");
       // Once a next-hop IP is set, it takes precedence over the interface in isSameRoute and
       // generateCmdValues.
       if (cmd.containsKey("nextHopIntfIp"))
         _nextHopIp = new IPAddress(cmd.getValue("nextHopIntfIp"));
       
       temp = cmd.getValue("distance");
       if (temp != null) {
           try {
              _distance = Integer.parseInt(temp);
           }catch (Exception e) {
               Log.printStackTrace(e);
           }
       }
       
       if(cmd.containsKey("vrf") && cmd.containsKey("vrfName"))
           _vrfName = cmd.getValue("vrfName");
    }
  }
}
