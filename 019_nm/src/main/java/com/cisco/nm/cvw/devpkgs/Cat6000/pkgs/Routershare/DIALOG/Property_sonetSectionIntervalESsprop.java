/*
 * Presents one read-only integer count, shown with the unit "Nos", taken from a single SNMP object
 * addressed by two instance indexes. The framework constructs it and must then call _$acceptCArgs
 * with both indexes before any read, because that call creates the shadow object that m$read takes
 * its integer from.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetSectionIntervalESsprop extends IntegerPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    public int inst;
    public int index;
    private static final boolean isADP = false;

    public Property_sonetSectionIntervalESsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_sonetSectionIntervalESsprop _$acceptCArgs(int route, int idx)
        throws Exception
    {
        inst = route;
        index = idx;
        // The object is addressed as the column followed by route and then idx, so route 3 with
        // idx 7 reads instance .3.7 of that column.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.2.2.1.2").inst(inst).inst(index));
        _label = "sonetSectionIntervalESs";
        // An alias already supplied by the framework is kept; this text only fills an empty one.
        if(_alias == null)
            _alias = "Errored Seconds";
        if(_label == null)
            _label = "sonetSectionIntervalESsprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read()
        throws Exception
    {
        value = $so0.scalar().intVal();
    }
}
