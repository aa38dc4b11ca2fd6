/*
 * Category whose only content is an inline Dialog_portMonitor$12 group; the group reads
 * portMonitor.inst from it, so the constructor sets portMonitor before any group is built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_portMonitor$11 extends CategoryDD {
    final Dialog_portMonitor portMonitor;

    Dialog_portMonitor$11(Dialog_portMonitor outer, DialogDD _$dlg1, String _$name2, String _$label3,
            String _$helpKey4) throws Exception {
        super(_$dlg1, _$name2, _$label3, _$helpKey4);
        this.portMonitor = outer;
    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_portMonitor$12(this, _category));
    }
}
