/*
 * Exposes a read-write integer timer for every row of a walked table column. _$acceptCArgs must
 * run first; it creates two shadow objects walking the same column, $so0 for m$read and $so1 for
 * m$write. Writes are range-checked before anything is sent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpMACTopologyTimerprop extends IntegerPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    private static final boolean isADP = false;

    public Property_srpMACTopologyTimerprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_srpMACTopologyTimerprop _$acceptCArgs()
        throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.13"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.13"));
        _label = "srpMACTopologyTimer";
        if(_alias == null)
            _alias = "Topology Timer";
        if(_label == null)
            _label = "srpMACTopologyTimerprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int row)
        throws Exception
    {
        value = $so0.row(row).intVal();
    }

    protected void m$write(int row)
        throws Exception
    {
        // Values from 1 to 600 inclusive pass. A value of 0 or 601 throws DevApiException before
        // $so1 is touched, so nothing is set.
        if(value < 1 || value > 600)
            throw new DevApiException("srpMACTopologyTimer value out of Range(1-600)", 3, (byte)2);
        // The same row number selects the row on the write object as on the read object.
        $so1.row(row).set(value);
    }
}
