/*
 * Reads a per-row octet value from a walked table and turns it into text through
 * rtrUtils.convDateTime. _$acceptCArgs binds the walk. m$read(i) handles one row at a time.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.rtrUtils.rtrUtils;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionConnStartTimeprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    
    public Property_cCdmaSessionConnStartTimeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
        
    public Property_cCdmaSessionConnStartTimeprop _$acceptCArgs() throws Exception
     {
        $so0   = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.20"));
        _label = "cCdmaSessionConnStartTime";
        if (_alias == null)
            _alias = "Session Start Time";        
        if ( _label == null )
            _label = "cCdmaSessionConnStartTimeprop";        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    protected void m$read(int i) throws Exception
    {
        // The raw bytes are passed on unchanged; their layout is left to convDateTime.
        byte b[] = $so0.row(i).octetVal();
        // Any exception thrown by the conversion propagates out of m$read.
        value = rtrUtils.convDateTime(b);
        return;
    }

}
