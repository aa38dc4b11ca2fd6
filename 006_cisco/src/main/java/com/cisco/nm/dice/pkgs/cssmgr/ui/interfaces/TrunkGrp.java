/*
 * Shows the trunk ports held by the controller's IfTable as a table with name, description,
 * operational status, allowed VLANs and default VLAN columns, plus add, edit and delete buttons
 * beneath it. The constructor runs construct before populate because populate appends values into
 * the column objects that construct creates. Add and edit open TrunkPortEditDlg, and when its
 * getAction returns 0 they rebuild the rows and reselect the interface the dialog reports. Delete
 * asks for confirmation, removes the port from the IfTable, moves the selection and then has
 * cktCtrl repopulate VLAN interfaces and status. Edit and delete are enabled only while a row is
 * selected.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class TrunkGrp extends GroupBD {
    InterfaceController interfaceController;

    /**
     * Taken once from the controller in the constructor; populate and delete both read and change
     * this same table.
     */
    IfTable ifTable;

    TableBD trunkTbl;

    StringColumnBD ifNameCol;

    StringColumnBD ifDescrCol;

    StringColumnBD defaultVLAN;

    ImgTxtColumnBD operStatusCol;
    
    StringColumnBD allowedVlans;

    StdGroupButtonBD add;

    StdGroupButtonBD edit;

    StdGroupButtonBD remove;

    public TrunkGrp(InterfaceController interfaceController) {
        this.interfaceController = interfaceController;
        this.ifTable = interfaceController.getIfTable();

        setHelpTag("trunk_port");
        construct();
        populate();
    }

    public void construct() {

        // Selecting any row enables edit and delete; they are disabled again only by g$onDisplay
        // or after a delete leaves no trunk ports.
        trunkTbl = new TableBD() {
            public void g$onSelect() {
                edit.setEnabled(true);
                remove.setEnabled(true);
            }
        };
        ifNameCol = new StringColumnBD();
        ifNameCol.setLabel("Name");

        ifDescrCol = new StringColumnBD();
        ifDescrCol.setLabel("Description");

        operStatusCol = new ImgTxtColumnBD();
        operStatusCol.setLabel("Operation Status");
        operStatusCol._options.incl(ColumnOption.IMAGE_LEADING);
        
        allowedVlans = new StringColumnBD();
        allowedVlans.setLabel("Allowed VLANs");
        
        defaultVLAN = new StringColumnBD();
        defaultVLAN.setLabel("Default VLAN");

        // Column order matters: edit and delete read column 0 as the interface name.
        trunkTbl.add(ifNameCol);
        trunkTbl.add(ifDescrCol);

        trunkTbl.add(operStatusCol);
        trunkTbl.add(allowedVlans);
        trunkTbl.add(defaultVLAN);

        add = new StdGroupButtonBD(ButtonType.ADD) {
            public void m$action() {
                // A null name puts the dialog in add mode.
                TrunkPortEditDlg editDlg = new TrunkPortEditDlg(null,
                        interfaceController);
                editDlg.open();

                if (editDlg.getAction() == 0) {
                    // populate only appends values, so the old rows are cleared first; without
                    // this every port would be listed twice.
                    trunkTbl.clearRows();
                    TrunkGrp.this.populate();
                    TrunkGrp.this.refresh();

                    // Looks up the row by the name the dialog saved, so the added or edited port
                    // ends up selected after the rebuild.
                    trunkTbl.setSelectedRow(ifNameCol
                            .getRowIndex(editDlg.getInterfaceName()));
                }
            }
        };

        edit = new StdGroupButtonBD(ButtonType.EDIT) {
            public void m$action() {
                trunkTbl.getSelectedRow();
                Object[] rowValue = trunkTbl.getSelectedRowValue();

                if (rowValue == null)
                    return;

                // Passing the name from column 0 opens the dialog in edit mode for that interface.
                TrunkPortEditDlg editDlg = new TrunkPortEditDlg(rowValue[0]
                        .toString(), interfaceController);
                editDlg.open();

                if (editDlg.getAction() == 0) {
                    trunkTbl.clearRows();
                    TrunkGrp.this.populate();
                    TrunkGrp.this.refresh();

                    trunkTbl.setSelectedRow(ifNameCol
                            .getRowIndex(editDlg.getInterfaceName()));
                }
            }
        };

        remove = new StdGroupButtonBD(ButtonType.DELETE) {
            public void m$action() throws UIDException {
                // -1 means no row is selected.
                if (trunkTbl.getSelectedRow() == -1)
                    return;

                int row = trunkTbl.getSelectedRow();
                String intfName = trunkTbl.getValueAt(row, 0).toString();

                // An error dialog of type QUESTION serves as the yes/no confirmation; only
                // YES_CLICKED goes on to delete.
                int action = UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
                        "Trunk Port", "Are you sure whether you want to delete "
                                + "trunk port " + intfName + "?");
                
                if (action == UIDMessageDialog.YES_CLICKED) {
                    try {
                        // A DiceException is rethrown as UIDException before the row is touched,
                        // so a failed removal leaves the table as it was.
                        ifTable.removeTrunkPort(intfName, interfaceController);
                    } catch (DiceException ex) {
                        throw new UIDException("Trunk Error", ex);
                    }
                    
                    trunkTbl.removeRow(row);
                    trunkTbl.refresh();
                    // The selection moves up one row, so deleting row 2 of three selects row 1.
                    row--;

                    // max_row is the number of trunk ports left after the removal, or 0 when none
                    // are left.
                    int max_row = 0;
                    if (ifTable.getTrunkPorts().length == 0) {
                        edit.setEnabled(false);
                        remove.setEnabled(false);
                    } else
                        max_row = ifTable.getTrunkPorts().length;

                    // Deleting row 0 gives row -1, so when ports remain the new first row is
                    // selected instead; deleting row 0 of three selects row 0.
                    if (row < 0 && max_row > 0)
                        trunkTbl.setSelectedRow(0);
                    else
                        trunkTbl.setSelectedRow(row);
                    // Circuit views that depend on trunk membership are rebuilt after the delete.
                    interfaceController.cktCtrl.populateVlanInterfaces();
                    interfaceController.cktCtrl.populateStatus();
                }
            }
        };

        GroupBD mainGroup = new GroupBD();
        mainGroup.setLabel("Trunk Interfaces");
        mainGroup.add(trunkTbl);
        // The buttons share grid row 3 at columns 0, 1 and 2; add takes all spare width (weightx
        // 1.0), so with NORTHEAST anchoring the three buttons sit together on the right.
        mainGroup.add(add, new LayoutConstraints().setGridx(0).setGridy(3)
                .setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST)
                .setFill(FillType.NONE));

        mainGroup.add(edit, new LayoutConstraints().setGridx(1).setGridy(3)
                .setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST)
                .setFill(FillType.NONE));

        mainGroup.add(remove, GBCHelper.getGBC(2, 3, 0.0, 0.0, FillType.NONE)
                .setAnchor(AnchorType.NORTHEAST));

        // mainGroup fills the whole group both ways, with a 4-pixel left inset.
        add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(0,
                4, 0, 0));
    }

    /**
     * Appends one value per column for each trunk port, in the same order, so index i lines up
     * across all columns; callers must clear the rows first.
     */
    public void populate() {
        Interface trunkPorts[] = ifTable.getTrunkPorts();
        
        for (int i = 0; i < trunkPorts.length; i++) {
            ifNameCol.appVal(trunkPorts[i].getName());
            ifDescrCol.appVal(trunkPorts[i].getDescr());
            // Util builds the status cell from the numeric value and the description of the port's
            // operational status.
            operStatusCol.appVal(Util.getifstatusImgTxt(trunkPorts[i]
                    .getOperaStatus().getValue(), trunkPorts[i].getOperaStatus().getDescr()));
            allowedVlans.appVal(trunkPorts[i].getTrunkParam()
                    .getAllowedVLANStr());
            defaultVLAN.appVal(trunkPorts[i].getTrunkParam().getDefaultVLANName());
        }

        trunkTbl.refresh();

        // The first row is selected whenever there are ports, so edit and delete have a target
        // right away.
        if (trunkPorts.length > 0)
            trunkTbl.setSelectedRow(0);
    }

    /**
     * Each time the group is shown, edit and delete are enabled exactly when a row is selected.
     */
    public void g$onDisplay() throws Exception {
        if (trunkTbl.getSelectedRow() == -1) {
            edit.setEnabled(false);
            remove.setEnabled(false);
        } else {
            edit.setEnabled(true);
            remove.setEnabled(true);
        }
    }
}
