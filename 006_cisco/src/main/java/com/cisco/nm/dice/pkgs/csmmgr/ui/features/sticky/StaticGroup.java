/*
 * Shows a sticky group's static entries in a table and, when the system model reports support,
 * adds Add and Delete buttons wired to `StaticDlg` and to deletion from `StickyData`. Construction
 * blocks until the system model is constructed, because `isSupported` decides whether the buttons
 * exist. Selecting a row enables Delete. After an add or delete the table is refilled from the
 * data and a row is reselected.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StaticSticky;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

public class StaticGroup extends GroupBD {
    Device _device;
    StickyModel _sgModel;
    StickyData _std;
    SGType _sgType;
    SystemModel _systemModel;

    StdButtonBD _staticAdd;
    StdButtonBD _staticDelete;
    StaticTable _staticTbl;
    boolean _isEdit;

    public StaticGroup(Device device, StickyModel sgModel, StickyData std, SGType sgType, boolean isEdit) throws Exception {

        _device = device;
        _sgModel = sgModel;
        _std = std;
        _sgType = sgType;
        _isEdit = isEdit;
	// Waiting here is required before `constructUI` reads `isSupported`.
	_systemModel = (SystemModel) _device.getModel(SystemModel.class);
        _systemModel.waitForState(ModelState.CONSTRUCTED);

        constructUI();
    }

    void  constructUI() {
            setLabel("Static Sticky");
            _staticTbl = new StaticTable(_sgModel, _std, _sgType, _isEdit) {
                                        public void  g$onSelect() {
                                            // the buttons exist only when the system is supported
                                            if (_staticDelete != null)
                                                _staticDelete.setEnabled(true);
                                        }
                            };
            add(_staticTbl);
            // Without support `_staticAdd` and `_staticDelete` stay null, which is why the
            // selection callback null-checks.
            if (_systemModel.isSupported()) {
                add(construct_staticbuttons());
            }
    }
    
    ButtonGroupBD construct_staticbuttons() {
        _staticAdd = new StdButtonBD(ButtonType.ADD) {
                        public void m$action() {
                            addStatic();
                         }
                    };
        _staticAdd.setEnabled(true);
        _staticDelete = new StdButtonBD(ButtonType.DELETE) {
                            public void m$action() {
                                deleteStatic();
                            }
                        };
        _staticDelete.setEnabled(false);
        ButtonGroupBD sbtns = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD sbtn[] = {_staticAdd, _staticDelete};
        sbtns.add(sbtn);
        return sbtns;
    }

    void addStatic() {
        StaticDlg add = new StaticDlg(_std, _sgType);
        add.open();
        if (add.getAction() == 0) {
            _staticTbl.populateStaticTable();
            // The new row is found by the source IP for netmask groups, or by the trimmed value
            // for other groups.
            if (_sgType == SGType.netmask)
                 _staticTbl.setSelectedRow(_staticTbl._source.getRowIndex(add._sIp.getVal()));
            else 
                 _staticTbl.setSelectedRow(_staticTbl._value.getRowIndex(add._value.getVal().toString().trim()));
                _staticDelete.setEnabled(true);
        }
    }

    /**
     * Builds a `StaticSticky` from the selected row's cells to identify the entry: netmask rows
     * use columns 0 source, 1 destination, 2 real; other rows use 0 value, 1 real.
     */
    void deleteStatic() {
        int row = -1, maxRow, action;
        StaticSticky ssg; 

        row = _staticTbl.getSelectedRow();

        if (row == -1)
            return;
        Object val[] = _staticTbl.getSelectedRowValue();
        try {
            if (_sgType == SGType.netmask) {
                // An empty destination cell becomes null, matching how `StaticDlg` stores a
                // missing destination.
                if ((val[1] != null) && (val[1].toString().trim().length() != 0))
                  ssg = new StaticSticky(new IPAddress(val[0].toString()),new IPAddress(val[1].toString()), new IPAddress(val[2].toString()));
                else
                  ssg = new StaticSticky(new IPAddress(val[0].toString()), null, new IPAddress(val[2].toString()));
            }
            else
                ssg = new StaticSticky(val[0].toString(), new IPAddress(val[1].toString()));
        }
        catch (Exception ex) {
            Log.printStackTrace(ex);
            return;
        }
        
        action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Delete Static Sticky", "Delete selected static sticky entry ?");
        if (action == UIDMessageDialog.NO_CLICKED)
            return;
        try {
            _std.deleteStaticSticky(ssg);
	}
        catch(DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Delete CSM Static Route ", ex.getMessage());
            return;
        }
       _staticTbl.populateStaticTable();
        // The remaining count from the data decides reselection: deleting row 2 of 4 selects row
        // 1, deleting row 0 keeps row 0, and with none left Delete is disabled.
        maxRow = _std.getStaticSticky().length;
        if (maxRow >= 1) {
            if (row == 0)
                _staticTbl.setSelectedRow(row);
            else { 
                row--;
                _staticTbl.setSelectedRow(row);
            }
        }

       _staticDelete.setEnabled((maxRow >= 1));
    }
}
