/*
 * Dialog for adding or editing a reporter on a device. construct builds the layout: a name field,
 * a state field, and a type combo whose selected index shows one of three groups. Groups 0 and 1
 * hold two interface tables that always get the same rows and share usedInterfaces. Group 2 holds
 * a table of IP interface and VRID pairs. The constructors connect to the interface, circuits and
 * reporters controllers; save then turns the dialog contents into a Reporter, passes it to the
 * reporters controller, and keeps it for getReporterName and getReporter.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.InterfacesList;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Reporter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReporterStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReporterStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReporterType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces.InterfaceSelectionDlg;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;

public class ReporterEditDlg extends DialogBD {
    //models
    Device device;
    CircuitsController dm;
    ReportersController repCtrl;
    InterfaceController idm;

    //interface
    StringFieldBD name;
    StringFieldBD type;
    ReporterStatusField state;
    VariantBD types;

    UplinkIntTable phyTab1;
    UplinkIntTable phyTab2;

    GroupBD phyGroup1;
    GroupBD phyGroup2;

    String reporterName;
    Reporter reporter;

    ButtonBD[] phyAnyButtons;
    ButtonBD[] phyAllButtons;
    ButtonBD[] repButtons;

    /**
     * Names of interfaces already placed in the interface tables. It is handed to
     * InterfaceSelectionDlg, and both button sets add and remove names here, keeping it in step
     * with the table rows.
     */
    InterfacesList usedInterfaces = new InterfacesList();

    /**
     * Holds the result of Cloner.deepClone on the controller's used VRIDs, with entries of the
     * form "ipInterface:vrid". The VRID Add and Remove buttons change this list, not the
     * controller's. It stays null if the controller wait or the clone throws.
     */
    InterfacesList usedVRIDs;
    TableBD vridTab;
    StringColumnBD ipInterface;
    StringColumnBD vrid;

    /**
     * Set only by the edit constructor; save passes it as the second argument of addReporter.
     */
    boolean _isEdit = false;

    /**
     * construct runs before the controllers are assigned, which is allowed because its button
     * actions read idm, repCtrl and the tables only when clicked. The reporter argument is a
     * reporter name, not a Reporter object.
     */
    public ReporterEditDlg(Device device, String reporter) {
        this._isEdit = true;
        this.device = device;
        construct();

        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
        _buttons[2].setHelpTag("add_new_reporter");
        _title = "Edit Reporter";
        setSize(400, 400);

        //connect to data model
        idm = (InterfaceController)device.getModel(InterfaceController.class);
        dm = (CircuitsController)device.getModel(CircuitsController.class);
        repCtrl = (ReportersController)device.getModel(ReportersController.class);

        // The controllers must reach CONSTRUCTED before getUsedVRIDs and getReporter are read; any
        // exception while waiting is ignored and the dialog opens anyway.
        try {
            idm.waitForState(ModelState.CONSTRUCTED);
            dm.waitForState(ModelState.CONSTRUCTED);
            repCtrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }

        try {
            usedVRIDs = (InterfacesList)Cloner.deepClone(repCtrl.getUsedVRIDs());
        } catch (Exception e) {

        }

        //update controls
        if (reporter != null) {
            this.name.setVal(reporter);
            this.name._options.incl(FieldOption.UNEDITABLE);
            this.updateDetails(reporter);
            _buttons[2].setHelpTag("edit_reporter");
        } else {
            _buttons[2].setHelpTag("add_new_reporter");
        }
    }

    /**
     * Add mode: _isEdit stays false, so save calls addReporter with false, and no existing
     * reporter is loaded.
     */
    public ReporterEditDlg(Device device) {
        this.device = device;
        construct();
        setSize(400, 400);

        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
        _buttons[2].setHelpTag("add_new_reporter");
        _title = "Add Reporter";

        //connect to data model
        idm = (InterfaceController)device.getModel(InterfaceController.class);
        dm = (CircuitsController)device.getModel(CircuitsController.class);
        repCtrl = (ReportersController)device.getModel(ReportersController.class);

        try {
            idm.waitForState(ModelState.CONSTRUCTED);
            dm.waitForState(ModelState.CONSTRUCTED);
            repCtrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }

        try {
            usedVRIDs = (InterfacesList)Cloner.deepClone(repCtrl.getUsedVRIDs());
        } catch (Exception e) {

        }
    }

    /**
     * Builds every control. Index 0 of the type combo shows phyGroup1, index 1 shows phyGroup2 and
     * index 2 shows the VRID group, and the Remove handlers and save rely on that order.
     */
    void construct() {
        //statics
        name = StringFieldBD.create("Name", "");
        state = new ReporterStatusField();
        state.setAlias("State");
        state.setVal(ReporterStatus.suspend);

        //interface tables
        phyTab1 = new UplinkIntTable(device) {
            public void g$onSelect() {
                //set the buttons
                phyAllButtons[1].setEnabled(true);
            }
        };
        phyTab2 = new UplinkIntTable(device) {
            public void g$onSelect() {
                //set the buttons
                phyAnyButtons[1].setEnabled(true);
            }
        };

        //buttons
        phyAllButtons = getButtons();
        phyAnyButtons = getButtons();

        //button group panels
        ButtonGroupBD bg1 = new ButtonGroupBD(Orientation.HORIZONTAL);
        bg1.add(phyAllButtons);

        ButtonGroupBD bg2 = new ButtonGroupBD(Orientation.HORIZONTAL);
        bg2.add(phyAnyButtons);

        //groups
        LabelBD lbl = new LabelBD();
        lbl.setText("IP Interfaces");
        phyGroup1 = new GroupBD();
        phyGroup1.add(lbl);
        phyGroup1.add(phyTab1);
        phyGroup1.add(bg1);

        phyGroup2 = new GroupBD();
        phyGroup2.add(lbl);
        phyGroup2.add(phyTab2);
        phyGroup2.add(bg2);

        //virtual router table buttons
        repButtons = new ButtonBD[]{new StdButtonBD(ButtonType.ADD) {
            public void m$action() throws Exception {
                int count = vridTab.getRowCount();

                VirtualRouterSelectionDlg dlg = new VirtualRouterSelectionDlg(device, usedVRIDs);
                dlg.open();

                if (dlg.getAction() == 0) {
                    ipInterface.appVal(dlg.getSelectedIPInterface());
                    vrid.appVal(dlg.getSelectedVR());

                    // The key uses the same "ip:vrid" form that Remove builds, so the entry can be
                    // found and taken out again.
                    usedVRIDs.add(dlg.getSelectedIPInterface() + ":" + dlg.getSelectedVR());
                    vridTab.refresh();
                    vridTab.setSelectedRow(count);
                    vridTab.refresh();
                }
            }
        }, new ButtonBD() {
            // Acts only while the combo is on index 2 and a row is selected (sRow of -1 means no
            // selection). After removal the next row is chosen as in removeAndUpdateInterfaceTbl,
            // using the row count from before the removal.
            public void m$action() throws Exception {
                int choice = types.getSelectedIndex();

                switch (choice) {
                    case 2: {
                        int sRow = vridTab.getSelectedRow();
                        if (sRow == -1) break;
                        int count = vridTab.getRowCount();

                        usedVRIDs.remove(ipInterface.getVal(sRow) + ":" + vrid.getVal(sRow));
                        vridTab.removeRow(sRow);
                        vridTab.refresh();
                        repButtons[1].setEnabled(false);

                        if (sRow == 0 && count >= 2) {
                            vridTab.setSelectedRow(0);
                        } else if (count >= 2) {
                            vridTab.setSelectedRow(sRow - 1);
                        }
                        vridTab.refresh();
                    }
                }
            }
        }};
        repButtons[1].setEnabled(false);
        repButtons[1].setLabel("Remove");
        ButtonGroupBD eg = new ButtonGroupBD(Orientation.HORIZONTAL);
        eg.add(repButtons);

        ipInterface = new StringColumnBD();
        ipInterface.setLabel("IP Interface");
        vrid = new StringColumnBD();
        vrid.setLabel("VRID");
        vridTab = new TableBD() {
            public void g$onSelect() {
                //set the buttons
                repButtons[1].setEnabled(true);
            }
        };

        vridTab.add(ipInterface);
        vridTab.add(vrid);

        LabelBD vLbl = new LabelBD();
        vLbl.setText("Virtual Router");
        GroupBD vg = new GroupBD();
        vg.add(vLbl);
        vg.add(vridTab);
        vg.add(eg);

        //main tabs
        ComboValue cv = new ComboValue();
        cv.add(ReporterType._types);

        types = new VariantBD();
        types.setAlias("Type");
        types._type = VariantType.COMBO;
        types._value = cv;
        types._groups = new GroupBD[]{phyGroup1, phyGroup2, vg};

        //main display
        GroupBD g = new GroupBD();
        g.add(name, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        g.add(vrid, GBCHelper.getGBC(2, 0, 1.0, 0.0));
        g.add(types, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH).setGridwidth(4));
        g.add(state, GBCHelper.getGBC(0, 2, 1.0, 0.0));

        add(g);
    }

    /**
     * The button panel for the interface tables.
     */
    public ButtonBD[] getButtons() {
        // Add opens InterfaceSelectionDlg with usedInterfaces. It appends the chosen interface's
        // name and operational status description to both tables so their rows stay aligned. It
        // then looks up the row index in phyTab2 and selects that row in both tables.
        ButtonBD[] buttons = {new StdButtonBD(ButtonType.ADD) {
            public void m$action() throws Exception {
                InterfaceSelectionDlg dlg = new InterfaceSelectionDlg(device, usedInterfaces);
                dlg.open();

                if (dlg.getAction() == 0) {
                    String ifName = dlg.getSelectedInterface();
                    usedInterfaces.add(ifName);
                    Interface i = idm.getIfTable().getInterface(ifName);
                    phyTab2.appVal(i.getName(), i.getOperaStatus().getDescr());
                    phyTab1.appVal(i.getName(), i.getOperaStatus().getDescr());
                    int rIndex = phyTab2.getRowIndex(i.getName());

                    phyTab2.setSelectedRow(rIndex);
                    phyTab1.setSelectedRow(rIndex);
                    phyTab2.refresh();
                    phyTab1.refresh();
                }
            }
        }, new ButtonBD() {
            public void m$action() throws Exception {
                // Case 0 reads the selection from phyTab1 and case 1 from phyTab2, matching the
                // group shown. Both cases remove the same row index from both tables and drop
                // column 0's interface name from usedInterfaces. Both Remove buttons are then
                // disabled until a new row is selected.
                int choice = types.getSelectedIndex();

                switch (choice) {
                    case 0: {
                        int sRow = phyTab1.getSelectedRow();
                        int count = phyTab1.getRowCount();

                        usedInterfaces.remove(phyTab1.getSelectedRowValue()[0].toString());
                        removeAndUpdateInterfaceTbl(sRow, count);

                        phyAllButtons[1].setEnabled(false);
                        phyAnyButtons[1].setEnabled(false);
                        break;
                    }

                    case 1: {
                        int sRow = phyTab2.getSelectedRow();
                        int count = phyTab2.getRowCount();

                        usedInterfaces.remove(phyTab2.getSelectedRowValue()[0].toString());
                        removeAndUpdateInterfaceTbl(sRow, count);

                        phyAllButtons[1].setEnabled(false);
                        phyAnyButtons[1].setEnabled(false);
                        break;
                    }
                }
            }
        }};

        // Remove starts disabled; a table's g$onSelect enables it once a row is picked.
        buttons[1].setEnabled(false);
        buttons[1].setLabel("Remove");

        return buttons;
    }

    /**
     * Starts from the controller's reporter with this name, using the result of Cloner.deepClone.
     * If cloning throws, the controller's own object is changed instead. A new Reporter is used
     * when none exists.
     */
    public void save() throws UIDException {
        Reporter r = repCtrl.getReporter(name.getVal());
        if (r == null) {
            r = new Reporter();
        } else {
            try {
                r = (Reporter)Cloner.deepClone(r);
            } catch (Exception e) { }
        }
        try {
            r.setName(name.getVal());
            r.setType(new ReporterType(types.getSelectedIndex()));
            // The interface and VRID lists are cleared first so that the reporter holds only what
            // the dialog currently shows.
            r.clearInterfaces();
            r.clearVrids();
            // Types 0 and 1 read phyTab1 alone, because both interface tables hold the same rows.
            // Type 2 reads the VRID columns row by row.
            if (types.getSelectedIndex() <= 1) {
                int rc = phyTab1.getRowCount();
                for (int i = 0; i < rc; i++) {
                    r.addInterface(phyTab1.getIfName(i), false);
                }
            } else {
                int rc = vridTab.getRowCount();
                for (int i = 0; i < rc; i++) {
                    r.addVRID(vrid.getVal(i), ipInterface.getVal(i), false, repCtrl);
                }
            }
            r.setStatus(state.getVal());

            if (_isEdit)
                repCtrl.addReporter(r, true);
            else
                repCtrl.addReporter(r, false);
        } catch (DiceException de) {
            throw new UIDException("Reporter Error", de);
        }

        // These are set only when every step above succeeded, so the getters return null after a
        // failed save.
        this.reporterName = name.getVal();
        this.reporter = r;
    }

    public String getReporterName() {
        return reporterName;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * count is the row count before removal. For example, with 3 rows, removing row 0 selects the
     * new row 0, and removing row 2 selects row 1. With 1 row nothing is selected afterwards.
     */
    void removeAndUpdateInterfaceTbl(int sRow, int count) {
        phyTab1.removeRow(sRow);
        phyTab2.removeRow(sRow);
        phyTab1.refresh();
        phyTab2.refresh();

        if (sRow == 0 && count >= 2) {
            phyTab1.setSelectedRow(0);
            phyTab2.setSelectedRow(0);
        } else if (count >= 2) {
            phyTab1.setSelectedRow(sRow - 1);
            phyTab2.setSelectedRow(sRow - 1);
        }
        phyTab1.refresh();
        phyTab2.refresh();
    }

    /**
     * Shows the group for the reporter's type index and fills both interface tables and
     * usedInterfaces from the same interface array. The VRID columns are filled in pairs, reading
     * ips[i] for each index of the VRID array.
     */
    void updateDetails(String reporter) {
        Reporter rep = repCtrl.getReporter(reporter);

        //nothing to fill if the model has no such reporter
        if (rep == null) {
            return;
        }

        this.types.showIndex(rep.getType().getType());
        this.phyTab1.updateDetails(rep.getInterfaces());
        this.phyTab2.updateDetails(rep.getInterfaces());
        updateUsedInterfaceList(rep.getInterfaces());

        String[] vrs = rep.getVRIDs();
        String[] ips = rep.getIPInterfaces();
        for (int i = 0; i < vrs.length; i++) {
            ipInterface.appVal(ips[i]);
            vrid.appVal(vrs[i]);
        }

        state.setVal(rep.getStatus());
    }

    /**
     * Clearing first means a null array leaves the list empty rather than keeping earlier names.
     */
    void updateUsedInterfaceList(String[] info) {
        usedInterfaces.clear();

        if (info == null) {
            return;
        }
        int len = info.length;
        for (int i = 0; i < len; i++) {
            usedInterfaces.add(info[i]);
        }
    }
}
