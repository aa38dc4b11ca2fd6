/*
 * Adds or edits one area of an OSPF process together with its list of networks and wildcard masks.
 * All edits go into a working LSATable: an empty LSATable in add mode, or the router-link table of
 * a clone of the existing area in edit mode. The Add... button validates the area ID, opens
 * AddNetworkDlg and appends the returned RouterLink unless it is already present. Delete removes
 * the LSA matching the selected row. On save, every link is stamped with the current area ID, the
 * area type and table are set on the clone, and the clone is added to the process. The resulting
 * ID is left in areaID for the caller to read.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Area;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.AreaType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.AreaTypeField;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.LSA;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.LSATable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.RouterLink;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * This class handles the parameters of AreaAddEdit dialog.
 */
public class AreaAddEditDlg extends DialogBD {
  OSPFModel             ospfModel;
  int                   processID;

  String                areaID;

  Process               process;
  Area                  area;
  /**
   * Receives the area type and network table on save. In edit mode it is cloned in populate; in
   * add mode it is cloned in save from the Area that validateAreaID creates.
   */
  Area                  areaCloned;
  /**
   * The working network list shown in networkTbl. It is created in populate, and both the Add and
   * Delete buttons and save operate on it.
   */
  LSATable              lsaTblCloned;

  StringFieldBD         areaid;
  AreaTypeField         areaType;

  GroupBD               networkGrp;
  TableBD               networkTbl;
  IPAddressColumnBD     networkCol;
  IPAddressColumnBD     maskCol;
  ButtonBD              add;
  ButtonBD              delete;

  /**
   * Must be set before construct runs, because construct reads it to make the Area ID field
   * read-only. The edit constructor therefore sets it first.
   */
  boolean               isEdit;

  public AreaAddEditDlg(OSPFModel ospfModel, int processID) {
    this.processID = processID;
    this.ospfModel = ospfModel;
    _title = "Add Area";
    setSize(310, 325);
    construct();
    populate();
  }

  public AreaAddEditDlg(OSPFModel ospfModel, int processID, String areaID) {
    this.ospfModel = ospfModel;
    this.processID = processID;
    this.areaID = areaID;
    isEdit = true;
    _title = "Add Area";
    setSize(310, 325);
    construct();
    populate();
    // The title reads "Add Area" while construct and populate run and is switched to "Edit Area"
    // only afterwards.
    _title = "Edit Area";
  }

