package com.cisco.nm.cvw.devpkgs.SwitchAddlets.MAC_NOTIFICATION;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_macNotifyMon extends GroupDD {

    public Group_macNotifyMon(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "MAC_NOTIFICATION.Group_macNotifyMon";
    }

    public Group_macNotifyMon _$acceptCArgs(Object... args) {
        return this;
    }
}
