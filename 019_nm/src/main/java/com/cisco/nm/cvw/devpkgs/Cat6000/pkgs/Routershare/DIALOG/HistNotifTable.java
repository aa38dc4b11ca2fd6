/*
 * Table element for the notification history rows. Unlike DupProtectTable, its m$init sets only
 * the descriptor, and it has no shadow object, creation dialog or delete handler of its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class HistNotifTable extends TableDD {
    HistNotifTable ( HistNotifGroup     _group,
            ElementDD        _dlgDD,
            ElmtConstrArg    _cArgs) {
        super(_dlgDD, _cArgs);
        this.group = _group;
    }

    // Method: m$init
    protected void m$init() throws Exception {
        this._descriptor  = Descriptor._Object;
    }

	private HistNotifGroup group;

}
