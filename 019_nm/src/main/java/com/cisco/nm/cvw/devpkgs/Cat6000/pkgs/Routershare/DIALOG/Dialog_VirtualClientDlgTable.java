/*
 * A filtered table whose rows come from a shadow object that m$init creates for a fixed walk path.
 * m$filter hands each row's int index to the owning dialog's filterRow, reached through the group,
 * category and dialog outer links.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

class Dialog_VirtualClientDlgTable extends TableDD
{
    /**
     * Transient, so Java serialization skips it; it stays null until m$init assigns it, and
     * m$filter reads from it.
     */
    public transient ShadowObject $so0;
    
    private final Dialog_VirtualClientDlgGroup outer;
	
    Dialog_VirtualClientDlgTable(Dialog_VirtualClientDlgGroup outer, ElementDD _$parent, ElmtConstrArg args) throws com.cisco.nm.xms.xdi.transport.shadob.ShadobException
    {
        super(_$parent, args);
        this.outer = outer;
    }

    protected void m$init() throws Exception
    {
        _descriptor = Descriptor._Object;
        _hasFilter = true;
        // Created from the device context _dc; m$filter looks up rows in it by position.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.6.1.1.3"));
    }

    protected boolean m$filter(int row) throws Exception
    {
        // Returns true only for rows whose index starts with the dialog's table index followed by
        // its server name.
        return outer.outer.outer.filterRow($so0.row(row).intIndex());
    }
}
