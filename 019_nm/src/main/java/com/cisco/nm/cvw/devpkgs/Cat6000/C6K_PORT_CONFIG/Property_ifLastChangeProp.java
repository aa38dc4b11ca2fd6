/*
 * Read-only text property showing when an interface last changed. _$acceptCArgs must run before
 * m$read, since it sets indx and creates the single shadow object, and m$read turns that object's
 * timestamp into text. There is no write path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifLastChangeProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    // generated properties
    public transient ShadowObject $so0;

    // copy constructor parameters
    public int indx;

    public Property_ifLastChangeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_ifLastChangeProp _$acceptCArgs(int newIndx) throws Exception
    {
        indx = newIndx;
        
        // Only one shadow object is created, because the property is read-only.
        $so0 = _dc.createSO(Dsg.get(
            ".1.3.6.1.2.1.2.2.1.9").inst(indx));
        
        // other non-transient copy member init
        _label = "ifLastChange" + "";
        if (_alias == null)
            _alias = "Last Change";
        if (_label == null)
            _label = "ifLastChangeProp" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception
    {
        // The scalar itself converts the time since boot to a string, so the display format is
        // decided there and not here.
        value=$so0.scalar().timeStampSinceBootInStr();
    }
}
