/*
 * Shows the areas of one OSPF process in a table and, for the selected area, its networks and
 * wildcard masks in a Details table. The process ID and the model come from the ProcessNode, and
 * both tables are rebuilt by clearing their rows and appending again from the model. Add... and
 * Edit... open AreaAddEditDlg and reload the area table when it closes with status 0. Delete asks
 * for confirmation and removes the area through the process. Selection in the area table controls
 * whether Edit and Delete are enabled and what the Details table shows.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Area;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.LSA;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.LSATable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * Group that lists the areas of an OSPF process and the networks of the selected area.
 */
public class AreaGrp extends GroupBD {

  Device                                           device;
  ProcessNode                                      processNode;
  OSPFModel                                        ospfModel;
  /**
   * Set by populateAreaTbl, which the constructor calls, so it is filled before any button runs.
   * The Delete handler uses it.
   */
  Process                                          process;
  Area                                             area;
  LSATable                                         routerLinkTbl;

  int                                              processID;

  GroupBD                                          areaGrp;

  TableBD                                          areaTbl;
  StringColumnBD                                   areaIDCol;
  StringColumnBD                                   areaTypeCol;

  ButtonBD                                         add;
  ButtonBD                                         edit;
  ButtonBD                                         delete;

  GroupBD                                          detailsGrp;
  TableBD                                          networkTbl;
  IPAddressColumnBD                                networkCol;
  IPAddressColumnBD                                maskCol;

  public AreaGrp(ProcessNode processNode) {

    setLabel("Area");
    this.processNode = processNode;
    processID = processNode.getProcessid();
    ospfModel = processNode.getOSPFModel();
    construct();
    // construct must come first, since populateAreaTbl appends to the columns that construct
    // creates.
    populateAreaTbl();
  }

  public void construct() {

    add(constructAreaTbl());
    add(constructDetGrp());

  }

  public GroupBD constructAreaTbl() {

    areaGrp = new GroupBD();

    areaTbl = new TableBD() {

      @Override
      public void g$onSelect() {

        // Edit and Delete are enabled, and details are refreshed, only when a row value is
        // available.
        Object[] rowValue = areaTbl.getSelectedRowValue();
        // A null or empty row value counts as no selection.
        boolean hasRow = rowValue != null && rowValue.length > 0;
        edit.setEnabled(hasRow);
        delete.setEnabled(hasRow);
        if (!hasRow) return;
        // populateDetails only appends, so the old rows are cleared first.
        networkTbl.clearRows();
        populateDetails(rowValue[0].toString());
        detailsGrp.refresh();
      }
    };

    areaIDCol = new StringColumnBD();
    areaIDCol.setLabel("Area ID");

    areaTypeCol = new StringColumnBD();
    areaTypeCol.setLabel("Area Type");

    areaTbl.add(areaIDCol);
    areaTbl.add(areaTypeCol);
    areaGrp.add(areaTbl);
    areaGrp.add(constructButtons());

    return areaGrp;

  }

