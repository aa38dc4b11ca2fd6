/*
 * Edits trunk settings on several L2Trunk ports at once. The constructor builds the fields, and
 * every trunk combo and VLAN panel starts empty, which doOK reads as "leave unchanged". doOK
 * validates the shared PortMultiEditGrp fields and every non-empty trunk field first, and only
 * then writes the changed values to each port in _intfs and closes through super.doOK. Any
 * exception thrown on the way is shown in an error dialog and the dialog stays open. The
 * allowed-VLAN check runs per port through validateTrunkAllowedVlansField, which reports its own
 * warning and returns null on failure.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.EditableVLANSelectionPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkEncapType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkModeField;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

/**
 * This dialog lets the user set values for selected trunk ports together. The
 * values that the user enters, when applied, are set on all selected ports.
 */
public class TrunkPortMultiEditDlg extends DialogBD {

    // Widgets ..
    EditableVLANSelectionPanel _allowed;

    EditableVLANSelectionPanel _pruneVlans;

    ComboFieldBD _trunkEncap;

    ComboFieldBD _trunkNego;

    TrunkModeField _trunkMode;

    VLANSelectionPanel _nativeVlan;

    InterfaceModel _im;

    Device _device;

    public L2Trunk[] _intfs;

    PortMultiEditGrp _intfEditGrp;

