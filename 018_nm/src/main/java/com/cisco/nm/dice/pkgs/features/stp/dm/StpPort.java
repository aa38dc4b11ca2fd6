package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.dice.SubcmdDeliveryAssoceeIf;
import com.cisco.nm.util.Helper;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * These are the STP settings of one switchport. GLOBAL and DEFAULT mean that no interface-level
 * command is set.
 */
public class StpPort implements Serializable,
                                SubcmdDeliveryAssoceeIf {
    
    private StpPort() {
    }
	
	/**
	 * This points at the backup model; backup() and postLoad() set it. While it is null,
	 * generateDelivery treats every setting as changed.
	 */
	public StpModel _stpBacklink;
	// The port's name.
	public String _name;
	
	// Portfast Enabled/Disabled. 
	public StpState _portFast;


	// Bpdu Filter state
    public StpState _bpduFilter;


	// Bpdu Guard State
    public StpState _bpduGuard;

	// Guard mode (loop, root or none). 
	public StpGuardState _guard;

	// Shows whether the link is Point-to-point or shared,
	// as reported by the spanning tree show command.
	public StpLink _shSpannLink;

 	// Can be P2P or Shared
 	public StpLink _shRunLink;

    // Port's path cost. If null, its default.
    public Integer _cost;
    
    // port's priority. If null, this is default.
    public Integer _priority;
    
    // port's number.
    public Integer _number;
    
    // The number of vlans for which the port is in forwarding state.
    public int _totalFwd;
    
    // The number of vlans for which the port is in blocking state.
    public int _totalBlk;
    
    // The number of vlans for which the port is in listening state.
    public int _totalLis;
    
    // The number of vlans for which the port is in learning state.
    public int _totalLrn;
    
    /**
     * This holds per-VLAN cost and priority keyed by VLAN number, filled from "spanning-tree vlan"
     * lines. generateDelivery does not emit it.
     */
    public VlanTable _vlanTable;
    
    /**
     * When set, the matching command is delivered even if the value equals the backup's. Link
     * type, cost and priority have no such flag.
     */
    public boolean _forcePortFast;
    public boolean _forceBpduGuard;
    public boolean _forceBpduFilter;
    public boolean _forceGuard;

    public StpPort(String name) {
        _name         = name;
        _portFast     = StpState.GLOBAL;
        _bpduFilter   = StpState.GLOBAL;
        _bpduGuard    = StpState.GLOBAL;
        _guard        = StpGuardState.GLOBAL;
        _shRunLink    = StpLink.DEFAULT;
        _shSpannLink  = StpLink.DEFAULT;
        _totalFwd     = 0;
        _totalBlk     = 0;
        _totalLis     = 0;
        _totalLrn     = 0;
        _vlanTable  = new VlanTable();
    }
    
    
    /**
     * Each setting is compared with the port of the same name in the backup model. Without such a
     * port, every setting is written. For example, a new port with all GLOBAL or DEFAULT values
     * produces the undo form (action 2) for portfast, bpdufilter, bpduguard, guard and link-type.
     */
    public void generateDelivery(ConfigValues cli) {
        // get a pointer to the montreal version.
        StpPort current = this;
        
        // get a pointer to the backlink version which the current ones
        // points to. Note that this can be null in some scenario.
        StpPort backlinkPort = null;
        if (_stpBacklink != null)
            backlinkPort = _stpBacklink._portTable.get(_name);
        
        
        // check for port fast
        if (current._forcePortFast || null == backlinkPort || 
            current._portFast != backlinkPort._portFast) {
            CmdValues cmd = new CmdValues("spanning-tree");
            cmd.addValue("portfast", "portfast");
            
            // GLOBAL removes the interface-level command so that the global setting applies.
            if(current._portFast == StpState.GLOBAL) {
                cmd.setAction(2);        
            } 
            else if (current._portFast == StpState.ENABLED) {
                // no status
            }
            else if (current._portFast == StpState.DISABLED) {
                cmd.addValue("status", "disable");
            }  
            cli.addCmdValues(cmd);            
        }
 
        // check for Bpdu Filter
        if (current._forceBpduFilter || null == backlinkPort || 
            current._bpduFilter != backlinkPort._bpduFilter) {
            CmdValues cmd = new CmdValues("spanning-tree");
            cmd.addValue("bpdufilter", "bpdufilter");
            if (current._bpduFilter == StpState.GLOBAL) {
                cmd.setAction(2);
            } else  if (current._bpduFilter == StpState.ENABLED) {
                cmd.addValue("status", "enable");
            } else if (current._bpduFilter == StpState.DISABLED) {
                cmd.addValue("status", "disable");
            }
            cli.addCmdValues(cmd);            
        }
 
        // check for Bpdu Guard
        if (current._forceBpduGuard || null == backlinkPort || 
            current._bpduGuard != backlinkPort._bpduGuard) {
            CmdValues cmd = new CmdValues("spanning-tree");
            cmd.addValue("bpduguard", "bpduguard");
            if (current._bpduGuard == StpState.GLOBAL) {
                cmd.setAction(2);
            } else if (current._bpduGuard == StpState.ENABLED) {
                cmd.addValue("status", "enable");
            } else if (current._bpduGuard == StpState.DISABLED) {
                cmd.addValue("status", "disable");
            }            
            cli.addCmdValues(cmd);            
        }
 
        // check for guard
        if (current._forceGuard || null == backlinkPort || 
            current._guard != backlinkPort._guard) {
            CmdValues cmd = new CmdValues("spanning-tree");
            cmd.addValue("guard", "guard");
            if (current._guard == StpGuardState.GLOBAL) {
                cmd.setAction(2);        
            } else if (current._guard == StpGuardState.NONE) {
                cmd.addValue("status", "none");
            } else if (current._guard == StpGuardState.ROOT) {
                cmd.addValue("status", "root");
            } else if (current._guard == StpGuardState.LOOP) {
                cmd.addValue("status", "loop");
            }
            cli.addCmdValues(cmd);            
        }
 
        // check for link type
        if (null == backlinkPort || 
            current._shRunLink != backlinkPort._shRunLink) {
            CmdValues cmd = new CmdValues("spanning-tree");
            cmd.addValue("link-type", "link-type");
            if (current._shRunLink == StpLink.P2P) {
                cmd.addValue("status", "point-to-point");
            } else if (current._shRunLink == StpLink.SHARED) {
                cmd.addValue("status", "shared");            
            } else {
                // the montreal version must be DEFAULT.
                cmd.setAction(2);
            }
            cli.addCmdValues(cmd);            
        }
        
        // check for cost
        if (null == backlinkPort ||
            !Helper.areEqual(current._cost, backlinkPort._cost)) {
            
            // If both values are null, nothing is written. An undo is sent only when the backup
            // had a cost and the current port does not.
            if (null != current._cost) {
                // montreal has cost defined, add cmd
                CmdValues cmd = new CmdValues("spanning-tree");
                cmd.addValue("cost", "cost");
                cmd.addValue("value", current._cost+"");
                cli.addCmdValues(cmd);            
            } else if (null == current._cost && null != backlinkPort &&
                       null != backlinkPort._cost) {
                // montreal has cost NOT defined, but was defined in
                // the backlink version, then undo the config.
                CmdValues cmd = new CmdValues("spanning-tree");
                cmd.addValue("cost", "cost");
                cmd.setAction(2);        
                cli.addCmdValues(cmd);            
            }            
        }
 
        // check for port priority
        if (null == backlinkPort ||
            !Helper.areEqual(current._priority, backlinkPort._priority)) {
            
            if (null != current._priority) {
                // montreal has priority defined, add cmd
                CmdValues cmd = new CmdValues("spanning-tree");
                cmd.addValue("port-priority", "port-priority");
                cmd.addValue("value", current._priority+"");
                cli.addCmdValues(cmd);            
            } else if (null == current._priority && null != backlinkPort &&
                       null != backlinkPort._priority) {
                // montreal has priority NOT defined, but was defined in
                // the backlink version, then undo the config.
                CmdValues cmd = new CmdValues("spanning-tree");
                cmd.addValue("port-priority", "port-priority");
                cmd.setAction(2);        
                cli.addCmdValues(cmd);            
            }   
        }

    }
}
