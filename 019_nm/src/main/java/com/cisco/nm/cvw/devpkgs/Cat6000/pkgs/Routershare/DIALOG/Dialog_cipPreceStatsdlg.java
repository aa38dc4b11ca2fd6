/*
 * Builds a dialog that lists IP precedence statistics for one instance index and lets the user
 * open a detail dialog for a selected row. The create methods build a new dialog, with or without
 * an explicit device context, and return what Device.getEffDialogDD gives for it. m$construct sets
 * the title from the device's IP address and builds one category. Its inline group holds a
 * filtered table with two property columns plus OK and Cancel buttons. The OK button reads the
 * first two cells of the selected row and passes them, with inst, to Dialog_ipstatconfig.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Dialog for IP Precedence Statistics Monitoring
 */
public class Dialog_cipPreceStatsdlg extends DialogDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {
  private static final boolean isADP = false;
  /**
   * Instance index handed to both table columns and to the detail dialog opened by OK.
   */
  public int inst;

  /**
   * Create dialog descriptor in the context of particular deviceContext
   * @return dialog descriptor's generated code
   */
  public static DialogDD create(DeviceContext dc, int instIndex) throws Exception {
    return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_cipPreceStatsdlg(dc, instIndex));
  }

  /**
   * Create dialog descriptor in the context of current deviceContext
   * @return dialog descriptor's generated code
   */
  public static DialogDD create(int instIndex) throws Exception {
    return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_cipPreceStatsdlg(null, instIndex));
  }

  /**
   * Constructor.
   * @param dc device context
   * @param inst instance index
   */
  public Dialog_cipPreceStatsdlg(DeviceContext dc, int inst) throws Exception {
    super(dc);
    this.inst = inst;
  }

  /**
   * Dialog's construction method.
   * @return dialog descriptor (this)
   */
  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object; _dialog = this;
    _title = dc().ipAddress() + ": Monitor IP Precedence Statistics ";

    h$setCategories(new CategoryDD[] {
      new CategoryDD(_dialog, "", "IP Precedence Statistics", "if:Monitoring_IP_Precedence_Statistics") {

        protected void m$construct() throws Exception {
          h$setInlineGroup(
            new GroupDD(_category) {
              public TableDD ipStat;
              public Property_cipPrecedenceDirectionprop cipPrecedenceDirectionprop;
              public Property_cipPrecedenceIpPrecedenceprop cipPrecedenceIpPrecedenceprop;
              public ButtonDD OK;
              public ButtonDD Cancel;
              protected void m$construct() throws Exception {
                h$setElements(new ElementDD[] {
                ipStat = 
                        new TableDD(_thisElement, new 
                          ElmtConstrArg().label("ipStat")) {
                          protected void m$init() throws Exception {
                             // Sets the table's descriptor and turns on _hasFilter, which pairs
                             // with the m$filter override below.
                             _descriptor = Descriptor._Object; _hasFilter= true;                         
                          }
                          protected boolean m$filter(int row) throws Exception {
                              // The row argument is not used. The result depends only on the
                              // direction column's current value, so every row passes while that
                              // value is not -1, and none pass when it is -1.
                              return (cipPrecedenceDirectionprop.value != -1);
                          } 
                }.h$set(new PropertyDD[] {
                cipPrecedenceDirectionprop = 
                        new 
                          Property_cipPrecedenceDirectionprop(_thisElement, new 
                            ElmtConstrArg().label("cipPrecedenceDirectionprop")).
                              _$acceptCArgs(inst),
                cipPrecedenceIpPrecedenceprop = 
                        new 
                          Property_cipPrecedenceIpPrecedenceprop(_thisElement, new 
                            ElmtConstrArg().label("cipPrecedenceIpPrecedenceprop")).
                              _$acceptCArgs(inst)})});
                // Buttons are built after the table, which the OK action reaches through the
                // ipStat field.
                h$setButtons(new ButtonDD[] {
                OK = 
                        (ButtonDD) new ButtonDD(_thisElement, new 
                          ElmtConstrArg().label("OK").alias("Monitor...")) {

                          protected void m$action() throws Exception {
                            DialogIf dlg = Device.getDialog();
                            // A null table leaves the action doing nothing, with no message shown.
                            TableIf tbl = dlg.getTable(ipStat);
                            if (tbl != null) {
                              Object[] val = tbl.getSelectedRowValue();
                              if (val != null) {
                                // The first two cells must be Strings holding integers; otherwise
                                // the cast or Integer.parseInt throws and the action ends with
                                // that exception. For a selected row whose first cells are "1" and
                                // "5", index1 is 1 and index2 is 5, so the detail dialog opens for
                                // inst, 1 and 5.
                                int index1 = Integer.parseInt((String)val[0]);
                                int index2 = Integer.parseInt((String)val[1]);

                                Device.openDialog(Dialog_ipstatconfig.create(dc(), inst, index1, index2), false);
                              } else 
                                Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
                            }
                          }
                },
                Cancel = 
                        (ButtonDD) new ButtonDD(_thisElement, new 
                          ElmtConstrArg().label("Cancel").alias("Cancel")) {

                          protected void m$action() throws Exception {
                            DialogIf dlg = Device.getDialog();
                            // Closes whichever dialog Device.getDialog returns at click time.
                            dlg.close();
                          }
                }});
              }
          });
        }
      }
    });  /* categories */

    return this;
  }  

}
