/*
 * Supplies the table element that Dialog_DevCon$93 fills with alarm-history columns. m$init binds
 * it to Descriptor._Object, the same descriptor the gateway-row creation dialog uses.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$94 extends TableDD
{

    Dialog_DevCon$94(Dialog_DevCon$93 owner, ElementDD arg, ElmtConstrArg elmtconstrarg)
    {
        super(arg, elmtconstrarg);
        this.owner = owner;
    }

    protected void m$init()
        throws Exception
    {
        _descriptor = Descriptor._Object;
    }

    private final Dialog_DevCon$93 owner;
}
