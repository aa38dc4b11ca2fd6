/*
 * Gives a read-only integer from one walked column, addressed by row. _$acceptCArgs creates the
 * walk-based shadow object and the display names, and m$read(i) copies the integer in row i into
 * value. There is no instance argument, so the entry shown depends only on the row number the
 * caller passes to m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaGroupBetaValueprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_imaGroupBetaValueprop(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * A new shadow object is created on every call, so calling _$acceptCArgs again replaces the
     * earlier $so0.
     */
    public Property_imaGroupBetaValueprop _$acceptCArgs() throws Exception {
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.353.5.7.1.1.2.1.23"));
        this._label = "imaGroupBetaValue";
        if (this._alias == null) {
            this._alias = "BetaValue";
        }

        if (this._label == null) {
            this._label = "imaGroupBetaValueprop";
        }

        if (this._alias == null) {
            this._alias = this._label;
        }

        return this;
    }

    protected void m$read(int i) throws Exception {
        this.value = $so0.row(i).intVal();
    }


    public transient ShadowObject $so0;

}
