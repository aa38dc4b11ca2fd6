/*
 * Exposes index slot 7 of a walked table row as a read-only integer property. It shares the column
 * walk with the connection index, address and port properties, which read the other slots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbConnectionProtocolprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbConnectionProtocolprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * Must run before m$read, since it creates the $so0 that m$read indexes. An alias already set
     * keeps priority over the default text.
     */
    public Property_slbConnectionProtocolprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.5.1.1.7") );
        this._label = "slbConnectionProtocol";
        this._alias = this._alias == null?"Connection Protocol":this._alias;
        this._label = this._label == null?"slbConnectionProtocolprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the protocol is index sub-identifier 7 of the row
        int[] tmp = $so0.row(row).intIndex();
        // If the row index has 6 in slot 7, the value is 6. An index of seven parts or fewer
        // throws ArrayIndexOutOfBoundsException.
        this.value = tmp[7];
    }

}
