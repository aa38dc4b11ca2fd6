/*
 * For each row of a walked table column, shows the address type as a read-only string.
 * _$acceptCArgs binds $so0 to the walk. m$read(row) maps the first integer component of that row's
 * index to a name. The row's column value is never read, and _$acceptCArgs must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// DD Class for cGgsnPlmnAddrRangeIpAddrTypeprop
public class Property_cGgsnPlmnAddrRangeIpAddrTypeprop extends StringPropertyDD
    implements GeneratedIf {

    public Property_cGgsnPlmnAddrRangeIpAddrTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true;
    }

    private static final boolean isADP = false;

    public Property_cGgsnPlmnAddrRangeIpAddrTypeprop _$acceptCArgs() throws Exception {

        // The first-address and last-address properties walk this same column and also decode only
        // the row index.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.9.1.4"));
        _label = "cGgsnPlmnAddrRangeIpAddrType";
        if (_alias == null) {
            _alias = "Address Type";
        }
        if (_label == null) {
            _label = "cGgsnPlmnAddrRangeIpAddrTypeprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    public transient ShadowObject $so0;

    // The address type is the first component of the row index
    protected void m$read(int row)
        throws Exception {
            int Indices[] = $so0.row(row).intIndex();
            // Types other than 0, 1, 2 and 16 are shown as their number.
            if (Indices[0] == 0) value = new String("unknown"); else if (Indices[0] == 1) value = new String("ipv4"); else if (Indices[0] == 2) value = new String("ipv6"); else if (Indices[0] == 16) value = new String("dns"); else value = String.valueOf(Indices[0]);
    }

} /*
   * StringPropertyDD
   */
