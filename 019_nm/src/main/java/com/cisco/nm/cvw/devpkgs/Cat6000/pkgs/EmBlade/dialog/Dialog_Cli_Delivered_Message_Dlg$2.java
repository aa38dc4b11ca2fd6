/*
 * Group shown in the delivery-status dialog. It holds a label of blank spaces ended by a newline,
 * then a Property_cliDelivStatusProp element that receives the owning dialog's messageStr through
 * _$acceptCArgs, then an OK button built as Dialog_Cli_Delivered_Message_Dlg$3. The public
 * cliDelivStatusProp field is assigned inside the element array, so it stays null until
 * m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;

class Dialog_Cli_Delivered_Message_Dlg$2 extends GroupDD {

   private final Dialog_Cli_Delivered_Message_Dlg$1 category;
public Property_cliDelivStatusProp cliDelivStatusProp;

   Dialog_Cli_Delivered_Message_Dlg$2(Dialog_Cli_Delivered_Message_Dlg$1 category, ElementDD element) throws Exception {
      super(element);
      this.category = category;
   }


   protected void m$construct() throws Exception {
       h$setElements(new ElementDD[] {
   new     LabelDD       (_thisElement, new ElmtConstrArg().alias(
      "                                                                    \n")),

cliDelivStatusProp = new Property_cliDelivStatusProp(_thisElement, 
   new ElmtConstrArg().label("cliDelivStatusProp"))._$acceptCArgs(  
   category.dialog.messageStr),

} ) ;


       h$setButtons(new ButtonDD[] {
   new Dialog_Cli_Delivered_Message_Dlg$3(this, _thisElement, new ElmtConstrArg().alias("OK")),
} ) ;

   }

}
