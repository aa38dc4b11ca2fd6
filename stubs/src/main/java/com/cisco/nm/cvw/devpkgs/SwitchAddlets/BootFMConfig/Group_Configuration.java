package com.cisco.nm.cvw.devpkgs.SwitchAddlets.BootFMConfig;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_Configuration extends GroupDD {

    public Group_Configuration(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "BootFMConfig.Group_Configuration";
    }

    public Group_Configuration _$acceptCArgs(Object... args) {
        return this;
    }
}
