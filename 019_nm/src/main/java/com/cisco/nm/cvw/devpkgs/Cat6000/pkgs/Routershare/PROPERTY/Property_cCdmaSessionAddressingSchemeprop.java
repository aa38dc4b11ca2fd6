/*
 * Turns a numeric column of a walked table into readable text for row i. _$acceptCArgs binds the
 * walk. m$read(i) maps the numbers 1, 2 and 3 to names.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionAddressingSchemeprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    
    public Property_cCdmaSessionAddressingSchemeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
        
    public Property_cCdmaSessionAddressingSchemeprop _$acceptCArgs() throws Exception
     {
        $so0   = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.2.1.3"));
        _label = "cCdmaSessionAddressingScheme";
        if (_alias == null)
            _alias = "Addressing Scheme";        
        if ( _label == null )
            _label = "cCdmaSessionAddressingSchemeprop";        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    protected void m$read(int i) throws Exception
    {
        // For tmp 2 value becomes "Static". Any number other than 1 to 3 assigns nothing, so value
        // keeps what it held before this read.
        int tmp = $so0.row(i).intVal();
        if( tmp == 1)
            value = "Other";
        else if( tmp == 2)
            value = "Static";
        else if( tmp == 3)
            value = "Dynamic";
        return;
    }

}
