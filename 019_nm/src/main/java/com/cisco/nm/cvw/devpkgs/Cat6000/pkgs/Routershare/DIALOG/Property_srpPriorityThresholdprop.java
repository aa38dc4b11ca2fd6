package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer property bound to a single scalar instance chosen at setup.
 */
public class Property_srpPriorityThresholdprop extends IntegerPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;
    public int inst;

    // constructor
    public Property_srpPriorityThresholdprop(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true; // user can't modify the value of this property.
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_srpPriorityThresholdprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
        // The instance is fixed here, so m$read takes no argument and reads that one scalar.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.2").inst(inst) );
        _label = "srpPriorityThreshold";
        if (_alias == null) _alias = "Priority Threshold Value";
        if(_label == null) _label = "srpPriorityThresholdprop";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read() throws Exception {// implement physical read of value here.
        // The cast keeps only the low 32 bits if intVal returns a wider type.
        value=$so0.scalar().intVal();
    }
}
