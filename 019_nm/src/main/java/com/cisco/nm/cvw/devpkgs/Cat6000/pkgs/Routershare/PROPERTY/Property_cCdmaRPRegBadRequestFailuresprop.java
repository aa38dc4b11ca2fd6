/*
 * Exposes one instance counter as a read-only long property in "Nos". _$acceptCArgs must be called
 * before m$read: it builds the shadow object for the instance and sets label and alias, and m$read
 * then copies that object's scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaRPRegBadRequestFailuresprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

	public int inst;
    public Property_cCdmaRPRegBadRequestFailuresprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		// Set after super so they override any values given during superclass construction.
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        
    }

    public  Property_cCdmaRPRegBadRequestFailuresprop _$acceptCArgs(int instP) throws Exception  {
	 	
		inst  = instP;
        
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.5.10").inst(inst));
        
		// The literal label is set unconditionally, while the alias default applies only when no
		// alias exists.
		_label="cCdmaRPRegBadRequestFailures";
		if (_alias == null) 
			_alias="Registration Request Failed Poor Request";
		if (_label == null) 
			_label = "cCdmaRPRegBadRequestFailuresprop";
		if (_alias == null) 
			_alias = _label;        
                
        return this; 
    }

    protected  void m$read() throws Exception {
    	
        long i = 0;

        // Any failure reading the shadow object propagates to the caller, as nothing is caught
        // here.
        i = $so0.scalar().longVal();

        value = i; 

    }
}
