/*
 * Reads one scalar counter as a read-only long property measured in "Nos". _$acceptCArgs(inst_)
 * stores the instance number and binds $so0 to the object at that instance. m$read takes no row
 * index and copies the scalar's long value into value. _$acceptCArgs must come first, because $so0
 * is null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haMultiBindingUnsupportedprop extends LongPropertyDD implements GeneratedIf
{   
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    /**
     * Instance number last passed to _$acceptCArgs; only that method writes it.
     */
    public int inst;
    /**
     * Constructor     
     */
    
    public Property_haMultiBindingUnsupportedprop(ElementDD parent_, ElmtConstrArg ec)
    {
        super(parent_,ec);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly= true;
    }
   
    public Property_haMultiBindingUnsupportedprop _$acceptCArgs(int inst_) throws Exception
    {
    	inst=inst_;
    	// The shadow object is built from inst, so a later change to inst has no effect until
    	// _$acceptCArgs is called again.
    	$so0=_dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.4").inst(inst)); 
		_label = "haMultiBindingUnsupported";		   
        if (_alias == null) _alias = "Multiple Binding Unsupported";        
        if (_label == null) _label = "haMultiBindingUnsupportedprop";		    
        if (_alias == null) _alias = _label;
        return this;   
    }  
    
    protected void m$read() throws Exception
	{  
    	value=$so0.scalar().longVal();	
	}
}
