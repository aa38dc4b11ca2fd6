/*
 * Builds a panel that lists every context of a device in one table, with columns for name,
 * resource class, associated VLANs and description, plus Add, Edit and Delete buttons. The
 * constructor fetches the device's AbstractContextModel, waits for the model to reach
 * ModelState.CONSTRUCTED, then builds the table and fills it from getAllContexts. The context
 * named "Admin" is placed in row 0.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class ContextGroup extends GroupBD {
  private Device _device;
  private GroupBD _contextDetailsPane;
  private  com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel _contextModel;
  private com.cisco.nm.uid.base.StringColumnBD _contextNameColumn;
  private com.cisco.nm.uid.base.StringColumnBD _resourceClassColumn;
  private com.cisco.nm.uid.base.StringColumnBD _vlanAssociationColumn;
  private com.cisco.nm.uid.base.StringColumnBD _descriptionColumn;

  public ContextGroup(Device device) {
    _device = device;
    _contextModel =
      (com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel)
      this._device.getModel(AbstractContextModel.class);
      // Any exception from the wait is ignored, so the table is still built and filled from
      // whatever the model holds at that moment.
      try {
        _contextModel.waitForState(ModelState.CONSTRUCTED);
      } catch (Exception ignored) {
      }
      constructUI();
      populateData();
  }
  private void constructUI() {
    _contextDetailsPane = new GroupBD();
    _contextDetailsPane._label = "Contexts";
    createTable();
    createButtons();

    // Only gridx is set, so the details pane takes column 0 and all spare space in both
    // directions.
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(0);
    constraints.setWeightx(1.0);
    constraints.setWeighty(1.0);
    constraints.setFill(FillType.BOTH);
    add(_contextDetailsPane, constraints);
  }


  private void createTable() {
    TableBD contextDetailsTable = new TableBD();
    _contextNameColumn = new StringColumnBD();
    _contextNameColumn.setLabel("Context Name");
    _resourceClassColumn = new StringColumnBD();
    _resourceClassColumn.setLabel("Resource Class");
    _vlanAssociationColumn = new StringColumnBD();
    _vlanAssociationColumn.setLabel("Associated VLANs");
    _descriptionColumn = new StringColumnBD();
    _descriptionColumn.setLabel("Description");
    contextDetailsTable.add(_contextNameColumn);
    contextDetailsTable.add(_resourceClassColumn);
    contextDetailsTable.add(_vlanAssociationColumn);
    contextDetailsTable.add(_descriptionColumn);
    _contextDetailsPane.add(contextDetailsTable);
  }

  private void createButtons() {
    ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
    StdButtonBD[] buttons = new StdButtonBD[3];
    buttons[0] = new StdButtonBD(ButtonType.ADD);
    buttons[1] = new StdButtonBD(ButtonType.EDIT);
    buttons[2] = new StdButtonBD(ButtonType.DELETE);

    btnGrp.add(buttons);

    LayoutConstraints buttonConstraints = new LayoutConstraints();
    // The button group is added inside _contextDetailsPane, not to this group, and no grid row is
    // set for it.
    buttonConstraints.setInsets(3, 0, 3,3);//top,left,bottom,right
    buttonConstraints.setAnchor(AnchorType.EAST);
    _contextDetailsPane.add(btnGrp, buttonConstraints);
  }

  private void populateData() {
    Context[] contextList =  _contextModel.getAllContexts();
    // A null array from the model leaves the table empty.
    if (null == contextList) {
      return;
    }
    int contextListSize = contextList.length;
    int rowNumber = 0;
    boolean isAdminAdded = false;
    // The Admin context always goes to row 0; the others follow it
    for (int i=0; i<contextListSize;i++){
      // An exact, case-sensitive match through String.equals.
      if (contextList[i].getContextName().equals("Admin")) {
        _contextNameColumn.setVal(0,contextList[i].getContextName());
        _resourceClassColumn.setVal(0,
          contextList[i].getContextResourceClass());
        _descriptionColumn.setVal(0,contextList[i].getContextDescription());
        // The VLANs appear as the IntSet's string form in a single cell.
        _vlanAssociationColumn.setVal(0,contextList[i].getContextVlanString());
        isAdminAdded = true;
      } else {
        // The row index is shifted by one only until Admin has been seen. For names B, Admin, C: B
        // at i=0 goes to row 1, Admin to row 0, and C at i=2 to row 2. If there is no Admin, rows
        // start at 1 and row 0 is left unset.
        if (isAdminAdded) {
          rowNumber = i;
        } else {
          rowNumber = i+1;
        }
        _contextNameColumn.setVal(rowNumber,contextList[i].getContextName());
        _resourceClassColumn.setVal(rowNumber,
          contextList[i].getContextResourceClass());
        _descriptionColumn.setVal(rowNumber,contextList[i].getContextDescription());
        _vlanAssociationColumn.setVal(rowNumber,contextList[i].getContextVlanString());
      }
    }
  }
}
