/*
 * Read-only integer column for the table in Dialog_MsmCfg$6 that takes its value from a row's
 * index rather than a column value. _$acceptCArgs must run before m$read, because it creates the
 * walking shadow object and settles label and alias, with the alias falling back to the label.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_c8500QoSMapDstIfProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_c8500QoSMapDstIfProp(ElementDD elementDD, ElmtConstrArg elmtConstrArg) {
        super(elementDD, elmtConstrArg);
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    public Property_c8500QoSMapDstIfProp _$acceptCArgs() throws Exception {
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.4"));
        if (this._label == null) {
            this._label = "c8500QoSMapDstIfProp";
        }
        if (this._alias == null) {
            this._alias = this._label;
        }
        return this;
    }

    protected void m$read(int n) throws Exception {
        // Keeps element 1 of the row's integer index, the position holding dest in the
        // .src.dest.prec key built by Dialog_MsmCfg$8; for ".3.7.1" that is 7.
        this.value = this.$so0.row(n).intIndex()[1];
    }
}
