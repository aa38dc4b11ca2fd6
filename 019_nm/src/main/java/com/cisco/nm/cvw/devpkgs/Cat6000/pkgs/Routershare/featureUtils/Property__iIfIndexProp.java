/*
 * Read-only integer column that serves each table row's ifIndex from the shared NIfEntry array,
 * without contacting the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property__iIfIndexProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public NIfEntry[] procsdIfEntry;
    public Property__iIfIndexProp( ElementDD parent, ElmtConstrArg ElmtConstrArg ) {
        super(parent,ElmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property__iIfIndexProp _$acceptCArgs( NIfEntry[] p$procsdIfEntry ) throws Exception {
        procsdIfEntry = p$procsdIfEntry;
        _label = "ifIndex";
        if ( _alias == null )_alias = "Index";
        if ( _label == null )_label = "_iIfIndexProp";
        if ( _alias == null )_alias = _label;
        return this;
    }

    /**
     * Row i below the array length yields that entry's index; any later row throws
     * EndOfTableException to end the column. For example, a two-entry array answers rows 0 and 1
     * and ends at row 2.
     */
    protected void m$read(int i) throws Exception {
        if ( i < procsdIfEntry.length ) {
            value = procsdIfEntry[i]._iIfIndex;
            return;
        }
        else
            throw new EndOfTableException();
    }
}
