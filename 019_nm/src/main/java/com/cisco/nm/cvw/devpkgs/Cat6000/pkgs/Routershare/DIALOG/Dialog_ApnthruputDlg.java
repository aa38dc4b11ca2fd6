/*
 * Has the same shape as the access point statistics dialog. Its single category, tagged with a
 * "monitor:" prefix, takes its content from Group_ApnthruputGrp, and the title is the device's IP
 * address, a colon and the dialog name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ApnthruputDlg extends DialogDD implements GeneratedIf {
   
   private static final boolean isADP = false;
   
   public static DialogDD create(DeviceContext dc)
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_ApnthruputDlg(dc)));
   }
   public static DialogDD create()
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_ApnthruputDlg(null)));
   }
   public Dialog_ApnthruputDlg(DeviceContext dc)
   throws Exception {
      super(dc);
   }
   protected DialogDD m$construct()
   throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      // The category name below ends with a trailing space, so it is not the same string as the
      // text used in this title.
      _title = dc().ipAddress()+":"+"GGSN Access Point Throughput Statistics";
      h$setCategories( new CategoryDD[] {
         new CategoryDD(_dialog, "","GGSN Access Point Throughput Statistics ","monitor:ggsn_access_pt_throput_stat"){
protected void m$construct()
throws Exception {
      // The group receives no index or other arguments, so _$acceptCArgs is called with none.
      h$setNamedGroup(new Group_ApnthruputGrp(this._thisElement, new ElmtConstrArg()).
      _$acceptCArgs());
}
         }
         
      });
      return _dialog;
   }
}
