package com.cisco.nm.cvw.devpkgs.SwitchAddlets.MLS;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_Layer2Statistics extends GroupDD {

    public Group_Layer2Statistics(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "MLS.Group_Layer2Statistics";
    }

    public Group_Layer2Statistics _$acceptCArgs(Object... args) {
        return this;
    }
}
