/*
 * Defines a read-only string column that shows a call duration. _$acceptCArgs creates a shadow
 * object for one dotted path and sets the label and a default alias. m$read then fills value for
 * each table row by reading that row from the shadow object as relative time ticks.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cvpdnSessionAttrCallDurationProp extends StringPropertyDD implements
                GeneratedIf {
// Begin_generate_guard
        private static final boolean isADP = false;
// End_generate_guard

        public transient ShadowObject $so0;

        public Property_cvpdnSessionAttrCallDurationProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _isReadonly = true;
    }
        
        public Property_cvpdnSessionAttrCallDurationProp _$acceptCArgs() throws Exception {
                // $so0 is assigned only here, so _$acceptCArgs must run before any m$read call, or
                // $so0.row fails on null. Because the field is transient, it is skipped when the
                // object is serialized.
                $so0 = _dc.createSO(
                Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.4")); //schema object for cvpdnSessionAttrCallDuration
                 _label = "" + "cvpdnSessionAttrCallDuration";
        // The label is overwritten unconditionally, while an alias that is already present is
        // kept; only a missing alias becomes "Call Duration".
        if (_alias == null)
            _alias = "Call Duration";
        if (_label == null)
            _label = "" + "cvpdnSessionAttrCallDurationProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

        // Read shadow object and produces String to put in proper text field
        // in dialog
        protected void m$read(int tableIndex) throws Exception {
                /* read as relative time ticks */
                value = $so0.row(tableIndex).timeTicksRelative();
        }
}
