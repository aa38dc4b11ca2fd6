/*
 * Shows one scalar counter as a read-only long property whose units are "Nos".
 * _$acceptCArgs(inst_) records the instance and binds $so0 to it. m$read then puts the scalar's
 * long value into value, without taking an index. The shadow object exists only after
 * _$acceptCArgs, so that call has to come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haReasonUnspecifiedprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    /**
     * Set from the inst_ argument of _$acceptCArgs and not changed anywhere else.
     */
    public int inst;
    
    /**
     * Constructor     
     */
    
    public Property_haReasonUnspecifiedprop(ElementDD parent_, ElmtConstrArg ec)
    {
        super(parent_,ec);
        _descriptor = Descriptor._Object;
        _units = "Nos";
            _isReadonly= true;
    }
    public Property_haReasonUnspecifiedprop _$acceptCArgs(int inst_) throws Exception
    {
    	inst=inst_;
    	    	$so0=_dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.5").inst(inst));
		_label = "haReasonUnspecified";
        // Used only when no alias was assigned before this call.
        if (_alias == null) _alias = "Reason Unspecified";        
        if (_label == null) _label = "haReasonUnspecifiedprop";	 
        if (_alias == null) _alias = _label;
        return this;            
    }

    protected void m$read() throws Exception
	{
        value = $so0.scalar().longVal();
	}
}
