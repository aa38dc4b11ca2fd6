/*
 * Collects VLAN settings for a service-blade slot, turns them into device CLI lines and sends them
 * to that blade. The constructor stores the login data, slot, address, parent dialog and wizard
 * flag in public fields, and the OK action reads them later. m$construct lays out one category
 * whose inline group holds a Group_createSlbVlanGrp element plus OK, Cancel, Print and Help
 * buttons. On OK, the fields are validated and a nested module/vlan/ip/gateway command tree is
 * built. The generated CLIs are then previewed and, once the preview sets its flag, executed, and
 * a result dialog shows either a success text or the returned message.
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
import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;

import java.util.Vector;

public class Dialog_createSlbVlan extends DialogDD implements GeneratedIf {

/**
 * Wraps a new instance through Device.getEffDialogDD and returns that result instead of the raw
 * instance.
 */
public static DialogDD create(DeviceContext dc, credInfo LoginD, String slotno, String ipaddress,DialogDD parent, boolean iswiz) throws Exception {
  return Device.getEffDialogDD(new Dialog_createSlbVlan(dc, LoginD, slotno, ipaddress, parent, iswiz));
}

/**
 * Same as the overload above, but passes a null DeviceContext on to the superclass constructor.
 */
public static DialogDD create(credInfo LoginD, String slotno, String ipaddress,DialogDD parent, boolean iswiz) throws Exception {
  return Device.getEffDialogDD(new Dialog_createSlbVlan(null, LoginD, slotno, ipaddress, parent, iswiz));
}

private static final boolean isADP = false;
/**
 * Only stores the arguments; the widgets are built later in m$construct.
 */
public Dialog_createSlbVlan(DeviceContext dc, credInfo p$loginD, String p$slotno, String p$ipaddress,DialogDD p$parent, boolean p$iswiz) throws Exception {
super(dc);
  this.loginD = p$loginD;
  this.slotno = p$slotno;
  this.ipaddress = p$ipaddress;
  this.parent = p$parent;
  this.iswiz = p$iswiz;
}

/**
 * Public so the anonymous OK button can reach them: loginD, slotno and ipaddress feed CLI
 * execution, and parent goes to the delivery dialog.
 */
public credInfo loginD;
public String slotno;
public String ipaddress;
public DialogDD parent;
public boolean iswiz;

/**
 * Sets the descriptor, dialog reference and title, installs the single category and returns this
 * dialog to the caller.
 */
