package com.cisco.nm.cvw.devpkgs.SwitchAddlets.CDP;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_Addlet extends GroupDD {

    public Group_Addlet(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "CDP.Group_Addlet";
    }

    public Group_Addlet _$acceptCArgs(Object... args) {
        return this;
    }
}
