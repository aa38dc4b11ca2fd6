/*
 * Shows and sets a port's duplex mode as a four-choice property: half, full, disagree or auto.
 * _$acceptCArgs creates two shadow objects on the same MIB column and instance. m$read uses $so0
 * to show the current mode, and m$write reads $so1 for comparison before issuing an SNMP set. The
 * choice index is the device integer minus one, and writes add the one back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Property_portDuplexProp extends ChoicePropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

// reference to member wrapper
    public transient ShadowObject $so0;
    /**
     * Second shadow object for the same OID and instance as $so0. Only m$write uses it, to fetch
     * the value already on the device.
     */
    public transient ShadowObject $so1;

    public int slotNo;
    public int portNo;

    public Property_portDuplexProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Unlike the capability properties, _isReadonly is left unset, and m$write provides a
        // write path.
        _labels = new String[]{"half", "full", "disagree", "auto"};
    }

    /**
     * Must be called before m$read or m$write, since both dereference the shadow objects created
     * here.
     */
    public Property_portDuplexProp _$acceptCArgs(int newSlotNo, int newPortNo)
            throws Exception {

        slotNo = newSlotNo;
        portNo = newPortNo;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.10").inst(slotNo).inst(portNo));
        $so1 = _dc.createSO(Dsg.get
                (".1.3.6.1.4.1.9.5.1.4.1.1.10").inst(slotNo).inst(portNo));

        _label = "portDuplex";

        if (_alias == null) {
            _alias = "Duplex";
        }
        if (_label == null) {
            _label = "portDuplexProp";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        // Device value 2 becomes index 1, which is "full".
        value = ($so0.scalar().intVal() - 1);
    }

    protected void m$write() throws Exception {
        int oldValue = ($so1.scalar().intVal() - 1);
        // Skips the SNMP round trip when the chosen index equals the device's current one.
        // Otherwise, for example, value 1 ("full") is sent as 2.
        if (oldValue != value) {
            Integer mibValue = new Integer(value + 1);
            try {
                SnmpResult result;
                // The variable is named as "portDuplex.<slot>.<port>", so slot 3, port 7 gives
                // "portDuplex.3.7".
                result = snmpSet("portDuplex." +
                        slotNo + "." + portNo, mibValue);
                int status = result.errStatus();
                // A non-zero SNMP error status becomes a DevApiException with presentation set to
                // 2.
                if (status != 0) {
                    String msg = "Cannot set port duplex.";
                    DevApiException ex = new DevApiException(msg);
                    ex.setPresentation((byte) 2);
                    throw ex;
                }
            } catch (SnmpException ex) {
                DevApiException ex1 = new DevApiException("Exception occured while setting portDuplex");
                throw ex1;
            }
        }
    }
}
