/*
 * Builds the BGP4 configuration dialog. Both static create methods construct it, with a device
 * context or with null, and return what Device.getEffDialogDD yields for it. Its m$construct sets
 * the shared descriptor and makes the dialog its own _dialog. It then titles the dialog from the
 * device's IP address and installs three categories, each an inner CategoryDD class that supplies
 * one group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public
class Dialog_BGP4ConventionalDlg extends DialogDD implements GeneratedIf {
  public static DialogDD create(DeviceContext dc) throws Exception {
    return Device.getEffDialogDD(
      new Dialog_BGP4ConventionalDlg(dc));
  }

  public static DialogDD create() throws Exception {
    return Device.getEffDialogDD(
      new Dialog_BGP4ConventionalDlg(null));
  }
  
  public Dialog_BGP4ConventionalDlg(DeviceContext dc) throws Exception {
    super(dc);}
  
  protected DialogDD m$construct() throws Exception {
    
    _descriptor = Descriptor._Object;
    _dialog = this;

    // Example: for a device whose dc().ipAddress() returns A, the title reads "A : BGP4
    // Configuration".
    _title = dc().ipAddress()+" : BGP4 Configuration";

        
    h$setCategories(new CategoryDD[] {
      new Dialog_BGP4ConventionalDlg$1(this, _dialog, "", "BGP4 General Information",
        "Dev:Con:BGP4:GeneralInformation"),
      new Dialog_BGP4ConventionalDlg$2(this, _dialog, "", "BGP4 Peer Information",
        "Dev:Con:BGP4:PeerInformation"),
      new Dialog_BGP4ConventionalDlg$3(this, _dialog, "", "BGP4 Received Paths - Attributes",
        "Dev:Con:BGP4:ReceivedPathAttr")
      });
  
    return this;
  }

  // constants generating attribute values
  private static final boolean isADP = false;
}
