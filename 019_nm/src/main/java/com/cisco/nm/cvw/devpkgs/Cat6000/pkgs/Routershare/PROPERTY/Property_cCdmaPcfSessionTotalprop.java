/*
 * Reports one instance value as a read-only long property counted in "Nos". _$acceptCArgs must run
 * first: it binds a shadow object to the given String instance and sets the names, after which
 * m$read copies that object's scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaPcfSessionTotalprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

	public String inst;
    public Property_cCdmaPcfSessionTotalprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        
    }

    /**
     * Returns this so the call can be chained straight after construction.
     */
    public  Property_cCdmaPcfSessionTotalprop _$acceptCArgs(String instP) throws Exception  {
	 	
		inst  = instP;
		        
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.2.1.1.2").inst(inst));
		    
		_label="cCdmaPcfSessionTotal";
		if (_alias == null) 
			_alias="PCF Sessions Count";
		if (_label == null) 
			_label = "cCdmaPcfSessionTotalprop";
		if (_alias == null) 
			_alias = _label;  
	        
        return this; 
    }

    protected  void m$read() throws Exception {
    	
        long i = 0;

        i = $so0.scalar().longVal();

        // The long from longVal is stored unchanged, so the property shows the raw number with no
        // scaling.
        value = i; 

    }
}
