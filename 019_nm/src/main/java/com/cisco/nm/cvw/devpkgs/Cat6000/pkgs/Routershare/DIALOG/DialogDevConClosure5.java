/*
 * Defines a dialog category whose m$construct attaches DialogDevConClosure6 as an inline group. It
 * passes this category and the inherited _category element to that group. The constructor forwards
 * name, label and key to CategoryDD and keeps the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure5 extends CategoryDD {
    DialogDevConClosure5(Dialog_DevCon _dialog, 
            DialogDD             _dlgDD,
            String               name, 
            String               label,
            String               key) throws Exception {
        super(_dlgDD, name, label, key);
        this.dialog = _dialog;
    }

    // Method: m$construct
    protected void m$construct() throws Exception {
        h$setInlineGroup(new DialogDevConClosure6(this, _category));
    }

	private Dialog_DevCon dialog;

}
