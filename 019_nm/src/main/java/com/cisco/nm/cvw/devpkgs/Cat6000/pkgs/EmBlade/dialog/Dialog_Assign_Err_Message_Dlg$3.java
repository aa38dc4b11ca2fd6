/*
 * OK button of the error dialog. Its m$action closes the dialog returned by Device.getDialog(),
 * using the Device class from the devapi package.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class Dialog_Assign_Err_Message_Dlg$3 extends ButtonDD {

   private final Dialog_Assign_Err_Message_Dlg$2 group;

   Dialog_Assign_Err_Message_Dlg$3(Dialog_Assign_Err_Message_Dlg$2 group, ElementDD element, ElmtConstrArg constr) {
      super(element, constr);
      this.group = group;
   }


   protected void m$action() throws Exception {
            Device.getDialog().close();
   }

}
