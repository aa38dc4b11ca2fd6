/*
 * Reads the BGP origin attribute as a read-only choice property over the labels igp, egp and
 * incomplete. _$acceptCArgs records the column descriptor, alias and index and builds $so0, an
 * SNMP walk that begins at sIndex and ends through Property_BGPRecPathAttrOriginProp$1. It must
 * run before m$read, which maps the integer in the given row to a label position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_BGPRecPathAttrOriginProp extends ChoicePropertyDD implements
        GeneratedIf {

    public transient ShadowObject $so0;

    private static final boolean isADP = false;

    public String sDescr;

    public String sAlias;
    
    public String sIndex;

    public Property_BGPRecPathAttrOriginProp(final ElementDD dParent,
            final ElmtConstrArg dArgs) {
        super(dParent, dArgs);
        _descriptor = Descriptor._Object;
        // Order matters: m$read stores a position into this array, so reordering the labels
        // changes what each device value shows.
        _labels = new String[]{"igp", "egp", "incomplete"};
    
        _isReadonly = true;
    }

    public Property_BGPRecPathAttrOriginProp _$acceptCArgs(
            final String sDescr, final String sAlias, final String sIndex)
            throws Exception {
        this.sDescr = sDescr;
        this.sAlias = sAlias;
        this.sIndex = sIndex;

        // walk the table from the given index until the index prefix changes
        $so0 = _dc.createSO(Dsg.walk("" + sDescr, Descriptor._Object).start(this.sIndex)
                .stop(new Property_BGPRecPathAttrOriginProp$1(this)));

        // property related initializations
        _label = sDescr;
        // _alias takes sAlias only if nothing set it earlier; whatever stays null afterwards falls
        // back to the label, so neither ends up null.
        if (_alias == null) {
            _alias = sAlias;
        }
        if (_label == null) {
            _label = "BGPRecPathAttrOriginProp";
        }
        // alias
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read(int iRowIndex) throws Exception {

        // origin values start at 1, choice labels at 0
        value = $so0.row(iRowIndex).intVal() - 1;
        return;

    }

}
