/*
 * Category that wraps one inline DialogPortMonitorClosure16 group and keeps its creating dialog in
 * the final field dialog; Dialog_portMonitor adds it as SONET Section Current Statistics.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_portMonitor$15 extends CategoryDD {
    final Dialog_portMonitor dialog;

    Dialog_portMonitor$15(Dialog_portMonitor outer, DialogDD _$dlg1, String _$name2, String _$label3,
            String _$helpKey4) throws Exception {
        super(_$dlg1, _$name2, _$label3, _$helpKey4);
        this.dialog = outer;
    }

    protected void m$construct() throws Exception {
        // Passing this category lets the group reach dialog.inst through its parent.
        h$setInlineGroup(new DialogPortMonitorClosure16(this, _category));
    }
}
