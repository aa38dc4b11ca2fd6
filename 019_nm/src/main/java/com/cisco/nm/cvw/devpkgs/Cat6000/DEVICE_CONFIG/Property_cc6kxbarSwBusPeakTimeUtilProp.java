package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Util;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.Calendar;

/**
 * Shows the switching bus peak utilisation time as a display string decoded from an octet string.
 */
public class Property_cc6kxbarSwBusPeakTimeUtilProp extends StringPropertyDD
        implements GeneratedIf {

    @SuppressWarnings("unused")
    private static final boolean isADP = false;



    /*
     * The dsgObj associated with this parameter
     */
    public transient ShadowObject   $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cc6kxbarSwBusPeakTimeUtilProp(ElementDD parent,
                                                  ElmtConstrArg elmtConstrArg) {

        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    /**
     * Accept any ElementDD specific constructor arguments. The ElementDD
     * may implement any of the ElementDD methods such as label, creator etc
     * as a read, read-write including any set-method.
     */
    @SuppressWarnings("unused")
	public Property_cc6kxbarSwBusPeakTimeUtilProp _$acceptCArgs()
        throws Exception {

        $so0 = _dc.createSO(Dsg.get(
                                               ".1.3.6.1.4.1.9.9.217.1.4.6").
                                             inst(0));

        _label            = "cc6kxbarSwBusPeakTimeUtil";

        if (_label == null)
            _label = "cc6kxbarSwBusPeakTimeUtilProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Implement the readFromDevice() behavior by assigning the value field
     * of this ElementDD.
     */
    protected void m$read() throws Exception {
        // At least 7 bytes are required: a 2-byte year followed by month, day, hour, minute and
        // second. A shorter value throws ArrayIndexOutOfBoundsException.
        byte Val[] = $so0.scalar().octetVal();
        Calendar cal= Calendar.getInstance();
        // Masking with 0xFF makes the signed Java bytes unsigned, so 0xE0 becomes 224 rather than
        // -32.
        int x = ((int)Val[0]) & 0xFF;
        int x1 = ((int)Val[1]) & 0xFF;
        // The year is big-endian. For example, bytes 0x07 0xD9 give 7*256+217 = 2009.
        int year = (x*256)+x1;
        int mon = ((int)Val[2]) & 0xFF;
        int day = ((int)Val[3]) & 0xFF;
        int hour = ((int)Val[4]) & 0xFF;
        int min = ((int)Val[5]) & 0xFF;
        int sec = ((int)Val[6]) & 0xFF;
        // Calendar months start at 0, so the one-based month is decremented. Milliseconds keep the
        // value from getInstance().
        cal.set(year,mon-1,day,hour,min,sec);
        value = Util.timeToDisplayStr(cal.getTime());
    }
}
