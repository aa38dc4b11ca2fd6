/*
 * Base for switch ports: it holds both access and trunk settings, starting from the device-default
 * constants, and fills them either by copying another interface or by parsing "switchport"
 * sub-commands in populate. checkL2Interface scans a parsed interface block and constructs an
 * L2Access, L2Trunk or L2Other, each of which calls populate. Subclasses use the default getters
 * and generateSwitchPortCmd when building commands. areEqual compares every switch-level field.
 * The VLAN validators delegate to the interface model's service connector when one is set and do
 * nothing otherwise.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Level 2 (switch port) interface.
 */
public class L2Interface extends Interface
{

    // default values
    public static final int DEVICE_DEFAULT_ACCESS_VLAN = 1;
    public static final boolean PORT_SECURE_DEVICE_DEFAULT = false;
    public static final int PORT_SECURE_MIN_MAC_ADDR = 1;
    /**
     * validatePortSecMaxMacAddr in L2Access uses these two bounds inclusively.
     */
    public static final int PORT_SECURE_MAX_MAC_ADDR = 1025;
    /**
     * Returned by getDefaultPortSecMaxMAC (2). It is separate from PORT_SECURE_DEVICE_DEF_MAC_ADDR
     * (1), which is what fields start at and what command generation compares against.
     */
    public static final int PORT_SECURE_DEF_MAC_ADDR = 2;
    public static final int PORT_SECURE_DEVICE_DEF_MAC_ADDR = 1;
    public static final PortSecurityViolation PORT_SECURE_DEVICE_DEF_VIOLATION = PortSecurityViolation.shutdown;
    public static final boolean DEVICE_DEFAULT_TRUNK_NEGO = true;
    public static final int DEVICE_DEFAULT_NATIVE_VLAN = 1;
    
    // access port vars
	public int _accessVlan = DEVICE_DEFAULT_ACCESS_VLAN;
	protected boolean _portSecurity = PORT_SECURE_DEVICE_DEFAULT;
	protected int _portSecMaxAddr = PORT_SECURE_DEVICE_DEF_MAC_ADDR;
	protected PortSecurityViolation _portSecViolation = PORT_SECURE_DEVICE_DEF_VIOLATION;
    // trunk port vars 
    public TrunkEncapType  _encapAdminMode;
    public boolean _negotiation = DEVICE_DEFAULT_TRUNK_NEGO;
    /**
     * Stays null until set by a constructor or populate. A null set makes isAllowedVlan(int)
     * return false but isAllowedVlan(IntSet) return true.
     */
    public IntSet _vlansEnabled;
    public IntSet _pruneVlansEnabled;
    public int _nativeVlan = DEVICE_DEFAULT_NATIVE_VLAN;
	

	public L2Interface(String intfName, InterfaceModel im)
	{
		super(intfName, im);
	}

	public L2Interface (String name)
	{
        super (name);
	}

    /**
     * A switch-port source has its fields copied. Any null trunk encapsulation, allowed set or
     * prune set is replaced by a device default. The IntSet references are assigned rather than
     * copied, so the new object and the source share the same set objects.
     */
    public L2Interface (Interface intf)
    {
        super(intf);
        if (intf instanceof L2Interface)
        {
            L2Interface switchport = (L2Interface) intf;
    
            _accessVlan = switchport._accessVlan;
            _nativeVlan = switchport._nativeVlan;
            
            if (switchport._vlansEnabled != null)
            {
                _vlansEnabled = switchport._vlansEnabled;
            }
            else
            {
                _vlansEnabled = getDevDefaultAllowedVlans();
            }
            if (switchport._encapAdminMode != null)
            {
                _encapAdminMode = switchport._encapAdminMode;
            }
            else
            {
                _encapAdminMode = getDevDefaultTrunkEncap();
            }
            _negotiation = switchport._negotiation;
            if (switchport._pruneVlansEnabled != null)
            {
                _pruneVlansEnabled = switchport._pruneVlansEnabled;
            }
            else
            {
                _pruneVlansEnabled = getDevDefaultPruneEligibleVlans();
            }
            _portSecurity = switchport._portSecurity;
            _portSecMaxAddr = switchport._portSecMaxAddr;
            _portSecViolation = switchport._portSecViolation;
        }
        else
        {
            // not a switch port before: start from the device default values
            _accessVlan = DEVICE_DEFAULT_ACCESS_VLAN;
            _portSecurity = PORT_SECURE_DEVICE_DEFAULT;
            _portSecMaxAddr = PORT_SECURE_DEVICE_DEF_MAC_ADDR;
            _portSecViolation = PORT_SECURE_DEVICE_DEF_VIOLATION;
            _encapAdminMode = getDevDefaultTrunkEncap();
            _negotiation = DEVICE_DEFAULT_TRUNK_NEGO;
            _vlansEnabled = getDevDefaultAllowedVlans();
            _pruneVlansEnabled = getDevDefaultPruneEligibleVlans();
            _nativeVlan = DEVICE_DEFAULT_NATIVE_VLAN;            
        }
    }
    