protected DialogDD m$construct() throws Exception  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _title = "Create CSM VLAN";
    h$setCategories(new CategoryDD[] {
        new CategoryDD(_dialog,"",": Create CSM VLAN", "cvcat:cat6kios_csm_create_csm_vlans") {
            protected void m$construct() throws Exception  {
                h$setInlineGroup(new GroupDD(_category) {
                    public ButtonDD cancel;
                    public ButtonDD print;
                    public ButtonDD help;
                    public Group_createSlbVlanGrp slbvlan;
                    protected void m$construct() throws Exception  {
                    // The slbvlan field is assigned inside the array initializer, so the OK action
                    // can later read its vid, vipadd, vmask, vtype and vgate values.
                    h$setElements(new ElementDD[] {
                        slbvlan = new Group_createSlbVlanGrp(_thisElement, new ElmtConstrArg().label("slbvlan"))._$acceptCArgs()
                    });
                    h$setButtons(new ButtonDD[] {
                        new ButtonDD(_thisElement, new ElmtConstrArg().alias("OK")) {

// Each check records a message string instead of stopping at once. The strings are then tested in
// a fixed priority, so at most one error box appears.
protected void m$action() throws Exception  {
// These three values choose the syntax, device type and grammar resource path that CliBuilder uses
// to turn the command tree into text.
String  syntaxfile =  "7.5(1)";
String  devType ="6000";
String  grammarPath ="/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
  
              Blade_Config bladecfg=new Blade_Config();
              // Allocated up front so the catch block below can read messages[0][0] even when
              // execution never ran.
              String[][] messages=new  String[1][2];
              String mandatmsg="";               
              String rangemsg="";
              String ipmsg="";
              String maskmsg="";
              String gatemsg="";
              String vlid=""; 
              String vltype=""; 
              String vlip=""; 
              String vlmask=""; 
              String vlgate=""; 
              if(slbvlan.vid.value!=null && slbvlan.vid.value.length()>0)
              {
                  try
                  {
                   // Both bounds are inclusive: "2" and "4095" pass, while "1" or "4096" set
                   // rangemsg. Non-numeric input such as "abc" throws NumberFormatException, which
                   // is caught below and gets the same text.
                   if((Integer.parseInt(slbvlan.vid.value)>=2) && (Integer.parseInt(slbvlan.vid.value)<=4095))
                   {
                     vlid=slbvlan.vid.value;
                   }
                   else
                   {
                     rangemsg="Invalid VLAN #, Please enter VLAN# between 2 and 4095\n";
                   }
                  }
                  catch(Exception numEx)
                  {
                     rangemsg="Invalid VLAN #, Please enter VLAN# between 2 and 4095\n";
                  }
              }
              else
              {
                    // Reached for a null or empty VLAN ID; this message outranks every other
                    // check.
                    mandatmsg="Please Enter VLAN ID...";
              }
              try{
                  		  
                    // Only null is rejected here; the catch covers a failure inside toString.
                    if(slbvlan.vipadd.value!=null)   
                    {
                        vlip=slbvlan.vipadd.value.toString();
                    }
                    else
                    {
                         ipmsg="IP Address is not entered or Invalid IP Address...\n";
                    }
               }
               catch(Exception numEx)
               {
                 ipmsg="Invalid IP Address Entered...\n";
               }
                
              
               try{                    
                    if(slbvlan.vmask.value!=null)   
                    {
                        vlmask=slbvlan.vmask.value.toString();
                    }
                    else
                    {
                         maskmsg="Subnet Mask is not entered or Invalid Subnet Mask...\n";
                    }
                
                  }
				  catch(Exception numEx)
				  {
				    maskmsg="Invalid Subnet Mask Entered...\n";
				  }
				  
              
              // A vtype of 0 maps to "client" and any other value to "server".
              if(slbvlan.vtype.value==0)                  
                    vltype="client";
               else
                  vltype="server";
               
                
               try{                    
                    if(slbvlan.vgate.value!=null)                                              
                       vlgate=slbvlan.vgate.value.toString();
                    else
                    {
                       gatemsg="Gateway Value is not entered or Invalid Gateway... \n ";
                    }                
                  }
				  catch(Exception numEx)
				  {
				    gatemsg="Invalid Gateway Entered...\n";
				  }
               
               // command tree: module -> vlan -> ip address / gateway
               ConfigValues configValues = new ConfigValues(); 
               // The tree is built before any message is checked, so it exists even when vlid is
               // empty. It reaches CliBuilder only when no blocking message is set, and every
               // command gets action 1.
               CmdValues cmd = new CmdValues("module");
               cmd.addValue( "ContentSwitchingModule", "ContentSwitchingModule"); 
               cmd.addValue( "csm_slot", slotno );                                                                  
               cmd.setAction( 1 );
               configValues.addCmdValues( cmd );
               
               ConfigValues subcfg=new ConfigValues();
               CmdValues subcmd1=new CmdValues("vlan");
               subcmd1.addValue("vlan_number",vlid);
               subcmd1.addValue("vlan_type",vltype);
               subcmd1.setAction( 1 );
               subcfg.addCmdValues(subcmd1);
               
                       
              ConfigValues subcfg1=new ConfigValues();
              // The ip command needs both address and mask; if either is missing, neither is sent.
              if(vlip.length()>0 && vlmask.length()>0)
              {
                CmdValues subcmd2=new CmdValues("ip");
                subcmd2.addValue("address","address");
                subcmd2.addValue("csmVlanIP",vlip);
                subcmd2.addValue("csmVlanSubnet",vlmask);
                subcmd2.setAction( 1 );
                subcfg1.addCmdValues(subcmd2);
              }
              if(vlgate.length()>0)
              {
                 CmdValues subcmd3=new CmdValues("gateway");
                 subcmd3.addValue("vlan_gateway",vlgate);
                 subcmd3.setAction( 1 );
                 subcfg1.addCmdValues(subcmd3);
              }               
               // Nesting: ip and gateway sit in the vlan command's mode, and vlan sits in the
               // module command's mode, so the builder emits them as sub-mode lines beneath the
               // module command.
               subcmd1.setModeCmdsValues(subcfg1); 
               cmd.setModeCmdsValues(subcfg);
               int conf=0;
               // Priority order is missing ID, then bad range, then a missing mask while the IP is
               // present. These three only show an error box and send nothing.
               if(mandatmsg.length()>0)
               Prompt.showMessageBox("Create CSM VLAN",mandatmsg,1);
               else if(rangemsg.length()>0)
               {
                  Prompt.showMessageBox("Create CSM VLAN",rangemsg,1);
               }
               else if((ipmsg.length()==0) && (maskmsg.length()>0))
               {
                  Prompt.showMessageBox("Create CSM VLAN",maskmsg,1);
               }
               else if(mandatmsg.length()==0)
               {
               // A missing IP or gateway is not fatal: a confirm box appears and only a return of
               // 0 continues. With neither message, conf stays 0 and the config proceeds unasked.
               // Example: IP and mask both null sets ipmsg, so the mask branch is skipped, the
               // confirm box shows the IP text and the ip command is left out.
               if(ipmsg.length()>0 || gatemsg.length()>0)                  
                conf = Prompt.showConfirmBox("CiscoView",ipmsg + "" + gatemsg+ "" +"\n Proceed With This Configuration ?",0, 3);    
               if(conf==0)
               {
                  try
                  {
                  CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath); 
                  Vector clis =cliBuilder.getClis(configValues);                                                                         
                  String clistr="";
                  for(int i=0;i<clis.size();i++)
                  {
                    // Every CLI, the last included, ends in a newline. This string is only for the
                    // preview; the Vector itself is what gets executed.
                    clistr+=clis.elementAt(i) + "\n";
                  }
                  Ok_flag is_ok=new Ok_flag();
                  // The preview dialog receives is_ok, and its value is read right after
                  // openDialog returns to decide whether anything runs.
                  com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Preview_Message_Dlg1.create(dc(),clistr,_dialog,is_ok), true);
                  if(is_ok.getValue())
                  {
                  messages=bladecfg.executeCsmModuleCLIs(loginD,ipaddress,dc(),slotno,clis);                                
                   // An empty second entry of the first row, after trimming, counts as success;
                   // any other text is passed on as the result message.
                   if(messages[0][1].trim().length()==0)
                   {
                      String messg="Successfully Created CSM VLANs";                    
                      // Dialog_createSlbVlan.this.parent picks the outer dialog's parent field,
                      // not a member of the anonymous button or group.
                      com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Csm_Cli_Delivery_Dlg1.create(dc(),loginD,slotno,messg,Dialog_createSlbVlan.this.parent,_dialog), true);
                   }
                   else
                   {
                      com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Csm_Cli_Delivery_Dlg1.create(dc(),loginD,slotno,messages[0][1], Dialog_createSlbVlan.this.parent,_dialog), true);
                      
                   }
                   }
                  }
                  catch(CliGPBException e)
                 {
                      // messages[0][0] is shown here; if the builder threw before execution,
                      // messages is still the freshly allocated array, so the exception text is shown.
                      com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(),messages[0][0]!=null ? messages[0][0] : e.getMessage()), true);
                 }
                
               }
               }
  
                                // Every branch ends here; nothing is returned to the framework
                                // from the action.
                                return;
                                }
                                },

                        cancel = new StdButtonDD(_thisElement,new ElmtConstrArg().label("cancel").alias("Cancel"), 7) ,
                        print = new StdButtonDD(_thisElement,new ElmtConstrArg().label("print"), 6) ,
                        help = new StdButtonDD(_thisElement,new ElmtConstrArg().label("help").alias("Help"), 8)
                    });

                } //constr

                }
            );

                } //constr

    }
    });

// Returning this hands the fully laid-out dialog back to the framework that called m$construct.
return this;

  }

}
