/*
 * Shows and sets the secondary VLAN number for a private-VLAN port, read and written through two
 * shadow objects on the same instance indexed by ifIdx. _$acceptCArgs must run first: it stores
 * ifIdx and did, and did is the leading index of the per-VLAN lookups in m$write. A read copies
 * the device integer unchanged. A write of 0 goes straight to the device. Any other VLAN number is
 * first checked with direct SNMP gets for its type and its associated primary VLAN, and each
 * failed check throws a DevApiException so nothing is written.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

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

public class Property_cpvlanPrivatePortSecondaryVlanProp extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    // generated properties
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    // copy constructor parameters
    public int ifIdx;
    /**
     * Used only to build the "did.value" index of the VLAN-type and primary-VLAN lookups.
     */
    public int did;

    public Property_cpvlanPrivatePortSecondaryVlanProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_cpvlanPrivatePortSecondaryVlanProp _$acceptCArgs(int newIfIdx, int newDid) throws Exception
    {
        ifIdx = newIfIdx;
        did = newDid; 

        $so0 = _dc.createSO(Dsg.get(
            ".1.3.6.1.4.1.9.9.173.1.2.1.1.1").inst(ifIdx));
        $so1 = _dc.createSO(Dsg.get(
            ".1.3.6.1.4.1.9.9.173.1.2.1.1.1").inst(ifIdx));
        
        // other non-transient copy member init
        _label = "cpvlanPrivatePortSecondaryVlan" + "";
        if (_alias == null)
            _alias = "Secondary VLAN";
        if (_label == null)
            _label = "cpvlanPrivatePortSecondaryVlanProp" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception
    {
        // simple class assignment
        value = $so0.scalar().intVal();
    }

    protected void m$write() throws Exception
    {
        // The initial -1 is always replaced by the type lookup before it is tested.
        int vtype=-1; 
        // A value of 0 skips every check and is written as is.
        if (value !=0){
        	//check if the vlan exist
                int errStatus;
                SnmpResult result;
                try {
                    // The instance joins did and the VLAN number, so did 1 with VLAN 200 asks for
                    // "cpvlanVlanPrivateVlanType.1.200". An SNMP exception here means the type
                    // cannot be determined.
                    result = snmpGet("cpvlanVlanPrivateVlanType."+ did +"."+value);
                }
                catch (SnmpException snmpE) {
                    DevApiException ex = new DevApiException("Cannot determine the type of VLAN " + value);
                    ex.setPresentation((byte)1);
                    throw ex;
                }   
                // A nonzero error status is treated like an exception: the VLAN type is unknown.
                errStatus=result.errStatus(); 
                if(errStatus != 0) {
                    DevApiException ex = new DevApiException("Cannot determine the type of VLAN " + value);
                    ex.setPresentation((byte)1);
                    throw ex;
                }
                try {
                        // If the result holds no readable integer, the VLAN is reported as not
                        // existing.
                        vtype=result.intVal();
                }
                catch (SnmpException snmpE) {
                    DevApiException ex = new DevApiException("VLAN "+value +" does not exist");                
                    ex.setPresentation((byte)2);
                    throw ex;
                }
                // check if the VLAN is a Secondary VLAN
                if((vtype == 1)||(vtype == 2)){
                    // Types 1 and 2 are rejected as not secondary, and any other type value passes
                    // to the primary-VLAN check.
                    DevApiException ex = new DevApiException("VLAN " + value + " is not a Secondary VLAN");                
                    ex.setPresentation((byte)2);
                    throw ex;
                }
                try {
                         // The primary VLAN is looked up with the same "did.value" index. With a
                         // nonzero error status the check is skipped and the write goes ahead;
                         // only a zero status with a primary of 0 rejects the VLAN.
                         result=snmpGet("cpvlanVlanAssociatedPrimaryVlan." + did+"."+value);
                         errStatus=result.errStatus();  
                         
                         if (errStatus== 0)
                         {
                        	 if (result.intVal()==0){
	                        	DevApiException ex = new DevApiException("VLAN " + value + " is not bounded to a Primary VLAN");
	                        	ex.setPresentation((byte)2);
	                        	throw ex;
                        	 }
                         }
                }
                catch (SnmpException snmpE) {
                    // An SNMP exception from the get or from reading its integer is reported as
                    // not being able to tell whether the VLAN is bound.
                    DevApiException ex = new DevApiException("Cannot determine if the Secondary VLAN " +value +" has been bounded to a Primary VLAN");                
                    ex.setPresentation((byte)1);
                    throw ex;
                } 
         
        } 
        // Reached only for 0 or for a VLAN that passed every check above.
        $so1.scalar().set(value); 
    }    
}
