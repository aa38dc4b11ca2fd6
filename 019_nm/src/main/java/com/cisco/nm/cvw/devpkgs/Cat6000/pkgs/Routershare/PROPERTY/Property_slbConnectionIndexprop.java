/*
 * Exposes index slot 1 of a walked table row as a read-only integer property. The sibling
 * connection properties walk the same column and read slots 2 through 12, so slot 0 is read by
 * none of them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbConnectionIndexprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbConnectionIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * $so0 is bound to a walk of the whole column, not one instance, which is why m$read takes a
     * row number instead of reading a scalar.
     */
    public Property_slbConnectionIndexprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.5.1.1.7") );
        this._label = "slbConnectionIndex";
        this._alias = this._alias == null?"Structure index":this._alias;
        this._label = this._label == null?"slbConnectionIndexprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the structure index is index sub-identifier 1 of the row
        int[] tmp = $so0.row(row).intIndex();
        // For a row index beginning 0, 7, the value is 7.
        this.value = tmp[1];
    }

}
