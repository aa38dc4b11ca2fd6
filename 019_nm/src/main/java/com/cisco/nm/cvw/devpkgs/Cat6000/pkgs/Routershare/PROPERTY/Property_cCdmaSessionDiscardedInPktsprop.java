/*
 * Exposes one read-only long counter, addressed by a String instance, as a property. The caller
 * must pass the instance to _$acceptCArgs, which binds $so0. Only then can m$read copy the
 * scalar's long value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionDiscardedInPktsprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    /**
     * Unlike the int instances of similar properties, this instance is a String, so it can carry a
     * multi-part suffix.
     */
    public  String inst;
    public Property_cCdmaSessionDiscardedInPktsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
          _isReadonly = true;
    }
    
    
    public Property_cCdmaSessionDiscardedInPktsprop _$acceptCArgs(String instance) throws Exception
     {
        inst = instance;
        // The instance string is appended as given; a wrong suffix only shows up when m$read fails
        // or reads another instance.
        $so0   = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.3.1.1.19").inst(inst));

        _label = "cCdmaSessionDiscardedInPkts";
        if (_alias == null)
            _alias = "Incomming Pkts Dropped";
         
        
        if ( _label == null )
            _label = "cCdmaSessionDiscardedInPktsprop";
        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    protected void m$read() throws Exception
    {
        // Reads the bound scalar, so no row argument is needed.
        value = $so0.scalar().longVal();
        return;
    }


}
