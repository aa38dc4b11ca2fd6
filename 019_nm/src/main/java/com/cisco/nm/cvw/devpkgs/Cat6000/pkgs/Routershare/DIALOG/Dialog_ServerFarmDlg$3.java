/*
 * Table that lists the server farm rows, filtered to one farm. m$init turns filtering on and
 * creates a shadow object that walks a fixed path. m$filter passes each row's int index to the
 * dialog's filterRow.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_ServerFarmDlg$3
    extends TableDD
{
    protected void m$init()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _hasFilter = true;
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.2.1.1.2"));
    }

    protected boolean m$filter(int $so_nextRow)
        throws Exception
    {
        // $so0 is null until m$init has run. The whole index array of row $so_nextRow goes to
        // filterRow, which checks only element 0.
        return group.category.dialog.filterRow($so0.row($so_nextRow).intIndex());
    }

    public transient ShadowObject $so0;
    private final Dialog_ServerFarmDlg$2 group;

    Dialog_ServerFarmDlg$3(Dialog_ServerFarmDlg$2 group, ElementDD parent, ElmtConstrArg elmtconstrarg)
        throws ShadobException
    {
        super(parent, elmtconstrarg);
        this.group = group;
    }
}
