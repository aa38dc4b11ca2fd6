/*
 * Presents one numeric device setting as a long property. _$acceptCArgs must run first: it stores
 * inst and binds $so0 to that instance of a fixed OID, and both reading and writing depend on
 * them. Reading copies the scalar into value; writing checks the range and then sends an SNMP set.
 * Every write failure reaches the caller as a DevApiException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cc6kxbarMinFabricPresentProp extends LongPropertyDD implements GeneratedIf {

    @SuppressWarnings("unused")
    private static final boolean isADP = false;

    /**
     * Instance suffix used twice: for the shadow object read by m$read and in the name m$write
     * sets, e.g. inst 3 gives "cc6kxbarMinFabricPresent.3".
     */
    public int inst;
    public transient ShadowObject $so0;

    /**
     * Construct the object using the supplied constructor arguments
     */
    public Property_cc6kxbarMinFabricPresentProp(ElementDD parent,
                                                 ElmtConstrArg elmtConstrArg) {

        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    /**
     * Accept any ElementDD specific constructor arguments. The ElementDD
     * may implement any of the ElementDD methods such as label, creator etc
     * as a read, read-write including any set-method.
     */
    @SuppressWarnings("unused")
	public Property_cc6kxbarMinFabricPresentProp _$acceptCArgs(int inst)
        throws Exception {

        this.inst = inst;
        // $so0 stays null until this runs, so m$read called before _$acceptCArgs fails.
        $so0 = _dc.createSO(Dsg.get(
                                               ".1.3.6.1.4.1.9.9.217.1.1.4").
                                             inst(this.inst));

        _label            = "cc6kxbarMinFabricPresent";
        // An alias already supplied through the constructor arguments is kept; only a missing one
        // gets the display text.
        if (_alias == null)
            _alias            = "Minimum Fabric Modules";
        if (_label == null)
            _label = "cc6kxbarMinFabricPresentProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    /**
     * Implement the readFromDevice() behavior by assigning the value field
     * of this ElementDD.
     */
    protected void m$read() throws Exception {
        // Takes the scalar as a long to fill value.
        value = $so0.scalar().longVal();
    }

    protected void m$write() throws Exception {
        // Accepts 1 through 65535 inclusive; 0 or 70000 is refused before any SNMP traffic.
        if(value < 1 || value > 65535){
            DevApiException e = new DevApiException ("Out of Range value ... Valid Range (1 - 65535 )");
               throw e;
        }else{
            try{
                String oid = "cc6kxbarMinFabricPresent.";
                oid += inst;
                // The value goes out as a Gauge32 under the symbolic name plus instance, not the
                // numeric OID used for reading.
                SnmpResult res = Snmp.snmpSet(dc(),oid,new SnmpGauge32(value));
                // A nonzero error status means the agent rejected the set even though no exception
                // was raised.
                if(res.errStatus() != 0 ){
                   DevApiException ex =
                       new DevApiException("Can't set cc6kxbarMinFabricPresent mib");
                   ex.setPresentation((byte) 2);
                   throw ex;
                }
            }catch (SnmpException ex){
                // The SnmpException is replaced, so its detail does not reach the caller.
                DevApiException e = new DevApiException ("Can't set cc6kxbarMinFabricPresent due to snmp exception.");
                e.setPresentation((byte) 2);
                throw e;
            }
        }
    }
}
