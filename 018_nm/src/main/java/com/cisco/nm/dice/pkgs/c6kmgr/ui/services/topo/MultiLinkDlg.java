/*
 * Dialog that edits or deletes the VLAN connections between two service module nodes. It stores
 * the device, both nodes and their common VLANs, and builds a `LinkTablePanel` whose mode and
 * title depend on the requested type.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.DialogBD;

/**
 * Dialog for edit/delete multiple links
 */
public class MultiLinkDlg extends DialogBD {

    Device _device;
    ServiceModuleNode _firstModule;
    ServiceModuleNode _secondModule;
    int[] _commVLANs;
    LinkPanel _linkPanel;
    LinkTablePanel _linkTablePanel;

    public static final int EDIT = 1;
    public static final int DELETE = 2;

    public static final int WIDTH = 600;
    public static final int HEIGHT = 300;
    
    public MultiLinkDlg(Device device, ServiceModuleNode firstModule, ServiceModuleNode secondModule, int[] commVLANs, int type){
	_device = device;
	_firstModule = firstModule;
	_secondModule = secondModule;
	_commVLANs = commVLANs;

	// `type` selects the title and is passed to the panel as its mode, together with the dialog
	// itself.
	if (type == EDIT) {
	    _title = "Edit VLAN Connection";
	    _linkTablePanel = new LinkTablePanel(_device, _firstModule, _secondModule, _commVLANs,EDIT, this);
	}

	if (type == DELETE){
	    _title = "Delete VLAN Connection";
	    _linkTablePanel = new LinkTablePanel(_device, _firstModule, _secondModule, _commVLANs, DELETE, this);
	}

	add(_linkTablePanel);

	setSize(WIDTH, HEIGHT);
	setHelpTag("vlan_connection");
    }
}
