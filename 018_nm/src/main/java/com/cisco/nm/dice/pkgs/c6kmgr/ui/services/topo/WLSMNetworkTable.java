/*
 * Lists a WLSM blade's mobility networks in a sortable table with Add, Edit and Delete buttons.
 * The table registers itself as a change listener on the blade; bladeChange only marks it dirty,
 * and g$onDisplay calls refreshFromDataModel, which rebuilds the rows only while that flag is set.
 * Add and Edit open dialogs and, when the dialog's action is 0, rewrite one row from the blade,
 * re-sort by network ID and reselect a row. Delete removes the selected networks from the blade in
 * one call and then removes their rows. Row selection turns the Edit and Delete buttons on or off.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WirelessNetwork;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.WNWCreateDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.WNWEditDlg;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

/**
 * Table of the mobility networks configured on a WLSM, with add, edit and
 * delete buttons.
 */
public class WLSMNetworkTable extends GroupBD implements BladeChangeListener
{

    // The background data model
    C6KWLSM _wlsm;

    /**
     * When true, the table title carries the blade name; when false, the group is labeled
     * "Mobility Networks" instead.
     */
    boolean _shTblTitle;

    TableBD _nwTable;

    IntegerColumnBD _nwIdColumn;

    
   
    StringColumnBD _tunnelNameColumn;

    StringColumnBD _tunnelIpAddrColumn;

    StringColumnBD _sourceNameColumn;

    StringColumnBD _sourceIpAddrColumn;
    
    IntegerColumnBD _regAPColumn;
    
    IntegerColumnBD  _regMNColumn;
    
    StringColumnBD _nwAttrColumn;
    
    

    
    ButtonBD _editBtn;

   
    ButtonBD _deleteBtn;

    /**
     * Set by bladeChange and cleared by refreshFromDataModel once the rows are rebuilt.
     */
    boolean _dmDirty = false;

    public WLSMNetworkTable(C6KWLSM wlsm, boolean showTitle)
    {
        super();
        initialize(wlsm, showTitle);
    }

    private void initialize(C6KWLSM wlsm, boolean showTitle)
    {
        this._shTblTitle = showTitle;
        this._wlsm = wlsm;
        // Registers before the table is built, so later blade changes mark the table dirty.
        this._wlsm.addChangeListener(this);
        constructUI();

        if (!_shTblTitle)
        {
            setLabel("Mobility Networks");
        }

        // Must follow constructUI, which creates both buttons through performLayout; the buttons
        // start disabled until a row is selected.
        setDlgButtonState(false);
    }

   
  
    private void constructUI()
    {
        // The overrides send row selection to tableRowSelected and the table's action event to
        // onEdit.
        _nwTable = new TableBD()
        {
            public void g$onSelect() throws Exception
            {
               WLSMNetworkTable.this.tableRowSelected();
            }

            public void m$action()
            {
                WLSMNetworkTable.this.onEdit();
            }
        };
        // Allows several rows to be selected at once, as needed for deleting more than one
        // network.
        _nwTable._selectionMode = SelectionMode.MULTI_INTERVAL;


        constructTable();
        performLayout();
    }


    private void tableRowSelected()
    {
        if (Descr.debugTopo)
        {
            Log.println("Table row is seleted");
        }

        // When no row is selected, it returns and leaves the button states unchanged.
        int selRow = _nwTable.getSelectedRow();
        if (selRow == -1)
            return;
       
        int [] selRows = _nwTable.getSelectedRows();
        
        if (selRows != null)
        {
            // With several rows selected, only Edit is disabled; Delete keeps whatever state
            // earlier selections gave it.
            if (selRows.length > 1)
            {
                _editBtn.setEnabled(false);
            }else
            {
                setDlgButtonState(true);
            }
        }
       
    }

    private void performLayout()
    {
        add(_nwTable);
        add(constructLowerGroup());
    }

