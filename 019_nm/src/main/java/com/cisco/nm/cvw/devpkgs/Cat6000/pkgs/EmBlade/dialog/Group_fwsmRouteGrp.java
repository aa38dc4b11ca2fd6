/*
 * Shows the firewall blade's static routes in a read-only table, with buttons to add a route
 * through another dialog or remove the selected one. The static create method builds the group,
 * _$acceptCArgs stores the session context and copies the route columns out of the Fw_DB, and then
 * m$construct builds the table and buttons from those arrays. Delete turns the selected row into a
 * "route" command with CliBuilder, negates it, and shows a preview; only after confirmation does
 * Blade_Config send it to the blade slot. Refresh replaces the current dialog with a refresh
 * dialog for the same slot.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Vector;

public class Group_fwsmRouteGrp extends GroupDD implements GeneratedIf {
  /**
   * Constant false, passed on unchanged to the static route creation dialog.
   */
  private final static boolean isADP = false;
  public Fw_DB fwdb;
  public credInfo loginD;
  public String slotno, ipaddress;
  public DialogDD parent;
  public int SessID;
  /**
   * fwInt holds the firewall interface names. Each r-prefixed array feeds exactly one column of
   * routeiftable.
   */
  public String[] fwInt, rFwInt, rFwIPadd, rFwMask, rFwgtway;
  /**
   * An empty vector, created once per group and handed to the Create dialog.
   */
  public Vector dummy_vec;
  public ButtonDD ok, Refresh, cancel, print, help;
  public Property_ServBladeRoProp ifname, ripadd, rmask, rgtway;
  public TableDD routeiftable;

  public static void create(CategoryDD c, Fw_DB p$fwdb,
      credInfo p$loginD,
      String p$slotno,
      String p$ipaddress,
      DialogDD p$parent, int p$SessID) throws Exception {

    // The group is built with a null constructor argument and then registered as the category's
    // named group, so the table exists only after _$acceptCArgs has run.
    c.h$setNamedGroup(new Group_fwsmRouteGrp(c, null)._$acceptCArgs(p$fwdb, p$loginD,
        p$slotno,
        p$ipaddress,
        p$parent, p$SessID));
  }

  public Group_fwsmRouteGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "fwsmRouteGrp";
  }

  /**
   * Every field must be assigned before m$construct, because the property constructors and the
   * anonymous button actions read these fields. A null fwdb fails at the first getter call.
   */
  public Group_fwsmRouteGrp _$acceptCArgs(Fw_DB p$fwdb,
      credInfo p$loginD,
      String p$slotno,
      String p$ipaddress,
      DialogDD p$parent, int p$SessID) throws Exception {
    fwdb = p$fwdb;
    loginD = p$loginD;
    slotno = p$slotno;
    ipaddress = p$ipaddress;
    parent = p$parent;
    SessID = p$SessID;
    fwInt = fwdb.getFwIfName();
    rFwInt = fwdb.getFwRouteIfList();
    rFwIPadd = fwdb.getFwRouteIPaddress();
    rFwMask = fwdb.getFwRouteMask();
    rFwgtway = fwdb.getFwRouteGateway();
    dummy_vec = new Vector();
    m$construct();
    return this;
  }

  protected void m$construct() throws Exception {
    // The column order here (interface, address, mask, gateway) is the order Delete relies on when
    // it reads val[0] through val[3] of the selected row.
    h$setElements(new ElementDD[] {routeiftable = new TableDD(_thisElement,
              new ElmtConstrArg().label( "routeiftable"))
        {
          protected void m$init() throws Exception {
            _descriptor = Descriptor._Object;
          }
        }
        .h$set(new PropertyDD[] {
          ifname = new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg().label("ifname"))
              ._$acceptCArgs("Interface Name", rFwInt),

          ripadd = new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg().label("ripadd"))
              ._$acceptCArgs("IP Address", rFwIPadd),

          rmask = new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg().label("rmask"))
              ._$acceptCArgs("Subnet Mask", rFwMask),

          rgtway = new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg().label("rgtway"))
              ._$acceptCArgs("Gateway", rFwgtway),
        }),
           new GroupDD(_thisElement,
           new ElmtConstrArg().layout('H'))
               .h$setElements(new ElementDD[] {
            new ButtonDD(_thisElement,new ElmtConstrArg().alias("Create"))
            {
                protected void m$action() throws Exception
                {
                    // Opened non-modal. It receives both the routed interface list and the full
                    // interface list, plus the parent dialog, so that list can be refreshed
                    // afterwards.
                    Device.openDialog(Dialog_staticRouteCfg.create(dc(),
                                    loginD,
                                    slotno, ipaddress, rFwInt, fwInt, parent, dummy_vec,isADP), false);
                }
            },
            new ButtonDD(_thisElement,new ElmtConstrArg().alias("Delete"))
            {
                protected void m$action() throws Exception
                {
                    // A single-row copy of the selected route's four column values.
                    String[][] inputstr = new String[1][4];
                    String disp_msg="";
                    DialogIf dlg = Device.getDialog();
                    TableIf tbl = dlg.getTable(routeiftable);
                    // Null when no row is selected, which leads to the prompt in the else branch.
                    Object[] val = tbl.getSelectedRowValue();

                    if (val!=null)
                    {
                        // The casts assume every table cell holds a String, which matches the
                        // String arrays the columns were built from.
                        inputstr[0][0]=(String)val[0];
                        inputstr[0][1]=(String)val[1];
                        inputstr[0][2]=(String)val[2];
                        inputstr[0][3]=(String)val[3];

                        // Fixed literals that select the grammar CliBuilder parses with. They must
                        // match the grammar resources available under grammarPath.
                        String syntaxfile ="7.5(1)";
                        String devType="6000";
                        String grammarPath="/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
                        ConfigValues configValues = new ConfigValues();
                        Blade_Config bladecfg = new Blade_Config();
                        String[][] messages=new String[1][2];
                        String lifname=""; String lipadd=""; String lmask=""; String lgateway="";
                        String cli="";

                        lifname  = inputstr[0][0];
                        lipadd   = inputstr[0][1];
                        lmask    = inputstr[0][2];
                        lgateway = inputstr[0][3];

                        // One command whose four named values come from the selected row.
                        // CliBuilder renders it into CLI lines.
                        CmdValues cmd = new CmdValues("route");
                        cmd.addValue("if_name",lifname);
                        cmd.addValue("ifIPAdd",lipadd);
                        cmd.addValue("ifMask",lmask);
                        cmd.addValue("ifgateway",lgateway);
                        cmd.setAction(1);

                        configValues.addCmdValues(cmd);

                        try
                        {
                            CliBuilder cliBuilder = new CliBuilder(syntaxfile,devType,grammarPath);
                            Vector clis = cliBuilder.getClis(configValues);
                            // negate the generated route command to remove the route
                            cli=(String)clis.get(0);
                            cli="no "+cli;
                            // Only element 0 is rewritten; any further generated lines are sent
                            // unchanged.
                            clis.setElementAt(cli,0);

                            // Each line is followed by a newline. For example, lines "a" and "b"
                            // give "a\nb\n" for the preview.
                            String clistr="";
                            for(int i=0; i<clis.size(); i++)
                            {
                                clistr += clis.elementAt(i)+"\n";
                            }
                            Ok_flag is_ok = new Ok_flag();
                            // Opened modal (true), so the preview has set is_ok by the time the
                            // next check reads it.
                            Device.openDialog(
                                        Dialog_Preview_Message_Dlg.create(dc(),clistr,is_ok),
                                        true);

                            if(is_ok.getValue())
                            {
                                 // Sends the complete vector, including the negated line, to the
                                 // module in the given slot. messages[0][1] carries any output
                                 // text reported back.
                                 messages = bladecfg.executeFwsmModuleCLIs(loginD,
                                                                     ipaddress, dc(), slotno, clis);
                                  // Empty output after trimming counts as success. Any other text
                                  // is shown to the user as the failure reason.
                                  if ((messages[0][1].trim().length() == 0))
                                  {
                                    String messg = "Successfully Removed The Static Route...";
                                    // The same delivery dialog is used for both outcomes, with the
                                    // same fixed arguments 4 and false; only the message differs.
                                    Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,messg,parent,4,false),true);
                                  }
                                else {
                                  Device.openDialog(Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,messages[0][1],parent,4,false),true);
                               }
                            }
                        }
                        catch(CliGPBException e)
                        {
                            // The message shown here comes from the exception raised while
                            // building the CLI, not from device output.
                            Device.openDialog(
                                    Dialog_Cli_Delivered_Message_Dlg.create(dc(), e.getMessage()), true);
                        }
                    }
                    else
                    {
                        disp_msg="Please select a row from the table";
                        // Nothing is built or sent when no row is selected; the user just gets
                        // this message box.
                        Prompt.showMessageBox("Remove Static Route",disp_msg,1);
                    }
                }
            }
            })
          });

            // The dialog's bottom button bar. The StdButtonDD instances take fixed integer codes,
            // while Refresh has its own action.
            h$setButtons(new ButtonDD[] {
            ok = new StdButtonDD(_thisElement,new ElmtConstrArg().label("ok"), 1),
            Refresh = new ButtonDD(_thisElement,new ElmtConstrArg().label("Refresh").alias("Refresh"))
            {
                protected void m$action() throws Exception
                {
                  // The current dialog is closed first, so after the refresh only the new dialog
                  // remains and it re-reads the routes for the slot.
                  Device.getDialog().close();
                    Device.openDialog(Dialog_FwsmCfgLaunch5Refresh.create(dc(), slotno), false);
                }
            },
            cancel = new StdButtonDD(_thisElement,new ElmtConstrArg().label("cancel"),7),
            print = new StdButtonDD(_thisElement,new ElmtConstrArg().label("print"),6),
            help = new StdButtonDD(_thisElement,new ElmtConstrArg().label("help"),8),
        });
   }
 }
