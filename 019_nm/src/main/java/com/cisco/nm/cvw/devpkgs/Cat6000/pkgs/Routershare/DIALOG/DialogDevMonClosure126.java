/*
 * Dialog category whose m$construct installs one inline group of type DialogDevMonClosure127.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure126 extends CategoryDD
{ 
    private final Dialog_DevMon parentDialog;
    
    DialogDevMonClosure126( Dialog_DevMon parentDialog, DialogDD _dlg, String name, String label, String key) throws Exception { 
        super(_dlg, name, label, key);      
        this.parentDialog = parentDialog;  
    } 
    protected void m$construct() throws Exception 
    { 
        // The group gets this category as its owner and the inherited _category as its parent
        // element.
        h$setInlineGroup(
         new DialogDevMonClosure127(this, _category)
        ); 
    } 
}
