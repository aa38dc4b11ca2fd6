/*
 * Monitor dialog for home agent registration statistics of one node, keyed by a string index
 * rather than an int. The create overloads build it, with or without a device context, and pass it
 * through Device.getEffDialogDD. m$construct sets monitor mode and adds one category, and no title
 * is assigned.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_haServiceMon
  extends DialogDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * Node key that Dialog_haServiceMon$2 passes to every statistic.
   */
  public String index;
  
  public static DialogDD create(DeviceContext dc, String p$index)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_haServiceMon(dc, p$index));
  }
  
  public static DialogDD create(String p$index)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_haServiceMon(null, p$index));
  }
  
  public Dialog_haServiceMon(DeviceContext dc, String p$index)
    throws Exception
  {
    super(dc);
    index = p$index;
    // Monitor mode is set in the constructor and again in m$construct.
    _isMonitor = true;
  }
  
  protected DialogDD m$construct()
    throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _isMonitor = true;
    h$setCategories(new CategoryDD[] { new Dialog_haServiceMon$1(this, _dialog, "", "Home Agent Registration Statistics Per Node", "monitor:HA_Registration_Statistics_Per_Node") });
    return this;
  }
}
