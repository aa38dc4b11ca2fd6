/*
 * Shows one instance counter as a read-only long property in "Nos". The constructor fixes
 * descriptor, units and read-only flag; _$acceptCArgs binds a shadow object to the instance and
 * sets the names, and m$read, which needs that binding, copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaRPRegBadCVSEFailuresprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Transient shadow object for the counter; it is null after construction or deserialization
     * until _$acceptCArgs runs.
     */
    public transient ShadowObject $so0;

	public int inst;
    public Property_cCdmaRPRegBadCVSEFailuresprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        
    }

    public  Property_cCdmaRPRegBadCVSEFailuresprop _$acceptCArgs(int instP) throws Exception  {
	 	
		inst  = instP;
        
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.5.14").inst(inst));
        
		_label="cCdmaRPRegBadCVSEFailures";
		if (_alias == null) 
			_alias="Registration Request Failed CVSE";
		if (_label == null) 
			_label = "cCdmaRPRegBadCVSEFailuresprop";
		if (_alias == null) 
			_alias = _label;                
		
                
        // Returning this lets construction and binding be written as one expression.
        return this; 
    }

    protected  void m$read() throws Exception {
    	
        long i = 0;

        // The shadow object's scalar as a long is copied straight into value with no conversion.
        i = $so0.scalar().longVal();

        value = i; 

    }
}
