/*
 * Defines a dialog category whose m$construct attaches one named group, Group_GgsnVirSerTab, built
 * under _thisElement with empty construction arguments and finished with _$acceptCArgs. The
 * constructor forwards name, label and key to CategoryDD and keeps the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure46 extends CategoryDD {
    DialogDevConClosure46(Dialog_DevCon _dialog, 
            DialogDD             _dlgDD,
            String               name, 
            String               label,
            String               key) throws Exception {
        super(_dlgDD, name, label, key);
        this.dialog = _dialog;
    }

    // Method: m$construct
    protected void m$construct() throws Exception {
        h$setNamedGroup(new Group_GgsnVirSerTab(
                _thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

	private Dialog_DevCon dialog;

}
