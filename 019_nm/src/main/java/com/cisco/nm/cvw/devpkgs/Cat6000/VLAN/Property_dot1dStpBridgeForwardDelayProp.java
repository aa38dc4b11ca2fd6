/*
 * Shows and sets the bridge forward delay for one instance in whole seconds, while the device
 * keeps hundredths. _$acceptCArgs creates two shadow objects on the same variable and instance:
 * $so0 feeds m$read, and $so1 gives m$write the current device value to compare against. m$write
 * only issues an SNMP set when the new value differs, and it scales the value back up by 100.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Property_dot1dStpBridgeForwardDelayProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int inst;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_dot1dStpBridgeForwardDelayProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_dot1dStpBridgeForwardDelayProp _$acceptCArgs(int i) throws Exception {
        inst = i;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.17.2.14").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.17.2.14").inst(inst));
        _label = "dot1dStpBridgeForwardDelay(secs)";
        if (_alias == null)
            _alias = "Bridge Forward Delay(secs)";
        if (_label == null)
            _label = "dot1dStpBridgeForwardDelayProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Integer division by 100 truncates: a device value of 1550 gives 15.
     */
    protected void m$read() throws Exception {
        // device reports hundredths of a second
        value = $so0.scalar().intVal() / 100;
    }

    protected void m$write() throws Exception {

        int oldFwdDly = $so1.scalar().intVal() / 100;
        // An unchanged value skips the set entirely, so no request reaches the device.
        if (oldFwdDly != value) {
            String mibvar = "dot1dStpBridgeForwardDelay." + inst;
            // A value of 20 seconds is sent as 2000.
            Integer mibval = new Integer(value * 100);
            SnmpResult result;
            // A thrown SnmpException and a non-zero error status both become a DevApiException
            // with the same hint about mode and range.
            try {
                result = snmpSet(mibvar, mibval);
            } catch (SnmpException snmpEx) {
                DevApiException ex = new DevApiException("Can not set Bridge Forward Delay per vlan." +
                        " Please check device is not in MISTP mode (or) value entered is in the allowed range. ");
                throw ex;
            }
            if (result.errStatus() != 0)
                throw new DevApiException("Can not set Bridge Forward Delay per vlan." +
                        " Please check device is not in MISTP mode (or) value entered is in the allowed range.");
        }
    }
}
