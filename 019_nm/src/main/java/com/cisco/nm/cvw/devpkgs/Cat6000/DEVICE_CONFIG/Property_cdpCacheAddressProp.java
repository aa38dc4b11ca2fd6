package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;

/**
 * Shows a neighbour address from the CDP cache column as a string. The raw octets are formatted by
 * SnmpIpAddress.
 */
public class Property_cdpCacheAddressProp extends StringPropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

    // Needed to obtain the cdpCacheAddress property
    public transient ShadowObject $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cdpCacheAddressProp(ElementDD parent,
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
	public Property_cdpCacheAddressProp _$acceptCArgs()
        throws Exception {

        // This walks the column, so m$read(i) takes a row position and not an instance number.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.23.1.2.1.1.4"));
        _label = "cdpCacheAddress";
        if (_alias == null)
            _alias = "Address";
        if (_label == null)
            _label = "cdpCacheAddressProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Retrieve a single value for this instance
     */
    protected void m$read(int i) throws Exception {
        // The row's raw octets are used, not its string form, so bytes above 127 are decoded
        // without charset conversion.
        value = new SnmpIpAddress($so0.row(i).octetVal()).toString();
    }
}
