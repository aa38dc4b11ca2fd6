/*
 * Monitoring dialog for one OSPF area, named by the index string passed to create. That string is
 * stored in sIdxAreaId, shown in the title, and read by the inline group as the area index for
 * each chart. The dialog has a single category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_OSPFArSpecInfoMonDlg extends DialogDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public String sIdxAreaId;
  public
  static DialogDD create(DeviceContext dc,String indexElement) throws Exception
  {
    return((DialogDD) Device.getEffDialogDD(new Dialog_OSPFArSpecInfoMonDlg(dc,indexElement)));
  }
  public
  static DialogDD create(String indexElement) throws Exception
  {
    return ((DialogDD)Device.getEffDialogDD(new Dialog_OSPFArSpecInfoMonDlg(null,indexElement)));
  }
  public Dialog_OSPFArSpecInfoMonDlg(DeviceContext dc, String indexElement) throws Exception
  {
    super(dc);
    this.sIdxAreaId = indexElement;
    // _isMonitor is set here and again in m$construct, so it is true both before and after
    // construction.
    this._isMonitor = true;
  }
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _isMonitor = true;
    // For index "1" the title reads as the device address, then " : Monitor from OSPF Area
    // Configuration for index : 1". A null index appends "null".
    _title = new StringBuffer().append(dc().ipAddress()).append(" : "+"Monitor from OSPF Area Configuration for index : ").append(sIdxAreaId).toString();
    h$setCategories(new CategoryDD[] {
      new Dialog_OSPFArSpecInfoMonDlg$1(this,_dialog,"", "Area Specific Info. Monitoring" ,"Dev:Con:OSPF:AreaConf:Mon:ArSpecInf")
    });
    return this;
  }
}
