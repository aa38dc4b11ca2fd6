/*
 * Reads one instance counter as a read-only long property in "Nos". _$acceptCArgs binds the shadow
 * object to the instance and names the property; m$read depends on that binding and copies the
 * scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaRPDeRegAcceptedRepliesprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

	/**
	 * Instance number stored and appended to the object identifier when the shadow object is
	 * built.
	 */
	public int inst;
    public Property_cCdmaRPDeRegAcceptedRepliesprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        
    }

    public  Property_cCdmaRPDeRegAcceptedRepliesprop _$acceptCArgs(int instP) throws Exception  {
	 	
		inst  = instP;
		        
		// Must come before m$read; until then $so0 is null.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.5.4").inst(inst));
        
		_label="cCdmaRPDeRegAcceptedReplies";
		if (_alias == null) 
			_alias="Accepted Request Received Life Time 0";
		if (_label == null) 
			_label = "cCdmaRPDeRegAcceptedRepliesprop";
		if (_alias == null) 
			_alias = _label;        
                
        return this; 
    }

    protected  void m$read() throws Exception {
    	
        long i = 0;

        // No difference between reads is computed, so each read shows the value as the device
        // reports it.
        i = $so0.scalar().longVal();

        value = i; 

    }
}
