/*
 * Reads one integer counter for a single table instance as a read-only property. The constructor
 * fixes the descriptor, unit label and read-only flag. _$acceptCArgs binds the shadow object to
 * the given instance of the MIB path and fills in label and alias. m$read copies the shadow
 * object's scalar integer into value and depends on that binding.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupNumRxCfgLnks
//Property_imaGroupNumRxCfgLnksprop

public class Property_imaGroupNumRxCfgLnksprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp

    public int index;

    public Property_imaGroupNumRxCfgLnksprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_units  = "Nos";
		_isReadonly = true;
    }
    public Property_imaGroupNumRxCfgLnksprop _$acceptCArgs(int instance) throws Exception {
        index = instance;
        // For instance 2 the shadow object addresses instance 2 of this path; m$read cannot work
        // until this has run, since $so0 starts null.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.2.1.32").inst(index) ); //mibPath

        _label = "imaGroupNumRxCfgLnks";
        // An alias already set by a caller is kept; only a null alias gets this display text.
        if(_alias == null) _alias = "Rx Configured Links";
        if(_label == null) _label = "imaGroupNumRxCfgLnksprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read() throws Exception {
        // value takes the integer unchanged, such as 8 shown as 8 Nos.
        value = $so0.scalar().intVal();
    }
}
