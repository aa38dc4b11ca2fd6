/*
 * Exposes a read-only long counter for a given int instance as a dialog property. _$acceptCArgs
 * must run first. It builds $so0 from the identifier plus instance and fills label and alias.
 * m$read then stores the scalar's long value in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaRPUpdValidRequestsprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    public  int inst;
    public Property_cCdmaRPUpdValidRequestsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
          _isReadonly = true;
    }
    
    
    public Property_cCdmaRPUpdValidRequestsprop _$acceptCArgs(int instance) throws Exception
     {
        inst = instance;
        // One shadow object per instance; several instances need several property objects.
        $so0   = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.6.1").inst(inst));

        // The label is replaced unconditionally, while the alias default below applies only if
        // none was set before.
        _label = "cCdmaRPUpdValidRequests";
        if (_alias == null)
            _alias = "Update Request Received";
         
        
        if ( _label == null )
            _label = "cCdmaRPUpdValidRequestsprop";
        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    protected void m$read() throws Exception
    {
        // longVal fills the inherited long value.
        value = $so0.scalar().longVal();
        return;
    }


}
