/*
 * Builds a group holding one table with three property columns and no buttons. Each column is
 * created with a label equal to its field name and stored in a public field. The finished table is
 * stored in ServiceOptionTable and becomes the group's only element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServiceOptionFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServiceOptionIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServiceOptionSucessesprop;

class Dialog_DevCon$184
  extends GroupDD {
  Dialog_DevCon$184(DialogDevConClosure183 owner, ElementDD element)
    throws Exception {
    super(element);
    this.owner = owner;
  }

  protected void m$construct()
    throws Exception {
    // Only the table goes into the group's elements, because the columns belong to the table.
    ElementDD[] elements = new ElementDD[1];
    ElmtConstrArg constrArg = new ElmtConstrArg().label("ServiceOptionTable");
    TableDD table = new Dialog_DevCon$185(this, this._thisElement, constrArg);
    // Columns appear in array order: index, successes, failures. Each property object is completed
    // by _$acceptCArgs before the array is handed to h$set, and the result of h$set is both stored
    // and used as the element.
    elements[0] = (ServiceOptionTable = table.h$set(new PropertyDD[]{
      cCdmaServiceOptionIndexprop = new Property_cCdmaServiceOptionIndexprop(this._thisElement, new ElmtConstrArg().label("cCdmaServiceOptionIndexprop"))._$acceptCArgs(),
      cCdmaServiceOptionSucessesprop = new Property_cCdmaServiceOptionSucessesprop(this._thisElement, new ElmtConstrArg().label("cCdmaServiceOptionSucessesprop"))._$acceptCArgs(),
      cCdmaServiceOptionFailuresprop = new Property_cCdmaServiceOptionFailuresprop(this._thisElement, new ElmtConstrArg().label("cCdmaServiceOptionFailuresprop"))._$acceptCArgs()}));
    h$setElements(elements);
  }

  public Property_cCdmaServiceOptionIndexprop cCdmaServiceOptionIndexprop;
  public Property_cCdmaServiceOptionSucessesprop cCdmaServiceOptionSucessesprop;
  public Property_cCdmaServiceOptionFailuresprop cCdmaServiceOptionFailuresprop;
  public TableDD ServiceOptionTable;
  private final DialogDevConClosure183 owner;
}
