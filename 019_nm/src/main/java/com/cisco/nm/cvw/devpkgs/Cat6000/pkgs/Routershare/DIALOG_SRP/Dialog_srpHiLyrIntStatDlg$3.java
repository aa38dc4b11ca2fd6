/*
 * A table that uses the shared descriptor and turns filtering on, so m$filter decides which rows
 * are shown.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

    class Dialog_srpHiLyrIntStatDlg$3 extends TableDD {

        protected void m$init() throws Exception
        {
            _descriptor = Descriptor._Object;
            _hasFilter = true;
        }

        protected boolean m$filter(int row) throws Exception
        {
            // The row argument is not read; the test uses the current values of the group's two
            // properties. For example, side "A" with number 3 passes, while side "Unknown" or
            // number -1 fails.
            return !group.srpHostIntInterfaceSideprop.value.startsWith("NA") && !group.srpHostIntInterfaceSideprop.value.startsWith("Unknown") && group.srpHostIntNumberprop.value != -1;
        }

        Dialog_srpHiLyrIntStatDlg$3(Dialog_srpHiLyrIntStatDlg$2 owner, ElementDD parent, ElmtConstrArg arg1) {
            super(parent, arg1);
           group = owner;
        }
        private final Dialog_srpHiLyrIntStatDlg$2 group;
    }
