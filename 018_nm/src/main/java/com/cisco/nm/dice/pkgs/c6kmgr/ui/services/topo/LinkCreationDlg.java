/*
 * Shows a LinkPanel in mode 1 between two module nodes to create a VLAN connection. On OK, save
 * records the VLAN chosen in the panel as the view's selected VLAN and then saves the panel. It
 * wraps a DiceException in a UIDException titled for this dialog. The two node panels are exposed
 * from the LinkPanel so callers can reach the per-module settings.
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

/**
 * The dialog in which the user adds a connection between 2 service modules.
 */
public class LinkCreationDlg extends DialogBD {

    Device _device;
    ServiceModuleNode _firstModule;
    ServiceModuleNode _secondModule;
    LinkPanel _linkPanel;

    VLANConnView _vlanConn;

    public LinkCreationDlg(Device device,
            ServiceModuleNode firstModule, ServiceModuleNode secondModule,
            VLANConnView vlanConn) {
        _title = "Add VLAN Connection";
        _device = device;
        _firstModule = firstModule;
        _secondModule = secondModule;
        _vlanConn = vlanConn;
        constructUI();
        setHelpTag("vlan_connection");
    }

    /**
     * The panel is built from the constructor's fields, so those must be assigned before this
     * runs.
     */
    public void constructUI() {
        _linkPanel = new LinkPanel(_device, _firstModule, _secondModule, 1);
        add(_linkPanel);

        constructDialogButtons();
    }

    public int getVLAN() {
        return _linkPanel.getVLAN();
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[]{
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP)
                };
    }

    public void save() throws Exception {
        if (Descr.debugTopo)
            Log.println("Calling save method ---->");

        try {
            // The view's selected VLAN is set before the panel saves, so it keeps the new value
            // even if the save then throws.
            _vlanConn.setSelVlan(getVLAN());
            _linkPanel.save();
        } catch (DiceException ex) {
            throw new UIDException("Add VLAN Connection Error", ex);
        }
    }

    public ModuleConfigPanel getFirstNodePanel() {
        return _linkPanel._firstModulePanel;
    }

    public ModuleConfigPanel getSecondNodePanel() {
        return _linkPanel._secondModulePanel;
    }

}
