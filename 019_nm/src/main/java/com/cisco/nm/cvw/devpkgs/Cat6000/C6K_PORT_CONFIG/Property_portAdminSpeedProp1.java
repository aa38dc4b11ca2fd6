/*
 * Presents a port's configured speed as a read-only choice among sixteen fixed labels. The
 * constructor fixes the label list, _$acceptCArgs binds one shadow object to the slot and port,
 * and m$read turns the raw integer it reads into an index into that list. The constructor and then
 * _$acceptCArgs must run before m$read, because $so0 stays null until _$acceptCArgs sets it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_portAdminSpeedProp1 extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean        isADP        = false;
    // properties
    public transient ShadowObject				$so0;

	// Containment specific
	public int slot;
	public int port;
    
    // constructor (from ElementDD)
    public Property_portAdminSpeedProp1(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Labels are not in speed order, and each index here must match the case in m$read that
        // sets it, so inserting a label shifts every later index.
        _labels = new String[]{"Auto Detect", "4 Mbps", "10 Mbps", "16 Mbps", "45 Mbps", "64 Mbps", "100 Mbps", "155 Mbps", "400 Mbps", "622 Mbps", "1 Gbps", "1.544 Mbps", "2 Mbps", "2.048 Mbps", "64 Kbps", "10 Gbps"};
        _isReadonly = true;
    }
    
    public Property_portAdminSpeedProp1 _$acceptCArgs(int p$slot , int p$port) throws Exception
    {
    	slot = p$slot;
    	port = p$port;
        // The slot and port are appended to the fixed identifier as two instance indexes, slot
        // first.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.9").inst(slot).inst(port));
        
        _label = "portAdminSpeed";
        // The alias is only filled in when none was set before this call.
        if (_alias == null) _alias = "Configured Speed";
        if (_label == null) _label = "portAdminSpeedProp1";
        if (_alias == null) _alias = _label;

        return this;
    }
    
    protected void m$read() throws Exception
    {
        // read the shadow objects you need to fill this data
        int speed = $so0.scalar().intVal();
        // now fill the value appropriately, remembering the index referred to here is the index of the label in the label set array
        switch (speed)
        {
            case 1 :
                value = 0;
                break;
            case 4000000 :
                value = 1;
                break;
            case 10000000 :
                value = 2;
                break;
            case 16000000 :
                value = 3;
                break;
            case 45000000 :
                value = 4;
                break;
            case 64000000 :
                value = 5;
                break;
            case 100000000 :
                value = 6;
                break;
            case 155000000 :
                value = 7;
                break;
            case 400000000 :
                value = 8;
                break;
            case 622000000 :
                value = 9;
                break;
            case 1000000000 :
            	value = 10;
            	break;
            case 1544000 :
            	value = 11;
            	break;
            case 2000000 :
            	value = 12;
            	break;
            case 2048000 :
            	value = 13;
            	break;
            case 64000 :
            	value = 14;
            	break;
            case 10 :
            	value = 15;
            	break;
        }

    }
    
}
