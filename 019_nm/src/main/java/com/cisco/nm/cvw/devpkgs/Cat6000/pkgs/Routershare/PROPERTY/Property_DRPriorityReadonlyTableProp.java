/*
 * Shows DR priorities from a table as read-only strings, one per row. _$acceptCArgs builds two
 * SNMP walks over the sDescrip column: $so0 covers the whole table and $so1 only the rows under
 * sIndex, ended by Property_DRPriorityReadonlyTableProp$1. m$read picks between them by whether
 * sIndex is null, then replaces any value starting with "0" with a fixed phrase. Both walks are
 * built on every call, so _$acceptCArgs must precede m$read in either case.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_DRPriorityReadonlyTableProp extends
        StringPropertyDD implements GeneratedIf {
    public transient ShadowObject $so0;
    /**
     * Row numbers passed to m$read refer to this walk only when sIndex is non-null; otherwise they
     * refer to $so0.
     */
    public transient ShadowObject $so1;

    private static final boolean isADP = false;

    public String sDescrip;

    public String sAlias;

    public String sIndex;

    public Property_DRPriorityReadonlyTableProp(ElementDD dParent,
                                                ElmtConstrArg dArgs) {
        super(dParent, dArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_DRPriorityReadonlyTableProp _$acceptCArgs(
            final String sDescrip, final String sAlias, final String sIndex)
            throws Exception {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;

        // full table walk, used when no index is given
        $so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object));

        // walk restricted to rows under the given index
        $so1 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object).inst(
                this.sIndex).start("").stop(new Property_DRPriorityReadonlyTableProp$1(this)));

        // property related initializations
        _label = sDescrip;
        if (_alias == null) {
            _alias = sAlias;
        }

        if (_label == null) {
            _label = "DRPriorityReadonlyTableProp";
        }

        // alias
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read(int iRowIndex) throws Exception {
        final String sTemp;

        // sIndex is tested only here, not in _$acceptCArgs, so a null index still builds $so1 but
        // never reads from it.
        if (sIndex == null) {
            sTemp = $so0.row(iRowIndex).stringVal();
        } else {
            sTemp = $so1.row(iRowIndex).stringVal();
        }

        // Example: a row reading "0" becomes the fixed phrase, while "1" or "100" stay as read.
        if (sTemp.startsWith("0")) {
            // not eligible to become the DR
            value = "not eligible to become the DR";
        } else {
            value = sTemp;
        }

        return;
    }
}
