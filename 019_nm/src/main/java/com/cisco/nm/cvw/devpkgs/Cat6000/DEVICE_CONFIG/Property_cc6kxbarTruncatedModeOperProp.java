package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * A read-only choice that shows the operational truncated mode. It uses the same one-based to
 * zero-based mapping as the allowed-mode property.
 */
public class Property_cc6kxbarTruncatedModeOperProp extends ChoicePropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

	public int inst;

    /*
     * The dsgObj associated with this parameter
     */
    public transient ShadowObject   $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cc6kxbarTruncatedModeOperProp(ElementDD parent,
                                                  ElmtConstrArg elmtConstrArg) {

        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
        // Index 0 is "True" and index 1 is "False", matching device values 1 and 2.
        _labels = new String[] {"True","False"};
    }

    /**
     * Accept any ElementDD specific constructor arguments. The ElementDD
     * may implement any of the ElementDD methods such as label, creator etc
     * as a read, read-write including any set-method.
     */
    @SuppressWarnings("unused")
	public Property_cc6kxbarTruncatedModeOperProp _$acceptCArgs(int inst)
        throws Exception {

        this.inst = inst;
        $so0 = _dc.createSO(Dsg.get(
                                               ".1.3.6.1.4.1.9.9.217.1.1.6").
                                             inst(this.inst));

        _label            = "cc6kxbarTruncatedModeOper";
        if (_alias == null)
            _alias            = "Truncated Mode";
        if (_label == null)
            _label = "cc6kxbarTruncatedModeOperProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Implement the readFromDevice() behavior by assigning the value field
     * of this ElementDD.
     */
    protected void m$read() throws Exception {
        int i1 = $so0.scalar().intVal();
        // Subtracting one makes the device value a zero-based label index. For example, 2 becomes
        // 1, which shows "False".
        value = --i1;
    }
}
