/*
 * Read-only string column that shows, for each walked row, a time stamp turned into text by
 * timeStampSinceBootInStr. _$acceptCArgs creates the walking shadow object and sets the label and
 * alias, and has to be called before any m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccmHistoryEventTimeProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_ccmHistoryEventTimeProp(ElementDD elementDD, ElmtConstrArg elmtConstrArg) {
        super(elementDD, elmtConstrArg);
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    public Property_ccmHistoryEventTimeProp _$acceptCArgs() throws Exception {
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.2"));
        // The label is fixed whatever the caller passed, while the alias "Event Time" applies only
        // when the caller gave none. After these two steps neither label nor alias can still be
        // null.
        this._label = "ccmHistoryEventTime";
        if (this._alias == null) {
            this._alias = "Event Time";
        }
        if (this._label == null) {
            this._label = "ccmHistoryEventTimeProp";
        }
        if (this._alias == null) {
            this._alias = this._label;
        }
        return this;
    }

    protected void m$read(int n) throws Exception {
        // Reads row n of the walk and stores the time stamp already formatted as a string.
        this.value = this.$so0.row(n).timeStampSinceBootInStr();
    }
}
