package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Group of fields for configuring a redundant VIP and its virtual router.
 */
class AddRedundantVipGroup extends GroupBD {
    /**
     * Every field below is reached through the anonymous menu actions, so they stay fields rather
     * than locals.
     */
    Device device;
    SelectorFieldBD ipInterface;
    IPAddressFieldBD vipAddress;
    IntegerFieldBD vipRange;
    BooleanFieldBD shared;
    SelectorFieldBD vrid;
    BooleanFieldBD preempt;
    IntegerFieldBD priority;
    /**
     * A value of 2 makes the IP interface read-only. Any other value, including 0 from the
     * one-argument constructor, gives the interface field a browse button.
     */
    int type;
    Vlan circuit;
    /**
     * Set only by the New Virtual Router menu item, so this stays null unless that dialog was
     * accepted.
     */
    VirtualRouter vr;

    /**
     * The constructor calls the super default constructor and then
     * constructs all the UI components.
     */
    public AddRedundantVipGroup(Device dev) {
        super();
        device = dev;
        construct();
    }

    /**
     * The constructor constructs the UI components. If the type passed is 2,
     * the IP Interface field is read-only; otherwise a 'Browse' button is
     * provided to select the IP Interface from the available list.
     *
     * @param type the kind of interface the redundant vip is configured for
     */
    public AddRedundantVipGroup(Device dev, int type) {
        super();
        device = dev;
        this.type = type;
        construct();
    }

    /**
     * Constructs the UI components and presets the IP Interface field.
     */
    public AddRedundantVipGroup(Device dev, int type, String ipIntAddress) {
        super();
        device = dev;
        this.type = type;
        construct();
        // This must come after construct(), because construct() is what creates ipInterface.
        ipInterface.setVal(ipIntAddress);
    }

    /**
     * Constructs the UI components and presets the IP Interface field.
     * The circuit is passed on to the dialog that creates a new virtual router.
     */
    public AddRedundantVipGroup(Device dev, int type, String ipIntAddress, Vlan circuit) {
        super();
        device = dev;
        this.type = type;
        this.circuit = circuit;
        construct();
        // This must come after construct(), because construct() is what creates ipInterface.
        ipInterface.setVal(ipIntAddress);
    }

