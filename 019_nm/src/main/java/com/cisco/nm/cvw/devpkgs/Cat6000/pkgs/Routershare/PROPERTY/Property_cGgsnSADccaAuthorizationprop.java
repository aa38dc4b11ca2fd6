/*
 * Maps one table column to an editable string property, one row at a time. _$acceptCArgs binds two
 * shadow objects to the same column identifier through Dsg.walk, $so0 for reads and $so1 for
 * writes, and sets the label and default alias. m$read(i) decodes the octets of row i into value,
 * and m$write(i) sends value back to row i through $so1. Both row methods need _$acceptCArgs to
 * have run first, since the shadow objects start out null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnSADccaAuthorizationprop
extends StringPropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_cGgsnSADccaAuthorizationprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        
    }

    public Property_cGgsnSADccaAuthorizationprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.2"));
          	
      	
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.2"));
          	
     
        this._label = "cGgsnSADccaAuthorization";
        if( this._alias == null )
            this._alias = "DCCA Authorization";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnSADccaAuthorizationprop";
        if(_alias == null)
            _alias = _label;
        
        
        
         
        return this;
}
      
    //automatically generated code
    protected void m$read(int i)
        throws Exception
    {
        String aValue;
    
    byte val[]  =  $so0.row(i).octetVal(); 
   	// The String(byte[]) constructor decodes with the platform default charset, so non-ASCII
   	// octets can come out differently on different hosts.
   	aValue = new String(val);

        this.value = aValue;
    }
    	
      	
    //automatically generated code
    protected void m$write(int i)
        throws Exception
    {
        
        $so1.row(i).set(value);
         
    }
    
    
    
}
