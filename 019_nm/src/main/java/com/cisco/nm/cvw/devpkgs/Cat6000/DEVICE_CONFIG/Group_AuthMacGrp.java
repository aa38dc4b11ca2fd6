/*
 * Builds a dialog group that lists authentication MAC entries in a three-column table and lets the
 * user add or remove them. The flow matches the IP group. create passes the owning dialog to
 * _$acceptCArgs, which builds the table and buttons. Create opens the MAC creation dialog and
 * refreshes the table afterwards, delete runs deleteRow, and m$onDisplay disables Create and
 * delete on a read-only device. deleteRow differs in how it forms the row index: it turns the
 * selected colon-separated hexadecimal MAC string into dotted decimal octets before the SNMP set.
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

import java.util.StringTokenizer;

public class  Group_AuthMacGrp
  extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * Owning dialog from create. Create passes it to the MAC creation dialog, and deleteRow
   * refreshes it after a delete, so it is assigned before m$construct builds the buttons.
   */
  public DialogDD parentDialog;

  public ButtonDD ok;
  public ButtonDD Create;
  public ButtonDD delete;
  public ButtonDD refresh;
  public ButtonDD print;
  public ButtonDD cancel;
  public ButtonDD help;

  public Property_cnnEouAuthMacAddrROProp cnnEouAuthMacAddrROProp;
  public Property_cnnEouAuthMacAddrMaskROProp cnnEouAuthMacAddrMaskROProp;
  public Property_cnnEouAuthMacPolicyROProp cnnEouAuthMacPolicyROProp;
  public TableDD authTable;

  public static void create( CategoryDD parent, DialogDD argDlg )
    throws Exception
  {
    parent.h$setNamedGroup( new Group_AuthMacGrp( parent, null )._$acceptCArgs(argDlg) );
  }

  public Group_AuthMacGrp( ElementDD parent, ElmtConstrArg carg )
  {
    super( parent, carg );
    _descriptor = Descriptor._Object;
    _hasOnDisplay = true;
    _label = "AuthMacGrp";
  }

  public Group_AuthMacGrp _$acceptCArgs( DialogDD argDlg )
    throws Exception
  {
    parentDialog = argDlg;
    m$construct();
    return this;
  }

  protected void m$construct()
    throws Exception
  {

    // Unlike the IP table, these three columns get labels only and no display aliases.
    h$setElements( new ElementDD[]
        {

        authTable = new TableDD( _thisElement, new ElmtConstrArg().label("authTable") )
        {
          protected void m$init() throws Exception
          {
            _descriptor = Descriptor._Object;
          }
        }.h$set(new PropertyDD[]
        {
          cnnEouAuthMacAddrROProp = new Property_cnnEouAuthMacAddrROProp(_thisElement, new ElmtConstrArg().label("cnnEouAuthMacAddrROProp"))._$acceptCArgs(),
          cnnEouAuthMacAddrMaskROProp = new Property_cnnEouAuthMacAddrMaskROProp(_thisElement, new ElmtConstrArg().label("cnnEouAuthMacAddrMaskROProp"))._$acceptCArgs(),
          cnnEouAuthMacPolicyROProp = new Property_cnnEouAuthMacPolicyROProp(_thisElement, new ElmtConstrArg().label("cnnEouAuthMacPolicyROProp"))._$acceptCArgs(),
        }),
        }
        );

    h$setButtons(
      new ButtonDD[]
      {
        ok = new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"), 1 ),
        Create = new ButtonDD(_thisElement, new ElmtConstrArg().label("Create").alias("Create"))
                                                                        {
                                                                          protected void m$action() throws Exception
                                                                          {
                                                                                  // Fetched before the creation dialog opens so this
                                                                                  // same table interface can be refreshed after
                                                                                  // openDialog returns.
                                                                                  TableIf tblif = Device.getDialog().getTable(authTable);
                                                                                  Device.openDialog(Dialog_AuthMacCreateDlg.create(dc(),parentDialog), true);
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
      // Only Create and delete are disabled on a read-only device; the standard buttons remain
      // active.
      if (Device.isReadOnly())
      {
      dlg.getElement(Create).setEnabled(false);
      dlg.getElement(delete).setEnabled(false);
      }
  }


  void deleteRow() throws Exception
  {
    TableIf authTbl;
    authTbl =  Device.getDialog().getTable(authTable);
    // A missing table interface ends the delete silently. A missing selection, checked next, shows
    // a message box instead.
    if(authTbl == null)
      {
        return;
      }
    Object[] Val = authTbl.getSelectedRowValue();
    if(Val == null){
      Prompt.showMessageBox("CiscoView","Please select a row",2);
      return;
    }
    // MAC address "xx:xx:..." to dotted decimal row index
    StringTokenizer strTknz = new StringTokenizer(Val[0].toString(),":");
    StringBuffer idx = new StringBuffer();
    int tmp;
    String temp;
    int i=0;
    // Each colon-separated token is read as base 16 and appended in decimal; for 00:1a:2b:3c:4d:5e
    // the tokens 00, 1a, 2b, 3c, 4d, 5e become 0.26.43.60.77.94.
    while (strTknz.hasMoreTokens())
      {
        temp = strTknz.nextToken();
        // A token that is not valid hexadecimal throws NumberFormatException here, before any SNMP
        // request is sent.
        tmp = Integer.parseInt(temp,16);
        idx.append(tmp);
        i++;
        // The counter adds dots only after the first five tokens, so the index has no trailing dot
        // only when the address has exactly six octets.
        if(i < 6)
          {
            idx.append(".");
          }
      }
    // No fixed prefix is added here, unlike the IP group: the index is the decimal octets alone,
    // for example cnnEouAuthMacRowStatus.0.26.43.60.77.94.
    String mibString = "cnnEouAuthMacRowStatus." + idx;
    System.out.println("DEL :" + mibString);
    SnmpResult res = null;
    // Any exception from the set becomes a DevApiException built with 3 and flag 1, which
    // separates it from the error-status case below.
    try {
      // RowStatus destroy(6)
      res = Snmp.snmpSet(dc(),
                         mibString,
                         new Integer(6));
    } catch (Exception e) {
      DevApiException devEx = new  DevApiException("Error: Failed to delete the row", 3, (byte) 1);
      throw  devEx;
    }
    // A reply with a nonzero error status is raised with flag 2. Only a clean reply reaches the
    // success message.
    if(res.errStatus() != 0){
      String s = "Snmp set failed ! unable to delete the row";
      throw new DevApiException(s,3,(byte) 2);
    }
    Device.getDialog().showStatus("Row Deletion Successful");
    // The owning dialog as a whole is refreshed rather than only this table.
    Device.getDialog(parentDialog).refresh();
    
  }
}