    /**
     * Called from the constructor to build the contents of the group.
     * Creates basic components like menu buttons and passes them into other components:
     * a menu button is clubbed into a field, which in turn is clubbed into a group.
     */
    void construct() {
        MenuButtonBD menu1 = new MenuButtonBD() {
            public void m$action() {
                IPInterfaceSelectionDlg ipIntDlg = new IPInterfaceSelectionDlg(device);
                ipIntDlg.open();
                // Only an action of 0 applies the chosen interface. Any other action leaves the
                // field and VRID as they were.
                if (ipIntDlg.getAction() == 0)
                {
                    // The previous value is kept so a change can be detected. When it was null
                    // (the first pick), the VRID is left alone.
                    String str = ipInterface.getVal();
                    ipInterface.setVal(ipIntDlg.ipIntAddress);
                    // If a different ipinterface is now selected, reset the VRID selection
                    if ( str != null && !str.equals(ipIntDlg.ipIntAddress))
                       vrid.setVal(null);
                }
            }
        };
        menu1.setLabel("...");
        ipInterface = new SelectorFieldBD();
        ipInterface.setAlias("IP Interface");
        // For type 2 the IP interface is fixed and shown read-only
        if (type == 2)
            ipInterface._options.incl(FieldOption.READONLY);
        else {
            // Uneditable with a browse button, so the value comes only from the selection dialog
            // or from setVal in the constructors.
            ipInterface._options.incl(FieldOption.UNEDITABLE);
            ipInterface._menuBtn = menu1;
        }

        vipAddress = new IPAddressFieldBD();
        vipAddress.setAlias("VIP Address");
        vipRange = new IntegerFieldBD();
        vipRange.setAlias("VIP Count");
        // The VIP count starts at 1.
        vipRange.setVal(1);
        vipRange.setWidth("255");
        shared = new BooleanFieldBD();
        shared.setAlias("Shared");

        GroupBD vip = new GroupBD();
        vip.setLabel("Redundant VIP");
        vip.add(vipAddress, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        vip.add(vipRange, GBCHelper.getGBC(0, 1, 1.0, 0.0));
        vip.add(shared, GBCHelper.getGBC(0, 2, 1.0, 1.0));

        // Construct the Menu for the VRID menu button
        MenuButtonBD menu4 = new MenuButtonBD() {
            public void m$action() {
            }
        };
        ActionMenuItemBD[] items = new ActionMenuItemBD[2];

        items[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                // Both virtual router dialogs take the interface address, so they refuse to open
                // until one is selected.
                if (ipInterface.getVal() == null) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(),
                            "VIP - VIF Redudancy Error",
                            "Select an IP Interface before configuring a virtual router.");
                    return;
                }
                VirtualRouterDlg vrDlg = new VirtualRouterDlg(device, ipInterface.getVal(), circuit);
                vrDlg.open();
                if (vrDlg.getAction() == 0)
                {
                    // This assigns the field, not the local group declared later with the same
                    // name. It is the only place the field is set.
                    vr = vrDlg.getVirtualRouter();
                    vrid.setVal(vrDlg.getVRID());
                }
            }
        };
        items[0].setLabel("New VirtualRouter");
        items[0].setAlias("New Virtual Router");

        items[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                if (ipInterface.getVal() == null) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this.getEngineIf().getMainFrame(),
                            "VIP - VIF Redudancy Error",
                            "Select an IP Interface before configuring a virtual router.");
                    return;
                }
                VirtualRouterSelectionDlg vrDlg = new VirtualRouterSelectionDlg(device, ipInterface.getVal());
                vrDlg.open();
                if (vrDlg.getAction() == 0)
                    vrid.setVal(vrDlg.getSelectedVR());
            }
        };
        items[1].setLabel("Select an existing Virtual Router");
        items[1].setAlias("Select an existing Virtual Router");

        MenuBD vridmenu = new MenuBD();
        vridmenu._items = items;
        menu4._menu = vridmenu;
        menu4.setLabel("...");
        vrid = new SelectorFieldBD();
        vrid.setAlias("VRID");
        vrid._menuBtn = menu4;
        // Uneditable, so the VRID holds only a menu-item result, or null after the interface
        // changes.
        vrid._options.incl(FieldOption.UNEDITABLE);
        vrid.setWidth("XXXX");
        preempt = new BooleanFieldBD();
        preempt.setAlias("Preempt");
        priority = new IntegerFieldBD();
        priority.setAlias("Priority");
        priority.setWidth("XXXX");

        // This local hides the vr field for the rest of construct(). The menu actions above still
        // refer to the field.
        GroupBD vr = new GroupBD();
        vr.setLabel("Virtual Router");
        vr.add(vrid, GBCHelper.getGBC(0, 0, 1.0, 1.0));

        this.add(ipInterface, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        this.add(vip, GBCHelper.getGBC(0, 1, 1.0, 0.0).setGridwidth(2).
                setFill(FillType.HORIZONTAL));
        this.add(vr, GBCHelper.getGBC(0, 2, 1.0, 1.0).setGridwidth(2).
                setFill(FillType.HORIZONTAL));
    }

    /**
     * Assembles all the values set in the fields in this group into a
     * RedundantVIP and returns it.
     *
     * @return RedundantVIP instance
     * @throws com.cisco.nm.dice.DiceException if any validation fails.
     */
    public RedundantVIP getRedundantVIP()
            throws DiceException {
    	OwnerRulesController  ownerRulesController = (OwnerRulesController)
                device.getModel(OwnerRulesController.class);
        SourceGroupController  srcGrpController = (SourceGroupController)
                device.getModel(SourceGroupController.class);

        // Failures while waiting are ignored, so the checks below run against whatever state the
        // controllers have reached.
        try {
            ownerRulesController.waitForState(ModelState.CONSTRUCTED);
            srcGrpController.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception ignored) {
        }
        // A value made only of whitespace counts as not entered.
        if (ipInterface.getVal() == null || ipInterface.getVal().toString().trim().length() ==0)
            throw new DiceException("IP Interface Address is not entered. Specify" +
                    " a valid IP Interface address.");
        if (vipAddress.getVal() == null || vipAddress.getVal().toString().trim().length() == 0)
            throw new DiceException("VIP Address is not entered. Specify a " +
                                        "valid VIP address.");

        // Interface and VIP address cannot be same
        if (ipInterface.getVal().equals(vipAddress.getVal().toString()))
            throw new DiceException("Interface Address and VIP Address cannot be " +
                    "same. Specify a valid VIP address.");

        // The VIP must already be used by a content rule or a source group, and either one is
        // enough. For example, a VIP used only by a source group passes.
        boolean isVIPExistsCR = ownerRulesController.isVIPExists(vipAddress.getVal().toString());
        //check if this VIP is present in Source Group
        boolean isIPConfigured =  srcGrpController.isIPUsed(vipAddress.getVal());
        if(!isVIPExistsCR && !isIPConfigured)
            throw new DiceException("This VIP Address is not used by a " +
                            "content rule or source group. Specify a valid VIP address.");

        // This is checked after all VIP checks, so a bad VIP is reported before a missing VRID.
        if (vrid.getVal() == null || vrid.getVal().trim().length() == 0)
            throw new DiceException("Specify a valid virtual router ID.");

        // parseInt throws NumberFormatException rather than DiceException if the VRID text is not
        // numeric.
        RedundantVIP rVIP = new RedundantVIP(
                vipAddress.getVal().toString(), Integer.parseInt(vrid.getVal()));

        rVIP.setRange(vipRange.getVal(), ownerRulesController);
        rVIP.setShared(shared.getVal());
        return rVIP;
    }
    /**
     * The ipinterface address is the key identifier for a VirtualRouter.
     */
    public String getIPInterfaceStr() {
        // Returns null until an interface has been selected or preset.
        return ipInterface.getVal();
    }

    /**
     * Returns the VirtualRouter configured for this RedundantVIP.
     */
    public VirtualRouter getVirtualRouter() {
        // Returns null unless the New Virtual Router dialog was accepted. Selecting an existing
        // router does not set this.
        return vr;
    }
}
