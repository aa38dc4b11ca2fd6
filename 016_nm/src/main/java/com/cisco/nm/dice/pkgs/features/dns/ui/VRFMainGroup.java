/*
 * Shows one table row per VRF key in the DNS model's map, with counts of domain lists, name
 * servers and host names, plus Add, Edit and Delete buttons. Selecting exactly one row pushes that
 * VRF name to the shared details group, and any other selection clears it. Add and Edit open the
 * add/edit dialog on the same model, then call updateTable, which rebuilds every column from the
 * map. Delete removes entries from both the map and the table. All handlers reach the buttons by
 * position in butns: 0 Add, 1 Edit, 2 Delete.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNS;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSMapKeysIterator;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

class VRFMainGroup extends GroupBD {

    TableBD dnsTable;
    LabelBD vrfLegend;
    ImgTxtColumnBD vrfName;
    StringColumnBD nameServerCount;
    StringColumnBD hostNameCount;
    StringColumnBD domainListCount;

    /**
     * Filled by createBtns; index 1 is Edit and index 2 is Delete, which the selection and delete
     * handlers toggle.
     */
    ButtonBD[] butns;
    /**
     * Details panel that mirrors the single selected VRF and is cleared when there is no single
     * selection.
     */
    VRFDetailsGroup _detailsGrp;
    DNSAddEditDlg dnsAddEditDlg;
    /**
     * Source of the rows: _vrfDnsMap keys are VRF names and its values are DNS entries.
     */
    DNSModel dnsDM;

    /**
     * This is constructor of VRFMainGroup.
     */
    public VRFMainGroup(VRFDetailsGroup detailsGrp, DNSModel dm) {
        super();

        _detailsGrp = detailsGrp;
        dnsDM = dm;
        constructUI();
        this.setLabel("VRF");
    }//end VRFMainGroup

    public void constructUI() {

        // Make the table first
        dnsTable = new TableBD() {

            // Three cases by selection count: none disables Edit and Delete and clears details;
            // more than one keeps Delete, disables Edit and clears details; exactly one enables
            // both and shows the details for column 0.
            public void g$onSelect() {
                if (getSelectedRowCount() <= 0) {
                    butns[1].setEnabled(false);
                    butns[2].setEnabled(false);
                    _detailsGrp.clearVRFDetails();
                    _detailsGrp.refresh();
                    return;
                }

                butns[2].setEnabled(true);
                if (getSelectedRowCount() > 1) {
                    // Editing and details are only available for a single selection
                    butns[1].setEnabled(false);
                    _detailsGrp.clearVRFDetails();
                    _detailsGrp.refresh();
                    return;
                }
                butns[1].setEnabled(true);
                String name = null;
                // Column 0 holds ImgTxt values; if the cast or read fails, the error is logged
                // only when tracing is on, and the details are left unchanged.
                try {
                    ImgTxt imgTxt = (ImgTxt) dnsTable.getSelectedRowValue()[0];
                    name = imgTxt._text;
                } catch (Exception e) {
                    if (Descr.traceDNSUI)
                        Log.printStackTrace(e);
                }
                if (name == null) {
                    return;
                }
                _detailsGrp.updateVRFDetails(name);
                _detailsGrp.refresh();
            }

            // With an empty map the rows are not cleared here; only Edit and Delete are disabled.
            public void g$onDisplay() {
                if (dnsDM._vrfDnsMap.size() > 0) {
                    int curRow = -1;
                    if (dnsTable.getSelectedRowCount() > 0) {
                        curRow = dnsTable.getSelectedRow();
                    }
                    updateTable();
                    // Restore the previous selection, or select the first row
                    if (curRow != -1) {
                        dnsTable.setSelectedRow(curRow);
                    }
                    // Falls back to the first row when nothing is selected after the restore, for
                    // example when no row was selected before the rebuild.
                    if ((dnsTable.getSelectedRowCount()) <= 0) {
                        dnsTable.setSelectedRow(0);
                    }
                } else {
                    butns[1].setEnabled(false);
                    butns[2].setEnabled(false);
                }
            }

            // The table's action goes to the same edit path as the Edit button.
            public void m$action() {
                onEdit();
            }//end m$action
        };//end initializing dnsTable 

        // Row Selection mode: Multi-interval
        dnsTable._selectionMode = SelectionMode.MULTI_INTERVAL;

        // Legend for VRFs without an instance
        vrfLegend = Util.createLabel("VRF Instance is not present");
        // The same warning image marks, in updateTable, VRF names that VrfModel does not know, and
        // this legend explains it.
        vrfLegend.setImage(Util.getImageURL("warning10.gif"));

        // VRF name column
        vrfName = new ImgTxtColumnBD();
        vrfName.setLabel("VRF Name");
        // Puts the warning icon before the name.
        vrfName._options.incl(ColumnOption.IMAGE_LEADING);
        vrfName._options.incl(ColumnOption.SORTABLE);
        // Count columns
        domainListCount = Util.createStringColumn("No. of Domain Lists");

        nameServerCount = Util.createStringColumn("No. of Name Servers");

        hostNameCount = Util.createStringColumn("No. of Host Names");

        // Column order is fixed: the name is column 0, which the selection, add and delete code
        // read as ImgTxt.
        dnsTable.add(vrfName);
        dnsTable.add(domainListCount);
        dnsTable.add(nameServerCount);
        dnsTable.add(hostNameCount);

        //Create the button bar
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(createBtns());

        // The table spans both grid columns and takes all spare space; in the row below, the
        // legend sits left and the buttons right.
        this.add(dnsTable,
                GBCHelper.getGBC(0, 0, 2, 1, 1.0, 1.0, FillType.BOTH));
        this.add(vrfLegend,
                GBCHelper.getGBC(0, 1, AnchorType.WEST).setInsets(5, 5, 5, 5));
        this.add(btnGrp,
                GBCHelper.getGBC(1, 1, AnchorType.EAST).setInsets(5, 5, 5, 5));
    }//end constructUI()

    private ButtonBD[] createBtns() {
        butns = new ButtonBD[]{
                    new StdButtonBD(ButtonType.ADD) {

                public void m$action() {
                    // Opens the dialog with no VRF name; the table is rebuilt and the new row
                    // selected only when getAction returns 0.
                    dnsAddEditDlg = new DNSAddEditDlg(2, null, dnsDM);
                    dnsAddEditDlg.open();
                    if (dnsAddEditDlg.getAction() == 0) {
                        updateTable();
                        // Create an ImgTxt val to point to the index of the tableRow to select.
                        // Set the selectedRow of the dnsTable with the correct index.
                        ImgTxt iTxt = new ImgTxt(null, dnsAddEditDlg.vrfName.getVal().trim());
                        // Finds the row whose name matches the trimmed name entered in the dialog.
                        int row = vrfName.getRowIndex(iTxt);
                        dnsTable.setSelectedRow(row);
                        if (_detailsGrp != null)
                            if (dnsTable.getSelectedRowValue()[0] != null)
                                _detailsGrp.updateVRFDetails(((ImgTxt) dnsTable.getSelectedRowValue()[0])._text);
                    }
                }//end m$action
            }, //end new StdButtonBD(ButtonType.ADD)

                    new StdButtonBD(ButtonType.EDIT) {

                public void m$action() {
                    onEdit();
                }
            },

                    new StdButtonBD(ButtonType.DELETE) {

                public void m$action() {
                    // Returns at once when nothing is selected.
                    if (dnsTable.getSelectedRow() == -1) {
                        return;
                    }
                    int[] rows = dnsTable.getSelectedRows();

                    //Confirm delete
                    UIDMessageDialog messagebox =
                            new UIDMessageDialog(UIDMessageDialog.QUESTION,
                                    null, "Delete DNS entries for VRF ?",
                                    "This will delete all related Domain Name, Domain List and Name Server entries for the VRF");
                    if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED) {
                        return;
                    }

                    int selectedRow = dnsTable.getSelectedRow();
                    // maxRow is the last valid index once the selection is gone; for example, 5
                    // rows with 2 selected give 2, so a selection at row 4 moves to row 2.
                    int maxRow = dnsTable.getRowCount() - rows.length - 1;

                    // remove the DNS Entries from the Table as well as the model
                    for (int i = 0; i < rows.length; ++i) {
                        // Subtracting i accounts for the earlier removals shifting later rows up,
                        // assuming ascending indexes: for rows {1,3}, row 1 goes first, then old
                        // row 3 is found at 2.
                        dnsDM._vrfDnsMap.remove(((ImgTxt) dnsTable.getValueAt(rows[i] - i, 0))._text);
                        dnsTable.removeRow(rows[i] - i);
                    }
                    dnsTable.refresh();

                    //The below code is to enable/disable the Edit and Delete buttons
                    butns[1].setEnabled(false);
                    butns[2].setEnabled(false);
                    if (dnsTable.getRowCount() > 0) {
                        butns[1].setEnabled(true);
                        butns[2].setEnabled(true);
                        dnsTable.setSelectedRow((maxRow < selectedRow) ? maxRow : selectedRow);
                    } else {
                        _detailsGrp.clearVRFDetails();
                    }

                }//end m$action
            }};

        butns[0].setEnabled(true);
        butns[1].setEnabled(false);
        butns[2].setEnabled(false);
        return butns;
    }

    /**
     * Expects a selected row, since column 0 of the selection is read directly. Whatever the
     * dialog returns, it refreshes the details, rebuilds the table and reselects the same index.
     */
    public void onEdit() {
        int row = dnsTable.getSelectedRow();
        dnsAddEditDlg = new DNSAddEditDlg(2,
                ((ImgTxt) dnsTable.getSelectedRowValue()[0])._text, dnsDM);
        dnsAddEditDlg.open();
        _detailsGrp.updateVRFDetails(((ImgTxt) dnsTable.getSelectedRowValue()[0])._text);
        updateTable();
        dnsTable.setSelectedRow(row);
    }


    /**
     * Appends one value to each column per map key, in iterator order, so the four columns stay
     * aligned row by row; counts are stored as strings.
     */
    public void updateTable() {
        dnsTable.clearRows();
        DNSMapKeysIterator it = dnsDM._vrfDnsMap.keysIterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            VrfModel vrfDM = (VrfModel) dnsDM._device.getModel(VrfModel.class);
            ImgTxt imgTxt;

            // A key with no matching VRF in the device's VrfModel gets the warning icon.
            if (vrfDM.getVRF(key) == null) // VRF not found
            {
                imgTxt = new ImgTxt(Util.getImageURL("warning10.gif"), key);
            } else {
                imgTxt = new ImgTxt(key);
            }
            vrfName.appVal(imgTxt);
            DNS entry = (DNS) dnsDM._vrfDnsMap.get(key);

            // update the counts    
            domainListCount.appVal(entry._domainLists.size() + "");
            nameServerCount.appVal(entry._nameServers.size() + "");
            hostNameCount.appVal(entry._ipHosts.size() + "");
        }

        dnsTable.refresh();

    }
}//class VRFMainGroup extends GroupBD.
