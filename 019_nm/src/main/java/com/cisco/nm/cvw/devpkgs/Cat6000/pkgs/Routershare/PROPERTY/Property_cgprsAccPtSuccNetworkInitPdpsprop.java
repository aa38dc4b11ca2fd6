/*
 * Provides a read-only long counter bound to one instance on the device. Setup happens in two
 * steps: the constructor fixes the descriptor and read-only state, then _$acceptCArgs builds $so0
 * from the OID plus the instance and fills in label and alias. m$read depends on that second step
 * and puts the scalar, read as a long, into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtSuccNetworkInitPdpsprop extends LongPropertyDD implements GeneratedIf
{

    private static final boolean isADP = false;
    // Shadow object used to read the counter for the given instance
    public transient ShadowObject $so0;

    public int inst ;

    public Property_cgprsAccPtSuccNetworkInitPdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true ;
    }

    public Property_cgprsAccPtSuccNetworkInitPdpsprop _$acceptCArgs(int Instance)
    throws Exception
    {
        this.inst = Instance;
      
        this.$so0 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.9.183.1.3.1.1.8" ).inst( Instance ) );
        
        _label = "cgprsAccPtSuccNetworkInitPdps";
        // Only a null alias gets the descriptive text. An alias already set is kept, and the
        // second alias check below then finds it non-null.
        if( _alias == null )
        _alias = "Network initiated PDP context activation Completed";
        if( _label == null )
        _label = "cgprsAccPtSuccNetworkInitPdpsprop";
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
