/*
 * Shows the URQLs held by a device's UrqlController in a table inside a dialog with OK and Cancel
 * buttons. save copies the first column of the selected row into urqlName, which getSelectedURQL
 * then returns. Before a save succeeds, getSelectedURQL returns null.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls.UrqlTable;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class URQLSelectorDlg extends DialogBD
{
  public static final String SELECT_A_URQL = "You must select a URQL and click Ok button.";
  Device device;
  UrqlTable urqlTable;
  String urqlName;
  UrqlController dm;

  public URQLSelectorDlg(Device deviceInfo)
  {
    this.device = deviceInfo;
    // Fetches the controller from the device by class, then waits until it reaches CONSTRUCTED. If
    // that wait throws, the dialog is still built.
    this.dm = ((UrqlController)deviceInfo.getModel(UrqlController.class));

    try {
      this.dm.waitForState(ModelState.CONSTRUCTED);
    }
    catch (Exception localException){
    }
    this._buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL) };

    this._title = "Select a Uniform Resource Qualifier List(URQL)";
    setSize(480, 350);
    construct();
  }

  public URQLSelectorDlg(Device deviceInfo, String[] svcList)
  {
    this.device = deviceInfo;
    this.dm = ((UrqlController)deviceInfo.getModel(UrqlController.class));

    // Uses the same buttons, title and 480 by 350 size as the first constructor, but fills the
    // table without waiting on the model state.
    this._buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL) };

    this._title = "Select a Uniform Resource Qualifier List(URQL)";
    setSize(480, 350);
    construct();
  }
  void construct() {
    // The table is built on the controller and filled before it is added, so the dialog opens with
    // its rows already loaded.
    this.urqlTable = new UrqlTable(this.dm);
    this.urqlTable.populateUrqlTable();
    add(this.urqlTable);
  }

  public String getSelectedURQL() {
    return this.urqlName;
  }

  public void save() throws UIDException
  {
    // Row -1 means no selection. The error carries the SELECT_A_URQL text, and urqlName keeps its
    // previous value.
    if (this.urqlTable.getSelectedRow() == -1)
    {
      throw new UIDException("URQL Error", new DiceException("You must select a URQL and click Ok button."));
    }
    // The value in column 0 of the selected row, converted to a string, becomes the result of
    // getSelectedURQL.
    this.urqlName = this.urqlTable.getSelectedRowValue()[0].toString();
  }
}
