/*
 * Exposes each table row under a given index as a read-only string, with no further decoding.
 * _$acceptCArgs builds in $so0 a walk over the descriptor string that starts at sIndex and stops
 * at the first row outside it, then settles the label and alias. m$read(row) can only run after
 * that.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_BGPRecPathAttrGenericProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String sDescr;
    public String sAlias;
    public String sIndex;

    public Property_BGPRecPathAttrGenericProp(ElementDD dd, ElmtConstrArg cArgs) {
        super(dd, cArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_BGPRecPathAttrGenericProp _$acceptCArgs(String descr, String alias, String index) throws Exception {
        sDescr = descr;
        sAlias = alias;
        sIndex = index;
        $so0 = _dc.createSO(Dsg.walk("" + sDescr, Descriptor._Object).start(sIndex).stop(new SnmpWalkStopper() {
            // Ends the walk once the row index no longer lies under sIndex.
            public boolean stop() throws Exception {
                // Prefix test on "." + sIndex + "."; without the dots, indexes sharing leading
                // digits would be taken in as well.
                return !(stringIndex() + ".").startsWith(new StringBuffer().append(".").append(Property_BGPRecPathAttrGenericProp.this.sIndex).append(".").toString());
            }
        }));
        _label = sDescr;
        // Afterwards both _label and _alias are non-null: a null sDescr leaves the fixed
        // class-name label, and an alias set earlier wins over sAlias, which in turn wins over the
        // label.
        if (_alias == null) {
            _alias = sAlias;
        }
        if (_label == null) {
            _label = "BGPRecPathAttrGenericProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read(int row) throws Exception {
        // Takes the row's value as a string, unlike the AS path property, which decodes the raw
        // octets itself.
        value = $so0.row(row).stringVal();
    }
}
