/*
 * Table for the fractional DS1 columns that hides every row whose index belongs to a line other
 * than the dialog's.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_portConfig$46 extends TableDD {
    public transient ShadowObject $so0;
    private final Dialog_portConfig$45 group;
     
    Dialog_portConfig$46(Dialog_portConfig$45 group,ElementDD parent,ElmtConstrArg constrArg) throws ShadobException 
    {
        super(parent,constrArg);
        this.group = group;
    }
    protected void m$init() throws Exception 
    {
       _descriptor = Descriptor._Object;
       _hasFilter  = true;
       // A separate shadow object on the dsx1FracIndex column, so m$filter can read any row's
       // value by row number; it is created in m$init, so filtering depends on m$init having run
       // first.
       $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.18.13.1.1"));
    }
    /**
     * Reached through group.category.dialog. For example, with inst 3 a row whose index value is 3
     * is shown and a row holding 5 is hidden.
     */
    protected boolean m$filter(int row) throws Exception
    {
       // only rows whose dsx1FracIndex matches the dialog's instance
       return ($so0.row(row).intVal() == group.category.dialog.inst);
    }
   
}
