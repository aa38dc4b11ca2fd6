package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Builds a comma-separated list of the capability names whose bits are set in the CDP capabilities
 * value.
 */
public class Property_cdpCacheCapabilitiesProp extends StringPropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

    // Needed to obtain the cdpCacheCapabilities property
    public transient ShadowObject $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cdpCacheCapabilitiesProp(ElementDD parent,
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
	public Property_cdpCacheCapabilitiesProp _$acceptCArgs()
        throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.23.1.2.1.1.9"));
        _label = "cdpCacheCapabilities";
        if (_alias == null)
            _alias = "Capabilities";
        if (_label == null)
            _label = "cdpCacheCapabilitiesProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Retrieve a single value for this instance
     */

    protected void m$read(int i) throws Exception {
        // Only the fourth character of the value is read, so the string must be at least 4
        // characters long or charAt throws. Capability bits above these six are ignored.
        int bits = $so0.row(i).stringVal().charAt(3);
        StringBuffer sb = new StringBuffer(40);
        boolean comma = false;
        // The parameter i is reused as the loop counter, so the row index is not available after
        // this point.
        for(i = texts.length - 1; i >= 0; i--)
            if (((bits >> i) & 1) == 1) {
                if (comma)
                    sb.append(",");
                else
                    comma = true;
                sb.append(texts[i]);
            }

        value = new String(sb);
    }

    /**
     * Each array position is a bit number: position 0 is bit 0 ("Router") and position 5 is bit 5
     * ("IGMP").
     */
    final static String[] texts = {
                                      "Router", "TBridge",
                                      "SBridge", "Switch",
                                      "Host","IGMP"};
}
