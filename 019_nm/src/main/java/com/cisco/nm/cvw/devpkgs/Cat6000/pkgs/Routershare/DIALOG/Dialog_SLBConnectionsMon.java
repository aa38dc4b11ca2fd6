/*
 * Monitor dialog for SLB connections that stores seven caller-given values for its property group
 * to read later: index, index1, index3, index4 and index6 as int, and index2 and index5 as String.
 * Both create overloads build an instance and return what Device.getEffDialogDD gives for it; the
 * one without a context passes null. m$construct sets the descriptor, a title of the
 * dc().ipAddress() value followed by :Monitor:SLB Connections, and one Dialog_SLBConnectionsMon$1
 * category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_SLBConnectionsMon extends DialogDD implements GeneratedIf
{
   public int index;
   public int index1;
   public int index3;
   public int index4;
   public String index5;
   public int index6;

  public String index2;

   private static final boolean isADP = false;

  public static DialogDD create(DeviceContext dc,int index,int index1, String index2, int index3, int index4, String index5, int index6)
	throws Exception
   {
    return  Device.getEffDialogDD(new Dialog_SLBConnectionsMon(dc,index,index1, index2, index3, index4, index5, index6));
   }

   public static DialogDD create(int index, int index1, String index2, int index3, int index4, String index5, int index6)
     throws Exception
   {
    return  Device.getEffDialogDD(new Dialog_SLBConnectionsMon(null,index,index1, index2, index3, index4, index5, index6));
   }

   /**
    * Both create overloads pass their arguments straight through in this order, so a change here
    * must be made there too.
    */
   public Dialog_SLBConnectionsMon(DeviceContext dc,int indx, int index1, String index2, int index3, int index4, String index5, int index6) throws Exception {
	  super(dc);
	this.index = indx;
	  this.index1  = index1;
	this.index2 = index2;
	this.index3 = index3;
	this.index4 = index4;
	this.index5 = index5;
	this.index6 = index6;
    _isMonitor = true;
   }

   protected DialogDD m$construct() throws Exception
   {
      _descriptor = Descriptor._Object;
      _dialog     = this;
      _isMonitor = true;
      _title = new StringBuffer().append(dc().ipAddress()).append(":Monitor:SLB Connections").toString();

h$setCategories(
new CategoryDD[] {
new Dialog_SLBConnectionsMon$1(this, _dialog, "",  "SLB Connections", "monitor:SLB_Connections")}
);
return this;

   }
}
