/*
 * Shows one per-row table column as a choice between the labels true and false. _$acceptCArgs
 * binds $so0 for reads and $so1 for writes to the same column identifier through Dsg.walk.
 * m$read(i) and m$write(i) shift the device's 1-based code to and from the label index. Both need
 * _$acceptCArgs to run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnSADccaSessionFailoverprop
extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_cGgsnSADccaSessionFailoverprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        // Position fixes the mapping: device 1 reads as "true" at index 0 and device 2 as "false"
        // at index 1.
        this._labels = new String[] {"true","false"};
        
    }

    public Property_cGgsnSADccaSessionFailoverprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.5"));
          	
      	
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.5"));
          	
     
        this._label = "cGgsnSADccaSessionFailover";
        if( this._alias == null )
            this._alias = "Session Failover";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnSADccaSessionFailoverprop";
        if(_alias == null)
            _alias = _label;
        
        
        
         
        return this;
}
      
    //automatically generated code
    protected void m$read(int i)
        throws Exception
    {
        int aValue;
    
    aValue =  $so0.row(i).intVal(); 
	
    
    // according to the MIB file     
   	this.value = aValue -1;
   }
    	
      	
    //automatically generated code
    protected void m$write(int i)
        throws Exception
    {
        
        // Adds the 1 back, so choosing "false" at index 1 writes 2.
        $so1.row(i).set(this.value + 1);
         
    }
    
    
    
}
