/*
 * Reports the router's last reload reason as a read-only string property. _$acceptCArgs stores a
 * single instance number, builds a single-get shadow object on the identifier with that number
 * appended, and sets the label and alias. m$read then copies the fetched scalar into value as a
 * string, and it throws a NullPointerException if it is called before _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/*
 * Indicates the reason for the last reload of the router, read from the snmp variable whyReload .1.3.6.1.4.1.9.2.1.2
 */
 
public class Property_whyReloadprop extends StringPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;
	public    transient ShadowObject   $so0;
	/**
	 * This is the only index part, and it is appended once, when the shadow object is built.
	 */
	public int inst;

	public Property_whyReloadprop( ElementDD parent, ElmtConstrArg elmtConstrArg)  
	{
        super(parent,elmtConstrArg);

        _descriptor                        = Descriptor._Object;

        _isReadonly   = true;
        
    }
    public Property_whyReloadprop _$acceptCArgs(int param1) throws Exception     
    {
	inst = param1;

        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.2.1.2")
                                .inst(inst)
                );

	_label = "whyReload";
	// An alias that is already set is kept, and only a null alias gets this display name.
	if (_alias == null)
		_alias = "Reason for last Reload";

        if (_label == null)
                _label = "whyReloadprop";
        if (_alias == null)
                _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception     
    {
        
        value = $so0.scalar().stringVal();

    }
}
