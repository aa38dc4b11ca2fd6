/*
 * Builds a dialog group that holds one table, with a single property column, and a row of seven
 * buttons. m$construct stores each piece in a public field as it builds it. cdmaPcfTable is
 * therefore set before the Monitor button exists, and that button reads the table through its
 * owner reference when clicked. Six buttons are StdButtonDD instances told apart by an integer
 * code, and Monitor is built from its own subclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfIpAddressprop;

class DialogDevConClosure180
  extends GroupDD {
  DialogDevConClosure180(DialogDevConClosure179 owner, ElementDD element)
    throws Exception {
    super(element);
    this.owner = owner;
  }

  protected void m$construct()
    throws Exception {
    // The group has only one element, the table. The property column is handed to the table
    // through h$set and is not added to the group directly.
    ElementDD[] elements = new ElementDD[1];
    ElmtConstrArg constrArg = new ElmtConstrArg().label("cdmaPcfTable");
    TableDD table = new Dialog_DevCon$181(this, this._thisElement, constrArg);
    constrArg = new ElmtConstrArg().label("cCdmaPcfIpAddressprop");
    // Keep this assignment ahead of the Monitor button's construction below, because that button's
    // action reads cdmaPcfTable from this group.
    elements[0] = (cdmaPcfTable = table.h$set(new PropertyDD[]{cCdmaPcfIpAddressprop = new Property_cCdmaPcfIpAddressprop(this._thisElement, constrArg)._$acceptCArgs()}));
    h$setElements(elements);

    // The array size must match the number of slots filled below. A larger array would pass null
    // slots to h$setButtons, and a smaller one throws ArrayIndexOutOfBoundsException.
    ButtonDD[] buttons = new ButtonDD[7];
    constrArg = new ElmtConstrArg().label("OK").alias("OK");
    buttons[0] = (OK = new StdButtonDD(this._thisElement, constrArg, 1));

    constrArg = new ElmtConstrArg().label("APPLY").alias("Apply");
    buttons[1] = (APPLY = new StdButtonDD(this._thisElement, constrArg, 2));

    constrArg = new ElmtConstrArg().label("MO").alias("Monitor...");
    // Monitor gets this group as its owner so that its action can reach cdmaPcfTable.
    buttons[2] = (MO = new Dialog_DevCon$182(this, this._thisElement, constrArg));

    constrArg = new ElmtConstrArg().label("REF").alias("Refresh");
    buttons[3] = (REF = new StdButtonDD(this._thisElement, constrArg, 3));

    constrArg = new ElmtConstrArg().label("CANCEL").alias("Cancel");
    buttons[4] = (CANCEL = new StdButtonDD(this._thisElement, constrArg, 7));

    constrArg = new ElmtConstrArg().label("PRINT").alias("Print");
    buttons[5] = (PRINT = new StdButtonDD(this._thisElement, constrArg, 6));

    constrArg = new ElmtConstrArg().label("HEL").alias("Help");
    buttons[6] = (HEL = new StdButtonDD(this._thisElement, constrArg, 8));

    h$setButtons(buttons);
  }

  /**
   * These button, property and table fields are assigned only inside m$construct and stay null
   * until it runs.
   */
  public ButtonDD OK;
  public ButtonDD APPLY;
  public ButtonDD MO;
  public ButtonDD REF;
  public ButtonDD CANCEL;
  public ButtonDD PRINT;
  public ButtonDD HEL;
  public Property_cCdmaPcfIpAddressprop cCdmaPcfIpAddressprop;
  public TableDD cdmaPcfTable;
  private final DialogDevConClosure179 owner;
}
