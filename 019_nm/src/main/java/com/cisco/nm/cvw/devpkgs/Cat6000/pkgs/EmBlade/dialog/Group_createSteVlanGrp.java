/*
 * Builds a dialog group with two vertically laid out subgroups. The one aliased "SSL VLAN" holds
 * the VLAN ID, address, mask, gateway and an admin property; the one aliased "Static Route" holds
 * a route address, mask and gateway. create constructs the group, fills it via _$acceptCArgs and
 * m$construct, and hands it to the parent category as its named group. The eight public fields
 * reference these properties after construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Group_createSteVlanGrp extends GroupDD implements GeneratedIf {
  private static final boolean isADP = false;

  public static void create(CategoryDD parent) throws Exception {
    parent.h$setNamedGroup(new Group_createSteVlanGrp(parent, null)._$acceptCArgs());
  }

  public Group_createSteVlanGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._label = "createSteVlanGrp";
  }

  public Group_createSteVlanGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  protected void m$construct() throws Exception {
    // The outer unlabelled group wraps both subgroups, and each subgroup gets layout 'V' and an
    // alias. Within each subgroup the elements are set in array order. vadmin alone uses
    // Property_CreateGrpRwBooProp, and the other address values use the IP property type.
    h$setElements(new ElementDD[] {
      new GroupDD(this._thisElement, new ElmtConstrArg())
        .h$setElements(new ElementDD[] {
          new GroupDD(this._thisElement, new ElmtConstrArg().layout('V').alias("SSL VLAN"))
            .h$setElements(new ElementDD[] {
              this.vid = new Property_CreateGrpRwProp(this._thisElement, new ElmtConstrArg().label("vid"))._$acceptCArgs("VLAN ID"),
              this.vipadd = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vipadd"))._$acceptCArgs("IP Address"),
              this.vmask = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vmask"))._$acceptCArgs("Subnet Mask"),
              this.vgate = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vgate"))._$acceptCArgs("Gateway"),
              this.vadmin = new Property_CreateGrpRwBooProp(this._thisElement, new ElmtConstrArg().label("vadmin"))._$acceptCArgs("Admin VLAN ?")
            }),

           new GroupDD(this._thisElement, new ElmtConstrArg().layout('V').alias("Static Route"))
           .h$setElements(new ElementDD[] {
             this.vripadd = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vripadd"))._$acceptCArgs("Route IP Address"),
             this.vrmask = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vrmask"))._$acceptCArgs("Route Subnet Mask"),
             this.vrgate = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("vrgate"))._$acceptCArgs("Route Gateway")
           })

        })

    });
  }

  /**
   * Field order differs from element order: vadmin is declared last but is the fifth element of
   * the first subgroup. Only the array in m$construct sets the order within the group.
   */
  public Property_CreateGrpRwProp vid;
  public Property_CreateGrpRwIPProp vipadd;
  public Property_CreateGrpRwIPProp vmask;
  public Property_CreateGrpRwIPProp vgate;
  public Property_CreateGrpRwIPProp vripadd;
  public Property_CreateGrpRwIPProp vrmask;
  public Property_CreateGrpRwIPProp vrgate;
  public Property_CreateGrpRwBooProp vadmin;

}
