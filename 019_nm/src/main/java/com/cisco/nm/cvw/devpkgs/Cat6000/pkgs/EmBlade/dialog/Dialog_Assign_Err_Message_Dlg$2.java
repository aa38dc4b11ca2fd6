/*
 * Group shown inside the error dialog's category: one label and one OK button built as
 * Dialog_Assign_Err_Message_Dlg$3. The label's text is the owning dialog's messageStr, read
 * through the category's dialog field when m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;

class Dialog_Assign_Err_Message_Dlg$2 extends GroupDD {

   private final Dialog_Assign_Err_Message_Dlg$1 category;

   Dialog_Assign_Err_Message_Dlg$2(Dialog_Assign_Err_Message_Dlg$1 category, ElementDD element) {
      super(element);
      this.category = category;
   }


   protected void m$construct() throws Exception {
       h$setElements(new ElementDD[] {
   new     LabelDD       (_thisElement, new ElmtConstrArg().alias(
      category.dialog.messageStr)),
} ) ;


       h$setButtons(new ButtonDD[] {
   new Dialog_Assign_Err_Message_Dlg$3(this, _thisElement, new ElmtConstrArg().alias("OK")),
} ) ;

   }

}