  ButtonGroupBD constructButtons() {
    ButtonGroupBD buttons;

    add = new ButtonBD() {

      @Override
      public void m$action() throws Exception {
        // On status 0 the area table is reloaded. The new area is then selected and its details
        // shown, using the areaID that the dialog's save set.
        AreaAddEditDlg addDlg = new AreaAddEditDlg(ospfModel, processID);
        addDlg.open();
        int closestatus = addDlg.getAction();
        if (closestatus == 0) {
          areaTbl.clearRows();
          populateAreaTbl();
          AreaGrp.this.refresh();
          networkTbl.clearRows();
          // The row is located by matching the area ID column against the new ID.
          areaTbl.setSelectedRow(areaIDCol, addDlg.areaID);
          populateDetails(addDlg.areaID);
          detailsGrp.refresh();
        }
      }
    };
    add.setLabel("Add...");

    edit = new ButtonBD() {

      @Override
      public void m$action() throws Exception {
        // This relies on Edit being enabled only while a row is selected; otherwise rowValue could
        // be null.
        Object[] rowValue = areaTbl.getSelectedRowValue();
        AreaAddEditDlg editDlg = new AreaAddEditDlg(ospfModel, processID, rowValue[0].toString());
        editDlg.open();
        int closestatus = editDlg.getAction();
        if (closestatus == 0) {
          areaTbl.clearRows();
          populateAreaTbl();
          AreaGrp.this.refresh();
          // After an edit the selection is not restored. The details are cleared and Edit and
          // Delete are disabled until a row is chosen again.
          networkTbl.clearRows();
          detailsGrp.refresh();
          detailsGrp.setLabel("");
          delete.setEnabled(false);
          edit.setEnabled(false);
        }
      }
    };
    edit.setLabel("Edit...");

    delete = new ButtonBD() {

      @Override
      public void m$action() throws Exception {

        int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
            "Delete Area", "Delete Area?");
        // Only an explicit No cancels the delete.
        if (action == UIDMessageDialog.NO_CLICKED) return;
        Object[] rowValue = areaTbl.getSelectedRowValue();
        // The area is removed by its ID text from column 0, through the process loaded by the last
        // populateAreaTbl.
        process.deleteArea(rowValue[0].toString());
        areaTbl.clearRows();
        populateAreaTbl();
        networkTbl.clearRows();
        detailsGrp.refresh();
        detailsGrp.setLabel("");
        delete.setEnabled(false);
        edit.setEnabled(false);
        AreaGrp.this.refresh();
      }
    };
    delete.setLabel("Delete");

    buttons = new ButtonGroupBD(Orientation.HORIZONTAL);

    ButtonBD[] btn = new ButtonBD[3];
    btn[0] = add;
    btn[1] = edit;
    btn[2] = delete;

    buttons.add(btn);

    return buttons;

  }

  public GroupBD constructDetGrp() {

    detailsGrp = new GroupBD();
    detailsGrp.setLabel("Details");

    networkTbl = new TableBD();

    networkCol = new IPAddressColumnBD();
    networkCol.setLabel("Network");
    networkCol.setWidth("255.255.255.255");

    maskCol = new IPAddressColumnBD();
    maskCol.setLabel("Wildcard Mask");
    maskCol.setWidth("255.255.255.255");

    networkTbl.add(networkCol);
    networkTbl.add(maskCol);
    detailsGrp.add(networkTbl);

    return detailsGrp;
  }

  @Override
  public void g$onDisplay() {

    // A selected row of -1 means nothing is selected. In that case the buttons are disabled and
    // the details are emptied.
    if (areaTbl.getSelectedRow() != -1) {
      Object[] rowValue = areaTbl.getSelectedRowValue();
      networkTbl.clearRows();
      populateDetails(rowValue[0].toString());
    }
    else {
      edit.setEnabled(false);
      delete.setEnabled(false);
      detailsGrp.setLabel("");
      networkTbl.clearRows();
    }

  }

  /**
   * Reloads the process and appends one row per area without clearing first. Every caller clears
   * areaTbl beforehand.
   */
  public void populateAreaTbl() {

    process = ospfModel.getProcess(processID);
    Area areas[] = process.getAreas();
    for (int i = 0; i < areas.length; i++) {
      areaIDCol.appVal(areas[i].getAreaid());
      areaTypeCol.appVal(areas[i].getAreaType().getDescr());
    }
  }

  public void populateDetails(String areaid) {

    detailsGrp.setLabel("Area " + areaid);
    // The area is looked up by the ID text taken from the table, and the code assumes the lookup
    // finds it.
    area = ospfModel.getProcess(processID).getArea(areaid);

    routerLinkTbl = area.getRouterLinkTbl();
    // Appends the network and the mask of each LSA in step, so row i of the two columns describes
    // LSA i.
    for (int i = 0; i < routerLinkTbl.size(); i++) {

      LSA[] lsaList = routerLinkTbl.getLSAs();
      networkCol.appVal(lsaList[i].getNetwork());
      maskCol.appVal(lsaList[i].getMask());
    }

  }

}
