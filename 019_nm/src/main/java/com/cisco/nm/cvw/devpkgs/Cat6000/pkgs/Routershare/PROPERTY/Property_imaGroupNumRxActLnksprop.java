/*
 * Exposes one read-only integer property bound to one table instance. _$acceptCArgs records the
 * instance, builds the shadow object for that path and instance, and sets display text; it returns
 * this so the call can be chained after construction. m$read then copies the shadow object's
 * scalar integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupNumRxActLnks
//Property_imaGroupNumRxActLnksprop

public class Property_imaGroupNumRxActLnksprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp

    public int index;

    public Property_imaGroupNumRxActLnksprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_units  = "Nos";
		_isReadonly = true;
    }
    public Property_imaGroupNumRxActLnksprop _$acceptCArgs(int instance) throws Exception {
        index = instance;
        // index is saved before the shadow object is built from it; m$read relies on $so0, which
        // is null before this call.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.2.1.34").inst(index) ); //mibPath

        _label = "imaGroupNumRxActLnks";
        if(_alias == null) _alias = "Rx Active Links";
        if(_label == null) _label = "imaGroupNumRxActLnksprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read() throws Exception {
        // No scaling or range check: a reading of 4 is stored as 4 and labelled Nos.
        value = $so0.scalar().intVal();
    }
}
