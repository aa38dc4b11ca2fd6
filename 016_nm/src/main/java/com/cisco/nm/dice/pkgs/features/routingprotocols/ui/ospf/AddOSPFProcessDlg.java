/*
 * Collects an OSPF process ID and a router ID, and on save builds a Process and adds it to the
 * shared OSPFModel. The constructor calls construct and then populate, so the router ID field
 * exists before populate prefills it with the highest address among the routed ports of the
 * model's interface model. The "..." menu button opens a RouterIDSelectorDlg over the same
 * interface model and copies its choice into the uneditable router ID field. On save, any failure
 * is printed, shown in an error dialog and rethrown as NullException.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.UtilDM;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process;
import com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp.RouterIDSelectorDlg;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

/**
 * Dialog for adding an OSPF process.
 */

public class AddOSPFProcessDlg extends DialogBD {

  OSPFModel             ospfModel;
  Process               process;

  InterfaceModel        ifModel;
  RoutedPort[]          routedPorts;
  IPAddress             highestIP;

  IntegerFieldBD        processID;
  SelectorFieldBD       routerID;
  MenuButtonBD          routerIDMenu;

  /**
   * Holds the entered process ID once save has succeeded. It is assigned only after addProcess
   * returns, so it stays 0 if save never ran or threw.
   */
  int processIDVal;

  public AddOSPFProcessDlg(OSPFModel ospfModel) {

    _title = "Add OSPF Process";
    this.ospfModel = ospfModel;
    ifModel = ospfModel.getIfModel();
    setSize(320, 155);
    construct();
    populate();

  }

  public void construct() {

    processID = new IntegerFieldBD();
    processID.setAlias("Process ID (1-65535)");
    processID.setWidth("655535");

    routerID = new SelectorFieldBD();

    routerIDMenu = new MenuButtonBD() {

      @Override
      public void m$action() {

        try {

          RouterIDSelectorDlg selDlg = new RouterIDSelectorDlg(ifModel);
          selDlg.open();
          int closestatus = selDlg.getAction();
          // Only a close status of 0 with a non-null selection changes the field. Any other
          // status, or no selection, leaves the current router ID as it was.
          if (closestatus == 0 && selDlg.routerID != null) {
            routerID.setVal(selDlg.routerID.toString());
          }

        }
        catch (Exception ex) {
          ex.printStackTrace();
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Add OSPF Process", ex.getMessage());
        }
      }

    };

    routerIDMenu.setLabel("...");

    // Attaching the menu button and marking the field UNEDITABLE means the router ID can change
    // only through populate or the selector dialog.
    routerID._menuBtn = routerIDMenu;
    routerID.setAlias("Router ID");
    routerID._options.incl(FieldOption.UNEDITABLE);

    add(processID);
    add(routerID);

    _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP, "")};
  }

  public void populate() {

    highestIP = UtilDM.getHighestIP(ifModel.getRoutedPorts());
    // When getHighestIP returns null, the router ID field is left empty.
    if (highestIP != null) {
      routerID.setVal(highestIP.toString());
    }

  }

  @Override
  public void save() throws Exception {

    try {
      // The Process is built and its router ID parsed before addProcess is called. A bad process
      // ID or an unparsable router ID therefore throws before addProcess is reached.
      process = new Process(ospfModel, processID.getVal());
      process.setRouterid(new IPAddress(routerID.getVal()));
      ospfModel.addProcess(process);
      processIDVal = processID.getVal();

    }
    catch (Exception ex) {

      ex.printStackTrace();
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
      throw new NullException();
    }

  }

  public boolean isNull(Object obj) {

    if (obj == null) return true;
    return false;

  }

}
