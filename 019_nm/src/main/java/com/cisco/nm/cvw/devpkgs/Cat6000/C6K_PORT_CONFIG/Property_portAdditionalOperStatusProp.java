/*
 * Read-only text property listing a port's additional operational states. _$acceptCArgs must run
 * before m$read, since it creates the single shadow object indexed by slot and port. m$read
 * fetches an octet string, has DUtil convert it to a string of '0' and '1' characters, and joins
 * the names of the set bits among the first 14, each followed by ';'. If none of those bits is
 * set, the value stays "none".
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

public class Property_portAdditionalOperStatusProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    // generated properties
    public transient ShadowObject $so0;

    // copy constructor parameters
    public int slot;
    public int port;

    public Property_portAdditionalOperStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_portAdditionalOperStatusProp _$acceptCArgs(int newSlot, int newPort) throws Exception
    {
        slot = newSlot;
        port = newPort;
        
        $so0 = _dc.createSO(Dsg.get(
            ".1.3.6.1.4.1.9.5.1.4.1.1.23").inst(slot).inst(port));
        
        // other non-transient copy member init
        _label = "portAdditionalOperStatus" + "";
        if (_alias == null)
            _alias = "Port Additional Status";
        if (_label == null)
            _label = "portAdditionalOperStatusProp" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception
    {
        byte[] Attr = $so0.scalar().octetVal();
        value="none";
        
        // Position i names bit i of the bit string, so the order of these 14 names must match the
        // bit order.
        String [] StaticArr={"other" ,
		    		 "connected" ,
		    		 "standby" , 
		    		 "faulty" ,
		    		 "notConnected" ,
		    		 "inactive" ,
		    		 "shutdown" ,
		    		 "dripDis" ,
		    		 "disabled" ,
		    		 "monitor" ,
		    		 "errdisable",
		    		 "linkFaulty" ,
		    		 "onHook" , 
		    		 "offHook"						};

        
        DUtil util=new DUtil(2);
        // The loop reads characters 0 through 13 of this result, so it must be at least 14
        // characters long or charAt throws.
        String bitVal=util.OctetVal2bitString(Attr,value);
        // Counts the set bits found so far, so that only the first one replaces "none" and the
        // later ones append.
        int first_flag=0;
        // each set bit adds its status name, separated by ';'
        for (int i=0; i<14; i++){
        	if (bitVal.charAt(i)=='1'){
        		// For example, bits 1 and 6 set give "connected;" and then "connected;shutdown;".
        		if (first_flag++==0) value=StaticArr[i]+";";
        		else value=value+StaticArr[i]+";";
        	}
        }
    }
}
