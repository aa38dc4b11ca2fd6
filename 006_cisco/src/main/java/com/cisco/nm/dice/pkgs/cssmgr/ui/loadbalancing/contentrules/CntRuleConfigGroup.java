/*
 * Builds an editing form for one content rule of one owner on a device, loads it from a
 * ContentRule and writes the edited values back into one. Each constructor gets the
 * OwnerRulesController from the device and waits for it to reach CONSTRUCTED. It then calls
 * construct to create every field and nested group, and fills the fields through updateDetails
 * when a rule is given. Change handlers on the balancing method and VIP redundancy fields enable
 * or disable the fields that depend on them. The VRID menu actions check the VIP, look up its IP
 * interface through the CircuitsController and open virtual router dialogs. updateContentRule
 * copies the fields into a rule, and input errors are shown in a dialog and then end the action
 * with a NullException.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ApplicationType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BalanceMethods;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BalanceMethodsField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BooleanStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BooleanStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.FailoverType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.FailoverTypeField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Protocol;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ProtocolField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.VirtualRouterDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.VirtualRouterSelectionDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class CntRuleConfigGroup extends GroupBD {
    /**
     * Device whose models supply both controllers; it is set before construct runs.
     */
    Device device;
    /**
     * Name of the edited rule; it stays null when a constructor gets a null rule.
     */
    String ruleName;

    SelectorFieldBD owner;
    StringFieldBD rule;

    BooleanFieldBD activate;

    IPAddressFieldBD ipaddress;
    BooleanFieldBD enableVIPRange;
    IntegerFieldBD vipRange;
    IntegerFieldBD port;
    ProtocolField protocol;
    IntegerFieldBD flowTOMultiplier;
    BooleanStatusField persistance;
    BooleanStatusField bypassPersistance;
    ComboFieldBD contentType;
    BalanceMethodsField lbMethod;
    FailoverTypeField failoverType;
    GroupBD l3Tol7Group;
    GroupBD redGroup;
    VariantBD vipRedundancy;
    SelectorFieldBD vrid;
    IntegerFieldBD redundancyIndex;
    BooleanFieldBD statelessL4Flows;
    ContentRuleStatusField status;
    GroupBD contentGrp_2;
    GroupBD vridGroup;
    GroupBD stickyCookieGrp;
    ComboFieldBD advancedBalance;

    /**
     * Source of content rules, and of the VIP, redundancy-index and status updates that
     * updateContentRule passes it to.
     */
    OwnerRulesController rulesCntrl;
    /**
     * Set by the second constructor, otherwise fetched lazily by getIPInterface on first use.
     */
    CircuitsController cktCtrl;

    String ownerName;
    /**
     * The rule as loaded at construction; here it is only assigned.
     */
    ContentRule backupRule;

    /**
     * Looks the rule up by owner and rule name.
     */
    public CntRuleConfigGroup(Device deviceInfo, String owner, String rule) {
        device = deviceInfo;
        ownerName = owner;
        ruleName = rule;
        rulesCntrl = (OwnerRulesController) device
                .getModel(OwnerRulesController.class);
        // A failure or interrupt while waiting is swallowed, so the form is built even if the
        // controller is not ready.
        try {
            rulesCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }
        // construct must run before updateDetails, because updateDetails writes into the field
        // objects it creates.
        construct();
        if (rule != null) {
            updateDetails();
            // A second lookup with the same names, separate from the one updateDetails did.
            backupRule = rulesCntrl.getContentRule(owner, rule);
        }
        setLabel("");
    }

    /**
     * Uses the caller's ContentRule directly, with no lookup, and takes the rule name from it.
     */
    public CntRuleConfigGroup(Device deviceInfo, String owner,
            ContentRule rule) {
        device = deviceInfo;
        ownerName = owner;
        rulesCntrl = (OwnerRulesController) device
                .getModel(OwnerRulesController.class);
        cktCtrl = (CircuitsController) device
                .getModel(CircuitsController.class);
        try {
            rulesCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }
        construct();
        // With a null rule the fields keep the defaults set in construct.
        if (rule != null) {
            ruleName = rule.getName();
            updateDetails(rule);
            backupRule = rule;
        }
        setLabel("");
    }

    /**
     * Creates every field with its alias, bounds and defaults, nests them in titled groups, and
     * adds one main group to this group. Any Throwable, checked or not, goes out through rethrow
     * unchanged.
     */
    void construct() {
        try {
            owner = new SelectorFieldBD();
            // owner, ipaddress and lbMethod all get this same setLabelWidth argument.
            owner.setLabelWidth("Flow Time-out Multiplier:");
            owner.setAlias("Owner Name");
            owner._options.incl(FieldOption.READONLY);

            rule = new StringFieldBD();
            rule.setAlias("Content Rule");
            rule._options.incl(FieldOption.READONLY);

            GroupBD genGroup = new GroupBD();
            genGroup.add(owner, GBCHelper.getGBC(0, 0, 1, 0));
            genGroup.add(rule, GBCHelper.getGBC(0, 1, 1, 0));

            // Layer 3 7
            l3Tol7Group = new GroupBD();
            l3Tol7Group.setLabel("Layer 3 - Layer 7 Configuration");
            ipaddress = new IPAddressFieldBD();
            ipaddress.setLabelWidth("Flow Time-out Multiplier:");
            ipaddress.setAlias("VIP Address");
            IPAddress vipA = new IPAddress("0.0.0.0");
            ipaddress.setVal(vipA);

            enableVIPRange = new BooleanFieldBD();
            enableVIPRange.setAlias("Range");

            // Defaults to 1, with bounds taken from ContentRule's VIP range constants.
            vipRange = IntegerFieldBD.create("VIP Address Range", 1);
            vipRange._max = ContentRule.VIP_RANGE_MAX;
            vipRange._min = ContentRule.VIP_RANGE_MIN;
            vipRange.setWidth("XXXXXX");

            protocol = new ProtocolField();
            protocol.setAlias("Protocol");
            protocol.setVal(Protocol.any);

            port = new IntegerFieldBD();
            port.setAlias("Port");
            port.setVal(0);
            port._max = ContentRule.PORT_MAX;
            port._min = ContentRule.PORT_MIN;
            port.setWidth("XXXX");

            flowTOMultiplier = IntegerFieldBD.create("Flow Timeout Multiplier", 0);
            flowTOMultiplier._max = ContentRule.FLOW_TO_MAX;
            flowTOMultiplier._min = ContentRule.FLOW_TO_MIN;
            flowTOMultiplier.setWidth("XXXX");

            l3Tol7Group.add(ipaddress, GBCHelper.getGBC(0, 0, 1, 0));
            l3Tol7Group.add(vipRange, GBCHelper.getGBC(2, 0, 1, 0));
            l3Tol7Group.add(protocol, GBCHelper.getGBC(0, 1, 1, 0));
            l3Tol7Group.add(port, GBCHelper.getGBC(2, 1, 1, 0));
            l3Tol7Group.add(flowTOMultiplier, GBCHelper.getGBC(0, 2, 1, 0));

            // Load Balancing
            contentType = new ComboFieldBD();
            // Exactly these four strings are the ones getAppType maps; UNEDITABLE below keeps the
            // user to this list.
            contentType.add(new String[] { "HTTP", "FTP Control", "SSL", "Bypass" });
            contentType.setAlias("Application Type");
            contentType._options.incl(FieldOption.UNEDITABLE);

            // Enables failover type for domain, url, srcip, destip, domainhash and urlhash.
            // Persistence is enabled only for domain, url, domainhash or urlhash, or when the
            // failover type is bypass. For example, srcip with failover linear enables failover
            // but not persistence, and roundrobin with failover bypass disables failover but keeps
            // persistence enabled.
            lbMethod = new BalanceMethodsField() {
                public void g$onChange() {
                    if (
                            (lbMethod.getVal() == BalanceMethods.domain)
                            || (lbMethod.getVal() == BalanceMethods.url)
                            || (lbMethod.getVal() == BalanceMethods.srcip)
                            || (lbMethod.getVal() == BalanceMethods.destip)
                            || (lbMethod.getVal() == BalanceMethods.domainhash)
                            || (lbMethod.getVal() == BalanceMethods.urlhash)) {
                        failoverType.setEnabled(true);
                    } else {
                        failoverType.setEnabled(false);
                    }

                    if (((lbMethod.getVal() == BalanceMethods.domain)
                            || (lbMethod.getVal() == BalanceMethods.url)
                            || (lbMethod.getVal() == BalanceMethods.domainhash)
                            || (lbMethod.getVal() == BalanceMethods.urlhash))
                            || (failoverType.getVal() == FailoverType.bypass)) {
                        persistance.setEnabled(true);
                    } else {
                        persistance.setEnabled(false);
                    }
                }
            };
            lbMethod.setAlias("Balancing Method");
            lbMethod.setLabelWidth("Flow Time-out Multiplier:");
            lbMethod.setVal(BalanceMethods.roundrobin);

            // Starts disabled with linear; only the lbMethod handler turns it on.
            failoverType = new FailoverTypeField();
            failoverType.setAlias("Failover Type");
            failoverType._options.incl(FieldOption.UNEDITABLE);
            failoverType.setVal(FailoverType.linear);
            failoverType.setEnabled(false);

            GroupBD lbGroup = new GroupBD();
            lbGroup.setLabel("Load Balancing");
            lbGroup.add(contentType, GBCHelper.getGBC(0, 0, 1, 0));
            lbGroup.add(lbMethod, GBCHelper.getGBC(0, 1, 1, 0));
            lbGroup.add(failoverType, GBCHelper.getGBC(0, 2, 1, 0));

            // Starts disabled until the lbMethod handler enables it.
            persistance = new BooleanStatusField();
            persistance.setAlias("Persistance");
            persistance.setEnabled(false);

            bypassPersistance = new BooleanStatusField();
            bypassPersistance.setAlias("Bypass Persistance");
            bypassPersistance.setVal(BooleanStatus.disable);

            GroupBD persistanceGroup = new GroupBD();
            persistanceGroup.setLabel("Persistance");
            persistanceGroup.add(persistance, GBCHelper.getGBC(0, 0, 1, 0));
            persistanceGroup.add(bypassPersistance, GBCHelper.getGBC(0, 1, 1, 1));

            // Redundancy grp
            ActionMenuItemBD vrMenuItems[] = new ActionMenuItemBD[2];
            vrMenuItems[0] = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    // Throws NullException after its own dialog when the VIP is not set, so no
                    // interface lookup or dialog follows.
                    validateVIP();

                    String ipInterface = getIPInterface();
                    if (ipInterface == null) {
                        String title = "Content Rule Edit Error";
                        String msg = "Invalid Virtual IPAddreess(VIP). No "
                                + "IPInterface configured in the device for this VIP.";
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                getEngineIf().getMainFrame(), title, msg);
                        // Ends the action after the error dialog has been shown.
                        throw new NullException();
                    }

                    VirtualRouterDlg dlg = new VirtualRouterDlg(device,
                            ipInterface);
                    dlg.open();

                    // vrid is written only when the dialog's action is 0; any other result leaves
                    // it unchanged.
                    if (dlg.getAction() == 0) {
                        vrid.setVal(dlg.getVRID());
                    }
                }
            };
            vrMenuItems[0].setLabel("New Virtual Router");
            vrMenuItems[0].setAlias("New Virtual Router");

            vrMenuItems[1] = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    validateVIP();

                    String ipInterface = getIPInterface();
                    if (ipInterface == null) {
                        String title = "Content Rule Edit Error";
                        String msg = "Invalid Virtual IPAddress(VIP). No "
                                + "IPInterface configured in the device for this VIP.";
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                getEngineIf().getMainFrame(), title, msg);
                        throw new NullException();
                    }

                    VirtualRouterSelectionDlg dlg = new VirtualRouterSelectionDlg(
                            device, ipInterface);
                    dlg.open();
                    if (dlg.getAction() == 0) {
                        vrid.setVal(dlg.getSelectedVR());
                    }
                }
            };
            vrMenuItems[1].setLabel("Select an existing Virtual Router");
            vrMenuItems[1].setAlias("Select an existing Virtual Router");

            MenuBD vridMenu = new MenuBD();
            vridMenu._items = vrMenuItems;
            vridMenu.setLabel("...");

            MenuButtonBD vridMenuBtn = new MenuButtonBD();
            vridMenuBtn._menu = vridMenu;
            vridMenuBtn.setLabel("...");

            // Holds the virtual router id. It is set only through the menu button, since
            // UNEDITABLE keeps direct typing out, and the units text shows the 1-255 range.
            vrid = new SelectorFieldBD();
            vrid.setAlias("VRID");
            vrid._options.incl(FieldOption.UNEDITABLE);
            vrid.setUnits("1-255");
            vrid.setWidth("XXXX");
            vrid._menuBtn = vridMenuBtn;

            vridGroup = new GroupBD();
            // Disabled until VIP redundancy is switched on by the handler below.
            vridGroup.setEnabled(false);
            vridGroup.add(vrid);

            // Boolean variant whose change handler enables vridGroup when true and disables it
            // when false, so vrid is usable only with redundancy on.
            vipRedundancy = new VariantBD() {
                public void g$onChange() {
                    if (vipRedundancy.getVal()) {
                        vridGroup.setEnabled(true);
                    } else {
                        vridGroup.setEnabled(false);
                    }
                }
            };

            vipRedundancy._type = VariantType.BOOLEAN;
            vipRedundancy.setAlias("VIP Redundancy");
            vipRedundancy._groups = new GroupBD[] { vridGroup };

            // Default 0; the bounds come from ContentRule's index constants, and the units text
            // shows 0-32767.
            redundancyIndex = IntegerFieldBD.create("Redundancy Index", 0);
            redundancyIndex._max = ContentRule.RINDEX_MAX;
            redundancyIndex._min = ContentRule.RINDEX_MIN;
            redundancyIndex.setUnits("0-32767");
            redundancyIndex.setWidth("XXXXXX");

            statelessL4Flows = new BooleanFieldBD();
            statelessL4Flows.setAlias("Stateless L4 Flows");

            GroupBD asrGroup = new GroupBD();
            asrGroup.setLabel("ASR");
            asrGroup.add(redundancyIndex, GBCHelper.getGBC(0, 0, 1, 1));

            redGroup = new GroupBD();
            redGroup.setLabel("Redundancy");
            redGroup.add(vipRedundancy, GBCHelper.getGBC(0, 0, 1, 1,
                    FillType.BOTH));
            // asrGroup is also added to mainGroup further down.
            redGroup.add(asrGroup, GBCHelper.getGBC(2, 0, 0, 1, FillType.BOTH));

            // Empty change handler: choosing a status has no effect on other fields until
            // updateContentRule reads it.
            status = new ContentRuleStatusField() {
                public void g$onChange() {
                }
            };
            status.setAlias("ContentRule Status");

            status._options.incl(FieldOption.UNEDITABLE);

            GroupBD statusGroup = new GroupBD();
            statusGroup.add(status, GBCHelper.getGBC(0, 0, 1, 0));

            // add to main group
            GroupBD mainGroup = new GroupBD();
            mainGroup.add(genGroup,
                    GBCHelper.getGBC(0, 0, 1, 0, FillType.HORIZONTAL)
                            .setGridwidth(4));
            mainGroup.add(l3Tol7Group, GBCHelper.getGBC(0, 1, 1, 0,
                    FillType.HORIZONTAL).setGridwidth(4));
            mainGroup.add(lbGroup, GBCHelper.getGBC(0, 2, 1, 0,
                    FillType.HORIZONTAL));
            mainGroup.add(persistanceGroup, GBCHelper.getGBC(2, 2, 1, 0,
                    FillType.HORIZONTAL));
            mainGroup.add(asrGroup, GBCHelper.getGBC(0, 3, 1, 0,
                    FillType.HORIZONTAL).setGridwidth(4));
            mainGroup.add(statusGroup, GBCHelper.getGBC(0, 4, 1, 1,
                    FillType.HORIZONTAL).setGridwidth(4));
            add(mainGroup, GBCHelper.getGBC(0, 0, 1, 1, FillType.BOTH)
                    .setInsets(5, 5, 5, 5));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reloads the rule named by ownerName and ruleName, and expects the controller to return one.
     */
    public void updateDetails() {
        ContentRule contentRule = rulesCntrl.getContentRule(ownerName,
                ruleName);
        updateDetails(contentRule);
    }

    /**
     * Copies the rule into the fields. Content type and VIP redundancy are not set here, so they
     * keep their defaults. Any operation status other than active shows as suspend.
     */
    public void updateDetails(ContentRule contentRule) {
        owner.setVal(ownerName);
        rule.setVal(ruleName);
        ipaddress.setVal(new IPAddress(contentRule.getVIPAddress()));
        protocol.setVal(contentRule.getProtocol());
        port.setVal(contentRule.getPort());

        if (contentRule.getStatus() == OperationStatus.active) {
            status.setVal(ContentRuleStatus.active);
        } else {
            status.setVal(ContentRuleStatus.suspend);
        }
        vipRange.setVal(contentRule.getVIPRange());
        flowTOMultiplier.setVal(contentRule.getFlowTimeoutMultpiler());
        // Setting lbMethod here may run its change handler, which updates the failover and
        // persistence enabling.
        lbMethod.setVal(contentRule.getLBMethod());
        failoverType.setVal(FailoverType.lookupEnum(contentRule
                .getFailoverType()));
        if (contentRule.isPersistence()) {
            persistance.setVal(BooleanStatus.enable);
        } else {
            persistance.setVal(BooleanStatus.disable);
        }
        if (contentRule.isByPassParam()) {
            bypassPersistance.setVal(BooleanStatus.enable);
        } else {
            bypassPersistance.setVal(BooleanStatus.disable);
        }

        redundancyIndex.setVal(contentRule.getRedundanctIndex());

        // An active rule without suspend-and-modify gets port, protocol and balancing method
        // locked. This method never re-enables them.
        if ((!contentRule.isSuspendAndModifyEnabled())
                && (contentRule.getStatus() == OperationStatus.active)) {
            port.setEnabled(false);
            protocol.setEnabled(false);
            lbMethod.setEnabled(false);
        }
    }

    /**
     * Writes the form into cntRule. When strict is true and the rule's stored VIP or range is
     * being changed while a redundant VIP exists for it, the user is asked first. Answering No
     * throws NullException before any setter runs.
     */
    public void updateContentRule(ContentRule cntRule, boolean strict)
            throws UIDException, NullException {
        // The prompt check is skipped when the rule has no VIP or still has 0.0.0.0.
        if ((cntRule.getVIPAddress() != null)
                && !cntRule.getVIPAddress().equals("0.0.0.0")) {
            if ((vipRange.getVal() != null)
                    && (!ipaddress.getVal().toString().equals(
                            cntRule.getVIPAddress()) || (vipRange.getVal()
                            .intValue() != cntRule.getVIPRange()))) {

                // The redundant-VIP check uses the rule's old address and range, not the edited
                // ones.
                if (rulesCntrl.checkRedundantVIPExists(new IPAddress(
                        cntRule.getVIPAddress()), cntRule.getVIPRange()) && strict) {
                    String msg = "Changing the VIP Address "
                            + cntRule.getVIPAddress()
                            + " or range might delete the redundant VIP "
                            + "configured in the device. "
                            + "Do you want to continue ?.";
                    String title = "Content Rule Edit Error";
                    int action = UIDMessageDialog.showErrorDialog(
                            UIDMessageDialog.QUESTION, getEngineIf()
                                    .getMainFrame(), title, msg);
                    if (action == UIDMessageDialog.NO_CLICKED) {
                        throw new NullException();
                    }
                }
            }
        }
        // Setters run in order; if one throws DiceException, the ones before it are not undone
        // here, and the error is wrapped in UIDException.
        try {
            cntRule.setVIPAddressAndRange(ipaddress.getVal(), vipRange.getVal(),
                    rulesCntrl);
            cntRule.setProtocol(protocol.getVal());
            cntRule.setPort(port.getVal());
            cntRule.setFlowTimeoutMultipiler(flowTOMultiplier.getVal());
            cntRule.setBalancemethod(lbMethod.getVal());
            // Converts the combo's display string to an ApplicationType through getAppType.
            cntRule.setApplicationType(getAppType(contentType.getStringVal()));
            cntRule.setFailoverType(failoverType.getVal());
            if (persistance.getVal() == BooleanStatus.enable) {
                cntRule.setPersistence(true);
            } else {
                cntRule.setPersistence(false);
            }
            if (bypassPersistance.getVal() == BooleanStatus.enable) {
                cntRule.setByPassParam(true);
            } else {
                cntRule.setByPassParam(false);
            }
            cntRule.setRedundancyIndex(redundancyIndex.getVal(), rulesCntrl);
            if (status.getVal() == ContentRuleStatus.active) {
                cntRule.setStatus(true, rulesCntrl);
            } else {
                cntRule.setStatus(false, rulesCntrl);
            }
        } catch (DiceException e) {
            throw new UIDException("Content Rule Edit Error", e);
        }
    }

    /**
     * Returns the name of the device IP interface for the VIP field, or null when none matches;
     * the menu actions treat null as an error. The CircuitsController is fetched and waited for on
     * first call when the first constructor was used, and wait failures are ignored.
     */
    String getIPInterface() {
        if (cktCtrl == null) {
            cktCtrl = (CircuitsController) device
                    .getModel(CircuitsController.class);
            try {
                cktCtrl.waitForState(ModelState.CONSTRUCTED);
            } catch (Exception e) {
            }
        }
        String ipInterface = null;
        ipInterface = cktCtrl.getIPInterfaceOfAddress(ipaddress.getVal());
        return ipInterface;
    }

    /**
     * Performs no checks and always returns normally.
     */
    public void validate() throws Exception {
    }

    /**
     * Maps the combo's display strings to application types; for example "SSL" gives ssl, and any
     * string not listed falls back to http.
     */
    public ApplicationType getAppType(String contentType) {
        if (contentType.equals("HTTP")) {
            return ApplicationType.http;
        }
        if (contentType.equals("FTP Control")) {
            return ApplicationType.ftpcontrol;
        }
        if (contentType.equals("SSL")) {
            return ApplicationType.ssl;
        }
        if (contentType.equals("Bypass")) {
            return ApplicationType.bypass;
        }
        return ApplicationType.http;
    }

    void validateVIP() throws Exception {
        if ((ipaddress.getVal() != null)
                && !ipaddress.getVal().equals("0.0.0.0")) {
            return;
        }
        String title = "Content Rule Edit Error";
        String msg = "Please enter a valid VIP Address.";
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
                .getMainFrame(), title, msg);
        throw new NullException();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
