/*
 * Table that keeps a row only when the owning group's current ifDescrprop value contains a colon.
 * The row_r argument itself is never consulted.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_portConfig$64
extends TableDD
{
    private final Dialog_portConfig$63 parent;

    Dialog_portConfig$64( Dialog_portConfig$63 parent, ElementDD thisElementP,
        ElmtConstrArg elmtConstrArgP)
    {
        super( thisElementP, elmtConstrArgP );
        this.parent = parent;
    }

    protected void m$init() throws Exception
    {
        this._descriptor = Descriptor._Object;
        this._hasFilter = true;
    }

    /**
     * A result of -1 from lastIndexOf means there is no colon. A value of "1/0:1" passes, "port0"
     * is dropped, and a null value would throw NullPointerException.
     */
    protected boolean m$filter( int row_r) throws Exception
    {
        // keep only rows whose ifDescrprop value contains a colon
        return parent.ifDescrprop.value.lastIndexOf( ":") != -1;
    }
}
