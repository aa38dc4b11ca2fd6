/*
 * Defines a read-only integer column for a session id. _$acceptCArgs creates a shadow object for
 * one dotted path and sets the label and a default alias. m$read takes each row's value from that
 * row's integer index, not from a column value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cvpdnSessionAttrSessionIdTProp extends IntegerPropertyDD implements
                GeneratedIf {
// Begin_generate_guard
        private static final boolean isADP = false;
// End_generate_guard

        public transient ShadowObject $so0;

        public Property_cvpdnSessionAttrSessionIdTProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _isReadonly = true;
    }
        
        public Property_cvpdnSessionAttrSessionIdTProp _$acceptCArgs() throws Exception {
                // This is the only assignment of $so0, so it must run before m$read. The shadow
                // object is created from this path even though m$read uses only its row indexes.
                $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.3")); //schema object for cvpdnSessionAttrSessionId
                 _label = "" + "cvpdnSessionAttrSessionId";
        if (_alias == null)
            _alias = "Session Id";
        if (_label == null)
            _label = "" + "cvpdnSessionAttrSessionIdTProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

        // Read the session id from the third index component of the row
        protected void m$read(int tableIndex) throws Exception {
                // For a row whose intIndex() is {7, 3, 42}, value becomes 42. An index with fewer
                // than three components throws ArrayIndexOutOfBoundsException out of m$read.
                value = $so0.row(tableIndex).intIndex()[2];
        }
}
