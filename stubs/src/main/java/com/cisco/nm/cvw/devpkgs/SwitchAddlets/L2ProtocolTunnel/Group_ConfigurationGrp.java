package com.cisco.nm.cvw.devpkgs.SwitchAddlets.L2ProtocolTunnel;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_ConfigurationGrp extends GroupDD {

    public Group_ConfigurationGrp(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "L2ProtocolTunnel.Group_ConfigurationGrp";
    }

    public Group_ConfigurationGrp _$acceptCArgs(Object... args) {
        return this;
    }
}
