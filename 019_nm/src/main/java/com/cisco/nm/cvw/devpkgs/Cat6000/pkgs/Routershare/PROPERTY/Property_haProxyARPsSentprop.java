/*
 * Publishes one scalar counter as a read-only long property counted in "Nos". _$acceptCArgs(inst_)
 * saves the instance number and creates $so0 for that instance. m$read reads the scalar and stores
 * its long value, with no row index involved. Until _$acceptCArgs has run, $so0 is null and m$read
 * cannot succeed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haProxyARPsSentprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    /**
     * Instance number taken from _$acceptCArgs, which is the only place that sets it.
     */
    public int inst;
   
    /**
     * Constructor     
     */
    
    public Property_haProxyARPsSentprop(ElementDD parent_, ElmtConstrArg ec)
    {
        super(parent_,ec);
        _descriptor = Descriptor._Object;
        _units = "Nos";
            _isReadonly= true;
    }
    public Property_haProxyARPsSentprop _$acceptCArgs(int inst_) throws Exception
    {
    	inst=inst_;
    	    	$so0=_dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.15").inst(inst));
		_label = "haProxyARPsSent";
        // Keeps any alias already set and falls back to this text otherwise.
        if (_alias == null) _alias = "Proxy ARPs Sent";        
        if (_label == null) _label = "haProxyARPsSentprop";	    
        if (_alias == null) _alias = _label;
        return this;                        
    }

    protected void m$read() throws Exception
	{
        value= $so0.scalar().longVal();
	}
}
