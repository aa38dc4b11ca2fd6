/*
 * Adds VLANs through a popup button whose menu offers a single-VLAN dialog and a multiple-VLAN
 * dialog. Both dialogs are built with the device and VLAN type given to the constructor. Each menu
 * action builds its dialog fresh, opens it, and refreshes the shared VLAN table only when the
 * dialog reports action 0. The single-VLAN path then also selects the new VLAN's row.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

//////////////////////////////////////////////////////////////////
//
//   AddButton class
//
// The MenuButtonBD is a popup button with a menu attached to it
//
// For this particular popup button, the menu has two items
// that creates a single VLAN or multiple VLANs.
//
//////////////////////////////////////////////////////////////////
class AddBtn extends MenuButtonBD {
    Device _device;
    TableBD  _tbl;
    MultiVlansCreateDlg _multiCreateDlg;
    VlansCreateDlg _createDlg;
    /**
     * Passed unchanged to both create dialogs.
     */
    int _vlanType;

    MenuButtonBD _vlanCreateMenuBtn;
    public static int LAYER2_OR_LAYER3_VLAN = 1;
    public static int LAYER2_VLAN = 2;
    public static int LAYER3_VLAN = 3;

    AddBtn(Device device, TableBD tbl,int vlanTypeSpecification) {
	_device = device;
        _tbl = tbl;
        _vlanType = vlanTypeSpecification;
        setLabel("Add  ");
        setWidth("Add  ");
        ActionMenuItemBD _singleVLAN = new ActionMenuItemBD() {
            public void m$action(){    
                try {
                    // A new dialog is built on each click, so nothing entered earlier carries
                    // over; if construction throws, the error is logged and shown, and the action
                    // ends before open().
                    _createDlg = new VlansCreateDlg(_device,_vlanType);                    
                } catch(Exception ex) {
                    Log.printStackTrace(ex);
                    String msg = new String("Cannot open single VLAN add dialog.");
                    // String.valueOf turns a null message into the text null, which is appended
                    // right after the sentence with no separator.
                    msg = msg.concat(String.valueOf(ex.getMessage()));
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Add VLAN Error",msg);
                    return;
                }
                _createDlg.open();
                int closestatus = _createDlg.getAction();
                // Only action 0 refreshes the table; any other way of closing leaves the table as
                // it was.
                if (closestatus == 0) {
                    _tbl.refresh();
                    // Column 0 must be an IntegerColumnBD holding VLAN numbers or the cast fails;
                    // the refresh above must run first so that the new VLAN's row exists to be
                    // selected.
                    ColumnBD vlanNoCol = (IntegerColumnBD)_tbl._columngroup._columns[0];
                    _tbl.setSelectedRow(vlanNoCol, _createDlg._vlanNumber);
                }
            }
        };
        _singleVLAN._alias = "Single VLAN...";
        
        ActionMenuItemBD _multiVLAN = new ActionMenuItemBD() {
            public void m$action(){
                try {
                    _multiCreateDlg = new MultiVlansCreateDlg(_device, _vlanType);
                } catch(Exception ex) {
                    // Unlike the single-VLAN path, a construction failure here is shown to the
                    // user but not logged.
                    String msg = new String("Cannot open multi VLAN add dialog.");
                    msg = msg.concat(String.valueOf(ex.getMessage()));
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Add VLAN Error", msg);
                    return;
                }
                _multiCreateDlg.open();
                int closestatus = _multiCreateDlg.getAction();
                // After a multi-VLAN create, only the table is refreshed; no row is selected.
                if (closestatus == 0) {
                        _tbl.refresh();
                }
            }
        };
        _multiVLAN._alias = "Multiple VLANs...";
                
        // The menu order is fixed, with single first and multiple second, and the new menu
        // replaces the button's inherited _menu.
        ActionMenuItemBD []menuList = new ActionMenuItemBD[2];
        menuList[0] = _singleVLAN;
        menuList[1] = _multiVLAN;
        MenuBD vlanCreateMenu = new MenuBD();
        vlanCreateMenu._items = menuList;
        _menu   =   vlanCreateMenu;
    }
}
