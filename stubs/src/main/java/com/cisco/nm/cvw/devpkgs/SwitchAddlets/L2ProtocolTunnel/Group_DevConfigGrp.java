package com.cisco.nm.cvw.devpkgs.SwitchAddlets.L2ProtocolTunnel;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_DevConfigGrp extends GroupDD {

    public Group_DevConfigGrp(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "L2ProtocolTunnel.Group_DevConfigGrp";
    }

    public Group_DevConfigGrp _$acceptCArgs(Object... args) {
        return this;
    }
}
