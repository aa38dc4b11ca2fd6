/*
 * Shows the static routes of a firewall module or context in a multi-select table with Add, Edit
 * and Delete buttons, and keeps that table in step with the data model. The constructor registers
 * the object as a blade change listener, and bladeChange only sets a dirty flag; the table reloads
 * its rows the next time it is displayed with that flag set. construct must run before populate,
 * readData or any button action, because it creates the table, columns and buttons they all use.
 * Edit and delete rebuild route objects from the displayed cell text, so the address column must
 * read as "address/length".
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwSRoute;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

public class FwRouteTable implements BladeChangeListener
{
    C6KFWSM _fwsm;
    
    /**
     * Set by bladeChange and cleared once g$onDisplay has reloaded. It starts false, so the first
     * display does not reload; populate fills the table instead.
     */
    boolean _dmDirty = false;
    
    /**
     * Created in constructButtonGroup. The table's selection handler and the dirty reload enable
     * or disable them.
     */
    StdButtonBD _add, _edit, _delete = null;

    TableBD _table;
    StringColumnBD _intName;
    StringColumnBD _vlan;
    StringColumnBD _ipAddMask;
    StringColumnBD _ipNextHop;
    StringColumnBD _metric;

    public FwRouteTable(C6KFWSM fwsm)
    {
        _fwsm = fwsm;
        // A context registers with its parent module, so any change on the module marks this table
        // stale.
        if (_fwsm instanceof FwContext)
        {
            FwContext con = (FwContext)_fwsm;
            con.getFWSM().addChangeListener(this);
        }
        else
        {
            if (Descr.service)
                Log.println("Adding blade change listener");
            _fwsm.addChangeListener(this);
        }
    }

    /***************************************************************************
    * Marks the table data as stale so it is reloaded on the next display
    ***************************************************************************/
    public void bladeChange(Blade blade)
    {
        if (Descr.service)
            Log.println("blade change detected");
        _dmDirty = true;
    }

    public void populate()
    {
        // A context that is not fully loaded is made to load before its routes are read, so the
        // table does not show a partial list.
        if (_fwsm instanceof FwContext)
        {
            FwContext fwCon = (FwContext)_fwsm;
            if (!fwCon.isFullyPopulated())
                fwCon.forcePopulation();
        }

        readData();
        // Rows are kept sorted on the interface name column after every fill and change.
        _intName.sort(_table, true);
    }

    public GroupBD construct()
    {
        GroupBD group = new GroupBD();
        group.setHelpTag("fwsm_route_view");
        group.setLabel("Static Routes");
        
        _table = new TableBD()
        {
            public void g$onSelect()
            {
                // Delete is enabled for any selection, while Edit is enabled only when exactly one
                // row is selected.
                if (_table.getSelectedRow() == -1)
                {
                    _delete.setEnabled(false);
                    _edit.setEnabled(false);
                }
                else 
                {
                    _delete.setEnabled(true);
                    if (_table.getSelectedRowCount() > 1) 
                        _edit.setEnabled(false);
                    else
                        _edit.setEnabled(true);
                }
            }
            // Activating a row opens the edit dialog for the selected row.
            public void m$action()
            {
                editSRoute();
            }

            /***************************************************************************
            * Refresh table if _dmDirty is true otherwise display old data
            ***************************************************************************/
            public void g$onDisplay()
            {
                if (Descr.service)
                    Log.println("onDisplay called");

                if (_dmDirty)
                {
                    // The context is fetched again from its parent by name, so the table reads
                    // whatever context the module now holds under that name.
                    if (_fwsm instanceof FwContext)
                    {
                        FwContext con = (FwContext)_fwsm;
                        _fwsm = con.getFWSM().getFwContext(con.getName());
                    }
                    // readData writes rows from index 0 upward, so old rows are cleared first;
                    // otherwise rows beyond the new route count would remain.
                    clearRows();
                    readData();
                    _dmDirty = false;
                    _intName.sort(this, true);
                    refresh();

                    // If all interfaces have been deleted disable the add button
                    FwInterface [] fwIntArr = _fwsm.getFwInterfaces();
                    if (fwIntArr.length == 0)
                        _add.setEnabled(false);
                    else
                        _add.setEnabled(true);
                } 
            }
        };
        // Multi-interval selection lets deleteSRoute remove several routes at once.
        _table._selectionMode = SelectionMode.MULTI_INTERVAL;

        _intName = new StringColumnBD();
        _intName.setLabel("Interface Name");
        _intName._options.incl(ColumnOption.SORTABLE);
        _table.add(_intName);

        _vlan = new StringColumnBD();
        _vlan.setLabel("VLAN ID");
        _vlan.setWidth("123456");
        _table.add(_vlan);
        
        _ipAddMask = new StringColumnBD();
        _ipAddMask.setLabel("Destination IP Address / Mask");
        _table.add(_ipAddMask);
        
        _ipNextHop = new StringColumnBD();
        _ipNextHop.setLabel("Next Hop");
        _table.add(_ipNextHop);
        
        _metric = new StringColumnBD();
        _metric.setLabel("Metric");
        _metric.setWidth("1234");
        _table.add(_metric);
        
        group.add(_table);
        group.add(constructButtonGroup());

        return group;
        
    }

    ButtonGroupBD constructButtonGroup()
    {
        _add = new StdButtonBD(ButtonType.ADD)
            {
                public void m$action()
                {
                    addSRoute();
                }
            };
        _add.setLabel("Add");
        // If all interfaces have been deleted disable the add button
        FwInterface [] fwIntArr = _fwsm.getFwInterfaces();
        if (fwIntArr.length == 0)
            _add.setEnabled(false);
        
        _edit = new StdButtonBD(ButtonType.EDIT)
            {
                public void m$action()
                {
                    editSRoute();
                }
            };
        _edit.setLabel("Edit");
        // Edit and Delete stay disabled until a row is selected.
        _edit.setEnabled(false);
        
        _delete = new StdButtonBD(ButtonType.DELETE)
            {
                public void m$action()
                {
                    deleteSRoute();
                }
            };
        _delete.setLabel("Delete");
        _delete.setEnabled(false);
        
        ButtonBD[] buttons = {_add, _edit, _delete};
        ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttonGroup.add(buttons);

        return buttonGroup;
	}

    /**
     * Writes route i into row i without clearing first. A null route array leaves the table
     * unchanged.
     */
    void readData()
    {
        if (Descr.service)
            Log.println("In readData");
        
        FwSRoute[] fwRoute = _fwsm.getSRoutes();

        if (fwRoute != null)
        {
            for (int i=0; i<fwRoute.length; i++)
                addRow(fwRoute[i], i);
        }
    }
    
    /**
     * Writes all five cells at the given index. It appends when row equals the row count and
     * overwrites otherwise. The VLAN comes from the route's interface, looked up by its name.
     */
    void addRow(FwSRoute fwRoute, int row)
    {
        _intName.setVal(row, fwRoute.getIntName());
        
        FwInterface fwInt = _fwsm.getFwInterface(fwRoute.getIntName());
        
        _vlan.setVal(row, String.valueOf(fwInt.getVlanId()));
        _ipAddMask.setVal(row, fwRoute.getGWIPAddrMask());
        _ipNextHop.setVal(row, fwRoute.getGW().toString());
        _metric.setVal(row, String.valueOf(fwRoute.getMetric()));
    }
    
    void addSRoute()
    {
        FwSRouteDlg add = new FwSRouteDlg(_fwsm, null, false);
        add.open();
        // The dialog's new route is read and shown only on action 0.
        if (add.getAction() == 0)
        {
            // Appending at the current row count adds the route as a new last row, before the sort
            // moves it.
            int curRow = _table.getRowCount();
            addRow(add._newfwSRoute, curRow);
            _intName.sort(_table, true);
            
            _table.refresh();
            // Sorting moves the new row, so it is found again by its displayed values.
            _table.setSelectedRow(getRowIndex(add._newfwSRoute));
        }
    }

    void editSRoute()
    {
        // No selection means there is nothing to edit.
        if(_table.getSelectedRow() == -1)
            return;
        
        int selRow = _table.getSelectedRow();
        
        String intName = _intName.getVal(selRow);
        String ipAdd = parseIPAddr(_ipAddMask.getVal(selRow));
        String ipMask = parseIPMask(_ipAddMask.getVal(selRow));
        String nextHop = _ipNextHop.getVal(selRow);
        int met = Integer.parseInt(_metric.getVal(selRow));
        
        FwSRoute route = null;
        try
        {
            route = new FwSRoute(intName, ipAdd, ipMask, nextHop, met);
        }
        catch(DiceException ex)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Edit Static Route", ex.getMessage());
            return;
        }
        
        FwSRouteDlg edit = new FwSRouteDlg(_fwsm, route, true);
        edit.open();
        if (edit.getAction() == 0)
        {
            // The edited route overwrites the selected row in place rather than adding a new row.
            addRow(edit._newfwSRoute, _table.getSelectedRow());
            _intName.sort(_table, true);
            
            _table.refresh();
            _table.setSelectedRow(getRowIndex(edit._newfwSRoute));
        }
    }

    /**
     * The row showing the given route, found by all its displayed values, or -1.
     */
    int getRowIndex(FwSRoute route)
    {
        // The first matching row wins, so of several identical routes the earliest row is
        // selected.
        for (int r = 0; r < _table.getRowCount(); r++)
        {
            if (route.getIntName().equals(_intName.getVal(r))
                && route.getGWIPAddrMask().equals(_ipAddMask.getVal(r))
                && route.getGW().toString().equals(_ipNextHop.getVal(r))
                && String.valueOf(route.getMetric()).equals(_metric.getVal(r)))
                return r;
        }
        return -1;
    }

    void deleteSRoute()
    {
        if(_table.getSelectedRow() == -1)
            return;
        try
        {
            // All routes are built from the cells before the confirmation dialog, while the
            // selected indices still refer to the rows as shown.
            int[] rows = _table.getSelectedRows();
            FwSRoute[] routArr = new FwSRoute[_table.getSelectedRowCount()];
            for(int i=0; i<rows.length;i++)
            {
                String intName = _intName.getVal(rows[i]);
                String ipAdd = parseIPAddr(_ipAddMask.getVal(rows[i]));
                String ipMask = parseIPMask(_ipAddMask.getVal(rows[i]));
                String nextHop = _ipNextHop.getVal(rows[i]);
                int met = Integer.parseInt(_metric.getVal(rows[i]));
                routArr[i] = new FwSRoute(intName, ipAdd, ipMask, nextHop, met);
            }
            int selectedRow = _table.getSelectedRow();
            // The index of the last row once the selection is removed. For example, with 10 rows
            // and 3 selected, maxRow is 6.
            int maxRow = (_table.getRowCount()-rows.length-1);
                        
            UIDMessageDialog messagebox = new UIDMessageDialog(UIDMessageDialog.QUESTION, null, "Delete selected Static Route(s)", "Delete selected Static Route(s) ?");
            // Only an explicit No cancels the deletion.
            if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED)
                return;
            
            for(int i=0;i<routArr.length;i++)
            {
                // Each route is validated before it is removed from the model. A DiceException
                // stops the loop, and routes already deleted stay deleted.
                _fwsm.validatedeleteSRoute(routArr[i]);
                _fwsm.deleteSRoute(routArr[i]);
                // Each earlier removal shifts the later rows up by one, so rows must be in
                // ascending order. For example, the selected rows {2, 5} are removed as 2 and then
                // 4.
                _table.removeRow(rows[i]-i);
            }
            
            _intName.sort(_table, true);
            
            _table.refresh();
            // The old selection index is kept, but it is clamped to the last remaining row.
            _table.setSelectedRow((maxRow < selectedRow) ? maxRow: selectedRow);
        }
        catch(DiceException ex)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Delete Static Route", ex.getMessage());
            return;
        }
    }
    
    String parseIPAddr(String ipAddrMask)
    {
        int indx = ipAddrMask.indexOf("/");
        // Takes the trimmed text before the first "/". Without a "/", indexOf returns -1 and
        // substring throws.
        return ipAddrMask.substring(0, indx).trim();
    }

    String parseIPMask(String ipAddrMask)
    {
        int indx = ipAddrMask.indexOf("/");
        // The text after the "/" must parse as an integer prefix length, or a
        // NumberFormatException is thrown.
        int len = Integer.parseInt(ipAddrMask.substring(indx+1).trim());
        return (Netmask.lengthToString(len).trim());
    }
}
