/*
 * Shows a filtered table of real server rows for one integer index, plus a Monitor button and six
 * standard buttons. In m$init the table builds a shadow object from a walk, and its m$filter
 * override uses that object to get each row's integer index and hands it to filterRow, which keeps
 * a row only if the first component equals this dialog's index. The Monitor action reads the
 * selected row through the table view and opens Dialog_RealServerMon from the first three column
 * values.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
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
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsRowProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsUnROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBRealServerROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealIpAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealPortprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealServerFarmNameprop;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_RealServerDlg extends DialogDD implements GeneratedIf
{
  private static final boolean isADP = false;

  /**
   * Compared with the first index component of every table row in filterRow. It is also passed to
   * each argument-taking column and to the monitor dialog.
   */
  public int index;

  public static DialogDD create(DeviceContext dc, int i)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_RealServerDlg(dc,i));
  }

  public static DialogDD create( int i)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_RealServerDlg(null,i));
  }

  public Dialog_RealServerDlg(DeviceContext dc , int i)
    throws Exception
  {
    super(dc);
    index =i;
  }
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    // A colon is put between the IP address and the text, so the two stay apart in the
    // title.
    _title = dc().ipAddress()+":Real Server Details";
    h$setCategories( new CategoryDD[] { new CategoryDD(_dialog,"","Real Server Info","config:Real_Server_Info") { protected void m$construct() throws Exception
    {
      // RealServerFarm is assigned while the element array is built, which happens before
      // h$setButtons runs. That is how the Monitor action can later pass it to getTable.
      h$setInlineGroup(    new GroupDD(_category) { public ButtonDD MO,OK,Cancel,Apply,Refresh,Print,HEL;
      public Property_slbRealServerFarmNameprop slbRealServerFarmNameprop;
      public Property_slbRealIpAddressprop slbRealIpAddressprop;
      public Property_slbRealPortprop slbRealPortprop;
      public Property_SLBRealServerROProp SLBRealServerROProp;
      public Property_SLBObjectsUnROProp SLBObjectsUnROProp;
      public Property_SLBObjectsRowProp SLBObjectsRowProp;
      public TableDD RealServerFarm;
      protected void m$construct() throws Exception
      {
        // Twelve property columns. The first three take no arguments and are named by their alias.
        // The other nine each take an object name, a caption, and the index, in that order. Only
        // the first of each property type is labelled and stored in a field.
        h$setElements(  new ElementDD[] {   RealServerFarm = new TableDD(_thisElement,new ElmtConstrArg().label("RealServerFarm"))
                                                                        { public transient ShadowObject $so0;
                                                                        // Runs as the table's initialiser. It sets the
                                                                        // descriptor and the filter flag, and builds the
                                                                        // shadow object that m$filter reads.
                                                                        protected void m$init(  ) throws Exception
                                                                        {
                                                                        _descriptor = Descriptor._Object;
                                                                        _hasFilter = true;
                                                                        // m$filter looks up row row_no in this object, takes
                                                                        // its intIndex() array, and returns filterRow of it.
                                                                        // For example, with index 4, a row indexed {4,2} is
                                                                        // kept and one indexed {1,4} is not.
                                                                        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.3.1.1.4"));
                                                                        }protected boolean m$filter(int row_no) throws Exception
                                                  { return filterRow($so0.row(row_no).intIndex());}}
                                                  .h$set(new PropertyDD[] { slbRealServerFarmNameprop = new Property_slbRealServerFarmNameprop(_thisElement,new ElmtConstrArg().label("slbRealServerFarmNameprop").alias("Farm Name"))._$acceptCArgs()
                                  ,slbRealIpAddressprop = new Property_slbRealIpAddressprop(_thisElement,new ElmtConstrArg().label("slbRealIpAddressprop").alias("Real IP Address"))._$acceptCArgs()
                                  ,slbRealPortprop = new Property_slbRealPortprop(_thisElement,new ElmtConstrArg().label("slbRealPortprop").alias("Real Port"))._$acceptCArgs()
                                  ,SLBRealServerROProp = new Property_SLBRealServerROProp(_thisElement,new ElmtConstrArg().label("SLBRealServerROProp"))._$acceptCArgs("slbRealState","RealState",index)
                                  ,SLBObjectsUnROProp = new Property_SLBObjectsUnROProp(_thisElement,new ElmtConstrArg().label("SLBObjectsUnROProp"))._$acceptCArgs("slbRealNumberOfDummyConnections","Reserved Connections",index)
                                  ,new Property_SLBObjectsUnROProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("slbRealMaxConnections","Maximum Connections",index)
                                  ,new Property_SLBObjectsUnROProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("slbRealAdminWeight","Configured Weight",index)
                                  ,new Property_SLBObjectsUnROProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("slbRealReassign","Reassigned Real Server",index)
                                  ,new Property_SLBObjectsUnROProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("slbRealRetryInterval","Retry Time Interval",index)
                                  ,new Property_SLBObjectsUnROProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("slbRealFailedConnections","Real Server Fails",index)
                                  ,new Property_SLBObjectsUnROProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("slbRealFailedClients","Client Fails",index)
                                  ,SLBObjectsRowProp = new Property_SLBObjectsRowProp(_thisElement,new ElmtConstrArg().label("SLBObjectsRowProp"))._$acceptCArgs("slbRealRowStatus","RealRow status",index)
                                  })
                  });
      // The Monitor action walks from the current dialog to its table view for RealServerFarm,
      // then to the selected row's values. Only a missing selection is reported to the user.
      h$setButtons( new ButtonDD[] { MO = (ButtonDD) new ButtonDD(_thisElement,new ElmtConstrArg().label("MO").alias("Monitor")){
      protected void m$action() throws Exception
      {
        try
        {
          com.cisco.nm.cvw.devapi.DialogIf dlg = com.cisco.nm.cvw.devapi.Device.getDialog();
          // If there is no current dialog, or no table view for this table, the action returns
          // without any message.
          if (dlg != null)
          {
            TableIf tbl = dlg.getTable(RealServerFarm);
            if (tbl != null)
            {
              Object[] val = tbl.getSelectedRowValue();
              if (val != null)
              {
                // len is the character length of the first column's text; a first value "farmA"
                // gives 5. Each of the first three values is cast to String, so a non-String value
                // throws ClassCastException, and the catch below handles it.
                int len = ((String) val[0]).length();
                String index1 = (String) val[0];
                String index2 = (String) val[1];
                // The third column must hold a decimal integer; any other text throws
                // NumberFormatException, which the catch below reports, and the monitor does not
                // open.
                int index3 = Integer.parseInt((String) val[2]);
                // Opens the monitor with the device context, this dialog's index, len, the first
                // two column strings, and the parsed third column.
                com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_RealServerMon.create(dc(),index,len,index1,index2,index3),false);
              }
              else Prompt.showMessageBox("CiscoView","Please select a row", 0);
            }
          }
        }
        catch (Exception e) {
          // Any exception from the casts, the parse, Dialog_RealServerMon.create or openDialog
          // ends up here, and its text is appended to the message.
          Prompt.showMessageBox("CiscoView", "Unable to open the monitor dialog: " + e, 0);
        }
      }},
                               OK = new StdButtonDD(_thisElement,new ElmtConstrArg().label("OK").alias("OK"),1),
                               Cancel = new StdButtonDD(_thisElement,new ElmtConstrArg().label("Cancel").alias("cancel"),7),
                               Apply = new StdButtonDD(_thisElement,new ElmtConstrArg().label("Apply").alias("Apply"),2),
                               Refresh = new StdButtonDD(_thisElement,new ElmtConstrArg().label("Refresh").alias("refresh"),3),
                               Print = new StdButtonDD(_thisElement,new ElmtConstrArg().label("Print").alias("print"),6),
                               HEL = new StdButtonDD(_thisElement,new ElmtConstrArg().label("HEL").alias("Help"),8)
                                                 });
      }
    });
    }
    }
    });

  return this;
  }
  // Keeps only table rows whose first index component matches this dialog's index.
  boolean filterRow(int[] tableindex)
  {
    boolean flag = false;
    // Reads element 0 directly. An empty array therefore throws ArrayIndexOutOfBoundsException
    // instead of returning false.
    if (tableindex[0] == index)
    {
  flag = true;
    }
    return flag;
  }

}
