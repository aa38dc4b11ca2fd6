package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.Vector;

/**
 * Choice property for a port's configured speed whose label set is rebuilt on each read from the
 * port's speed capability bits, so the index in value only has meaning against the labels of the
 * latest read.
 */
public class Property_portAdminSpeedProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean        isADP        = false;
    // properties
    public transient ShadowObject				$so0;
    public transient ShadowObject				$so1;
    public transient ShadowObject				$so2;
	
	// Containment specific
	public int slot;
	public int port;
    
    // constructor (from ElementDD)
    public Property_portAdminSpeedProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[]{""};
    }
    
    public Property_portAdminSpeedProp _$acceptCArgs(int p$slot , int p$port) throws Exception
    {
    	slot = p$slot;
    	port = p$port;
    	
        // $so0 (read) and $so2 (write) are bound to the same instance of the same object, indexed
        // by slot then port.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.9").inst(slot).inst(port));
        
        // $so1 is the capability bit string for the same slot and port; m$read builds the label
        // set from it.
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.3").inst(slot).inst(port));
        
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.9").inst(slot).inst(port));
        
        _label = "portAdminSpeed";
        // The alias is set only if nothing has set one yet; the label just assigned is never null,
        // so the fallback below it does not change it.
        if (_alias == null) _alias = "Configured Speed";
        if (_label == null) _label = "portAdminSpeedProp";
        if (_alias == null) _alias = _label;

        return this;
    }
    
    // builds the label set from the port's speed capabilities, then selects the configured speed
    protected void m$read() throws Exception
    {
        // read the shadow objects you need to fill this data
        Integer speed = new Integer($so0.scalar().intVal());
        
        byte[] attr = $so1.scalar().octetVal();
        
        Vector speedVec = new Vector();
        
        DUtil util = new DUtil(2);
        
        String BitVal = util.OctetVal2bitString(attr,"");
        
        // str holds the raw speed for each label added, at the same index, with room for all five
        // bits tested below.
        String str[] = new String[5];
        
        int i=0;
        
        // The bit string is indexed from 0; charAt throws if it is shorter than 15 characters,
        // since position 14 is tested.
        if(BitVal.charAt(0) == '1'){
        	speedVec.add("auto");
        	str[i++] = "1";
        }
        
        if(BitVal.charAt(2) == '1'){
        	speedVec.add("10 Mbps");
        	str[i++] = "10000000";
        }
        
        if(BitVal.charAt(5) == '1'){
        	speedVec.add("100 Mbps");
        	str[i++] = "100000000";
        }
        
        if(BitVal.charAt(9) == '1'){
        	speedVec.add("1 Gbps");
        	str[i++] = "1000000000";
        }
        
        if(BitVal.charAt(14) == '1'){
        	speedVec.add("10 Gbps");
        	// 10 Gbps is carried as the raw number 10, not as bits per second, and m$write must
        	// write back the same 10.
        	str[i++] = "10";
        }
        
        // now fill the value appropriately, remembering the index referred to here is the index of the label in the label set array
        int sel = -1;
        for(int j=0; j<i; j++){
        	if(speed.toString().equals(str[j]))
        		sel = j;
        }
        
        // a configured speed with no capability label is shown as its raw number
        if(sel < 0){
        	speedVec.add(speed.toString());
        	sel = i;
        }
        
        _labels = new String[speedVec.size()];
        speedVec.copyInto(_labels);
        value = sel;

    }
    
    /**
     * Maps the chosen label back to its raw speed; a label not listed here writes back the speed last read.
     */
    protected void m$write() throws Exception

    {
        int speed = $so0.scalar().intVal();
        // key off the value of the 'value' object member here which is the index of the label associated with the desired value

        if(_labels[value].equals("auto"))
            speed = 1;
        
        if(_labels[value].equals("10 Mbps"))
            speed = 10000000;
        
        if(_labels[value].equals("100 Mbps"))
            speed = 100000000;
        
        if(_labels[value].equals("1 Gbps"))
            speed = 1000000000;
        
        if(_labels[value].equals("10 Gbps"))
            speed = 10;
        
        
        // set the appropriate values in the shadow objects you used to get the data
        $so2.scalar().set(speed);

    }
}
