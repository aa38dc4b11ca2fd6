/*
 * Exposes one instance-selected device scalar as a choice among seven severity labels.
 * _$acceptCArgs binds a read shadow object and a write shadow object to the same address and
 * instance, and sets the names. m$read and m$write shift between the 1-based device number and the
 * 0-based label index. _$acceptCArgs must run before either method is called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// DD Class for cGgsnNotifLeastSeverLevelprop
public class Property_cGgsnNotifLeastSeverLevelprop extends ChoicePropertyDD
    implements GeneratedIf {

    public Property_cGgsnNotifLeastSeverLevelprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // There are seven labels, so device values 1 to 7 map onto indices 0 to 6. For example, 3
        // reads as index 2, which is "critical".
        _labels = new String[] { "cleared", "indeterminate", "critical", "major", "minor", "warning", "info" };
    }

    private static final boolean isADP = false;
    public int inst;

    public Property_cGgsnNotifLeastSeverLevelprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
        // $so0 is only read and $so1 is only written, but both address the same scalar with the
        // given instance.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.2.2").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.2.2").inst(inst));

        _label = "cGgsnNotifLeastSeverLevel";
        if (_alias == null) {
            _alias = "Least severity level";
        }
        if (_label == null) {
            _label = "cGgsnNotifLeastSeverLevelprop";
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
            value = tmp - 1;
    }

    protected void m$write()
        throws Exception {
            // Writing index 6 ("info") sends 7 to the device.
            this.$so1.scalar().set(this.value + 1);
    }

} /*
   * ChoicePropertyDD
   */
