package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Device-wide memory use as a whole percentage, with no row argument. It combines pool 1 with the
 * alternate pool when the device reports one.
 */
public class Property_memoryprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_memoryprop(ElementDD $parent, ElmtConstrArg $elmtConstrArg) {
        super($parent, $elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "%";
        _isReadonly = true;
    }

    // Constructor with no constructor arguments
    public Property_memoryprop _$acceptCArgs() throws Exception {
        // define SnmpObject
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.48.1.1.1.6.1"));
        // Objects 0 and 1 are fixed to pool 1. Objects 2 and 3 use whatever index findaltpre
        // returns at this moment.
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.48.1.1.1.5.1"));
        // findaltpre makes a separate SNMP get on each call, here and again on every read.
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.48.1.1.1.6").inst(findaltpre()));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.48.1.1.1.5").inst(findaltpre()));
        _label = "Memory Used %";
        if (_alias == null) _alias = "Memory Used %";
        // The range is 0 to 100, and both the alert and warning levels equal the maximum, so both
        // trigger only at 100 percent.
        _min = 0;
        _max = 100;
        // The alert must be assigned after the maximum, and the warning after the alert, because
        // each copies the value set before it.
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
        if (_label == null) {
            _label = "memoryprop";
        }
        if (_alias == null) _alias = _label;
        return this;
    }

    // identify the SnmpObjects: free and used memory of the main and the alternate pool
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;


    /** reads the used memory percentage from the shadow objects */
    protected void m$read() throws Exception {
        // retrieve from SO
        float percentageused = 0;
        // Object 0 is the free memory and object 1 the used memory, matching the field comment.
        int freeMemory = $so0.scalar().intVal();
        int usedMemory = $so1.scalar().intVal();
        float sum = 0.0f;
        // When the result is 1, pool 1 is counted only once, so it is not added to itself as its
        // own alternate.
        if (findaltpre() == 1) {
            // If free plus used is 0, the division yields NaN, and the int cast then turns it into
            // 0.
            sum = usedMemory + freeMemory;
            // For example, used 30 and free 70 give 30 / 100 * 100 = 30.
            percentageused = ((float) usedMemory / sum) * 100;
        } else {
            int freeMemoryalt = $so2.scalar().intVal();
            int usedMemoryalt = $so3.scalar().intVal();
            // These int additions can overflow on very large pools before the conversion to float.
            int free = freeMemory + freeMemoryalt;
            int used = usedMemory + usedMemoryalt;
            sum = free + used;
            // For example, pools of used 20 and 40 with free 60 and 80 give 60 / 200 * 100 = 30.
            percentageused = ((float) used / sum) * 100;
        }
        // The cast truncates the result, so 29.9 becomes 29.
        value = ((int) percentageused);
    }

    /**
     * The field starts at -1 and keeps the last successful result. A failed get therefore returns
     * 1 on the first call, or the previous value on later calls.
     */
    int alternateAvail = -1;
    int returnvalue = 0;

    // Index of the alternate memory pool; 1 when the device reports none
    int findaltpre() {
        String oidList[] = new String[1];
        oidList[0] = "ciscoMemoryPoolAlternate.1";
        try {
            // SNMP errors are printed and swallowed, so this method never throws.
            SnmpResult result = Snmp.snmpGet(dc(), oidList);
            alternateAvail = result.scalar(0).intVal();
        } catch (Exception xx) {
            xx.printStackTrace();
        }
        if (alternateAvail <= 0) {
            returnvalue = 1;
        } else {
            returnvalue = alternateAvail;
        }
        return returnvalue;
    }
}
