/*
 * Exposes one device counter as a read-only long property. The constructor marks the property
 * read-only, and _$acceptCArgs binds shadow object $so0 to a single dotted identifier through
 * Dsg.get and sets the label and a default alias. m$read then copies the scalar's long value into
 * the inherited value field. _$acceptCArgs has to run before m$read, because $so0 stays null until
 * then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnReceivedGPDUOctetsprop
extends LongPropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    /**
     * Transient, so Java serialization skips it and it is null after deserialization until
     * _$acceptCArgs rebinds it.
     */
    public transient ShadowObject $so0;

    public Property_cGgsnReceivedGPDUOctetsprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        
        this._isReadonly = true;
    }

    public Property_cGgsnReceivedGPDUOctetsprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.7.0"));
          	
    
     
        this._label = "cGgsnReceivedGPDUOctets";
        // An alias the caller has already set is kept; this text only fills an empty alias.
        if( this._alias == null )
            this._alias = "G-PDU Total bytes Received";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnReceivedGPDUOctetsprop";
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