    /**
     * Checks all L2 settings declared here, including trunk fields on access ports, but not the
     * Interface-level fields. Violation policy and encapsulation are compared by identity, and the
     * VLAN sets with equals. A null on one side and a non-null value on the other counts as
     * unequal.
     */
    public static boolean areEqual(L2Interface intf1, L2Interface intf2) 
    {
        if (intf1._accessVlan != intf2._accessVlan)
        {
            return false;
        }
        if (intf1._portSecurity != intf2._portSecurity)
        {
            return false;
        }
        if (intf1._portSecMaxAddr != intf2._portSecMaxAddr)
        {
            return false;
        }
        if (intf1._portSecViolation != null)
        {
            if (intf2._portSecViolation == null)
                return false;
            if(intf1._portSecViolation != intf2._portSecViolation)
                return false;
        }
        else
        {
            if(intf2._portSecViolation != null)
                return false;
        }
        
        if (intf1._encapAdminMode != null)
        {
            if (intf2._encapAdminMode == null)
                return false;
            if(intf1._encapAdminMode != intf2._encapAdminMode)
                return false;
        }
        else
        {
            if(intf2._encapAdminMode != null)
                return false;
        }
        
        if (intf1._negotiation != intf2._negotiation)
        {
            return false;
        }
        if (intf1._vlansEnabled != null)
        {
            if (intf2._vlansEnabled == null)
                return false;
            if(!intf1._vlansEnabled.equals(intf2._vlansEnabled))
                return false;
        }
        else
        {
            if(intf2._vlansEnabled != null)
                return false;
        }
        
        if (intf1._pruneVlansEnabled != null)
        {
            if (intf2._pruneVlansEnabled == null)
                return false;
            if(!intf1._pruneVlansEnabled.equals(intf2._pruneVlansEnabled))
                return false;
        }
        else
        {
            if(intf2._pruneVlansEnabled != null)
                return false;
        }
        if (intf1._nativeVlan != intf2._nativeVlan)
        {
            return false;
        }
        
        return true;
    }

	public void print ()
	{
        super.print();
        if (_negotiation)
            Log.println("...... Trunk Negotiation is ON.");
        else
            Log.println("...... Trunk Negotiation is OFF.");
	}