    public GroupBD constructLowerGroup()
    {
        GroupBD lowerGroup = new GroupBD()
        {
            public void adjustConstraints()
            {
                // A y weight of zero keeps the button row at its natural height and gives the
                // extra vertical space to the table.
                _layoutConstraints.setWeighty(0.0);
            }
        };

        lowerGroup._layoutMode = Orientation.HORIZONTAL;
        lowerGroup.add(constructButtonPanel());
        return lowerGroup;
    }

    private void constructTable()
    {
        if (_shTblTitle)
        {
            _nwTable
                    .setTitle("Mobility Networks on " + _wlsm.getBladeName());
        }

        _nwIdColumn = new IntegerColumnBD();
        _nwIdColumn.setLabel("Mobility Network ID");
        _nwIdColumn.setWidth("Mobility Network ID");
        _nwIdColumn._options.incl(ColumnOption.SORTABLE);

     // Tunnel interface name and ip address.
        ColumnGroupBD tunnelIntfColumn = new ColumnGroupBD();
        tunnelIntfColumn.setAlias("Tunnel Interface");

        _tunnelNameColumn = new StringColumnBD();
        _tunnelNameColumn.setLabel("Name");

        _tunnelIpAddrColumn = new StringColumnBD();
        _tunnelIpAddrColumn.setLabel("IP Address/Mask");

        tunnelIntfColumn.add(_tunnelNameColumn);
        tunnelIntfColumn.add(_tunnelIpAddrColumn);

       
        // Source interface name and ip address.
        ColumnGroupBD sourceIntfColumn = new ColumnGroupBD();
        sourceIntfColumn.setAlias("Source Interface");
        
        _sourceNameColumn = new StringColumnBD();
        _sourceNameColumn.setLabel("Name");

        _sourceIpAddrColumn = new StringColumnBD();
        _sourceIpAddrColumn.setLabel("IP Address/Mask");

         sourceIntfColumn.add(_sourceNameColumn);
        sourceIntfColumn.add(_sourceIpAddrColumn);

        // Registered APs.
        _regAPColumn = new IntegerColumnBD();
        _regAPColumn.setLabel("APs");
        // The column is sized to fit the sample text "60000".
        _regAPColumn.setWidth("60000");
        _regAPColumn._options.incl(ColumnOption.SORTABLE);

        // Registered MNs
        _regMNColumn = new IntegerColumnBD();
        _regMNColumn.setLabel("MNs");
        _regMNColumn.setWidth("60000");
        _regMNColumn._options.incl(ColumnOption.SORTABLE);

        // Network attributes
        _nwAttrColumn = new StringColumnBD();
        _nwAttrColumn.setLabel("Network \nAttributes");
        
        
        // Column order: network ID, tunnel group, source group, AP count and MN count.
        _nwTable.add(_nwIdColumn);
        _nwTable.add(tunnelIntfColumn);
        _nwTable.add(sourceIntfColumn);
        _nwTable.add(_regAPColumn);
        _nwTable.add(_regMNColumn);
        
        populateWirelessNetworks();
    }

    private void populateWirelessNetworks()
    {
        // A null array leaves the table empty; otherwise rows are filled at indices 0 to n-1 in
        // model order and then sorted ascending by ID.
        WirelessNetwork[] allWNWs = _wlsm.getAllWirelessNetworks();
        if (allWNWs == null)
            return;
        int l = allWNWs.length;
        for (int i = 0; i < l; i++)
        {
            addRow(allWNWs[i], i);
        }
        _nwIdColumn.sort(_nwTable, true);
    }

