/*
 * Monitor dialog for real-server objects that stores five caller-given values (index, len, index1,
 * index2, index3) for its property group to read later. Both create overloads build an instance
 * and return what Device.getEffDialogDD gives for it; the shorter one passes a null DeviceContext.
 * m$construct sets the descriptor, the title from the dc().ipAddress() value, and one category,
 * Dialog_RealServerMon$1, which nests the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_RealServerMon extends DialogDD implements GeneratedIf
{
   public int index;
   public int       len;

  public String            index1;
  public String            index2;
  public int             index3;

   private static final boolean isADP = false;

  public static DialogDD create(DeviceContext dc,int index,int len, String index1, String index2, int index3)
	throws Exception
   {
    return  Device.getEffDialogDD(new Dialog_RealServerMon(dc,index,len, index1, index2, index3));
   }

   public static DialogDD create(int index, int len, String index1, String index2, int index3)
     throws Exception
   {
    return  Device.getEffDialogDD(new Dialog_RealServerMon(null,index,len, index1, index2, index3));
   }

   public Dialog_RealServerMon(DeviceContext dc,int indx, int len, String index1, String index2, int index3) throws Exception {
	  super(dc);
	this.index = indx;
	  this.len    = len;
	this.index1 = index1;
	this.index2 = index2;
	this.index3 = index3;
    _isMonitor = true;
   }

   /**
    * Returns this after filling in descriptor, title and categories; the category list has exactly
    * one entry, with an empty name and help id monitor:Real_Server_Info.
    */
   protected DialogDD m$construct() throws Exception
   {
      _descriptor = Descriptor._Object;
      _dialog     = this;
      _isMonitor = true;
      // The address is joined to the label with a colon between them.
      _title = new StringBuffer().append(dc().ipAddress()).append(":Monitor:Real Server objects").toString();

h$setCategories(
new CategoryDD[] {
new Dialog_RealServerMon$1(this, _dialog, "",  "Real Server Info", "monitor:Real_Server_Info")}
);
return this;

   }
}
