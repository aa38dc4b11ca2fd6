/*
 * Presents one instance counter as a read-only long property in "Nos". Construction sets fixed
 * metadata, _$acceptCArgs creates the shadow object for the given int instance and sets label and
 * alias, and m$read copies the object's scalar into value, so binding must precede reading.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaRPRegAdminProhibFailuresprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

	/**
	 * Instance number used to build the shadow object; changing it takes effect only through a new
	 * _$acceptCArgs call.
	 */
	public int inst;
    public Property_cCdmaRPRegAdminProhibFailuresprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        
    }

    public  Property_cCdmaRPRegAdminProhibFailuresprop _$acceptCArgs(int instP) throws Exception  {
	 	
		inst  = instP;
		        
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.5.6").inst(inst));
        
		_label="cCdmaRPRegAdminProhibFailures";
		// An alias already present is kept, so only a missing alias receives this default text.
		if (_alias == null) 
			_alias="Registration Request Failed Administrative";
		if (_label == null) 
			_label = "cCdmaRPRegAdminProhibFailuresprop";
		if (_alias == null) 
			_alias = _label;        
		
                
        return this; 
    }

    protected  void m$read() throws Exception {
    	
        long i = 0;

        // Any exception from the shadow object propagates, since m$read declares throws Exception
        // and catches nothing.
        i = $so0.scalar().longVal();

        value = i; 

    }
}
