package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * A choice property whose index 0 maps to "True" and index 1 maps to "False". The device values
 * are one higher than these indexes.
 */
public class Property_cc6kxbarTruncatedModeAllowedProp extends ChoicePropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

	public int inst;

    /*
     * The dsgObj associated with this parameter
     */
    public transient ShadowObject   $so0;

    /**
     * A separate shadow object is created for writing, even though it points to the same OID and
     * instance as $so0.
     */
    public transient ShadowObject   $so1;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cc6kxbarTruncatedModeAllowedProp(ElementDD parent,
                                                     ElmtConstrArg elmtConstrArg) {

        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // The label order has to match the offset of one used in m$read and m$write.
        _labels = new String[] {"True","False"};
    }

    /**
     * Accept any ElementDD specific constructor arguments. The ElementDD
     * may implement any of the ElementDD methods such as label, creator etc
     * as a read, read-write including any set-method.
     */
    @SuppressWarnings("unused")
	public Property_cc6kxbarTruncatedModeAllowedProp _$acceptCArgs(int inst)
        throws Exception {

        this.inst = inst;
        $so0 = _dc.createSO(Dsg.get(
                                               ".1.3.6.1.4.1.9.9.217.1.1.3").
                                             inst(this.inst));
        $so1 = _dc.createSO(Dsg.get(
                                               ".1.3.6.1.4.1.9.9.217.1.1.3").inst(this.inst));

        _label            = "cc6kxbarTruncatedModeAllowed";
        if (_alias == null)
            _alias            = "Cross Bar Truncated Mode";
        if (_label == null)
            _label = "cc6kxbarTruncatedModeAllowedProp";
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
        // Device values 1 and 2 become choice indexes 0 and 1. Any other device value gives an
        // index outside _labels.
        value = --i1;
    }


    protected void m$write() throws Exception {
        // This reverses the read mapping: index 0 is written as 1 and index 1 as 2.
        $so1.scalar().set(value+1);
    }
}
