package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Shows the primary management address. A 4-character value is formatted as a dotted IPv4 address.
 */
public class Property_cdpCachePrimaryMgmtAddrProp extends StringPropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

    // Needed to obtain the cdpCachePrimaryMgmtAddr property
    public transient ShadowObject $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cdpCachePrimaryMgmtAddrProp(ElementDD parent,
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
	public Property_cdpCachePrimaryMgmtAddrProp _$acceptCArgs()
        throws Exception {

        $so0 =
            _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.23.1.2.1.1.20"));
        _label = "cdpCachePrimaryMgmtAddr";
        if (_alias == null)
            _alias = "Primary Mgmt Address";
        if (_label == null)
            _label = "cdpCachePrimaryMgmtAddrProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Retrieve a single value for this instance
     */
    protected void m$read(int i) throws Exception {
        // stringVal is expected to map each octet to one character, so a 4-octet value has length
        // 4.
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
