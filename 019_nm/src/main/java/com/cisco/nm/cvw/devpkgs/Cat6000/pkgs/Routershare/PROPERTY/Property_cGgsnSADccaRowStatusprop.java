/*
 * Offers a row's status column as a two-way choice, active or destroy. _$acceptCArgs binds three
 * shadow objects to the same column identifier: $so0 reads, $so1 writes the active code and $so2
 * writes the destroy code. m$read(i) maps the device code to a label index and m$write(i) maps it
 * back, and each handles only these two codes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnSADccaRowStatusprop
extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    
    public Property_cGgsnSADccaRowStatusprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        this._labels = new String[] {"active","destroy"};
        
    }

    public Property_cGgsnSADccaRowStatusprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.9"));
          	
      	
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.9"));
        // $so2 is used only by the destroy branch of m$write.
        this.$so2 =  _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.9"));
     
        this._label = "cGgsnSADccaRowStatus";
        if( this._alias == null )
            this._alias = "Create/delete row";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnSADccaRowStatusprop";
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
   switch(aValue - 1)
   {
   	case 0:
   		value =0;	//active
   		break;
   	case 5:
   		value =1;	//destroy
   		break;
   
   }
   }
    	

    //automatically generated code
    protected void m$write(int i)
        throws Exception
    {
        /* according to the MIB file 
        	active    (1), -- the row is available for use by
                                   -- the managed device

          	destroy   (6)  -- delete entry

        */  
        
        switch(this.value)
        {
        	// Index 0 sends 1 through $so1 and index 1 sends 6 through $so2. Any other value
        	// matches no case, and nothing is written to the device.
        	case 0:	// active
        		
        		$so1.row(i).set(1);
        		break;
        	case 1:	// destroy
        		
        		$so2.row(i).set(6);
        		break;
      	
        }      
    }
    
    
    
}
