/*
 * Wraps one scalar device counter as a read-only long property. The constructor sets the read-only
 * flag, _$acceptCArgs creates $so0 from a fixed identifier via Dsg.get and assigns label and
 * alias, and m$read pulls the long from $so0.scalar() into value. The read depends on
 * _$acceptCArgs having run first, because until then $so0 is null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnReceivedSigMessagesprop
extends LongPropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    /**
     * Transient: Java serialization leaves it out, so a deserialized instance needs _$acceptCArgs
     * again before reading.
     */
    public transient ShadowObject $so0;

    public Property_cGgsnReceivedSigMessagesprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        
        this._isReadonly = true;
    }

    public Property_cGgsnReceivedSigMessagesprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.2.0"));
          	
    
     
        this._label = "cGgsnReceivedSigMessages";
        // A non-null alias set earlier is left untouched.
        if( this._alias == null )
            this._alias = "GTP Received";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnReceivedSigMessagesprop";
        if(_alias == null)
            _alias = _label;
        
        
        return this;
}
      
    //automatically generated code
    protected void m$read()
        throws Exception
    {
        long aValue;
    
    
	 aValue = $so0.scalar().longVal();

        this.value = aValue;
    }
}
