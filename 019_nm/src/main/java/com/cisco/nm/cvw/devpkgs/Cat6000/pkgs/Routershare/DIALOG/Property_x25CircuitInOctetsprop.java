package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only delta-monitored octet counter for one circuit, fixed by inst and index.
 */
public class Property_x25CircuitInOctetsprop extends IntegerPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;
    public int inst;
    public int index;

    // constructor
    public Property_x25CircuitInOctetsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true; // user can't modify the value of this property.
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_x25CircuitInOctetsprop _$acceptCArgs(int inst,int index) throws Exception {
        this.inst = inst;
        this.index = index;
        // The two appended index parts fix the instance, so m$read reads a scalar.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.5.5.1.6").inst(inst).inst(index) );
        _label = "x25CircuitInOctets";
        if (_alias == null) _alias = "In Octets";
        _min = 0;
        _max = 100;
        // Alert and warning both sit at the max of 100.
        _alert = /*MAX*/100;
        _warning = /*MAX*/100;
        _hasClassifier = true;
        if(_label == null) _label = "x25CircuitInOctetsprop";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read() throws Exception {// implement physical read of value here.
        // The cast keeps only the low 32 bits if intVal returns a wider type.
        value = $so0.scalar().intVal();
    }

    
 }
