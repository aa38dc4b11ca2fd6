/*
 * Holds one VLAN's spanning-tree settings and observed status. genDelivery turns differences
 * between a new and an old copy into CLI commands added to a ConfigValues. Only changed settings
 * produce commands: the root role when _useMacro is set, otherwise the bridge priority, and the
 * enabled flag in either case. oldVlan must not be null, because every branch reads its fields.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.Helper;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
*VLAN spanning tree configuration
*/
public class StpVlan implements Serializable {
    /**
     *VLAN number
     */
    public int _vlanNum;

    /**
     *root bridge role
     */
    public StpRoot _rootType = StpRoot.NOTROOT;

    /**
     *whether to enable or disable stp
     */
    public boolean _stpEnabled = true;

    /**
     *protocol
     */
    public StpProtocol _protocol;

    /**
     *cost
     */
    public Integer _rootCost;

    /**
     *root port
     */
    public String _rootPort;

    /**
     *priority
     */
    public Integer _rootPriority;

    /**
     *mac
     */
    public String _rootMac;
    public Integer _rootHelloTime;
    public Integer _rootMaxAge;
    public Integer _rootFwdDelay;
    public Integer _bridgePriority;
    public boolean _bridgePrioritySetManually;
    public String _bridgeMac;
    public Integer _bridgeHelloTime;
    public Integer _bridgeMaxAge;
    public Integer _bridgeFwdDelay;
    public Integer _bridgeAgingTime;
    public String[] _portNames;

    public int _totalBlk = 0;
    public int _totalLsn = 0;
    public int _totalLrn = 0;
    public int _totalFwd = 0;
    public int _totalAct = 0;
    /**
     * In genDelivery, chooses between sending the root-role command and the bridge-priority
     * command.
     */
    public boolean _useMacro;

    /**
     * Commands are added to cli in a fixed order: the root-role or priority command first, then
     * any enable/disable command.
     */
    public static void genDelivery(ConfigValues cli, StpVlan vlan, StpVlan oldVlan)
    {
        CmdValues cmd;
        // With _useMacro set, a changed bridge priority is not emitted. Without it, a changed root
        // role is not emitted.
        if(vlan._useMacro)
        {
            // Roles are compared by reference with the old copy's role. A null new role emits
            // nothing.
            if (vlan._rootType != null && vlan._rootType != oldVlan._rootType) {
                cmd = new CmdValues("spanning-tree");
                cmd.addValue("vlan", "vlan");
                cmd.addValue("vlanslist", vlan._vlanNum + "");
                cmd.addValue("root", "root");
                 // NOTROOT adds no rootType value. Instead it sets action code 2 on the command,
                 // the same code used below when disabling.
                 if (vlan._rootType == StpRoot.NOTROOT) {
                    cmd.setAction((short)2);
                } else if (vlan._rootType == StpRoot.PRIMARY) {
                     cmd.addValue("rootType", "primary");
                 } else if (vlan._rootType == StpRoot.SECONDARY) {
                     cmd.addValue("rootType", "secondary");
                }
                cli.addCmdValues(cmd);
            }   
        }
        else
        if(vlan._bridgePriority != null && !Helper.areEqual(vlan._bridgePriority,oldVlan._bridgePriority)) {
            // Example: VLAN 10 with priority 4096 gives the values vlan, vlanslist=10, priority
            // and priorityval=4096.
            cmd = new CmdValues("spanning-tree");
            cmd.addValue("vlan", "vlan");
            cmd.addValue("vlanslist", vlan._vlanNum + "");
            cmd.addValue("priority", "priority");
            cmd.addValue("priorityval", vlan._bridgePriority + "");
            cli.addCmdValues(cmd);
        }

        // Runs whatever _useMacro is. The command carries only the VLAN list, with action 2 when
        // turning spanning tree off and the default action when turning it on.
        if (vlan._stpEnabled != oldVlan._stpEnabled) {
            cmd = new CmdValues("spanning-tree");
            cmd.addValue("vlan", "vlan");
            cmd.addValue("vlanslist", vlan._vlanNum + "");
            if (!vlan._stpEnabled) cmd.setAction((short)2);
            cli.addCmdValues(cmd);
        }
    }
}
