/*
 * Models the layer-2 (switched) settings of a port: access VLAN, port security, trunk
 * encapsulation and negotiation, allowed and prune-eligible VLAN sets, and native VLAN. Fields
 * start at device defaults; the copying constructor either carries them over from another
 * L2Interface or resets them, filling null sets and encapsulation from the device-default helpers.
 * populate overwrites fields from the parsed switchport commands in the interface's mode command
 * list, and checkL2Interface scans those same commands to choose L2Access, L2Trunk or L2Other.
 * Validation calls go to the model's interface service connector when one is set.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Holds only the switchport-level state; name and other general settings live in Interface and are
 * handled by the super calls in the constructors, print and populate.
 */
public class L2Interface extends Interface {

    /* Device Default for Access VLAN assignment */

    public static final int DEVICE_DEFAULT_ACCESS_VLAN = 1;

    /* Port security settings */

    public static final boolean PORT_SECURE_DEVICE_DEFAULT = false;

    /**
     * Lower and upper bounds, inclusive, for the port-security maximum MAC count; populate does
     * not check parsed values against them.
     */
    public static final int PORT_SECURE_MIN_MAC_ADDR = 1;

    public static final int PORT_SECURE_MAX_MAC_ADDR = 1025;

    /**
     * The plain default (2, returned by getDefaultPortSecMaxMAC) differs from the device default
     * below (1, returned by getDevDefaultPortSecMaxMAC).
     */
    public static final int PORT_SECURE_DEF_MAC_ADDR = 2;

    public static final int PORT_SECURE_DEVICE_DEF_MAC_ADDR = 1;

    /**
     * Device default violation policy; getDefaultPortSecViolation returns restrict instead, so the
     * two default getters give different answers.
     */
    public static final PortSecurityViolation PORT_SECURE_DEVICE_DEF_VIOLATION = PortSecurityViolation.shutdown;

    /* Trunk Negotiation */

    public static final boolean DEVICE_DEFAULT_TRUNK_NEGO = true;

    /* Native VLAN settings */

    public static final int DEVICE_DEFAULT_NATIVE_VLAN = 1;

    // Access VLAN id.
    public int _accessVlan = DEVICE_DEFAULT_ACCESS_VLAN;

    // indicates whether port security is turned on or not
    protected boolean _portSecurity = PORT_SECURE_DEVICE_DEFAULT;

    // maximum number of unicast mac addresses allowed on port. PORT_SECURE_MIN_MAC_ADDR to
    // PORT_SECURE_MAX_MAC_ADDR inclusive
    protected int _portSecMaxAddr = PORT_SECURE_DEVICE_DEF_MAC_ADDR;

    // specifies the security violation policy on the port
    protected PortSecurityViolation _portSecViolation = PORT_SECURE_DEVICE_DEF_VIOLATION;

    // Trunking encapsulation
    public TrunkEncapType _encapAdminMode;

    // Indicates whether trunk negotiation is on
    public boolean _negotiation = DEVICE_DEFAULT_TRUNK_NEGO;

    // Set of Vlans configured to be trunked across the port.
    public IntSet _vlansEnabled;

    // Set of Vlans whose pruning is enabled.
    public IntSet _pruneVlansEnabled;

    // Native vlan id.
    public int _nativeVlan = DEVICE_DEFAULT_NATIVE_VLAN;

    /**
     * Fields keep their initializer values here, so _encapAdminMode, _vlansEnabled and
     * _pruneVlansEnabled stay null until populate or a caller sets them.
     */
    public L2Interface(String intfName, InterfaceModel im) {
        super(intfName, im);
    }

    public L2Interface(String name) {
        super(name);
    }

