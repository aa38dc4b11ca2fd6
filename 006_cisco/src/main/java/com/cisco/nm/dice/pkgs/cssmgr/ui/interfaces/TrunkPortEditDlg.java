/*
 * Dialog that adds a trunk port or edits the allowed and default VLANs of an existing one; a null
 * interface name gives add mode, any other name gives edit mode with fields filled from that
 * interface's TrunkParam. Two inner selector fields hold the working values: VLANSelector an
 * IntSet of allowed VLANs and DefaultVLANSelector an int default VLAN, where 0 means none. save
 * copies both into a new or cloned TrunkParam, stores it on the interface and refreshes the
 * cktCtrl views. Changing the allowed VLANs so they no longer contain the default, or clearing
 * them, resets the default to 0.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.TrunkParam;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

public class TrunkPortEditDlg extends DialogBD {
    InterfaceController interfaceController;

    Interface intf;

    /**
     * Stays null in add mode; save uses a null trunkParam to tell add from edit.
     */
    TrunkParam trunkParam;

    /**
     * Set by the constructor in edit mode and by save in add mode; getInterfaceName hands it back
     * so TrunkGrp can reselect the row.
     */
    String ifName;

    SelectorFieldBD name;

    StringFieldBD type;

    VLANSelector allowedVLANSelector;

    DefaultVLANSelector defaultVLANSelector;
    
    Device device;

    /**
     * construct runs first because the edit and add branches below change the name field it
     * creates; _buttons[2] is the HELP button, which gets a help tag for each mode.
     */
    public TrunkPortEditDlg(String ifName,
            InterfaceController interfaceController) {
        _title = "Add Trunk Interface";
        this.interfaceController = interfaceController;

        construct();

        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP) };

        if (ifName != null) {
            _title = "Edit Trunk Interface";

            _buttons[2].setHelpTag("config_trunk_interface");
            this.ifName = ifName;
            this.intf = interfaceController.getIfTable().getInterface(ifName);
            this.trunkParam = intf.getTrunkParam();

            // In edit mode the interface cannot be changed: the name is read-only and its "..."
            // button is hidden.
            name._options.incl(FieldOption.READONLY);
            name.setMenuBtnVisible(false);
            name.setVal(ifName);

            populate();
        } else {
            // In add mode the name cannot be typed in; it is set only through the interface
            // selection dialog.
            name._options.incl(FieldOption.UNEDITABLE);
            _buttons[2].setHelpTag("add_trunk_interface");
        }

        setSize(300, 185);
    }

    public void construct() {
        // Opens InterfaceSelectionDlg with the showVLAN1Interfaces filter; when getAction returns
        // 0, the chosen name goes into the name field and that interface's type description into
        // the type field.
        MenuButtonBD ifSelectionBtn = new MenuButtonBD() {
            public void m$action() {
                InterfaceSelectionDlg dlg = new InterfaceSelectionDlg(
                        interfaceController,
                        InterfaceSelectionDlg.showVLAN1Interfaces);

                dlg.open();

                if (dlg.getAction() == 0) {
                    TrunkPortEditDlg.this.name.setVal(dlg.getSelectedInterface());

                    String ifName = dlg.getSelectedInterface();
                    TrunkPortEditDlg.this.type.setVal(interfaceController.getIfTable().getInterface(
                            ifName).getType().getDescr());

                }
            }
        };

        ifSelectionBtn.setLabel("...");

        name = new SelectorFieldBD();
        name.setAlias("Name");
        name._menuBtn = ifSelectionBtn;

        Util.createROStringField("Name");
        type = Util.createROStringField("Type");
        allowedVLANSelector = new VLANSelector();
        // Both VLAN fields cannot be typed in and change only through their "..." menus.
        allowedVLANSelector._options.incl(FieldOption.UNEDITABLE);
        allowedVLANSelector.setAlias("Allowed VLANs");

        defaultVLANSelector = new DefaultVLANSelector();
        defaultVLANSelector.setAlias("Default VLAN");
        defaultVLANSelector._options.incl(FieldOption.UNEDITABLE);

        add(name);
        add(type);
        add(allowedVLANSelector);
        add(defaultVLANSelector);
    }

    /**
     * Re-reads the interface by ifName, so ifName must already be set; the constructor calls this
     * only in edit mode.
     */
    public void populate() {
        intf = interfaceController.getIfTable().getInterface(ifName);
        this.trunkParam = intf.getTrunkParam();

        name.setVal(intf.getName());
        type.setVal(intf.getType().getDescr());
        
        allowedVLANSelector.populate(trunkParam);
        // The default is written to the field directly rather than through setDefaultVLAN, so the
        // text shows the name from TrunkParam instead of "VLAN n".
        defaultVLANSelector.defaultVLAN = trunkParam.getDefaultVLAN();
        defaultVLANSelector.setVal(trunkParam.getDefaultVLANName());
    }

    /**
     * In add mode the interface is made a trunk and added to the trunk ports before any VLANs are
     * applied; in edit mode the existing TrunkParam is cloned, so the live model changes only at
     * the final setTrunkParam after validation passes. Every DiceException ends up as an error
     * dialog followed by NullException.
     */
    public void save() throws UIDException, Exception {

        try {
            TrunkParam trunkParamCloned = null;

            if (trunkParam == null) {
                trunkParamCloned = new TrunkParam();
                ifName = name.getVal();

                // No interface was picked through the selection dialog; the DiceException is
                // caught below and shown to the user.
                if (ifName == null) {
                    throw new DiceException(
                            "Cannot configure trunk port.\nYou must specify an "
                                    + "interface and click Ok button.");
                }

                // Turn into trunk at the same time of adding to trunk ports.
                interfaceController.getIfTable().getL2Interface(ifName)
                        .setTrunk(true, interfaceController);
                interfaceController.getIfTable().addTrunkPort(ifName);
            } else
                trunkParamCloned = trunkParam.cloneModel();

            // The allowed set may be null after Clear, and is written as it is.
            trunkParamCloned.setAllowedVLANs(allowedVLANSelector
                    .getAllowedVLANs());

            trunkParamCloned.setDefaultVLAN(defaultVLANSelector.defaultVLAN);

            // Validate the allowed VLANs of an existing trunk port.
            if (trunkParam != null)
                interfaceController.getIfTable().getInterface(ifName)
                        .validateAllowedVlans(interfaceController,
                                trunkParamCloned);

            interfaceController.getIfTable().getInterface(ifName)
                    .setTrunkParam(trunkParamCloned);
        } catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    getEngineIf().getMainFrame(), _title, ex.getMessage());

            // save ends abnormally instead of returning, so the cktCtrl refresh below is skipped.
            throw new NullException();
        }

        // Circuit views that depend on trunk settings are rebuilt only after a successful save.
        interfaceController.cktCtrl.populateVlanInterfaces();
        interfaceController.cktCtrl.populateStatus();
    }

    public String getInterfaceName() {
        return ifName;
    }

    /**
     * allowedVLANs is null until populate or the first selection, and Clear sets it back to null;
     * DefaultVLANSelector checks for that null before offering a default.
     */
    class VLANSelector extends SelectorFieldBD {
        MenuBD vlanMenu;

        MenuButtonBD vlanSelector;

        ActionMenuItemBD selectVLAN;

        ActionMenuItemBD clear;
        
        String allowedVLANsStr;

        IntSet allowedVLANs;

        VLANSelector() {
            construct();
        }

        public void construct() {

            vlanMenu = new MenuBD();

            vlanSelector = new MenuButtonBD();
            vlanSelector.setLabel("...");

            selectVLAN = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    VLANSelectorDlg selectorDlg = new VLANSelectorDlg(
                            interfaceController);

                    selectorDlg.open();

                    if (selectorDlg.getAction() == 0) {
                        // The chosen VLANs are merged into the current set rather than replacing
                        // it: {10,20} plus a choice of {20,30} gives {10,20,30}.
                        int[] tmp = selectorDlg.getAllowedVlans().toArray();

                        if (allowedVLANs == null) {
                            allowedVLANs = new IntSet();
                            allowedVLANs.add(tmp);
                        } else {
                            for (int i = 0; i < tmp.length; i++) {
                                if (!allowedVLANs.contains(tmp[i]))
                                    allowedVLANs.add(tmp[i]);
                            }
                        }

                        VLANSelector.this.setVal(TrunkParam.convertToRangeAllowedVLANStr(allowedVLANs));

                        // 0 means no default, so there is nothing to check.
                        if (defaultVLANSelector.defaultVLAN == 0)
                            return;

                        if (allowedVLANSelector.getAllowedVLANs().contains(
                                defaultVLANSelector.defaultVLAN))
                            // Keep the default VLAN while it is within the
                            // allowed VLANs.
                            return;

                        // The default is dropped once it falls outside the allowed set: a default
                        // of 5 with allowed {10,20} becomes 0 and the field goes blank.
                        defaultVLANSelector.setDefaultVLAN(0);
                    }
                }
            };
            selectVLAN._alias = "Select VLANs...";

            clear = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    // Clear empties the text and the set, and also resets the default, which
                    // cannot exist without allowed VLANs.
                    VLANSelector.this.setVal(null);
                    VLANSelector.this.setAllowedVLANs(null);
                    defaultVLANSelector.setDefaultVLAN(0);
                }
            };
            clear._alias = "Clear";

            vlanMenu._items = new ActionMenuItemBD[] { selectVLAN, clear };
            vlanSelector._menu = vlanMenu;
            _menuBtn = vlanSelector;
        }

        /**
         * Always makes a new set, so after this the set is non-null even when TrunkParam has no
         * allowed VLANs; the text is set only when some exist.
         */
        public void populate(TrunkParam trunkParam) {
            allowedVLANs = new IntSet();
            if (trunkParam.getAllowedVLANs() != null) {
                allowedVLANs.add(trunkParam.getAllowedVLANs());
                setVal(getAllowedVLANStr());
            }
        }

        public void setAllowedVLANs(IntSet allowedVLANs) {
            this.allowedVLANs = allowedVLANs;
        }

        public IntSet getAllowedVLANs() {
            return allowedVLANs;
        }

        /**
         * Walks the values in toArray order: a run opens at a value whose successor is in the set
         * and closes at the first value whose successor is not. For [1,2,3,5] this builds "1-3,5,"
         * and the trailing comma is cut, giving "1-3,5"; an empty set gives null.
         */
        public String getAllowedVLANStr() {
            int[] tmp = allowedVLANs.toArray();
            StringBuffer buf = new StringBuffer();

            String rangeVLAN = null;
            for (int i = 0; i < tmp.length; i++) {
                if (rangeVLAN == null) {
                    if (allowedVLANs.contains(tmp[i] + 1)) {
                        rangeVLAN = tmp[i] + "-";
                    } else {
                        buf.append(tmp[i]);
                        buf.append(",");
                    }
                } else {
                    if (!allowedVLANs.contains(tmp[i] + 1)) {
                        rangeVLAN += tmp[i];
                        buf.append(rangeVLAN);
                        rangeVLAN = null;
                        buf.append(",");
                    }
                }
            }

            String tmpStr = buf.toString();
            int index = tmpStr.lastIndexOf(",");
            if (index != -1)
                return tmpStr.substring(0, index);

            return null;
        }
    }

    /**
     * defaultVLAN holds the chosen VLAN number, 0 meaning none; setDefaultVLAN keeps the displayed
     * text in step with it.
     */
    class DefaultVLANSelector extends SelectorFieldBD {
        MenuBD defaultVLANMenu;

        MenuButtonBD defaultVLANSelector;

        ActionMenuItemBD selectDefaultVLAN;

        ActionMenuItemBD clear;

        int defaultVLAN;

        DefaultVLANSelector() {
            construct();
        }

        public void construct() {

            defaultVLANMenu = new MenuBD();

            defaultVLANSelector = new MenuButtonBD();
            defaultVLANSelector.setLabel("...");

            selectDefaultVLAN = new ActionMenuItemBD() {
                public void m$action() throws Exception {

                    try {
                        // A default can be picked only once the allowed set exists; a non-null but
                        // empty set still passes. The exception is thrown and caught here only to
                        // show the message and return.
                        if (allowedVLANSelector.getAllowedVLANs() == null)
                            throw new DiceException(
                                    "Cannot configure default VLAN.\n"
                                            + "You must configure allowed VLAN(s) "
                                            + "and then configure default VLAN.");
                    } catch (DiceException de) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                getEngineIf().getMainFrame(), TrunkPortEditDlg.this._title, de
                                        .getMessage());

                        return;
                    }

                    DefaultVLANSelectorDlg selectorDlg;

                    // The dialog is given the allowed set, so the default is chosen from the
                    // allowed VLANs.
                    selectorDlg = new DefaultVLANSelectorDlg(allowedVLANSelector
                            .getAllowedVLANs());

                    selectorDlg.open();

                    if (selectorDlg.getAction() == 0) {
                        DefaultVLANSelector.this.setDefaultVLAN(selectorDlg.getDefaultVlan());
                    }

                }
            };
            selectDefaultVLAN._alias = "Default VLAN...";

            clear = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    DefaultVLANSelector.this.setDefaultVLAN(0);
                }
            };
            clear._alias = "Clear";

            defaultVLANMenu._items = new ActionMenuItemBD[] {
                    selectDefaultVLAN, clear };
            defaultVLANSelector._menu = defaultVLANMenu;
            _menuBtn = defaultVLANSelector;
        }

        /**
         * 0 shows an empty field and any other value shows "VLAN n", so 7 shows "VLAN 7".
         */
        public void setDefaultVLAN(int i) {
            defaultVLAN = i;
            if (i == 0)
                setVal("");
            else
                setVal("VLAN " + i);
        }
    }
}
