/*
 * Shows a port's auxiliary VLAN capabilities as read-only text built from one octet-string value,
 * fetched for the slot and port given to _$acceptCArgs. m$read turns the octets into a string of
 * bit characters and names each of the first four bits that is set.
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

public class Property_portCpbAuxiliaryVlanProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean        isADP        = false;
    // properties
    public transient ShadowObject				$so0;
    
	// Containment specific
	public int slot;
	public int port;
    
    // constructor (from ElementDD)
    public Property_portCpbAuxiliaryVlanProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    
    public Property_portCpbAuxiliaryVlanProp _$acceptCArgs(int p$slot , int p$port) throws Exception
    {
    	slot = p$slot;
    	port = p$port;
    	
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.15").inst(slot).inst(port));
        
        _label = "portCpbAuxiliaryVlan";
        if (_alias == null) _alias = "Auxiliary VLAN";
        if (_label == null) _label = "portCpbAuxiliaryVlanProp";
        if (_alias == null) _alias = _label;

        return this;
    }
    
    protected void m$read() throws Exception
    {
        // read the shadow objects you need to fill this data
        byte[] Attr = $so0.scalar().octetVal();
        
        // This value is kept when none of the four bits is set, so an all-clear value reads as
        // "none".
        value = "none";
        
        // Counts the set bits seen so far; zero means the next name replaces the "none" default
        // instead of being appended.
        int first_flag=0;
        
        String str[] = {"vlanNo", "untagged", "dot1p", "none"};
        
        DUtil util = new DUtil(1);
        
        // The bit string must hold at least four characters, or charAt in the loop throws
        // StringIndexOutOfBoundsException.
        String BitVal = util.OctetVal2bitString(Attr, value);

        // join the names of all set capability bits with ';'
        for (int i=0; i<4; i++){
          	if(BitVal.charAt(i) == '1'){
          		if(first_flag++ == 0)
          		value = str[i];
          		
          		else{
          			// For example, with bits 1 and 2 set the result is "untagged;dot1p".
          			value = value + ";" + str[i];
          		}
          	}
          }

    }
}
