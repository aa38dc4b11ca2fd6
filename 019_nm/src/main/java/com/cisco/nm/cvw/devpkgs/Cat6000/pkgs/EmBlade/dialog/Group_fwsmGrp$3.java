/*
 * Delete button for the firewall-interface table. It takes the selected row's VLAN, name and
 * security level, has the CLI builder produce the matching nameif command, negates its first line,
 * and shows the command text in a preview dialog. Only if the preview sets the OK flag are the
 * lines sent to the blade in the group's slot. A dialog then reports either success or the
 * returned error text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;

import java.util.Vector;

class Group_fwsmGrp$3 extends ButtonDD
{
	private final Group_fwsmGrp group;

	Group_fwsmGrp$3(Group_fwsmGrp group, ElementDD parent, ElmtConstrArg cargs) throws Exception
	{
		super(parent, cargs);
		this.group = group;
	}

	protected void m$action() throws Exception
	{
		String[][] inputstr = new String[1][3];
		String disp_msg = "";
		DialogIf  dlg = Device.getDialog();
		TableIf  table = dlg.getTable(group.fwiftable);
		Object[] selectrow = table.getSelectedRowValue();
		// With no selection the method only shows a message box, so nothing is built or sent.
		if(selectrow != null) {
			inputstr[0][0] = ((String)selectrow[0]); // vlan number
			inputstr[0][1] = ((String)selectrow[1]); // interface name
			inputstr[0][2] = ((String)selectrow[2]); // security level
			// The syntax file, device type and grammar path together select the grammar that the
			// builder uses to turn the values below into CLI text.
			String syntaxfile = "7.5(1)";
			String devType = "6000";
			String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
			ConfigValues configValues = new ConfigValues();
			Blade_Config bladecfg = new Blade_Config();
			String[][] messages = new String[1][2];
			String vnum = "";
			String ifnm = "";
			String secl = "";
			String ifip = "";
			String ifmask = "";
			String cli = "";
			vnum = inputstr[0][0];
			ifnm = inputstr[0][1];
			secl = inputstr[0][2];
			CmdValues cmdValues = new CmdValues("nameif");
			cmdValues.addValue("vlan_number", vnum);
			cmdValues.addValue("if_name", ifnm);
			cmdValues.addValue("security_lvl", secl);
			cmdValues.setAction(1);
			configValues.addCmdValues(cmdValues);
			try {
				String clistr = null;
				int i;
				CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath);
				Vector CliList = cliBuilder.getClis(configValues);
				// negate the generated nameif command to remove the interface
				cli = ((String)CliList.get(0));
				cli = "no " + cli;
				CliList.setElementAt(cli, 0);
				clistr = "";
				i = 0;
				// Joins every CLI line and ends each with a newline, so a single generated line L
				// gives the text "no L" followed by one newline.
				while(true) {
					if(i < CliList.size()) {
						clistr = clistr + CliList.elementAt(i) + "\n";
						++i;
						continue;
					}
					break;
				}

				Ok_flag is_ok = new Ok_flag();
				// The check below reads is_ok after this call returns, so it relies on the preview
				// having set the flag by then.
				Device.openDialog(Dialog_Preview_Message_Dlg.create(this.dc(), clistr, is_ok), true);
				if(is_ok.getValue()) {
					// The list sent here is the same negated vector that was previewed.
					messages = bladecfg.executeFwsmModuleCLIs(group.loginD, group.ipaddress, this.dc(), group.slotno, CliList);
					// An empty or all-blank second entry in the first message row counts as
					// success, and any other text there is shown to the user as the error.
					if((messages[0][1].trim()).length() == 0) {
						String messg = "Successfully Deleted The Firewall Interface: " + ifnm;
						Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(this.dc(), group.loginD, group.slotno, messg, group.parent, 1, false), true);
					}
					else {
						Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(this.dc(), group.loginD, group.slotno, messages[0][1], group.parent, 1, false), true);
					}
				}
			}
			catch(CliGPBException e) {
				// messages is still in its initial state when the builder itself fails, so the exception text is shown.
				Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(this.dc(), e.toString()), true);
			}
		}
		else {
			disp_msg = "Please select a row from the table";
			Prompt.showMessageBox("Delete Firewall Interface", disp_msg, 1);
		}

		return;
	}
}
