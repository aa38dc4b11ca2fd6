/*
 * Reports a single read-only count from the device as a long. _$acceptCArgs binds $so0 to one
 * fixed OID through Dsg.get with no instance or row. m$read copies that object's scalar into
 * value, and $so0 is null until _$acceptCArgs has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class represents the properties which represents the cgprsCgAccPtNum MIB OID.
*/

public class Property_cgprsCgAccPtNumprop extends LongPropertyDD implements GeneratedIf
{

    private static final boolean isADP = false;
    // Shadow object used to read the scalar value
    public transient ShadowObject $so0;

    public Property_cgprsCgAccPtNumprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true ;
    }

    public Property_cgprsCgAccPtNumprop _$acceptCArgs()
    throws Exception
    {
      
        // The OID is used as given with no .inst(...) call, unlike the per-instance counters,
        // which is why _$acceptCArgs takes no argument.
        this.$so0 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.9.192.1.3.2.0" ) );
        
        _label = "cgprsCgAccPtNum";
        if( _alias == null )
        _alias = "Count access points";
        if( _label == null )
        _label = "cgprsCgAccPtNumprop";
        if( _alias == null )
        _alias = _label;
                
       return this;
    }


    protected void m$read()
    throws Exception
    {

            this.value = this.$so0.scalar().longVal();

    }
}
