package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Frame Relay Circuits category; only built when the interface type is 32.
 */
class Dialog_finalDialog$13 extends CategoryDD
{
    final Dialog_finalDialog this$0;
    
    Dialog_finalDialog$13(Dialog_finalDialog dialog_finalDialog, DialogDD dialogdd, String s, String s1, String s2) throws Exception {
        super(dialogdd, s, s1, s2);
        this.this$0 = dialog_finalDialog;
    }
    
    /**
     * Its content is a single inline group that holds the circuit table.
     */
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_finalDialog$14(this, this._category));
    }
}
