/*
 * Edits one existing layer 2 VLAN: its name and status, and which access and trunk ports carry it,
 * while the VLAN ID and media type stay read-only. Both port panels work on a clone of the
 * device's interface model, so port changes stay local until OK. On OK, doOK validates name and
 * status, writes them to the VLAN the model returns for this number, and has each panel commit
 * into the live interface model. A failure shows an error and keeps the dialog open.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.AccessPortsPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.TrunkPortsPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanStateField;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;

public class Layer2VlanEditDlg extends DialogBD {
    Device _device;
    VlanModel _vm;
    InterfaceModel _im;
    /**
     * This working copy is shared by both port panels; the live _im is touched only in doCommit.
     */
    InterfaceModel _imCloned;
    Vlan _vlan;
    
    public IntegerFieldBD _vlanNoFld;
    VlanStateField _vlanState;
        
    StringFieldBD _vlanName;
    StringFieldBD _mediaType;
    
    AccessPortsPanel  _accessPortsPanel;
    TrunkPortsPanel   _trunkPortsPanel;
    
    public Layer2VlanEditDlg(Device device,  Vlan vlan) throws Exception {
        _device = device;
        _vm = (VlanModel)_device.lookupModel(VlanModel.class);
        _im = (InterfaceModel)_device.lookupModel(InterfaceModel.class);
        _imCloned = _im.cloneModel();
        _vlan = vlan;
        
        _title = "Edit Layer 2 VLAN ";
                
        setSize(300, 235);
        // This second size applies only to the SOL client type.
        setSize(ClientType.SOL, 300, 260);
        
        _vlanNoFld = IntegerFieldBD.create("VLAN ID", new Integer(_vlan._number));        
        _vlanNoFld._options.incl(FieldOption.READONLY);
        
        _vlanName  = StringFieldBD.create("VLAN Name", _vlan._name);                
        
        _vlanState = VlanStateField.create("Status", VlanState.lookupEnum(_vlan.getStatusStr()));
        _vlanState.setWidth(" suspend ");
                        
        // Extended-range VLANs get a disabled status field.
        if (_vm.isExtRangeVlan(_vlan._number)) {                    
            _vlanState.setEnabled(false);
        }
        
        _mediaType = StringFieldBD.create("Media Type", _vlan._mediaType.getDescr());
        _mediaType._options.incl(FieldOption.READONLY);
        
        add(_vlanNoFld);
        add(_vlanName);
        add(_vlanState);
        add(_mediaType);
        
        _accessPortsPanel = new AccessPortsPanel(_imCloned);
        //set the back pointer so that the parent can be closed on errors
        _accessPortsPanel.setParentDlgHandle(this);        
        // The panel is pointed at this VLAN number and at the clone, not the live model.
        _accessPortsPanel.setVlan(_vlan._number, _imCloned);        
        add(_accessPortsPanel);
        
                        
        //trunk ports panel
        _trunkPortsPanel = new TrunkPortsPanel(_imCloned);
        //set the back pointer so that the parent can be closed on errors
        _trunkPortsPanel.setParentDlgHandle(this);                
        // The trunk panel takes a set of VLANs; here the set holds only this one.
        IntSet set = new IntSet();
        set.add(_vlan._number);
        
        _trunkPortsPanel.setVlans(set, _imCloned);
                
        add(_trunkPortsPanel);
        
        StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
        helpBtn.setHelpTag("vlan_layer2_modify");
                
        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL),
        helpBtn};
        
    }
    
    public void g$onDisplay() throws Exception {
        // VLAN 1's name field is disabled each time the dialog is displayed.
        if (_vlan._number == 1) {
            _vlanName.setEnabled(false);
        }
    }
    
    public void refresh() {
        super.refresh();
        // The port panels are refreshed after the dialog's own fields.
        _accessPortsPanel.refresh();
        _trunkPortsPanel.refresh();
    }

    void doValidate() throws DiceException {
        // Validation uses the number captured at construction; the ID field is read-only, so this
        // number matches what the user sees.
        int vlanNo = _vlan._number;
        
        String name = _vlanName.getVal();
        _vm.validateVlanName(name, vlanNo);
        _vm.validateVlanState(_vlanState.getVal(), vlanNo);        
    }    
    
    void doCommit() throws DiceException {
        // Name and status are written to the VLAN the model returns for this number; the panels
        // then commit into the live model, not the clone.
        Vlan v = _vm.getVlan(_vlan._number);
        v.setName(_vlanName.getVal(), _vm);
        v.setStatus(_vlanState.getVal());
        _accessPortsPanel.commit(_im);
        _trunkPortsPanel.commit(_im);
    }
    
    public void doOK() {
        try {
            // Validation runs first, so an invalid name or status stops before anything is
            // written; on any DiceException, the error is shown and return skips super.doOK,
            // keeping the dialog open.
            doValidate();
            doCommit();
        } catch(DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().
                                             getMainFrame(),"Edit VLAN Error", ex.getMessage());
            return;
        }
        super.doOK();
    }
}
