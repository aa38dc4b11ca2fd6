/*
 * Builds a dialog group that lists authentication IP entries in a three-column table and lets the
 * user add or remove them. create constructs the group and passes the owning dialog to
 * _$acceptCArgs, which builds the table and buttons; the group is then registered with the
 * category. The Create button opens a separate creation dialog and then refreshes the table, while
 * delete runs deleteRow, which sends one SNMP set to the selected row's RowStatus instance and
 * refreshes the owning dialog. On a read-only device m$onDisplay disables both of those buttons.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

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
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class  Group_AuthIpGrp
  extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;

  /**
   * Owning dialog passed to create. Create hands it to the creation dialog, and deleteRow
   * refreshes it after a successful delete, so it must be set before any button is clicked.
   */
  public DialogDD parentDialog;

  public ButtonDD ok;
  public ButtonDD Create;
  public ButtonDD delete;
  public ButtonDD refresh;
  public ButtonDD print;
  public ButtonDD cancel;
  public ButtonDD help;

  public Property_cnnEouAuthIpAddrROProp cnnEouAuthIpAddrROProp;
  public Property_cnnEouAuthIpAddrMaskROProp cnnEouAuthIpAddrMaskROProp;
  public Property_cnnEouAuthIpPolicyROProp cnnEouAuthIpPolicyROProp;
  public TableDD authIpTable;

  public static void create( CategoryDD parent, DialogDD argDlg )
    throws Exception
  {
    parent.h$setNamedGroup( new Group_AuthIpGrp( parent, null )._$acceptCArgs( argDlg ) );
  }

  public Group_AuthIpGrp( ElementDD parent, ElmtConstrArg carg )
  {
    super( parent, carg );
    _descriptor = Descriptor._Object;
    _hasOnDisplay = true;
    _label = "AuthIpGrp";
  }

  /**
   * Stores the owning dialog before building the elements, then returns this so create can chain
   * the call into h$setNamedGroup.
   */
  public Group_AuthIpGrp _$acceptCArgs( DialogDD argDlg )
    throws Exception
  {
    parentDialog = argDlg;
    m$construct();
    return this;
  }

  protected void m$construct()
    throws Exception
  {

    // Column order follows this array: address, mask, then policy name, each a read-only property
    // given a display alias.
    h$setElements( new ElementDD[]
        {
         authIpTable = new TableDD(_thisElement, new ElmtConstrArg().label("authIpTable"))
           {
             protected void m$init() throws Exception
             {
               _descriptor = Descriptor._Object;
             }
           }.h$set(new PropertyDD[]
           {
           cnnEouAuthIpAddrROProp = new Property_cnnEouAuthIpAddrROProp(_thisElement, new ElmtConstrArg().label("cnnEouAuthIpAddrROProp").alias("IP Address"))._$acceptCArgs(),
           cnnEouAuthIpAddrMaskROProp = new Property_cnnEouAuthIpAddrMaskROProp(_thisElement, new ElmtConstrArg().label("cnnEouAuthIpAddrMaskROProp").alias("IP Mask"))._$acceptCArgs(),
           cnnEouAuthIpPolicyROProp = new Property_cnnEouAuthIpPolicyROProp(_thisElement, new ElmtConstrArg().label("cnnEouAuthIpPolicyROProp").alias("IP Policy Name"))._$acceptCArgs(),

           }),

        }
        );

    h$setButtons( new ButtonDD[]
                  {
    ok = new StdButtonDD( _thisElement, new ElmtConstrArg().label("ok"), 1 ),
    Create = new ButtonDD(_thisElement, new ElmtConstrArg().label("Create").alias("Create"))
      {
        protected void m$action() throws Exception
        {
          // The table interface is fetched before the creation dialog opens, so the same interface
          // can be refreshed once openDialog returns and any row the dialog added shows up.
          TableIf tblif = Device.getDialog().getTable(authIpTable);
          Device.openDialog(Dialog_AuthCreateDlg.create(dc(), parentDialog), true);
          tblif.refresh();
        }
      },
    delete = new ButtonDD(_thisElement, new ElmtConstrArg().label("delete").alias("Delete"))
      {
        protected void m$action() throws Exception
        {
          deleteRow();
        }
      },
  
    refresh = new StdButtonDD( _thisElement, new ElmtConstrArg().label("refresh"), 3 ),
    print = new StdButtonDD( _thisElement, new ElmtConstrArg().label("print"), 6 ),
    cancel = new StdButtonDD( _thisElement, new ElmtConstrArg().label("cancel"), 7 ),
    help = new StdButtonDD( _thisElement, new ElmtConstrArg().label("help"), 8 )
    }
    );
  }

  protected void m$onDisplay()
    throws Exception
  {
      DialogIf dlg = Device.getDialog();
    // In read-only mode only Create and delete are disabled; refresh, print and the other standard
    // buttons stay usable.
    if (Device.isReadOnly())
    {
      dlg.getElement(Create).setEnabled(false);
      dlg.getElement(delete).setEnabled(false);
    }

  }
  
  void deleteRow()throws Exception
  {
    TableIf authTbl  = Device.getDialog().getTable(authIpTable);
    // With no table interface there is nothing to delete, so the method returns without prompting.
    if(authTbl == null){
      return;
    }
    Object[] Val = authTbl.getSelectedRowValue();
    if(Val == null){
      Prompt.showMessageBox("CiscoView","Please select a row",2);
      return;
    }
    
    String mibString = "cnnEouAuthIpRowStatus.1.4."+Val[0].toString();
    System.out.println("DEL :" + mibString);
    SnmpResult res = null;
    // Any exception from the set is replaced by a DevApiException built with 3 and flag 1, and the
    // original exception is not attached to it.
    try {
      // RowStatus destroy(6)
      res = Snmp.snmpSet(dc(),
                         mibString,
                         new Integer(6));
    } catch (Exception e) {
      DevApiException devEx = new  DevApiException("Error: Failed to delete the row", 3, (byte) 1);
      throw  devEx;
    }
    // A set that returns but reports a nonzero error status is raised separately with flag 2. The
    // status message and refresh below run only when both checks pass.
    if(res.errStatus() != 0){
      String s = "Cannot delete! SNMP Set Failed";
      throw new DevApiException(s,3,(byte) 2);
    }
    Device.getDialog().showStatus("Row Deletion Successful");
    // The whole owning dialog is refreshed, not just this group's table.
    Device.getDialog(parentDialog).refresh();
    
  }
}
