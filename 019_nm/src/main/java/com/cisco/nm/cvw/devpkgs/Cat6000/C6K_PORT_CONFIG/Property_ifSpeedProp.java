/*
 * Read-only text property showing an interface speed. _$acceptCArgs must run before m$read: it
 * sets ifIdx and creates one shadow object. m$read reads the speed as a long and turns it into a
 * short text ending in "bps".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.Filter;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifSpeedProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    // generated properties
    public transient ShadowObject $so0;

    // copy constructor parameters
    public int ifIdx;

    public Property_ifSpeedProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_ifSpeedProp _$acceptCArgs(int newIfIdx) throws Exception
    {
        ifIdx = newIfIdx;
        
        // Only a read shadow object is created, because the property is read-only.
        $so0 = _dc.createSO(Dsg.get(
            ".1.3.6.1.2.1.2.2.1.5").inst(ifIdx));
        
        // other non-transient copy member init
        _label = "ifSpeed" + "";
        if (_alias == null)
            _alias = "Speed";
        if (_label == null)
            _label = "ifSpeedProp" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception
    {
        // simple class assignment
        long speed = $so0.scalar().longVal();
        // Filter.roundTGMK does the rounding and scaling, and this line only appends "bps". The
        // speed is read as a long, so values above the int range are kept.
        value = Filter.roundTGMK(speed) + "bps";
    }
    

}
