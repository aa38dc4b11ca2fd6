package com.cisco.nm.cvw.devpkgs.SwitchAddlets.RFC1213Mon;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_ICMPGrp1 extends GroupDD {

    public Group_ICMPGrp1(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "RFC1213Mon.Group_ICMPGrp1";
    }

    public Group_ICMPGrp1 _$acceptCArgs(Object... args) {
        return this;
    }
}
