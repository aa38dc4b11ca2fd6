/*
 * Handles the OK press of the Modify CSM VLAN dialog. It compares the dialog's stored address and
 * mask with the values entered in the group, builds a module/vlan/ip command tree and turns it
 * into CLI text with CliBuilder. When values are unchanged or missing, it shows message boxes and
 * sends nothing. Otherwise it shows a preview, and only if that is accepted does Blade_Config run
 * the CLIs on the slot's module, after which a delivery dialog shows success or the returned text.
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

class Dialog_updateSlbVlan$3 extends ButtonDD {
    private final Dialog_updateSlbVlan$2 group;

    Dialog_updateSlbVlan$3(Dialog_updateSlbVlan$2 group, ElementDD parentElement, ElmtConstrArg args) throws Exception {
        super(parentElement, args);
        this.group = group;
    }

    protected void m$action() throws Exception {
        // Syntax file, device type and grammar path are the three arguments CliBuilder uses to
        // locate its grammar.
        String syntaxfile = "7.5(1)";
        String devType = "6000";
        String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
        Blade_Config bladecfg = new Blade_Config();
        String[][] messages = new String[1][2];
        String disp_msg = "";
        String rangemsg = "";
        String vlid = "";
        String vltype = "";
        String vlip = "";
        String vlmask = "";
        String vlgate = "";
        String cli = "";
        boolean failflg = false;
        // Row 0 of inputstr holds the VLAN's values before editing: number, type, address, mask,
        // gateway. The type is lowercased before it goes into the vlan command.
        vlid = this.group.category.dialog.inputstr[0][0];
        vltype = this.group.category.dialog.inputstr[0][1].toLowerCase();
        vlip = this.group.category.dialog.inputstr[0][2];
        vlmask = this.group.category.dialog.inputstr[0][3];
        vlgate = this.group.category.dialog.inputstr[0][4];
        String cip = "";
        String cmask = "";

        // An exception while reading the fields leaves cip or cmask empty, which the length checks
        // below then report as a missing value.
        try {
            if(this.group.updcsm.cvip.value != null) {
                cip = this.group.updcsm.cvip.value.toString();
            }

            if(this.group.updcsm.cvmask.value != null) {
                cmask = this.group.updcsm.cvmask.value.toString();
            }
        } catch (Exception numEx) {
        }

        // The vlan command is nested under the module command, and the ip command under the vlan,
        // through setModeCmdsValues.
        ConfigValues configValues = new ConfigValues();
        CmdValues cmd = new CmdValues("module");
        cmd.addValue("ContentSwitchingModule", "ContentSwitchingModule");
        cmd.addValue("csm_slot", this.group.category.dialog.slotno);
        cmd.setAction(1);
        configValues.addCmdValues(cmd);
        ConfigValues subcfg = new ConfigValues();
        CmdValues subcmd1 = new CmdValues("vlan");
        subcmd1.addValue("vlan_number", vlid);
        subcmd1.addValue("vlan_type", vltype);
        subcmd1.setAction(1);
        subcfg.addCmdValues(subcmd1);
        ConfigValues subcfg1 = new ConfigValues();
        // When address and mask both match the stored ones, the vlan sub-config is never attached,
        // so failflg must stop delivery.
        if(vlip.equals(cip) && vlmask.equals(cmask)) {
            // Nothing was modified, so there is no configuration to deliver
            failflg = true;
            disp_msg = "There is no change in the IP Address/Mask/Gateway Values";
            Prompt.showMessageBox("Modify CSM VLAN", disp_msg, 1);
        } else {
            // The ip address command is added only when both fields are non-empty; otherwise the
            // vlan sub-mode is attached with no commands under it.
            if(cip.length() > 0 && cmask.length() > 0) {
                CmdValues subcmd2 = new CmdValues("ip");
                subcmd2.addValue("address", "address");
                subcmd2.addValue("csmVlanIP", cip);
                subcmd2.addValue("csmVlanSubnet", cmask);
                subcmd2.setAction(1);
                subcfg1.addCmdValues(subcmd2);
            }

            subcmd1.setModeCmdsValues(subcfg1);
            cmd.setModeCmdsValues(subcfg);
        }

        try {
            CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath);
            // CLIs are generated before the empty-field checks, so a CliGPBException skips those
            // checks and goes straight to the catch.
            Vector clis = cliBuilder.getClis(configValues);
            // Each check shows its own box, so an empty address and mask give two boxes; if the
            // stored pair is also empty, the unchanged box makes three.
            if(cip.length() == 0) {
                failflg = true;
                String messgtxt = "IP Address is not entered or Invalid IP Address...";
                Prompt.showMessageBox("Modify CSM VLAN", messgtxt, 1);
            }

            if(cmask.length() == 0) {
                failflg = true;
                String messgtxt = "Subnet Mask is not entered or Invalid Subnet Mask...";
                Prompt.showMessageBox("Modify CSM VLAN", messgtxt, 1);
            }

            if(!failflg) {
                String clistr = "";

                // Each CLI is followed by a newline, so CLIs a and b give "a", newline, "b",
                // newline.
                for(int i = 0; i < clis.size(); ++i) {
                    clistr = clistr + clis.elementAt(i) + "\n";
                }

                Ok_flag is_ok = new Ok_flag();
                Device.openDialog(Dialog_Preview_Message_Dlg1.create(this.dc(), clistr, this.group.category._dialog, is_ok), true);
                // is_ok is read after the preview dialog returns, and only a true value leads to
                // executing the CLIs.
                if(is_ok.getValue()) {
                    messages = bladecfg.executeCsmModuleCLIs(this.group.category.dialog.loginD, this.group.category.dialog.ipaddress, this.dc(), this.group.category.dialog.slotno, clis);
                    // A blank second entry of row 0 counts as success; any other text there is
                    // shown instead of the success message.
                    if(messages[0][1].trim().length() == 0) {
                        String messg = "Successfully Modified The CSM VLAN Configuration: " + vlid;
                        Device.openDialog(Dialog_Csm_Cli_Delivery_Dlg1.create(this.dc(), this.group.category.dialog.loginD, this.group.category.dialog.slotno, messg, this.group.category.dialog.parent, this.group.category._dialog), true);
                    } else {
                        Device.openDialog(Dialog_Csm_Cli_Delivery_Dlg1.create(this.dc(), this.group.category.dialog.loginD, this.group.category.dialog.slotno, messages[0][1], this.group.category.dialog.parent, this.group.category._dialog), true);
                    }
                }
            }
        } catch (CliGPBException e) {
            // The grammar/parser error text is shown to the user.
            Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(this.dc(), e.getMessage()), true);
        }

    }
}
