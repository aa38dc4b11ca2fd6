/*
 * Exposes a read-only string property that names the state code of any row in a table column.
 * _$acceptCArgs binds a walking shadow object to the MIB path and sets label and alias.
 * m$read(row) then fetches that row's integer and maps it to a text value. Because the row comes
 * in on each read, one object serves all rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupRowStatus
//Property_imaGroupRowStatusprop

public class Property_imaGroupRowStatusprop extends StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp


    public Property_imaGroupRowStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_isReadonly = true;
    }
    public Property_imaGroupRowStatusprop _$acceptCArgs() throws Exception {

        // walk covers the whole column instead of one instance, which is why m$read takes a row;
        // reading before this line throws, as $so0 is null.
        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.353.5.7.1.1.2.1.2") ); //mibPath

        _label = "imaGroupRowStatus";
        if(_alias == null) _alias = "Status";
        if(_label == null) _label = "imaGroupRowStatusprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read(int row) throws Exception {
        // 1 gives "active", 2 "notInService" and 3 "notReady"; any other code assigns nothing, so
        // value keeps its earlier content.
        int tmp = $so0.row(row).intVal();
        if (tmp == 1){ value = "active"; }
        if (tmp == 2){ value = "notInService"; }
        if (tmp == 3){ value = "notReady"; }
    }
}
