/*
 * Category whose only content is an inline group: m$construct builds a Dialog_DevMon$41 from this
 * category and _category and installs it with h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * From class CategoryDD
 * Inline Group 
 */
class DialogDevMonClosure40 extends CategoryDD {
  
  /**
   * Owning dialog, fixed by the constructor.
   */
  private final Dialog_DevMon dialog;
  
  DialogDevMonClosure40(Dialog_DevMon dialog_,DialogDD dlg,String name,String label,String key) throws Exception {
    super(dlg,name,label,key);
    dialog=dialog_;
    
  }
  
  protected void m$construct() throws Exception {
    
    h$setInlineGroup(new Dialog_DevMon$41(this,_category));
    
  }
  
  
  
};/* class DialogDevMonClosure40 */
