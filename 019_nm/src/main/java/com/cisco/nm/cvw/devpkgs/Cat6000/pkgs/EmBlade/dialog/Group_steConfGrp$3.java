/*
 * The Delete button for the SSL VLAN group reads the selected table row, builds a delete command
 * for that row's VLAN ID, and lets the user preview the generated CLI lines before they are sent
 * to the blade. After sending, or if the CLI builder fails, a result dialog reports the outcome.
 * With no row selected, only a message box is shown.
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

/**
 * Button to delete the selected vlan in SSLM Configuration Management Dialog.
 */

		class Group_steConfGrp$3 extends ButtonDD

{
 
protected void m$action() throws Exception
    {
	String sslmvlan [][] = new String[1][8];
	String oldvalstr [][] = new String[1][8];
	String disp_msg= "";

	DialogIf dlg = Device.getDialog();
	TableIf tbl = dlg.getTable(outer.stevlan);
				
	// This is null when no row is selected, which sends control to the message box in the else
	// branch.
	Object val_obj[] = tbl.getSelectedRowValue();
	int cc = tbl.getSelectedRow();
	if(val_obj != null)  
	{
		// Each of the first eight cells must be a non-null String, or the cast or trim throws.
		// Only column 0, the VLAN ID, feeds the command below.
		sslmvlan[0][0] = ((String)val_obj[0]).trim(); 
		sslmvlan[0][1] = ((String)val_obj[1]).trim(); 
		sslmvlan[0][2] = ((String)val_obj[2]).trim(); 
		sslmvlan[0][3] = ((String)val_obj[3]).trim(); 
		sslmvlan[0][4] = ((String)val_obj[4]).trim(); 
		sslmvlan[0][5] = ((String)val_obj[5]).trim(); 
		sslmvlan[0][6] = ((String)val_obj[6]).trim(); 
		sslmvlan[0][7] = ((String)val_obj[7]).trim(); 
		String syntaxfile = "7.5(1)";
		String devType = "6000";
		String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
		Blade_Config bladecfg = new Blade_Config();
		String[][] messages = new String[1][2];
		String mandatmsg = "";
		String rangemsg= "";
		String ipmsg = "";
		String maskmsg = "";
		String gatemsg = "";
		String ipmsg1 = "";
		String maskmsg1 = "";
		String gatemsg1 = "";
		String vlid ="";
		vlid = sslmvlan[0][0];
		ConfigValues configValues = new ConfigValues();
		// The command names the VLAN by its ID, so a selected ID of 10 yields vlan_number 10 under
		// ssl-proxy.
		CmdValues cmd = new CmdValues("ssl-proxy");
		cmd.addValue("vlan","vlan");
		cmd.addValue("vlan_number",vlid);
		cmd.setAction(2);	
		configValues.addCmdValues(cmd);		
		try{		
			CliBuilder cliBuilder = new CliBuilder(syntaxfile,devType,grammarPath);
			Vector clis = cliBuilder.getClis(configValues);
			String clistr = "";
			// This joins the built lines with a newline after each, so lines a and b give the
			// preview text a\nb\n.
			for(int i = 0;i < clis.size();i++){
				clistr = clistr + clis.elementAt(i) + "\n";
			}
			Ok_flag is_ok = new Ok_flag();
			Device.openDialog(Dialog_Preview_Message_Dlg.create(dc(), clistr, is_ok),true);
			// The preview dialog sets this flag, and nothing is sent to the blade unless it is
			// true.
			if(is_ok.getValue()){
				messages = bladecfg.executeSteModuleCLIs( outer.cred, outer.ipaddress, dc(), outer.slotno, clis );
				// An empty second cell in the first result row, after trimming, counts as success;
				// any other text is shown to the user as the result.
				if(messages[0][1].trim().length() == 0){
					String messg = "Successfully Deleted SSL VLANs";
					Device.openDialog(Dialog_Ste_Cli_Delivery_Dlg.create(dc(), outer.cred, outer.slotno,
								messg,outer.parent), true);
					
				}
				else{
					Device.openDialog(Dialog_Ste_Cli_Delivery_Dlg.create(dc(), outer.cred, outer.slotno,
								messages[0][1],outer.parent), true);
				}
			}
		}catch(CliGPBException ce){
			// On a build failure the dialog shows the builder's error text.
			Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create
						(dc(),ce.toString()), true);								
		}
	}
	else
	{
		disp_msg = "Please select a row from the table";
		Prompt.showMessageBox("Delete SSL VLAN",disp_msg,1);
	}
    }


Group_steConfGrp$3(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer,ElementDD _$parent,ElmtConstrArg _$cargs) throws Exception{
super(_$parent, _$cargs);
this.outer = outer;
}
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_steConfGrp outer;
		}
