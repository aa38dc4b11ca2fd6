/*
 * Dialog for adding a VLAN connection between a VRF graph node and a service module node. It wraps
 * a VRFLinkPanel in add mode with OK, Cancel and Help buttons. The constructor stores its
 * arguments and then builds the UI, which reads them. save records the chosen VLAN in the
 * connection view and then saves the panel, wrapping a DiceException as a UIDException.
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

public class VRFLinkCreationDlg extends DialogBD {

    public VRFLinkCreationDlg(Device device, VRFGraphNode firstNode,
            ServiceModuleNode secondModule, VLANConnView vlanConn) {
        _title = "Add VLAN Connection";
        _device = device;
        _firstModule = firstNode;
        _secondModule = secondModule;
        _vlanConn = vlanConn;
        // constructUI reads the fields assigned above, so those assignments must come first.
        constructUI();
        this.setHelpTag("vlan_connection");
    }

    Device _device;

    VRFGraphNode _firstModule;

    ServiceModuleNode _secondModule;

    VRFLinkPanel _linkPanel;
    
    VLANConnView _vlanConn;

    public void constructUI() {
        // 1 = add mode
        _linkPanel = new VRFLinkPanel(_device, _firstModule, _secondModule,
                1);
        add(_linkPanel);
        constructDialogButtons();
    }

    /**
     * The VLAN is read from the panel, so it reflects whatever the user chose there.
     */
    public int getVLAN() {
        return _linkPanel.getVLAN();
    }

    private void constructDialogButtons() {
        this._buttons =
                new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                        new StdButtonBD(ButtonType.CANCEL),
                        new StdButtonBD(ButtonType.HELP) };
    }

    
    /**
     * The view's selected VLAN is set before the panel saves, so it keeps that value even if the
     * save throws; exceptions other than DiceException pass through unchanged.
     */
    public void save() throws Exception {        
        if (Descr.debugTopo) { 
            Log.println("Calling save method ---->");
        }
        try {
            _vlanConn.setSelVlan(this.getVLAN());
            _linkPanel.save();
        } catch (DiceException ex) {
            throw new UIDException("Add VLAN Connection Error", ex);
        }
    }
    
    /**
     * Exposes the panel's two module sub-panels so callers can reach each side of the link.
     */
    public VRFConfigPanel getFirstNodePanel() {
        return this._linkPanel._firstModulePanel;
    }

    public ModuleConfigPanel getSecondNodePanel() {
        return this._linkPanel._secondModulePanel;
    }



}
