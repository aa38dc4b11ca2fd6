/*
 * OK action of the HTTP interface dialog. It reads the IP address, subnet mask and interface
 * choice, turns them into one "http" command value and, after the user confirms, renders CLI lines
 * through CliBuilder. In wizard mode the lines are queued into Dialog_wizDialog.fwsm_clis and the
 * dialog closes. Otherwise they are previewed and, on approval, executed on the blade module, with
 * the outcome shown in a delivery dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;

import java.util.Vector;

class Dialog_httpLocalIfCfg$3 extends ButtonDD
{
  private final Dialog_httpLocalIfCfg$2 group;

  Dialog_httpLocalIfCfg$3(Dialog_httpLocalIfCfg$2 group, ElementDD
                          elementdd, ElmtConstrArg elmtconstrarg)
    throws Exception
  {
    super(elementdd, elmtconstrarg);

    this.group = group;
  }

  protected void m$action() throws Exception
  {
    String     syntaxfile = "7.5(1)";
    String     devType = "6000";
    String     grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
    Blade_Config bladecfg = new Blade_Config();
    String[][] s_messages = new String[1][2];
    String ipmsg = "";
    String maskmsg = "";
    String httpip ="";
    String httpmask ="";
    String httpif = "";
    int selval;
    ConfigValues     configValues = new ConfigValues();

    try {
        // A null value is reported as missing, and an exception while reading the field is
        // reported as invalid. Either message stops the action only after the command has been
        // conditionally assembled below.
        if (group.httpint.htip.value != null){
            httpip = (group.httpint.htip.value).toString();
        }
        else {
            ipmsg = "IP Address is not entered or Invalid IP Address...\n";
        }
    } catch (Exception numEx) {
        ipmsg = "Invalid IP Address...\n";
    }



     try {
        if (group.httpint.htmask.value != null){
            httpmask = (group.httpint.htmask.value).toString();
        }
        else {
            maskmsg = "Subnet Mask is not entered or Invalid Subnet Mask...\n";
        }
    } catch (Exception numEx) {
        maskmsg = "Invalid Subnet Mask...\n";
    }

    // Selection 0 means no interface and sends an empty if_name. Any other value n picks
    // fwInts[n-1], so selection 2 yields the second entry.
    selval = group.httpint.htif.value ;
    if (selval == 0){
        httpif = "";
    }
    else {
        httpif = group.category.outer.fwInts[selval-1] ;
    }




    // The command is added only when both address and mask are non-empty; otherwise configValues
    // stays empty. A null field also sets a message that ends the action below.
    if ((httpip.length() > 0) && (httpmask.length()> 0)) {
        CmdValues cmd = new CmdValues ("http");
     cmd.addValue("localIP", httpip);
     cmd.addValue("localmask", httpmask);
     cmd.addValue("if_name", httpif);
     cmd.setAction(1);
     configValues.addCmdValues(cmd);
    }


      // The address message is checked before the mask message, so when both fields are missing
      // only the address problem is shown.
      if (ipmsg.length() > 0 ) {
        Prompt.showMessageBox ("Configuring HTTP On Interfaces", ipmsg, 1 );
        return;
      }
      else if (maskmsg.length() > 0 ) {
        Prompt.showMessageBox ("Configuring HTTP On Interfaces", maskmsg, 1 );
        return;
      }

    // A return of 0 continues; any other answer ends the action with nothing built or sent.
    int conf = Prompt.showConfirmBox ("CiscoView", "Proceed With This Configuration ?", 0 ,3) ;
    if (conf == 0) {
       try {
           CliBuilder     cliBuilder = new CliBuilder(syntaxfile,devType, grammarPath);
           Vector clis = cliBuilder.getClis(configValues);
            String clistr = "";
           // Joins every generated line with a trailing newline to form the preview text.
           for ( int i = 0; i < clis.size(); i++) {
               clistr += clis.elementAt(i) + "\n";
            }




      // Wizard mode skips preview and execution. Lines not already in the shared wizard list are
      // appended, so repeating the action does not add the same line twice, and then the dialog
      // closes.
      if(group.category.outer.iswiz == true) {
        for (int x = 0; x < clis.size(); x++) {
                          if(Dialog_wizDialog.fwsm_clis.indexOf(clis.elementAt(x)) == -1)
                Dialog_wizDialog.fwsm_clis.addElement(clis.elementAt(x));
            }

                Device.getDialog(group.category._dialog).close() ;

                      return;
      }

           Ok_flag is_ok = new Ok_flag();
           Device.openDialog( Dialog_Preview_Message_Dlg1.create( dc(), clistr,group.category._dialog, is_ok), true );
           // The preview dialog fills is_ok; when it is false, the action ends without sending
           // anything to the device.
           if (is_ok.getValue() ) {
       s_messages = bladecfg.executeFwsmModuleCLIs(group.category.outer.loginD  ,
                                        group.category.outer.ipaddress,
                    dc(),
                    group.category.outer.slotno,
                    clis);
              // An empty or blank second entry of the first row counts as success. Any other text
              // is passed to the delivery dialog as the message to show.
              if (s_messages[0][1].trim().length() == 0) {

                String messg = "Successfully Configured HTTP On "+
       "Local Interfaces";
                Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg1.create(
                 dc(),group.category.outer.loginD, group.category.outer.slotno, messg, group.category.outer.parent, group.category._dialog, 2, group.category.outer.iswiz),true);
                 }
              else {

                  Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg1.create(
                 dc(),group.category.outer.loginD, group.category.outer.slotno, s_messages[0][1], group.category.outer.parent, group.category._dialog, 2, group.category.outer.iswiz),true);
              }
        return ;
           }
           return;

        } // end of try

       catch (CliGPBException e) {
        // The message dialog receives the parse exception's detail.
        if(group.category.outer.iswiz == false) {
            // Outside wizard mode the detail goes to a delivered-message dialog; in wizard mode it
            // is shown in a plain message box instead.
            Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create( dc(),  e.getMessage()), true);
            }
        else
            Prompt.showMessageBox ("Configuring HTTP On Interfaces", e.getMessage(), 1 );
        return ;
       } //end of catch
    } // end of if
  }
}
