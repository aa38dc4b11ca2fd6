/*
 * Builds the "Create SVI" dialog for the EmBlade package and, when OK is pressed, turns the user's
 * VLAN, IP address, mask and shut-state entries into CLI commands for the module in the given
 * slot. The static create methods build a Dialog_createSVI and pass it through
 * Device.getEffDialogDD. m$construct then lays out one category with a Group_createSviVlanGrp
 * element plus OK, Cancel, Print and Help buttons. The OK action validates the input and builds
 * ConfigValues, which CliBuilder turns into command lines. It shows them in a preview dialog and
 * delivers them through Blade_Config only if the preview sets the Ok_flag.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.util.Vector;

public class Dialog_createSVI extends DialogDD implements GeneratedIf
{
   private static final boolean isADP = false;   

   public static DialogDD create(DeviceContext dc,credInfo p$loginD,String p$slotno,String p$ipaddress,DialogDD p$parent,boolean p$iswiz) throws Exception
   {
      // Hands the new dialog to Device.getEffDialogDD and returns whatever dialog that call gives
      // back.
      return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_createSVI(dc,p$loginD,p$slotno,p$ipaddress,p$parent,p$iswiz));
   }
   public static DialogDD create(credInfo p$loginD,String p$slotno,String p$ipaddress,DialogDD p$parent,boolean p$iswiz) throws Exception
   {
      // Same as the other create, but with a null DeviceContext passed to the constructor and on
      // to the DialogDD superclass.
      return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_createSVI(null,p$loginD,p$slotno,p$ipaddress,p$parent,p$iswiz));
   }

   // Argument List
   public credInfo loginD;
   /**
    * Slot number passed to executeCsmModuleCLIs and to the delivery dialog.
    */
   public String slotno;
   /**
    * Address passed to executeCsmModuleCLIs when the commands are sent.
    */
   public String ipaddress;
   /**
    * Passed on to Dialog_Svi_Cli_Delivery_Dlg1 after delivery.
    */
   public DialogDD parent;
   public boolean iswiz;


   /**
    * Only stores the arguments; the layout is built later in m$construct.
    */
   public Dialog_createSVI(DeviceContext dc,credInfo p$loginD,String p$slotno,String p$ipaddress,DialogDD p$parent,boolean p$iswiz) throws Exception
   {
      super(dc);
      this.loginD = p$loginD;
      this.slotno = p$slotno;
      this.ipaddress = p$ipaddress;
      this.parent = p$parent;
      this.iswiz = p$iswiz;
   }
   protected DialogDD m$construct() throws Exception
   {
      _descriptor = Descriptor._Object;
      // The anonymous category, group and button classes below reach this dialog through _dialog,
      // for example as the owner of the preview and delivery dialogs.
      _dialog = this;
      _title = "Create SVI";
      
      h$setCategories(new CategoryDD[]
        {
        
               new CategoryDD(_dialog,"",": Create SVI","cvcat:cat6kios_create_svi")
               {
                   protected void m$construct() throws Exception
                   {
                     h$setInlineGroup(new GroupDD(_category)
                     {
                        public ButtonDD cancel;
                  
                        public ButtonDD print, help;
                        // Assigned inside m$construct so the OK action can read its vid, vipadd,
                        // vmask and vstate values.
                        public Group_createSviVlanGrp svis;
                        protected void m$construct() throws Exception
                        {
                                 h$setElements(new ElementDD[] {
                                 svis = new Group_createSviVlanGrp(_thisElement,new ElmtConstrArg().label("svis"))._$acceptCArgs()
                              });
                           

                           h$setButtons(new ButtonDD[]
                           {
                              new ButtonDD(_thisElement,new ElmtConstrArg().alias("OK"))
                              {
                                         
                                    protected void m$action() throws Exception
                                    {
                            // The syntax file, device type and grammar path are the three
                            // CliBuilder constructor arguments used below.
                            String syntaxfile="7.5(1)";
                            String devType="6000";
                            String grammarPath="/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
                      
                            Blade_Config bladecfg = new Blade_Config();
                            
                            // Replaced by the array that executeCsmModuleCLIs returns; only
                            // element [0][1] is read.
                            String messages[][]= new String[1][2];
                                    
                            // Each message is non-empty only when its check failed. The validation
                            // block later chooses which one to show, in a fixed order.
                            String mandatmsg="", rangemsg="", ipmsg="", maskmsg="",gatemsg="";
                                    
                            // vlid stays empty unless the VLAN number parsed and fell in range.
                            String vlid="",vltype="",vlip="",vlmask="", vlstate = "";
                            
                              	  if ((svis.vid.value != null) && (svis.vid.value.length() > 0))
                                       {
                                      	  try 
                                      	  {
                                    	    // Accepts 1 to 4094 inclusive, so "0" and "4095" add
                                    	    // the range message. Non-numeric text such as "abc"
                                    	    // throws from parseInt and lands in the catch below
                                    	    // with the same message.
                                    	    if ((Integer.parseInt(svis.vid.value) < 1) || (Integer.parseInt(svis.vid.value) > 4094))
                                    		  rangemsg += "Invalid VLAN #, Please enter VLAN# between 1 and 4094" + "\n";
                                    	    else
                                    	    	vlid = svis.vid.value;
                                      	  }
                                      	  catch (Exception numEx) 
                                          {
                                    		  rangemsg += "Invalid VLAN #, Please enter VLAN# between 1 and 4094" + "\n";
                                          }
                                       }  
                                        else
                                          {
                                        	// A null or empty VLAN field sets only this message;
                                        	// it has no trailing newline, unlike the others.
                                        	mandatmsg += "Please Enter VLAN ID..." ;
                                        }
                                      	  try
                                      	  {
                                     // Only null is checked, so a non-null empty value leaves vlip
                                     // empty without setting ipmsg.
                                     if (svis.vipadd.value != null)
                                      	    {
                                      	    	 vlip=svis.vipadd.value.toString();
                                      	    }
                                    	    	else
                                    	    	ipmsg += "IP Address is not entered or Invalid IP Address..." + "\n";
                                      	  }
                                      	  catch (Exception numEx) 
                                          {
                                    		  ipmsg += "Invalid IP Address Entered..." + "\n";
                                          } 
                                      	  try
                                      	  {
                                     if (svis.vmask.value != null)
                                      	{
                                     	vlmask=svis.vmask.value.toString();
                                      }
                                    	    	else
                                    	    	maskmsg += "Subnet Mask is not entered or Invalid Subnet Mask..." + "\n";
                                      	  }
                                      	  catch (Exception numEx) 
                                          {
                                    		  maskmsg += "Invalid Subnet Mask Entered..." + "\n";
                                          }  
                                    	    
                                      	 // A vstate of 0 selects " no shut" and any other value
                                      	 // selects " shut". The leading space is kept in the
                                      	 // command line inserted later.
                                      	 if (svis.vstate.value == 0)
                                        	   vlstate = " no shut";
                                        	else 
                                        	   vlstate = " shut";  
                                       
                          /***********************Building CLI config values*********************************/
                          ConfigValues configValues = new ConfigValues();
                          CmdValues cmd = null;
                          ConfigValues subcfg = new ConfigValues();
                          // Starts at 0, so when no IP message exists the build proceeds without
                          // asking.
                          int conf=0;
                           
                          /********************/
                          cmd = new CmdValues("interface");
                               
                          cmd.addValue("vlan","vlan");
                          cmd.addValue("vlan_num",vlid);
                          // The interface command is built even when vlid is empty. It is only
                          // turned into CLIs after validation passes.
                          cmd.setAction(1);
                          configValues.addCmdValues(cmd);
                          
                          // the ip address sub-command is only added when both address and mask are given
                          if ((vlip.length() > 0) && (vlmask.length() > 0))
                          {
                          CmdValues subcmd = new CmdValues("ip");
                          subcmd.addValue("address","address");
                          subcmd.addValue("sviIntIP",vlip);
                          subcmd.addValue("sviIntSubnet",vlmask);
                          subcmd.setAction(1);
                          subcfg.addCmdValues(subcmd);   
                          }
                          // The sub-configuration is attached even when it holds no ip command.
                          cmd.setModeCmdsValues(subcfg);
                          
                                     /****************Begining of Validation************************/
                         if (mandatmsg.length() > 0)
                          {
                        	  // Checks run in priority order: a missing VLAN ID, then a bad range.
                        	  // Only one message box is shown per press.
                        	  Prompt.showMessageBox("Create SVI", mandatmsg, 1);
                          }    
                          else if (rangemsg.length() > 0)
                          {
                        	  Prompt.showMessageBox("Create SVI", rangemsg, 1);
                          } 
                          else if ((ipmsg.length() == 0) && (maskmsg.length() > 0))
                          {
                        	  // A missing mask alone blocks the build only when the IP message is
                        	  // empty, i.e. an address was given. When both are missing, the code
                        	  // goes to the confirm path instead.
                        	  Prompt.showMessageBox("Create SVI", maskmsg, 1);
                          }                               
                          else
                          {
                             if  (ipmsg.length() > 0)
                             {
                                // With an IP message present, the user's choice decides conf; only
                                // a return of 0 lets the build go ahead.
                                conf=Prompt.showConfirmBox("CiscoView",ipmsg + "Proceed Without IP Address Configuration ?",0,3);
                             }
                             if  (conf==0)
                             {
                            	                            	 
                           try
                            {  
                              CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath);
                                             
                                // CliBuilder can throw CliGPBException here, which skips preview
                                // and delivery.
                                Vector clis = cliBuilder.getClis(configValues);
                                // put the shut state in place of the last generated command and move that command to the end
                                String clstr = "";
                                // Mirrors the condition that added the ip sub-command, so the
                                // index matches the number of generated lines. For example, lines
                                // a, b, c with an IP become a, b, " shut", c. Lines a, b without
                                // one become a, " no shut", b.
                                if ((vlip.length() > 0) && (vlmask.length() > 0))
                                {
                                	clstr = (String) clis.get(2);
                                	clis.setElementAt(vlstate,2);
                                	clis.addElement(clstr);
                                }
                                else
                                {
                                	clstr = (String) clis.get(1);
                                	clis.setElementAt(vlstate,1);
                                	clis.addElement(clstr);
                                }	
                                String clistr = "";
                                // Joins every line with a trailing newline into the preview text.
                                for (int i=0; i<clis.size(); i++)
                                     clistr += clis.elementAt(i) + "\n";
                                
                                Ok_flag is_ok = new Ok_flag();
                                // is_ok is read right after openDialog returns, so the preview
                                // dialog must set it before then for delivery to happen.
                                Device.openDialog(Dialog_Preview_Message_Dlg1.create(dc(),clistr,_dialog,is_ok),true);
                                if (is_ok.getValue() == true)
                                {
                                	// Sends the reordered lines, not the preview string, to the
                                	// module in slotno at ipaddress using loginD.
                                	messages = bladecfg.executeCsmModuleCLIs(loginD, ipaddress, dc(), slotno, clis); 
                                	// A non-blank [0][1] entry is shown as the delivery result;
                                	// otherwise a fixed success text is shown through the same
                                	// dialog.
                                	if (!(messages[0][1].trim().length() == 0))
                                	    Device.openDialog(Dialog_Svi_Cli_Delivery_Dlg1.create(dc(),loginD,slotno,messages[0][1],parent,_dialog),true);
                                	else
                                	{
                                		String messg = "Successfully Created SVI...";
                                		Device.openDialog(Dialog_Svi_Cli_Delivery_Dlg1.create(dc(),loginD,slotno,messg,parent,_dialog),true);
                                	}
                                    
                                }
                            }
                            catch(CliGPBException e){
                                  // When the CLI build fails, the dialog shows the exception's detail.
                                  Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(),e.toString()),true);  
                              }         
                             }           
                          }/***********End Of Validation******************/  
             
                       } // end m$action()

              }, // end ButtonDD[0]
              
                         cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel").alias("Cancel"), 7),
                         print  = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
                         help   = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help").alias("Help"), 8)
              });
        } // end m$construct() Group
      });  // end GroupDD
  }// end 
}// end Category
});
// Returns this dialog itself once its categories are set.
return this;
  } // end m$construct()
    
}
