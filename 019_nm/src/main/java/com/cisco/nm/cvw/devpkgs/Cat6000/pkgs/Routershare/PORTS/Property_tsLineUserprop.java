/*
 * Read-only string property showing a line's TACACS user name. _$acceptCArgs creates a shadow
 * object for a fixed OID at the given port instance, and m$read copies that shadow's string into
 * value. Binding must happen before the first read, since shadow starts out null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_tsLineUserprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Transient, so it is lost on serialization and null again until _$acceptCArgs rebinds it.
     */
    public transient ShadowObject shadow;
    public int inst;

    public Property_tsLineUserprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object; 
	_isReadonly = true;	
    }

    /**
     * Sets the label to tsLineUser whatever the constructor argument held, and sets the alias
     * TACACS User Name only when none exists; it returns this for chaining.
     */
    public Property_tsLineUserprop _$acceptCArgs(int instance) throws Exception
    {
        inst = instance;
        shadow = ((_dc).createSO(Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.18").inst(inst)));
        _label="tsLineUser";
        if(_alias == null)
	    _alias = "TACACS User Name";
        if (_label == null)
            _label = "tsLineUserprop";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception
    {
        String v = shadow.scalar().stringVal();

        if (v.equals(""))
            value = "";
        else
            value = v;
    }
}
