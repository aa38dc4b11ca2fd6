/*
 * Builds a dialog group that lists the supervisor's VLANs in a table, with a checkbox per row for
 * assigning that VLAN to the firewall blade in a given slot, and turns the checkbox states into
 * switch CLI commands. The static create builds the group with a null constructor argument, and
 * then _$acceptCArgs stores the device context and VLAN lists before m$construct lays out the
 * elements. The fields must be filled first because the table's properties receive those arrays
 * when they are built. The Apply button compares each row with the VLANs already assigned to the
 * blade and previews the resulting commands. Once the user confirms, it sends them through
 * Blade_Config and shows a delivery dialog with the outcome.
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
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class Group_fwAssignGrp extends GroupDD implements GeneratedIf { 

  public static void create(CategoryDD c, Extract_Clis ext, Sup_DB supdb, credInfo loginD, String slotno, String ipaddress, DialogDD parent) throws Exception{
    // The fully built group is registered as a named group on the category, so it is reachable
    // through the category once create returns.
    c.h$setNamedGroup(new Group_fwAssignGrp(c,null)._$acceptCArgs(ext, supdb,  loginD,  slotno,  ipaddress,  parent)); 
  } 

  /**
   * Reads vlanNo, vlan_name, FwvlanNo and slotno, so it is only called from _$acceptCArgs after
   * those fields are set.
   */
  protected void m$construct() throws Exception {
   //layout for assign vlans
   h$setElements(new ElementDD[] {
     new GroupDD(_thisElement,new ElmtConstrArg().layout('V'))
     .h$setElements(new ElementDD[] {
      supvlantable = new TableDD(_thisElement,new ElmtConstrArg().label("supvlantable")){
            @Override
            protected void m$init() throws Exception {
                _descriptor = Descriptor._Object;
            }
          }
    .h$set(new PropertyDD[]{
        vlanno = new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg().label("vlanno"))._$acceptCArgs("VLAN ID",vlanNo),
        vlanname = new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg().label("vlanname"))._$acceptCArgs("VLAN Name",vlan_name),
    assignok = new Property_FwcheckboxProp(_thisElement, new ElmtConstrArg().label("assignok"))._$acceptCArgs("Assign VLAN to Blade",vlanNo,FwvlanNo)
    }),
    //apply button
    new ButtonDD(_thisElement, new ElmtConstrArg().alias("Apply")) {
        @Override protected void m$action() throws Exception {

      //      call method in blade config class to execute cli
                    Blade_Config bladecfg = new Blade_Config();
                    ConfigValues cv = new ConfigValues();
                    // Both entries start as null and stay null until executeSupModuleCLIs returns,
                    // which is what the catch block relies on.
                    String messages[][] = new String[1][2];

                    //get dialog
                    DialogIf dlg = Device.getDialog();
                    //table
                    TableIf tab = dlg.getTable(supvlantable);
                    JTable jtab = tab.getJTable() ;
                    //table model
                    TableModel tm = jtab.getModel() ;
                    // Each table row is one VLAN: column 0 holds the VLAN id and column 2 holds
                    // the checkbox state, read through its string form.
                    int rows = tm.getRowCount();
                    Vector vec_cli = new Vector() ;
                    boolean is_present = false;  // true if the vlan is already assigned to the firewall blade
                    String vno ="";
                    String clistr = "";
                    for( int rind = 0 ; rind < rows; rind++ ) {
                        if (tm.getValueAt(rind,2).toString().indexOf("true")!=-1){

                            //if checkbox is set true then add set vlan firewall-vlan command to vector
                        vno = (String) tm.getValueAt(rind,0) ;
            //check if vlan no is already present
            int l=0;
            // Linear search in which the already assigned ids are trimmed before comparison but
            // the row's id is not.
            while ( l< FwvlanNo.length){
                if (vno.equals(FwvlanNo[l].trim())) {
                    is_present = true;
                    break;
                }
                l++;
            }
            // A checked VLAN that is already assigned yields no command, so only changes are sent.
            // For example, with FwvlanNo {"10", " 20"} and slotno "3", checked 20 adds nothing and
            // checked 30 adds "set vlan 30 firewall-vlan 3".
            if (!is_present) {
                clistr = "set vlan " + vno + " firewall-vlan " + slotno ;
                vec_cli.addElement(clistr) ;
            }
            is_present = false;
                        } else{
                //if checkbox is set false then add clear vlan firewall-vlan command to vector
                vno = (String) tm.getValueAt(rind,0) ;
                // The clear command is built up front but kept only if the VLAN is currently
                // assigned.
                clistr = "clear vlan " + vno + " firewall-vlan " + slotno ;
            //check if vlan no is already present
            int l=0;
            while ( l< FwvlanNo.length){
                if (vno.equals(FwvlanNo[l].trim())) {
                    is_present = true;
                    break;
                }
                l++;
            }
            // For example, with FwvlanNo {"10"} and slotno "3", unchecked 10 adds "clear vlan 10
            // firewall-vlan 3" and unchecked 30 adds nothing.
            if (is_present) {
                vec_cli.addElement(clistr) ;
            }
                        }
            // Resets the flag so each row's search starts from false.
            is_present = false;
                    }
                    String disp_msg = "";
            //check if vector is empty
            if (vec_cli.size()==0){
                disp_msg = "No VLAN is selected to assign or remove";
                //display that no vlan is assigned to the blade
                Prompt.showMessageBox("Assign VLANs To The Firewall Blade", disp_msg, 1);

            }else{
                try{

              //build the command list for the preview
                String clistr1 = "";
                // The preview text is the commands joined one per line, each followed by a
                // newline, in table row order.
                for (int j = 0; j < vec_cli.size(); j++) {
                   clistr1 = clistr1 + vec_cli.elementAt(j) +"\n";
                }
                Ok_flag is_ok = new Ok_flag();
                // is_ok is handed to the preview dialog and read after openDialog returns, and the
                // commands run only if it then reports true.
                Dialog_Preview_Message_Dlg pvdlg = (Dialog_Preview_Message_Dlg) Dialog_Preview_Message_Dlg.create(dc(),clistr1,is_ok) ;
                Device.openDialog(pvdlg, true);
                if(is_ok.getValue()) {
                    // A blank second entry of the first message row is treated as success, and any
                    // other text is shown as the delivery result.
                    messages =  bladecfg.executeSupModuleCLIs(loginD,ipaddress, dc(),slotno,vec_cli);
                    if (messages[0][1].trim().length() == 0  ) {

                       final String messg = "Assigned/Removed VLANs Successfully To The Firewall Blade";

                    // The success and failure branches open the same delivery dialog and differ
                    // only in the message text.
                    Dialog_Fw_Cli_Delivery_Dlg cdlg =(Dialog_Fw_Cli_Delivery_Dlg) Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD,slotno,messg,parent,0,false);
                    Device.openDialog(cdlg, true);
                    }else{
                     Dialog_Fw_Cli_Delivery_Dlg cdlg =(Dialog_Fw_Cli_Delivery_Dlg) Dialog_Fw_Cli_Delivery_Dlg.create(dc(),loginD, slotno,messages[0][1],parent,0,false);
                     Device.openDialog(cdlg, true);
                    }

                }

              } catch(Exception e) {
                  // On any exception the first message entry is shown; if execution never ran this
                  // is still null, so the exception text is shown instead.
                  String errmsg = (messages[0][0] != null) ? messages[0][0] : e.toString();
                  Dialog_Cli_Delivered_Message_Dlg cdlg = (Dialog_Cli_Delivered_Message_Dlg) Dialog_Cli_Delivered_Message_Dlg.create(dc(),errmsg) ;
                  Device.openDialog(cdlg, true);
                  return ;
            }
            }
              // Both the empty case and the preview case end the action here, without closing the
              // dialog.
              return;

        }
    }
   })
  });

      //dialog buttons
      h$setButtons(new ButtonDD [] {
             ok = new StdButtonDD(_thisElement,new ElmtConstrArg().label("ok"),1),
             Refresh = new ButtonDD(_thisElement, new ElmtConstrArg().label("Refresh").alias("Refresh")) {
        @Override protected void m$action() throws Exception {

                               // The current dialog is closed first, so the refreshed dialog for
                               // the same slot replaces it rather than stacking on top.
                               Device.getDialog().close();
                               Dialog_FwsmCfgLaunch1Refresh vandrefreshdlg=(Dialog_FwsmCfgLaunch1Refresh) Dialog_FwsmCfgLaunch1Refresh.create(dc(),slotno);
                               Device.openDialog(vandrefreshdlg,false);
    }
        },
            cancel = new StdButtonDD(_thisElement,new ElmtConstrArg().label("cancel"),7),
            print = new StdButtonDD(_thisElement,new ElmtConstrArg().label("print"),6),
            help = new StdButtonDD(_thisElement,new ElmtConstrArg().label("help"),8)
      });
  }

  //
  // Constructor
  //
  public Group_fwAssignGrp(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);
      // Every instance uses the package descriptor and the fixed label "fwAssignGrp".
      _descriptor = Descriptor._Object;
    _label = "fwAssignGrp";
  }

  private static final boolean isADP = false;

  public Group_fwAssignGrp _$acceptCArgs(Extract_Clis ext,Sup_DB supdb,credInfo loginD,String slotno,String ipaddress,DialogDD parent) throws Exception {
      this.ext=ext;
      this.supdb = supdb;
      this.loginD = loginD;
      this.slotno = slotno;
      this.ipaddress = ipaddress;
      this.parent = parent;
      // vlanNo and vlan_name come from the supervisor database as parallel arrays and feed the
      // first two table columns.
      vlanNo = supdb.getVlanIdList();
      vlan_name = supdb.getVlanNameList();
      // The blade's existing assignments are captured once here, so Apply compares against this
      // snapshot until a Refresh rebuilds the dialog.
      FwvlanNo = ext.getFwAssignedVlans();
      // Builds the layout only now, because its elements take the arrays set just above.
      m$construct();
      return this;
  }

 //variables
 public Extract_Clis ext;
 public Sup_DB supdb;
 public credInfo loginD;
 public String slotno;
 public String ipaddress;
 public DialogDD parent;
 /**
  * Supervisor VLAN ids, whose row values become the vno strings used in the set and clear
  * commands.
  */
 public String[] vlanNo;
 public String[] vlan_name;
 /**
  * VLAN ids already assigned to the blade, which may carry surrounding spaces and are trimmed only
  * when compared.
  */
 public String[] FwvlanNo;

//buttons
          public ButtonDD  ok;
          public ButtonDD  Refresh;
          public ButtonDD  cancel;
          public ButtonDD  print;
          public ButtonDD  help;

 //propertyDD

 public Property_ServBladeRoProp  vlanno ;
 public Property_ServBladeRoProp  vlanname ;
 /**
  * Receives both vlanNo and FwvlanNo along with its label text.
  */
 public Property_FwcheckboxProp  assignok ;

//table
  public TableDD supvlantable;
}
