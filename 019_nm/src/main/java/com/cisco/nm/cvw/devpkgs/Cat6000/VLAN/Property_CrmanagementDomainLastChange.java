/*
 * Shows, read-only, when a management domain's configuration last changed for one row instance.
 * _$acceptCArgs must run before m$read: it stores the instance, creates the shadow object for it
 * and fills in label and alias. m$read then decodes that object's octets into a Calendar time and
 * formats it for display.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Util;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.Calendar;

public class Property_CrmanagementDomainLastChange extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int inst;
    public transient ShadowObject $so0;

    public Property_CrmanagementDomainLastChange(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_CrmanagementDomainLastChange _$acceptCArgs(int i) throws Exception {
        inst = i;

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.2.1.1.6").inst(inst));
        // The alias is only filled when the caller left it null, so a supplied alias is kept.
        if (_alias == null)
            _alias = "Revision Number Last Change";
        if (_label == null)
            _label = "CrmanagementDomainLastChange";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read() throws Exception {
        // Octets: year (2 bytes, big-endian), month, day, hour, minute, second
        byte[] octets = $so0.scalar().octetVal();
        Calendar cal = Calendar.getInstance();
        // Masking with 0xff undoes Java's signed bytes; a raw 0xD0 would otherwise read as -48.
        int year = (octets[0] & 0xff);
        int lower = ((octets[1] & 0xff));
        // High byte first: bytes 0x01 then 0x00 give 1*256+0 = 256.
        year = (year * 256) + lower;
        int mon = octets[2] & 0xff;
        int day = octets[3] & 0xff;
        int hour = octets[4] & 0xff;
        int min = octets[5] & 0xff;
        int sec = octets[6] & 0xff;
        // Calendar months are zero-based, so device month 12 becomes 11.
        cal.set(year, mon - 1, day, hour, min, sec);
        value = Util.timeToDisplayStr(cal.getTime());
    }
}
