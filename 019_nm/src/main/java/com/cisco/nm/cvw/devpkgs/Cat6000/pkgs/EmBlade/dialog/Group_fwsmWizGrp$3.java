/*
 * Delete button of the group. It turns the selected table row into a negated nameif cli and queues
 * it once in the shared Dialog_wizDialog.fwsm_clis list. It then mirrors that list into the hidden
 * dummyfw property and lets Group_fwsmWizGrp.updateWithNegateCmds drop the pending clis that the
 * deletion cancels. With no row selected, or when the cli cannot be built, it only shows a message
 * box.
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

import java.util.Vector;

/**
 * Button that queues the negated cli of the selected firewall interface.
 */
class Group_fwsmWizGrp$3 extends ButtonDD {
    private final Group_fwsmWizGrp group;

    Group_fwsmWizGrp$3(Group_fwsmWizGrp group, ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        this.group = group;
    }

            ///////////////////// Begin User Implementation Methods /////////////

            
            protected void m$action() throws Exception {
            		String[][] inputstr = new String[1][3];
           			String disp_msg = "";
           			
           			DialogIf dlg = Device.getDialog();
				   	TableIf tbl = dlg.getTable(group.fwiftable);
				    Object[] val = tbl.getSelectedRowValue();
				    
				 
				    if (val != null) {
				    	
						// Columns 0 to 2 follow the column order set in
						// Group_fwsmWizGrp.m$construct: VLAN name, interface name and security
						// level.
						inputstr[0][0] = (String) val[0];
						inputstr[0][1] = (String) val[1];
						inputstr[0][2] = (String) val[2];
			   
						String syntaxfile = "7.5(1)";
						String devType = "6000";
					    String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";

						ConfigValues configValues = new ConfigValues();
						Blade_Config sc = new Blade_Config();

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
		                
                
						// The three row values fill the vlan_number, if_name and security_lvl
						// fields of one nameif command; the builder's output is negated
						// afterwards.
						CmdValues cmd = new CmdValues("nameif");
						cmd.addValue("vlan_number", vnum);
						cmd.addValue("if_name", ifnm);
						cmd.addValue("security_lvl", secl);
						cmd.setAction(1);
						
						configValues.addCmdValues(cmd);


						try {
							CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath);
							Vector clis = cliBuilder.getClis(configValues);
							cli = (String) clis.get(0);
							// Only the first built cli gets the "no " prefix; any further clis
							// from the builder are queued as built.
							cli = "no " + cli;
							clis.setElementAt(cli, 0);
			
							String clistr = "";
					    
							for(int i = 0; i < clis.size(); i++)
							{
								clistr = clistr + clis.elementAt(i) + "\n";
							}
							
							for(int x = 0; x < clis.size(); x++)
							{
								// indexOf compares with equals, so a cli that is already queued,
								// for example from pressing delete twice on the same row, is not
								// added again.
								if(Dialog_wizDialog.fwsm_clis.indexOf(clis.elementAt(x)) == -1)
								{
									Dialog_wizDialog.fwsm_clis.addElement(clis.elementAt(x));
								}
							}
							
							//update the hidden prop with fwsm_clis vector string
							String tmpstr = "";
							for(int i = 0; i < Dialog_wizDialog.fwsm_clis.size(); i++)
							{
								tmpstr = tmpstr + (String)Dialog_wizDialog.fwsm_clis.elementAt(i) + ":";
							}
							// Same colon-terminated form as the create button writes, which
							// m$write splits back into fwsm_clis.
							group.dummyfw.value = tmpstr;
													
							Device.getDialog().modify();
					        Device.getDialog().refresh();
					        // Runs after the negate cli is queued, so it can remove the record
					        // and, when the vlan is not in the group's vlanNo list, drop the
					        // negate cli together with the pending clis for that interface.
					        group.updateWithNegateCmds();
						} catch (CliGPBException gpbe) {
							disp_msg = "Unable to build the cli for the selected interface: " + gpbe.getMessage();
							Prompt.showMessageBox("Delete Firewall Interface", disp_msg, 1);
			            
		        		} 
           
            		} 	
		            else {
		            	disp_msg = "Please select a row from the table";
		                Prompt.showMessageBox("Delete Firewall Interface", disp_msg, 1);
		            }			
            }

            /////////////// End User Implementation Methods ////////////////
}
