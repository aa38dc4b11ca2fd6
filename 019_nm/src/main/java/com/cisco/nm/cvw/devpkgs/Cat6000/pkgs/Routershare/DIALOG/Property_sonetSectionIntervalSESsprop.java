/*
 * Presents the severely errored seconds count as a read-only integer in "Nos", read from one SNMP
 * object addressed by two instance indexes. Construction only sets the descriptor, the unit and
 * the read-only flag. _$acceptCArgs must follow to fix the indexes and create the shadow object
 * that m$read turns into the value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetSectionIntervalSESsprop extends IntegerPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    public int inst;
    public int index;
    private static final boolean isADP = false;

    public Property_sonetSectionIntervalSESsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_sonetSectionIntervalSESsprop _$acceptCArgs(int route, int idx)
        throws Exception
    {
        inst = route;
        index = idx;
        // route and idx are appended in that order, so swapping the arguments reads a different
        // instance.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.2.2.1.3").inst(inst).inst(index));
        _label = "sonetSectionIntervalSESs";
        if(_alias == null)
            _alias = "Severely Errored Seconds";
        if(_label == null)
            _label = "sonetSectionIntervalSESsprop";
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
