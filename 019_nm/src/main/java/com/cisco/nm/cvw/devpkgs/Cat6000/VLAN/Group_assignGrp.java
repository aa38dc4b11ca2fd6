/*
 * Moves one port to a VLAN. The dialog holds CARD, PORT and VLANID. m$write shows them in a
 * confirmation text and, once confirmed, sets vlanPortVlan for instance card.port to the VLAN
 * number through setVar. setVar turns a nonzero SNMP error status or an SnmpException into a
 * DevApiException with presentation 2, carrying a readable message.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Group_assignGrp extends GroupDD implements GeneratedIf
{
    private static final boolean   isADP = false;

    public static void create (CategoryDD c) throws Exception
    {
	c.h$setNamedGroup (new Group_assignGrp(c, null)._$acceptCArgs());
    }								    

    public Group_assignGrp (ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
	super (parent, elmtConstrArg);           

	_descriptor = Descriptor._Object;
	_label = "assignGrp";
    }        

    public Group_assignGrp _$acceptCArgs () throws Exception
    {
	m$construct ();

	return this;
    }

    protected void m$construct () throws Exception
    {
	h$setElements (new ElementDD[]
	{
	    CARD  = new Property_cardProp (_thisElement, new ElmtConstrArg ().label("CARD"))._$acceptCArgs(),
	    PORT  = new Property_portProp (_thisElement, new ElmtConstrArg ().label("PORT"))._$acceptCArgs(),
	    VLANID  = new Property_vlanIDProp (_thisElement, new ElmtConstrArg ().label("VLANID"))._$acceptCArgs (),
	});
    }

    protected void m$write() throws Exception
    {
	String disp_msg = new String("Move Port ");
	// For CARD 3, PORT 12 and VLANID 100 the prompt reads 'Move Port 3/12 to 100'.
	disp_msg = disp_msg.concat(new StringBuffer().append(CARD.value).append("/").append(PORT.value).append(" to ").append(VLANID.value).toString());
	
	int j = Prompt.showConfirmBox ("CiscoView", disp_msg,
					   0, 3);
	// A result of 1 returns without any SNMP set.
	if (j == 1) 
	{
	    return;
	}
	

	// The same example gives the instance '3.12', the variable 'vlanPortVlan.3.12' and the value
	// Integer 100.
	String inst = new StringBuffer().append(CARD.value).append(".").append(PORT.value).toString();

	String mibstring = new StringBuffer().append("vlanPortVlan.").append(inst).toString();
	Object mibvalue = new Integer(VLANID.value);
	
	try {
	    setVar(mibstring, mibvalue);
	    return;
	}
	catch (DevApiException ex) {
	    throw ex;
	}
    }
    
    public  Property_cardProp  CARD;
    public  Property_portProp  PORT;
    public  Property_vlanIDProp  VLANID;
   

    /**
     * Sends one SNMP set. On a nonzero status it starts from the SnmpDebug text for the code and,
     * for codes 2, 17 and 5, replaces that text with a message naming the variable. Any
     * SnmpException is rewrapped with the variable, the value and the exception's message.
     */
    void setVar(String mibstring, Object mibvalue) throws DevApiException {
	try {
	    SnmpResult result = snmpSet(mibstring, mibvalue);
	    
	    int status = result.errStatus();
	    if (status != 0) {
		String msg = new StringBuffer().append("Set failed! Status=").append(SnmpDebug.snmpErrorToString(status)).toString();
		
		// Status codes other than these three keep the generic text built above.
		switch (status) {
		    case 2:
			msg = new StringBuffer().append("Set failed due to noSuchName for ").append(mibstring).toString();
			break;
		    case 17:
			msg = new StringBuffer().append("Set failed due to snmpRspNotWritable for ").append(mibstring).toString();
			break;
		    case 5:
			msg = new StringBuffer().append("Set failed due to snmpRspGenErr for ").append(mibstring).toString();
			break;
		}
		
		DevApiException ex = new DevApiException (msg);
		
		ex.setPresentation ((byte) 2);
		throw ex;
	    }
	}
	catch (SnmpException snmpEx) {
	    String msg = new StringBuffer().append("Set ").append(mibstring).append("to ").append(mibvalue).append(" fail! ").append(snmpEx.getMessage()).toString();
	    
	    DevApiException ex = new DevApiException (msg);
	    ex.setPresentation ((byte) 2);
	    throw ex;
	}
    }
}
