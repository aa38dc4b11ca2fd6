/*
 * Dialog category that installs one inline group, Dialog_DevMon$125, which holds seven PPP release
 * counter properties, one per release cause.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure124 extends CategoryDD
{ 
    private final Dialog_DevMon parentDialog;
    
    DialogDevMonClosure124( Dialog_DevMon parentDialog, DialogDD _dlg, String name, String label, String key) throws Exception { 
        super(_dlg, name, label, key);      
        this.parentDialog = parentDialog;  
    } 
    protected void m$construct() throws Exception 
    { 
        // The group gets this category as its owner and the inherited _category as its parent
        // element.
        h$setInlineGroup(
         new Dialog_DevMon$125(this, _category)
        ); 
    } 
}
