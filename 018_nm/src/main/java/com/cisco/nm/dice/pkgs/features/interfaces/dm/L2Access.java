/*
 * Models a switch port in access mode: it carries the access VLAN and port-security settings held
 * in L2Interface and turns them into "switchport" command records appended to a ConfigValues. The
 * parsing constructor fills those fields from a parsed interface block through the inherited
 * populate. The setters and validators change the fields that the generators later read.
 * generateNewCmds compares each setting with the device default. generateModifyCmds picks which
 * commands to emit from the class of the interface object being replaced. Each private generator
 * builds one CmdValues named "switchport", adds its keyword tokens, sets an action code and
 * appends the record.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Level 2 interface of type Access LAN Port.
 */
public class L2Access extends L2Interface
{

    /**
     * populate runs after the superclass constructor, so it overwrites the device-default field
     * values set by L2Interface's field initializers with what the parsed sub-commands say.
     */
    public L2Access (String intfName, CmdValues cv, InterfaceModel im)
    {
        super(intfName, im);
        if(Env.verbose && Descr.tracePortsDM)
            Log.println("creating ACESS PORT");
        populate (cv);
    }

    public L2Access (String name)
    {
        super (name);
    }

    /**
     * Goes through L2Interface(Interface). That constructor copies the switch settings when the
     * source is already a switch port, and otherwise resets them to device defaults.
     */
    public L2Access (Interface intf)
    {
        super(intf);
    }

    /**
     * Access ports have no fields of their own, so equality is exactly the L2Interface
     * field-by-field comparison.
     */
    public static boolean areEqual(L2Access intf1, L2Access intf2) 
    {
        return L2Interface.areEqual(intf1, intf2);
    }
    public void print()
    {
        super.print();
        Log.println("This is ACESS PORT");
    }

    public String toSummaryStr()
    {
        String summary = super.toSummaryStr();
        // An access VLAN of 0 is left out of the summary. The field starts at 1, so an
        // unconfigured port still shows "Access Vlan is 1".
        if (_accessVlan != 0)
        {
            summary = summary + "\n Access Vlan is " + _accessVlan;
        }
        return summary;

    }

    // /// Mode generations functions

    protected void generateNewCmds (Interface oldIntf, ConfigValues cfgVals)
    {
        // A new port first gets the bare "switchport" and "switchport mode access" lines; each
        // remaining setting is emitted only if it differs from the device default. For example,
        // access VLAN 10 against default 1 emits "switchport access vlan 10", while port security
        // left off matches the default false and emits nothing.
        super.generateNewCmds (oldIntf, cfgVals);
        generateSwitchPortCmd (cfgVals);
        generateAccessModeCmd(cfgVals);
        generateAccessVlanCmd (getDevDefaultAccessVlan(), cfgVals);
        generatePortSecureCmd (getDevDefaultPortSec(), cfgVals);
        generatePortSecMaxMacCmd (getDevDefaultPortSecMaxMAC(), cfgVals);
        generatePortSecViolationCmd (getDevDefaultPortSecViolation(), cfgVals);
    }
    
    
    protected void generateModifyCmds (Interface oldIntf, ConfigValues cfgVals)
    {

        super.generateModifyCmds (oldIntf, cfgVals);
        // A routed or layer-3 predecessor had no switchport state to compare against, so every
        // command is emitted unconditionally, starting with the bare "switchport". If the old
        // interface matches none of these branches, only the superclass commands are produced.
        if (oldIntf instanceof RoutedPort || oldIntf instanceof L3Interface)
        {
            generateSwitchPortCmd (cfgVals);
            generateAccessModeCmd(cfgVals);
            generateAccessVlanCmd (cfgVals);
            generatePortSecureCmd (cfgVals);
            generatePortSecMaxMacCmd (cfgVals);
            generatePortSecViolationCmd (cfgVals);
        }
        else if (oldIntf instanceof L2Trunk)
        {
            L2Trunk oldTrunkPort = (L2Trunk)oldIntf;
            // The port is already switched, so no bare "switchport" is sent. Only the mode
            // changes, and the VLAN, maximum and violation commands are compared against the trunk
            // object's stored values.
            generateAccessModeCmd(cfgVals);            
            generateAccessVlanCmd (oldTrunkPort._accessVlan, cfgVals);
            // The enable flag is compared against the device default (false), not against the
            // trunk object's _portSecurity.
            generatePortSecureCmd (getDevDefaultPortSec(), cfgVals);
            generatePortSecMaxMacCmd (oldTrunkPort._portSecMaxAddr, cfgVals);
            generatePortSecViolationCmd (oldTrunkPort._portSecViolation, cfgVals);            
        }
        else if (oldIntf instanceof L2Access)
        {
            // Staying an access port needs no mode commands; only the settings whose values
            // changed are emitted.
            L2Access oldAccessPort = (L2Access)oldIntf;
            generateAccessVlanCmd (oldAccessPort._accessVlan, cfgVals);
            generatePortSecureCmd (oldAccessPort._portSecurity, cfgVals);
            generatePortSecMaxMacCmd (oldAccessPort._portSecMaxAddr, cfgVals);
            generatePortSecViolationCmd (oldAccessPort._portSecViolation, cfgVals);
        }
    }

    
    
    //
    // switchport mode access
    //
    private void generateAccessModeCmd(ConfigValues cfgVals)
    {
        // The "mode" and "modeType" keys are the same ones checkL2Interface and L2Other.populate
        // look for when reading configuration back.
        CmdValues cmd = new CmdValues("switchport");
        // fill in values
        cmd.addValue ("mode","mode");
        cmd.addValue ("modeType","access");
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }
    
    //
    // switchport access vlan <vlanid>
    //
    
