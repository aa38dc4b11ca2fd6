/*
 * Action for the Cancel button: it closes whichever dialog Device.getDialog returns when the
 * button is pressed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;

class Dialog_portConfig$66
extends ButtonDD
{
    private final Dialog_portConfig$63 parent;

    Dialog_portConfig$66( Dialog_portConfig$63 parent, ElementDD thisElementP,
        ElmtConstrArg elmtConstrArgP)
    {
        super( thisElementP, elmtConstrArgP);
        this.parent = parent;
    }

    protected void m$action() throws Exception
    {
        // If getDialog returns null, the close call throws NullPointerException.
        final DialogIf dlg = Device.getDialog();
        dlg.close();
    }
}
