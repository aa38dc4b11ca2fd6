/*
 * Builds the context menu for one module slot: Reset, Enable, Disable and a web-interface entry,
 * filtered by the module type read over SNMP. The constructor stores the slot, reads the module IP
 * address once and then builds the items. Enable and Disable become null entries when isCrux
 * matches, and the web entry is null unless isNam matches. The three module actions go through
 * pcvAction, which writes a code to moduleAction.<slot>, asks for confirmation on reset and
 * disable, and turns SNMP failures into DevApiException. The web entry reuses one cached dialog
 * per menu.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import javax.swing.JOptionPane;

/*** Generated MenuDD Menu_CardMenu, DO NOT MODIFY ***/
public class Menu_CardMenu extends MenuDD implements GeneratedIf
{
   private static final boolean isADP = false;

   {
   // Preset members
      _descriptor = Descriptor._Object;
   }

   /**
    * Slot number, used as the instance suffix of every variable this class reads or writes.
    */
   public int sno;
   /**
    * Read once at construction, and empty when the read failed; a later address change on the
    * device is not seen by this menu.
    */
   public String url;
   /* Constructor */
   public Menu_CardMenu(DeviceContext dc,int slotno) throws Exception
   {
      super(dc);        
      sno=slotno;
      // sno must be set first, because getmoduleIPAddress and the isCrux and isNam calls in the
      // item list build their variable names from it.
      url =  getmoduleIPAddress (sno);
       h$setItems(new MenuItemDD[]
      {
         new MenuItemDD(Menu_CardMenu.this, "","Reset")
         {
            protected void m$action() throws Exception
            {
                try {
                        // Reset writes action code 2, Enable writes 3 and Disable writes 4.
                        Menu_CardMenu.this.pcvAction("moduleAction",2);
                }
                  catch (DevApiException ex) {

                       throw ex;
                  }

            }
         },
         (isCrux())?null:new MenuItemDD(Menu_CardMenu.this,"","Enable ")
         {
            protected void m$action() throws Exception
            {
                 try {
                        Menu_CardMenu.this.pcvAction("moduleAction",3);
                }
                  catch (DevApiException ex) {

                       throw ex;
                  }
            }
         },
          (isCrux())?null:new MenuItemDD(Menu_CardMenu.this,"","Disable ")
         {
            protected void m$action() throws Exception
            {
                 try {
                        Menu_CardMenu.this.pcvAction("moduleAction",4);
                }
                  catch (DevApiException ex) {
                       throw ex;
                  }
            }
         },
         (!isNam())
         ?null:new MenuItemDD(Menu_CardMenu.this,"","NAM Web Interface...")
         {
            protected void m$action() throws Exception
            {

               // An empty string also covers a failed address read, so an unreadable address shows
               // the same message as an unconfigured one.
               if (url.length() == 0 || url.compareTo("0.0.0.0") == 0) {
                     Prompt.showMessageBox("CiscoView", "NAM Module has not been configured with an IP address. /n Please configure NAM before launching DIVVA", 2);
                     return;
               }


               // A new dialog is created with the stored url only when none exists yet or
               // Device.getDialog no longer returns it; otherwise the existing one is opened
               // again.
               if (namDlg==null||Device.getDialog(namDlg)==null)
                  namDlg=Dialog_divvaDialog.create(Menu_CardMenu.this.dc(),url);
               Device.openDialog(namDlg,false);
            }
         }


      }); // end of MenuItemDD
   }

      DialogDD namDlg=null;

    public String getmoduleIPAddress(int sno)
    {
        // Example: slot 3 reads "moduleIPAddress.3".
        String mibName="moduleIPAddress."+sno;

        try {
            SnmpResult result = Snmp.snmpGet(dc(), mibName);
            return result.stringVal();
        }
        catch (Exception ex ) {
            // Any exception becomes an empty string instead of propagating.
            System.out.println("Exception in getModuleSwVersion - " + ex.getMessage() );
            return "";
        }
    }

    void pcvAction(String mibvar,int action_code)  throws  DevApiException
    {

            // Read-only sessions get a message and no SNMP set is sent.
            if (!Device.isReadOnly())
            {
                Integer inst=new Integer(sno);
                // Example: "moduleAction", slot 3 and code 4 give "moduleAction.3" set to Integer
                // 4.
                String mibstring=mibvar+"."+inst.toString();
                Object mibvalue=new Integer(action_code);

                SnmpResult result;
                /* confirm reset and disable actions */
                if (action_code==2 || action_code==4) {
                    String disp_msg="Are you Sure ";
                    int answer=Prompt.showConfirmBox("CiscoView",
                                    disp_msg, JOptionPane.YES_NO_OPTION,
                                    3);
                    // Only an answer equal to NO_OPTION cancels; any other answer goes on to the
                    // set.
                    if ( answer == JOptionPane.NO_OPTION )
                        return ;
                }
                try
                {
                    result = snmpSet(mibstring,mibvalue);
                          int status = result.errStatus();
                          // A non-zero error status in the response is raised as DevApiException;
                          // statuses 2, 5 and 17 get a message naming the variable, and any other
                          // status uses the text from SnmpDebug.
                          if (status != 0)
                          {
                            String msg = "Set failed! Status="+SnmpDebug.snmpErrorToString(status);
                            switch(status)
                            {
                              case 2: // noSuchName
                                msg = "Set failed due to noSuchName for "+mibstring;
                                break;
                              case 5: // genErr
                                msg = "Set failed due to snmpRspGenErr for "+mibstring;
                                break;
                              case 17: // notWritable
                                msg = "Set failed due to snmpRspNotWritable for "+mibstring;
                                break;
                              default:
                                break;
                            }
                            DevApiException ex = new DevApiException(msg);
                            ex.setPresentation((byte) 2);
                            throw ex;
                          }

                }
                catch (SnmpException snmpEx)
                {
                       // The SnmpException's own message is not carried into the new exception.
                       String msg = "Set fail! unable to set "+mibstring;
                       DevApiException ex = new DevApiException(msg);
                       ex.setPresentation((byte) 2);
                       throw ex;
                }
            }
            else
            {
                Prompt.showMessageBox("CiscoView","This facility not allowed in Guest Login. Please login as Administrator",2);
            }

    }
    boolean isNam()
    {
        try
        {
            // Example: slot 3 reads "moduleType.3".
            SnmpResult result = snmpGet("moduleType." +sno);
            int card = result.intVal();
            if(card==223 || card==291 || card==914)
            {
                return true;
            }
            return false;
        }
        catch(SnmpException e){
                // A failed read counts as no match, so the web entry is left out.
                return false;
        }
    }
    boolean isCrux()
    {
        try
        {
            SnmpResult result = snmpGet("moduleType." +sno);
            int card = result.intVal();
            if(card==245 ||card==278)
            {
                return true;
            }
            return false;
        }
        catch(SnmpException e)
        {
            // A failed read counts as no match, so Enable and Disable stay in the menu.
            return false;
        }
    }
}
