/*
 * Read-only text property with an empty label and alias whose m$read sets the value to the
 * constant "   .   " without touching the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_dummyDot extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public Property_dummyDot(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
        // Read-only, so the class defines m$read and no m$write.
        _isReadonly = true;
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_dummyDot _$acceptCArgs() throws Exception
    {
        
        // other non-transient copy member init
        _label = "" + "";
        if (_alias == null)
            _alias = "";
        if (_label == null)
            _label = "dummyDot" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    /**
     * The dot is padded with three spaces on each side, and the value is the same for every
     * instance.
     */
    protected void m$read() throws Exception
    {
        // simple class assignment
        value = "   .   ";
    }
}
