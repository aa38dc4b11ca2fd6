package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.RouterLink;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * This dialog lets the user enter a network and wildcard mask for an area.
 */
public class AddNetworkDlg extends DialogBD {

  OSPFModel             ospfModel;
  String                areaid;

  RouterLink            routerLink;
  IPAddressFieldBD      network;
  ComboFieldBD          mask;

  /**
   * Constructs the add network dialog.
   */
  public AddNetworkDlg(OSPFModel ospfModel, String areaid) {

    this.ospfModel = ospfModel;
    this.areaid = areaid;
    _title = "Add Network";
    setSize(225, 175);
    construct();

  }

  /**
   * Constructs the dialog.
   */
  public void construct() {

    network = new IPAddressFieldBD();
    network.setAlias("Network");
    network.setLabel("Network");

    mask = new ComboFieldBD();
    mask.setAlias("Wildcard Mask");
    mask.add("0.0.0.255");
    mask.add("0.0.255.255");
    mask.add("0.255.255.255");
    // The sample text only sets the field width, sized to the widest dotted-quad mask.
    mask.setWidth("255.255.255.255");

    add(network);
    add(mask);

    // Only OK and Cancel get a label here; the Help button is given an empty string.
    _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP, "")};
  }

  /**
   * Builds the router link from the entered network and wildcard mask.
   */
  @Override
  public void save() throws Exception {

    try {
      // routerLink stays null unless this succeeds. AreaAddEditDlg reads it only after an OK
      // close.
      routerLink = new RouterLink(areaid, network.getVal(), mask.getStringVal());

    }
    catch (Exception ex) {
      ex.printStackTrace();
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
      // The error has already been shown, so it is rethrown as NullException and the save still
      // counts as failed.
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
