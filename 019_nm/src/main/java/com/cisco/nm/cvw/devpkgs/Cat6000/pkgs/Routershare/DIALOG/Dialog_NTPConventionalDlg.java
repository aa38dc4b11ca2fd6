/*
 * Builds the flat NTP configuration dialog. Each static create wraps a new instance through
 * Device.getEffDialogDD and returns what that call gives back. m$construct sets the descriptor and
 * a title that starts with the device address, then lists four categories. Each category is a
 * small subclass whose own m$construct attaches one NTP group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_NTPConventionalDlg extends DialogDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public
  static DialogDD create(DeviceContext dc) throws Exception
  {
    return((DialogDD) Device.getEffDialogDD(new Dialog_NTPConventionalDlg(dc)));
  }
  public
  static DialogDD create() throws Exception
  {
    return ((DialogDD)Device.getEffDialogDD(new Dialog_NTPConventionalDlg(null)));
  }
  public Dialog_NTPConventionalDlg(DeviceContext dc) throws Exception
  {
    super(dc);
  }
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    // The title reads as the device IP address from dc(), then " : NTP Configuration".
    _title = new StringBuffer().append(dc().ipAddress()).append(" : "+"NTP Configuration").toString();
    // Categories are listed in display order. Each has an empty name, a label, and a key under
    // Dev:Con:NTP.
    h$setCategories(new CategoryDD[] {
      new Dialog_NTPConventionalDlg$1(this,_dialog,"", "System Configuration" ,"Dev:Con:NTP:SysCon"),
      new Dialog_NTPConventionalDlg$2(this,_dialog,"", "Peer Configuration" ,"Dev:Con:NTP:PeerCon"),
      new Dialog_NTPConventionalDlg$3(this,_dialog,"", "Peer Clock Configuration" ,"Dev:Con:NTP:ClockCon"),
      new Dialog_NTPConventionalDlg$4(this,_dialog,"", "Filter Register" ,"Dev:Con:NTP:FilterReg")
    });
    return this;
  }
}
