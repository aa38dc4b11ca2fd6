package com.cisco.nm.cvw.devpkgs.SwitchAddlets.RFC1213Mon;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_SummaryGrp extends GroupDD {

    public Group_SummaryGrp(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "RFC1213Mon.Group_SummaryGrp";
    }

    public Group_SummaryGrp _$acceptCArgs(Object... args) {
        return this;
    }
}
