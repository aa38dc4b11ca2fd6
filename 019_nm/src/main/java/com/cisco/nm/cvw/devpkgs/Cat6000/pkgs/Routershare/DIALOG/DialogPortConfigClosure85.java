/*
 * Defines a dialog category whose content is a named group rather than an inline one. m$construct
 * creates a Group_srpMedDepdStatHistGrp under _thisElement with an empty ElmtConstrArg. It passes
 * the dialog's inst through _$acceptCArgs and registers the returned object with h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP.Group_srpMedDepdStatHistGrp;

/* 
 * srpMedDepdStatHistGrp Group
 */
class DialogPortConfigClosure85 extends CategoryDD {

    private final Dialog_portConfig outer;

    DialogPortConfigClosure85(final Dialog_portConfig outer, final DialogDD _dialog, final String name,
            final String label, final String key) throws Exception {
        super(_dialog, name, label, key);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception { 
        
        h$setNamedGroup(new Group_srpMedDepdStatHistGrp
                (this._thisElement, new ElmtConstrArg())
                ._$acceptCArgs(outer.inst) ) ;
    
    }
}
