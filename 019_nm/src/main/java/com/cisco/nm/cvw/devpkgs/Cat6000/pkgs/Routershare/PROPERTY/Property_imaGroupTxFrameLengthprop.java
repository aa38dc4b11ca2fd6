/*
 * Exposes a read-only string property for a table column whose integer codes stand for frame
 * length choices. _$acceptCArgs binds a shadow object that walks the MIB path and sets label and
 * alias. m$read(row) reads that row's code and writes the matching name into value. The row is
 * chosen at each read, so one instance covers the column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupTxFrameLength
//Property_imaGroupTxFrameLengthprop

public class Property_imaGroupTxFrameLengthprop extends StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp


    public Property_imaGroupTxFrameLengthprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		_isReadonly = true;
    }
    public Property_imaGroupTxFrameLengthprop _$acceptCArgs() throws Exception {

        // The column is walked, not fetched for one instance, so the row comes in with each
        // m$read; until this line sets $so0, reading throws.
        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.353.5.7.1.1.2.1.17") ); //mibPath

        _label = "imaGroupTxFrameLength";
        if(_alias == null) _alias = "Tx FrameLength";
        if(_label == null) _label = "imaGroupTxFrameLengthprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read(int row) throws Exception {
        // Each of the four accepted codes becomes "m" followed by the number, so 64 gives "m64". A
        // code outside 32, 64, 128 and 256, such as 100, matches no branch. In that case value is
        // left unchanged from its previous content.
        int tmp = $so0.row(row).intVal();
        if (tmp == 32){ value = "m32"; }
        if (tmp == 64){ value = "m64"; }
        if (tmp == 128){ value = "m128"; }
        if (tmp == 256){ value = "m256"; }
    }
}
