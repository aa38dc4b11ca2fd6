/*
 * Category of the port monitor dialog whose only content is one inline group; it keeps the
 * creating dialog in a final field and hands itself and _category to that group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_portMonitor$1 extends CategoryDD {
    final Dialog_portMonitor dialog;

    Dialog_portMonitor$1(Dialog_portMonitor outer, DialogDD _$dlg1, String _$name2, String _$label3, String _$helpKey4)
            throws Exception {
        super(_$dlg1, _$name2, _$label3, _$helpKey4);
        this.dialog = outer;
    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new DialogPortMonitorClosure2(this, _category));
    }
}
