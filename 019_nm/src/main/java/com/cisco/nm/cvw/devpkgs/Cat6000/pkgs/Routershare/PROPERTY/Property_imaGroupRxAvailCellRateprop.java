/*
 * Exposes a read-only integer rate for a single table instance. The constructor sets the
 * descriptor, a cells-per-second unit label and the read-only flag. _$acceptCArgs binds the shadow
 * object to the chosen instance of the MIB path and sets display text. m$read copies the bound
 * object's scalar integer into value, so the binding must happen before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupRxAvailCellRate
//Property_imaGroupRxAvailCellRateprop

public class Property_imaGroupRxAvailCellRateprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp

    public int index;

    public Property_imaGroupRxAvailCellRateprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_units  = "Cells per Second";
		_isReadonly = true;
    }
    public Property_imaGroupRxAvailCellRateprop _$acceptCArgs(int instance) throws Exception {
        index = instance;
        // The instance passed here fixes which entry every later m$read reads; $so0 is null before
        // this assignment.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.2.1.30").inst(index) ); //mibPath

        _label = "imaGroupRxAvailCellRate";
        // Used only when the caller left the alias null; a preset alias is kept.
        if(_alias == null) _alias = "Available Rx Cell Rate";
        if(_label == null) _label = "imaGroupRxAvailCellRateprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read() throws Exception {
        // The rate is stored raw, for example 4000 is shown as 4000 Cells per Second.
        value = $so0.scalar().intVal();
    }
}
