package com.cisco.nm.cvw.devpkgs.SwitchAddlets.Authentication;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_RADIUS extends GroupDD {

    public Group_RADIUS(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "Authentication.Group_RADIUS";
    }

    public Group_RADIUS _$acceptCArgs(Object... args) {
        return this;
    }
}
