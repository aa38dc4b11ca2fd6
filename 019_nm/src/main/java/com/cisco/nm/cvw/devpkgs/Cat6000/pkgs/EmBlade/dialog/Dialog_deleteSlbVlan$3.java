/*
 * OK action of the delete CSM VLAN dialog. It builds the full CLI list for the VLAN from row 0 of
 * inputstr, then rewrites that list according to the chosen delete option, so that it negates the
 * VLAN, its IP address or its gateways. The result is shown in a preview dialog and is sent to the
 * CSM slot through Blade_Config only if the user confirms; the reply then goes to the delivery
 * dialog. If the chosen option has no IP or gateway to delete, a message box appears and nothing
 * is sent.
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

import java.util.StringTokenizer;
import java.util.Vector;

		class Dialog_deleteSlbVlan$3 extends ButtonDD{
			private final Dialog_deleteSlbVlan$2 outer;

			Dialog_deleteSlbVlan$3(Dialog_deleteSlbVlan$2 outer, ElementDD element, ElmtConstrArg args) throws Exception{
				super(element, args);
				this.outer = outer;
			}

			protected void m$action() throws Exception{
				String syntaxfile = "7.5(1)";
				String devType = "6000";
				String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
				Blade_Config bladecfg = new Blade_Config();
				String messages[][] = new String [1][2];
				String vlid = "";
				String vltype = "";
				String vlip = "";
				String vlmask = "";
				String vlgate = "";
				String cli = "";
				String cli1 = "";
				// Row 0 of inputstr holds the VLAN id, type, IP, mask and a comma-separated
				// gateway list in columns 0 to 4; the type is lowercased before it goes into the
				// command values.
				vlid = outer.outer.outer.inputstr[0][0]; 
				vltype = outer.outer.outer.inputstr[0][1].toLowerCase();

				vlip = outer.outer.outer.inputstr[0][2];
				vlmask = outer.outer.outer.inputstr[0][3];
				vlgate = outer.outer.outer.inputstr[0][4];

				ConfigValues configValues = new ConfigValues();
				CmdValues cmd = new CmdValues("module");
				cmd.addValue("ContentSwitchingModule","ContentSwitchingModule");
				cmd.addValue("csm_slot",outer.outer.outer.slotno);
				cmd.setAction(1);
				configValues.addCmdValues(cmd);

				// Mode commands section
				ConfigValues subcfg = new ConfigValues();
				// The vlan command nests under module, and the ip and gateway commands nest under
				// vlan; the indexes used below treat the built list as module, vlan, ip, gateway.
				CmdValues subcmd1 = new CmdValues("vlan");
				subcmd1.addValue("vlan_number",vlid);
				subcmd1.addValue("vlan_type",vltype); 
				subcmd1.setAction(1);
				subcfg.addCmdValues(subcmd1);

				ConfigValues subcfg1 = new ConfigValues();
				// Needs both address and mask; if either is empty, no ip command is built.
				if((vlip.length()>0) && (vlmask.length()>0)){ 
					CmdValues subcmd2 = new CmdValues("ip");
					subcmd2.addValue("address","address");
					subcmd2.addValue("csmVlanIP",vlip);
					subcmd2.addValue("csmVlanSubnet",vlmask);
					subcmd2.setAction(1);
					subcfg1.addCmdValues(subcmd2);
				}
				// Check whether any gateway exists or not;
				if(vlgate.length()>0){
					CmdValues subcmd3 = new CmdValues("gateway");
					subcmd3.addValue("vlan_gateway",vlgate);
					subcmd3.setAction(1);
					subcfg1.addCmdValues(subcmd3);
				}
				subcmd1.setModeCmdsValues(subcfg1);

				cmd.setModeCmdsValues(subcfg);

				try{
					boolean failflg = false;
					CliBuilder cliBuilder = new CliBuilder(syntaxfile,devType,grammarPath);
					Vector clis = cliBuilder.getClis(configValues);

					String gtwaystr = "";
					String gatestr = "";

					// Builds one "  no gateway" line for each trimmed comma-separated entry, with
					// newlines between lines but none after the last: "a, b" gives "  no gateway
					// a\n  no gateway b".
					if(vlgate.length()>0){
						StringTokenizer st = new StringTokenizer(vlgate,",");
						int totgate = st.countTokens();
						int cnt = 0;
						while(st.hasMoreTokens()){
							cnt++;
							if(cnt != totgate)  
								gatestr = "  no gateway " + st.nextToken().trim() + "\n";
							else 
								gatestr = "  no gateway " + st.nextToken().trim();
							gtwaystr = gtwaystr + gatestr;
						}
					}
					// Option 0: negate the vlan line and drop the entries after it, leaving only
					// module plus "no vlan".
					if(outer.delSlbVlan.del_opt.value == 0){
						// Delete the VLAN ID
						cli = (String)clis.get(1);
						cli = "no " + cli;
						clis.setElementAt(cli,1);
						while(clis.size() > 2)
							clis.removeElementAt(2);
					}
					if(outer.delSlbVlan.del_opt.value == 1){
						// Delete the IP Address
						if(vlip.length() == 0){
							failflg = true;
							String messgtxt = "No Configured IP Address is available to delete"; 
							Prompt.showMessageBox("Delete CSM VLAN",messgtxt,1);
						} else {
							// With gateways present, index 2 receives the gateway removal lines
							// and index 3 the negated IP line, so the gateway removals come before
							// the IP negation.
							if(vlgate.length()>0){
								cli = (String)clis.get(2);
								cli1 = (String)clis.get(3);
								cli = "  no " + cli;
								cli1 = gtwaystr;
								clis.setElementAt(cli1,2);
								clis.setElementAt(cli,3);
							}
							// Without gateways, only the IP line at index 2 is negated.
							if((vlip.length()>0) && (vlmask.length()>0) && (vlgate.length()==0)){
								cli = (String)clis.get(2);
								cli = "no " + cli;
								clis.setElementAt(cli,2);
							}
						}
					}

					// Option 2: replace index 2 with the gateway removals and drop index 3 if present,
					// fails when no gateway exists.
					if(outer.delSlbVlan.del_opt.value == 2){
						// Delete the gateway of the SLBVLAN
						if(vlgate.length()==0){
							failflg = true;
							String messgtxt1 = "No Configured Gateway is available to delete"; 
							Prompt.showMessageBox("Delete CSM VLAN",messgtxt1,1);
						} else {
							clis.setElementAt(gtwaystr,2);
							if(clis.size() > 3)
								clis.removeElementAt(3);
						}
					}
					// failflg is set only when the chosen option has nothing to delete; in that
					// case the message box has already been shown and nothing is previewed or
					// sent.
					if(!failflg){
						String clistr = "";
						// Joins the CLIs with a newline after each one to form the preview text.
						for(int i=0; i<clis.size(); i++){
							clistr = clistr + clis.elementAt(i) + "\n";
						}
						Ok_flag is_ok = new Ok_flag();
						// is_ok is handed to the preview dialog and read after openDialog returns;
						// the commands go to the device only when it reports true.
						Device.openDialog(Dialog_Preview_Message_Dlg1.create(dc(), clistr, outer.outer._dialog, is_ok),true);
						if(is_ok.getValue()){
							messages = bladecfg.executeCsmModuleCLIs(outer.outer.outer.loginD, outer.outer.outer.ipaddress, dc(),outer.outer.outer.slotno,clis);
							String messg;
							// An empty second column in the first reply row counts as success and
							// is replaced by a fixed message naming the VLAN id; any other text is
							// shown as returned.
							if ( (messages[0][1].trim().length()) == 0 ){
								messg = "Successfully Deleted The CSM VLAN Configuration: " + vlid;
								Device.openDialog(Dialog_Csm_Cli_Delivery_Dlg1.create(dc(), outer.outer.outer.loginD, outer.outer.outer.slotno, messg,outer.outer.outer.parent,outer.outer._dialog),true);
							} else {
								Device.openDialog(Dialog_Csm_Cli_Delivery_Dlg1.create(dc(), outer.outer.outer.loginD, outer.outer.outer.slotno, messages[0][1],outer.outer.outer.parent,outer.outer._dialog),true);
							}
						}
					}
				}catch(CliGPBException e) {
					// Shows the message of the exception raised while building the CLIs.
					Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(), e.getMessage()),true);
				}
			}
		}
