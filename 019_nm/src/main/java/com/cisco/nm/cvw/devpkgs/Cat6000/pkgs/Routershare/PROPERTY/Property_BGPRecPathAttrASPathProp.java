/*
 * Reads rows of a table, walked from the descriptor string starting at sIndex and stopping once
 * row indexes leave that subtree, and renders each row's octet string as a readable AS path
 * segment. _$acceptCArgs must run first to build the walk in $so0 and settle the label and alias.
 * m$read(row) then decodes that row's bytes into the string value, or into an empty string when no
 * bytes came back.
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

public class Property_BGPRecPathAttrASPathProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String sDescr;
    public String sAlias;
    public String sIndex;

    public Property_BGPRecPathAttrASPathProp(ElementDD dd, ElmtConstrArg cArgs) {
        super(dd, cArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_BGPRecPathAttrASPathProp _$acceptCArgs(String descr, String alias, String index) throws Exception {
        sDescr = descr;
        sAlias = alias;
        sIndex = index;
        // The walk begins at sIndex, and the stopper below ends it at the first row that falls
        // outside sIndex.
        $so0 = _dc.createSO(Dsg.walk("" + sDescr, Descriptor._Object).start(sIndex).stop(new SnmpWalkStopper() {
            // Ends the walk once the row index no longer lies under sIndex.
            public boolean stop() throws Exception {
                // The dots around sIndex stop index "1.2" from matching rows under "1.20".
                return !(stringIndex() + ".").startsWith(new StringBuffer().append(".").append(Property_BGPRecPathAttrASPathProp.this.sIndex).append(".").toString());
            }
        }));
        _label = sDescr;
        if (_alias == null) {
            _alias = sAlias;
        }
        if (_label == null) {
            _label = "BGPRecPathAttrASPathProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    // Decodes one AS path segment: type byte, AS count, then two bytes per AS number.
    protected void m$read(int row) throws Exception {
        String sType;
        byte[] baQRes = $so0.row(row).octetVal();
        if (baQRes.length == 0) {
            value = "";
            return;
        }
        // Only a leading 1 is shown as AS_SET; any other type byte is shown as AS_SEQUENCE.
        if (baQRes[0] == 1) {
            sType = "AS_SET";
        } else {
            sType = "AS_SEQUENCE";
        }
        // The count is a signed byte, so it is masked to read as 0..255.
        int iLength = baQRes[1] & 0xFF;
        String sTempVal = new StringBuffer().append("< ").append(sType).append(", ").append(iLength).append(",").toString();
        // AS number j sits in bytes 2j and 2j+1, high byte first, so a segment of iLength numbers
        // takes 2 + 2 * iLength bytes.
        for (int j = 1; j <= iLength; j++) {
            int iFirstByte = baQRes[j * 2];
            int iSecondByte = baQRes[(j * 2) + 1];
            // Java bytes are signed, so a byte read as -3 becomes 253 here.
            if (iFirstByte < 0) {
                iFirstByte += 256;
            }
            if (iSecondByte < 0) {
                iSecondByte += 256;
            }
            // Example: bytes 2, 2, 1, 2, 253, 232 give type AS_SEQUENCE and count 2, then 256 * 1
            // + 2 = 258 and 256 * 253 + 232 = 65000, so value becomes "< AS_SEQUENCE, 2, 258 65000
            // >".
            long iASNumber = (256 * iFirstByte) + iSecondByte;
            sTempVal = new StringBuffer().append(sTempVal).append(" ").append(iASNumber).toString();
        }
        sTempVal = new StringBuffer().append(sTempVal).append(" >").toString();
        value = sTempVal;
    }
}
