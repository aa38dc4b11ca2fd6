/*
 * Builds the group of five properties shown under the Serial Statistics category,
 * Dialog_portMonitor$13. m$construct creates each property with a label equal to its field name.
 * It passes the dialog's interface index from parent.portMonitor.inst to _$acceptCArgs and hands
 * the five results to h$setElements in field order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portMonitor$14 extends GroupDD {
    /**
     * These public fields stay null until m$construct runs.
     */
    public Property_locIfInCRCprop locIfInCRCprop;
    public Property_locIfInAbortprop locIfInAbortprop;
    public Property_locIfInFrameprop locIfInFrameprop;
    public Property_locIfCarTransprop locIfCarTransprop;
    public Property_locIfInOverrunprop locIfInOverrunprop;
    /**
     * This is the Serial Statistics category; m$construct needs it set in order to reach the
     * dialog's inst.
     */
    private final Dialog_portMonitor$13 parent;

    Dialog_portMonitor$14(Dialog_portMonitor$13 outer, ElementDD _$groupNo1) throws Exception {
        super(_$groupNo1);
        this.parent = outer;
    }

    protected void m$construct() throws Exception {
        // Unlike the two token ring groups, these ElmtConstrArg values set only a label and have
        // no chart call.
        h$setElements(
                new ElementDD[] {
                    locIfInCRCprop = new Property_locIfInCRCprop(
                            _thisElement, new ElmtConstrArg().label("locIfInCRCprop"))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    locIfInAbortprop = new Property_locIfInAbortprop(
                            _thisElement, new ElmtConstrArg().label("locIfInAbortprop"))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    locIfInFrameprop = new Property_locIfInFrameprop(
                            _thisElement, new ElmtConstrArg().label("locIfInFrameprop"))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    locIfCarTransprop = new Property_locIfCarTransprop(
                            _thisElement, new ElmtConstrArg().label("locIfCarTransprop"))
                            ._$acceptCArgs(this.parent.portMonitor.inst),
                    locIfInOverrunprop = new Property_locIfInOverrunprop(
                            _thisElement, new ElmtConstrArg().label("locIfInOverrunprop"))
                            ._$acceptCArgs(this.parent.portMonitor.inst)});
    }
}
