package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Shows the local port for a CDP neighbour, taken from the OID of each walked row.
 */
public class Property_cdpCachePortProp extends StringPropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

    // Needed to obtain the cdpCacheIfIndex property
    public transient ShadowObject $so0;


    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cdpCachePortProp(ElementDD parent,
                                     ElmtConstrArg elmtConstrArg) {

        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    /**
     * Accept any ElementDD specific constructor arguments. The ElementDD
     * may implement any of the ElementDD methods such as label, creator etc
     * as a read, read-write including any set-method.
     */
    public Property_cdpCachePortProp _$acceptCArgs()
        throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.23.1.2.1.1.7"));
        // The label names the ifIndex, because the value shown is that index.
        _label = "cdpCacheIfIndex";
        if (_alias == null)
            _alias = "Port";
        if (_label == null)
            _label = "cdpCachePortProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Retrieve a single value for this instance
     */
    protected void m$read(int i) throws Exception {
        // The port comes from sub-identifier 14 of the row OID, which is the first index component
        // after the 14-part column OID. The row OID must have more than 14 parts.
        value = Integer.toString($so0.row(i).oid().getSubIdAt(14));
    }
}
