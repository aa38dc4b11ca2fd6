/*
 * Builds and registers a group with one table of seven properties and seven buttons. The table is
 * kept in MoIPVioTable because the MO button's action later looks it up through the current dialog
 * to read the selected row. That action turns the row's identifier type and identifier into a
 * dotted index string and opens a monitor dialog built with it. With no row selected, it shows a
 * message box instead. m$construct sets the elements before the buttons, so the table field is
 * assigned before any button exists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MoIPVioConfGrp extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public ButtonDD OK;
  public ButtonDD APPLY;
  public ButtonDD MO;
  public ButtonDD REF;
  public ButtonDD CANCEL;
  public ButtonDD PRINT;
  public ButtonDD HEL;
  public Property_cmiSecViolatorIdentifierTypeProp cmiSecViolatorIdentifierTypeProp;
  public Property_cmiSecViolatorIdentifierProp cmiSecViolatorIdentifierProp;
  public Property_cmiSecRecentViolationSPIProp cmiSecRecentViolationSPIProp;
  public Property_cmiSecRecentViolationTimeProp cmiSecRecentViolationTimeProp;
  public Property_cmiSecRecentViolationIDLowProp cmiSecRecentViolationIDLowProp;
  public Property_cmiSecRecentViolationIDHighProp cmiSecRecentViolationIDHighProp;
  public Property_cmiSecRecentViolationReasonProp cmiSecRecentViolationReasonProp;
  public TableDD MoIPVioTable;

  public static void create(CategoryDD category)
    throws Exception
  {
    category.h$setNamedGroup(new Group_MoIPVioConfGrp(category, null)._$acceptCArgs());
  }

  public Group_MoIPVioConfGrp(ElementDD parent, ElmtConstrArg constrArg)
  {
    super(parent, constrArg);
    this._descriptor = Descriptor._Object;
    this._label = "MoIPVioConfGrp";
  }

  public Group_MoIPVioConfGrp _$acceptCArgs()
    throws Exception
  {
    m$construct();
    return this;
  }

  protected void m$construct()
    throws Exception
  {
    // The properties passed to h$set are built in m$construct's scope, so their parent is the
    // group's _thisElement, not the table.
    h$setElements(new ElementDD[] { this.MoIPVioTable = new TableDD(this._thisElement, new ElmtConstrArg().label("MoIPVioTable"))
    {
      protected void m$init() throws Exception {
        this._descriptor = Descriptor._Object; } }
    .h$set(new PropertyDD[] { this.cmiSecViolatorIdentifierTypeProp = new Property_cmiSecViolatorIdentifierTypeProp(this._thisElement, new ElmtConstrArg().label("cmiSecViolatorIdentifierTypeProp"))._$acceptCArgs(), this.cmiSecViolatorIdentifierProp = new Property_cmiSecViolatorIdentifierProp(this._thisElement, new ElmtConstrArg().label("cmiSecViolatorIdentifierProp"))._$acceptCArgs(), this.cmiSecRecentViolationSPIProp = new Property_cmiSecRecentViolationSPIProp(this._thisElement, new ElmtConstrArg().label("cmiSecRecentViolationSPIProp"))._$acceptCArgs(), this.cmiSecRecentViolationTimeProp = new Property_cmiSecRecentViolationTimeProp(this._thisElement, new ElmtConstrArg().label("cmiSecRecentViolationTimeProp"))._$acceptCArgs(), this.cmiSecRecentViolationIDLowProp = new Property_cmiSecRecentViolationIDLowProp(this._thisElement, new ElmtConstrArg().label("cmiSecRecentViolationIDLowProp"))._$acceptCArgs(), this.cmiSecRecentViolationIDHighProp = new Property_cmiSecRecentViolationIDHighProp(this._thisElement, new ElmtConstrArg().label("cmiSecRecentViolationIDHighProp"))._$acceptCArgs(), this.cmiSecRecentViolationReasonProp = new Property_cmiSecRecentViolationReasonProp(this._thisElement, new ElmtConstrArg().label("cmiSecRecentViolationReasonProp"))._$acceptCArgs() }) });

    // Six buttons are StdButtonDD instances, each given a label, an alias and an int code (1, 2,
    // 3, 7, 6, 8). Only MO is an anonymous ButtonDD with its own m$action.
    h$setButtons(new ButtonDD[] { this.OK = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("OK").alias("OK"), 1), this.APPLY = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("APPLY").alias("Apply"), 2), this.MO = new ButtonDD(this._thisElement, new ElmtConstrArg().label("MO").alias("Monitor..."))
    {

      protected void m$action()
        throws Exception
      {
        DialogIf dialog = Device.getDialog();
        // The outer-class qualifier is needed because, inside this anonymous button, this refers
        // to the button itself.
        TableIf table = dialog.getTable(Group_MoIPVioConfGrp.this.MoIPVioTable);
        Object[] rowValues = table.getSelectedRowValue();
        // The ipaddress, other and nai types also read a second entry as a String. In the other
        // and nai branches, a null identifier fails at length().
        if (rowValues != null) {
          String idType = (String)rowValues[0];
          String typeCode = " ";
          String index = "";
          if ("ipaddress".equals(idType)) {
            typeCode = "2";
            index = typeCode + ".4." + (String)rowValues[1];
          }
          // idType is compared with distinct literals, so at most one branch matches. Any other
          // type leaves index empty, and the monitor dialog is still opened with it.
          if ("other".equals(idType) || "nai".equals(idType)) {
            if ("other".equals(idType)) {
              typeCode = "1";
            } else if ("nai".equals(idType)) {
              typeCode = "3";
            }
            // Index is the identifier length followed by each character code
            String identifier = (String)rowValues[1];
            StringBuffer encoded = new StringBuffer();
            for (int i = 0; i < identifier.length(); i++) {
              encoded = encoded.append(".");
              encoded = encoded.append((int)identifier.charAt(i));
            }
            // With type nai and identifier ab, typeCode is 3, the length is 2 and encoded is
            // .97.98, so index is 3.2.97.98. An empty identifier of type other gives 1.0.
            index = typeCode + "." + identifier.length() + encoded.toString();
          }
          System.out.println("Index" + index);
          Device.openDialog(Dialog_MoIPVioMon.create(dc(), index), false);
        }
        else
        {
          // This is reached only when getSelectedRowValue returns null, and no dialog is opened in
          // that case.
          Prompt.showMessageBox("CiscoView", "Please select a row", 0);
        }
      }
    }, this.REF = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("REF").alias("Refresh"), 3), this.CANCEL = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("CANCEL").alias("Cancel"), 7), this.PRINT = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("PRINT").alias("Print"), 6), this.HEL = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("HEL").alias("Help"), 8) });
  }
}
