/*
 * Binds a long property to one scalar object whose OID and instance arrive as construction
 * arguments, reading it as a long and writing it as an SNMP Gauge32. _$acceptCArgs stores the
 * arguments, creates the shadow object and copies the range and units into the base fields. It
 * must run before m$read or m$write, which use $so0, descr, inst, min and max.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

/**
 * Class definition of Gauge (long) type port
 */
public class Property_genGaugeLongRWProp extends LongPropertyDD implements GeneratedIf{
    /** Dependency space */
    public transient ShadowObject $so0;

    private final static boolean isADP = false;

    /** OID supplied as construction argument */
    public String descr;
    /** Alias supplied as construction argument */
    public String alias;
    /** SNMP index supplied as construction argument */
    public int inst;
    /**
     * Holds only the result of callDummy, which is always 0.
     */
    public int dummy;
    /** min and max value  supplied as construction argument */
    public long min;
    public long max;
    public String unit;
    
    /** Constructor */
    public Property_genGaugeLongRWProp(ElementDD inParent, ElmtConstrArg inCArgs) {
        super(inParent, inCArgs);
        _descriptor = Descriptor._Object;
    }

    /** Constructor part 2 */
    public Property_genGaugeLongRWProp _$acceptCArgs(String OrionAnnot_descr
                                                     , String OrionAnnot_alias
                                                     , int OrionAnnot_inst
                                                     , long OrionAnnot_min
                                                     , long OrionAnnot_max
                                                     , String OrionAnnot_unit) throws Exception {

        // Save construction arguments
        descr = OrionAnnot_descr;
        alias = OrionAnnot_alias;
        inst = OrionAnnot_inst;
        min = OrionAnnot_min;
        max = OrionAnnot_max;
        unit = OrionAnnot_unit;

        // Initialize the dependency space
        $so0 = _dc.createSO(Dsg.get((new StringBuffer().append("")
                                                       .append(descr)
                                                       .toString()), Descriptor._Object)
                                    .inst(inst));

        // Called for its side effect of copying unit into _units.
        dummy = callDummy(unit);  
        _label        = descr;

        if(_alias == null)
           _alias = alias;

        _min        = min;
        _max        = max;
        // Alert and warning thresholds are both set to the upper limit.
        _alert      = _max;
        _warning    = _alert;
        _hasClassifier = true;
        
        if(_label == null)
            _label = "genGaugeLongRWProp".intern();

	// Finish off link inits
        if(_alias == null)
            _alias = _label;

        return this;
    }

    /** Scalar read */
    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }

      

    /** Scalar write, limited to the unsigned 32-bit gauge range */
    protected void m$write() throws Exception {
    	// Largest unsigned 32-bit value, the top of the Gauge32 range.
    	long x =4294967295L;
        // The clamping overwrites the fields themselves, so after one write a max of 5000000000
        // stays 4294967295 and a min of -5 stays 0; _min and _max are not changed.
        max = max > x ? x : max;
        min = min < 0 ? 0 : min;

        // Both bounds are inclusive: with min 0 and max 100, 100 is written and 101 throws before
        // any set is sent.
        if (value < min || value > max) {
        	throw new DevApiException(descr+" out of range." +
            "Not between " + min + " and " + max, 3, (byte)2);
            
        }
        // The target is descr, a dot and inst; descr x with inst 3 sets x.3.
        Snmp.snmpSet(dc(), descr + "." + inst, new SnmpGauge32(value));
    }
    
    /** Sets the display units; always returns 0 */
    public int callDummy(String UOP) {
        try {           
            _units         = UOP;
            return 0;
        } catch(Exception rEx) {
        	return 0;
        }
    }
}
