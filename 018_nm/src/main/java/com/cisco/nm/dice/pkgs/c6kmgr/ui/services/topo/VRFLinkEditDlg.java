/*
 * Dialog for editing an existing VLAN connection, where the VLAN is fixed when the dialog is
 * created. It builds a VRFLinkPanel in edit mode and then fills it from that VLAN. The longer
 * constructor also passes an ignoreOperType flag and an action for each panel. The shorter one
 * leaves the flag false and both actions 0. save delegates to the panel and wraps a DiceException
 * as a UIDException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class VRFLinkEditDlg extends DialogBD {

    public VRFLinkEditDlg(Device device, VRFGraphNode firstNode,
            ServiceModuleNode secondModule, int commVLAN) {
        _title = "Edit VLAN Connection";
        _device = device;
        _firstModule = firstNode;
        _secondModule = secondModule;
        _commVLAN = commVLAN;
        // The panel must exist before populateUI, which loads the VLAN into it.
        constructUI();
        populateUI();
        this.setHelpTag("vlan_connection");
    }

    
    public VRFLinkEditDlg(Device device, VRFGraphNode firstNode,
            ServiceModuleNode secondModule, int commVLAN, boolean ignoreOperType,
            int firstPanelAction, int secondPanelAction) {
        _title = "Edit VLAN Connection";
        _device = device;
        _firstModule = firstNode;
        _secondModule = secondModule;
        _commVLAN = commVLAN;
        // These must be set before constructUI, which decides which panel constructor to use from
        // them.
        _ignoreOperType = ignoreOperType;
        _firstPanelAction = firstPanelAction;
        _secondPanelAction = secondPanelAction;
        constructUI();
        populateUI();
        this.setHelpTag("vlan_connection");
    }

    Device _device;

    VRFGraphNode _firstModule;

    ServiceModuleNode _secondModule;

    int _commVLAN;

    VRFLinkPanel _linkPanel;
    
    /**
     * Chooses the panel constructor; only when it is true are the two panel actions passed on.
     */
    private boolean _ignoreOperType;
    
    /**
     * Stays 0 with the shorter constructor; these values are used only when _ignoreOperType is
     * true.
     */
    int _firstPanelAction = 0;
    int _secondPanelAction = 0;

    /**
     * Returns the VLAN given at construction, not a value read back from the panel.
     */
    public int getVLAN() {
        return _commVLAN;
    }

    private void constructUI() {
        // 2 = edit mode
        if(_ignoreOperType) {
        // With the flag false, the four-argument constructor is used and the panel actions are
        // ignored.
        _linkPanel = new VRFLinkPanel(_device, _firstModule, _secondModule,
                2, _ignoreOperType, _firstPanelAction, _secondPanelAction);
        } else {
            _linkPanel = new VRFLinkPanel(_device, _firstModule, _secondModule,
                    2);
        }
        add(_linkPanel);
        constructDialogButtons();
    }

    private void populateUI() {
        // Fills both sides of the link from the VLAN being edited.
        _linkPanel.populateUI(_commVLAN);
    }

    private void constructDialogButtons() {
        this._buttons =
                new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                        new StdButtonBD(ButtonType.CANCEL),
                        new StdButtonBD(ButtonType.HELP) };
    }

    
    public void save() throws Exception {        
        if (Descr.debugTopo) { 
            Log.println("Calling save method ---->");
        }
        try {
            // Unlike the add dialog, no connection view is updated here; only the panel saves.
            _linkPanel.save();
        } catch (DiceException ex) {
            throw new UIDException("Edit VLAN Connection Error", ex);
        }
    }
    
    public VRFConfigPanel getFirstNodePanel() {
        return this._linkPanel._firstModulePanel;
    }

    public ModuleConfigPanel getSecondNodePanel() {
        return this._linkPanel._secondModulePanel;
    }

}
