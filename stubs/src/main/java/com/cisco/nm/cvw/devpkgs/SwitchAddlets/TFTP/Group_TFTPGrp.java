package com.cisco.nm.cvw.devpkgs.SwitchAddlets.TFTP;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_TFTPGrp extends GroupDD {

    public Group_TFTPGrp(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "TFTP.Group_TFTPGrp";
    }

    public Group_TFTPGrp _$acceptCArgs(Object... args) {
        return this;
    }
}
