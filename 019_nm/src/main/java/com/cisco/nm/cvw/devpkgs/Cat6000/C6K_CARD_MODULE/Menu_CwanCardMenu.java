/*
 * Builds a two-item menu for one module and carries out the items' actions by SNMP set. Each item
 * class calls pcvAction with its own action code. pcvAction checks read-only mode, asks for
 * confirmation on code 2, writes the code to moduleAction.<sno>, and turns SNMP failures into a
 * DevApiException for the caller.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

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

public class Menu_CwanCardMenu extends MenuDD implements GeneratedIf {
   private static final boolean isADP = false;
   /**
    * Instance number appended to the MIB variable name, so sno 4 targets moduleAction.4.
    */
   public int sno;

   public Menu_CwanCardMenu(DeviceContext dc, int sno) throws Exception {
      super(dc);
      this.sno = sno;
      _descriptor = Descriptor._Object;
      MenuItemDD[] arr = new MenuItemDD[]{new Menu_CwanCardMenu$1(this, this, "", "Reset"), new Menu_CwanCardMenu$2(this, this, "", "Enable ")};
      h$setItems(arr);
   }
   
   void pcvAction(String mibvar, int action_code) throws DevApiException {
      // In read-only mode nothing is sent; the user only sees a message box.
      if (!Device.isReadOnly()) {
         Integer inst = new Integer(sno);
         String mibstring = mibvar + "." + inst.toString();
         Object mibvalue = new Integer(action_code);
         if (action_code == 2) {
            String disp_msg = "Are you Sure? ";
            // Only code 2 is confirmed; a reply of 1 returns without any set, and any other reply
            // goes on.
            int j = Prompt.showConfirmBox("CiscoView", disp_msg, 0, 3);
            if (j == 1) {
               return;
            }
         }

         try {
            SnmpResult result = this.snmpSet(mibstring, mibvalue);
            int status = result.errStatus();
            // A nonzero error status starts from SnmpDebug's generic text, which statuses 2, 5 and
            // 17 replace with their own text naming the variable.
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
}
