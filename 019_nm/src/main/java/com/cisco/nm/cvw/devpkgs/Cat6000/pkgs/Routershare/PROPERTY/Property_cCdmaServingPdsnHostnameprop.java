/*
 * Shows a single read-only string scalar, a host name, as a property. Binding happens in
 * _$acceptCArgs with a fixed instance. Each m$read copies the scalar's string value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaServingPdsnHostnameprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    
    public Property_cCdmaServingPdsnHostnameprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
        
    public Property_cCdmaServingPdsnHostnameprop _$acceptCArgs() throws Exception
     {
        // The identifier already carries its instance, so no instance argument is needed.
        $so0   = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.9.0"));
        _label = "cCdmaServingPdsnHostname";
        if (_alias == null)
            _alias = "Host Name";        
        if ( _label == null )
            _label = "cCdmaServingPdsnHostnameprop";        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    protected void m$read() throws Exception
    {
        // stringVal supplies the text directly; no conversion is applied.
        value = $so0.scalar().stringVal();
        return;
    }

}
