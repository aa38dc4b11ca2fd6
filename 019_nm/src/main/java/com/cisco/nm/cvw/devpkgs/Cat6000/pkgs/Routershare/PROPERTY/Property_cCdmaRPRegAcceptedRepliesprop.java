/*
 * Holds one instance counter as a read-only long property in "Nos". The constructor sets the
 * descriptor, units and read-only flag; _$acceptCArgs then creates the shadow object for the
 * instance and names the property, and m$read copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaRPRegAcceptedRepliesprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

	public int inst;
    public Property_cCdmaRPRegAcceptedRepliesprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		// Assigned after super returns, so these values win over any set during superclass
		// construction.
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;       
    }

    public  Property_cCdmaRPRegAcceptedRepliesprop _$acceptCArgs(int instP) throws Exception  {
	 	
		inst  = instP;
		        
		// Dsg.get with inst targets one instance, so m$read reads a single scalar rather than
		// table rows.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.5.2").inst(inst));
        
		_label="cCdmaRPRegAcceptedReplies";
		if (_alias == null) 
			_alias="Valid Replies";
		if (_label == null) 
			_label = "cCdmaRPRegAcceptedRepliesprop";
		if (_alias == null) 
			_alias = _label; 
                
        return this; 
    }

    /**
     * Called only after _$acceptCArgs; it replaces value on each call rather than accumulating.
     */
    protected  void m$read() throws Exception {
    	
        long i = 0;

        i = $so0.scalar().longVal();

        value = i; 

    }
}
