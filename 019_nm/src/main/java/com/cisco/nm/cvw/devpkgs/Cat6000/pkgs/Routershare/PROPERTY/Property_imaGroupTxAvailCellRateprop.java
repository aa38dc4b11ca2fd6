/*
 * Exposes a read-only integer rate for one table instance. _$acceptCArgs records the instance,
 * creates the shadow object for that instance of the MIB path, and sets label and alias, returning
 * this for chaining. m$read stores the object's scalar integer in value, which needs the shadow
 * object created beforehand.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupTxAvailCellRate
//Property_imaGroupTxAvailCellRateprop

public class Property_imaGroupTxAvailCellRateprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp

    public int index;

    public Property_imaGroupTxAvailCellRateprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_units  = "Cells per Second";
		_isReadonly = true;
    }
    public Property_imaGroupTxAvailCellRateprop _$acceptCArgs(int instance) throws Exception {
        index = instance;
        // After this, every read uses instance index; an m$read before it would fail on the null
        // $so0.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.2.1.29").inst(index) ); //mibPath

        _label = "imaGroupTxAvailCellRate";
        // This text is only a fallback for a null alias, so a caller's own alias survives.
        if(_alias == null) _alias = "Available Tx Cell Rate";
        if(_label == null) _label = "imaGroupTxAvailCellRateprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read() throws Exception {
        // No conversion takes place: a reading of 1500 stays 1500 and is labelled Cells per
        // Second.
        value = $so0.scalar().intVal();
    }
}
