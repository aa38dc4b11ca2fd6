/*
 * Models a layer-2 trunk port: its admin trunk mode, encapsulation, negotiation flag, native VLAN,
 * allowed VLANs and prune-eligible VLANs, most of them held in fields inherited from L2Interface.
 * populate reads a parsed interface's switchport mode commands into the model. generateNewCmds and
 * generateModifyCmds turn the model into switchport command values in a ConfigValues, comparing it
 * against device defaults or against the previous interface so that mostly only differences are
 * emitted. Several generators also change model fields, such as encapsulation or negotiation,
 * before emitting. The static and instance validators check VLAN ranges, private VLANs and
 * mode/encapsulation/negotiation combinations before the setters are applied.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.text.MessageFormat;

public class L2Trunk
    extends L2Interface {
    /**
     * Inclusive bounds used by validateAddAllowedVlan; for example 0 and 4095 are rejected and 1
     * and 4094 pass.
     */
    public static int MIN_ALLOWED_VLAN_NUMBER = 1;
    public static int MAX_ALLOWED_VLAN_NUMBER = 4094;
    /**
     * Inclusive bounds for prune-eligible VLANs, enforced by validateSetprunedVlans and
     * getValidPrunedVlans; VLAN 1 and anything above 1001 fall outside.
     */
    public static int MIN_PRUNED_VLAN_NUMBER = 2;
    public static int MAX_PRUNED_VLAN_NUMBER = 1001;
    /**
     * Mode a port is assumed to have on the device when nothing is configured; generateNewCmds
     * compares against it, so a new trunk left in this mode gets no mode command. It differs from
     * getDefaultTrunkMode, which returns static_trunk.
     */
    public static TrunkMode DEVICE_DEFAULT_TRUNK_MODE = TrunkMode.
                                                        dynamic_desirable;
    public TrunkMode _mode = DEVICE_DEFAULT_TRUNK_MODE;
    /**
     * Operational encapsulation; null is reported by getEncapOperModeAsStr as the trunk being
     * operationally down.
     */
    protected TrunkEncapType _encapOperMode;

    /**
     * Accepts port name, interface command values and interface model
     */
    public L2Trunk(String intfName, CmdValues cv, InterfaceModel im) {
        super(intfName, im);
        if (Env.verbose && Descr.tracePortsDM)
            Log.println("creating TRUNK PORT");
        // Runs after super so that the base class has already read the common values before the
        // trunk mode is parsed.
        populate(cv);
    }

    public L2Trunk(String name) {
        super(name);
    }

    /**
     * Builds a trunk from another interface, resetting the mode to the device default and forcing
     * negotiation on, since a dynamic mode requires negotiation enabled.
     */
    public L2Trunk(Interface intf) {
        super(intf);
        _mode = DEVICE_DEFAULT_TRUNK_MODE;
        if (! (_negotiation))
            _negotiation = true;
    }

    /**
     * Compares the base L2Interface fields first, then the mode by identity; two null modes count
     * as equal, while one null mode makes the ports unequal.
     */
    public static boolean areEqual(L2Trunk intf1, L2Trunk intf2) {
        if (!L2Interface.areEqual(intf1, intf2))
            return false;

        if (intf1._mode != null) {
            if (intf2._mode == null)
                return false;
            else if (intf1._mode != intf2._mode)
                return false;
        }
        else if (intf2._mode != null)
            return false;

        return true;
    }

    /**
     * Scans every mode command, so when several switchport mode commands are present the last one
     * wins. A modeType other than trunk or dynamic, or a dynamic submode other than auto or
     * desirable, leaves _mode unchanged at its current value.
     */
    public void populate(CmdValues cv) {
        super.populate(cv);
        ConfigValues cfgVals = cv.getModeCmdsValues();
        for (int i = 0; i < cfgVals.numCmds(); i++) {
            CmdValues cmdval = cfgVals.getCmdValues(i);
            if (cmdval.getCmdName().equals("switchport")) {
                if (cmdval.containsKey("mode")) {
                    String mode = cmdval.getValue("modeType");
                    if (mode.equals("trunk"))
                        _mode = TrunkMode.static_trunk;
                    else if (mode.equals("dynamic")) {
                        String submode = cmdval.getValue("submodeType");
                        if (submode.equals("auto"))
                            _mode = TrunkMode.dynamic_auto;
                        else if (submode.equals("desirable"))
                            _mode = TrunkMode.dynamic_desirable;
                    }
                }
            }
        }
    }

    /**
     * Logs every trunk attribute after the base class output; null sets print as "unknown" through
     * the string getters.
     */
    public void print() {
        super.print();
        Log.println("This is TRUNK PORT");
        Log.println("...... Trunk Mode (admin): " + _mode.getLabel());
        Log.println("...... Trunk Encapsulation type (admin) " + getEncapAdminMode());
        Log.println("...... Trunk Encapsulation type (oper) " + getEncapOperModeAsStr());
        Log.println("...... Trunk native VLAN " + _nativeVlan);
        if (_negotiation)
            Log.println("...... Trunk Negotiation is ON.");
        else
            Log.println("...... Trunk Negotiation is OFF.");
        Log.println("...... Trunk allowed vlans " + getAllowedVlansAsStr());
        Log.println("...... Trunk pruning vlans " + getPrunedVlans());
    }

    /**
     * Appends trunk lines to the base summary; the native VLAN line appears only for dot1q
     * encapsulation.
     */
    public String toSummaryStr() {
        String summary = super.toSummaryStr();
        summary += "\n Trunk Mode is " + _mode.getLabel();
        summary += "\n Trunk Encap Type is " + _encapAdminMode.getLabel();
        if (_encapAdminMode == TrunkEncapType.dot1q) {
            summary += "\n Trunk native VLAN is " + _nativeVlan;
        }
        summary += "\n Trunk Negotiation is " + getTrunkNegotiationAsStr();
        summary += "\n Trunk Allowed is " + getAllowedVlansAsStr();
        summary += "\n Trunk pruning vlans is " + getPrunedVlans();
        return summary;
    }

    /**
     * Treats a brand-new trunk as a change from the device defaults: each pass passes a default
     * value in the "old" slot, so only settings that differ from the device default produce
     * commands.
     */
    protected void generateNewCmds(Interface oldIntf, ConfigValues cfgVals) {
        super.generateNewCmds(oldIntf, cfgVals);

        // pass 1 - generate switchport state
        generateSwitchPortCmd(cfgVals);
        // pass 2 - generate 'trunk' mode selection
        // but no '[no] switchport' command
        generateModifyTrunkModeCmd(getDevDefaultTrunkMode(),
                                   getDevDefaultTrunkEncap(),
                                   getDevDefaultTrunkNego(),
                                   cfgVals);
        // pass 3 - generate trunk allowed vlans
        generateTrunkAllowedVlansCmd(getDevDefaultAllowedVlans(), cfgVals);
        // pass 4 - generate trunk prune eligible vlans
        generatePruneEligibleVlansCmd(getDevDefaultPruneEligibleVlans(),
                                      cfgVals);
        // pass 5 - generate native vlan
        generateNativeVlanCmd(getDevDefaultNativeVlan(), cfgVals);
    }

    /**
     * Chooses how much to emit from the type of the interface being replaced: a routed or L3 port
     * gets the switchport command, port-security removal and the full trunk command set; an access
     * port or a previous trunk is diffed field by field.
     */
    protected void generateModifyCmds(Interface oldIntf, ConfigValues cfgVals) {
        super.generateModifyCmds(oldIntf, cfgVals);
        // calculate what needs to be added or deleted
        if (oldIntf instanceof RoutedPort ||
            oldIntf instanceof L3Interface) {
            generateSwitchPortCmd(cfgVals);
            generatePortSecureCmd(cfgVals);
            generateNewTrunkCmds(cfgVals);
        }

        else if (oldIntf instanceof L2Access) {
            L2Interface backupL2Intf = (L2Interface) oldIntf;
            generatePortSecureCmd(backupL2Intf, cfgVals);
            // A null old mode forces generateModifyTrunkModeCmd to emit a mode command, since an
            // access port never had a trunk mode.
            generateModifyTrunkModeCmd(null,
                                       backupL2Intf._encapAdminMode,
                                       backupL2Intf._negotiation,
                                       cfgVals);
            generateNativeVlanCmd(backupL2Intf._nativeVlan, cfgVals);
            generateTrunkAllowedVlansCmd(backupL2Intf._vlansEnabled, cfgVals);
            generatePruneEligibleVlansCmd(backupL2Intf._pruneVlansEnabled,
                                          cfgVals);
        }
        else if (oldIntf instanceof L2Trunk) {
            // Trunk to trunk: mode, encapsulation, negotiation, allowed, pruned and native VLAN
            // are each emitted only if they changed; port security is left untouched.
            L2Trunk oldL2trunk = (L2Trunk) oldIntf;
            generateModifyTrunkModeCmd(oldL2trunk._mode, oldL2trunk._encapAdminMode,
                                       oldL2trunk._negotiation, cfgVals);
            generateTrunkAllowedVlansCmd(oldL2trunk._vlansEnabled, cfgVals);
            generatePruneEligibleVlansCmd(oldL2trunk._pruneVlansEnabled,
                                          cfgVals);
            generateNativeVlanCmd(oldL2trunk._nativeVlan, cfgVals);

        }
    }

    /**
     * Emits the complete trunk configuration with no comparison, used when the port was not layer
     * 2 before.
     */
    private void generateNewTrunkCmds(ConfigValues cfgVals) {
        generateNewTrunkModeCmd(cfgVals);
        generateNativeVlanCmd(cfgVals);
        generateTrunkAllowedVlansCmd(cfgVals);
        generatePruneEligibleVlansCmd(cfgVals);
    }

    /**
     * Picks the command order per mode and fixes up fields first: static mode cannot negotiate
     * encapsulation, so negotiate is replaced by dot1q in the model itself; dynamic modes force
     * negotiation on. Any other mode value emits nothing.
     */
    private void generateNewTrunkModeCmd(ConfigValues cfgVals) {
        switch (_mode.getValue()) {
            case TrunkMode.static_trunk_Val: // static trunk
                if (_encapAdminMode == TrunkEncapType.negotiate)
                    _encapAdminMode = TrunkEncapType.dot1q;
                generateTrunkEncapCmd(cfgVals);
                generateTrunkModeStaticCmd(cfgVals);
                generateTrunkNegotCmd(cfgVals);
                break;
            case TrunkMode.dynamic_auto_Val: // dynamic auto
                if (!_negotiation)
                    _negotiation = true;
                generateTrunkNegotCmd(cfgVals); // should go before encap command
                generateTrunkModeDynAutoCmd(cfgVals);
                generateTrunkEncapCmd(cfgVals);
                break;
            case TrunkMode.dynamic_desirable_Val: // dynamic desirable
                if (!_negotiation)
                    _negotiation = true;
                generateTrunkNegotCmd(cfgVals); // should go before encap command
                generateTrunkModeDynDesCmd(cfgVals);
                generateTrunkEncapCmd(cfgVals);
                break;
        }
    }

    /**
     * When the mode is unchanged, only encapsulation and negotiation differences are emitted and
     * no mode command. Otherwise the field fix-ups run before the comparisons, so they affect the
     * diff: for example, old nego false and new mode dynamic_auto forces _negotiation to true,
     * which now differs and emits the negotiation command.
     */
    private void generateModifyTrunkModeCmd(TrunkMode oldMode,
                                            TrunkEncapType oldEncap, boolean oldNego,
                                            ConfigValues cfgVals) {
        if (oldMode != null && (oldMode == _mode)) {
            generateTrunkEncapCmd(oldEncap, cfgVals);
            generateTrunkNegotCmd(oldNego, cfgVals);
            return;
        }

        else {
            switch (_mode.getValue()) {
                case TrunkMode.static_trunk_Val: // static trunk
                    if (_encapAdminMode == TrunkEncapType.negotiate)
                        _encapAdminMode = TrunkEncapType.dot1q;
                    generateTrunkEncapCmd(oldEncap, cfgVals);
                    generateTrunkModeStaticCmd(cfgVals);
                    generateTrunkNegotCmd(oldNego, cfgVals);
                    break;
                case TrunkMode.dynamic_auto_Val: // dynamic auto
                    if (!_negotiation)
                        _negotiation = true;
                    generateTrunkNegotCmd(oldNego, cfgVals); // should go before encap command
                    generateTrunkModeDynAutoCmd(cfgVals);
                    generateTrunkEncapCmd(oldEncap, cfgVals);
                    break;
                case TrunkMode.dynamic_desirable_Val: // dynamic desirable
                    if (!_negotiation)
                        _negotiation = true;
                    generateTrunkNegotCmd(oldNego, cfgVals); // should go before encap command
                    generateTrunkModeDynDesCmd(cfgVals);
                    generateTrunkEncapCmd(oldEncap, cfgVals);
                    break;
            }
        }
    }

    /**
     * Emits the encapsulation command only if the admin encapsulation differs from oldEncap; null
     * oldEncap with a non-null current value always emits.
     */
    private void generateTrunkEncapCmd(TrunkEncapType oldEncap,
                                       ConfigValues cfgVals) {
        if (_encapAdminMode != oldEncap)
            generateTrunkEncapCmd(cfgVals);
    }

    /**
     * Emits the negotiation command only if the flag changed.
     */
    private void generateTrunkNegotCmd(boolean oldNego,
                                       ConfigValues cfgVals) {
        if (oldNego != _negotiation)
            generateTrunkNegotCmd(cfgVals);
    }

    /**
     * Emits the native VLAN command only if the VLAN number changed; for example old 1 and new 10
     * emits "native vlan 10".
     */
    private void generateNativeVlanCmd(int oldNativeVlan,
                                       ConfigValues cfgVals) {
        if (oldNativeVlan != _nativeVlan)
            generateNativeVlanCmd(cfgVals);
    }

    private void generateTrunkAllowedVlansCmd(IntSet oldSet,
                                              ConfigValues cfgVals) {
        // No previous set means there is nothing to diff against, so the full allowed list (or
        // none) is written.
        if (oldSet == null) {
            generateTrunkAllowedVlansCmd(cfgVals);
        }
        // With a previous set, only the difference is sent. For example, old {1,2,3} and new
        // {2,3,4} give "remove 1" and "add 4". The copies are built from string form so that
        // removeAll does not change oldSet or _vlansEnabled. A command is emitted only when
        // the difference is not empty.
        if (oldSet != null) {
            IntSet deletedset = new IntSet();
            deletedset.add(oldSet.toString());
            IntSet addedset = new IntSet();
            addedset.add(_vlansEnabled.toString());
            deletedset.removeAll(_vlansEnabled);
            generateTrunkAllowedVlansCmd(cfgVals, deletedset, "remove");
            addedset.removeAll(oldSet);
            generateTrunkAllowedVlansCmd(cfgVals, addedset, "add");
        }
    }

    private void generatePruneEligibleVlansCmd(IntSet oldSet,
                                               ConfigValues cfgVals) {
        // Nothing is emitted when the current prune set is null, even if an old set exists. With
        // both sets present the diff works as for allowed VLANs: old {2,3} and new {3,5} give
        // "remove 2" and "add 5".
        if (oldSet == null && _pruneVlansEnabled != null)
            generatePruneEligibleVlansCmd(cfgVals);
        if (oldSet != null && _pruneVlansEnabled != null) {
            IntSet deletedset = new IntSet();
            deletedset.add(oldSet.toString());
            IntSet addedset = new IntSet();
            addedset.add(_pruneVlansEnabled.toString());
            deletedset.removeAll(_pruneVlansEnabled);
            generatePruneEligibleVlansCmd(cfgVals, deletedset, "remove");
            addedset.removeAll(oldSet);
            generatePruneEligibleVlansCmd(cfgVals, addedset, "add");
        }
    }

    /**
     * Writes the encapsulation keyword chain with the current admin encapsulation label; it must
     * be called after any negotiate-to-dot1q fix-up so the coerced value is sent.
     */
    private void generateTrunkEncapCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("trunk", "trunk");
        cmd.addValue("encapsulation", "encapsulation");
        cmd.addValue("encapType", _encapAdminMode.getLabel());
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Static trunk mode command; the mode keyword plus modeType trunk matches what populate parses
     * back as static_trunk.
     */
    private void generateTrunkModeStaticCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("mode", "mode");
        cmd.addValue("modeType", "trunk");
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Dynamic auto mode command, using the same modeType/submodeType keys that populate reads.
     */
    private void generateTrunkModeDynAutoCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("mode", "mode");
        cmd.addValue("modeType", "dynamic");
        cmd.addValue("submodeType", "auto");
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Dynamic desirable mode command, using the same keys as the auto variant with the other
     * submode.
     */
    private void generateTrunkModeDynDesCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("mode", "mode");
        cmd.addValue("modeType", "dynamic");
        cmd.addValue("submodeType", "desirable");
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Negotiation on is expressed with action 2 on the nonegotiate keyword and off with action 1,
     * so the command carries the inverse sense of the _negotiation flag.
     */
    private void generateTrunkNegotCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("nonegotiate", "nonegotiate");
        if (_negotiation) // negotiation enabled
            cmd.setAction(2);
        else
            cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Sends the native VLAN as its decimal string, for example 10 becomes "10".
     */
    private void generateNativeVlanCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("trunk", "trunk");
        cmd.addValue("native", "native");
        cmd.addValue("vlan", "vlan");
        cmd.addValue("trunkNativeVlan", String.valueOf(_nativeVlan));
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Emits an incremental add or remove for the given set; an empty difference produces no
     * command, so unchanged lists send nothing.
     */
    private void generateTrunkAllowedVlansCmd(ConfigValues cfgVals, IntSet vlanset,
                                              String action) {
        if (!vlanset.isEmpty()) {
            CmdValues cmd = new CmdValues("switchport");
            cmd.addValue("trunk", "trunk");
            cmd.addValue("allowed", "allowed");
            cmd.addValue("vlan", "vlan");
            cmd.addValue("actionKey", action);
            cmd.addValue("addVlans", vlanset.toString());
            cmd.setAction(1);
            cfgVals.addCmdValues(cmd);
        }
    }

    /**
     * Replaces the whole allowed list; a null or empty set writes the "none" keyword, so no VLAN
     * is allowed rather than all.
     */
    private void generateTrunkAllowedVlansCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("trunk", "trunk");
        cmd.addValue("allowed", "allowed");
        cmd.addValue("vlan", "vlan");
        if (_vlansEnabled != null && _vlansEnabled.size() > 0) {
            cmd.addValue("vlans", _vlansEnabled.toString());
        }
        else {
            cmd.addValue("allNoneKey", "none");
        }
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Replaces the whole prune-eligible list; a null or empty set writes "none" under pruneKey.
     */
    private void generatePruneEligibleVlansCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("trunk", "trunk");
        cmd.addValue("pruning", "pruning");
        cmd.addValue("vlan", "vlan");
        if (_pruneVlansEnabled != null && _pruneVlansEnabled.size() > 0) {
            cmd.addValue("pruneVlans", _pruneVlansEnabled.toString());
        }
        else {
            cmd.addValue("pruneKey", "none");
        }
        cmd.setAction(1);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Incremental prune change; the action word goes into pruneKey, the same key the full form
     * uses for "none".
     */
    private void generatePruneEligibleVlansCmd(ConfigValues cfgVals, IntSet vlanset,
                                               String action) {
        if (!vlanset.isEmpty()) {
            CmdValues cmd = new CmdValues("switchport");
            cmd.addValue("trunk", "trunk");
            cmd.addValue("pruning", "pruning");
            cmd.addValue("vlan", "vlan");
            cmd.addValue("pruneKey", action);
            cmd.addValue("pruneVlans", vlanset.toString());
            cmd.setAction(1);
            cfgVals.addCmdValues(cmd);
        }
    }

    /**
     * Removes port security only if the previous layer-2 port had it enabled.
     */
    private void generatePortSecureCmd(L2Interface oldIntf, ConfigValues cfgVals) {
        if (oldIntf._portSecurity) {
            CmdValues cmd = new CmdValues("switchport");
            cmd.addValue("port-security", "port-security");
            cmd.setAction(2);
            cfgVals.addCmdValues(cmd);
        }
    }

    /**
     * Removes port security unconditionally; used when the previous port was routed and its
     * security state is not known as an L2 value.
     */
    private void generatePortSecureCmd(ConfigValues cfgVals) {
        CmdValues cmd = new CmdValues("switchport");
        cmd.addValue("port-security", "port-security");
        cmd.setAction(2);
        cfgVals.addCmdValues(cmd);
    }

    /**
     * Display label for the admin mode; a null or unrecognized mode yields an empty string.
     */
    public String getModeAsStr() {
        if (_mode == TrunkMode.static_trunk)
            return "Static";
        else if (_mode == TrunkMode.dynamic_auto)
            return "Dynamic Auto";
        else if (_mode == TrunkMode.dynamic_desirable)
            return "Dynamic Desirable";
        return "";
    }

    /**
     * Type label combining "Trunk" with the mode; empty string when the mode is null or not one of
     * the three.
     */
    public String getTypeAsStr() {
        if (_mode == TrunkMode.static_trunk)
            return "Trunk(static)";
        else if (_mode == TrunkMode.dynamic_auto)
            return "Trunk(Dynamic Auto)";
        else if (_mode == TrunkMode.dynamic_desirable)
            return "Trunk(Dynamic Desirable)";
        return "";
    }

    /**
     * Only static mode reports the stored flag; dynamic modes always report On, matching the
     * forced negotiation in the generators.
     */
    public String getTrunkNegotiationAsStr() {
        if (_mode == TrunkMode.static_trunk)
            return (_negotiation) ? "On" : "Off";
        else
            return "On";
    }

    /**
     * Null admin encapsulation is shown as "unknown".
     */
    public String getEncapAdminMode() {
        return (_encapAdminMode != null) ? _encapAdminMode.getLabel() :
            "unknown";
    }

    public String getEncapOperModeAsStr() {
        return (_encapOperMode != null) ? _encapOperMode.getLabel() :
            "trunk operationally down";
    }

    public String getNativeVlan() {
        return String.valueOf(_nativeVlan);
    }

    /**
     * Returns the live set rather than a copy, so changes through the result change this model.
     */
    public IntSet getAllowedVlans() {
        return _vlansEnabled;
    }

    /**
     * Null set prints "unknown", which differs from an empty set that prints an empty list.
     */
    public String getAllowedVlansAsStr() {
        return (_vlansEnabled != null) ? _vlansEnabled.toString(", ") : "unknown";
    }

    public String getPrunedVlans() {
        return (_pruneVlansEnabled != null) ? _pruneVlansEnabled.toString(", ") : "unknown";
    }

    /**
     * Range check first, then an existence check against the device's VLANs. For example 4095
     * throws with the range message before any lookup.
     */
    public void validateAddAllowedVlan(int vlanId) throws DiceException {
        if (vlanId >= MIN_ALLOWED_VLAN_NUMBER && vlanId <= MAX_ALLOWED_VLAN_NUMBER) {
            // on service connected devices we don't need to validate if vlan id exists yet or not.
            if (!(_srvcBladePort))
                validateVlanForPortAssignment(vlanId);
        }
        else
            throw new DiceException("VLAN {0} cannot be allowed on trunk." +
                                    " Valid range is {1} to {2}.",
                                    String.valueOf(vlanId),
                                    String.valueOf(MIN_ALLOWED_VLAN_NUMBER),
                                    String.valueOf(MAX_ALLOWED_VLAN_NUMBER));

    }

    /**
     * Static form for callers with only an InterfaceModel; unlike the instance form it always runs
     * the existence check.
     */
    static void validateAddAllowedVlan(int vlanId, InterfaceModel im) throws
        DiceException {
        if (vlanId >= MIN_ALLOWED_VLAN_NUMBER && vlanId <= MAX_ALLOWED_VLAN_NUMBER)
            validateVlanForPortAssignment(vlanId, im);
        else
            throw new DiceException("VLAN {0} cannot be allowed on trunk." +
                                    " Valid range is {1} to {2}.",
                                    String.valueOf(vlanId),
                                    String.valueOf(MIN_ALLOWED_VLAN_NUMBER),
                                    String.valueOf(MAX_ALLOWED_VLAN_NUMBER));
    }

    /**
     * Null is an error but an empty set passes. Each VLAN is checked separately and every failure
     * is collected, so one exception reports all bad VLANs, each message on its own line after a
     * header naming the full list.
     */
    public static void validateSetAllowedVlans(IntSet vlans, InterfaceModel im) throws
        DiceException {
        if (vlans == null)
            throw new DiceException("Null allowed VLANs on trunk.");
        int count = vlans.size();
        if (count == 0)
            return;
        int[] vlanArray = vlans.toArray();
        DiceException compEx = new DiceException();
        for (int i = 0; i < count; i++) {
            try {
                validateAddAllowedVlan(vlanArray[i], im);
            }
            catch (DiceException ex) {
                compEx.add(ex);
            }
        }
        Exception[] subexs = compEx.getSubExceptions();
        if (subexs == null || subexs.length <= 0)
            return;
        String msg = MessageFormat.format(
            "From the list {0}, the following VLANs cannot be set as allowed VLANs : \n",
            new String[]{vlans.toString()});
        int len = subexs.length;
        for (int e = 0; e < len; e++) {
            msg = msg + subexs[e].getMessage() + "\n";
        }
        throw new DiceException(msg);
    }

    /**
     * Same collection of failures as the static form, but each VLAN goes through the instance
     * check, which skips the existence test on service blade ports.
     */
    public void validateSetAllowedVlans(IntSet vlans) throws DiceException {
        if (vlans == null)
            throw new DiceException("Null allowed VLANs on trunk.");
        int count = vlans.size();
        if (count == 0)
            return;
        int[] vlanArray = vlans.toArray();
        DiceException compEx = new DiceException();
        for (int i = 0; i < count; i++) {
            try {
                validateAddAllowedVlan(vlanArray[i]);
            }
            catch (DiceException ex) {
                compEx.add(ex);
            }
        }
        Exception[] subexs = compEx.getSubExceptions();
        if (subexs == null || subexs.length <= 0)
            return;
        String msg = MessageFormat.format(
            "From the list {0}, the following VLANs cannot be set as allowed VLANs : \n",
            new String[]{vlans.toString()});
        int len = subexs.length;
        for (int e = 0; e < len; e++) {
            msg = msg + subexs[e].getMessage() + "\n";
        }
        throw new DiceException(msg);
    }

    /**
     * Private VLANs cannot be removed from the trunk; when the device has no VlanModel that check
     * is skipped and only the change validation runs.
     */
    public void validateRemoveAllowedVlan(int vlanId) throws DiceException {
        VlanModel vm = (VlanModel)_im._device.getModel(VlanModel.class);
        if (vm != null) {
            boolean status = vm.isPrivateVlan(vlanId);
            if (status)
                throw new DiceException("Cannot remove private VLAN {0, number, integer} from trunk {1}.",
                                        new Integer(vlanId), _name);
        }
        // on service connected devices we don't need to validate if vlan id exists yet or not.
        if (!(_srvcBladePort))
            validateVlanChange(vlanId);

    }

    /**
     * Gathers every out-of-range VLAN and throws once; for example {1, 10, 1002} throws naming 1
     * and 1002. Null or empty input passes.
     */
    public static void validateSetprunedVlans(IntSet vlans) throws DiceException {
        if (vlans != null && vlans.size() > 0) {
            int[] vlanArray = vlans.toArray();
            IntSet unsupportedPrunedVlans = new IntSet();
            int count = vlans.size();
            for (int i = 0; i < count; i++) {
                if (vlanArray[i] < MIN_PRUNED_VLAN_NUMBER ||
                    vlanArray[i] > MAX_PRUNED_VLAN_NUMBER)
                    unsupportedPrunedVlans.add(vlanArray[i]);
            }
            if (unsupportedPrunedVlans.size() > 0)
                throw new DiceException("VLANs {0} are not eligible for pruning on trunk." +
                                        " Valid range is {1} to {2}.",
                                        unsupportedPrunedVlans.toString(),
                                        String.valueOf(MIN_PRUNED_VLAN_NUMBER),
                                        String.valueOf(MAX_PRUNED_VLAN_NUMBER));
        }
    }

    /**
     * Returns a new set holding only VLANs within 2 to 1001, never null; for example {1, 10, 1002}
     * gives {10}, and null input gives an empty set.
     */
    public static IntSet getValidPrunedVlans(IntSet vlans) {
        IntSet retVal = new IntSet();
        if (vlans != null && vlans.size() > 0) {
            int[] vlanArray = vlans.toArray();
            retVal.add(vlanArray);
            int count = vlans.size();
            for (int i = 0; i < count; i++) {
                if (vlanArray[i] < MIN_PRUNED_VLAN_NUMBER ||
                    vlanArray[i] > MAX_PRUNED_VLAN_NUMBER)
                    retVal.remove(vlanArray[i]);
            }
        }
        return retVal;
    }

    /**
     * Static mode needs a concrete encapsulation other than negotiate; any other non-null mode
     * needs negotiation explicitly true. Without a mode, asking for negotiated encapsulation or
     * disabled negotiation is rejected, because both depend on the mode.
     */
    public static void validateSetTrunkParams(TrunkMode mode,
                                              TrunkEncapType encap, Boolean nego) throws
        DiceException {
        if (mode != null) {
            if (mode == TrunkMode.static_trunk) {
                if (encap == null)
                    throw new DiceException("Select trunk encapsulation.");
                if (encap == TrunkEncapType.negotiate)
                    throw new DiceException(
                        "Cannot negotiate trunk encapsulation when the mode is static.");
            }
            else {
                if (nego == null)
                    throw new DiceException("Select trunk negotiation.");
                if (nego == false)
                    throw new DiceException(
                        "Cannot disable trunk negotiation when the mode is dynamic.");
            }
        }
        if (encap != null && (encap == TrunkEncapType.negotiate)
            && mode == null)
            throw new DiceException("Select trunk mode.");
        if (nego != null && !nego && mode == null) {
            throw new DiceException("Select trunk mode.");
        }

    }

    /**
     * Partial update: each null argument leaves its field unchanged, so callers can change one
     * setting at a time; call validateSetTrunkParams first.
     */
    public void setTrunkParams(TrunkMode mode, TrunkEncapType encap,
                               Boolean trunkNego) {
        if (mode != null)
            _mode = mode;
        if (encap != null)
            _encapAdminMode = encap;
        if (trunkNego != null)
            _negotiation = trunkNego.booleanValue();
    }

    public void setNativeVlan(int vlanId) {
        _nativeVlan = vlanId;
    }

    /**
     * Stores the caller's set itself, so later changes to it change the model.
     */
    public void setAllowedVlans(IntSet vlans) {
        _vlansEnabled = vlans;
    }

    /**
     * Replaces the allowed list with a single VLAN.
     */
    public void setAllowedVlans(int vlan) {
        IntSet vlans = new IntSet();
        vlans.add(vlan);
        _vlansEnabled = vlans;
    }

    /**
     * Creates the set on first use; no range or existence check happens here, those are in
     * validateAddAllowedVlan.
     */
    public void addAllowedVlan(int vlanId) throws DiceException {
        if (_vlansEnabled == null) {
            _vlansEnabled = new IntSet();
        }
        _vlansEnabled.add(vlanId);
    }

    /**
     * Adds each member through the single-VLAN form; null or empty input changes nothing.
     */
    public void addAllowedVlan(IntSet vlans) throws DiceException {
        if (vlans != null && vlans.size() > 0) {
            int[] vlansArray = vlans.toArray();
            for (int i = 0, n = vlans.size(); i < n; i++)
                addAllowedVlan(vlansArray[i]);
        }
    }

    /**
     * No-op when the allowed set is null.
     */
    public void removeAllowedVlan(int vlanId) throws DiceException {
        if (_vlansEnabled != null)
            _vlansEnabled.remove(vlanId);
    }

    /**
     * Removes each member through the single-VLAN form; null or empty input changes nothing.
     */
    public void removeAllowedVlan(IntSet vlans) throws DiceException {
        if (vlans != null && vlans.size() > 0) {
            int[] vlansArray = vlans.toArray();
            for (int i = 0, n = vlans.size(); i < n; i++)
                removeAllowedVlan(vlansArray[i]);
        }
    }

    public void removeAllowedVlanWithoutValidate(int vlanId) {
        if (_vlansEnabled != null)
            _vlansEnabled.remove(vlanId);
    }

    /**
     * A null argument clears the allowed list to an empty set instead of removing nothing; if
     * there is no allowed set at all, nothing happens.
     */
    public void removeAllowedVlanWithoutValidate(IntSet vlans) {
        if (_vlansEnabled != null) {
            if (vlans == null)
                _vlansEnabled = new IntSet();
            else
                _vlansEnabled.removeAll(vlans);
        }
    }

    /**
     * Strips the VLANs reported by the interface service connector as crypto-connected inside
     * VLANs; skipped when the model, the connector or the allowed set is missing.
     */
    public void removeCryptoInsideVlans() {
        if (_im != null && _vlansEnabled != null) {
            if (_im._interfaceServiceConnector != null)
                _vlansEnabled.removeAll(_im._interfaceServiceConnector.
                                        getCryptoConnectedInsideVlans());
        }
    }

    public void setPrunedVlans(IntSet vlans) {
        _pruneVlansEnabled = vlans;
    }

    public void setTrunkNegotiation(boolean status) {
        _negotiation = status;
    }

    /**
     * Defaults offered for a new trunk configuration: static mode, dot1q, negotiation on and
     * native VLAN 1; these differ from the device default mode used when diffing.
     */
    public static TrunkMode getDefaultTrunkMode() {
        return TrunkMode.static_trunk;
    }

    public static TrunkEncapType getDefaultTrunkEncap() {
        return TrunkEncapType.dot1q;
    }

    public static boolean getDefaultTrunkNego() {
        return true;
    }

    public static int getDefaultiNativeVlan() {
        return 1;
    }

    public static TrunkMode getDevDefaultTrunkMode() {
        return DEVICE_DEFAULT_TRUNK_MODE;
    }

}
