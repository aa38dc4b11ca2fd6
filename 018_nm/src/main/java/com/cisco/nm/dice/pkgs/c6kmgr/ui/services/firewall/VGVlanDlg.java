/*
 * A dialog that adds a VLAN to a VLAN group, or edits the VLAN already in one, along with the
 * access- and trunk-port assignments for that VLAN. The port panels work on a clone of the
 * device's interface model, so changes reach the live model only when OK commits them. On OK the
 * dialog checks that a VLAN is selected, validates a one-VLAN group, and may ask the user to allow
 * multiple VLANs. It then adds the VLAN (add mode only) and commits the ports. In add mode each
 * new selection retargets the port panels; in edit mode populate sets them once at construction.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.AccessPortsPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.TrunkPortsPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class VGVlanDlg extends DialogBD implements VLANSelListener {
    Device _device;
    C6KFWSM _fwsm;
    int _vgId;
    int _vId;
    InterfaceModel _im;
    /**
     * Copy edited by the port panels; if cloning throws, the error is only logged and this stays
     * null.
     */
    InterfaceModel _imCloned;
    TrunkPortsPanel _trunkPortsPanel;
    AccessPortsPanel _accessPortsPanel;
    VLANSelectionPanel _vlan;
    boolean _isEdit;
    /**
     * Set only after the user accepts the multiple-VLAN question, which keeps that check from
     * asking again in this dialog; in add mode it is saved to the services on OK.
     */
    boolean _allowMultipleVlans = false;

    public VGVlanDlg(Device d, C6KFWSM fwsm, int vgId, int vId, boolean edit) {
        _device = d;
        _fwsm = fwsm;
        _vgId = vgId;
        _isEdit = edit;
        _vId = vId;
        if (edit) {
            _title = "VLAN Group " + vgId + ": Edit VLAN";
            setHelpTag("fwsm_vlan_edit");
        } else {
            _title = "VLAN Group " + vgId + ": Add VLAN";
            setHelpTag("fwsm_vlan_add");
        }
        _im = (InterfaceModel) (_device.lookupModel(InterfaceModel.class));
        try {
            _imCloned = _im.cloneModel();
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
        // Must run before populate, because populate uses _vlan and the port panels created here.
        construct();
        // A vId of 0 in edit mode leaves the selection and the panels unset.
        if (_isEdit && _vId != 0) {
            populate();
        }
    }

    /**
     * Fill the dialog box.
     */
    private void construct() {
        _layoutMode = Orientation.VERTICAL;
        add(constructGroup());
        constructDialogButtons();
    }

    GroupBD constructLowerGroup() {
        GroupBD group = new GroupBD() {
            // Zero vertical weight stops the port group from taking extra height when the dialog
            // grows.
            public void adjustConstraints() {
                _layoutConstraints.setWeighty(0.0);
            }
        };
        group.setLabel("Port Assignment");
        // If a panel throws, the error is logged and the group is returned with the panels added
        // so far, so a panel that failed to build stays null.
        try {
            _accessPortsPanel = new AccessPortsPanel(_imCloned);
            _accessPortsPanel.setParentDlgHandle(this);
            group.add(_accessPortsPanel);

            _trunkPortsPanel = new TrunkPortsPanel(_imCloned);
            _trunkPortsPanel.setParentDlgHandle(this);
            group.add(_trunkPortsPanel);
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
        return group;
    }

    public void refresh() {
        _accessPortsPanel.refresh();
        _trunkPortsPanel.refresh();
    }

    void populate() {
        populateGroup();
    }

    void populateGroup() {
        _vlan.setSelectedVLAN(String.valueOf(_vId));
        if (_isEdit) {
            // The VLAN is read back from the selector's string, so both panels follow the same
            // selected id.
            _accessPortsPanel.setVlan(Integer.parseInt(_vlan.getSelectedVLAN()), _imCloned);
            IntSet set = new IntSet();
            set.add(Integer.parseInt(_vlan.getSelectedVLAN()));
            _trunkPortsPanel.setVlans(set, _imCloned);
        }
    }

    //
    // This function constructs the top part of the dialog box
    //

    private GroupBD constructGroup() {
        GroupBD upperGroup = new GroupBD();

        _vlan = new VLANSelectionPanel(!_isEdit, "VLAN ID", _device);
        _vlan.setVlanSelListener(this);
        _vlan.setWidth("Destination Address");
        // VLANs already in any group are blocked in the selector with this message.
        _vlan.preventSelection(_fwsm.getAllAssignedVlans(), "Selected VLAN is already in a VLAN Group");
        upperGroup.add(_vlan);

        upperGroup.add(constructLowerGroup());
        return upperGroup;
    }

    public void doOK() {
        try {
            //
            // Check VLAN selected
            //
            if (_vlan.getSelectedVLAN() == null) {
                throw new DiceException("Please select a VLAN");
            }

            // A new group with this id holding only the selected VLAN is what gets validated and
            // added.
            VlanGroup vg = new VlanGroup(_vgId);
            vg.addVlan(Integer.parseInt(_vlan.getSelectedVLAN()));
            validateConfigForVG(vg);
            if (!_isEdit) {
                _fwsm.getServices().addVlanInVG(vg);
                _vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true);

                //
                // If multiple VLAN interfaces were allowed,
                // persist that setting
                //
                if (_allowMultipleVlans) {
                    _fwsm.getServices().setMultipleC6KMSFCFWSMAllowed(true);
                }
            }
            // Ports are committed from the panels into the live model _im in both modes, and only
            // after validation and the add have succeeded.
            _accessPortsPanel.commit(_im);
            _trunkPortsPanel.commit(_im);
        } catch (DiceException ie) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    _engine.getMainFrame(), "VLAN Error", ie.getMessage());
            return;
        }

        super.doOK();
    }

    /**
     * Validation for add mode runs first. The multiple-VLAN check runs only when the services do
     * not yet allow multiple VLANs, the group is assigned, and the user has not accepted in this
     * dialog. If the services cannot allow multiple VLANs, a MultipleVlanException becomes a
     * DiceException. Otherwise the user is asked: Yes sets _allowMultipleVlans and returns
     * normally, and any other answer becomes a DiceException.
     */
    private void validateConfigForVG(VlanGroup vg) throws DiceException {
        try {
            if (!_isEdit) {
                _fwsm.getServices().validateaddVlanInVG(vg);
            }
            //if this vlan configuration would result into multiple vlan configuration
            //between the msfc and firewall, give appropriate warning

            if (!_fwsm.getServices().areMultipleC6KMSFCFWSMAllowed() &&
                    _fwsm.isGroupAssigned(_vgId) && !_allowMultipleVlans) {
                VLANConnInfo vc = new VLANConnInfo(_fwsm.getServices());
                if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwsm, vg, false)) {
                    throw new MultipleVlanException();
                }
            }
        } catch (MultipleVlanException mex) {
            // errArgs fills {0} in the question text; iSet carries the same VLAN list for the
            // refusal message.
            Object[] errArgs = new Object[1];
            errArgs[0] = vg.getVlanList();
            IntSet iSet = new IntSet();
            iSet.add(vg.getVlanList());
            String message = MessageFormat.format(
                    "Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. " +
                            "Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. " +
                            "Use with caution.\n" +
                            "Do you want to allow multiple VLANs betwen MSFC and Firewall?", errArgs);
            if (Descr.service) Log.println("Value is " + _fwsm.getServices().isMultipleVlanCommandAllowed());
            //
            //if the system does not allow multiple VLANs,
            //throw a message informing that multiple VLAN configuration is not allowed
            //
            if (!_fwsm.getServices().isMultipleVlanCommandAllowed()) {
                throw new DiceException("These VLANs {0} will result in multiple VLANs between MSFC and Firewall. This is not allowed in this IOS version. Please select some other VLANs.", iSet);
            }
            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                    _engine.getMainFrame(), "Multiple VLANs Warning", message.toString());
            // Closing the question or answering No both abort the OK with an error.
            if (returnVal != UIDMessageDialog.YES_CLICKED) {
                throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
            }
            _allowMultipleVlans = true;
        }

    }

    /**
     * Add the command buttons to the UI.
     */
    private void constructDialogButtons() {
        //
        // Object buttons to the bottom of the UI.
        //
        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP),};
    }

    /**
     * Blank or missing selections are ignored. In edit mode the VLAN was fixed by populate, so
     * only add mode points both port panels at the newly chosen VLAN.
     */
    public void vlanSelected(int[] vlan, String panelId) {
        if (_vlan.getSelectedVLAN() == null || _vlan.getSelectedVLAN().trim().length() == 0) {
            return;
        }
        if (!_isEdit) {
            int v = Integer.parseInt(_vlan.getSelectedVLAN());
            _accessPortsPanel.setVlan(v, _imCloned);
            IntSet set = new IntSet();
            set.add(v);
            _trunkPortsPanel.setVlans(set, _imCloned);
        }
    }

    /**
     * Only vlan[0] is checked, and only when the group is assigned; a DiceException from the check
     * propagates to the selection panel.
     */
    public void preventVLAN(int[] vlan, String panelId) throws DiceException {
        //
        //If FWSM and MSFC are assigned to a VlanGroup, validate the selected
        //vlan against the routed configuration
        //
        if (_fwsm.isGroupAssigned(_vgId)) {
            ValidationUtils.checkForNonRecConfig(_device, _fwsm, vlan[0]);
        }
    }
}
