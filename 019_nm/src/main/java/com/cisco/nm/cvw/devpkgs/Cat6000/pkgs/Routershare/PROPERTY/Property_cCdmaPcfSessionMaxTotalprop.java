/*
 * Exposes one instance value as a read-only long property counted in "Nos". _$acceptCArgs binds a
 * shadow object to the instance and sets the label and alias; m$read, which needs that binding,
 * copies the object's scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaPcfSessionMaxTotalprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

	/**
	 * Instance key kept as a String and passed unchanged to inst when the shadow object is built.
	 */
	public String inst;
    public Property_cCdmaPcfSessionMaxTotalprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        
    }

    public  Property_cCdmaPcfSessionMaxTotalprop _$acceptCArgs(String instP) throws Exception  {
	 	
		inst  = instP;
		        
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.2.1.1.3").inst(inst));
		        
		// The label is assigned outright, replacing any earlier one, while the alias below is set
		// only if none exists yet.
		_label="cCdmaPcfSessionMaxTotal";
		if (_alias == null) 
			_alias="Max Num of PCF Sessions";
		if (_label == null) 
			_label = "cCdmaPcfSessionMaxTotalprop";
		if (_alias == null) 
			_alias = _label;
		
                
        return this; 
    }

    protected  void m$read() throws Exception {
    	
        long i = 0;

        i = $so0.scalar().longVal();

        value = i; 

    }
}
