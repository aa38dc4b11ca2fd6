/*
 * Exposes one read-only string property backed by an SNMP table walk that starts at sIndex and
 * ends, through Property_BGPRecPathAttrLocalPrefProp$1, when row indexes leave that prefix.
 * _$acceptCArgs must run before any m$read: it stores the column descriptor, alias and index,
 * builds $so0 and settles label and alias. m$read then turns the integer at a row into text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_BGPRecPathAttrLocalPrefProp extends
        StringPropertyDD implements GeneratedIf {

    /**
     * Created only in _$acceptCArgs, so calling m$read before that call ends in a
     * NullPointerException.
     */
    public transient ShadowObject $so0;

    private static final boolean isADP = false;

    public String sDescr;

    public String sAlias;
    
    /**
     * Read by the stopper each time it tests a row, not copied at walk creation.
     */
    public String sIndex;

    public Property_BGPRecPathAttrLocalPrefProp(final ElementDD dParent,
            final ElmtConstrArg dArgs) {
        super(dParent, dArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_BGPRecPathAttrLocalPrefProp _$acceptCArgs(
            final String sDescr, final String sAlias, final String sIndex)
            throws Exception {
        this.sDescr = sDescr;
        this.sAlias = sAlias;
        this.sIndex = sIndex;

        // walk the table from the given index until the index prefix changes
        $so0 = _dc.createSO(Dsg.walk("" + sDescr, Descriptor._Object).start(this.sIndex)
                .stop(new Property_BGPRecPathAttrLocalPrefProp$1(this)));

        // property related initializations
        _label = sDescr;
        if (_alias == null) {
            _alias = sAlias;
        }
        // The fallback name applies only when sDescr is null, and it comes before the alias
        // fallback so that _alias copies a non-null label and is never null on return.
        if (_label == null) {
            _label = "BGPRecPathAttrLocalPrefProp";
        }
        // alias
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read(int iRowIndex) throws Exception {

        final int iLocalPref = $so0.row(iRowIndex).intVal();
        // Example: a row value of 100 becomes "100", while -1 becomes "Absent".
        if ( iLocalPref == -1 )
        	value = "Absent";
        else
        	value = "" + iLocalPref;
        return;

    }

}
