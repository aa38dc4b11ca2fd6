/*
 * Builds a dialog without an index whose single category takes all of its content from the named
 * group class Group_ApnMonGrp instead of an inline group. The title combines the device's IP
 * address with "GGSN Access Point Statistics".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ApnMonDlg extends DialogDD implements GeneratedIf {
   
   private static final boolean isADP = false;
   
   public static DialogDD create(DeviceContext dc)
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_ApnMonDlg(dc)));
   }
   public static DialogDD create()
   throws Exception {
      return (Device.getEffDialogDD(new Dialog_ApnMonDlg(null)));
   }
   public Dialog_ApnMonDlg(DeviceContext dc)
   throws Exception {
      super(dc);
   }
   protected DialogDD m$construct()
   throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      // No spaces surround the colon, so an address A gives the title "A:GGSN Access Point
      // Statistics".
      _title = dc().ipAddress()+":"+"GGSN Access Point Statistics";
      h$setCategories( new CategoryDD[] {
         new CategoryDD(_dialog, "","GGSN Access Point Statistics","config:GGSN_Access_Point_Info"){
protected void m$construct()
throws Exception {
      // The group gets this category as its parent and no constructor arguments, since the dialog
      // has no index to pass.
      h$setNamedGroup(new Group_ApnMonGrp(this._thisElement, new ElmtConstrArg()).
      _$acceptCArgs());
}
         }
         
      });
      return _dialog;
   }
}
