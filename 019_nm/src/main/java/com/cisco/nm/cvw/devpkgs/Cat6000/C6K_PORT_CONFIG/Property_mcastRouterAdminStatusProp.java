/*
 * Read-only choice property showing a port's multicast router admin status from one shadow object
 * indexed by slot and port. _$acceptCArgs must run before m$read. A read subtracts one from the
 * device value to select a label, and there is no write path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mcastRouterAdminStatusProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    // generated properties
    public transient ShadowObject $so0;
 
    // copy constructor parameters
    public int slot;
    public int port;

    public Property_mcastRouterAdminStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
        // Index order is 0 "routerPresent", 1 "unknown", 2 "dynamic", so device values 1 to 3 map
        // onto them after the shift in m$read.
        _labels = new String[] {
            "routerPresent" ,	
	 		"unknown" ,
	 		"dynamic" , 
            };
        _isReadonly = true;
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_mcastRouterAdminStatusProp _$acceptCArgs(int newSlot, int newPort) throws Exception
    {
        slot = newSlot;
        port = newPort;
        
        // The instance is slot then port, so slot 4 and port 1 append .4.1.
        $so0 = _dc.createSO(Dsg.get(
            ".1.3.6.1.4.1.9.5.1.12.1.1.3").inst(slot).inst(port));
        
        
        // other non-transient copy member init
        _label = "mcastRouterAdminStatus" + "";
        if (_alias == null)
            _alias = "Multicast Router Administrative Status";
        if (_label == null)
            _label = "mcastRouterAdminStatusProp" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception
    {
        // simple class assignment
        value = $so0.scalar().intVal();
        // Device value 1 becomes index 0 ("routerPresent") and 3 becomes index 2 ("dynamic"); any
        // other device value falls outside the labels.
        value--;
        

    }

}
