/*
 * Shows a port's inline-power capabilities as read-only text, from one octet-string value fetched
 * for the slot and port given to _$acceptCArgs. m$read converts the octets to a string of bit
 * characters and lists each of the first three that is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_portCpbInlinePowerProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean        isADP        = false;
    // properties
    public transient ShadowObject				$so0;
    
	// Containment specific
	public int slot;
	public int port;
    
    // constructor (from ElementDD)
    public Property_portCpbInlinePowerProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    
    public Property_portCpbInlinePowerProp _$acceptCArgs(int p$slot , int p$port) throws Exception
    {
    	slot = p$slot;
    	port = p$port;
    	
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.14").inst(slot).inst(port));
        
        _label = "portCpbInlinePower";
        if (_alias == null) _alias = "Port Inline Power";
        if (_label == null) _label = "portCpbInlinePowerProp";
        if (_alias == null) _alias = _label;

        return this;
    }
    
    protected void m$read() throws Exception
    {
        // read the shadow objects you need to fill this data
        byte[] Attr = $so0.scalar().octetVal();
        
        // This stays the result, without a trailing ';', when none of the three bits is set.
        value = "none";
        
        int first_flag=0;
        
        // Index i names bit i of the bit string.
        String str[] = {"auto", "on", "off"};
        
        DUtil util = new DUtil(1);
        
        // At least three characters are needed for the loop's charAt calls.
        String BitVal = util.OctetVal2bitString(Attr, value);

        // list the names of all set capability bits, each followed by ';'
        for (int i=0; i<3; i++){
          	if(BitVal.charAt(i) == '1'){
          		if(first_flag++ == 0)
          		value = str[i]+";";
          		
          		else{
          			// For example, with bits 0 and 1 set the result is "auto;on;", which keeps a
          			// trailing separator.
          			value = value + str[i] + ";";
          		}
          	}
          }

    }
	
;}
