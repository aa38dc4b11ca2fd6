/*
 * Handles the OK press of the Modify SSL VLAN dialog. It compares the eight values the dialog was
 * opened with against the edited fields, then builds an ssl-proxy vlan command whose sub-commands
 * cover only what changed. Entries that are missing or unreadable turn into messages, and these
 * decide whether the action stops, asks the user, or goes on. The generated CLI lines appear in a
 * preview dialog, and only after the preview reports approval are they sent to the blade with the
 * owner's login, address and slot. The outcome is then shown in a delivery dialog.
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

class UpdateSteVlanOkButton extends ButtonDD
{

    /**
     * Reaches the edited fields through updste, and reaches the dialog's inputs, login, address,
     * slot and parent through category.owner.
     */
    private final UpdateSteVlanGroup  group;

    UpdateSteVlanOkButton(UpdateSteVlanGroup p$group, ElementDD p$parentElement, ElmtConstrArg p$$o$constrArg)
    throws Exception
        {
            super(p$parentElement, p$$o$constrArg);
            group = p$group;

        }

    protected void m$action()
        throws Exception
    {
        // These three values are passed to CliBuilder, which turns configValues into CLI lines.
        String syntaxfile = "7.5(1)";
        String devType = "6000";
        String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
        Blade_Config bladecfg = new Blade_Config();

        // This array is replaced by the result of executeSteModuleCLIs, whose entry [0][1] holds
        // the error text checked after delivery.
        String[][] messages = new String[1][2];

        String mandatmsg = "";
        String rangemsg = "";

    //For Virtual IP ,SubnetMask,DefaultGateway ,Route IP ,Route Subnet Mask,Route Default Gateway
    String ipmsg = "";
    String maskmsg = "";
    String gatemsg = "";
    String ipmsg1 = "";
    String maskmsg1 = "";
    String gatemsg1 = "";

    //Values From Config File
    String vlid = "";
    String vlip = "";
    String vlmask = "";
    String vlgate = "";
    String vlrip = "";
    String vlrmask = "";
    String vlrgate = "";
    String isadmin = "";

    //String Array Used for CurrentConfig Vlan Values
    vlid = group.category.owner.inputstr[0][0];
    vlip = group.category.owner.inputstr[0][1];
    vlmask = group.category.owner.inputstr[0][2];
    vlgate = group.category.owner.inputstr[0][3];
    vlrip = group.category.owner.inputstr[0][4];
    vlrmask = group.category.owner.inputstr[0][5];
    vlrgate = group.category.owner.inputstr[0][6];
    // isadmin is compared as text with cadmin, and cadmin is always "True" or "False", so the
    // admin state counts as unchanged only when isadmin is exactly one of those strings and
    // matches.
    isadmin = group.category.owner.inputstr[0][7];

    //Modified Config Values Entered by User
    String cip = "";
    String cmask = "";
    String cgate = "";
    String crip = "";
    String crmask = "";
    String crgate = "";
    String cadmin = "";

    // Each field read below follows the same pattern. A non-null value becomes text. A null value
    // leaves the text empty and sets a "not entered" message. An exception while reading sets an
    // "Invalid" message instead. Empty text later means the field is cleared or skipped.
    try
    {
        if (group.updste.cvip.value != null)
        {
            cip = group.updste.cvip.value.toString();
        }
        else {
            ipmsg = "IP Address is not entered or Invalid IP Address...\n";
        }

    }
    catch (Exception numEx)
    {
        ipmsg = "Invalid IP Address Entered...\n";
    }

    try
    {
        if (group.updste.cvmask.value != null)
        {
            cmask = group.updste.cvmask.value.toString();
        }
        else {
           maskmsg = "Subnet Mask is not entered or Invalid Subnet Mask...\n";
        }

    }
    catch (Exception numEx)
    {
        maskmsg = "Invalid Subnet Mask Entered...\n";
    }

    try
    {
        if (group.updste.cvgate.value != null)
        {
            cgate = group.updste.cvgate.value.toString();
        }
        else {
            gatemsg = "Gateway Value is not entered or Invalid Gateway... \n ";
        }
    }
    catch (Exception numEx)
    {
            gatemsg = "Invalid Gateway Entered...\n";
    }

    // A value of 0 maps to "True" and any other value maps to "False".
    if (group.updste.cvisadmin.value == 0) //Is Admin True
        cadmin = "True";
    else
        cadmin = "False";

    try
    {
        if (group.updste.cvrip.value != null)
        {
            crip = group.updste.cvrip.value.toString();
        }
        else {
            ipmsg1 = "Route IP Address is not entered or Invalid IP Address...\n";
        }
    }
    catch (Exception numEx)
    {
            ipmsg1 = "Invalid Route IP Address Entered...\n";
    }

    try
    {
        if (group.updste.cvrmask.value != null)
        {
           crmask = group.updste.cvrmask.value.toString();
        }
        else {
            maskmsg1 = "Route Subnet Mask is not entered or Invalid Subnet Mask...\n";
        }
    }
    catch (Exception numEx)
    {
        maskmsg1 = "Invalid Route Subnet Mask Entered...\n";
    }

    try
    {
        if (group.updste.cvrgate.value != null)
        {
            crgate = group.updste.cvrgate.value.toString();
        }
        else {
         gatemsg1 = "Route Gateway Value is not entered or Invalid Gateway... \n ";
        }
    }
    catch (Exception numEx)
    {
            gatemsg1 = "Invalid Route Gateway Entered...\n";
    }

    boolean failflg = false;
    String disp_msg = "";

    ConfigValues configValues = new ConfigValues();


    // If every edited value equals its current value, only a message is shown and nothing is built
    // or sent. For example, when nothing was touched and the admin control is still 0 against a
    // stored "True", this branch is taken.
    if (cip.equals(vlip) && cmask.equals(vlmask) && cgate.equals(vlgate)
        && crip.equals(vlrip) && crmask.equals(vlrmask) &&crgate.equals(vlrgate) && isadmin.equals(cadmin))
    {
        failflg = true;
        disp_msg = "There is no change in the Configuration Values";
        Prompt.showMessageBox("Modify SSL VLAN", disp_msg,  1);
    }
    else {

        failflg = false;


        //Adding Mode Cmd and Mode Cmd Params
        CmdValues cmd = new CmdValues("ssl-proxy");
        cmd.addValue("vlan", "vlan");
        cmd.addValue("vlan_number", vlid);
        cmd.setAction(1);
        configValues.addCmdValues(cmd);

        // Sub-commands collect in subcfg, which is attached to cmd before any CLIs are generated.
        ConfigValues subcfg = new ConfigValues();
        if (!(vlip.equals(cip)) || !(vlmask.equals(cmask))) {
            if (cip.length()>0 && cmask.length()>0) {
                CmdValues subcmd1 = new CmdValues("ipaddr");
                subcmd1.addValue("vlan_ipadd", cip);
                subcmd1.addValue("vlan_mask", cmask);
                subcmd1.setAction(1);
                subcfg.addCmdValues(subcmd1);
            }
            else if (vlip.length()>0 && vlmask.length()>0){
                CmdValues subcmd1 = new CmdValues("ipaddr");
                subcmd1.addValue("vlan_ipadd", cip);
                subcmd1.addValue("vlan_mask", cmask);
                subcmd1.setAction(2);
                subcfg.addCmdValues(subcmd1);
            }
        }

        // The gateway follows the same rule with a single value: action 1 for a non-empty new
        // value, and action 2 when it was cleared but an old one exists.
        if (!(vlgate.equals(cgate))) {
            if (cgate.length()>0) {
                CmdValues subcmd2 = new CmdValues("gateway");
                subcmd2.addValue("vlan_gateway", cgate);
                subcmd2.setAction(1);
                subcfg.addCmdValues(subcmd2);
            }
            else if (vlgate.length()>0){
                CmdValues subcmd2 = new CmdValues("gateway");
                subcmd2.addValue("vlan_gateway", cgate);
                subcmd2.setAction(2);
                subcfg.addCmdValues(subcmd2);
            }
        }

        // A change in any of the three route values triggers this block. Action 1 needs only a new
        // IP and mask, so the gateway may be empty. Action 2 needs all three old values and sends
        // those old values.
        if (!(vlrip.equals(crip)) || !(vlrmask.equals(crmask)) || !(vlrgate.equals(crgate))) {
            if (crip.length()>0 && crmask.length()>0) {
                CmdValues subcmd3 = new CmdValues("route");
                subcmd3.addValue("vlan_ripadd", crip);
                subcmd3.addValue("vlan_rmask", crmask);
                subcmd3.addValue("gateway","gateway");
                subcmd3.addValue("vlan_rgateway", crgate);
                subcmd3.setAction(1);
                subcfg.addCmdValues(subcmd3);
            }
            else if (vlrip.length()>0 && vlrmask.length()>0 && vlrgate.length()>0){
                CmdValues subcmd3 = new CmdValues("route");
                subcmd3.addValue("vlan_ripadd", vlrip);
                subcmd3.addValue("vlan_rmask", vlrmask);
                subcmd3.addValue("gateway", "gateway");
                subcmd3.addValue("vlan_rgateway", vlrgate);
                subcmd3.setAction(2);
                subcfg.addCmdValues(subcmd3);
            }
        }
     // The admin sub-command is added only when a current admin state exists and differs. It
     // always uses action 1, even when the new state is "False"; in that case the generated line
     // is rewritten to " no admin " further down.
     if (isadmin.trim().length()>0) {
         if (!(isadmin.trim().equals(cadmin.trim()))) {
                CmdValues subcmd6 = new CmdValues("admin");
                subcmd6.setAction(1);
                subcfg.addCmdValues(subcmd6);
         }
     }

 	      //Add the mode command string values to the main configValues
        cmd.setModeCmdsValues(subcfg);

        configValues.print();
        int conf=0;
        int conf1=0;
    // A mask message with no IP message is only displayed, and conf stays 0, so the action
    // continues. Any IP or gateway message instead asks for confirmation, and only a return of 0
    // continues. For example, a valid IP with an empty gateway shows the gateway text in the
    // confirm box.
    if (ipmsg.length()==0 && maskmsg.length()>0)
    {
        Prompt.showMessageBox("Modify SSL VLAN", maskmsg,  1);
    }
    else if (ipmsg.length()>0 || gatemsg.length()>0)
    {
    conf = Prompt.showConfirmBox("CiscoView",ipmsg + gatemsg + "\n Proceed With This Configuration ?", 0, 3);
    }
    if (conf==0)
    {
    // If any route field has text, at most one route message is shown, checked in the order IP,
    // mask, gateway, and showing one sets conf1 to 1, which stops delivery. If all route fields
    // are empty, the user is asked whether to proceed without a static route, and 0 continues.
    if(((crip.trim().length()!=0 && crip!=null)) || (crmask.trim().length()!=0 && crmask!=null)
    || ((crgate.trim().length()!=0 && crgate!=null)))
    {
        if (ipmsg1.length()>0)
        {
            conf1 = 1;
            Prompt.showMessageBox("Modify SSL VLAN", ipmsg1,  1);
        }
        else if (ipmsg1.length()==0 && maskmsg1.length()>0)
        {
            conf1 = 1;
             Prompt.showMessageBox("Modify SSL VLAN", maskmsg1,  1);
        }
        else if (ipmsg1.length()==0 && maskmsg1.length()==0 && gatemsg1.length()>0)
        {
            conf1 = 1;
            Prompt.showMessageBox("Modify SSL VLAN", gatemsg1,  1);
        }
    }
    else {
    conf1 = Prompt.showConfirmBox("CiscoView", "\n Proceed Without Static Route Configuration ?", 0, 3);
    }

    try
    {
            if (failflg == false && conf1 == 0)
            {
                CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath);
                Vector clis = cliBuilder.getClis(configValues);


                // Only the first generated line containing "admin" is replaced, and only when
                // admin is being turned off.
                if(isadmin.trim().length()>0) {
                    if (!(isadmin.trim().equals(cadmin.trim()))) {
                        for (int k = 0; k < clis.size(); k++) {
                            if (((String) clis.elementAt(k)).indexOf("admin") != -1) {
                                if (cadmin.equals("False")) {
                                    clis.setElementAt(" no admin ", k);
                                    break;
                                }
                            }
                        }
                    }
                }
                // The lines are joined with newlines, only to be shown in the preview.
                String clistr = "";
                for (int i = 0; i < clis.size(); i++) {
                    clistr += (clis.elementAt(i)+"\n");
                }

                // The preview dialog receives is_ok, and the CLIs are sent only if it reads true
                // afterwards.
                Ok_flag is_ok = new Ok_flag();

                //Call preview dialog
                Device.openDialog(Dialog_Preview_Message_Dlg1.create(dc(),clistr , group.category._dialog,is_ok), true);

                if (is_ok.getValue() == true)
                {
                    // The Device used here comes from devapi, not the cddapi Device used by the
                    // create methods. A trimmed empty messages[0][1] counts as success.
                    messages = bladecfg.executeSteModuleCLIs(group.category.owner.loginD, group.category.owner.ipaddress, dc(),group.category.owner.slotno, clis);

                    // On success, the delivery dialog shows a fixed text and the action returns.
                    // Otherwise the same dialog shows the returned error text.
                    if (messages[0][1].trim().length()==0)
                    {
                    String messg = "Successfully Updated SSL VLANs";
                        Device.openDialog(Dialog_Ste_Cli_Delivery_Dlg1.create(dc(),group.category.owner.loginD, group.category.owner.slotno,messg, group.category.owner.parent, group.category._dialog), true);
                        return;
                    }
                    else
                        Device.openDialog(Dialog_Ste_Cli_Delivery_Dlg1.create(dc(),group.category.owner.loginD, group.category.owner.slotno,messages[0][1], group.category.owner.parent, group.category._dialog), true);
                }
            }
        }
    catch (CliGPBException e) {
                    // The exception's own message is shown, since messages may still be unfilled
                    // if the exception happens before execution.
                    Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(), e.getMessage()), true);
        }
}
}
    }
}
