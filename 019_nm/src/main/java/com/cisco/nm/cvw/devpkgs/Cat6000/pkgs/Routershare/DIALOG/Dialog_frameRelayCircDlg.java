/*
 * Dialog that lists frame relay circuits for the interface index passed as inst. The create
 * overloads build it, with or without a device context, and return whatever Device.getEffDialogDD
 * gives back for it. m$construct sets the title and one category, and nested classes later read
 * inst to filter the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_frameRelayCircDlg
  extends DialogDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * Interface index read by Dialog_frameRelayCircDlg$3's row filter.
   */
  public int inst;
  
  public static DialogDD create(DeviceContext dc, int p$inst)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_frameRelayCircDlg(dc, p$inst));
  }
  
  public static DialogDD create(int p$inst)
    throws Exception
  {
    // Passes a null device context. m$construct still calls dc().ipAddress() for the title.
    return Device.getEffDialogDD(new Dialog_frameRelayCircDlg(null, p$inst));
  }
  
  public Dialog_frameRelayCircDlg(DeviceContext dc, int p$inst)
    throws Exception
  {
    super(dc);
    inst = p$inst;
  }
  
  protected DialogDD m$construct()
    throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    // The title is the device's IP address followed by ":Monitor Frame Relay Circuits...".
    _title = new StringBuffer().append(dc().ipAddress()).append(":Monitor Frame Relay Circuits...").toString();
    h$setCategories(new CategoryDD[] { new Dialog_frameRelayCircDlg$1(this, _dialog, "", "Frame Relay Circuits...", "monitor:Frame_Relay_Port_Statistics") });
    return this;
  }
}
