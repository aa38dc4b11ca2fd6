/*
 * Shows which broadcast-suppression modes a port supports as read-only text, from one octet-string
 * value fetched for the slot and port passed to _$acceptCArgs. m$read converts the octets to a
 * string of bit characters and names the first two bits when they are set, so the text is "none",
 * one mode, or both.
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

public class Property_portCpbBroadcastSuppressionProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean        isADP        = false;
    // properties
    public transient ShadowObject				$so0;
    
	// Containment specific
	public int slot;
	public int port;
    
    // constructor (from ElementDD)
    public Property_portCpbBroadcastSuppressionProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    
    public Property_portCpbBroadcastSuppressionProp _$acceptCArgs(int p$slot , int p$port) throws Exception
    {
    	slot = p$slot;
    	port = p$port;
    	
        // Slot and then port are appended as instance indexes; $so0 is null until this call, so
        // m$read must come after it.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.8").inst(slot).inst(port));
        
        _label = "portCpbBroadcastSuppression";
        if (_alias == null) _alias = "Broadcast Suppression";
        if (_label == null) _label = "portCpbBroadcastSuppressionProp";
        if (_alias == null) _alias = _label;

        return this;
    }
    
    protected void m$read() throws Exception
    {
        // read the shadow objects you need to fill this data
        byte[] Attr = $so0.scalar().octetVal();
        
        
        // This stays the result when neither bit is set.
        value = "none";
        
        // Becomes non-zero once a name is stored, after which further names are appended.
        int first_flag=0;
        
        String str[] = {"by pps", "by percentage"};
        
        DUtil util = new DUtil(1);
        
        String BitVal = util.OctetVal2bitString(Attr, value);

        // join the names of all set capability bits with ';'
        for (int i=0; i<2; i++){
          	// Only the first two characters are read, so the bit string needs at least two; with
          	// both bits set the result is "by pps;by percentage".
          	if(BitVal.charAt(i) == '1'){
          		if(first_flag++ == 0)
          		value = str[i];
          		
          		else{
          			value = value + ";" + str[i];
          		}
          	}
          }
       

    }
}