    /**
     * The first three branches are mutually exclusive; the final else runs several independent
     * checks. A "switchport trunk allowed vlan" line falls into the else because it lacks
     * "access", "encapsulation" and "native". Integer.parseInt throws NumberFormatException if a
     * VLAN value is not numeric.
     */
    public void populate (CmdValues cv)
    {
        super.populate(cv);
        int i;
        ConfigValues cfgVals = cv.getModeCmdsValues();
        for (i = 0; i < cfgVals.numCmds(); i++)
        {
            CmdValues cmdval = cfgVals.getCmdValues(i);
            if (cmdval.getCmdName().equals("switchport") && cmdval.containsKey("access") && cmdval.containsKey("vlan"))
            {
                _accessVlan = Integer.parseInt(cmdval.getValue("accessVlan"));
            }
            else if (cmdval.getCmdName().equals("switchport") && cmdval.containsKey("trunk") && cmdval.containsKey("encapsulation"))
            {
                _encapAdminMode = TrunkEncapType.lookupEnum(cmdval.getValue("encapType"));
            }
            else if (cmdval.getCmdName().equals("switchport") && cmdval.containsKey("trunk") && cmdval.containsKey("native") && cmdval.containsKey("vlan"))
            {
                _nativeVlan = Integer.parseInt(cmdval.getValue("trunkNativeVlan"));
            }
            else
            {
                if (cmdval.getCmdName().equals("switchport") && cmdval.containsKey("nonegotiate"))
                {
                    _negotiation = false;
                }
                if (cmdval.getCmdName().equals("switchport") && cmdval.containsKey("trunk") && cmdval.containsKey("allowed") && cmdval.containsKey("vlan"))
                {
                    // Allowed VLANs accumulate across lines. Both a plain "vlans" list and an
                    // "add" action are merged into the same set, and any other action key adds
                    // nothing. Each continue skips the remaining checks for that sub-command.
                    if (_vlansEnabled == null)
                    {
                        _vlansEnabled = new IntSet();
                    }
                    if (cmdval.containsKey("vlans"))
                    {
                        _vlansEnabled.add(cmdval.getValue("vlans"));
                        continue;
                    }
                    if (cmdval.containsKey("actionKey") && 
                            (cmdval.getValue("actionKey").equals("add")) &&
                            cmdval.containsKey("addVlans") )
                    {
                        _vlansEnabled.add(cmdval.getValue("addVlans"));
                        continue;
                    }
                }
                if (cmdval.getCmdName().equals("switchport") && cmdval.containsKey("trunk") && cmdval.containsKey("pruning")&& cmdval.containsKey("vlan"))
                {
                    // Unlike the allowed set, the prune set is replaced by a fresh set on every
                    // such line; with no "pruneVlans" value it is left empty.
                    _pruneVlansEnabled = new IntSet();
                    if (cmdval.containsKey("pruneVlans"))
                    {
                        _pruneVlansEnabled.add(cmdval.getValue("pruneVlans"));
                        continue;
                    }
                }
                if (cmdval.getCmdName().equals("switchport") && cmdval.containsKey("port-security"))
                {
                    // A lone "switchport port-security" (one token, not a no-form) turns security
                    // on. A one-token no-form matches none of the branches and leaves the flag
                    // unchanged.
                    int count = cmdval.numOfTokens();
                    if (count == 1 && !(cmdval.isNoCmd()))
                        _portSecurity = true;
                    else if (cmdval.containsKey("maximum") && cmdval.containsKey("maxAddresses"))
                        _portSecMaxAddr = Integer.parseInt(cmdval.getValue("maxAddresses"));
                    else if (cmdval.containsKey("violation") && cmdval.containsKey("vioaltionPolicy"))
                        _portSecViolation = PortSecurityViolation.lookupEnum(cmdval.getValue("vioaltionPolicy"));
                }
            }
        }        
    }
    
    /**
     * Emits the bare "switchport" line that turns an interface into a switch port; used when the
     * previous state was not switched.
     */
    void generateSwitchPortCmd (ConfigValues cfgVals)
    {
        CmdValues cmd = new CmdValues("switchport");
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }
    
	public String getTypeAsStr()
	{
		return "Switched";
	}


    // get default values
    

    public static int getDefaultPortSecMaxMAC()
    {
       return PORT_SECURE_DEF_MAC_ADDR;
    }
    
    public static PortSecurityViolation getDefaultPortSecViolation()
    {
        // This default is "restrict", which differs from the device default "shutdown" that fields
        // start with.
        return PortSecurityViolation.restrict;
    }
    // get device default values
 
    public static int getDevDefaultAccessVlan()
    {
        return DEVICE_DEFAULT_ACCESS_VLAN;
    }
    
    public static boolean getDevDefaultPortSec()
    {
        return PORT_SECURE_DEVICE_DEFAULT;
    }
    
    public static int getDevDefaultPortSecMaxMAC()
    {
        return L2Interface.PORT_SECURE_DEVICE_DEF_MAC_ADDR;
    }
    
    public static PortSecurityViolation getDevDefaultPortSecViolation()
    {
        return L2Interface.PORT_SECURE_DEVICE_DEF_VIOLATION;
    }
    
    public TrunkEncapType getDevDefaultTrunkEncap()
    {
        // if the port supports exactly one encapsulation, that one is the default
        if (_trunkEncapModeCap != null && _trunkEncapModeCap.length == 1)
            return _trunkEncapModeCap[0];
        else
        {
                return TrunkEncapType.negotiate;        
        }
    }
    
    public static boolean getDevDefaultTrunkNego()
    {
        return DEVICE_DEFAULT_TRUNK_NEGO;
    }
    
