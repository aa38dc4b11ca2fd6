/*
 * Exposes one read-only integer property for a single table instance. _$acceptCArgs binds a shadow
 * object to the MIB path at the given instance and sets the label and alias. m$read later copies
 * that object's scalar integer into value, so _$acceptCArgs must be called first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupNeNumFailures
//Property_imaGroupNeNumFailuresprop

public class Property_imaGroupNeNumFailuresprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Marked transient, so Java serialization skips it and it must be rebuilt through
     * _$acceptCArgs after a copy is read back.
     */
    public transient ShadowObject $so0; //shadowObject for this dp

    public int index;

    public Property_imaGroupNeNumFailuresprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_units  = "Nos";
		_isReadonly = true;
    }
    public Property_imaGroupNeNumFailuresprop _$acceptCArgs(int instance) throws Exception {
        index = instance;
        // $so0 stays null until this line runs, so an earlier m$read would throw; passing 5 ties
        // this property to instance 5 of the path.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.2.1.27").inst(index) ); //mibPath

        _label = "imaGroupNeNumFailures";
        if(_alias == null) _alias = "Near-End Failures";
        if(_label == null) _label = "imaGroupNeNumFailuresprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read() throws Exception {
        // The raw integer is stored as is; units set in the constructor only label it, so a count
        // of 3 shows as 3 Nos.
        value = $so0.scalar().intVal();
    }
}