    public TrunkPortMultiEditDlg(InterfaceModel im, L2Trunk[] ps, Device device) {

        _title = "Edit Multiple Ports ";
        _im = im;
        _intfs = ps;
        _device = device;

        setSize(300, 590);
        // The second call sets a taller size that applies to the SOL client type.
        setSize(ClientType.SOL, 300, 630);

        /****************************
         * Commomn Panel 1
         ***************************/

        _intfEditGrp = new PortMultiEditGrp(im, ps, device);

        /****************************
         * Trunk Panel
         ***************************/
        _trunkMode = TrunkModeField.create("Trunk Mode", null);
        // Allowing an empty value lets the mode stay unset, so getVal returns null and doOK leaves
        // the ports' mode unchanged.
        _trunkMode._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
        _trunkMode.setWidth("xDynamic Desirablex");
        // Encapsulation choices come from the model for the selected ports, queried with
        // dynamic_auto; a null result makes createComboField disable the field.
        String[] encapStr = _im.getTrunkEncapCapabilities(_intfs, TrunkMode.dynamic_auto);
        // The third argument is sample text that only sets the field width.
        _trunkEncap = createComboField("Encapsulation", encapStr, "xnegotiatex");
        _trunkNego = createComboField("DTP Negotiation", new String[] { "On", "Off" }, "xxxoffxxx");

        /****************************
         * Common Panel 2
         ***************************/
        _allowed = new EditableVLANSelectionPanel("Allowed VLANs", _device);
        // An empty selection means doOK applies no allowed-VLAN change.
        _allowed.setSelectedVLAN("");

        _pruneVlans = new EditableVLANSelectionPanel("Prune VLANs", _device);
        _pruneVlans.setSelectedVLAN("");

        _nativeVlan = new VLANSelectionPanel(true, "Native VLAN", _device);

        /****************************
         * add Panels & Group
         ***************************/
        add(_intfEditGrp._grp1.getComponents());
        add(_trunkMode);
        add(_trunkEncap);
        add(_trunkNego);
        add(_allowed);
        add(_pruneVlans);
        add(_nativeVlan);
        add(_intfEditGrp._grp2.getComponents());

        StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
        helpBtn.setHelpTag("ports_trunk_multi_edit");
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),
                // HELP
                helpBtn};

    }

    /**
     * Builds an uneditable combo whose last entry is always an empty string, and selects that
     * entry so the default reads as "no change". With null vals the field is disabled and holds
     * only the empty entry.
     */
    private ComboFieldBD createComboField(String alias, String[] vals, String wid) {
        ComboFieldBD cf = new ComboFieldBD();
        cf.setAlias(alias);
        cf.setWidth(wid);
        cf._options.incl(FieldOption.UNEDITABLE);
        if (vals == null) {
            cf.setEnabled(false);
        } else {
            cf.add(vals);
        }
        cf.add("");
        cf.setVal("");
        return cf;
    }

    public void doOK() {
        try {
            // Validation of the common fields comes first; a throw here goes to the catch before
            // any port is touched.
            _intfEditGrp.validateValues();

            boolean teChange = false;
            TrunkEncapType encap = null;
            String teStr = _trunkEncap.getStringVal();
            // A null or empty string leaves encap null and the change flag false; the text is
            // lowercased before the enum lookup.
            if (teStr != null && teStr.length() > 0) {
                encap = TrunkEncapType.lookupEnum(teStr.toLowerCase());
                teChange = true;
            }

            boolean tnChange = false;
            Boolean tn = null;
            String tnStr = _trunkNego.getStringVal();
            if (tnStr != null && tnStr.length() > 0) {
                // Any value other than "On" maps to false; the combo only offers "On" and "Off".
                if (tnStr.equals("On")) {
                    tn = new Boolean(true);
                } else {
                    tn = new Boolean(false);
                }
                tnChange = true;
            }

            boolean tmChange = false;
            TrunkMode mode = _trunkMode.getVal();
            if (mode != null) {
                tmChange = true;
            }

            if (tmChange || teChange || tnChange) {
                // The three trunk settings are checked together, with null passed for each one
                // left unchanged.
                L2Trunk.validateSetTrunkParams(mode, encap, tn);
            }

            boolean tavChange = false;
            _allowed.validateEntry();
            IntSet tavSet = new IntSet();
            if (_allowed.getSelectedVLAN() != null) {
                tavSet.add(_allowed.getSelectedVLAN());
            }
            // tavSet is never null here, so only its size decides whether an allowed-VLAN change
            // was entered.
            if (tavSet != null && tavSet.size() > 0) {
                tavSet = validateTrunkAllowedVlansField(tavSet);
                // A null result means a warning was already shown; the field is cleared and the
                // dialog stays open, and no port has been modified yet.
                if (tavSet == null) {
                    _allowed.setSelectedVLAN("");
                    return;
                } else {
                    tavChange = true;
                }
            }

            boolean tpvChange = false;
            _pruneVlans.validateEntry();
            IntSet tpvSet = new IntSet();
            if (_pruneVlans.getSelectedVLAN() != null) {
                tpvSet.add(_pruneVlans.getSelectedVLAN());
            }
            if (tpvSet != null && tpvSet.size() > 0) {
                // Throws on invalid pruned VLANs, which the catch reports.
                L2Trunk.validateSetprunedVlans(tpvSet);
                tpvChange = true;
            }

            boolean nvChange = false;
            // The default 1 is never applied, because setNativeVlan runs only when nvChange is
            // true.
            int nv = 1;
            String nvStr = _nativeVlan.getSelectedVLAN();
            if (nvStr != null && nvStr.length() > 0) {
                // A non-numeric entry throws NumberFormatException, which the catch reports.
                nv = Integer.parseInt(nvStr);
                nvChange = true;
            }
            // Common values are written first; the loop then applies only the flagged trunk
            // changes to every selected port.
            _intfEditGrp.setValuesInIntfDM();
            int n = _intfs.length;
            for (int i = 0; i < n; i++) {
                if (tmChange || teChange || tnChange) {
                    _intfs[i].setTrunkParams(mode, encap, tn);
                }
                if (tavChange) {
                    _intfs[i].setAllowedVlans(tavSet);
                    _allowed.addNewCreatedVLAN(_allowed.getSelectedVLAN(), true);
                }
                if (tpvChange) {
                    _intfs[i].setPrunedVlans(tpvSet);
                    _pruneVlans.addNewCreatedVLAN(_pruneVlans.getSelectedVLAN(), true);
                }
                if (nvChange) {
                    _intfs[i].setNativeVlan(nv);
                    _nativeVlan.addNewCreatedVLAN(_nativeVlan.getSelectedVLAN(), true);
                }
            }

            // Reached only when every validation and setter has succeeded.
            super.doOK();

        } catch (Exception ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Edit Multiple Ports Error", ex
                    .getMessage());
        }
    }

    /**
     * For each port whose current allowed set differs from the requested one, this checks adding
     * every requested VLAN, then removing every current VLAN that is not requested. For example,
     * with current {1,2,3} and requested {2,5}, it checks adding 2 and 5, then removing 1 and 3.
     * The first DiceException shows a warning and returns null; otherwise the input set is
     * returned unchanged.
     */
    IntSet validateTrunkAllowedVlansField(IntSet set) {
        int selectedTrunkPortsCount = _intfs.length;
        for (int j = 0; j < selectedTrunkPortsCount; j++) {
            L2Trunk tp = _intfs[j];
            IntSet orignalAllowedVlans = tp.getAllowedVlans();
            IntSet removedVlans = new IntSet();
            // A null current set is treated as empty, so there is nothing to remove.
            if (tp.getAllowedVlans() != null)
                removedVlans.add(tp.getAllowedVlans().toArray());
            removedVlans.removeAll(set);
            // Ports that already have exactly the requested set are skipped.
            if (!set.equals(orignalAllowedVlans)) {
                int[] v = set.toArray();
                for (int i = 0, l = set.size(); i < l; i++) {
                    try {
                        tp.validateAddAllowedVlan(v[i]);
                    } catch (DiceException ex) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "Edit Multiple Ports Error",
                                "Errors or warnings found while setting Allowed VLANs on selected trunk ports. \nTo modify Allowed VLANs on individual ports, select a single trunk port and click Edit.");
                        return null;
                    }
                }
                int[] rv = removedVlans.toArray();
                for (int i = 0, l = removedVlans.size(); i < l; i++) {
                    try {
                        tp.validateRemoveAllowedVlan(rv[i]);
                    } catch (DiceException ex) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "Edit Multiple Ports Error",
                                "Errors or warnings found while setting Allowed VLANs on selected trunk ports. \nTo modify Allowed VLANs on individual ports, select a single trunk port and click Edit.");
                        return null;
                    }
                }
            }
        }
        return set;
    }
}