    public IntSet getDevDefaultAllowedVlans()
    {
        IntSet ret;
        ret = new IntSet();
        // Each call builds a new set covering 1 to 4094, so a caller can change it without
        // affecting other ports.
        ret.add("1-4094");   
        return ret;        
    }
    
    public static IntSet getDevDefaultPruneEligibleVlans()
    {
        IntSet s = new IntSet();
        // The prune-eligible default covers VLANs 2 through 1001.
        s.add("2-1001");
        return s;
    }
    
    public static int getDevDefaultNativeVlan()
    {
        return DEVICE_DEFAULT_NATIVE_VLAN;
    }


    /**
     * A factory method to generate a LAN Port
     */
    static L2Interface checkL2Interface (CmdValues cv, InterfaceModel im)
    {
        // The name is taken from "ifname", or else from "strIfName"; without either the method
        // returns null.
        String intfName = null;
        if (cv.containsKey("ifname"))
        {
            intfName = cv.getValue("ifname");
        }
        else if (cv.containsKey("strIfName"))
        {
            intfName = cv.getValue("strIfName");
        }
        if (intfName == null)
        {
            return null;
        }      
        int i;
        boolean switchportFlag = false;
        // Only Ethernet-type names are examined, and any other name yields null. The first
        // "switchport mode" line decides the class: "access" gives L2Access, "private-vlan" or
        // "dot1qtunnel" give L2Other, and any other mode, for example "dynamic", gives L2Trunk.
        // Switchport lines with no mode line also give L2Trunk.
        if (IfName.isEthernetTypeIntf(intfName))
        {
            ConfigValues cfgVals = cv.getModeCmdsValues();
            for (i = 0; i < cfgVals.numCmds(); i++)
            {
                CmdValues subcv = cfgVals.getCmdValues(i);
                if(subcv.getCmdName().equals("switchport"))
                {
                    switchportFlag = true;
                }
                if(subcv.getCmdName().equals("switchport") && subcv.containsKey("mode")&& 
                        subcv.containsKey("modeType"))
                {
                    if (subcv.getValue("modeType").equals("access"))
                    {                    
                         return new L2Access(intfName, cv, im);
                    }
                    else if (subcv.getValue("modeType").equals("private-vlan") 
                            || subcv.getValue("modeType").equals("dot1qtunnel")) 
                    {
                        return new L2Other(intfName, cv, im);
                    }
                    else
                    {
                        return new L2Trunk(intfName, cv, im);
                    }
                }
            }
            if (switchportFlag)
            {
                return new L2Trunk(intfName, cv, im);
            }
        }
        
        if (switchportFlag)
        {
            return new L2Other(intfName, cv, im);
        }
        
        return null;
    }

    public boolean isAllowedVlan (int vlanId)
    {
        // A port with no allowed set rejects every single VLAN, in contrast to the set overload
        // below.
        return (_vlansEnabled != null && _vlansEnabled.contains(vlanId));
    }

    /** check if this set of vlan ids are allowed on this port.
     * A null set or an empty set is always considered 
     * to be allowed. */
    public boolean isAllowedVlan (IntSet vlans)
    {
        
        // Membership is tested with containsAll; for example, allowed 1-4094 with the query {10,
        // 20} returns true.
        if (vlans == null || vlans.size() <= 0)
            return true;

        if (_vlansEnabled != null)
            return _vlansEnabled.containsAll(vlans);
            
        return true;
    }


    // validation functions
    public void validateVlanForPortAssignment (int vlanId) throws DiceException
    {
        // Without a service connector on the model, no check is made and the call returns
        // normally.
        if (_im._interfaceServiceConnector != null)
            _im._interfaceServiceConnector.shouldVlanHaveNoPorts(vlanId);
    }
    
    public static void validateVlanForPortAssignment (int vlanId, InterfaceModel im) throws DiceException
    {
        if (im._interfaceServiceConnector != null)
            im._interfaceServiceConnector.shouldVlanHaveNoPorts(vlanId);
    }
    
    /**
     * Called by L2Access.validateSetAccessVlan with the current access VLAN, before that VLAN
     * loses this port.
     */
    public void validateVlanChange (int vlanId) throws DiceException
    {
        if (_im._interfaceServiceConnector!= null)
            _im._interfaceServiceConnector.isVlanChangeOnPortAllowed(vlanId);
    }
}
