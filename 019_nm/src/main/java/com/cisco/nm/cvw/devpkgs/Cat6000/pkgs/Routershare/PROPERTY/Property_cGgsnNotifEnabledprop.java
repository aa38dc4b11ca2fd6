/*
 * Exposes one device scalar, selected by an instance number, as a true/false choice property. The
 * constructor sets the labels, and _$acceptCArgs binds the shadow objects and sets the names.
 * m$read and m$write then convert between the stored device number and the choice index.
 * _$acceptCArgs must run before either transfer, because both methods dereference the shadow
 * objects it creates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// DD Class for cGgsnNotifEnabledprop
public class Property_cGgsnNotifEnabledprop extends ChoicePropertyDD
    implements GeneratedIf {

    public Property_cGgsnNotifEnabledprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;        
        // The label order fixes the mapping: after the shift in m$read, device value 1 shows as
        // "true" and 2 as "false".
        _labels = new String[] { "true", "false" };
    }

    private static final boolean isADP = false;
    /**
     * Instance number given to _$acceptCArgs and appended to both shadow object addresses.
     */
    public int inst;

    /**
     * Returns this, so construction and binding can be chained.
     */
    public Property_cGgsnNotifEnabledprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.2.1").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.2.1").inst(inst));

        _label = "cGgsnNotifEnabled";
        if (_alias == null) {
            _alias = "Notification";
        }
        if (_label == null) {
            _label = "cGgsnNotifEnabledprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    // The device value is 1-based, the choice index 0-based
    protected void m$read()
        throws Exception {
            int tmp = $so0.scalar().intVal();
            // For example, a device value of 2 becomes index 1, which is "false" in _labels.
            value = tmp - 1;
    }

    protected void m$write()
        throws Exception {
            // The inverse of m$read, so index 0 ("true") is written as 1.
            this.$so1.scalar().set(this.value + 1);
    }

} /*
   * ChoicePropertyDD
   */
