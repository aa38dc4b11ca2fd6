/*
 * Action category that, when its action runs, creates a Dialog_ApnMonDlg from dc() and opens it
 * through Device.openDialog, passing false as the second argument.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

/**
 * From class ActionCategoryDD
 * Action Category 
 */
class DialogDevMonClosure44 extends ActionCategoryDD {
  
  private final Dialog_DevMon dialog;
  
  DialogDevMonClosure44(Dialog_DevMon dialog_,DialogDD dlg,String name,String label,String key) throws Exception {
    super(dlg,name,label,key);
    dialog=dialog_;
    
  }
  
  /**
   * From class ActionCategoryDD
   */
  protected void m$action() throws Exception {
    
    DialogDD dialog56 = null;
    if(dialog56 == null || Device.getDialog(dialog56) == null)
    {
      dialog56 = Dialog_ApnMonDlg.create(dc());
    }
    
    // Runs after the create branch, which is the step that replaces the initial null in dialog56.
    Device.openDialog(dialog56, false);
    
  }
  
  
  
};/* class DialogDevMonClosure44 */
