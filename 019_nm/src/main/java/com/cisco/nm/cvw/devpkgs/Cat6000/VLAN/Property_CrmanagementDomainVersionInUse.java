/*
 * Maps the version in use for one management domain row onto three choices and can also write it
 * back. m$read and m$write share one translation: indices 0 and 1 stand for device values 1 and 2,
 * while index 2 stands for device value 4. _$acceptCArgs must run first, since it sets inst, which
 * m$write uses to build the variable name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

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

public class Property_CrmanagementDomainVersionInUse extends ChoicePropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public int inst;
    public transient ShadowObject $so0;

    public Property_CrmanagementDomainVersionInUse(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[] { "version1","version2","version3" };
    }

    public Property_CrmanagementDomainVersionInUse _$acceptCArgs(int i) throws Exception {
        inst = i;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.2.1.1.11").inst(inst));
        _label = "managementDomainVersionInUse";
        if (_alias == null)
            _alias = "Current Version of VTP in use";
        if (_label == null)
            _label = "CrmanagementDomainVersionInUse";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read() throws Exception {
    // device value 4 maps to the third label (version3)
    int versionInUse=$so0.scalar().intVal();
    // Device 4 becomes index 2; any other value drops by one, so 1 gives 0, 2 gives 1, and 3 also
    // gives 2.
    if(versionInUse==4){
    		value=versionInUse-2;
        }
    else{
    		value=versionInUse -1;	
        }	
    }
    
    protected void m$write() throws Exception {
        
        // With inst 1 the variable becomes managementDomainVersionInUse.1.
        String mibvar = "managementDomainVersionInUse." + inst;
        // the third label (version3) maps to device value 4
        int versionSet;
        if(value == (2)){
            versionSet=4;
        }
        else{
            // Index 0 sends 1 and index 1 sends 2.
            versionSet=value+1;
        }
        Integer mibval = new Integer(versionSet);
        SnmpResult result;
        // An exception from the set and a non-zero error status both surface as the same
        // DevApiException message.
        try {
            result = snmpSet(mibvar, mibval);
        } catch (SnmpException snmpEx) {
            throw new DevApiException("Unable to set managementDomainVersionInUse");
        }
        if (result.errStatus() != 0) {
            throw new DevApiException("Unable to set managementDomainVersionInUse");
        }
    }
}
