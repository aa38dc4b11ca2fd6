/*
 * Reports the share of inbound packets on one interface instance that were errors between two
 * reads, as a whole percent from 0 to 100. _$acceptCArgs binds five counter shadow objects for the
 * same instance and sets the range and thresholds. Each m$read takes the five counters, compares
 * them with the values kept from the previous read, and stores the current ones for the next call.
 * The first read after construction yields 0 and only records a baseline.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_InErrorprop extends LongPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
        public transient ShadowObject $so2;
        public transient ShadowObject $so3;
        public transient ShadowObject $so4;
	/**
	 * flag is 0 until the first read has stored a baseline, and it stays 1 after that.
	 */
	public int inst;
	public int flag;
	public long prevInErr;
        public long prevInUcast;
        public long prevInNUcast;
        public long prevInUnknown;
        public long prevInDiscard;

    public Property_InErrorprop(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
            _units = "%";
            _isReadonly = true;
    }


    public Property_InErrorprop _$acceptCArgs(int instArg) throws Exception {
    	 inst       = instArg;

       $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.14").inst(inst));
       $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.11").inst(inst));
       $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.12").inst(inst));
       $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.15").inst(inst));
       $so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.13").inst(inst));
       _label = "In Error %";

        if (_alias == null)
            _alias = "In Error %";
       	_min = 0;
        _max = 100;
        // Alert and warning both sit at the top of the range, 100.
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
        if (_label == null)
            _label = "InErrorprop";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
	// InNUcast starts at its previous value so that a failed read of that counter counts as zero
	// new packets instead of ending the read.
	long InErr, InUcast, InNUcast=prevInNUcast;
        long InUnknown, InDiscard;
     
        // If any counter outside the try block fails, the read ends with an exception before any
        // stored previous value changes.
        InErr = $so0.scalar().longVal();
        InUcast = $so1.scalar().longVal();
        try {
        InNUcast = $so2.scalar().longVal();
        }
        catch (Exception e) {}
        InUnknown = $so3.scalar().longVal();
        InDiscard = $so4.scalar().longVal();

	// the first read only records the counters as a baseline
	if (flag==0) {
	   prevInErr=InErr;
	   prevInUcast=InUcast;
           prevInNUcast=InNUcast;
           prevInUnknown=InUnknown;
           prevInDiscard=InDiscard;
	   flag=1;
           value = 0;
	}
	else {
	   long valInErr = InErr-prevInErr;
	   long valInUcast = InUcast-prevInUcast;
	   long valInNUcast = InNUcast-prevInNUcast;
	   long valInUnknown = InUnknown-prevInUnknown;
	   long valInDiscard = InDiscard-prevInDiscard;
	   prevInErr=InErr;
	   prevInUcast=InUcast;
	   prevInNUcast=InNUcast;
           prevInUnknown=InUnknown;
           prevInDiscard=InDiscard;
	
	   // +1 keeps the divisor non-zero when no packets arrived
	   double Final = (double)valInErr / (valInUcast+valInNUcast+valInErr+valInUnknown+valInDiscard+1)*100;
	   // Example: since the last read there were 5 errors, 90 unicast, 4 non-unicast, 0 unknown
	   // and 0 discarded packets. That gives 5/(90+4+5+0+0+1)*100 = 5.0, which is stored as 5,
	   // because the cast drops any fraction.
	   value = (long)Final;
        }
    }
}
