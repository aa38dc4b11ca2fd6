/*
 * Dialog category that installs one inline group, Dialog_DevMon$119, which holds PPP
 * authentication failure and MSID counter properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure118 extends CategoryDD
{ 
    private final Dialog_DevMon parentDialog;
    
    DialogDevMonClosure118( Dialog_DevMon parentDialog, DialogDD _dlg, String name, String label, String key) throws Exception { 
        super(_dlg, name, label, key);      
        this.parentDialog = parentDialog;  
    } 
    protected void m$construct() throws Exception 
    { 
        // The group gets this category as its owner and the inherited _category as its parent
        // element.
        h$setInlineGroup(
         new Dialog_DevMon$119(this, _category)
        ); 
    } 
}
