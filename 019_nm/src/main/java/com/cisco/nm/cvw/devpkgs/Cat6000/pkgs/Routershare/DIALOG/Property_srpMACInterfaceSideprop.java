/*
 * Walks a whole table column and, for each row, reports which side an interface is on as "A" or
 * "B", derived from the row's index rather than its value. _$acceptCArgs takes no instance, so the
 * walk covers every row. It must run before m$read(row) is called for each walked row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpMACInterfaceSideprop extends StringPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_srpMACInterfaceSideprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpMACInterfaceSideprop _$acceptCArgs()
        throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.2"));
        _label = "srpMACInterfaceSide";
        if(_alias == null)
            _alias = "Interface Side";
        if(_label == null)
            _label = "srpMACInterfaceSideprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int row)
        throws Exception
    {
        // indexes[1] is the second index component; for a row index of .7.2 it is 2, which gives
        // "B".
        int indexes[] = $so0.row(row).intIndex();
        // Any index other than 1 or 2 leaves value as it was before this call.
        if(indexes[1] == 1)
            value = "A";
        else
        if(indexes[1] == 2)
            value = "B";
    }
}