    private void addRow(WirelessNetwork nw, int row)
    {
        // onAdd passes the current row count to add a new row, and onEdit passes the selected row
        // to rewrite it; a null network or negative row writes nothing.
        if (nw != null && row >= 0)
        {
            _nwIdColumn.setVal(row, new Integer(nw.getWirelessNwId()));
            // A null or empty tunnel name leaves both tunnel cells blank.
            if (nw.getTunnelName() != null
                    && nw.getTunnelName().length() != 0)
            {
                _tunnelNameColumn.setVal(row, nw.getTunnelName());
                _tunnelIpAddrColumn.setVal(row, nw.getTunnelIpAddrMaskAsString());
            }else
            {
                _tunnelNameColumn.setVal(row, "");
                _tunnelIpAddrColumn.setVal(row, "");
            }
            
            if (nw.getSrcName() != null && nw.getSrcName().length() != 0)
            {
             // Check if it is ip address.
                if (IPAddress.isLegalIPAddress(nw.getSrcName()))
                {
                    _sourceNameColumn.setVal(row, "");
                    _sourceIpAddrColumn.setVal(row, nw.getSrcName());
                }else
                {
                    _sourceNameColumn.setVal(row, nw.getSrcName());
                    _sourceIpAddrColumn.setVal(row, nw.getSrcIpAddrMaskAsString());
                }
            }else
            {
                _sourceNameColumn.setVal(row, "");
                _sourceIpAddrColumn.setVal(row, "");
            }

            
            
            // AP and mobile node counts are asked of the blade for each network ID when the row is
            // written.
            int x = _wlsm.getNumAccessPointsForNwId(nw._wNwId);
            _regAPColumn.setVal(row, new Integer(x));
            
            x = _wlsm.getNumMobileNodesForNwIdAP(nw._wNwId);
            _regMNColumn.setVal(row, new Integer(x));
        }
    }

    /**
     * Reloads the table from the data model if it has changed.
     */
    public void refreshFromDataModel()
    {
        // Rebuilds only when the blade has reported a change; the rebuild drops the selection, so
        // both buttons are disabled again.
        if (_dmDirty)
        {
            _nwTable.clearRows();
            populateWirelessNetworks();
            _nwTable.refresh();

            _dmDirty = false;
            setDlgButtonState(false);
        }
    }

    private void onAdd()
    {
        // The table changes only when the dialog's action reads 0 after open returns.
        WNWCreateDlg wnwc = new WNWCreateDlg(_wlsm);
        wnwc.open();

        if (wnwc.getAction() == 0)
        {
            // The new row goes at the end, but sorting moves it, so it is found again by looking
            // up its network ID.
            int curRow = _nwTable.getRowCount();
            WirelessNetwork nw = _wlsm.getWirelessNetwork(wnwc.getNwId());
            addRow(nw, curRow);
            _nwIdColumn.sort(_nwTable, true);
            _nwTable.refresh();
            _nwTable.setSelectedRow(_nwIdColumn.getRowIndex(new Integer(
                    wnwc.getNwId())));
        }
    }

