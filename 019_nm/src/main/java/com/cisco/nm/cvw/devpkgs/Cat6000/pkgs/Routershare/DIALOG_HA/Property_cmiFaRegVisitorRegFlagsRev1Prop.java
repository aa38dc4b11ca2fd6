/*
 * Read-only string property that turns the first octet of a row's value into a list of flag names.
 * m$read tests six bits in turn, appends a name for each set bit and stores the joined text in
 * value. _$acceptCArgs must run first, because it creates the $so0 shadow object that m$read reads
 * and sets the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaRegVisitorRegFlagsRev1Prop extends StringPropertyDD implements GeneratedIf {

    private final static boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cmiFaRegVisitorRegFlagsRev1Prop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_cmiFaRegVisitorRegFlagsRev1Prop _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.1.2.1.11"));

        _label = "cmiFaRegVisitorRegFlagsRev1";
        _alias = (_alias == null ? "Visitor Registration flags" : _alias);

        if (_label == null) {
            _label = "cmiFaRegVisitorRegFlagsRev1Prop";
        }
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        // Each set bit of the first octet, from the most significant down, names one flag
        byte[] values = $so0.row(i).octetVal();
        // Starting empty means a row with none of the six bits set reads as an empty string rather
        // than null.
        String ret = new String();

        // Names are appended high bit first, each ending in a semicolon, so octet 0xA0 sets bits
        // 0x80 and 0x20 and gives "reverseTunnel(0);minEnc(2);". The two lowest bits and any
        // further octets are not read, and an empty octet array throws
        // ArrayIndexOutOfBoundsException.
        if ((values[0] & 0x80) != 0)
            ret = new StringBuffer().append(ret).append("reverseTunnel(0);").toString();
        if ((values[0] & 0x40) != 0)
            ret = new StringBuffer().append(ret).append("gre(1);").toString();
        if ((values[0] & 0x20) != 0)
            ret = new StringBuffer().append(ret).append("minEnc(2);").toString();
        if ((values[0] & 0x10) != 0)
            ret = new StringBuffer().append(ret).append("decapsulationbyMN(3);").toString();
        if ((values[0] & 0x08) != 0)
            ret = new StringBuffer().append(ret).append("broadcastDatagram(4);").toString();
        if ((values[0] & 0x04) != 0)
            ret = new StringBuffer().append(ret).append("simultaneousBindings(5);").toString();

        // The finished text replaces value on every read, so flags from an earlier row never carry
        // over.
        value = ret;
    }

}
