/*
 * Builds a dialog group of three charted properties, one per public field, under a
 * DialogPortMonitorClosure9 category. The constructor stores that category. m$construct later
 * reads parent.portMonitor.inst, so each property is bound to the interface index of the port
 * monitor dialog that the category holds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogPortMonitorClosure10 extends GroupDD {
    public Property_dot5StatsHardErrorsprop dot5StatsHardErrorsprop;
    public Property_dot5StatsSoftErrorsprop dot5StatsSoftErrorsprop;
    public Property_dot5StatsReceiveCongestionsprop dot5StatsReceiveCongestionsprop;
    /**
     * This is the category that owns this group; m$construct reads its portMonitor field and
     * nothing else from it.
     */
    private final DialogPortMonitorClosure9 parent;

    DialogPortMonitorClosure10(DialogPortMonitorClosure9 outer, ElementDD _$groupNo1) throws Exception {
        super(_$groupNo1);
        this.parent = outer;
    }

    protected void m$construct() throws Exception {
        // Each assignment fills a public field and puts the same object into the array, so the
        // elements keep field order and stay reachable after construction.
        h$setElements(
                new ElementDD[] {
                    dot5StatsHardErrorsprop = new Property_dot5StatsHardErrorsprop(
                            _thisElement, new ElmtConstrArg().label("dot5StatsHardErrorsprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    dot5StatsSoftErrorsprop = new Property_dot5StatsSoftErrorsprop(
                            _thisElement, new ElmtConstrArg().label("dot5StatsSoftErrorsprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    dot5StatsReceiveCongestionsprop = new Property_dot5StatsReceiveCongestionsprop(
                            _thisElement,
                            new ElmtConstrArg().label("dot5StatsReceiveCongestionsprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst)});
    }
}
