/*
 * Monitor dialog for SLB statistics that holds one caller-given int, index, for its property group
 * to read. Both create overloads build an instance and return what Device.getEffDialogDD gives for
 * it; the one without a context passes null. m$construct sets the descriptor, a title of the
 * dc().ipAddress() value followed by :Monitor:SLB Statistics, and one Dialog_SLBStatisticsMon1$1
 * category with an empty name and help id monitor:SLB_Statistics.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_SLBStatisticsMon1 extends DialogDD implements GeneratedIf
{
   public int index;

   private static final boolean isADP = false;

  public static DialogDD create(DeviceContext dc,int index)
	throws Exception
   {
    return  Device.getEffDialogDD(new Dialog_SLBStatisticsMon1(dc,index));
   }

   public static DialogDD create(int index)
     throws Exception
   {
    return  Device.getEffDialogDD(new Dialog_SLBStatisticsMon1(null,index));
   }

   public Dialog_SLBStatisticsMon1(DeviceContext dc,int indx) throws Exception {
	  super(dc);
	this.index = indx;
    _isMonitor = true;
   }

   protected DialogDD m$construct() throws Exception
   {
      _descriptor = Descriptor._Object;
      _dialog     = this;
      _isMonitor = true;
      _title = new StringBuffer().append(dc().ipAddress()).append(":Monitor:SLB Statistics").toString();

h$setCategories(
new CategoryDD[] {
new Dialog_SLBStatisticsMon1$1(this, _dialog, "",  "SLB Statistics", "monitor:SLB_Statistics")}
);
return this;

   }
}
