/*
 * Table element that Group_fwsmWizGrp creates as fwiftable and gives five read-only vector
 * columns. The group's delete button reads its selected row. m$init only sets the descriptor to
 * Descriptor._Object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

/**
 * Table of the firewall interfaces.
 */
class Group_fwsmWizGrp$1 extends TableDD {
    private final Group_fwsmWizGrp group;

    Group_fwsmWizGrp$1(Group_fwsmWizGrp group, ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        this.group = group;
    }

            ///////////////////// Begin User Implementation Methods /////////////

            
            protected void m$init() throws Exception {

                _descriptor = Descriptor._Object;
            }

            /////////////// End User Implementation Methods ////////////////
}
