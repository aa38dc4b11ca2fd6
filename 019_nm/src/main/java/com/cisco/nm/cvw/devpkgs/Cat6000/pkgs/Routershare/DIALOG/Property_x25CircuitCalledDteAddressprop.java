package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only string property that shows the called address as hexadecimal.
 */
public class Property_x25CircuitCalledDteAddressprop extends StringPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;

    // constructor
    public Property_x25CircuitCalledDteAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true; // user can't modify the value of this property.
    }

    // acceptCArgs() sets up the shadow objects and labels, and returns itself
    public Property_x25CircuitCalledDteAddressprop _$acceptCArgs() throws Exception {
        // A walk, so m$read selects the row by inst.
        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.2.1.10.5.5.1.18"));
        _label = "x25CircuitCalledDteAddress";
        if (_alias == null) _alias = "Called Address";
        if(_label == null) _label = "x25CircuitCalledDteAddressprop";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device; the address is shown in hex
    protected void m$read(int inst) throws Exception {
        
        String x = $so0.row(inst).stringVal();
        // The device string must parse as a decimal long; otherwise NumberFormatException
        // propagates out of the read.
        long Longvalue = Long.parseLong(x);
        // Example: "255" is shown as "ff"; negative numbers come out as 16-digit two's complement
        // hex.
        String HexValue=Long.toHexString(Longvalue);
        value = HexValue; 
        } 

    
}
