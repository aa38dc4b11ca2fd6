/*
 * Reports one instance counter as a read-only long property in "Nos". The constructor fixes the
 * metadata; _$acceptCArgs then binds the shadow object to the int instance and sets the label and
 * alias, and m$read copies that object's scalar into value, so binding has to come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaRPRegIdentMismatchFailuresprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Transient, so it is not serialized and must be rebound through _$acceptCArgs before m$read
     * can use it.
     */
    public transient ShadowObject $so0;

	public int inst;
    public Property_cCdmaRPRegIdentMismatchFailuresprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        
    }

    public  Property_cCdmaRPRegIdentMismatchFailuresprop _$acceptCArgs(int instP) throws Exception  {
	 	
		inst  = instP;
        
		// Built from the stored instance, so one property object reads exactly one instance.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.5.9").inst(inst));
        
		_label="cCdmaRPRegIdentMismatchFailures";
		if (_alias == null) 
			_alias="Registration Request Failed Identity Mismatch";
		if (_label == null) 
			_label = "cCdmaRPRegIdentMismatchFailuresprop";
		if (_alias == null) 
			_alias = _label;        
		
                
        return this; 
    }

    protected  void m$read() throws Exception {
    	
        long i = 0;

        i = $so0.scalar().longVal();

        // Each call overwrites value with the latest long from the shadow object.
        value = i; 

    }
}
