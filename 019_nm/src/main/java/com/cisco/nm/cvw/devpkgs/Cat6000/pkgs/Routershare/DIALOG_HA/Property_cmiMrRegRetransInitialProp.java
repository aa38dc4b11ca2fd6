/*
 * Wraps one integer column of an indexed device table row as a long dialog property. The
 * constructor fixes the descriptor, and _$acceptCArgs binds the row and creates the shadow object
 * that m$read depends on. m$write rejects out-of-range values with DevApiException and otherwise
 * sets the device value by name and instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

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
 * The length of time that the MR is willing to wait for
 * retransmission of registration requests for this interface.
 */
public class Property_cmiMrRegRetransInitialProp extends LongPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Created in _$acceptCArgs from the column identifier plus the instance; it is transient, so
     * it is not serialized with the property.
     */
    public transient ShadowObject $so0;
    public int inst;

    public Property_cmiMrRegRetransInitialProp(ElementDD pa, ElmtConstrArg ca) {
        super(pa, ca);
        _descriptor = Descriptor._Object;
    }

    public Property_cmiMrRegRetransInitialProp _$acceptCArgs(int inst_p) throws Exception {
        inst = inst_p;

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.5.5").inst(inst));
        _label = "cmiMrRegRetransInitial";
        if (_alias == null) _alias = "Initial Retransmission";
        if (_label == null) _label = "cmiMrRegRetransInitialProp";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }

    protected void m$write() throws Exception {
        // Bounds are 10 to 10000 inclusive: 9 throws and 10000 is sent, so callers must catch
        // DevApiException for bad input.
        if (value < 10 || value > 10000) {
            throw new DevApiException("cmiMrRegRetransInitial out of Range",
                    3, (byte) 2);
        } else {
            // The long value is wrapped in SnmpGauge32, so the set carries an unsigned 32-bit
            // type; the range check above keeps it small.
            Snmp.snmpSet(dc(), "cmiMrRegRetransInitial." + inst, new SnmpGauge32(value));
        }
    }
}
