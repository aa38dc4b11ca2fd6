/*
 * For each row of a walked table column, builds the first address of a range as a read-only dotted
 * string. _$acceptCArgs binds $so0 to a walk of the column. m$read(row) then builds the string
 * from integer components of that row's index, not from the column value. _$acceptCArgs must run
 * before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// DD Class for cGgsnPlmnAddrRangeFirstIpprop
public class Property_cGgsnPlmnAddrRangeFirstIpprop extends StringPropertyDD
    implements GeneratedIf {

    public Property_cGgsnPlmnAddrRangeFirstIpprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true;
    }

    private static final boolean isADP = false;

    public Property_cGgsnPlmnAddrRangeFirstIpprop _$acceptCArgs() throws Exception {

        // A walk rather than a get, so the shadow object covers every row. The row number passed
        // to m$read selects one of them.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.9.1.4"));
        _label = "cGgsnPlmnAddrRangeFirstIp";
        if (_alias == null) {
            _alias = "First Address";
        }
        if (_label == null) {
            _label = "cGgsnPlmnAddrRangeFirstIpprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    public transient ShadowObject $so0;

    // The first address is encoded in the row index, components 2 to 5
    protected void m$read(int row)
        throws Exception {
            int Indices[] = $so0.row(row).intIndex();
            value = new String("" + Indices[2] + "." + Indices[3] + "." + Indices[4] + "." + Indices[5]);
    }

} /*
   * StringPropertyDD
   */
