/*
 * Presents one read-only, delta-monitored integer property labelled x25CircuitOutOctets, bound to
 * a device shadow object for a single table row. Construction sets the flags, _$acceptCArgs
 * creates the shadow object and the 0 to 100 scale, and m$read loads the integer from it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_x25CircuitOutOctetsprop
    extends IntegerPropertyDD implements GeneratedIf
{

    public Property_x25CircuitOutOctetsprop(ElementDD parent,
        ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_x25CircuitOutOctetsprop _$acceptCArgs(int p_inst,
        int p_index)
        throws Exception
    {
        this.inst = p_inst;
        this.index = p_index;
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.5.5.1.11").inst(this.inst).inst(this.index));
        _label = "x25CircuitOutOctets";
        if(_alias == null)
            _alias = "Out Octets";
        _min = 0;
        // This _max of 100 is also copied into _alert and then _warning below, so all three end
        // equal.
        _max = 100;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
        if(_label == null)
            _label = "x25CircuitOutOctetsprop";
        if(_alias == null)
            _alias = _label;
        return Property_x25CircuitOutOctetsprop.this;
    }

    protected void m$read()
        throws Exception
    {
        // Throws NullPointerException if _$acceptCArgs has not run, because $so0 is assigned only
        // there.
        value = $so0.scalar().intVal();
        return;
    }

    private static final boolean isADP = false;
    /**
     * Transient, so it is not serialized and is null after deserialization until _$acceptCArgs
     * runs again.
     */
    public transient ShadowObject $so0;
    public int inst;
    public int index;
}
