package com.cisco.nm.cvw.devpkgs.SwitchAddlets.PortBridge;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_BrCfgDetail extends GroupDD {

    public Group_BrCfgDetail(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "PortBridge.Group_BrCfgDetail";
    }

    public Group_BrCfgDetail _$acceptCArgs(Object... args) {
        return this;
    }
}
