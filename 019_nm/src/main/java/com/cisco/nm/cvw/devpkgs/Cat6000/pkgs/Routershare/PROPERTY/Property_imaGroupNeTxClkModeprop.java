/*
 * Exposes a read-only string property over a whole table column. _$acceptCArgs binds a shadow
 * object that walks the MIB path, and the caller chooses a row at each read. m$read(row) reads
 * that row's integer code and stores the matching text name in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupNeTxClkMode
//Property_imaGroupNeTxClkModeprop

public class Property_imaGroupNeTxClkModeprop extends StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp


    public Property_imaGroupNeTxClkModeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_isReadonly = true;
    }
    public Property_imaGroupNeTxClkModeprop _$acceptCArgs() throws Exception {

        // A walk rather than get plus inst means one shadow object serves every row, so no index
        // field is kept; m$read before this line throws because $so0 is null.
        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.353.5.7.1.1.2.1.10") ); //mibPath

        _label = "imaGroupNeTxClkMode";
        if(_alias == null) _alias = "Near-End Transmission Clocking mode";
        if(_label == null) _label = "imaGroupNeTxClkModeprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read(int row) throws Exception {
        // Code 1 gives "ctc" and 2 gives "itc"; any other code leaves value as it was, which could
        // be the name read for an earlier row.
        int tmp = $so0.row(row).intVal();
        if (tmp == 1){ value = "ctc"; }
        if (tmp == 2){ value = "itc"; }
    }
}
