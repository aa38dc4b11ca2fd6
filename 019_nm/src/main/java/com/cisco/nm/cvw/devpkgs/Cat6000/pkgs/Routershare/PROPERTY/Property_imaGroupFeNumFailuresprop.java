/*
 * Reads one integer count for a single table entry, chosen when the property is bound.
 * _$acceptCArgs stores index, qualifies the identifier with it and sets label and alias, and
 * m$read copies the scalar of that entry. Because it is built with Dsg.get plus an instance rather
 * than Dsg.walk, m$read takes no row argument and reads through scalar().
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaGroupFeNumFailuresprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_imaGroupFeNumFailuresprop(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        this._descriptor = Descriptor._Object;
        this._units = "Nos";
        this._isReadonly = true;
    }

    public Property_imaGroupFeNumFailuresprop _$acceptCArgs(int index) throws Exception {
        // index is kept as given. Changing it later does not move $so0, which was qualified with
        // the value passed at this call.
        this.index = index;
        this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.2.1.28").inst(index));
        this._label = "imaGroupFeNumFailures";
        if (this._alias == null) {
            this._alias = "Far-End Failures";
        }

        if (this._label == null) {
            this._label = "imaGroupFeNumFailuresprop";
        }

        if (this._alias == null) {
            this._alias = this._label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        this.value = $so0.scalar().intVal();
    }


    public transient ShadowObject $so0;
    public int index;

}
