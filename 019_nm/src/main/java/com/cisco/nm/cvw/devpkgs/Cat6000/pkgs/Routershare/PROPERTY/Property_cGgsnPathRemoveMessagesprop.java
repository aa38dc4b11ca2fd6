/*
 * Exposes one fixed device scalar as a read-only long property with the unit string "NOS" and the
 * default alias "Path Removal". _$acceptCArgs binds the single shadow object and sets the names.
 * m$read then copies the scalar's long value into value. _$acceptCArgs must run before m$read,
 * which uses $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// DD Class for cGgsnPathRemoveMessagesprop
public class Property_cGgsnPathRemoveMessagesprop extends LongPropertyDD
    implements GeneratedIf {

    public Property_cGgsnPathRemoveMessagesprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "NOS";
        // Read-only, so the class defines only m$read and one shadow object.
        _isReadonly = true;
    }

    private static final boolean isADP = false;

    /**
     * The address is fixed, so no instance argument is needed. Returns this for chaining.
     */
    public Property_cGgsnPathRemoveMessagesprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.27.7.0"));
        _label = "cGgsnPathRemoveMessages";
        if (_alias == null) {
            _alias = "Path Removal";
        }
        if (_label == null) {
            _label = "cGgsnPathRemoveMessagesprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    public transient ShadowObject $so0;

    protected void m$read()
        throws Exception {
            // The long read keeps the full range of the counter.
            value = $so0.scalar().longVal();
    }

} /*
   * LongPropertyDD
   */
