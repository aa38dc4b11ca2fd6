/*
 * Derives a read-only string property from a table row's index rather than from its value. The
 * constructor marks the property read-only, and _$acceptCArgs binds $so0 through Dsg.walk and
 * names the property. m$read(i) rebuilds the string from the integers in the index of row i, which
 * needs $so0 to be bound first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnSADccaProfileNameprop
extends StringPropertyDD implements GeneratedIf
{
    private static final boolean     isADP = false;
    public transient ShadowObject $so0;

    public Property_cGgsnSADccaProfileNameprop(ElementDD aParent,
        ElmtConstrArg c)
    {
        super(aParent, c);
        this._descriptor = Descriptor._Object;
        
        this._isReadonly = true;
    }

    public Property_cGgsnSADccaProfileNameprop _$acceptCArgs()
        throws Exception
    {
    
          
        // automatically generated code
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.497.1.3.2.1.2"));
          	
    
     
        this._label = "cGgsnSADccaProfileName";
        if( this._alias == null )
            this._alias = "DCCA Profile Name";
        
        //automatically generated code
        if(_label == null)
            _label = "cGgsnSADccaProfileNameprop";
        if(_alias == null)
            _alias = _label;
        
        
        return this;
}
      
    //automatically generated code
    protected void m$read(int i)
        throws Exception
    {
        String aValue;
    
    int tmp[] = $so0.row(i).intIndex();
    // the row index holds the string length followed by its characters
    StringBuffer tmpStr = new StringBuffer(tmp[0]);
    	// Example: an index of {3, 97, 98, 99} gives a capacity of 3 and a loop over j = 1..3 that
    	// yields "abc", while a length of 0 yields an empty string. If the array has fewer than
    	// tmp[0] + 1 entries, tmp[j] throws ArrayIndexOutOfBoundsException.
    	for (int j = 1; j <=tmp[0]; j++) {
    	 		
    	 		// The cast keeps only the low 16 bits of each int.
    	 		tmpStr = tmpStr.append((char)tmp[j]);
    	 		
    	}
	 aValue = tmpStr.toString();

        this.value = aValue;
    }
}