    private void generateAccessVlanCmd(int oldAccessVlan, ConfigValues cfgVals)
    {
        // Emits nothing when the VLAN is unchanged; for example, old 1 and new 1 produce no
        // command.
        if (oldAccessVlan != _accessVlan)
        {
            generateAccessVlanCmd(cfgVals);
        }        
    }
    
    private void generateAccessVlanCmd(ConfigValues cfgVals)
    {
        CmdValues cmd = null;
        cmd = new CmdValues("switchport");
        // fill in values
        cmd.addValue ("access", "access");
        cmd.addValue ("vlan", "vlan");        
        // The key "accessVlan" is the one L2Interface.populate parses with Integer.parseInt.
        cmd.addValue ("accessVlan", String.valueOf(_accessVlan));
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    //
    // switchport port-security
    //
    
    private void generatePortSecureCmd(ConfigValues cfgVals)
    {
        CmdValues cmd = null;
        cmd = new CmdValues("switchport");
        // fill in values
        cmd.addValue ("port-security", "port-security");
        // The same token record is sent with action 1 when security is on and action 2 when it is
        // off.
        if (_portSecurity)
        {
            cmd.setAction(1);
        }
        else
        {
            cmd.setAction(2);
        }
        cfgVals.addCmdValues(cmd);
    }
    
    //
    // switchport port-security maximum <num>
    //
    
    private void generatePortSecMaxMacCmd(ConfigValues cfgVals)
    {
        CmdValues cmd = null;
        cmd = new CmdValues("switchport");
        // fill in values
        cmd.addValue ("port-security", "port-security");
        cmd.addValue ("maximum", "maximum");
        cmd.addValue ("maxAddresses", String.valueOf(_portSecMaxAddr));        
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }
    
    //
    // switchport port-security violation [protect | restrict | shutdown]
    //
    
    private void generatePortSecViolationCmd(ConfigValues cfgVals)
    {
        CmdValues cmd = null;
        cmd = new CmdValues("switchport");
        // fill in values
        cmd.addValue ("port-security", "port-security");
        cmd.addValue ("violation", "violation");
        // The key string "vioaltionPolicy" must stay spelled exactly as L2Interface.populate reads
        // it, or a round trip loses the policy.
        cmd.addValue ("vioaltionPolicy", _portSecViolation.getLabel());        
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    private void generatePortSecureCmd(boolean oldPortSecurity, ConfigValues cfgVals)
    {
        if (oldPortSecurity != _portSecurity)
        {
            generatePortSecureCmd(cfgVals);
        }        
    }
    
    private void generatePortSecMaxMacCmd(int oldMaxMac, ConfigValues cfgVals)
    {
        if (oldMaxMac != _portSecMaxAddr)
        {
            generatePortSecMaxMacCmd(cfgVals);
        }        
    }

    private void generatePortSecViolationCmd(PortSecurityViolation oldVio, ConfigValues cfgVals)
    {
        // Policies are compared with != by object identity, so two distinct objects carrying the
        // same label would count as a change.
        if (oldVio != _portSecViolation)
        {
            generatePortSecViolationCmd(cfgVals);
        }        
    }
    
    
    public String getTypeAsStr()
    {
        return "Access";
    }

        
    // get functions
    public int getAccessVlan ()
    {
        return _accessVlan;
    }

    public String getAccessVlanAsStr ()
    {
        return String.valueOf(_accessVlan);
    }

    public boolean isPortSecEnabled ()
    {
        return _portSecurity;
    }

    public int getPortSecMaxMacAddresses ()
    {
        return _portSecMaxAddr;
    }

    public PortSecurityViolation getPortSecViolation ()
    {
        return _portSecViolation;
    }

    // Validation functions
    
    public static void validatePortSecMaxMacAddr (int number) throws DiceException
    {
        // The accepted range is 1 to 1025 inclusive: 0 and 1026 throw, while 1 and 1025 pass. The
        // message placeholders are filled with the two bounds in order.
        if (number < L2Interface.PORT_SECURE_MIN_MAC_ADDR || number > L2Interface.PORT_SECURE_MAX_MAC_ADDR)
        {
            throw new DiceException ("Valid range for the maximum number of secure MAC addresses is {0,number,integer} to {1,number,integer}.",
                    new Integer (L2Interface.PORT_SECURE_MIN_MAC_ADDR), new Integer (L2Interface.PORT_SECURE_MAX_MAC_ADDR));
        }        

     }

    /**
     * Checks only and does not store the VLAN, so the caller must call setAccessVlan afterwards.
     * For ports that are not service-blade ports, the new VLAN is checked first. If it differs
     * from the current one, the current VLAN is also checked for losing this port. Service-blade
     * ports skip both checks.
     */
    public void validateSetAccessVlan (int vlanId) throws DiceException
    {
        if (!_srvcBladePort)
        {
            validateVlanForPortAssignment(vlanId);          
        }
        if (_accessVlan != vlanId)
        {
            if (!_srvcBladePort)
                validateVlanChange(_accessVlan);
        }
    }
    // set functions

    public void setAccessVlan (int vlanId)
    {
        // Performs no validation; validateSetAccessVlan is the separate step that checks the VLAN.
        this._accessVlan = vlanId;
    }

    public void setPortSecMaxMacAddresses (int max) throws DiceException
    {
        // Validation happens before assignment, so a rejected value leaves the previous maximum in
        // place.
        L2Access.validatePortSecMaxMacAddr(max);
        _portSecMaxAddr = max;
    }

    public void setPortSecViolation (PortSecurityViolation policy)
    {
        _portSecViolation = policy;
    }

    public void setPortSecEnabled (boolean isEnabled)
    {
        _portSecurity = isEnabled;
    }


}
