/*
 * For each row of a walked table column, builds the last address of a range as a read-only dotted
 * string. m$read(row) takes this string from index components 7 to 10, while the first-address
 * property uses components 2 to 5 of the same index. _$acceptCArgs binds the walk and must run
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

// DD Class for cGgsnPlmnAddrRangeLastIpprop
public class Property_cGgsnPlmnAddrRangeLastIpprop extends StringPropertyDD
    implements GeneratedIf {

    public Property_cGgsnPlmnAddrRangeLastIpprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true;
    }

    private static final boolean isADP = false;

    public Property_cGgsnPlmnAddrRangeLastIpprop _$acceptCArgs() throws Exception {

        // The same walked column as the first-address property, so a given row number refers to
        // the same range in both.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.9.1.4"));
        _label = "cGgsnPlmnAddrRangeLastIp";
        if (_alias == null) {
            _alias = "Last Address";
        }
        if (_label == null) {
            _label = "cGgsnPlmnAddrRangeLastIpprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    public transient ShadowObject $so0;

    // The last address is encoded in the row index, components 7 to 10
    protected void m$read(int row)
        throws Exception {
            int Indices[] = $so0.row(row).intIndex();
            value = new String("" + Indices[7] + "." + Indices[8] + "." + Indices[9] + "." + Indices[10]);
    }

} /*
   * StringPropertyDD
   */
