/*
 * Makes one scalar device counter available as a read-only long property. The constructor sets the
 * read-only flag, and _$acceptCArgs binds $so0 through Dsg.get and fills in label and alias.
 * m$read reads the long through $so0.scalar() into value, which only works once _$acceptCArgs has
 * bound $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnSentSigMessagesprop
extends LongPropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    /**
     * Transient, so Java serialization omits it and _$acceptCArgs must bind it again afterwards.
     */
    public transient ShadowObject $so0;

    public Property_cGgsnSentSigMessagesprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        
        this._isReadonly = true;
    }

    public Property_cGgsnSentSigMessagesprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.1.0"));
          	
    
     
        this._label = "cGgsnSentSigMessages";
        // A caller-supplied alias survives, because this assignment runs only on a null alias.
        if( this._alias == null )
            this._alias = "GTP Sent";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnSentSigMessagesprop";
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
