/*
 * Read-only string property for one scalar value rather than a table column. _$acceptCArgs takes
 * an instance number, stores it in inst and binds the shadow object with Dsg.get(...).inst(inst)
 * instead of a walk. Label and alias are set as in Property_ccmHistoryEventTimeProp, and m$read
 * takes no row number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccmHistoryRunningLastChangedProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;

    public Property_ccmHistoryRunningLastChangedProp(ElementDD elementDD, ElmtConstrArg elmtConstrArg) {
        super(elementDD, elmtConstrArg);
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    public Property_ccmHistoryRunningLastChangedProp _$acceptCArgs(int n) throws Exception {
        // inst must be stored before createSO, because the next line reads the instance suffix
        // from this field.
        this.inst = n;
        this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.43.1.1.1").inst(this.inst));
        this._label = "ccmHistoryRunningLastChanged";
        if (this._alias == null) {
            this._alias = "Running Last Changed";
        }
        if (this._label == null) {
            this._label = "ccmHistoryRunningLastChangedProp";
        }
        if (this._alias == null) {
            this._alias = this._label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        // Reads through scalar() because the shadow object is bound to a single instance, and
        // keeps the time stamp formatted as text.
        this.value = this.$so0.scalar().timeStampSinceBootInStr();
    }
}
