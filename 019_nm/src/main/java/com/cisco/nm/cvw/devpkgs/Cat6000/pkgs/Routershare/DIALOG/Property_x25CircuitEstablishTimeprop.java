package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only string property that shows a sysUpTime-based time stamp as readable text.
 */
public class Property_x25CircuitEstablishTimeprop extends StringPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;

    // constructor
    public Property_x25CircuitEstablishTimeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true; // user can't modify the value of this property.
    }

    // acceptCArgs() sets up the shadow objects and labels, and returns itself
    public Property_x25CircuitEstablishTimeprop _$acceptCArgs() throws Exception {
        // A walk, so the row is chosen per read by inst.
        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.2.1.10.5.5.1.4"));
        _label = "x25CircuitEstablishTime";
        if (_alias == null) _alias = "Circuit Establish Time";
        if(_label == null) _label = "x25CircuitEstablishTimeprop";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read(int inst) throws Exception {// implement physical read of value here.
        // The stored value is ticks since boot, converted here to a string rather than kept as a
        // number.
        value = $so0.row(inst).timeStampSinceBootInStr();
    }

    
   
}
