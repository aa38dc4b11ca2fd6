/*
 * Read-only string column that serves each row's description from the shared NIfEntry array,
 * showing the text captured by the walk when the group was built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property__sIfDescrProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public NIfEntry[] procsdIfEntry;
    public Property__sIfDescrProp( ElementDD parent, ElmtConstrArg ElmtConstrArg ) {
        super(parent,ElmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property__sIfDescrProp _$acceptCArgs( NIfEntry[] p$procsdIfEntry ) throws Exception {
        procsdIfEntry = p$procsdIfEntry;
        _label = "ifDescr";
        // The alias default applies only when no alias was set before this call.
        if ( _alias == null )_alias = "Description";
        if ( _label == null )_label = "_sIfDescrProp";
        if ( _alias == null )_alias = _label;
        return this;
    }

    /**
     * Rows past the array's end throw EndOfTableException; an entry with a null description yields
     * a null value.
     */
    protected void m$read(int i) throws Exception {
        if ( i < procsdIfEntry.length ) {
            value = procsdIfEntry[i]._sIfDescr;
            return;
        }
        else
            throw new EndOfTableException();
    }
}
