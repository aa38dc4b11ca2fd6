/*
 * Builds the "Create SSL VLAN" dialog, which reads a VLAN number, interface address, mask,
 * gateway, optional static route and admin flag from a Group_createSteVlanGrp. When OK is pressed,
 * the input is turned into validation messages and a config tree: "ssl-proxy vlan N" with mode
 * subcommands. CliBuilder converts that tree to CLI lines, which are shown in a preview dialog
 * and, once accepted, sent to the module through Blade_Config. The credentials, slot, address and
 * parent passed to the constructor are kept in fields that the OK action reads when it delivers
 * the commands and opens the result dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.util.Vector;

/**
 * Class to create STE Virtual VLANS
 *
 */
public class Dialog_createSteVlan extends DialogDD implements GeneratedIf
{
    // Generated API
    private static final boolean isADP = false;
    /**
     * Wraps a new instance through Device.getEffDialogDD and returns that result, not the raw
     * instance.
     */
    public static DialogDD create(DeviceContext _$dc,credInfo loginInfo,String slotNo,String ipadd,DialogDD parent,boolean iswiz) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_createSteVlan(_$dc,loginInfo,slotNo,ipadd,parent,iswiz));
    }
    /**
     * Same as the other factory but passes a null DeviceContext to the constructor.
     */
    public static DialogDD create(credInfo loginInfo,String slotNo,String ipadd,DialogDD parent,boolean iswiz) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_createSteVlan(null,loginInfo,slotNo,ipadd,parent,iswiz));
    }
    /**
     * Only stores the arguments; the group, buttons and commands are built later in m$construct
     * and the OK action.
     */
    public Dialog_createSteVlan(DeviceContext _$dc,credInfo loginInfo,String slotNo,String ipadd,DialogDD parent,boolean iswiz) throws Exception
    {
            super(_$dc);
            loginD=loginInfo;
            this.slotno=slotNo;
            this.ipaddress=ipadd;;
            this.parent=parent;
            this.iswiz=iswiz;
    }

    /**
     * Login credentials passed both to executeSteModuleCLIs and to the delivery result dialog.
     */
    public credInfo loginD;
    public String slotno;
    /**
     * Address handed to executeSteModuleCLIs as the delivery target.
     */
    public String ipaddress;
    /**
     * Passed on to Dialog_Ste_Cli_Delivery_Dlg1 as its parent after delivery.
     */
    public DialogDD parent;
    public boolean iswiz;


    /**
     * Sets the descriptor and title, then registers one category whose inline group holds the VLAN
     * input group plus OK, Cancel, Print and Help buttons; returns this dialog.
     */
    protected DialogDD m$construct() throws Exception
         {
                 _descriptor = Descriptor._Object;
                 _dialog = this;
                 _title = "Create SSL VLAN";
        h$setCategories(new CategoryDD[]{
                new CategoryDD(_dialog, "", ": Create SSL VLAN", "cvcat:cat6kios_ssl_create_vlan")
                {
                    protected void m$construct() throws Exception
                 {
                        h$setInlineGroup(new GroupDD(_category)
                        {
                            public ButtonDD cancel,print,help;
                            // The OK action reads this group's fields vid, vipadd, vmask, vadmin,
                            // vgate, vripadd, vrmask and vrgate.
                            public Group_createSteVlanGrp stevlan;

                            protected void m$construct() throws Exception
                            {

                                h$setElements(new ElementDD[]{
        stevlan= new Group_createSteVlanGrp(_thisElement,new ElmtConstrArg().label("stevlan") )._$acceptCArgs()

		});
      h$setButtons(new ButtonDD[]
                                  {
                                          new ButtonDD(_thisElement,new ElmtConstrArg().alias("OK"))
            {
                // Each field is checked first and any problem is recorded as a message string; the
                // config is then built from whatever values passed, and the messages decide
                // whether it is previewed and delivered.
                protected void m$action() throws Exception
                                          {
                     // These three values select the command grammar that CliBuilder uses to
                     // render the config.
                     String syntaxfile="7.5(1)";
                     String devType="6000";
                     String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
                     Blade_Config bladecfg=new Blade_Config();
                     // executeSteModuleCLIs replaces this array; an empty messages[0][1] means
                     // success, and messages[0][0] holds the text of a CliGPBException.
                     String[][] messages=new String[1][2];
                     // An empty message means that field is fine; a non-empty one records the
                     // problem shown later.
                     String mandatmsg="",rangemsg="",ipmsg="",maskmsg="",gatemsg="",ipmsg1="",maskmsg1="",gatemsg1="";
                                String vlid="",vlip="",vlmask="",vlgate="",vlrip="",vlrmask="",vlrgate="",isadmin="";
                                // Empty VLAN ID sets mandatmsg; a non-numeric value or one outside
                                // 1..1005 sets rangemsg. For example "abc" throws
                                // NumberFormatException and "0" fails the range test, both giving
                                // rangemsg, while "10" sets vlid to "10".
                                if(stevlan.vid.value != null && stevlan.vid.value.length() > 0)
                                {
                                   try{
                                         if(Integer.parseInt(stevlan.vid.value) >=1 && Integer.parseInt(stevlan.vid.value) <=1005)
                                      {
                                           vlid=stevlan.vid.value;
                                   }
                                      else
                                      {
                                           rangemsg="Invalid VLAN #, Please enter VLAN# between 1 and 1005\n";
                                      }
                                }
                                catch(Exception e)
                                {
                                rangemsg="Invalid VLAN #, Please enter VLAN# between 1 and 1005\n";
                                }
                                }
                                else
                                {
                                        mandatmsg="Please Enter VLAN ID...";
                                }

                                try{
                                // A null value sets the "not entered" message; an exception while
                                // reading it sets the "invalid" message instead.
                                if(stevlan.vipadd.value != null )
                                {
                                     vlip=stevlan.vipadd.value.toString();
                                   }
                                else
                                   {
                                   ipmsg="IP Address is not entered or Invalid IP Address...\n";
                                   }
                                } catch(Exception ex) {ipmsg="Invalid IP Address Entered...\n";}

                                try
                                {
                                    if(stevlan.vmask.value != null )
                                {
                                           vlmask=stevlan.vmask.value.toString();
                                   }
                                else
                                   {
                                   maskmsg="Subnet Mask is not entered or Invalid Subnet Mask...\n";
                                   }
                                } catch(Exception ex) {maskmsg="Invalid Subnet Mask Entered...\n";}

                                // A value of 1 adds the admin subcommand further down; any other
                                // value leaves isadmin empty.
                                if(stevlan.vadmin.value==1)
                                {
                                isadmin="admin";
                                }
                                else
                                {
                                isadmin="";
                                }
                                try
                                {
                                if(stevlan.vgate.value != null )
                                {
                                           vlgate=stevlan.vgate.value.toString();
                                }
                                else
                                {
                                        gatemsg="Gateway Value is not entered or Invalid Gateway... \n ";
                                }
                                } catch(Exception e) { gatemsg="Invalid Gateway Entered...\n";}

                                // The three route fields below use separate messages (ipmsg1,
                                // maskmsg1, gatemsg1) so route problems can be reported apart from
                                // interface problems.
                                try
                                {
                                if(stevlan.vripadd.value != null )
                                {
                                     vlrip=stevlan.vripadd.value.toString();
                                   }
                                else
                                   {
                                   ipmsg1="Route IP Address is not entered or Invalid IP Address...\n";
                                   }
                                } catch(Exception ex) {ipmsg1="Invalid IP Address Entered...\n";}

                                try
                                {
                                    if(stevlan.vrmask.value != null )
                                {
                                           vlrmask=stevlan.vrmask.value.toString();
                                   }
                                else
                                   {
                                   maskmsg1="Route Subnet Mask is not entered or Invalid Subnet Mask...\n";
                                   }
                                } catch(Exception ex) {maskmsg1="Invalid Subnet Mask Entered...\n";}

                                try
                                {
                                if(stevlan.vrgate.value != null )
                                {
                                           vlrgate=stevlan.vrgate.value.toString();
                                }
                                else
                                {
                                        gatemsg1="Route Gateway Value is not entered or Invalid Gateway... \n ";
                                }
                                } catch(Exception e) { gatemsg1="Invalid Gateway Entered...\n";}

                    // The top-level command is built even when validation failed; it is only
                    // rendered and sent in the branch where conf1 stays 0.
                    ConfigValues configValues = new ConfigValues();
                    CmdValues  cmd = new CmdValues("ssl-proxy");
                    cmd.addValue("vlan", "vlan");
                    cmd.addValue("vlan_number", vlid);
                    cmd.setAction(1);
                    configValues.addCmdValues(cmd);
                    ConfigValues subcfg=new ConfigValues();
                    // The ipaddr subcommand needs both address and mask; if either is missing it
                    // is silently left out.
                    if(vlip.length()>0 && vlmask.length()>0)
                    {
                       CmdValues subcmd1 = new CmdValues("ipaddr");
                       subcmd1.addValue("vlan_ipadd",vlip);
                       subcmd1.addValue("vlan_mask",vlmask);
                       subcmd1.setAction(1);
                       subcfg.addCmdValues(subcmd1);
                    }

                    if(vlgate.length()>0)
                    {
                       CmdValues subcmd2 = new CmdValues("gateway");
                       subcmd2.addValue("vlan_gateway",vlgate);
                       subcmd2.setAction(1);
                       subcfg.addCmdValues(subcmd2);
                    }
                    // The route subcommand needs all three route values; a partly filled route
                    // adds nothing here and is reported by the checks further down.
                    if(vlrip.length()>0 && vlrmask.length()>0 && vlrgate.length()>0)
                    {
                       CmdValues subcmd3 = new CmdValues("route");
                       subcmd3.addValue("vlan_ripadd",vlrip);
                       subcmd3.addValue("vlan_rmask",vlrmask);
                       // Adds the literal "gateway" keyword that sits between the route mask and
                       // the next-hop value.
                       subcmd3.addValue("gateway", "gateway");
                       subcmd3.addValue("vlan_rgateway",vlrgate);
                       subcmd3.setAction(1);
                       subcfg.addCmdValues(subcmd3);
                    }
                                if(isadmin.trim().length()>0)
                                {
                                 CmdValues subcmd4 = new CmdValues("admin");
                                 subcmd4.addValue("isadmin", "isadmin");
                                 subcmd4.setAction(1);
                                 subcfg.addCmdValues(subcmd4);
                                }

                                // Attaches the ipaddr, gateway, route and admin subcommands as
                                // mode commands under the ssl-proxy vlan command.
                                cmd.setModeCmdsValues(subcfg);
                                configValues.print();

                    // Both start at 0, meaning proceed; a non-zero answer from a confirm box, or a
                    // route error, stops delivery.
                    int conf=0,conf1=0;

                    // Checks run in a fixed order, and only one branch is taken: missing VLAN ID,
                    // then bad range, then a mask problem while the IP is fine. If both IP and
                    // mask are empty, the mask branch is skipped and the IP message goes to the
                    // confirm box instead.
                    if(mandatmsg.length()>0)
              {
             		    Prompt.showMessageBox("Create SSL VLAN", mandatmsg, 1);
              }
              else if(rangemsg.length()>0)
              {
                    Prompt.showMessageBox("Create SSL VLAN", rangemsg, 1);
              }

                    else if(ipmsg.length()==0 && maskmsg.length()>0)
                    {
                   Prompt.showMessageBox("Create SSL VLAN", maskmsg, 1);
                    }
              else if(mandatmsg.length()==0)
                    {
                    // IP or gateway problems do not block delivery; the user may confirm and
                    // proceed without those subcommands.
                    if(ipmsg.length()>0 || gatemsg.length()>0)
                    {
                    conf=Prompt.showConfirmBox("CiscoView",ipmsg+gatemsg+"\n Proceed With This Configuration ?", 0, 3);
                    }
                    if(conf==0)
                   {
                // With no route fields at all, the user is asked to continue without a route.
                // Otherwise the first route problem is shown and conf1 is set to 1. For example, a
                // route IP and mask with a null gateway sets gatemsg1 and blocks delivery.
                if(stevlan.vripadd.value ==null && stevlan.vrmask.value ==null && stevlan.vrgate.value ==null)
                      {
                         conf1=Prompt.showConfirmBox("CiscoView","\n Proceed Without Static Route Configuration ?", 0, 3);
                      }
                else
                {
                    if(ipmsg1.length()>0){conf1=1;Prompt.showMessageBox("Create SSL VLAN", ipmsg1, 1);}
                    else if(ipmsg1.length()==0 && maskmsg1.length()>0){conf1=1;Prompt.showMessageBox("Create SSL VLAN", maskmsg1, 1);}
                    else if(ipmsg1.length()==0 &&  maskmsg1.length()==0 && gatemsg1.length()>0){conf1=1;Prompt.showMessageBox("Create SSL VLAN", gatemsg1, 1);}
                }

                        if(conf1==0)
                      {
                 try                       {

                     // Create the all STE VIRTUAL VLANs

                     CliBuilder cliBuilder=new CliBuilder(syntaxfile,devType,grammarPath);
                     // Renders the config tree into CLI lines using the grammar chosen above; the
                     // lines are joined with newlines for the preview.
                     Vector clis=cliBuilder.getClis(configValues);

                     String clistr="";
                                            for(int i=0;i<clis.size();i++)
                                            {
                                                clistr=clistr+clis.elementAt(i)+"\n";
                                            }
                     // The preview dialog sets this flag; the commands are delivered only when it
                     // reads true afterwards.
                     Ok_flag is_ok = new Ok_flag();
                     com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Preview_Message_Dlg1.create(dc(),clistr,_dialog,is_ok),true);

                 if(is_ok.getValue())
                  {

                             // Sends the rendered lines to the module in slotno, using the stored
                             // login and address.
                             messages=bladecfg.executeSteModuleCLIs(loginD, ipaddress,dc(),slotno,clis);
                                // An empty error slot reports the success text; any other text is
                                // shown as is in the same delivery dialog.
                                if(messages[0][1].trim().length()==0)
                                {
                             String messg="Successfully Created SSL VLANs";
                         com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Ste_Cli_Delivery_Dlg1.create
                         (dc(), loginD, slotno, messg, parent,_dialog),true);
                                }
                                else
                                {
                             com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Ste_Cli_Delivery_Dlg1.create
                             (dc(), loginD, slotno, messages[0][1], parent,_dialog),true);
                                }
                   }
                 }

                             catch(CliGPBException e)
                             {

                             // A rendering failure from CliBuilder is reported in a message
                             // dialog, and nothing is delivered.
                             messages[0][0]=e.getMessage();
                             com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(dc(), messages[0][0]),true);
                             }
    }

            }
        }



                    }
                },
        cancel=new StdButtonDD(_thisElement,new ElmtConstrArg().label("cancel").alias("Cancel"),7),
        print=new StdButtonDD(_thisElement,new ElmtConstrArg().label("print"),6),
         help=new StdButtonDD(_thisElement,new ElmtConstrArg().label("help").alias("Help"),8)


          });

                            }});

                    }
                }
        });
                   return this;
         }
}

;
