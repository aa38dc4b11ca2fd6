/*
 * Maps one table column to an editable string property, handled per row index. _$acceptCArgs
 * creates $so0 and $so1 on the same column identifier with Dsg.walk and sets label and alias.
 * m$read(i) turns the octets of row i into value, and m$write(i) pushes value to row i through
 * $so1. Neither row method works before _$acceptCArgs has bound the shadow objects.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnSADccaDestinationRealmprop
extends StringPropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_cGgsnSADccaDestinationRealmprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        
    }

    public Property_cGgsnSADccaDestinationRealmprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.4"));
          	
      	
        // A second shadow object on the same identifier as $so0, used only by m$write, so reads
        // and writes go through separate objects.
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.4"));
          	
     
        this._label = "cGgsnSADccaDestinationRealm";
        if( this._alias == null )
            this._alias = "Destination Realm";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnSADccaDestinationRealmprop";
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
   	// Decoding uses the platform default charset, so bytes outside ASCII depend on the host
   	// running this code.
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
