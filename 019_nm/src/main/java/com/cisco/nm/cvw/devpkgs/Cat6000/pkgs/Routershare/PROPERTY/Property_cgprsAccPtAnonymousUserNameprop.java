/*
 * Reads and writes a per-row text property, converting between the device's octet value and a Java
 * String. _$acceptCArgs must run first, because it creates the read object ($so0) and the write
 * object ($so1), both built from the same walk.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAnonymousUserNameprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;


    public Property_cgprsAccPtAnonymousUserNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_cgprsAccPtAnonymousUserNameprop _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.22"));

        $so1 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.22"));

        _label = "cgprsAccPtAnonymousUserName";
		// Only a null alias gets this default, so an alias set before this call survives.
		if(_alias == null)
			_alias = "anonymous user name";
		if(_label == null)
			_label = "cgprsAccPtAnonymousUserNameprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read(int index) throws Exception {
        byte [] val = $so0.row(index).octetVal();
        // The bytes are decoded with the platform default charset, so non-ASCII content can come
        // out differently on different JVMs.
        value = new String(val);
    }

    protected void m$write(int index) throws Exception {
        $so1.row(index).set(value);
    }

}
