/*
 * Provides a read-only integer property tied to one table instance. _$acceptCArgs must run before
 * any read: it stores the instance, creates the shadow object for that instance of the MIB path,
 * and sets label and alias. m$read then takes the scalar integer from that object and places it in
 * value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupNumTxActLnks
//Property_imaGroupNumTxActLnksprop

public class Property_imaGroupNumTxActLnksprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp

    public int index;

    public Property_imaGroupNumTxActLnksprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_units  = "Nos";
		_isReadonly = true;
    }
    public Property_imaGroupNumTxActLnksprop _$acceptCArgs(int instance) throws Exception {
        index = instance;
        // Each property object is tied to exactly the instance passed here, so a second instance
        // needs a second object; before this call $so0 is null.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.2.1.33").inst(index) ); //mibPath

        _label = "imaGroupNumTxActLnks";
        if(_alias == null) _alias = "Tx Active Links";
        if(_label == null) _label = "imaGroupNumTxActLnksprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read() throws Exception {
        // The integer is copied unchanged, so 6 becomes value 6 with the Nos unit label.
        value = $so0.scalar().intVal();
    }
}
