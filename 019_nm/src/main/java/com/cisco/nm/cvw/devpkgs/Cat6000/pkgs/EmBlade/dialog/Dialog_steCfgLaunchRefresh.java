/*
 * Shows a progress dialog for the module in slot slotNo. The constructor only stores the slot
 * number. m$construct then builds one category whose named group, Group_steCfgLaunch, receives the
 * slot number and this dialog. The group supplies the content, while the dialog supplies the title
 * and the frame.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_steCfgLaunchRefresh extends DialogDD implements GeneratedIf {

   private static final boolean isADP = false;
   public String slotNo;

   public static DialogDD create(DeviceContext dc, String p$slotNo) throws Exception {
      return Device.getEffDialogDD(new Dialog_steCfgLaunchRefresh(dc, p$slotNo));
   }

   /**
    * Same as the overload above, but passes a null DeviceContext.
    */
   public static DialogDD create(String p$slotNo) throws Exception {
      return Device.getEffDialogDD(new Dialog_steCfgLaunchRefresh(null, p$slotNo));
   }

   public Dialog_steCfgLaunchRefresh(DeviceContext dc, String p$slotNo) throws Exception {
      super(dc);
      slotNo = p$slotNo;
   }

   protected DialogDD m$construct() throws Exception {
      _descriptor = Descriptor._Object;
      _dialog = this;
      _title = "CiscoView Progress";
      h$setCategories(new CategoryDD[]{
            new CategoryDD(_dialog, "", "Progress...", "Help") 
            { 
               protected void m$construct() throws Exception 
               {
                  // _dialog was set to this a few lines up, so the group receives this same dialog
                  // object.
                  h$setNamedGroup(new Group_steCfgLaunch(_thisElement, new ElmtConstrArg())._$acceptCArgs(slotNo,_dialog));
                  
               }
             }
         });
      return this;
   }

}
