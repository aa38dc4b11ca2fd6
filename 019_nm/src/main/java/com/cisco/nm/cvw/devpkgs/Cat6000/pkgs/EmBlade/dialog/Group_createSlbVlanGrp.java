/*
 * Builds a dialog group holding five properties for a VLAN: ID, type, IP address, subnet mask and
 * gateway. create builds the group and runs m$construct through _$acceptCArgs, then registers the
 * result with the parent category as its named group. The public fields keep references to each
 * property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Group_createSlbVlanGrp extends GroupDD implements GeneratedIf {
  private static final boolean isADP = false;

  public static void create(CategoryDD parent) throws Exception {
    parent.h$setNamedGroup(new Group_createSlbVlanGrp(parent, null)._$acceptCArgs());
  }

  public Group_createSlbVlanGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._label = "createSlbVlanGrp";
  }

  public Group_createSlbVlanGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  protected void m$construct() throws Exception {
    // Each field is assigned inside the array initializer, so the element stored in the group and
    // the field are the same object. vtype alone uses Property_Vlan_Type_Prop, and the three
    // address values use the IP property type.
    h$setElements(new ElementDD[] {
      new GroupDD(this._thisElement, new ElmtConstrArg())
        .h$setElements(new ElementDD[] {
          this.vid = new Property_CreateGrpRwProp(this._thisElement, new ElmtConstrArg().label("vid"))._$acceptCArgs("VLAN ID"),
          this.vtype = new Property_Vlan_Type_Prop(this._thisElement, new ElmtConstrArg().label("vtype"))._$acceptCArgs("VLAN Type"),
          this.vipadd = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vipadd"))._$acceptCArgs("IP Address"),
          this.vmask = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vmask"))._$acceptCArgs("Subnet Mask"),
          this.vgate = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vgate"))._$acceptCArgs("Gateway")
        })
    });
  }

  /**
   * All five fields are null until m$construct has run.
   */
  public Property_CreateGrpRwProp vid;
  public Property_Vlan_Type_Prop vtype;
  public Property_CreateGrpRwIPProp vipadd;
  public Property_CreateGrpRwIPProp vmask;
  public Property_CreateGrpRwIPProp vgate;
}
