/*
 * Maps one table column to a read-only string property with named codes. _$acceptCArgs binds a
 * shadow object that walks the MIB path and sets label and alias. m$read(row) reads the integer at
 * the given row and stores the matching name. Since the walk spans all rows, the same object
 * answers for any row index passed at read time.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupSymmetry
//Property_imaGroupSymmetryprop

public class Property_imaGroupSymmetryprop extends StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp


    public Property_imaGroupSymmetryprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_isReadonly = true;
    }
    public Property_imaGroupSymmetryprop _$acceptCArgs() throws Exception {

        // Using walk means no instance is fixed here, so no index field exists; m$read needs this
        // call first because $so0 starts null.
        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.353.5.7.1.1.2.1.7") ); //mibPath

        _label = "imaGroupSymmetry";
        if(_alias == null) _alias = "Symmetry";
        if(_label == null) _label = "imaGroupSymmetryprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read(int row) throws Exception {
        // 1 maps to "symmetricOperation", 2 to "asymmetricOperation" and 3 to
        // "asymmetricConfiguration"; any other code assigns nothing and value keeps what it held
        // before.
        int tmp = $so0.row(row).intVal();
        if (tmp == 1){ value = "symmetricOperation"; }
        if (tmp == 2){ value = "asymmetricOperation"; }
        if (tmp == 3){ value = "asymmetricConfiguration"; }
    }
}
