/*
 * Exposes one instance value as a read-only long count in "Nos". The constructor fixes the
 * metadata, _$acceptCArgs binds a shadow object to an int instance and sets label and alias, and
 * m$read copies the bound object's scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaProxyMobileIpFlowTotalprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Transient, so it is not serialized; m$read throws NullPointerException unless _$acceptCArgs
     * has bound it.
     */
    public transient ShadowObject $so0;

	public int inst;
    public Property_cCdmaProxyMobileIpFlowTotalprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        
    }

    public  Property_cCdmaProxyMobileIpFlowTotalprop _$acceptCArgs(int instP) throws Exception  {
	 	
		inst  = instP;
		        
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.7").inst(inst));
        
		// The literal label always replaces any earlier one; the default alias applies only when
		// no alias is set.
		_label="cCdmaProxyMobileIpFlowTotal";
		if (_alias == null) 
			_alias="Proxy MoIP Flows";
		if (_label == null) 
			_label = "cCdmaProxyMobileIpFlowTotalprop";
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