    private void onEdit()
    {
        // Find out the selected row and edit.
        int selRow = _nwTable.getSelectedRow();
        if (selRow == -1)
        {
            return;
        }
        try
        {
            // The network ID is read from the selected row before the dialog opens and is used to
            // fetch the updated network afterward.
            int nwId = _nwIdColumn.getVal(selRow);
          
            WNWEditDlg editDlg = new WNWEditDlg(_wlsm,nwId);
            editDlg.open();
            if (editDlg.getAction() == 0)
            {
                addRow(_wlsm.getWirelessNetwork(nwId), selRow);
                _nwIdColumn.sort(_nwTable, true);
                _nwTable.refresh();
                // After the sort, the same row index is reselected.
                _nwTable.setSelectedRow(selRow);

            }
        }catch(Exception e)
        {
            // Failures are printed and reported to the user, and the table is left as it was.
            e.printStackTrace();
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                                             "Edit Mobility Network", e.getMessage());
        }
        
        
    }

    private void onDelete()
    {
        // Find out the selected row and delete.
        if (_nwTable.getSelectedRow() == -1)
        {
            return;
        }
        
        int [] rows = _nwTable.getSelectedRows();
        
        // Sized by the selected row count and filled from the rows array in the same order.
        int[] nwIDs = new int[_nwTable.getSelectedRowCount()];
        
        String nws = "";
        
        for(int i = 0; i < rows.length; i++)
        {
            int nwID = _nwIdColumn.getVal(rows[i]);
            
            nwIDs[i] = nwID;
            
            // Builds a comma list for the prompt, e.g. IDs 3 and 7 give "3,7".
            if(i == 0)
                nws = String.valueOf(nwID);
            else
                nws = nws + "," + nwID;          
        }
        
        
        int response = UIDMessageDialog.showErrorDialog(
                                                        UIDMessageDialog.QUESTION,
                                                        null, "Delete Mobility Networks",
                                                        "Delete Mobility Networks " + nws + " ?");
        // Only NO_CLICKED cancels; any other response goes ahead with the delete.
        if (response == UIDMessageDialog.NO_CLICKED)
            return;

        
        // Save this selected row for later usage.
        int selectedRow = _nwTable.getSelectedRow();

        //save this so we know what row to select when row is removed
        int maxRow = _nwTable.getRowCount() - rows.length - 1;
        
        try
        {
            // All IDs go to the blade in one call; a DiceException shows an error and returns
            // before any row is removed.
            IntSet iSet = new IntSet();

            iSet.add(nwIDs);

            // Delete network and rows.
            _wlsm.deleteWirelessNetworkWithId(iSet);
            
            // Each earlier removal moves the later rows up by one, so the i-th index is reduced by
            // i, e.g. rows 2 and 5 remove index 2 and then index 4.
            for(int i = 0; i < nwIDs.length; i++)
            _nwTable.removeRow(rows[i] - i);
        }
        catch (DiceException ex)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
                                             "Delete Mobility Network", ex.getMessage());
            return;
        }

        _nwIdColumn.sort(_nwTable, true);
        _nwTable.refresh();
        
        // Keeps the old selected index but limits it to the last remaining row, e.g. a selection
        // of 8 becomes 6 when maxRow is 6.
        _nwTable.setSelectedRow(maxRow<selectedRow ? maxRow : selectedRow);
        
    }

    

    private void setDlgButtonState(boolean enableFlag)
    {
        // Edit and Delete are always switched together; only tableRowSelected disables Edit on its
        // own.
        _editBtn.setEnabled(enableFlag);
        _deleteBtn.setEnabled(enableFlag);
    }

    private GroupBD constructButtonPanel()
    {
        ButtonGroupBD buttonPanel = new ButtonGroupBD(Orientation.HORIZONTAL);
        
        ButtonBD createBtn = new StdGroupButtonBD(ButtonType.ADD)
        {
            public void m$action()
            {
                WLSMNetworkTable.this.onAdd();
            }
        };
        
        _editBtn = new StdGroupButtonBD(ButtonType.EDIT)
        {
            public void m$action()
            {
                WLSMNetworkTable.this.onEdit();
            }
        };
        
        _deleteBtn = new StdGroupButtonBD(ButtonType.DELETE)
        {
            public void m$action()
            {
                WLSMNetworkTable.this.onDelete();
            }
        };
        // Buttons appear in the order Add, Edit, Delete.
        ButtonBD [] buttonList = new ButtonBD[3];
        buttonList[0] = createBtn;
        buttonList[1] = _editBtn;
        buttonList[2] = _deleteBtn;
        
        buttonPanel.add(buttonList);
        
        return buttonPanel;
    }

    /**
     * Refreshes the table when it is displayed.
     */
    public void g$onDisplay()
    {
        if (Descr.service)
            Log.println("onDisplay of WLSM Network Table");
        // The reload happens only if bladeChange has set the dirty flag since the last refresh.
        refreshFromDataModel();
    }

    
    /**
     * Marks the table dirty when the blade changes.
     */
    
    public void bladeChange(Blade blade)
    {
        if (Descr.service)
            Log.println("Service change detected");
        // Only sets the flag; the rows are reloaded later, when refreshFromDataModel runs, for
        // example on display.
        _dmDirty = true;
    }

}
