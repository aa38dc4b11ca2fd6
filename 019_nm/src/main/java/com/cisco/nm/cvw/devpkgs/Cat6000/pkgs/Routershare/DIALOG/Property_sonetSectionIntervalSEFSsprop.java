/*
 * Presents the severely errored framing seconds count as a read-only integer in "Nos", read from
 * one SNMP object addressed by two instance indexes. After construction, _$acceptCArgs must be
 * called with both indexes, because it creates the shadow object that m$read converts to an
 * integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetSectionIntervalSEFSsprop extends IntegerPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    public int inst;
    public int index;
    private static final boolean isADP = false;

    public Property_sonetSectionIntervalSEFSsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_sonetSectionIntervalSEFSsprop _$acceptCArgs(int route, int idx)
        throws Exception
    {
        inst = route;
        index = idx;
        // The address is the column followed by route and then idx, so route 2 with idx 5 reads
        // instance .2.5.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.2.2.1.4").inst(inst).inst(index));
        _label = "sonetSectionIntervalSEFSs";
        if(_alias == null)
            _alias = "Severely Errored Framing Seconds";
        if(_label == null)
            _label = "sonetSectionIntervalSEFSsprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read()
        throws Exception
    {
        // Any exception from the shadow object or from the integer conversion is declared and
        // passed to the caller.
        value = $so0.scalar().intVal();
    }
}
