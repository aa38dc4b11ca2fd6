/*
 * Builds a dialog group holding a single delete-options property. create constructs the group and
 * runs m$construct through _$acceptCArgs, then registers it with the parent category as its named
 * group. The del_opt field then references the property stored inside the inner group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Group_delSlBVlanGrp extends GroupDD implements GeneratedIf {
  private static final boolean isADP = false;

  public static void create(CategoryDD parent) throws Exception {
    parent.h$setNamedGroup(new Group_delSlBVlanGrp(parent, null)._$acceptCArgs());
  }

  public Group_delSlBVlanGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._label = "delSlBVlanGrp";
  }

  public Group_delSlBVlanGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  protected void m$construct() throws Exception {
    // The single property sits inside its own unlabelled inner GroupDD, the same nesting the other
    // create groups here use. del_opt stays null until this array assigns it.
    h$setElements(new ElementDD[] {
      new GroupDD(this._thisElement, new ElmtConstrArg())
        .h$setElements(new ElementDD[] {
          this.del_opt = new Property_DelOptProp(this._thisElement, new ElmtConstrArg().label("del_opt"))._$acceptCArgs("Delete Options")
        })
    });
  }

  public Property_DelOptProp del_opt;

}
