/*
 * Holds StaticRoute objects parsed from configuration commands, lets callers edit them, and writes
 * the difference against a backup copy as CLI commands. acceptCmd builds routes one command at a
 * time. generateDelivery first builds delete commands for routes found only in the backup and
 * places them ahead of the first interface or vrf-forwarding command, or at the end if neither
 * exists. It then lets each current route emit its own commands against its backup match. The
 * model reference is transient, so after Java deserialization it is null and notifyChange does
 * nothing.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class StaticRouteCollection implements Serializable,ShowRunResponseHandlerIf{
    /**
     * Every element is cast to StaticRoute when read, so only StaticRoute objects may be stored
     * here; order is insertion order.
     */
    protected Vector _routes;
    transient C6KWebVPN _model;

    public StaticRouteCollection(C6KWebVPN model) {
	_model = model;
	_routes = new Vector();
    }

    public int size() {
	return _routes.size();
    }

    /**
     * Stream input is ignored; routes only arrive through acceptCmd.
     */
    public void accept(CmdValuesStream cvs) throws Exception {}

    public void acceptCmd(CmdValues cv) throws Exception {
	try {
	    // Only an "ip" command with a "route" key and a next hop given as an interface or
	    // interface IP becomes a route; other commands are skipped. Parsed routes are appended
	    // with no duplicate check, unlike addRoute.
	    if ((cv.getCmdName().equals("ip")) && 
		cv.containsKey("route") &&
		(cv.containsKey("nextHopIntf") || cv.containsKey("nextHopIntfIp"))) {
		StaticRoute route = new StaticRoute();
		route.populate(cv);
		_routes.add(route);
	    }
	} catch (Exception ex) {
	    throw ex;
	}
    }
    
    public String toString() {
	StringBuffer str = new StringBuffer();
	for (int i = 0; i < _routes.size(); i++) {
	    str.append(((StaticRoute)_routes.get(i)).toString() + "\n");
	}
	
	return str.toString();
    }
    

    public void generateDelivery(ConfigValues values, StaticRouteCollection backup) {
	ConfigValues deleteValues = new ConfigValues();
	// A backup route with no isSameRoute match in this collection has been deleted, so its delete
	// CLI is collected in a separate buffer to be placed as one block.
	for (int i = 0; i < backup._routes.size(); i++) {
	    StaticRoute route = (StaticRoute)backup._routes.get(i);
	    if (getRoute(route) == null) {
		route.generateDeleteCLI(deleteValues);
	    }
	}

	int offset = getfirstOccuranceOfInterfaceCLI(values);
	int vrfOffset = getfirstOccuranceOfVrfCLI(values);
	
	// With both offsets found the deletes go at the vrf offset; with neither they are appended;
	// with one they go at that one. For example, an interface command at index 3 and no vrf
	// command puts the deletes at 3 onward, ahead of the interface command.
	if(offset!=-1 && vrfOffset!=-1)
		insertCommands(values, deleteValues, vrfOffset);
	// Append the delete commands to the end of the configuration
      else	if (offset == -1 && vrfOffset==-1) {
	    addCommands(values, deleteValues);	
	}
	else{
		if(offset!=-1)
	    insertCommands(values, deleteValues, offset);
		if(vrfOffset!=-1)
	    insertCommands(values, deleteValues, vrfOffset);
	}

	// Runs after the deletes are placed; backupRoute is null for a route that is new since the
	// backup.
	for (int i = 0; i < _routes.size(); i++) {
	    StaticRoute route = (StaticRoute)_routes.get(i);
	    StaticRoute backupRoute = backup.getRoute(route);
	    route.generateDelivery(backupRoute, values);
	}
    }
    
    void addCommands(ConfigValues dest, ConfigValues values) {
	int numCmds = values.numCmds();
	for (int i = 0; i < numCmds; i++) {
	    dest.addCmdValues(values.getCmdValues(i));
	}
    }

    /**
     * Index of the first command named "interface", or -1 if there is none.
     */
    int getfirstOccuranceOfInterfaceCLI(ConfigValues config){
	for(int i=0 ; i<config.numCmds() ; i++){
	    CmdValues cmd = config.getCmdValues(i);
            String cmdName = cmd.getCmdName();
            if(cmdName.equals("interface"))
	    return i;
	}
	return -1;
    }
    
    /**
     * Index of the first "ip" command carrying both "vrf" and "forwarding" keys, or -1.
     */
    int getfirstOccuranceOfVrfCLI(ConfigValues config){
	for(int i=0 ; i<config.numCmds() ; i++){
	    CmdValues cmd = config.getCmdValues(i);
            String cmdName = cmd.getCmdName();
            if(cmdName.equals("ip") 
				&& cmd.containsKey("vrf")
				&& cmd.containsKey("forwarding"))	    
				return i;
	}
	return -1;
    }

    
    /**
     * Inserts at index, index+1 and so on, so the block keeps its order and lands before the
     * command that was at index; two commands at index 5 end up at 5 and 6.
     */
    void insertCommands(ConfigValues dest, ConfigValues values, int index) {
	int numCmds = values.numCmds();

	for (int i = 0; i < numCmds; i++) {
	    dest.insertCmdValues(values.getCmdValues(i), index + i);
	}
    }
    
    /**
     * Calls isSameRoute on each stored route with the argument and returns the first stored match,
     * or null.
     */
    public StaticRoute getRoute(StaticRoute route) {
	for (int i = 0; i < _routes.size(); i++) {
	    StaticRoute route1 = (StaticRoute)_routes.get(i);	    
	    if (route1.isSameRoute(route)) {
		return route1;
	    }
	}
	return null;
    }

    /**
     * Unlike removeAllRoutesForIntf, this does not call notifyChange.
     */
    public void removeInterfaceRoutes(String intfName) {
	for (int i = 0; i < _routes.size(); i++) {
	    StaticRoute route = (StaticRoute)_routes.get(i);
	    if (route.getNextHopInterface() != null && 
		route.getNextHopInterface().equals(intfName)) {
		_routes.remove(i);
		i--;		// later routes are shifted
	    }
	}
    }

    /**
     * The array is new, but it holds the same route objects as the collection.
     */
    public StaticRoute[] getAllRoutes() {
	Vector allRoutes = new Vector();
	for (int i = 0; i < _routes.size(); i++) {
	    StaticRoute route = (StaticRoute)_routes.get(i);
	    allRoutes.add(route);
	}
	return (StaticRoute[])allRoutes.toArray(new StaticRoute[0]);
    }

    public StaticRoute[] getInterfaceRoutes(String intfName) {
	Vector intfRoutes = new Vector();
	for (int i = 0; i < _routes.size(); i++) {
	    StaticRoute route = (StaticRoute)_routes.get(i);
	    if (route.getNextHopInterface() != null &&
		route.getNextHopInterface().equals(intfName)) {
		intfRoutes.add(route);
	    }
	}
	return (StaticRoute[])intfRoutes.toArray(new StaticRoute[0]);
    }

    public StaticRoute[] getVRFRoutes(String vrfName) {
	Vector intfRoutes = new Vector();
	for (int i = 0; i < _routes.size(); i++) {
	    StaticRoute route = (StaticRoute)_routes.get(i);
	    if (route.getVRFName().equals(vrfName)) {
		intfRoutes.add(route);
	    }
	}
	return (StaticRoute[])intfRoutes.toArray(new StaticRoute[0]);
    }

    /**
     * An existing isSameRoute match is dropped and the new route appended, so a replaced route
     * moves to the end. notifyChange fires twice for a non-null route (once inside removeRoute)
     * and once for null.
     */
    public void addRoute(StaticRoute route) {
	if (route != null) {
	    removeRoute(route);
	    _routes.add(route);
	}
	notifyChange();
    }

    /**
     * Only checks for a duplicate; it adds nothing.
     */
    public void validateAddRoute(StaticRoute route) throws DiceException {
	if (getRoute(route) != null) {
	    throw new DiceException("Route already defined.");
	} 
    }
    
    public void removeRoute(StaticRoute route) {
	for (int i = 0; i < _routes.size(); i++) {
	    StaticRoute route1 = (StaticRoute)_routes.get(i);	    
	    // Removes only the first match; here the argument's isSameRoute is called, the reverse of
	    // getRoute.
	    if (route.isSameRoute(route1)) {		
		_routes.remove(i);
		break;
	    }
	}
	notifyChange();
    }
    
    // remove all the routes which has the next hop as the interface
    public void removeAllRoutesForIntf(String intf)
    {
	for ( int i = 0; i < _routes.size(); i++) {
	  StaticRoute route = (StaticRoute)_routes.get(i);
	  if ( route.getNextHopInterface() != null && route.getNextHopInterface().equals(intf)) {
	      _routes.remove(i);
	      i--;		// later routes are shifted
	  }
	}
	notifyChange();		 // let the ui know
    }

    // remove all the routes which belong to the vrf
    public void removeAllRoutesForVRF(String vrfName)
    {
	for ( int i = 0; i < _routes.size(); i++) {
	  StaticRoute route = (StaticRoute)_routes.get(i);
	  if ( route.getVRFName().equals(vrfName)) {
	      _routes.remove(i);
	      i--;		// later routes are shifted
	  }
	}
	notifyChange();		// let the ui know
    }
    
    /**
     * _model is null when none was given or after deserialization, and then nothing is notified.
     */
    void notifyChange() {
	if (_model != null) {
	    _model.notifyChange();
	}
    }
}
