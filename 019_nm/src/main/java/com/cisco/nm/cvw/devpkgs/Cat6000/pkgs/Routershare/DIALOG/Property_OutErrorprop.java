/*
 * Reports outbound errors on one interface instance as a whole percent of the packets sent between
 * two reads, in the range 0 to 100. _$acceptCArgs binds three counters for the instance and sets
 * the range, alert and warning to 100. Each m$read compares the counters with those kept from the
 * previous call and stores the current ones for next time. The first read after construction
 * yields 0 and only records the baseline.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_OutErrorprop extends LongPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
        public transient ShadowObject $so2;
	public int inst;
	/**
	 * flag changes from 0 to 1 on the first read and is never reset, so a baseline is taken only
	 * once.
	 */
	public int flag;
	public long prevOErr;
        public long prevOUCast;
        public long prevONUCast;

    public Property_OutErrorprop(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
            _units = "%";
            _isReadonly = true;
    }


    public Property_OutErrorprop _$acceptCArgs(int instArg) throws Exception {
    	 inst       = instArg;

       $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.20").inst(inst));
       $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.17").inst(inst));
       $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.18").inst(inst));
       _label ="Out Error %";
        if (_alias == null)
            _alias = "Out Error %";
       	_min = 0;
        _max = 100;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
        if (_label == null)
            _label = "OutErrorprop";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
	// ONUCast keeps its previous value if that counter cannot be read, so only errors and unicast
	// packets count.
	long OErr, OUCast, ONUCast=0;
        // If either of these first two reads throws, the read ends before any stored previous
        // value changes.
        OErr = $so0.scalar().longVal();
        OUCast = $so1.scalar().longVal();
        try {
           ONUCast = $so2.scalar().longVal();
        }
        catch (Exception e) { ONUCast = prevONUCast; }

        // the first read only records the counters as a baseline
        if (flag==0) {
           prevOErr=OErr;
           prevOUCast=OUCast;
           prevONUCast=ONUCast;
           value = 0;
           flag=1;
        }
        else {
           long valOErr = OErr-prevOErr;
           long valOUCast = OUCast-prevOUCast;
           long valONUCast = ONUCast-prevONUCast;
           prevOErr=OErr;
           prevOUCast=OUCast;
           prevONUCast=ONUCast;
           // +1 keeps the divisor non-zero when no packets were sent
           double Final = (double)valOErr / (valOUCast+valONUCast+1)*100;
           // Example: since the last read there were 3 errors, 97 unicast and 2 non-unicast
           // packets. That gives 3/(97+2+1)*100 = 3.0, which is stored as 3, because the cast
           // drops any fraction.
           value = (long) Final;
        }
    }
}
