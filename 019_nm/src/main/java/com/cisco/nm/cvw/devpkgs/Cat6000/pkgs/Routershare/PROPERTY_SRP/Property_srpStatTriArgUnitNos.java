/*
 * Reads one SRP statistic named by the caller, for a given interface, side and interval number, as
 * a read-only BigInteger in units "Nos". _$acceptCArgs takes the statistic name, a display alias
 * and three index parts. It builds a single-instance get for that name, resolved against the
 * package descriptor, with the suffix ordered interface, side, interval, and uses the name as the
 * label. m$read fetches the scalar and must follow argument acceptance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.BigIntPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.math.BigInteger;

public class Property_srpStatTriArgUnitNos extends BigIntPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public String sDescrip;
    public String sAlias;
    public int IfIndex;
    public int Ifside;
    public int Intnum;


    public Property_srpStatTriArgUnitNos(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_srpStatTriArgUnitNos _$acceptCArgs(String strDescrip, String strAlias, int ifIndex, int ifside, int intnum) throws Exception {
        sDescrip = strDescrip;
        sAlias = strAlias;
        IfIndex = ifIndex;
        Ifside = ifside;
        Intnum = intnum;

        $so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(IfIndex).inst(Ifside).inst(Intnum));
        _label = sDescrip;

        // The caller's alias applies only when no alias is set yet. If both strings are null, the
        // label becomes "srpStatTriArgUnitNos" and the alias then copies that label.
        if (_alias == null)
            _alias = sAlias;

        if (_label == null)
            _label = "srpStatTriArgUnitNos";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////

    protected void m$read() throws Exception {
        // Starts at zero, and any exception from the fetch is caught and dropped, so an instance
        // that cannot be read shows 0 instead of raising an error.
        BigInteger bVal = BigInteger.valueOf(0);
        try {
            bVal = $so0.scalar().bigIntVal();
        } catch (Exception e) {
        }
        value = bVal;
    }
}
