/*
 * Dialog that lists a VLAN's routes in a three-column multi-select table and lets the user add or
 * delete them. At construction, populateRoutes fills one row per route from the VLAN. Add opens
 * RouteCreateDlg, which adds the route to the VLAN itself; this dialog only appends the returned
 * route as a new last row. Delete rebuilds CSMRoute objects from the selected rows, asks for
 * confirmation, then removes each route from the VLAN and from the table. OK just defers to the
 * base class, since every change reaches the VLAN as it is made.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMRoute;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/*
    Route dialog: lists the routes of a CSM VLAN and lets the
    user add or delete them.
*/
public class RouteDlg extends DialogBD
{
    C6KCSM          _csm;
    CSMVlan         _csmVlan;

    // Construct attributes
    TableBD         _table;
    IPAddressColumnBD _ipAddress;
    StringColumnBD _mask;
    IPAddressColumnBD _nextHop;
    ButtonBD        _add;
    ButtonBD        _delete;

    // Standard buttons
    StdButtonBD         
         _okBtn, 
         _cancelBtn, 
         _helpBtn
         ;

    public
    RouteDlg(C6KCSM csm, CSMVlan csmVlan)
    {
        _csm        =   csm;
        _csmVlan    =   csmVlan;
        _title      =   "Routes";

        constructUI();
        // Size is set after constructUI, once the table and buttons exist.
        setSize(450, 200);
        setHelpTag("csm_routes_config");
    }
    // constructUI
    public void
    constructUI()
    {
            // Construct a group layout
        GroupBD group     = new GroupBD();

        // Table hosting the routes
        _table = new TableBD() {
            public void 
            g$onSelect()
            {
                // getSelectedRow gives -1 when nothing is selected, so Delete is enabled only
                // while at least one row is selected.
                if(_table.getSelectedRow() == -1)
                    _delete.setEnabled(false);
                else
                    _delete.setEnabled(true);
            }
        };
        // Multi-interval selection allows non-adjacent rows, which deleteRoute handles through
        // getSelectedRows.
        _table._selectionMode = SelectionMode.MULTI_INTERVAL;

        // Table columns for IP, Mask & Next Hop 
        _ipAddress = new IPAddressColumnBD();
        _ipAddress.setLabel("Destination IP Address");
        _ipAddress.setWidth("Destination Address");
        _table.add(_ipAddress);

        _mask = new StringColumnBD();
        _mask.setLabel("Mask");
        _table.add(_mask);

        _nextHop = new IPAddressColumnBD();
        _nextHop.setLabel("Hext Hop");
        _table.add(_nextHop);

        group.add(_table);
        add(group);
        constructButtons();
    }

    void
    constructButtons()
    {
	// Construct the other buttons here
        _add = new ButtonBD() {
            public void
            m$action()
                {
                    addRoute();
                }
        };
        _add.setLabel("Add..");

        _delete = new ButtonBD() {
            public void
            m$action()
                {
                    deleteRoute();
                }
        };
        _delete.setLabel("Delete");
        // Disabled at start because no row is selected yet; the table's selection callback turns
        // it on.
        _delete.setEnabled(false);


	// Register those buttons
        _buttons = new
            ButtonBD[] {
                _add,
                _delete,
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.HELP)
        };

        // Called from constructButtons, after all three columns have been added, so addRow has
        // columns to write into.
        populateRoutes();
    }

    void
    addRoute()
    {
	// Pop up the add route dlg
        RouteCreateDlg add = new RouteCreateDlg(_csm,_csmVlan);
        add.open();

        // 0 means the user pressed OK
        if(add.getAction() != 0)
            return;

	// Add item to the table, making it selected
        int curRow = _table.getRowCount();
        // curRow equals the current row count, so the new route lands after the last row; with 3
        // rows it goes to index 3 and is then selected.
        addRow(add._route,curRow);

        // refresh screen
        _table.refresh();
        _table.setSelectedRow(curRow);
    }

    void
    deleteRoute()
    {
        // Nothing selected means nothing to delete; this also guards the arrays built below.
        if(_table.getSelectedRow() == -1)
            return;

        try{
            int[] rows = _table.getSelectedRows();
            // Sized by the selected count, which matches rows.length, so each selected row gets
            // one slot.
            CSMRoute[] routeArr = 
                new CSMRoute[_table.getSelectedRowCount()];

	    for (int i = 0; i < rows.length; i++) {
		// Values are read before any row is removed, while the selected indices still point at the
		// right rows.
		String dIP = _ipAddress.getVal(rows[i]).toString();
		String dMask = _mask.getVal(rows[i]);
		String nHIP = _nextHop.getVal(rows[i]).toString();
		routeArr[i] = new CSMRoute(dIP,dMask,nHIP);
	    }

            int selectedRow = _table.getSelectedRow();
            // Index of the last row after deletion; with 5 rows and 2 selected it is 5-2-1 = 2.
            int maxRow = _table.getRowCount()-rows.length-1;

            int response = 
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                    null,"Delete selected CSM Route(s)",
                    "Delete selected CSM Route(s) ?");
            // A response of 1 aborts before anything is removed from the VLAN or the table.
            if(response == 1)
                return;
		// Removed rows shift the following ones up by one each
		for (int i = 0; i < rows.length; i++) {
		    // Each route leaves the VLAN before its row leaves the table; if deleteRoute throws,
		    // earlier routes are already gone from both.
		    _csmVlan.deleteRoute(routeArr[i]);
		    // For selected rows {1, 3}, row 1 is removed first and the old row 3, now at index 2,
		    // is removed as 3-1.
		    _table.removeRow(rows[i]-i);
		}
	
            // refresh screen
            _table.refresh();
            // Reselects at the first previously selected index, clamped to the new last row; a
            // selection starting at 4 with maxRow 2 becomes 2.
            _table.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
        }catch(DiceException ex){
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                null, "Delete CSM Route",ex.getMessage());
        }
    }

    void
    populateRoutes()
    {
        CSMRoute[] csmRoutes = 
            _csmVlan.getRoutes();
        // A null result is treated as a VLAN with no routes, leaving the table empty.
        if(csmRoutes != null){
            for(int i=0; i<csmRoutes.length; i++)
                addRow(csmRoutes[i],i);
        }
    }

    void
    addRow(CSMRoute csmRoute, int row)
    {
        // Negative row indices and null routes are ignored, so addRow never writes a partial row.
        if(row < 0)
            return;

        if(csmRoute == null)
            return;

        // All three columns are written at the same row index, keeping each route's fields on one
        // line.
        _ipAddress.setVal(row, csmRoute.getDIP());
        _mask.setVal(row, csmRoute.getDestIPMask());
        _nextHop.setVal(row, csmRoute.getNHIP());
    }

    public void
    doOK()
    {
        // No extra work on OK, because adds and deletes were applied to the VLAN immediately.
        super.doOK();
    }
}
