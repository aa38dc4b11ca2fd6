/*
 * Shows a read-only text form of a table column's bit set. m$read reads the column's octet string,
 * tests three bits of its first octet, and appends one "name(n);" entry for each bit that is set.
 * _$acceptCArgs must run first to create the shadow object that m$read reads.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;

public class Property_cgprsAccPtSetRadiusAttributesProp extends StringPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public
    Property_cgprsAccPtSetRadiusAttributesProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_cgprsAccPtSetRadiusAttributesProp
    _$acceptCArgs()
    throws Exception
    {

        $so0 =  _dc.createSO(Dsg.walk(
          ".1.3.6.1.4.1.9.9.183.1.1.3.1.11"));

        _label = "cgprsAccPtSetRadiusAttributes";
        if (_alias == null)
        _alias = "Radius Attribute Values";

	if (_label == null)
            _label = "cgprsAccPtSetRadiusAttributesProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void
    m$read(int index)
    throws Exception
    {
        ShadowValue sr = $so0.row(index);
        // Only the first octet is examined; an empty octet string gives an empty value.
        byte val[] = sr.octetVal();

        // Starts empty and grows by one entry per set bit.
        String str = new String();
        if(val.length == 0)
        {
            value = str;
            return;
        }

        // each set bit of the first octet names one attribute
        if((val[0] & 0x80) != 0)
        {
            // The bits are tested from the top: 0x80 is entry 0, 0x40 is entry 1, 0x20 is entry 2.
            // A first octet of 0x60, for example, yields
            // "userNameMsisdn(1);accSessIdChargingId(2);". Lower bits are ignored.
            str += "none(0);";
        }
        if((val[0] & 0x40) != 0)
        {
            str += "userNameMsisdn(1);";
        }
        if((val[0] & 0x20) != 0)
        {
            str += "accSessIdChargingId(2);";
        }

	// If none of the three bits is set, the value is the empty string.
	value=str;
    }

}
