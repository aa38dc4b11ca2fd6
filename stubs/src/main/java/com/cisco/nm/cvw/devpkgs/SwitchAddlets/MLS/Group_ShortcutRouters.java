package com.cisco.nm.cvw.devpkgs.SwitchAddlets.MLS;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Stand-in for a group of the host's SwitchAddlets base package: it shows as an empty group with
 * the package's name for it.
 */
public class Group_ShortcutRouters extends GroupDD {

    public Group_ShortcutRouters(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
        _label = "MLS.Group_ShortcutRouters";
    }

    public Group_ShortcutRouters _$acceptCArgs(Object... args) {
        return this;
    }
}
