/*
 * Shows a device's AAA server groups in a table with Add, Edit and Delete buttons, above an
 * AAAServerGrp panel that lists the servers of the selected group. Each table rebuild puts a
 * "Global Server Group" row at row 0, holding the panel's global servers, then one row per group
 * from the model's group collection, starting at row 1. Model changes only set a dirty flag. The
 * collections are fetched again the next time the table is displayed. Selecting a row rebuilds the
 * server panel through refreshAS. The constructor waits for the AAA model to reach CONSTRUCTED
 * before it reads the collections.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServer;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroup;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroupCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroupMap;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroupMapValuesIterator;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

public class AAAServerGroups
extends
    GroupBD implements ModelChangeListener
{
    /**
     * Indexes into _sgBtns. createSGButtons switches on them while looping over an array of length
     * 3, so they must stay 0, 1 and 2.
     */
    private static final int SGADD_BTN = 0;
    private static final int SGEDIT_BTN = 1;
    private static final int SGDELETE_BTN = 2;

    Device _device;
    AAAModel _model;
    VrfModel _vrfModel;

    AAAServerCollection _dm;
    AAAServerGroupCollection _sgdm;
    /**
     * Set by modelChange and cleared by refreshSGData once the collections have been fetched again
     * and the table rebuilt.
     */
    boolean _sgDataModified = false;

    TableBD _sgTab;
    StringColumnBD _sgName;
    StringColumnBD _servers;
    ImgTxtColumnBD _vrfName;
    GroupBD _sgTabGrp;
    /**
     * Lower panel for the servers of the selected group. Its _currSG is set here to the group
     * being shown, or to null for the global row.
     */
    AAAServerGrp _asTabGrp;
    ButtonGroupBD _sgBtnGrp;

    StdButtonBD[] _sgBtns;
    LabelBD _vrfLegend;

    /**
     * The warning image is used both by the legend label and by VRF cells whose VRF no longer
     * exists.
     */
    private static final URL _invalidVRFURL =
    Descr.getInstance().getResource("aaa/images/warning.gif");
    private static final ImgTxt _invalidVRFImg =
    new ImgTxt(_invalidVRFURL, "VRF instance is not present");

    /**
     * A failed wait is swallowed, so construction goes on with whatever collections the model
     * returns. The listener is registered before init, so changes made while the UI is being built
     * still mark the data dirty.
     */
    public AAAServerGroups(Device d)
    {
        _device = d;
        _model=(AAAModel)_device.getModel(AAAModel.class);
        try {
            _model.waitForState(ModelState.CONSTRUCTED);
        }catch(Exception e){}
        _dm = _model.getAAAServerCollection();
        _sgdm = _model.getAAAServerGroupCollection();
        _vrfModel=(VrfModel)_device.getModel(VrfModel.class);
        _model.addChangeListener(this);
        init();
    }

    public void init()
    {
        LayoutConstraints sglc = null;
        LayoutConstraints aslc = null;

        // Must be created before createSGTable, because updateSGTable reads
        // _asTabGrp.getGlobalServers() for row 0.
        _asTabGrp = new AAAServerGrp(_device);
        createSGButtons();
        createSGTable();

        _sgTabGrp = new GroupBD();
        _sgTabGrp._label = "Server Groups";
        _sgTabGrp.add(_sgTab);

        _sgBtnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _sgBtnGrp.add(_sgBtns);
        // When AAA is not configurable, the whole button row is disabled.
        _sgBtnGrp.setEnabled(_model.isAAAConfigurable());

        sglc = new LayoutConstraints();
        sglc.setInsets(3, 0, 3, 10);
        sglc.setAnchor(AnchorType.WEST);
        _vrfLegend = new LabelBD();
        _vrfLegend.setText("VRF instance is not present");
        _vrfLegend.setImage(_invalidVRFURL);
        _sgTabGrp.add(_vrfLegend, sglc);
        
        sglc = new LayoutConstraints();
        sglc.setInsets(3, 0, 3, 10);
        sglc.setAnchor(AnchorType.EAST);
        _sgTabGrp.add(_sgBtnGrp, sglc);

        /* Main Group layout */
        sglc = new LayoutConstraints();
        sglc.setGridx(0);
        sglc.setGridy(0);
        sglc.setWeightx(1.0);
        sglc.setWeighty(0.8);
        sglc.setFill(FillType.BOTH);
        add(_sgTabGrp, sglc);
        aslc = new LayoutConstraints();
        aslc.setGridx(0);
        aslc.setWeightx(1.0);
        aslc.setWeighty(0.8);
        aslc.setFill(FillType.BOTH);
        add(_asTabGrp, aslc);

        _asTabGrp.setServerGroup(this);
    }

    /**
     * With no selection, the check falls back to the name in row 0. Delete is enabled only when
     * exactly one row is selected and it is not the global row. Edit only needs exactly one
     * selected row. For example, two selected rows disable both buttons.
     */
    private void enableDisableButtons()
    {
        int selectedRow = _sgTab.getSelectedRow();
        String name = null;
        if (selectedRow == -1) {
            name = (_sgName.getVal(0));
        } else {
            name = (_sgName.getVal(selectedRow));
        }
        // Global server group can not be deleted
        if ("Global Server Group".equals(name)) {
            _sgBtns[SGDELETE_BTN].setEnabled(false);
        } else {
            _sgBtns[SGDELETE_BTN].setEnabled(_sgTab.getSelectedRowCount() == 1);
        }
        _sgBtns[SGEDIT_BTN].setEnabled(_sgTab.getSelectedRowCount() == 1);
    }

    void createSGTable()
    {       
        _sgTab = new TableBD()
        {
            // Runs when the table is shown. It rebuilds the rows, fetching collections again if
            // the data is dirty, and selects the first row if nothing is selected, so the server
            // panel and buttons have a target. Add follows the configurable flag only.
            public void g$onDisplay()
            {                
                refreshSGData();
                if(_sgTab.getRowCount()>0&&_sgTab.getSelectedRowCount()==0)                                        {
                    _sgTab.setSelectedRow(0);
                }
                if(_model.isAAAConfigurable()) {
                    enableDisableButtons();
                }
                _sgBtns[SGADD_BTN].setEnabled(_model.isAAAConfigurable());
            }
            
            // Opens the edit dialog only when editing is allowed, mirroring the state of the Edit
            // button.
            public void m$action() throws Exception
            {
                if (_model.isAAAConfigurable() &&
                    _sgBtns[SGEDIT_BTN].isEnabled()) {
                    onEdit();
                }
            }

            // The superclass exception is ignored, so the buttons and the server panel are still
            // updated after a failed select.
            public void g$onSelect()
            {
                try {
                    super.g$onSelect();
                }catch(Exception e){}
                if(_model.isAAAConfigurable()) {
                    enableDisableButtons();
                }
                refreshAS();
            }
        };
        _sgName = Util.createStringColumn("Server Group Name", true);
        _servers = Util.createStringColumn("Server(s) in Group");
        _vrfName = new ImgTxtColumnBD();
        _vrfName.setLabel("VRF Name");
        // Puts the warning icon before the VRF name in the cell.
        _vrfName._options.incl(ColumnOption.IMAGE_LEADING);
        _sgTab.add(_sgName); _sgTab.add(_servers); _sgTab.add(_vrfName);
        updateSGTable();
    }

    /**
     * Rewrites the servers cell of the selected row from the group the server panel holds. A null
     * group writes the global server list, and row -1 is ignored by updateSGServers. The selection
     * is restored because refresh may clear it.
     */
    public void updateSG()
    {
        int row = _sgTab.getSelectedRow();
        updateSGServers(row, _asTabGrp._currSG);
        _sgTab.refresh();
        _sgTab.setSelectedRow(row);
    }

    void createSGButtons()
    {
        _sgBtns = new StdButtonBD[3];
        for(int idx=0; idx<_sgBtns.length; ++idx) {
            switch(idx) {
            case SGADD_BTN:
                _sgBtns[idx] = new StdButtonBD(ButtonType.ADD) {
                    public void m$action() throws Exception
                    {
                        onAdd();
                    }
                };
                _sgBtns[idx].setEnabled(true);
                break;
            case SGEDIT_BTN:
                _sgBtns[idx] = new StdButtonBD(ButtonType.EDIT) {
                    public void m$action() throws Exception
                    {
                        onEdit();
                    }
                };
                _sgBtns[idx].setEnabled(true);
                break;
        
            case SGDELETE_BTN:
                _sgBtns[idx] = new StdButtonBD(ButtonType.DELETE) {
                    public void m$action() throws Exception
                    {
                        onDelete();
                    }
                };
                _sgBtns[idx].setEnabled(true);
                break;
            }
        }
    }

    /**
     * The label and alias both take the given alias. The width is sized from the sample string
     * only when one is given.
     */
    ImgTxtColumnBD createImgTxtColumn(String alias, String sampleStr,
                                      boolean isSortable)
    {
        ImgTxtColumnBD column = new ImgTxtColumnBD();
        column._label = alias;
        column._alias = alias;
        if (sampleStr != null) {
            column.setWidth(sampleStr);
        }
        return (column);
    }
    
    /**
     * Groups fill rows 1 upward in the map's iteration order, after the global row. A null map
     * returns before the re-sort, leaving only the global row. A non-zero sort state re-applies
     * the user's sort, passing true when the state is 1.
     */
    void updateSGTable()
    {
        updateGlobalServers();
        
        AAAServerGroup sg;
        AAAServerGroupMap ht = _sgdm.getAAAServerGroups();
        int idx = 1;
        if(ht==null){
            return;
        }
        AAAServerGroupMapValuesIterator e=ht.valuesIterator();
        while (e.hasNext()) {
            sg = e.next();
            addServerGroup(idx, sg);
            ++idx;
        }

        if (_sgName._sortState != 0) {
            _sgName.sort(_sgTab, _sgName._sortState == 1);
        }
    }

    private void updateGlobalServers()
    {
        _sgName.setVal(0, "Global Server Group");
        _servers.setVal(0, _asTabGrp.getGlobalServers());
    }

    /**
     * Overwrites or appends the given row. A null group means the global row, which is refreshed
     * instead. A non-empty VRF name missing from the VRF model gets the warning icon. For example,
     * VRF "blue" with no VRF named "blue" shows as warning plus "blue". A null or empty name shows
     * as plain text.
     */
    void addServerGroup(int row, AAAServerGroup sg)
    {
        if (row < 0) {
            return;
        }
        if (sg == null) {
            updateGlobalServers();
            return;
        }

        _sgName.setVal(row, sg.getServerGroupName());

        if (sg.getVRFName() != null && sg.getVRFName().length() > 0 &&
            _vrfModel.getVRF(sg.getVRFName()) == null) {
            _vrfName.setVal(row, new ImgTxt(_invalidVRFURL, sg.getVRFName()));
        } else {
            _vrfName.setVal(row, new ImgTxt(sg.getVRFName()));
        }
        updateSGServers(row, sg);
    }

    /**
     * Joins the server names with ", ". The separator is written only once `as` holds a previous
     * server, so servers A and B give "A" and then "A, B". Order follows the Hashtable
     * enumeration. A group with no server table gets an empty cell.
     */
    private void updateSGServers(int row, AAAServerGroup sg)
    {
        if (row < 0) {
            return;
        }
        if (sg == null) {
            _servers.setVal(row, _asTabGrp.getGlobalServers());
            return;
        }
        if(sg.getAAAServers()!=null){
            StringBuffer buf = new StringBuffer();
            AAAServer as = null;
            Enumeration e = sg.getAAAServers().elements();
            while (e.hasMoreElements()) {
                if (as != null) {
                    buf.append(", ");
                }
                as = (AAAServer)e.nextElement();
                buf.append(as.getServerName());
            }
            _servers.setVal(row, buf.toString());
        } else {
            _servers.setVal(row, "");
        }
    }
    
    /**
     * When clean, the table is rebuilt from the cached collections. When dirty, the selected
     * group's name is remembered, both collections are fetched again and the table is rebuilt. The
     * group is then found again by name, because its row can move or vanish. If the name is gone,
     * the selection is left untouched.
     */
    public void refreshSGData()
    {
        if(_model==null) {
            return;
        }
        if (_sgDataModified == false) {
            refreshSG();
            return;
        }
        int selRow = _sgTab.getSelectedRow();
        String name = "";
        if (selRow != -1 && _sgTab.getRowCount() > 0) {
            name = _sgName.getVal(selRow);
        }
        _dm = _model.getAAAServerCollection();
        _sgdm = _model.getAAAServerGroupCollection();        
        refreshSG();
        if (selRow != -1 && _sgTab.getRowCount() > 0) {
            //Selected row may not be there now. try finding it again
            int idx = _sgName.getRowIndex(name);
            if (idx != -1) {
                _sgTab.setSelectedRow(idx);
            }
        }
        _sgDataModified = false;
    }

    public void refreshSG()
    {       
        clearSGTableColumns();
        updateSGTable();
        _sgTab.refresh();
    }

    private void clearSGTableColumns()
    {
        _sgName.clear();
        _servers.clear();
        _vrfName.clear();
    }

    /**
     * _currSG is cleared first, so it stays null for the global row and for a group name the
     * collection does not know.
     */
    void updateASTable()
    {
        _asTabGrp._currSG = null;
        if(_sgTab.getSelectedRowCount()==0){
            return;
        }
        int selectedRow = _sgTab.getSelectedRow();
        String name = null;
        if (selectedRow == -1) {
            name = (_sgName.getVal(0));
        } else {
            name = (_sgName.getVal(selectedRow));
        }
        if ("Global Server Group".equals(name)) {
            _asTabGrp.updateTable();
        } else {
            showGroupServers(name);
        }
    }

    /**
     * _currSG is set before the empty check, so a group with no servers is still the current group
     * with an empty list. Servers go into rows 0 upward, and the name column is then sorted.
     */
    private void showGroupServers(String name)
    {
        if (name == null) {
            return;
        }
        AAAServerGroup sg = _sgdm.getAAAServerGroup(name);
        if (sg == null) {
            return;
        }
        _asTabGrp._currSG = sg;
        Hashtable v = sg.getAAAServers();
        if (v == null || v.size() == 0) {
            return;
        }
        int i = 0;
        AAAServer server = null;
        Enumeration e = v.elements();
        while(e.hasMoreElements()) {
            server = (AAAServer)e.nextElement();
            _asTabGrp.addRow(i, server);
            ++i;
        }
        _asTabGrp.sortNameColumn();
    }    
    
    /**
     * Clears the server panel, refills it for the current selection, then redraws its table.
     */
    public void refreshAS()
    {
        _asTabGrp.clearTableColumns();
        updateASTable();
        _asTabGrp._tab.refresh();
    }

    /**
     * Only marks the data dirty. The reload waits for the next display of the table.
     */
    public void modelChange(ModelController mc)
    {        
        _sgDataModified = true;
    }    

    /**
     * Only action status 0 applies the result. The new group is appended at the current row count,
     * the user's sort is re-applied, and the row is selected by name, since sorting can move it. A
     * null result group selects the global row.
     */
    void onAdd() throws Exception
    {
        AAAServerGroupsDlg dlg = new AAAServerGroupsDlg(null, _device,
                                                        _sgdm, _dm);
        dlg.open();
        int closeStatus = dlg.getAction();        
        if(closeStatus == 0) {
            addServerGroup(_sgTab.getRowCount(), dlg._sg);
            if (_sgName._sortState != 0) {
                _sgName.sort(_sgTab, _sgName._sortState == 1);
            }
            _sgTab.refresh();
            if (dlg._sg != null) {
                _sgTab.setSelectedRow(_sgName.getRowIndex(dlg._sg.
                                                          getServerGroupName()));
            } else {
                //Global Server Group
                _sgTab.setSelectedRow(_sgName.getRowIndex("Global Server Group"));
            }
        }
    }

    /**
     * Errors are reported by throwing UIDException with a title, for no selection or for more than
     * one selected row.
     */
    void onEdit() throws Exception
    {
        int c = _sgTab.getSelectedRowCount();
        if (c == 0) {
            throw new UIDException("Select an AAA server group and click Edit...").
                setTitle("Edit AAA Server Group Error");
        } else if (c == 1) {
            int selectedRow = _sgTab.getSelectedRow();
            String name = _sgName.getVal(selectedRow);
            AAAServerGroup sg = _sgdm.getAAAServerGroup(name);
            openEditDlg(sg, selectedRow);
        } else {
            throw new UIDException("You cannot edit multiple AAA server groups.").
                setTitle("Edit AAA Server Group Error");
        }
    }

    /**
     * The result overwrites the same row instead of appending. Re-sorting may move it, so it is
     * selected again by name.
     */
    private void openEditDlg(AAAServerGroup sg, int selectedRow)
    {        
        AAAServerGroupsDlg _editDlg = new AAAServerGroupsDlg(null, _device,
                                                             _sgdm, _dm, sg);
        _editDlg.open();
        int closeStatus = _editDlg.getAction();
        if(closeStatus == 0) {
            addServerGroup(selectedRow, _editDlg._sg);
            if (_sgName._sortState != 0) {
                _sgName.sort(_sgTab, _sgName._sortState == 1);
            }
            _sgTab.refresh();
            if (_editDlg._sg != null) {
                _sgTab.setSelectedRow(_sgName.getRowIndex(_editDlg._sg.
                                                           getServerGroupName()));
            } else {
                //Global Server Group
                _sgTab.setSelectedRow(_sgName.getRowIndex("Global Server Group"));
            }
        }
    }

    /**
     * Each selected group is looked up by its name in column 0, and its row is found again by name
     * before removal, because every removal shifts the later rows.
     */
    void onDelete() throws Exception
    {
        int c = _sgTab.getSelectedRowCount();
        if (c == 0) {
            throw new UIDException("Select an AAA server group and click Delete.").
                setTitle("Delete AAA Server Group Error");
        } else if (c >= 1) {
            Object[][] selectedRow = _sgTab.getSelectedRowValues();
            if(Util.confirmDelete("Delete AAA server group(s)", selectedRow)) {
                int rows[] = _sgTab.getSelectedRows();
                // The last entry of the selected rows, used to choose what to select after
                // deletion.
                int lastRow = rows[rows.length-1];
                for(int i=0; i<selectedRow.length; i++) {
                    AAAServerGroup sg = _sgdm.getAAAServerGroup(
                        ((String)selectedRow[i][0]));
                    _sgTab.removeRow(_sgName.getRowIndex(
                        sg.getServerGroupName()));
                    _sgdm.removeAAAServerGroup(sg);
                }
                _sgTab.refresh();
                // The size counts groups only, not the global row, so the table has size + 1 rows.
                // For example, with 3 groups and rows 2 and 3 deleted, lastRow is 3 and 1 group
                // remains. Since 1 < 3, row 1 is selected, which is the last row.
                if (_sgdm.getAAAServerGroups().size() > 0) {
                    if(_sgdm.getAAAServerGroups().size() < lastRow) {
                        _sgTab.setSelectedRow(_sgdm.getAAAServerGroups().size());
                    } else {
                        _sgTab.setSelectedRow(lastRow);
                    }
                } else {
                    //At this point there will be only one row which is Global 
                    //Server Group, selecting the same
                    if(_sgTab.getRowCount() == 1) {
                        _sgTab.setSelectedRow(0);
                        _sgBtns[SGDELETE_BTN].setEnabled(false);
                        _sgBtns[SGEDIT_BTN].setEnabled(false);
                    }
                }
            }
        }
    }
}
