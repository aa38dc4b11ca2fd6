/*
 * Builds the menu for one module, identified by sno, and performs its actions by SNMP. The
 * constructor probes the module type through isHydra96 to decide whether the first item, which
 * switches the view of varInst, is present. The other three items pass action codes 2, 3 and 4 to
 * pcvAction. pcvAction writes the code to moduleAction.<sno> after a read-only check and, for
 * codes 2 and 4, a confirmation.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VariantDD;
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

public class Menu_HydraMenu extends MenuDD implements GeneratedIf {
   private static final boolean isADP = false;
   public int sno;
   public VariantDD varInst;

   public Menu_HydraMenu(DeviceContext dc, int sno, VariantDD varInst) throws Exception {
      super(dc);
      // sno must be set before the item array is built, since isHydra96 reads it to form
      // moduleType.<sno>.
      this.sno = sno;
      this.varInst = varInst;
      _descriptor = Descriptor._Object;
      // The conditional covers only the first slot: the array always has four entries, the first
      // null unless isHydra96 returns true.
      MenuItemDD[] arr = new MenuItemDD[]{
    		  !this.isHydra96() ? null: 
    			new Menu_HydraMenu$1(this, this, "", "View Physical Ports"), 
    			new Menu_HydraMenu$2(this, this, "", "Reset"), 
    			new Menu_HydraMenu$3(this, this, "", "Enable "), 
    			new Menu_HydraMenu$4(this, this, "", "Disable ")};
      h$setItems(arr);
   }

   void pcvAction(String mibvar, int action_code) throws DevApiException {
      if (!Device.isReadOnly()) {
         Integer inst = new Integer(sno);
         String mibstring = mibvar + "." + inst.toString();
         Object mibvalue = new Integer(action_code);
         // Codes 2 and 4 need confirmation; a reply of 1 returns before any set, so code 3 is the
         // only one sent at once.
         if (action_code == 2 || action_code == 4) {
            String disp_msg = "Are you Sure ";
            int j = Prompt.showConfirmBox("CiscoView", disp_msg, 0, 3);
            if (j == 1) {
               return;
            }
         }

         try {
            SnmpResult result = this.snmpSet(mibstring, mibvalue);
            int status = result.errStatus();
            // Statuses 2, 5 and 17 get messages naming the variable; any other status keeps
            // SnmpDebug's text.
            if (status != 0) {
               String msg = "Set failed! Status=" + SnmpDebug.snmpErrorToString(status);
               switch (status) {
                  case 2:
                     msg = "Set failed due to noSuchName for " + mibstring;
                     break;
                  case 5:
                     msg = "Set failed due to snmpRspGenErr for " + mibstring;
                     break;
                  case 17:
                     msg = "Set failed due to snmpRspNotWritable for " + mibstring;
               }

               DevApiException exc = new DevApiException(msg);
               exc.setPresentation((byte)2);
               throw exc;
            }
         } catch (SnmpException snmpEx) {
            String msg = "Set fail! unable to set " + mibstring;
            DevApiException exc = new DevApiException(msg);
            exc.setPresentation((byte)2);
            throw exc;
         }
      } else {
         Prompt.showMessageBox("CiscoView", "This facility not allowed in Guest Login. Please login as Administrator", 2);
      }
   }
   
   boolean isHydra96() {
	    try {
	      // For sno 3 this reads moduleType.3; the result is true only for the value 506, and an
	      // SnmpException counts as false.
	      SnmpResult r = this.snmpGet("moduleType." + sno);
			int card = r.intVal();
			if (card == 506) {
				return true; 
			} else {
				return false;
			}
	    } catch (SnmpException e) {
	      return false;
	    }
   }
}
