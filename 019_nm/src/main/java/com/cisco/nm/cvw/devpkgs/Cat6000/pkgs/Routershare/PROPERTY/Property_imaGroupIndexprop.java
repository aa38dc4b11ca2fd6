/*
 * Supplies the row index of a walked table as a read-only integer. _$acceptCArgs binds $so0 to a
 * column walk and sets the names. m$read(i) then reports the first component of row i's index, not
 * the value stored in the cell. The shadow object is created in _$acceptCArgs, so that call must
 * precede any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaGroupIndexprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_imaGroupIndexprop(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    public Property_imaGroupIndexprop _$acceptCArgs() throws Exception {
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.353.5.7.1.1.2.1.3"));
        this._label = "imaGroupIndex";
        if (this._alias == null) {
            this._alias = "Index";
        }

        if (this._label == null) {
            this._label = "imaGroupIndexprop";
        }

        if (this._alias == null) {
            this._alias = this._label;
        }

        return this;
    }

    protected void m$read(int i) throws Exception {
        // Only the first index component is used: a row indexed by [7] gives 7, and a row indexed
        // by [7, 2] also gives 7. An empty index array would raise ArrayIndexOutOfBoundsException.
        int[] index = $so0.row(i).intIndex();
        this.value = index[0];
    }


    public transient ShadowObject $so0;

}
