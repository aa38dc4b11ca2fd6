/*
 * Defines a dialog category backed by the named group Group_srpErrStatHistGrp. m$construct builds
 * that group under this._thisElement with a fresh, empty ElmtConstrArg. It supplies the owning
 * dialog's inst via _$acceptCArgs and passes the result to h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP.Group_srpErrStatHistGrp;

/* 
 * srpErrStatHistGrp Group
 */
class DialogPortConfigClosure86 extends CategoryDD {
    private final Dialog_portConfig outer;

    DialogPortConfigClosure86(final Dialog_portConfig outer, final DialogDD _dialog, final String name,
            final String label, final String key) throws Exception {
        super(_dialog, name, label, key);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception { 
        
        h$setNamedGroup(new Group_srpErrStatHistGrp
                (this._thisElement, new ElmtConstrArg())
                ._$acceptCArgs(outer.inst) ) ;
  
    }
}
