/*
 * Monitor dialog for one frame relay circuit, identified by two integer indices. The create
 * overloads build it, with or without a device context, and pass it through Device.getEffDialogDD.
 * m$construct sets the title from index2 and adds one category, whose group passes both indices on
 * to the Error and Traffic properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_framerelay
  extends DialogDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * First of the two indices passed to the Error and Traffic properties. It does not appear in the
   * title.
   */
  public int index1;
  public int index2;
  
  public static DialogDD create(DeviceContext dc, int p$index1, int p$index2)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_framerelay(dc, p$index1, p$index2));
  }
  
  public static DialogDD create(int p$index1, int p$index2)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_framerelay(null, p$index1, p$index2));
  }
  
  public Dialog_framerelay(DeviceContext dc, int p$index1, int p$index2)
    throws Exception
  {
    super(dc);
    index1 = p$index1;
    index2 = p$index2;
    // Monitor mode is set here and again in m$construct, so it holds both before and after
    // construction.
    _isMonitor = true;
  }
  
  protected DialogDD m$construct()
    throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _isMonitor = true;
    // Example: with index2 equal to 100, the title is the device IP followed by ":Monitor FR DLCI
    // 100".
    _title = new StringBuffer().append(dc().ipAddress()).append(":Monitor FR DLCI ").append(index2).toString();
    h$setCategories(new CategoryDD[] { new Dialog_framerelay$1(this, _dialog, "", "Frame Relay", "monitor:Frame_Relay_Port_Statistics") });
    return this;
  }
}
