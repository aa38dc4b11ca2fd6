/*
 * Edits an existing VLAN connection between two module nodes. It builds a LinkPanel in mode 2 and
 * fills it from the VLAN given at construction. One constructor uses the plain panel. The other
 * also passes an ignoreOperType flag and an action code for each module, and these reach the panel
 * only when the flag is true. save delegates to the panel and wraps a DiceException in a
 * UIDException titled for this dialog.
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
 * The dialog in which the user edits a connection between 2 service modules.
 */
public class LinkEditDlg extends DialogBD {

    Device _device;
    ServiceModuleNode _firstModule;
    ServiceModuleNode _secondModule;
    int _commVLAN;
    LinkPanel _linkPanel;

    /**
     * Default to 0; only the second constructor sets them, and constructUI passes them on only
     * when _ignoreOperType is true.
     */
    int _firstPanelAction =0;
    int _secondPanelAction=0;

    private boolean _ignoreOperType;

    public LinkEditDlg(Device device,
            ServiceModuleNode firstModule,
            ServiceModuleNode secondModule, int commVLAN)
    {
        _title = "Edit VLAN Connection";
        _device = device;
        _firstModule = firstModule;
        _secondModule = secondModule;
        _commVLAN = commVLAN;

        constructUI();
        populateUI();
        setHelpTag("vlan_connection");
    }

    /**
     * When ignoreOperType is false this behaves like the first constructor: the two action codes
     * are stored but never reach the panel.
     */
    public LinkEditDlg(Device device, ServiceModuleNode firstModule, 
	    	       ServiceModuleNode secondModule, int commVLAN, 
                         boolean ignoreOperType, int firstModuleActionType, 
                         int secondModuleActionType) 
    {
        _title = "Edit VLAN Connection";
        _device = device;
        _firstModule = firstModule;
        _secondModule = secondModule;
        _commVLAN = commVLAN;
        _ignoreOperType = ignoreOperType;
        _firstPanelAction  = firstModuleActionType;
        _secondPanelAction = secondModuleActionType;

        // constructUI must run before populateUI, because populateUI calls into the _linkPanel
        // that constructUI creates.
        constructUI();
        populateUI();
        setHelpTag("vlan_connection");
    }

    /**
     * The VLAN is fixed at construction, unlike the creation dialog, which reads it back from its
     * panel.
     */
    public int getVLAN() {
        return _commVLAN;
    }

    private void constructUI() {
        if (_ignoreOperType) 
        {
            _linkPanel = new LinkPanel(_device, _firstModule, _secondModule, 
                                       2, 
                                       _ignoreOperType, _firstPanelAction, 
                                       _secondPanelAction);
        } else {
            _linkPanel = new LinkPanel(_device, _firstModule, _secondModule, 
                                       2);
        }
        
        add(_linkPanel);
        constructDialogButtons();
    }

    private void populateUI() {
        _linkPanel.populateUI(_commVLAN);
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[]{
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP)
        };
    }

    /**
     * Only the panel is saved; unlike the creation dialog, no view's selected VLAN is changed
     * here.
     */
    public void save() throws Exception {
        if (Descr.debugTopo)
            Log.println("Calling save method ---->");

        try {
            _linkPanel.save();
        } catch (DiceException ex) {
            throw new UIDException("Edit VLAN Connection Error", ex);
        }
    }

    /**
     * These return fields of the LinkPanel built in constructUI, so they are meant for use after
     * construction.
     */
    public ModuleConfigPanel getFirstNodePanel() {
        return _linkPanel._firstModulePanel;
    }

    public ModuleConfigPanel getSecondNodePanel() {
        return _linkPanel._secondModulePanel;
    }

}
