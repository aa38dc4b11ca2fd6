/*
 * Exposes one read-only long counter, chosen by an int instance, as a dialog property. The
 * constructor only fixes descriptor, units and the read-only flag. Binding happens in
 * _$acceptCArgs, which creates the shadow object that m$read later asks for its scalar long value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaRPUpdReasonUnSpecFailuresprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    /**
     * Holds the instance passed to _$acceptCArgs; changing it afterwards does not rebind $so0.
     */
    public  int inst;
    public Property_cCdmaRPUpdReasonUnSpecFailuresprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
          _isReadonly = true;
    }
    
    
    public Property_cCdmaRPUpdReasonUnSpecFailuresprop _$acceptCArgs(int instance) throws Exception
     {
        inst = instance;
        // The instance suffix must be set here, before any read, because m$read has no way to pick
        // an instance itself.
        $so0   = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.6.3").inst(inst));

        _label = "cCdmaRPUpdReasonUnSpecFailures";
        if (_alias == null)
            _alias = "Update Request Failed Failed Unspecified";
         
        
        if ( _label == null )
            _label = "cCdmaRPUpdReasonUnSpecFailuresprop";
        
        if ( _alias == null )
            _alias = _label;
        // Returns this so construction and binding can be chained.
        return this;
    }  


    protected void m$read() throws Exception
    {
        value = $so0.scalar().longVal();
        return;
    }


}
