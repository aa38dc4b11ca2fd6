/*
 * Builds the group of six charted properties inside Dialog_portMonitor$11, the category that the
 * port monitor dialog adds as TokenRing Unusual Errors when the interface type is 9. m$construct
 * gives each property a label that matches its field name. It binds each one to the dialog's
 * interface index through parent.portMonitor.inst, stores it in a public field and passes all six
 * in one array to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portMonitor$12 extends GroupDD {
    /**
     * These public fields stay null until m$construct assigns them, and afterwards they point at
     * the same objects that the group holds.
     */
    public Property_dot5StatsInternalErrorsprop dot5StatsInternalErrorsprop;
    public Property_dot5StatsFreqErrorsprop dot5StatsFreqErrorsprop;
    public Property_dot5StatsAbortTransErrorsprop dot5StatsAbortTransErrorsprop;
    public Property_dot5StatsRemovesprop dot5StatsRemovesprop;
    public Property_dot5StatsLobeWiresprop dot5StatsLobeWiresprop;
    public Property_dot5StatsSignalLossprop dot5StatsSignalLossprop;
    /**
     * This is the TokenRing Unusual Errors category that created the group; it is read only to
     * reach the dialog's inst.
     */
    private final Dialog_portMonitor$11 parent;

    Dialog_portMonitor$12(Dialog_portMonitor$11 outer, ElementDD _$groupNo1) throws Exception {
        super(_$groupNo1);
        this.parent = outer;
    }

    protected void m$construct() throws Exception {
        // The array order runs from internal errors first to signal loss last and sets the element
        // order. Each field holds the value that _$acceptCArgs returns, and that is the same
        // object placed in the array.
        h$setElements(
                new ElementDD[] {
                    dot5StatsInternalErrorsprop = new Property_dot5StatsInternalErrorsprop(
                            _thisElement,
                            new ElmtConstrArg().label("dot5StatsInternalErrorsprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    dot5StatsFreqErrorsprop = new Property_dot5StatsFreqErrorsprop(
                            _thisElement, new ElmtConstrArg().label("dot5StatsFreqErrorsprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    dot5StatsAbortTransErrorsprop = new Property_dot5StatsAbortTransErrorsprop(
                            _thisElement,
                            new ElmtConstrArg().label("dot5StatsAbortTransErrorsprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    dot5StatsRemovesprop = new Property_dot5StatsRemovesprop(
                            _thisElement, new ElmtConstrArg().label("dot5StatsRemovesprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    dot5StatsLobeWiresprop = new Property_dot5StatsLobeWiresprop(
                            _thisElement, new ElmtConstrArg().label("dot5StatsLobeWiresprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    dot5StatsSignalLossprop = new Property_dot5StatsSignalLossprop(
                            _thisElement, new ElmtConstrArg().label("dot5StatsSignalLossprop").chart(0))
                            ._$acceptCArgs(this.parent.portMonitor.inst)});
    }
}
