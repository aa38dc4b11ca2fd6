/*
 * Presents one table column as a choice among three labels, read and written per row.
 * _$acceptCArgs binds $so0 for reading and $so1 for writing to the same column identifier through
 * Dsg.walk. m$read(i) and m$write(i) convert between the device's numbering and the zero-based
 * label index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnSADccaCcfhprop
extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_cGgsnSADccaCcfhprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        // Label order is the mapping: position k stands for device value k + 1.
        this._labels = new String[] {"terminate","retryTerminate","continue"};
        
    }

    public Property_cGgsnSADccaCcfhprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.3"));
          	
      	
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.3"));
          	
     
        this._label = "cGgsnSADccaCcfh";
        if( this._alias == null )
            this._alias = "CCFH attribute";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnSADccaCcfhprop";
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
        
        // The inverse of m$read, so writing back an unchanged row sends the same number: index 0,
        // terminate, goes out as 1.
        $so1.row(i).set(this.value + 1);
         
    }
    
    
    
}
