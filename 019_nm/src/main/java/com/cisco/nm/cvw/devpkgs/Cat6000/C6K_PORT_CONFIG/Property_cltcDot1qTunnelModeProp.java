/*
 * Exposes a port's dot1q tunnel mode as a two-choice property, read and written through two shadow
 * objects bound to the same per-interface instance. _$acceptCArgs must run before m$read or
 * m$write, since it sets ifIdx and creates $so0 for reads and $so1 for writes. A read shifts the
 * device value down by one to get a label index, and a write shifts it back up. Choosing "enabled"
 * first checks the device-wide dot1q tagging setting with a direct SNMP get, then writes with a
 * direct SNMP set rather than through the shadow object.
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

public class Property_cltcDot1qTunnelModeProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    // generated properties
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    // copy constructor parameters
    public int ifIdx;

    public Property_cltcDot1qTunnelModeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
        // Index 0 is "enabled" and index 1 is "disabled", matching device values 1 and 2 after the
        // shift in m$read.
        _labels = new String[] {
            "enabled" ,	
            "disabled" ,	
            };
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_cltcDot1qTunnelModeProp _$acceptCArgs(int newIfIdx) throws Exception
    {
        ifIdx = newIfIdx;
        
        // Both shadow objects address the same instance, indexed by ifIdx; $so0 serves reads and
        // $so1 serves writes.
        $so0 = _dc.createSO(Dsg.get(
            ".1.3.6.1.4.1.9.9.246.1.2.1.1.1").inst(ifIdx));
        $so1 = _dc.createSO(Dsg.get(
            ".1.3.6.1.4.1.9.9.246.1.2.1.1.1").inst(ifIdx));
        
        // other non-transient copy member init
        _label = "cltcDot1qTunnelMode" + "";
        // The default alias is applied only when no alias has been set yet.
        if (_alias == null)
            _alias = "Dot 1Q Tunnel";
        if (_label == null)
            _label = "cltcDot1qTunnelModeProp" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception
    {
        // simple class assignment
        value = $so0.scalar().intVal();
        // Device value 1 becomes index 0 ("enabled"), and 2 becomes index 1 ("disabled").
        value--;
    }

    protected void m$write() throws Exception
    {
        // special code
        if (value == 0)
        {
            SnmpResult res;
            // Tagging is checked before anything is written; if the device reports 2, the enable
            // stops with a DevApiException and the port is left unchanged.
            res = snmpGet("vlanTrunkPortsDot1qTag.0");
            int ret = res.intVal();
            if (ret == 2){
                DevApiException ex = new DevApiException ("Dot1Q Tagging is disabled on the device. So Dot1Q Tunnel mode can not be enabled on this port."); 
	            ex.setPresentation((byte)2);
	            throw ex;
            }	
            // Index 0 is sent as device value 1, and a nonzero SNMP error status from the set is
            // turned into a DevApiException.
            res = snmpSet("cltcDot1qTunnelMode." + ifIdx, 
                new Integer(value+1));
            
            int errStatus = res.errStatus();
            if (errStatus != 0)
            {
                DevApiException ex = new DevApiException("Set failed on Dot1Q Tunnel.");
                ex.setPresentation((byte)2);
                throw ex;
            }

        }
        else
        {
           // Any other index, such as 1 for "disabled", is written through the shadow object as
           // value + 1, here 2.
           $so1.scalar().set(value + 1); 
        }
       
    }    
}
