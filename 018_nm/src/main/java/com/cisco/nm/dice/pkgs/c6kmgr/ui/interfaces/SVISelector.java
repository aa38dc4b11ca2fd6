/*
 * Wraps an uneditable selector field for choosing an SVI, whose "..." menu offers two actions:
 * pick an existing SVI or create a new one. Both actions open a dialog, pass it the VLAN that must
 * not be used, and write the result into the field on OK. Only the create path keeps its dialog in
 * _createDlg, so the later commit() calls reach the device for a new SVI only. If the user picks
 * an existing SVI after creating one, the stored dialog is dropped and commit does nothing.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

@SuppressWarnings({"serial", "unchecked"})
public
class SVISelector extends SelectorFieldBD {
    InterfaceModel _im;
    VlanModel _vm;
    Device _device;
    SVICreateDlg _createDlg;
    boolean _commitNow;
    
    // The interface model is looked up from the device; _vm is never set here, so it stays null
    // and is passed as null to every create dialog.
    public SVISelector(Device device, boolean commitNow) {
        _device = device;
        try {
        	_im = (InterfaceModel)_device.lookupModel(
        			InterfaceModel.class);
			_im.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}
        _commitNow = commitNow;

        constructUI();
    }
    
    public SVISelector(Device device, 
            InterfaceModel im, VlanModel vm, boolean commitNow) {
        _device = device;
        _im = im;
        _vm = vm;
        _commitNow = commitNow;

        constructUI();
    }
		
	// Holds -1 until donotUse is called. The id and message are handed to whichever dialog opens
	// next.
	int _doNotUseVLAN = -1;
	String _doNotUseVLANErrMsg;
	
	public void donotUse(int vlanId, String errMsg) {
		_doNotUseVLAN = vlanId;
		_doNotUseVLANErrMsg = errMsg;
	}
	
	public int getSelectedVLANId() {
		String value = getVal();
		if (value == null || value.trim().length() == 0) {
			return -1;
		}
			
		// Everything after the first four characters must be a decimal integer, or parseInt throws
		// NumberFormatException.
		String vlanStr = value.substring(4, value.length());
		int vlanId = Integer.parseInt(vlanStr);
		return vlanId;
	}

    public void constructUI() {
        _menuBtn = constructMenuButton();
        _options.incl(FieldOption.UNEDITABLE);
        setAlias("SVI");
    }
    
    MenuButtonBD constructMenuButton() {
        ActionMenuItemBD[] buttonMenu = new ActionMenuItemBD[2];

        buttonMenu[0] = new ActionMenuItemBD() {
            public void m$action() {
                SVISelectDlg dlg = new SVISelectDlg(_im);
                dlg.donotSelectIntf(_doNotUseVLAN, _doNotUseVLANErrMsg);           
                dlg.open();
                // Requires OK and a non-empty selection. Clearing _createDlg means a previously
                // created but uncommitted SVI is no longer committed.
                if (dlg.getAction() == 0 && !dlg._value.equals("")) {
                    setVal(dlg._value);
                    _createDlg = null;
                }
            }
        };
        
        buttonMenu[1] = new ActionMenuItemBD() {
            public void m$action() {
                // Each use builds a new create dialog. Only a confirmed one is kept, so
                // commit() forwards to the last confirmed create.
                SVICreateDlg dlg = new SVICreateDlg(_device, _im, _vm, _commitNow);
                dlg.doNotAddIntf(_doNotUseVLAN, _doNotUseVLANErrMsg);
                dlg.open();
                if (dlg.getAction() == 0) {
                	setVal(dlg._svi._name);
                	_createDlg = dlg;
                }
            }
        };                             
        
        buttonMenu[0]._alias = " Select SVI Interface...";
        buttonMenu[1]._alias = " Create SVI Interface...";

        MenuBD selMenu = new MenuBD();
        selMenu._items = buttonMenu;
        
        MenuButtonBD mbd = new MenuButtonBD();
        mbd.setLabel("...");
        mbd._menu = selMenu;
        return mbd;
    }
    
    // Does nothing unless the last confirmed menu action was a create.
    public void commit() throws Exception {
        if (_createDlg != null) {
            _createDlg.commit();
        }
    }
    
    // Same forwarding as commit(), but into the given models instead of the ones the dialog was
    // built with.
    public void commit(InterfaceModel commitInIm, 
			VlanModel commitInVm) throws Exception {
        if (_createDlg != null) {
            _createDlg.commit(commitInIm, commitInVm);
        }
    }    
}
