package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Shows the secondary management address, using the same IPv4 formatting as the primary address
 * property.
 */
public class Property_cdpCacheSecondaryMgmtAddrProp extends StringPropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

    // Needed to obtain the cdpCacheSecondaryMgmtAddr property
    public transient ShadowObject $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cdpCacheSecondaryMgmtAddrProp(ElementDD parent,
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
    @SuppressWarnings("unused")
	public Property_cdpCacheSecondaryMgmtAddrProp _$acceptCArgs()
        throws Exception {

        $so0 =
            _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.23.1.2.1.1.22"));
        _label = "cdpCacheSecondaryMgmtAddr";
        if (_alias == null)
            _alias = "Secondary Mgmt Address";
        if (_label == null)
            _label = "cdpCacheSecondaryMgmtAddrProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Retrieve a single value for this instance
     */
    protected void m$read(int i) throws Exception {
        // Each octet is assumed to map to one character, so the length check below tests the octet
        // count.
        value = $so0.row(i).stringVal();
        if (value.length() == 4)
            value = new StringBuffer().
                append(Integer.toString((int)value.charAt(0))).
                append(".").
                append(Integer.toString((int)value.charAt(1))).
                append(".").
                append(Integer.toString((int)value.charAt(2))).
                append(".").
                append(Integer.toString((int)value.charAt(3))).toString();
    }
}
