package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only delta-monitored interrupt counter for a single circuit addressed by inst and index.
 */
public class Property_x25CircuitInInterruptsprop extends IntegerPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;
    public int inst;
    public int index;

    // constructor
    public Property_x25CircuitInInterruptsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true; // user can't modify the value of this property.
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_x25CircuitInInterruptsprop _$acceptCArgs(int inst,int index) throws Exception {
        this.inst = inst;
        this.index = index;
        // Appending both index parts fixes the instance, so m$read takes no argument.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.5.5.1.10").inst(inst).inst(index));
        _label = "x25CircuitInInterrupts";
        if (_alias == null) _alias = "In Interrupts";
        _min = 0;
        _max = 100;
        // Alert and warning share the max of 100, so crossing it raises both.
        _alert = /*MAX*/100;
        _warning = /*MAX*/100;
        _hasClassifier = true;
        if(_label == null) _label = "x25CircuitInInterruptsprop";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read() throws Exception {// implement physical read of value here.
        // The cast keeps only the low 32 bits if intVal returns a wider type.
        value = $so0.scalar().intVal();
    }

    
  }
