/*
 * Builds a dialog group around one table whose two columns are the session-update IP address and
 * service-option properties, plus a row of standard and monitor buttons. The static create method
 * constructs the group with no constructor arguments, runs the deferred build through
 * _$acceptCArgs, and registers the finished group on the given category. The two monitor buttons
 * read the row selected in the open dialog's copy of the table. They turn its first two values
 * into an index string and open a separate monitor dialog for that index; with no selection they
 * show a prompt instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfSoRpSessUpdIpAddrprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfSoRpSessUpdServiceOptionprop;

public class Group_PcfSoRpGrp extends GroupDD implements GeneratedIf {

  /**
   * Registration happens only after _$acceptCArgs has run m$construct, so the category never
   * receives a group without its table and buttons.
   */
  public static void create (CategoryDD _category) throws Exception {
    Group_PcfSoRpGrp group;
    group = new Group_PcfSoRpGrp (_category, null);
    _category.h$setNamedGroup (group._$acceptCArgs());
  }

  /**
   * Sets only the descriptor and label; children are created later by m$construct, so a group
   * built here but never passed through _$acceptCArgs keeps null element and button fields.
   */
  public Group_PcfSoRpGrp (ElementDD _parent, ElmtConstrArg _args) {
    super (_parent, _args);
    _descriptor = Descriptor._Object;
    _label = "PcfSoRpGrp";
  }

  /**
   * Runs the deferred build and returns this, so create can hand the built group straight to
   * h$setNamedGroup.
   */
  public Group_PcfSoRpGrp _$acceptCArgs () throws Exception {
    m$construct();
    return this;
  }

  /**
   * Each child is assigned to its public field while the arrays are built, which lets the monitor
   * actions refer to cdmaPcfSoRpTable later; the table gets its two property columns through h$set
   * before it is placed in the element array.
   */
  protected void m$construct () throws Exception {
    // create and add elements
    h$setElements (new ElementDD[] {this.cdmaPcfSoRpTable = new TableDD (_thisElement, new ElmtConstrArg().label ("cdmaPcfSoRpTable")) { protected void m$init () throws Exception { _descriptor = Descriptor._Object; } }.h$set (new PropertyDD[] {
      // create and add elements
      this.cCdmaPcfSoRpSessUpdIpAddrprop = new Property_cCdmaPcfSoRpSessUpdIpAddrprop (_thisElement, new ElmtConstrArg ()
                      .label ("cCdmaPcfSoRpSessUpdIpAddrprop"))._$acceptCArgs(),
      // create and add elements
      this.cCdmaPcfSoRpSessUpdServiceOptionprop = new Property_cCdmaPcfSoRpSessUpdServiceOptionprop (_thisElement, new ElmtConstrArg ()
                      .label ("cCdmaPcfSoRpSessUpdServiceOptionprop"))._$acceptCArgs(),
    })
  ,    });
    // create and add buttons
    h$setButtons (new ButtonDD[] {
      // create and add buttons
      this.OK = new StdButtonDD (_thisElement, new ElmtConstrArg().label ("OK").alias ("OK"), 1 ),
      // create and add buttons
      this.APPLY = new StdButtonDD (_thisElement, new ElmtConstrArg().label ("APPLY").alias ("Apply"), 2 ),
      // create and add buttons
      this.MO1 = new ButtonDD (_thisElement, new ElmtConstrArg().label ("MO1").alias ("Monitor1")) { protected void m$action () throws Exception {
			        // The table is looked up through the currently shown dialog rather than used
			        // as an element, so the selection is the one the user made on screen.
			        DialogIf	otherDialog = Device.getDialog();
                                TableIf Table = otherDialog.getTable(cdmaPcfSoRpTable);
                                Object[] val = Table.getSelectedRowValue();
                                if(val != null){
			           String index =  "1.4."+(String)val[0]+"."+(String)val[1];
                                   // Reached only with a selection; the monitor dialog is built
                                   // from this element's dc() result and the index just formed.
                                   Device.openDialog(Dialog_cdmaPcfSoRpMon1.create(dc(), index), false);
                                }
                                else
                                   Prompt.showMessageBox("CiscoView", "Please select a row", 0);

}},
      // create and add buttons
      this.MO2 = new ButtonDD (_thisElement, new ElmtConstrArg().label ("MO2").alias ("Monitor2")) { protected void m$action () throws Exception {
			        // Same lookup and selection check as the Monitor1 action, differing only in
			        // the dialog class it opens.
			        DialogIf	otherDialog = Device.getDialog();
                                TableIf Table = otherDialog.getTable(cdmaPcfSoRpTable);
                                Object[] val = Table.getSelectedRowValue();
                                if(val != null){
                                   // Uses the same prefix and value order as Monitor1, so both
                                   // monitor dialogs receive an identical index for a given row.
                                   String index = "1.4."+(String)val[0]+"."+(String)val[1];
                                   Device.openDialog(Dialog_cdmaPcfSoRpMon2.create(dc(), index), false);
                                }
                                else
                                   Prompt.showMessageBox("CiscoView", "Please select a row", 0);
}},
      // create and add buttons
      this.REF = new StdButtonDD (_thisElement, new ElmtConstrArg().label ("REF").alias ("Refresh"), 3 ),
      // create and add buttons
      this.CANCEL = new StdButtonDD (_thisElement, new ElmtConstrArg().label ("CANCEL").alias ("Cancel"), 7 ),
      // create and add buttons
      this.PRINT = new StdButtonDD (_thisElement, new ElmtConstrArg().label ("PRINT").alias ("Print"), 6 ),
      // create and add buttons
      this.HEL = new StdButtonDD (_thisElement, new ElmtConstrArg().label ("HEL").alias ("Help"), 8 ),
    });

  }
  // --- Sub-elements ---
  public ButtonDD OK;
  /**
   * Every button field is filled in by m$construct; OK, APPLY, REF, CANCEL, PRINT and HEL are
   * standard buttons told apart only by the integer passed at construction.
   */
  public ButtonDD APPLY;
  public ButtonDD MO1;
  public ButtonDD MO2;
  public ButtonDD REF;
  public ButtonDD CANCEL;
  public ButtonDD PRINT;
  public ButtonDD HEL;
  /**
   * Both monitor actions use this reference to find the matching table in the open dialog, so it
   * must be set before either button can fire.
   */
  public TableDD   cdmaPcfSoRpTable;
  public Property_cCdmaPcfSoRpSessUpdIpAddrprop     cCdmaPcfSoRpSessUpdIpAddrprop;
  public Property_cCdmaPcfSoRpSessUpdServiceOptionprop     cCdmaPcfSoRpSessUpdServiceOptionprop;

  // --- Immutable Fields ---
  private static final boolean isADP = false;
}
