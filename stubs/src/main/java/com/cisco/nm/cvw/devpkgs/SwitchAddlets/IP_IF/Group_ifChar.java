package com.cisco.nm.cvw.devpkgs.SwitchAddlets.IP_IF;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_ifChar extends GroupDD {

    public Group_ifChar(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "IP_IF.Group_ifChar";
    }

    public Group_ifChar _$acceptCArgs(Object... args) {
        return this;
    }
}
