/*
 * Builds a dialog group of four properties for a VLAN interface: its ID, IP address, subnet mask
 * and state. create constructs the group and runs m$construct through _$acceptCArgs, then
 * registers it with the parent category as its named group. The public fields then point at the
 * same property objects stored in the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Group_createSviVlanGrp extends GroupDD implements GeneratedIf {
  private static final boolean isADP = false;

  public static void create(CategoryDD parent) throws Exception {
    parent.h$setNamedGroup(new Group_createSviVlanGrp(parent, null)._$acceptCArgs());
  }

  public Group_createSviVlanGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._label = "createSviVlanGrp";
  }

  public Group_createSviVlanGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  protected void m$construct() throws Exception {
    // vstate uses Property_VlanInterfStateProp and vid uses the general property type, while the
    // two address values use the IP property type.
    h$setElements(new ElementDD[] {
      new GroupDD(this._thisElement, new ElmtConstrArg())
        .h$setElements(new ElementDD[] {
          this.vid = new Property_CreateGrpRwProp(this._thisElement, new ElmtConstrArg().label("vid"))._$acceptCArgs("VLAN Interface ID"),
          this.vipadd = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vipadd"))._$acceptCArgs("VLAN Interface IP Address"),
          this.vmask = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vmask"))._$acceptCArgs("VLAN Interface Subnet Mask"),
          this.vstate = new Property_VlanInterfStateProp(this._thisElement, new ElmtConstrArg().label("vstate"))._$acceptCArgs("VLAN Interface State")

        })
    });
  }

  /**
   * These fields are null until m$construct assigns them inside the element array.
   */
  public Property_CreateGrpRwProp vid;
  public Property_CreateGrpRwIPProp vipadd;
  public Property_CreateGrpRwIPProp vmask;
  public Property_VlanInterfStateProp vstate;
}
