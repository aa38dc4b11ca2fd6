/*
 * Holds the spanning-tree settings and observed state of one bridge port, keyed by interface name.
 * It reads those settings from the parsed configuration of that interface and emits configuration
 * commands for settings that differ from a backup copy. populate fills the configured fields from
 * "bridge" commands, while the status, root-cost and designated fields are written directly by
 * BridgePortHandler in the same package. generateModifyCmds compares this port with a backup port
 * and appends the changed commands under the port's interface command. The setters check ranges
 * (path cost 0 to 65535, priority 0 to 255), and the controller-aware variants refuse changes on
 * ISC or trunk ports.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class BridgePort implements Serializable{
    String   _ifName;
    /**
     * Starts at 0 rather than null; a null value is handled as its own case by getPathCostStr and
     * generatePathCostCmd.
     */
    Integer _pathCost = new Integer(0);
    boolean _portFast;
    int _priority;
    boolean _stpEnabled;
    BridgeStatus _bridgeStatus;
    String _designatedPort;
    String _designatedBridgeMAC;
    String _designatedRootMAC;
    int _rootCost;
    public BridgePort(String ifName) {
	_ifName = ifName;
	init();
    }

    /**
     * Resets only port-fast, priority and STP state; path cost keeps its field initializer, and
     * the status and designated fields are left untouched.
     */
    public void init() {
	_portFast = false;
	_priority = 128;
	_stpEnabled = true;
    }
    /**
     * If the deep clone throws, the stack trace is printed and null is returned, so callers must
     * check the result.
     */
    public BridgePort cloneModel() {
	try {
		return (BridgePort) Cloner.deepClone(this);
	} catch (Exception ex) {
	ex.printStackTrace();
	}
	return null;
    }
    /**
     * Reads only "bridge" commands from an interface mode. bridgeParam is tested before "state",
     * so a command carrying both is read as a parameter. State follows the value; port-fast is only
     * switched on, and a "disable" value keeps its current setting. A non-numeric paramValue throws
     * NumberFormatException, which ends the loop.
     */
    public void populate(ConfigValues cfgs) { 
	CmdValues subCmd = null;
	
	for (int i = 0 ; i < cfgs.numCmds(); i++) {
	    subCmd = cfgs.getCmdValues(i);
	    if (subCmd.getCmdName().equals("bridge")) {
		if (subCmd.getValue("bridgeParam") != null && subCmd.getValue("bridgeParam").equals("pathcost"))
		    _pathCost = new Integer(subCmd.getValue("paramValue"));
		else if (subCmd.getValue("bridgeParam") != null && subCmd.getValue("bridgeParam").equals("port-priority"))
		    _priority = Integer.parseInt(subCmd.getValue("paramValue"));
		else if (subCmd.containsKey("state")) {
		    // Only the exact value "enable" turns STP on, so any other value, "disable" included,
		    // turns it off.
		    _stpEnabled = subCmd.getValue("value").equals("enable");
		} else if (subCmd.getValue("bridgeParam") != null && subCmd.getValue("bridgeParam").equals("port-fast")) {
		    if (subCmd.getValue("value").equals("enable"))
			_portFast = true;
		}
		
	    }
	}
    }

    /**
     * Builds candidate commands in a fixed order: path cost, priority, state, then port-fast, all
     * with action 1 apart from the path-cost case generatePathCostCmd chooses. backup must be
     * non-null because its fields are read directly. For example, priority 128 against a backup of
     * 64 yields one "bridge" command with bridgeParam "port-priority" and paramValue "128".
     */
    protected void generateModifyCmds(ConfigValues cli, BridgePort backup) {
	CmdValues cmd = null;
	CmdValues ifCmd = null;
	ConfigValues ifModeCfg = null;
	ConfigValues cfgs = null;
	
	Vector cmds = new Vector();
	generatePathCostCmd(backup._pathCost, cmds);
	
	if (_priority != backup._priority) {
	    cmd = new CmdValues("bridge");
	    cmd.addValue("bridgeParam", "port-priority");
	    cmd.addValue("paramValue", _priority+"");
	    cmd.setAction(1);
	    cmds.addElement(cmd);
	} if (_stpEnabled != backup._stpEnabled) {
	    cmd = new CmdValues("bridge");
	    cmd.addValue("state", "state");
	    if (_stpEnabled) 
		cmd.addValue("value", "enable");
	    else 
		cmd.addValue("value", "disable");
	    cmd.setAction(1);
	    cmds.addElement(cmd);
	} if (_portFast != backup._portFast) {
	    cmd = new CmdValues("bridge");
	    cmd.addValue("port-fast", "port-fast");
	    if (_portFast) 
		cmd.addValue("value", "enable");
	    else 
		cmd.addValue("value", "disable");
	    cmd.setAction(1);
	    cmds.addElement(cmd);
	} if (cmds.size() == 0) return;
	try {
	    // bridge commands go into the mode of the matching interface command, created if missing
	    cfgs = cli.getCmds("interface", "ifDescr", _ifName, true);
	    // With no matching interface command, a new one with action 1 and an empty mode is added
	    // to cli. Otherwise only the mode of the first match receives the commands.
	    if (cfgs == null || cfgs.numCmds() == 0) {
		ifCmd = new CmdValues("interface");
		ifCmd.addValue("ifDescr", _ifName);
		ifCmd.setAction(1);
		cli.addCmdValues(ifCmd);
		ifModeCfg = new ConfigValues();
		ifCmd.setModeCmdsValues(ifModeCfg);
	    }  else 
		ifModeCfg = cfgs.getCmdValues(0).getModeCmdsValues();
	    for (int i = 0; i < cmds.size(); i++)
		ifModeCfg.addCmdValues((CmdValues)cmds.elementAt(i));
	} catch (Exception ex) {
	    // Failures are printed and swallowed, so cli may hold only some of the commands.
	    ex.printStackTrace();
	}
    }
    
    /**
     * Chooses by nullness. Both null adds nothing. Current set and backup null adds action 1 with
     * the current value. Current null and backup set adds action 2, with paramValue built from the
     * null field, which is the text "null". Both set adds action 1 only when the int values
     * differ, e.g. 19 against 100 gives paramValue "19".
     */
    protected void generatePathCostCmd(Integer backup, Vector cmds) {
	CmdValues cmd = null;
	if (_pathCost == null && backup == null) return;
	else if (_pathCost != null && backup == null) {
	    cmd = new CmdValues("bridge");
	    cmd.addValue("bridgeParam", "pathcost");
	    cmd.addValue("paramValue", _pathCost+"");
	    cmd.setAction(1);
	    cmds.addElement(cmd);
	} else if (_pathCost == null && backup != null)  {
	    cmd = new CmdValues("bridge");
	    cmd.addValue("bridgeParam", "pathcost");
	    cmd.addValue("paramValue", _pathCost+"");
	    cmd.setAction(2);
	    cmds.addElement(cmd);
	} else if (_pathCost.intValue() != backup.intValue()) {
	    cmd = new CmdValues("bridge");
	    cmd.addValue("bridgeParam", "pathcost");
	    cmd.addValue("paramValue", _pathCost.intValue()+"");
	    cmd.setAction(1);
	    cmds.addElement(cmd);
	    
	}
    }


    public String getName() { return _ifName;}

    public void setName(String name) { _ifName = name;}

    /**
     * Returns an empty string rather than null until BridgePortHandler has set a status.
     */
    public String getBridgeStatus() { 
	if (_bridgeStatus == null) return "";
	return _bridgeStatus.getDescr();
    }

    public String getDesignatedBridgeMAC() { return _designatedBridgeMAC;}

    public String getDesignatedPort() { return _designatedPort;}

    public String getDesignatedRootMAC() { return _designatedRootMAC;}

    public boolean isEnabled() { return _stpEnabled;}

    public void setEnabled(boolean enabled) { _stpEnabled = enabled;}

    public Integer getPathCost() { 
	return _pathCost; 
    }
    public String getPathCostStr() { 
	if (_pathCost == null)
	    return "Default";
	else
	    return _pathCost.intValue()+""; 
    }

    /**
     * Both bounds are inclusive, so 0 and 65535 pass and 65536 throws. The field is unchanged when
     * the check fails.
     */
    public void setPathCost(int cost) throws DiceException {
	if (cost < 0 || cost > 65535)
	    throw new DiceException("Invalid bridge pathcost.\nA valid bridge pathcost is a number form 0 to 65535.");
	_pathCost = new Integer(cost);
    }

    public void setPathCost(Integer cost) throws DiceException {
	if (cost == null)
	    throw new DiceException("Invalid bridge pathcost.\nA valid bridge pathcost is a number form 0 to 65535.");
	setPathCost(cost.intValue());
    }

    public void setPathCost(Integer cost, String ifName, InterfaceController ifCtrl) throws DiceException {
	if (cost == null)
	    throw new DiceException("Invalid bridge pathcost.\nA valid bridge pathcost is a number form 0 to 65535.");
	// The ISC check reads the interface from the controller's _backup table, while the trunk check
	// reads the current table. Either check blocks only a real change: passing the current cost
	// goes through, while a null _pathCost makes any cost count as a change.
	Interface ifInt = ifCtrl._backup.getIfTable().getInterface(ifName);
	if ((ifInt.isISCPort1Set() || ifInt.isISCPort2Set()) && !cost.equals(_pathCost))
	    throw new DiceException("Cannot configure bridge path cost. \nBridge path cost cannot be modified when Interswitch Communication(ISC) port one or two is configured. You must deliver and then perform this operation if ISC configurations are modified.");
	if (ifCtrl.getIfTable().getInterface(ifName).isTrunk() && !cost.equals(_pathCost))
	    throw new DiceException("Cannot configure bridge path cost. \nBridge path cost cannot be modified when trunking is enabled.");
	setPathCost(cost.intValue());
    }
    
    /**
     * Non-numeric and out-of-range text raise the same DiceException; "70000" parses but is
     * rejected by the range check.
     */
    public void setPathCost(String cost) throws DiceException {
	int tmp = -1;
	if (cost == null)
	    throw new DiceException("Invalid bridge pathcost.\nA valid bridge pathcost is a number form 0 to 65535.");
	try {
	    tmp = Integer.parseInt(cost);
	} catch (Exception ex) {
	    throw new DiceException("Invalid bridge pathcost.\nA valid bridge pathcost is a number form 0 to 65535.");
	} if (tmp < 0 || tmp > 65535)
	    throw new DiceException("Invalid bridge pathcost.\nA valid bridge pathcost is a number form 0 to 65535.");
	_pathCost = new Integer(tmp);
    }

    public boolean isPortFast() { return _portFast;}

    public void setPortFast(boolean fast) { _portFast = fast;}


    public int getPriority() { return _priority;}

    /**
     * Both bounds are inclusive: 0 and 255 pass, 256 throws.
     */
    public void setPriority(int priority) throws DiceException {
	if (priority < 0 || priority > 255)
	    throw new DiceException("Invalid bridge priority. \nA valid bridge priority is a value is a number from 0 to 255.");
	_priority = priority;
    }

    public void setPriority(Integer priority) throws DiceException {
	if (priority == null)
	    throw new DiceException("Invalid bridge priority. \nA valid bridge priority is a value is a number from 0 to 255.");
	setPriority(priority.intValue());
    }
    public void setPriority(Integer priority, String ifName, InterfaceController ifCtrl) throws DiceException {
	if (priority == null)
	    throw new DiceException("Invalid bridge priority. \nA valid bridge priority is a value is a number from 0 to 255.");
	// Same checks as the path-cost variant, but comparing int values, so a priority equal to the
	// current one passes on ISC and trunk ports.
	Interface ifInt = ifCtrl._backup.getIfTable().getInterface(ifName);
	if ((ifInt.isISCPort1Set() || ifInt.isISCPort2Set()) && priority.intValue() != _priority)
	    throw new DiceException("Cannot configure bridge priority. \nBridge priority cannot be modified when Interswitch Communication(ISC) port one or two is configured. You must deliver and then perform this operation if ISC configurations are modified.");
	if (ifCtrl.getIfTable().getInterface(ifName).isTrunk() && priority.intValue() != _priority)
	    throw new DiceException("Cannot configure bridge priority. \nBridge priority cannot be modified when trunking is enabled.");
	setPriority(priority.intValue());
    }
    public int getRootCost() { return _rootCost;}
    public void setRootCost(int cost) { _rootCost = cost;}

    /**
     * Omits the designated port and root cost; a null path cost prints as "null".
     */
    public String  toString() {
	StringBuffer buf = new StringBuffer();
	buf.append("IfName:" + _ifName);
	buf.append("\nPath Cost:" + _pathCost);
	buf.append("\nPort Fast:" + _portFast);
	buf.append("\nPriority:" + _priority);
	buf.append("\nisEnabled:" + _stpEnabled);
	buf.append("\nStatus:" + _bridgeStatus );
	buf.append("\nDesignated Bridge MAC:" + _designatedBridgeMAC);
	buf.append("\nDesignated Root MAC:" + _designatedRootMAC);
	return buf.toString();
    }
}
