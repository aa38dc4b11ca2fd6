/*
 * Exposes one fixed device scalar, with no instance argument, as a read-only long property. The
 * constructor marks it read-only. _$acceptCArgs binds the single shadow object, sets the label,
 * and supplies the alias "Rejected Out of resources" when none was given. m$read copies the
 * scalar's long value into value, so _$acceptCArgs must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// DD Class for cGgsnOutOfResourcePdpsprop
public class Property_cGgsnOutOfResourcePdpsprop extends LongPropertyDD
    implements GeneratedIf {

    public Property_cGgsnOutOfResourcePdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;        
        // The class is read-only and defines no m$write, so it binds only one shadow object.
        _isReadonly = true;
    }

    private static final boolean isADP = false;

    /**
     * Takes no arguments because the address is fixed. Returns this for chaining.
     */
    public Property_cGgsnOutOfResourcePdpsprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.10.0"));
        _label = "cGgsnOutOfResourcePdps";
        if (_alias == null) {
            _alias = "Rejected Out of resources";
        }
        if (_label == null) {
            _label = "cGgsnOutOfResourcePdpsprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    public transient ShadowObject $so0;

    protected void m$read()
        throws Exception {
            // Reading as long keeps counter values that exceed the int range.
            value = $so0.scalar().longVal();
    }

} /*
   * LongPropertyDD
   */
