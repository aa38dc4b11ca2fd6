package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only delta-monitored counter for one circuit, picked by two index parts.
 */
public class Property_x25CircuitDataRetransmissionTimeoutsprop extends IntegerPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;
    public int inst;
    public int index;

    // constructor
    public Property_x25CircuitDataRetransmissionTimeoutsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true; // user can't modify the value of this property.
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_x25CircuitDataRetransmissionTimeoutsprop _$acceptCArgs(int inst,int index) throws Exception {
        this.inst = inst;
        this.index = index;
        // Both inst and index are appended to the OID, so this property always refers to exactly
        // one row.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.5.5.1.14").inst(inst).inst(index));
        _label = "x25CircuitDataRetransmissionTimeouts";
        if (_alias == null) _alias = "Data RTx Timeouts";
        _min = 0;
        _max = 100;
        // Alert and warning both equal the max of 100, so they trip at the same level.
        _alert = /*MAX*/100;
        _warning = /*MAX*/100;
        // Classifier is enabled so the 0..100 thresholds are applied to the monitored value.
        _hasClassifier = true;
        if(_label == null) _label = "x25CircuitDataRetransmissionTimeoutsprop";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read() throws Exception {// implement physical read of value here.
        // The cast keeps only the low 32 bits if intVal returns a wider type.
        value = $so0.scalar().intVal();
    }
}