  public void construct() {

    areaid = new StringFieldBD();
    areaid.setAlias("Area ID");
    areaid.setWidth("10.10.10.1");
    if (isEdit) {
      areaid._options.incl(FieldOption.READONLY);
    }
    areaType = new AreaTypeField();
    areaType.setAlias("Area Type");
    areaType.setWidth(AreaType.totally_stubby.getDescr());

    add(areaid);
    add(areaType);
    add(constructDefaultRouteGrp());

    _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP, "")};
  }

  public GroupBD constructDefaultRouteGrp() {

    networkGrp = new GroupBD();
    networkGrp.setLabel("IP Network List");

    networkTbl = new TableBD() {
      @Override
      public void g$onSelect() {
        // Delete is enabled only while a row is selected. Its handler relies on this, since it
        // indexes the selected row value without a null check.
        delete.setEnabled(getSelectedRowValue() != null);
      }
    };

    networkCol = new IPAddressColumnBD();
    networkCol.setLabel("Network");
    networkCol.setWidth("255.255.255.255");

    maskCol = new IPAddressColumnBD();
    maskCol.setLabel("Wildcard Mask");
    maskCol.setWidth("255.255.255.255");

    networkTbl.add(networkCol);
    networkTbl.add(maskCol);

    // The table takes weightx 0.8 and the button column 0.0, so extra width goes to the table.
    networkGrp.add(networkTbl, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.8)
        .setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
    networkGrp.add(constructButtons(), new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(
        0.0).setWeighty(1.0).setAnchor(AnchorType.CENTER).setFill(FillType.BOTH));

    return networkGrp;
  }

  ButtonGroupBD constructButtons() {

    ButtonGroupBD buttons;

    add = new ButtonBD() {

      @Override
      public void m$action() throws Exception {
        try {
          // In add mode a network can only be added once a non-null, not yet configured area ID is
          // entered. AddNetworkDlg then tags the new link with the current field value.
          validateAreaID();
          AddNetworkDlg addDlg = new AddNetworkDlg(ospfModel, areaid.getVal());
          addDlg.open();
          int closestatus = addDlg.getAction();
          // Any status other than 0 discards the dialog's result.
          if (closestatus != 0) return;

          // A link already present in the table is silently dropped.
          if (!lsaTblCloned.isPresent(addDlg.routerLink)) {

            lsaTblCloned.addLSA(addDlg.routerLink);
            // populateTbl only appends, so the rows are cleared first to avoid duplicating every
            // entry. The rebuild also loses the selection, which is why Delete is disabled
            // afterwards.
            networkTbl.clearRows();
            populateTbl();
            delete.setEnabled(false);
            AreaAddEditDlg.this.refresh();
          }

        }
        catch (Exception ex) {
          // Validation errors, including the DiceException from validateAreaID, are shown and then
          // swallowed, so the dialog stays as it was.
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, AreaAddEditDlg.this._title, ex.getMessage());
        }
      }
    };
    add.setLabel("Add...");

    delete = new ButtonBD() {

      @Override
      public void m$action() throws Exception {

        int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
            "Delete Network", "Delete Network?");
        // Only an explicit No aborts; any other answer proceeds with the delete.
        if (action == UIDMessageDialog.NO_CLICKED) return;
        Object[] rowValue = networkTbl.getSelectedRowValue();
        // The LSA is found by the network text in column 0 and the mask text in column 1 of the
        // selected row.
        LSA lsa = lsaTblCloned.getLSA(rowValue[0].toString(), (rowValue[1].toString()));
        lsaTblCloned.deleteLSA(lsa);
        networkTbl.clearRows();
        populateTbl();
        delete.setEnabled(false);
        AreaAddEditDlg.this.refresh();

      }
    };
    delete.setLabel("Delete");

    buttons = new ButtonGroupBD(Orientation.VERTICAL);

    ButtonBD[] btn = new ButtonBD[2];
    btn[0] = add;
    btn[1] = delete;

    buttons.add(btn);

    return buttons;
  }

  public void populate() {
    if (!isEdit) {
      lsaTblCloned = new LSATable(1);
    }
    else {

      area = ospfModel.getProcess(processID).getArea(areaID);
      areaCloned = area.cloneModel();

      // The ID and type fields come from the original area, while the table comes from the clone.
      areaid.setVal(area.getAreaid());
      areaType.setVal(area.getAreaType());

      lsaTblCloned = areaCloned.getRouterLinkTbl();
      populateTbl();

    }
  }

  public void populateTbl() {

    // Appends the network and the mask of each LSA to the two columns in step, so row i pairs both
    // values of LSA i. Callers must clear the rows first.
    for (int i = 0; i < lsaTblCloned.size(); i++) {
      LSA[] lsaList = lsaTblCloned.getLSAs();
      networkCol.appVal(lsaList[i].getNetwork());
      maskCol.appVal(lsaList[i].getMask());
    }

  }

  /**
   * In edit mode this does nothing. In add mode it rejects a null ID or one the process already
   * has. On success it replaces the area field with a new Area for that ID, which save later
   * clones. For example, entering an ID the process already has throws a DiceException with the
   * already-configured message.
   */
  public void validateAreaID() throws DiceException {

    if (isEdit) return;
    if (isNull(areaid.getVal())) throw new DiceException("Please enter a valid Area ID");
    if (ospfModel.getProcess(processID).isAreaPresent(areaid.getVal()))
        throw new DiceException("Area alreay configured");
    area = new Area(areaid.getVal());

  }

  @Override
  public void g$onDisplay() {
    // No row is selected when the dialog opens, so Delete starts disabled.
    delete.setEnabled(false);
  }

  @Override
  public void save() throws Exception {

    try {
      if (!isEdit) {
        // The ID is validated again on save because the field can change after an Add... check
        // passed. This also yields the fresh Area that is then cloned.
        validateAreaID();
        areaCloned = area.cloneModel();
      }
      areaCloned.setAreaType(areaType.getVal());
      // Every link is rewritten with the area ID as it stands at save time. The cast assumes each
      // entry in the table is a RouterLink.
      LSA[] lsaList = lsaTblCloned.getLSAs();
      for (int i = 0; i < lsaList.length; i++) {
        ((RouterLink) lsaList[i]).setAreaid(areaid.getVal());
      }
      areaCloned.setRouterLinkTbl(lsaTblCloned);
      area = areaCloned;
      // AreaGrp reads areaID after an Add closes with status 0 to select the new row.
      this.areaID = area.getAreaid();
      ospfModel.getProcess(processID).addArea(area);

    }
    catch (Exception ex) {

      ex.printStackTrace();
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
      // After the error dialog the failure is rethrown as NullException.
      throw new NullException();
    }
  }

  /**
   * Returns true if the specified object is null.
   */
  public boolean isNull(Object obj) {
    if (obj == null) return true;
    return false;
  }
}
