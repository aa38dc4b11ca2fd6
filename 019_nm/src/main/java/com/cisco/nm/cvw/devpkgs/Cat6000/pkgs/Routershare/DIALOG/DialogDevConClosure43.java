/*
 * Dialog category that attaches a named group rather than an inline one: a
 * Group_GgsnsystemContdGrp built on _thisElement with an empty ElmtConstrArg and no arguments to
 * _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure43 extends CategoryDD {
    DialogDevConClosure43(Dialog_DevCon parent, DialogDD dialog, String name, String label, 
            String key) throws Exception {
        super(dialog, name, label, key);

    }

    protected void m$construct() throws Exception {
        h$setNamedGroup(new Group_GgsnsystemContdGrp(_thisElement,
            new ElmtConstrArg())
            ._$acceptCArgs());
    }
}