    /**
     * Copies L2 settings when intf is itself an L2Interface, otherwise resets them to device
     * defaults; base fields are set by super(intf) first, which matters because
     * getDevDefaultTrunkEncap reads _trunkEncapModeCap.
     */
    public L2Interface(Interface intf) {
        super(intf);
        if(intf instanceof L2Interface) {
            L2Interface switchport = (L2Interface) intf;
            _accessVlan = switchport._accessVlan;
            _nativeVlan = switchport._nativeVlan;
            if(switchport._vlansEnabled != null) {
                // Assigns the same IntSet object rather than a new one, so later add calls through
                // either interface change the set both see.
                _vlansEnabled = switchport._vlansEnabled;
            } else {
                _vlansEnabled = getDevDefaultAllowedVlans();
            }
            if(switchport._encapAdminMode != null) {
                _encapAdminMode = switchport._encapAdminMode;
            } else {
                _encapAdminMode = getDevDefaultTrunkEncap();
            }
            _negotiation = switchport._negotiation;
            if(switchport._pruneVlansEnabled != null) {
                _pruneVlansEnabled = switchport._pruneVlansEnabled;
            } else {
                _pruneVlansEnabled = getDevDefaultPruneEligibleVlans();
            }
            _portSecurity = switchport._portSecurity;
            _portSecMaxAddr = switchport._portSecMaxAddr;
            _portSecViolation = switchport._portSecViolation;
        } else {
            // Sets every L2 field explicitly, including the three that field initializers leave
            // null, so a converted non-switched interface never ends up with null VLAN sets.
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
     * Compares every L2 field in turn and returns false at the first difference; enums are
     * compared by identity, IntSets with equals, and a null field matches only null. Base
     * Interface fields are not compared, and both arguments must be non-null. Example: new
     * L2Interface(name) has a null _vlansEnabled, while one copied from a non-switched interface
     * holds 1-4094, so the two are unequal.
     */
    public static boolean areEqual(L2Interface intf1, L2Interface intf2) {
        if(intf1._accessVlan != intf2._accessVlan) {
            return false;
        }
        if(intf1._portSecurity != intf2._portSecurity) {
            return false;
        }
        if(intf1._portSecMaxAddr != intf2._portSecMaxAddr) {
            return false;
        }
        if(intf1._portSecViolation != null) {
            if(intf2._portSecViolation == null) {
                return false;
            }
            if(intf1._portSecViolation != intf2._portSecViolation) {
                return false;
            }
        } else {
            if(intf2._portSecViolation != null) {
                return false;
            }
        }
        if(intf1._encapAdminMode != null) {
            if(intf2._encapAdminMode == null) {
                return false;
            }
            if(intf1._encapAdminMode != intf2._encapAdminMode) {
                return false;
            }
        } else {
            if(intf2._encapAdminMode != null) {
                return false;
            }
        }
        if(intf1._negotiation != intf2._negotiation) {
            return false;
        }
        if(intf1._vlansEnabled != null) {
            if(intf2._vlansEnabled == null) {
                return false;
            }
            if(!intf1._vlansEnabled.equals(intf2._vlansEnabled)) {
                return false;
            }
        } else {
            if(intf2._vlansEnabled != null) {
                return false;
            }
        }
        if(intf1._pruneVlansEnabled != null) {
            if(intf2._pruneVlansEnabled == null) {
                return false;
            }
            if(!intf1._pruneVlansEnabled.equals(intf2._pruneVlansEnabled)) {
                return false;
            }
        } else {
            if(intf2._pruneVlansEnabled != null) {
                return false;
            }
        }
        if(intf1._nativeVlan != intf2._nativeVlan) {
            return false;
        }
        return true;
    }

    /**
     * Adds only the trunk negotiation state to the base printout.
     */
    public void print() {
        super.print();

        if(_negotiation == true) {
            Log.println("...... Trunk Negotiation is ON.");
        } else {
            Log.println("...... Trunk Negotiation is OFF.");
        }
    }

    /**
     * Each mode command is tested in order; the first three branches (access VLAN, trunk
     * encapsulation, native VLAN) exclude the rest, while the final branch can apply several
     * checks to one command. A non-numeric or missing VLAN value makes Integer.parseInt throw
     * NumberFormatException out of this method.
     */
    public void populate(CmdValues cv) {
        super.populate(cv);
        CmdValues cmdval;
        ConfigValues cfgVals = cv.getModeCmdsValues();

        for(int i = 0; i < cfgVals.numCmds(); i++) {
            cmdval = cfgVals.getCmdValues(i);
            if(cmdval.getCmdName().equals("switchport") && cmdval.containsKey("access")
                    && cmdval.containsKey("vlan")) {
                String vlanId = cmdval.getValue("accessVlan");
                _accessVlan = Integer.parseInt(vlanId);
            } else if(cmdval.getCmdName().equals("switchport") && cmdval.containsKey("trunk")
                    && cmdval.containsKey("encapsulation")) {
                String encapType = cmdval.getValue("encapType");
                _encapAdminMode = TrunkEncapType.lookupEnum(encapType);
            } else if(cmdval.getCmdName().equals("switchport") && cmdval.containsKey("trunk")
                    && cmdval.containsKey("native") && cmdval.containsKey("vlan")) {
                String nativeVlan = cmdval.getValue("trunkNativeVlan");
                _nativeVlan = Integer.parseInt(nativeVlan);
            } else {
                // Only turns negotiation off; nothing in this loop sets it back to true.
                if(cmdval.getCmdName().equals("switchport") && cmdval.containsKey("nonegotiate")) {
                    _negotiation = false;
                }
                if(cmdval.getCmdName().equals("switchport") && cmdval.containsKey("trunk")
                        && cmdval.containsKey("allowed") && cmdval.containsKey("vlan")) {
                    // The set is created lazily and then added to, so allowed-VLAN commands
                    // accumulate into any values already present instead of replacing them.
                    if(_vlansEnabled == null) {
                        _vlansEnabled = new IntSet();
                    }
                    if(cmdval.containsKey("vlans")) {
                        String enabledVlans = cmdval.getValue("vlans");
                        _vlansEnabled.add(enabledVlans);
                        // continue skips the pruning and port-security checks for this command.
                        continue;
                    }
                    // Only the add action is read; a command with another actionKey value leaves
                    // the set as it was, apart from the lazy creation above.
                    if(cmdval.containsKey("actionKey")
                            && cmdval.getValue("actionKey").equals("add")
                            && cmdval.containsKey("addVlans")) {
                        String addVlans = cmdval.getValue("addVlans");
                        _vlansEnabled.add(addVlans);
                        continue;
                    }
                }
                if(cmdval.getCmdName().equals("switchport") && cmdval.containsKey("trunk")
                        && cmdval.containsKey("pruning") && cmdval.containsKey("vlan")) {
                    if(_pruneVlansEnabled == null) {
                        _pruneVlansEnabled = new IntSet();
                    }
                    if(cmdval.containsKey("pruneVlans")) {
                        String vlans = cmdval.getValue("pruneVlans");
                        _pruneVlansEnabled.add(vlans);
                        continue;
                    }
                    if(cmdval.containsKey("pruneKey")
                            && cmdval.getValue("pruneKey").equals("add")
                            && cmdval.containsKey("pruneVlans")) {
                        String pruneVlans = cmdval.getValue("pruneVlans");
                        _pruneVlansEnabled.add(pruneVlans);
                        continue;
                    }
                }
                if(cmdval.getCmdName().equals("switchport")
                        && cmdval.containsKey("port-security")) {
                    // A single-token, non-negated switchport port-security command enables
                    // security; any other form only reads the maximum or violation subcommands.
                    int numTokens = cmdval.numOfTokens();
                    if(numTokens == 1 && !cmdval.isNoCmd()) {
                        // port security is enabled
                        _portSecurity = true;
                    } else {
                        if(cmdval.containsKey("maximum") && cmdval.containsKey("maxAddresses")) {
                            // port security max MAC addresses
                            String maxAddr = cmdval.getValue("maxAddresses");
                            // Stored as parsed, without checking PORT_SECURE_MIN_MAC_ADDR or
                            // PORT_SECURE_MAX_MAC_ADDR.
                            _portSecMaxAddr = Integer.parseInt(maxAddr);
                        } else {
                            if(cmdval.containsKey("violation")
                                    && cmdval.containsKey("vioaltionPolicy")) {
                                // port security violation policy
                                String securViolation = cmdval.getValue("vioaltionPolicy");
                                _portSecViolation = PortSecurityViolation.lookupEnum(securViolation);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a bare switchport command with action code 1 to cfgVals.
     */
    void generateSwitchPortCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    public String getTypeAsStr() {
        return "Switched";
    }

    /**
     * The getDefault methods and the getDevDefault methods form two separate sets of defaults; see
     * the constants above for where their values differ.
     */
    public static int getDefaultPortSecMaxMAC() {
        return PORT_SECURE_DEF_MAC_ADDR;
    }

    public static PortSecurityViolation getDefaultPortSecViolation() {
        return PortSecurityViolation.restrict;
    }

    public static int getDevDefaultAccessVlan() {
        return L2Interface.DEVICE_DEFAULT_ACCESS_VLAN;
    }

    public static boolean getDevDefaultPortSec() {
        return L2Interface.PORT_SECURE_DEVICE_DEFAULT;
    }

    public static int getDevDefaultPortSecMaxMAC() {
        return L2Interface.PORT_SECURE_DEVICE_DEF_MAC_ADDR;
    }

    public static PortSecurityViolation getDevDefaultPortSecViolation() {
        return L2Interface.PORT_SECURE_DEVICE_DEF_VIOLATION;
    }

    /**
     * With no capability array the result is negotiate; a one-element array returns its only
     * element; an empty array or one with two or more modes returns negotiate.
     */
    public TrunkEncapType getDevDefaultTrunkEncap() {
        if(_trunkEncapModeCap == null) { // NO support for Trunk
            return TrunkEncapType.negotiate;
        }

        if(_trunkEncapModeCap.length == 1) { // Trunk does not support Multiple Encaps modes.
            return _trunkEncapModeCap[0]; // One and only mode that is supported.
        } else {
            return TrunkEncapType.negotiate; // Default for Capable devices
        }
    }

    public static boolean getDevDefaultTrunkNego() {
        return L2Interface.DEVICE_DEFAULT_TRUNK_NEGO;
    }

    /**
     * Builds a new set on each call, so callers may add to the result without changing any other
     * interface's set.
     */
    public IntSet getDevDefaultAllowedVlans() {
        IntSet ret = new IntSet();
        ret.add("1-4094");
        return ret;
    }

    /**
     * Static, unlike getDevDefaultAllowedVlans, and likewise returns a new set each time.
     */
    public static IntSet getDevDefaultPruneEligibleVlans() {
        IntSet vlans = new IntSet();
        vlans.add("2-1001");
        return vlans;
    }

    public static int getDevDefaultNativeVlan() {
        return L2Interface.DEVICE_DEFAULT_NATIVE_VLAN;
    }

    /**
     * Takes the name from ifname, falling back to strIfName, and returns null when neither key is
     * present.
     */
    static L2Interface checkL2Interface(CmdValues cv, InterfaceModel im) {
        String intfName = null;

        if(cv.containsKey("ifname")) {
            intfName = cv.getValue("ifname");
        } else {
            if(cv.containsKey("strIfName")) {
                intfName = cv.getValue("strIfName");
            }
        }

        if(intfName == null) {
            return null;
        }

        boolean switchportFlag = false;
        if(IfName.isEthernetTypeIntf(intfName)) {
            CmdValues subcv;
            ConfigValues cfgVals = cv.getModeCmdsValues();
            for(int i = 0; i < cfgVals.numCmds(); i++) {
                subcv = cfgVals.getCmdValues(i);

                // Any switchport command marks the port as switched, whatever its other keys.
                if(subcv.getCmdName().equals("switchport")) {
                    switchportFlag = true;
                }

                // The first command carrying both mode and modeType decides the subclass and
                // returns at once, so later commands are not examined: access gives L2Access,
                // private-vlan or dot1qtunnel gives L2Other, and any other value gives L2Trunk.
                if(subcv.getCmdName().equals("switchport") && subcv.containsKey("mode")
                        && subcv.containsKey("modeType")) {
                    if(subcv.getValue("modeType").equals("access")) {
                        return new L2Access(intfName, cv, im);
                    } else if(subcv.getValue("modeType").equals("private-vlan")
                            || subcv.getValue("modeType").equals("dot1qtunnel")) {
                        return new L2Other(intfName, cv, im);
                    } else {
                        return new L2Trunk(intfName, cv, im);
                    }
                }
            }

            // Without an explicit mode, a switched Ethernet port becomes a trunk; for example,
            // switchport plus switchport trunk allowed vlan 10 yields L2Trunk, and no switchport
            // command at all yields null.
            if(switchportFlag) {
                return new L2Trunk(intfName, cv, im);
            } else {
                return null;
            }

        }

        if(switchportFlag) {
            return new L2Other(intfName, cv, im);
        } else {
            return null;
        }
    }

    /**
     * A null allowed set answers false for a single id.
     */
    public boolean isAllowedVlan(int vlanId) {
        if(_vlansEnabled == null) {
            return false;
        }
        return _vlansEnabled.contains(vlanId);
    }

    /**
     * An empty or null query, or a null allowed set, answers true; otherwise every VLAN in vlans
     * must be allowed. Example: with _vlansEnabled null, isAllowedVlan(5) is false but
     * isAllowedVlan of a set holding 5 is true.
     */
    public boolean isAllowedVlan(IntSet vlans) {
        if((vlans == null) || (vlans.size() <= 0)) {
            return true;
        }
        if(_vlansEnabled == null) {
            return true;
        }
        return _vlansEnabled.containsAll(vlans);
    }

    /**
     * Uses this interface's model; a DiceException from the connector propagates to the caller,
     * and with no connector the method does nothing.
     */
    public void validateVlanForPortAssignment(int vlanId) throws DiceException {
        if(_im._interfaceServiceConnector != null) {
            _im._interfaceServiceConnector.shouldVlanHaveNoPorts(vlanId);
        }
    }

    /**
     * Same check for callers that have a model but no L2Interface instance.
     */
    public static void validateVlanForPortAssignment(int vlanId, InterfaceModel im)
            throws DiceException {
        if(im._interfaceServiceConnector != null) {
            im._interfaceServiceConnector.shouldVlanHaveNoPorts(vlanId);
        }
    }

    /**
     * Asks the connector whether the VLAN change is allowed; a DiceException it raises propagates,
     * and with no connector nothing is checked.
     */
    public void validateVlanChange(int vlanId) throws DiceException {
        if(_im._interfaceServiceConnector != null) {
            _im._interfaceServiceConnector.isVlanChangeOnPortAllowed(vlanId);
        }
    }

}
