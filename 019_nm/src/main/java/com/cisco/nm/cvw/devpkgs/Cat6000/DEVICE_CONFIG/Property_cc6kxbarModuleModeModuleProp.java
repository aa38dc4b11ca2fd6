package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * A read-only integer column that reports the slot number taken from the row index of a walked
 * table.
 */
public class Property_cc6kxbarModuleModeModuleProp extends IntegerPropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

    public int idx;

    /*
     * The dsgObj associated with this parameter
     */
    public transient ShadowObject   $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cc6kxbarModuleModeModuleProp(ElementDD parent,
                                                 ElmtConstrArg elmtConstrArg) {

        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Marked read-only, so there is no write path for this value.
        _isReadonly = true;
    }

    /**
     * Accept any ElementDD specific constructor arguments. The ElementDD
     * may implement any of the ElementDD methods such as label, creator etc
     * as a read, read-write including any set-method.
     */
    @SuppressWarnings("unused")
	public Property_cc6kxbarModuleModeModuleProp _$acceptCArgs(int idx)
        throws Exception {

        this.idx = idx;
        // Unlike the scalar properties, this walks the whole column, so idx does not select an
        // instance here.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.2.3.1.1"));

        _label = "cc6kxbarModuleModeModule";
        if (_alias == null)
            _alias = "Slot Number";
        if (_label == null)
            _label = "cc6kxbarModuleModeModuleProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Implement the readFromDevice() behavior by assigning the value field
     * of this ElementDD.
     */
    protected void m$read(int i) throws Exception {
        // The value comes from the row's index, not its data. idx chooses which index component is
        // used, and it must be smaller than the number of index parts, or the array access will
        // throw.
        value = $so0.row(i).intIndex()[idx];
    }
}
