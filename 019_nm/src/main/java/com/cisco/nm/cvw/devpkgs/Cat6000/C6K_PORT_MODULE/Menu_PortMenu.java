/*
 * Offers Enable and Disable menu items for a port identified by card and port number. The
 * constructor looks up the port's ifIndex once with an SNMP get, and both items reuse that cached
 * value. Each item calls pcvAction, which writes ifAdminStatus for that index and asks for
 * confirmation before a Disable. Set errors and SNMP exceptions become DevApiExceptions. Read-only
 * sessions get a message box instead of a set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Menu_PortMenu extends MenuDD implements GeneratedIf
{ 
   static final private boolean isADP = false;
   /**
    * Card and port numbers, used only to look up pifIndex.
    */
   public int cno;
   public int pno;
   public int pifIndex;

   public Menu_PortMenu(DeviceContext dc, int c, int p) throws Exception
   {
      super(dc);
      cno = c;
      pno = p;

      _descriptor = Descriptor._Object;


      // Card 3 port 5 reads portIfIndex.3.5. A failing get throws out of the constructor, so no
      // menu is built. Once built, the menu keeps using this index without reading it again.
      pifIndex = snmpGet("portIfIndex." + cno + "." + pno).intVal();

      h$setItems( new MenuItemDD [] {
new MenuItemDD(this, "", "Enable") {
protected void m$action() throws Exception  {
   try {
      // Enable writes 1 and Disable writes 2 to the resolved interface.
      pcvAction(pifIndex, "ifAdminStatus", 1);
   } catch  (DevApiException ex) {
      throw ex;
   }

}
},
new MenuItemDD(this, "", "Disable") {
protected void m$action() throws Exception  {
   try {
      pcvAction(pifIndex, "ifAdminStatus", 2);
   } catch  (DevApiException ex) {
      throw ex;
   }

}
}
    });
   }
      
   // Generated normal methods
  void pcvAction(int pifIndex, String mibvar, int action_code) throws DevApiException
  {
     if (Device.isReadOnly() == false)
     {
	// pop up the message Box if I am going to change state of interface
	
	
	Integer inst = new Integer(pifIndex);
	String mibstring = mibvar + "." + inst.toString();
        Object mibvalue;
	String disp_msg, msg;
	SnmpResult result;
	int status;

	
	if(action_code == 2 || action_code == 4){
	    disp_msg = "Are you Sure ";
	    int j = Prompt.showConfirmBox("CiscoView",disp_msg, 0, 3);
	    if (j == 1) {
		return;
	    }
	}
	try {
	    mibvalue = new Integer(action_code);
	    result = snmpSet(mibstring, mibvalue);
	    status = result.errStatus();
	    // A non-zero status raises a DevApiException with presentation 2. Codes 2, 5 and 17 get a
	    // message naming the variable, and other codes get SnmpDebug text.
	    if (status != 0) {
		msg = "Set failed! Status=" + SnmpDebug.snmpErrorToString(status);
		switch (status) {
		case 2:
		    msg = "Set failed due to noSuchName for " + mibstring;
		    break;
		case 5:
		    msg = "Set failed due to snmpRspGenErr for " + mibstring;
		    break;
		case 17:
		    msg = "Set failed due to snmpRspNotWritable for " + mibstring;
		    break;			
		}
		DevApiException ex = new DevApiException(msg);
		ex.setPresentation((byte) 2);
		throw ex;
	    }
	} catch (SnmpException snmpEx) {
	    msg = "Set fail! unable to set " + mibstring;
	    DevApiException ex = new DevApiException(msg);
	    ex.setPresentation((byte) 2);
	    throw ex;
	}
	


    }
    else
    { Prompt.showMessageBox("CiscoView","This facility not allowed in Guest Login. Please login as Administrator",2); }
}

}
