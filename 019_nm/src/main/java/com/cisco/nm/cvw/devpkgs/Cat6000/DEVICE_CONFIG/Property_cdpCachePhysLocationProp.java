package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Pulls a version number out of the CDP column string. If no known marker is found, the whole
 * string is shown.
 */
public class Property_cdpCachePhysLocationProp extends StringPropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
	private static final boolean isADP = false;

    // Needed to obtain the cdpCachePhysLocation property
    public transient ShadowObject $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cdpCachePhysLocationProp(ElementDD parent,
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
    public Property_cdpCachePhysLocationProp _$acceptCArgs()
        throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.23.1.2.1.1.23"));
        _label = "cdpCachePhysLocation";
        if (_alias == null)
            _alias = "Location";
        if (_label == null)
            _label = "cdpCachePhysLocationProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Retrieve a single value for this instance
     */
    protected void m$read(int i) throws Exception {
        int p,q;
        String vers = $so0.row(i).stringVal();
        // The more specific markers are checked first, because "Version " would also match
        // "Version: " and "Version McpSW: ".
        if ((p = vers.indexOf("Version: ")) > -1)
            value = extract(vers,p+9);
        else if ((p = vers.indexOf("Version McpSW: ")) > -1)
            value = extract(vers,p+15);
        else if ((p = vers.indexOf("Version ")) > -1)
            value = extract(vers,p+8);
        else if ((p = vers.indexOf("SW ")) > -1 &&
                 (q = vers.indexOf(41,p)) > -1) // 41 is ')'
            value = vers.substring(p,q);
        else
            value = vers;
    }

    /**
     * Returns the run of digits and dots that starts at p. It is empty when the character at p is
     * neither. p must not be greater than s.length().
     */
    private static String extract(String s, int p) {
        int n = s.length();
        for (int i = p; i < n; i++) {
            char c = s.charAt(i);
            if (c != '.' && !Character.isDigit(c))
                return s.substring(p,i);
        }
        return s.substring(p);
    }
}
