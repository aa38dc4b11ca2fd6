/*
 * Defines a table filtered by the dialog's instance number. m$init binds a shadow object to a
 * walked column, and m$filter keeps a row only when that column's integer in the row equals
 * parent.parent.outer.inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

// table restricted to the rows that belong to the dialog's instance
class DialogPortConfigClosure54
extends TableDD
{
    public transient ShadowObject $so0;


    private final Dialog_portConfig$53 parent;

    DialogPortConfigClosure54( Dialog_portConfig$53 parent, ElementDD thisElementP,
        ElmtConstrArg elmtConstrArgP)
        throws ShadobException
    {
        super( thisElementP, elmtConstrArgP);
        this.parent = parent;
    }

    protected void m$init() throws Exception
    {
        this._descriptor = Descriptor._Object;
        this._hasFilter = true;
        // $so0 is assigned only here, so m$filter must not run before m$init or it dereferences
        // null.
        this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.2.1.10.30.13.1.1"));
    }

    protected boolean m$filter( int row_r) throws Exception
    {
        // Example: with inst 3, a row whose walked value is 3 is kept and a row holding 5 is
        // dropped.
        return ( this.$so0.row( row_r).intVal() == this.parent.parent.outer.inst);

        // return true <==> row is included in the table property
    }
}
