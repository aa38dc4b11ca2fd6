/*
 * Builds a dialog group that lists the SVIs held in an Svi_DB in a table, with Create, Delete and
 * Modify actions plus OK, Refresh, Cancel, Print and Help buttons. create registers a new group
 * with a category. _$acceptCArgs stores the credentials, slot, address and parent dialog, copies
 * the column arrays out of the database, and only then calls m$construct, which reads those
 * arrays. Delete builds a CLI for the selected VLAN interface through CliBuilder, previews it and
 * sends it to the module only on confirmation. Create and Modify hand off to separate dialogs.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Vector;

public class Group_showSVIs extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Svi_DB svidb;
  public credInfo cred;
  public String slotno;
  public String ipaddress;
  /**
   * Column arrays copied from svidb in _$acceptCArgs. In m$construct, vlanNo, ipAdd, ipMask and
   * ifstatus become the four table columns.
   */
  public String[] vlanNo;
  public String[] vlanType;
  public String[] ipAdd;
  public String[] ipMask;
  public String[] ifstatus;
  public TableDD svivlan;
  public Property_ServBladeRoProp ServBladeRoProp;
  public ButtonDD ok;
  public ButtonDD Refresh;
  public ButtonDD cancel;
  public ButtonDD print;
  public ButtonDD help;
  public DialogDD parent;

  public static void create(CategoryDD c, Svi_DB p$svidb, credInfo p$cred, String p$slotno, String p$ipaddress, DialogDD p$parent)
    throws Exception
  {
    // _$acceptCArgs returns this, so the group is registered only after its arguments are stored
    // and its elements are built.
    c.h$setNamedGroup(new Group_showSVIs(c, null)._$acceptCArgs(p$svidb, p$cred, p$slotno, p$ipaddress, p$parent));
  }

  public Group_showSVIs(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    this._descriptor = Descriptor._Object;
    this._label = "showSVIs";
  }

  public Group_showSVIs _$acceptCArgs(Svi_DB p$svidb, credInfo p$cred, String p$slotno, String p$ipaddress, DialogDD p$parent)
    throws Exception
  {
    this.svidb = p$svidb;
    this.cred = p$cred;
    this.slotno = p$slotno;
    this.ipaddress = p$ipaddress;
    this.parent = p$parent;

    // These arrays must be filled before m$construct runs, because the column properties are
    // created from them. Running m$construct first would hand null arrays to the columns.
    this.vlanNo = this.svidb.getSviIdList();
    this.vlanType = this.svidb.getSviNameList();
    this.ipAdd = this.svidb.getSviIpaddressList();
    this.ipMask = this.svidb.getSviNetMaskList();
    this.ifstatus = this.svidb.getSviStatus();

    m$construct();

    return this;
  }

  protected void m$construct()
    throws Exception
  {
    // The order of the four column properties sets the cell order in a selected row. Delete reads
    // val[0] as the VLAN interface ID, and Modify reads val[0] to val[3] as ID, address, mask and
    // status, so reordering the columns changes what those handlers send.
    h$setElements(new ElementDD[] { new GroupDD(this._thisElement, new ElmtConstrArg().alias("SVI VLANs"))
      .h$setElements(new ElementDD[] { 
      this.svivlan = new TableDD(this._thisElement, new ElmtConstrArg().label("svivlan")) {
        protected void m$init() throws Exception {
          this._descriptor = Descriptor._Object;
        }
      }
      .h$set(new PropertyDD[] { 
      this.ServBladeRoProp = new Property_ServBladeRoProp(this._thisElement, new ElmtConstrArg().label("ServBladeRoProp"))._$acceptCArgs("VLAN Interface ID", this.vlanNo), 
      new Property_ServBladeRoProp(this._thisElement, new ElmtConstrArg())._$acceptCArgs("IP Address", this.ipAdd), 
      new Property_ServBladeRoProp(this._thisElement, new ElmtConstrArg())._$acceptCArgs("Subnet Mask", this.ipMask), 
      new Property_ServBladeRoProp(this._thisElement, new ElmtConstrArg())._$acceptCArgs("Interface Status", this.ifstatus) })
      , 
      new GroupDD(this._thisElement, new ElmtConstrArg().layout('H'))
      .h$setElements(new ElementDD[] { 
      new ButtonDD(this._thisElement, new ElmtConstrArg().alias("Create...")) {
        protected void m$action() throws Exception {
          // Create needs no table selection. It passes only the credentials, slot, address and
          // parent dialog.
          Device.openDialog(Dialog_createSVI.create(this.dc(), Group_showSVIs.this.cred, Group_showSVIs.this.slotno, Group_showSVIs.this.ipaddress, Group_showSVIs.this.parent, false), false);
        }
      }, 
      new ButtonDD(this._thisElement, new ElmtConstrArg().alias("Delete...")) {
        protected void m$action() throws Exception {
          String[][] inputstr = new String[1][4];
          String[][] oldvalstr = new String[1][4];
          String disp_msg = "";

          DialogIf dlg = Device.getDialog();
          TableIf tbl = dlg.getTable(Group_showSVIs.this.svivlan);
          // val is null when no row is selected. That case skips straight to the message box.
          Object[] val = tbl.getSelectedRowValue();
          int selRow = tbl.getSelectedRow();
          if (val != null) {
            inputstr[0][0] = ((String)val[0]).trim();
            // Fixed syntax, device type and grammar path passed to CliBuilder. They choose the
            // grammar used to turn configValues into CLI text.
            String syntaxfile = "7.5(1)";
            String devType = "6000";
            String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
            Blade_Config bladecfg = new Blade_Config();
            String[][] messages = new String[1][2];
            String mandatmsg = ""; String rangemsg = ""; String ipmsg = ""; String maskmsg = "";
            String gatemsg = ""; String ipmsg1 = ""; String maskmsg1 = ""; String gatemsg1 = "";
            String vlid = "";

            vlid = inputstr[0][0];

            ConfigValues configValues = new ConfigValues();
            // One interface command is built from the selected ID with action code 2. For example,
            // a selected cell " 10 " is trimmed and becomes vlan_num "10".
            CmdValues cmd = new CmdValues("interface");
            cmd.addValue("vlan", "vlan");
            cmd.addValue("vlan_num", vlid);
            cmd.setAction(2);
            configValues.addCmdValues(cmd);
            try
            {
              CliBuilder cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath);
              Vector clis = cliBuilder.getClis(configValues);

              String clistr = "";
              // Every generated CLI is followed by a newline, so two CLIs produce two lines in the
              // preview text.
              for (int i = 0; i < clis.size(); i++) {
                clistr += clis.elementAt(i) + "\n";
              }
              // The preview dialog receives is_ok, and getValue is read only after openDialog
              // returns. Nothing is sent to the module unless the flag is true.
              Ok_flag is_ok = new Ok_flag();

              Device.openDialog(Dialog_Preview_Message_Dlg.create(this.dc(), clistr, is_ok), true);
              if (is_ok.getValue())
              {
                messages = bladecfg.executeCsmModuleCLIs(Group_showSVIs.this.cred, Group_showSVIs.this.ipaddress, this.dc(), Group_showSVIs.this.slotno, clis);

                // An empty, whitespace-only second cell in the first result row counts as success.
                // Any other text is shown as the delivery message.
                if (messages[0][1].trim().length() == 0) {
                  String messg = "Successfully Deleted The SVI";
                  Device.openDialog(Dialog_Svi_Cli_Delivery_Dlg.create(this.dc(), Group_showSVIs.this.cred, Group_showSVIs.this.slotno, messg, Group_showSVIs.this.parent), true);
                }
                else {
                  Device.openDialog(Dialog_Svi_Cli_Delivery_Dlg.create(this.dc(), Group_showSVIs.this.cred, Group_showSVIs.this.slotno, messages[0][1], Group_showSVIs.this.parent), true);
                }
              }
            }
            catch (CliGPBException exp)
            {
              // If CLI building fails, messages still holds its initial empty row, so the
              // exception text is shown instead.
              Device.openDialog(Dialog_Cli_Delivered_Message_Dlg.create(this.dc(), exp.toString()), true);
            }
          } else {
            disp_msg = "Please select a row from the table";
            Prompt.showMessageBox("Delete SVI", disp_msg, 1);
          }
        }
      }, 
      new ButtonDD(this._thisElement, new ElmtConstrArg().alias("Modify...")) {
        protected void m$action() throws Exception {
          String[][] inputstr = new String[1][4];
          String[][] oldvalstr = new String[1][4];
          String disp_msg = "";

          DialogIf dlg = Device.getDialog();
          TableIf tbl = dlg.getTable(Group_showSVIs.this.svivlan);
          Object[] val = tbl.getSelectedRowValue();
          int selRow = tbl.getSelectedRow();
          if (val != null) {
            inputstr[0][0] = ((String)val[0]).trim();
            inputstr[0][1] = ((String)val[1]).trim();
            inputstr[0][2] = ((String)val[2]).trim();
            inputstr[0][3] = ((String)val[3]).trim();

            // Modify passes the four trimmed cells of the selected row to the update dialog. No
            // CLI is built here.
            Device.openDialog(Dialog_updateSVI.create(this.dc(), Group_showSVIs.this.cred, Group_showSVIs.this.slotno, Group_showSVIs.this.ipaddress, inputstr, Group_showSVIs.this.parent), false);
          } else {
            disp_msg = "Please select a row from the table";
            Prompt.showMessageBox("Modify SVI", disp_msg, 1);
          }
        }
      } }) }) });

    h$setButtons(new ButtonDD[] { 
      this.ok = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("ok"), 1), 
      this.Refresh = new ButtonDD(this._thisElement, new ElmtConstrArg().label("Refresh").alias("Refresh")) {
        protected void m$action() throws Exception {
          // Refresh closes the current dialog and opens Dialog_sviCfgLaunchRefresh for the same
          // slot. The table in this group is never re-read in place.
          Device.getDialog().close();
          Device.openDialog(Dialog_sviCfgLaunchRefresh.create(this.dc(), Group_showSVIs.this.slotno), false);
        }
      }, 
      this.cancel = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("cancel"), 7), 
      this.print = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("print"), 6), 
      this.help = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("help"), 8) });
  }
}
