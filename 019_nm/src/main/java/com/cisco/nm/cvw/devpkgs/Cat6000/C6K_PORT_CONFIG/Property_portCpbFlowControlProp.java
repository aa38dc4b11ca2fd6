/*
 * Shows a port's flow-control capabilities as read-only text, from one octet-string value fetched
 * for the slot and port given to _$acceptCArgs. m$read converts the octets to a string of bit
 * characters and names each of the first six that is set, with receive settings in positions 0 to
 * 2 and send settings in positions 3 to 5.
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

public class Property_portCpbFlowControlProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean        isADP        = false;
    // properties
    public transient ShadowObject				$so0;
    
	// Containment specific
	public int slot;
	public int port;
    
    // constructor (from ElementDD)
    public Property_portCpbFlowControlProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    
    public Property_portCpbFlowControlProp _$acceptCArgs(int p$slot , int p$port) throws Exception
    {
    	slot = p$slot;
    	port = p$port;
    	
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.9").inst(slot).inst(port));
        
        _label = "portCpbFlowControl";
        if (_alias == null) _alias = "Flow Control";
        if (_label == null) _label = "portCpbFlowControlProp";
        if (_alias == null) _alias = _label;

        return this;
    }
    
    protected void m$read() throws Exception
    {
        // read the shadow objects you need to fill this data
        byte[] Attr = $so0.scalar().octetVal();
        
        // This stays the result if none of the six bits is set.
        value = "none";
        
        // Zero means no name has been stored yet, so the next one replaces "none" rather than
        // being appended.
        int first_flag=0;
        
        String str[] = {"Receive Off", "Receive On", "Receive Desired", "Send Off", "Send On", "Send Desired"};
        
        DUtil util = new DUtil(1);
        
        // The bit string needs at least six characters, or charAt throws in the loop.
        String BitVal = util.OctetVal2bitString(Attr, value);

        // join the names of all set capability bits with ';'
        for (int i=0; i<6; i++){
          	if(BitVal.charAt(i) == '1'){
          		if(first_flag++ == 0)
          		value = str[i];
          		
          		else{
          			// For example, with bits 1 and 4 set the result is "Receive On;Send On".
          			value = value + ";" + str[i];
          		}
          	}
          }

    }
	
;}
